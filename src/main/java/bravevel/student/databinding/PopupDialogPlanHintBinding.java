/*
 * Exposes the two answer buttons of popup_dialog_plan_hint as typed fields, so a dialog can attach
 * click handlers to them directly. The inflate overloads create a new tree from
 * R.layout.popup_dialog_plan_hint, with or without a parent, and the bind overloads wrap an
 * existing one. Every path goes through ViewDataBinding, which builds the subclass that sets the
 * two fields.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for popup_dialog_plan_hint: the two answer buttons under the fixed hint text.
 */
public abstract class PopupDialogPlanHintBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegativePopupDialogPlanHint;

  @NonNull
  public final Button btnPositivePopupDialogPlanHint;

  /**
   * Both fields are assigned once, after super returns, from the views the caller supplies.
   */
  protected PopupDialogPlanHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegativePopupDialogPlanHint, Button btnPositivePopupDialogPlanHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegativePopupDialogPlanHint = btnNegativePopupDialogPlanHint;
    this.btnPositivePopupDialogPlanHint = btnPositivePopupDialogPlanHint;
  }

  @NonNull
  public static PopupDialogPlanHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogPlanHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new root is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<PopupDialogPlanHintBinding>inflateInternal(inflater, R.layout.popup_dialog_plan_hint, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDialogPlanHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogPlanHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupDialogPlanHintBinding>inflateInternal(inflater, R.layout.popup_dialog_plan_hint, null, false, component);
  }

  public static PopupDialogPlanHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogPlanHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id popup_dialog_plan_hint is what makes the returned binding match this cast.
    return (PopupDialogPlanHintBinding)bind(component, view, R.layout.popup_dialog_plan_hint);
  }
}
