/*
 * Gives typed access to the four views of a mushaf entry: its text, download image, container and
 * separator. It creates the binding for R.layout.item_recycler_bottom_sheet_mushaf either by
 * inflating the layout or by binding an existing view tree. All factories end in
 * ViewDataBinding.inflateInternal or bind, with the non-deprecated forms supplying
 * DataBindingUtil.getDefaultComponent(). The protected constructor takes the views the subclass
 * has found, so the public fields are final and fixed for the life of the binding.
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
 * Typed holder for item_recycler_bottom_sheet_mushaf, one mushaf row with its download icon.
 */
public abstract class ItemRecyclerBottomSheetMushafBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDownloadBottomSheetItem;

  @NonNull
  public final LinearLayout layoutBottomSheetItem;

  @NonNull
  public final View lineBottomSheetItem;

  @NonNull
  public final TextView tvBottomSheetItem;

  /**
   * Views are expected in field order, image first; the subclass reads them from slots 2, 0, 3 and
   * 1 to meet that order.
   */
  protected ItemRecyclerBottomSheetMushafBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDownloadBottomSheetItem,
      LinearLayout layoutBottomSheetItem,
      View lineBottomSheetItem,
      TextView tvBottomSheetItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownloadBottomSheetItem = ivDownloadBottomSheetItem;
    this.layoutBottomSheetItem = layoutBottomSheetItem;
    this.lineBottomSheetItem = lineBottomSheetItem;
    this.tvBottomSheetItem = tvBottomSheetItem;
  }

  @NonNull
  public static ItemRecyclerBottomSheetMushafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the view comes back detached, without
    // parent layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerBottomSheetMushafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerBottomSheetMushafBinding>inflateInternal(inflater, R.layout.item_recycler_bottom_sheet_mushaf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerBottomSheetMushafBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerBottomSheetMushafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerBottomSheetMushafBinding>inflateInternal(inflater, R.layout.item_recycler_bottom_sheet_mushaf, null, false, component);
  }

  /**
   * Binds to a view already built from this layout, using the default component.
   */
  public static ItemRecyclerBottomSheetMushafBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerBottomSheetMushafBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecyclerBottomSheetMushafBinding)bind(component, view, R.layout.item_recycler_bottom_sheet_mushaf);
  }
}
