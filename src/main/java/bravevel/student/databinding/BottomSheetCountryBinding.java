/*
 * Holds typed references to the views of the bottom_sheet_country layout: a close icon, a divider
 * view, a list and a label, under the same field names the bottom_sheet binding uses. The inflate
 * overloads build a fresh view tree and bind wraps an existing one. Each overload without a
 * component passes DataBindingUtil's default component on to the overload that takes one, and that
 * overload supplies bottom_sheet_country as the layout id to the ViewDataBinding base.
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

public abstract class BottomSheetCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseBottomSheet;

  /**
   * This is typed as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View lineBottomSheetItem;

  @NonNull
  public final RecyclerView rcBottomSheet;

  @NonNull
  public final TextView tvLabelBottomSheet;

  /**
   * Each view argument is stored as given once the base has recorded the root and slot count.
   */
  protected BottomSheetCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseBottomSheet, View lineBottomSheetItem, RecyclerView rcBottomSheet,
      TextView tvLabelBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.lineBottomSheetItem = lineBottomSheetItem;
    this.rcBottomSheet = rcBottomSheet;
    this.tvLabelBottomSheet = tvLabelBottomSheet;
  }

  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the tree stays unattached.
    return ViewDataBinding.<BottomSheetCountryBinding>inflateInternal(inflater, R.layout.bottom_sheet_country, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree without parent layout parameters.
    return ViewDataBinding.<BottomSheetCountryBinding>inflateInternal(inflater, R.layout.bottom_sheet_country, null, false, component);
  }

  public static BottomSheetCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base pick the binding for this view, and the cast narrows the result.
    return (BottomSheetCountryBinding)bind(component, view, R.layout.bottom_sheet_country);
  }
}
