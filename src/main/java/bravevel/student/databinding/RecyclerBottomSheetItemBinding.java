/*
 * Wraps recycler_bottom_sheet_item in a binding that has no view fields, so callers reach its
 * views only through getRoot. Inflate overloads build the tree from
 * R.layout.recycler_bottom_sheet_item, and bind overloads wrap an existing tree. Each goes through
 * ViewDataBinding, which creates the subclass.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for recycler_bottom_sheet_item. It has no views with ids.
 */
public abstract class RecyclerBottomSheetItemBinding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding, since there are no fields to set.
   */
  protected RecyclerBottomSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root gets the parent's layout params without being
    // added to it.
    return ViewDataBinding.<RecyclerBottomSheetItemBinding>inflateInternal(inflater, R.layout.recycler_bottom_sheet_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, there are no parent layout params.
    return ViewDataBinding.<RecyclerBottomSheetItemBinding>inflateInternal(inflater, R.layout.recycler_bottom_sheet_item, null, false, component);
  }

  public static RecyclerBottomSheetItemBinding bind(@NonNull View view) {
    // Wraps an already inflated item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerBottomSheetItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerBottomSheetItemBinding)bind(component, view, R.layout.recycler_bottom_sheet_item);
  }
}
