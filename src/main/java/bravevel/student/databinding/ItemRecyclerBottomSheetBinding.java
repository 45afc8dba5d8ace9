/*
 * Exposes the views of one bottom sheet list entry as public final fields. It also offers static
 * factories that either inflate R.layout.item_recycler_bottom_sheet or wrap a view already
 * inflated from it. Every public path ends in a ViewDataBinding helper, inflateInternal or bind.
 * The one-argument forms fill in DataBindingUtil.getDefaultComponent() as the binding component. A
 * subclass locates the views and passes them to the protected constructor, so the fields are set
 * once, before any caller sees the object.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for item_recycler_bottom_sheet, one text row of a bottom sheet list.
 */
public abstract class ItemRecyclerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottomSheetItem;

  @NonNull
  public final View lineBottomSheetItem;

  @NonNull
  public final TextView tvBottomSheetItem;

  /**
   * Only subclasses call this, handing over views already found in the inflated hierarchy. The
   * component, root and field count pass unchanged to ViewDataBinding.
   */
  protected ItemRecyclerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottomSheetItem,
      View lineBottomSheetItem,
      TextView tvBottomSheetItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomSheetItem = layoutBottomSheetItem;
    this.lineBottomSheetItem = lineBottomSheetItem;
    this.tvBottomSheetItem = tvBottomSheetItem;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the returned root view stays
   * detached. With a null root there are no parent layout parameters at all.
   */
  @NonNull
  public static ItemRecyclerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerBottomSheetBinding>inflateInternal(inflater, R.layout.item_recycler_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerBottomSheetBinding>inflateInternal(inflater, R.layout.item_recycler_bottom_sheet, null, false, component);
  }

  /**
   * Reuses an existing view tree of this layout rather than inflating a new one.
   */
  public static ItemRecyclerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecyclerBottomSheetBinding)bind(component, view, R.layout.item_recycler_bottom_sheet);
  }
}
