/*
 * Wraps the views of one country entry (an image, a text, its container and a separator line) in
 * public final fields. It provides static ways to create the binding for
 * R.layout.item_recycler_bottom_sheet_country. The inflate and bind forms without a component look
 * up DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those
 * overloads hand the layout id to ViewDataBinding.inflateInternal or bind. The concrete subclass
 * resolves the views and passes them to the protected constructor in field order.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for item_recycler_bottom_sheet_country, one country row (flag and name) of the
 * country sheet.
 */
public abstract class ItemRecyclerBottomSheetCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBottomSheetItemCountry;

  @NonNull
  public final LinearLayout layoutBottomSheetItemCountry;

  @NonNull
  public final View lineBottomSheetItem;

  @NonNull
  public final TextView tvBottomSheetItemCountry;

  /**
   * Parameters come in alphabetical field order, and the subclass maps its binding slots onto this
   * order. Changing the order here means changing those casts too.
   */
  protected ItemRecyclerBottomSheetCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBottomSheetItemCountry,
      LinearLayout layoutBottomSheetItemCountry,
      View lineBottomSheetItem,
      TextView tvBottomSheetItemCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottomSheetItemCountry = ivBottomSheetItemCountry;
    this.layoutBottomSheetItemCountry = layoutBottomSheetItemCountry;
    this.lineBottomSheetItem = lineBottomSheetItem;
    this.tvBottomSheetItemCountry = tvBottomSheetItemCountry;
  }

  @NonNull
  public static ItemRecyclerBottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerBottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given and may be null.
    return ViewDataBinding.<ItemRecyclerBottomSheetCountryBinding>inflateInternal(inflater, R.layout.item_recycler_bottom_sheet_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerBottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with a null root and attachToRoot false, so the returned
   * view is never attached.
   */
  @NonNull
  @Deprecated
  public static ItemRecyclerBottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerBottomSheetCountryBinding>inflateInternal(inflater, R.layout.item_recycler_bottom_sheet_country, null, false, component);
  }

  public static ItemRecyclerBottomSheetCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerBottomSheetCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the existing hierarchy with this layout's id and casts the returned ViewDataBinding to
    // this type.
    return (ItemRecyclerBottomSheetCountryBinding)bind(component, view, R.layout.item_recycler_bottom_sheet_country);
  }
}
