/*
 * Holds typed references to the views of the bottom_sheet_strings_dialog layout: a close icon, a
 * divider view, a list named rvAgesList and a label. The inflate overloads create a new view tree
 * from that layout and bind wraps a tree that already exists. Each overload without a component
 * argument forwards DataBindingUtil's default component to the overload that takes one, and only
 * that overload passes the layout id to the ViewDataBinding base.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravevel.student.R;

public abstract class BottomSheetStringsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseBottomSheet;

  /**
   * This is typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View lineBottomSheetItem;

  @NonNull
  public final RecyclerView rvAgesList;

  @NonNull
  public final TextView tvLabelBottomSheet;

  /**
   * A subclass calls this after mapping the views, and each argument is stored unchanged in its
   * field.
   */
  protected BottomSheetStringsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCloseBottomSheet, View lineBottomSheetItem,
      RecyclerView rvAgesList, TextView tvLabelBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.lineBottomSheetItem = lineBottomSheetItem;
    this.rvAgesList = rvAgesList;
    this.tvLabelBottomSheet = tvLabelBottomSheet;
  }

  @NonNull
  public static BottomSheetStringsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStringsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the returned tree is not
    // added to it.
    return ViewDataBinding.<BottomSheetStringsDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_strings_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetStringsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStringsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a detached tree with no parent layout parameters.
    return ViewDataBinding.<BottomSheetStringsDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_strings_dialog, null, false, component);
  }

  public static BottomSheetStringsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetStringsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base uses bottom_sheet_strings_dialog to build the binding for this view, and the cast
    // narrows it to this type.
    return (BottomSheetStringsDialogBinding)bind(component, view, R.layout.bottom_sheet_strings_dialog);
  }
}
