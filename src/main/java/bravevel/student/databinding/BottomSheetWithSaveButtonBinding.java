/*
 * Exposes a bottom sheet layout's views as typed final fields so callers can set the label, fill
 * the list, and react to the close icon and the save text. Instances are created only through the
 * static inflate and bind methods. These pass R.layout.bottom_sheet_with_save_button to
 * ViewDataBinding, which builds the matching concrete class and fills the fields through the
 * protected constructor.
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

/**
 * Typed holder for bottom_sheet_with_save_button: a bottom sheet list with a label, a close icon
 * and a save button.
 */
public abstract class BottomSheetWithSaveButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseBottomSheet;

  /**
   * This RecyclerView has no adapter set here; the caller must attach one before the list shows
   * anything.
   */
  @NonNull
  public final RecyclerView rcBottomSheet;

  @NonNull
  public final TextView tvLabelBottomSheet;

  @NonNull
  public final TextView tvSaveBottomSheet;

  /**
   * _localFieldCount is 0 from the concrete class, because nothing in this layout is observed.
   */
  protected BottomSheetWithSaveButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseBottomSheet,
      RecyclerView rcBottomSheet,
      TextView tvLabelBottomSheet,
      TextView tvSaveBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.rcBottomSheet = rcBottomSheet;
    this.tvLabelBottomSheet = tvLabelBottomSheet;
    this.tvSaveBottomSheet = tvSaveBottomSheet;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller must add getRoot()
   * to a parent.
   */
  @NonNull
  public static BottomSheetWithSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWithSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. The component may be null and is forwarded unchanged to the
    // base class.
    return ViewDataBinding.<BottomSheetWithSaveButtonBinding>inflateInternal(inflater, R.layout.bottom_sheet_with_save_button, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetWithSaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent, so the returned root is not attached to
    // any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWithSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetWithSaveButtonBinding>inflateInternal(inflater, R.layout.bottom_sheet_with_save_button, null, false, component);
  }

  /**
   * The view must have come from bottom_sheet_with_save_button, because that layout id picks the
   * binding class and justifies the cast below.
   */
  public static BottomSheetWithSaveButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetWithSaveButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetWithSaveButtonBinding)bind(component, view, R.layout.bottom_sheet_with_save_button);
  }
}
