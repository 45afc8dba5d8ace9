/*
 * Gives typed access to popup_dialog_qadou's text view and ok button, so a dialog can set the body
 * text and handle the press. Inflate overloads create the view tree from
 * R.layout.popup_dialog_qadou, and bind overloads wrap one already created. Either way,
 * ViewDataBinding returns the subclass, which has already set both fields.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for popup_dialog_qadou: the congratulation text and its button.
 */
public abstract class PopupDialogQadouBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOkPopupDialogQadou;

  @NonNull
  public final TextView tvBodyPopupDialogQadou;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. ViewDataBinding sizes
   * its listener storage from it.
   */
  protected PopupDialogQadouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOkPopupDialogQadou, TextView tvBodyPopupDialogQadou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkPopupDialogQadou = btnOkPopupDialogQadou;
    this.tvBodyPopupDialogQadou = tvBodyPopupDialogQadou;
  }

  @NonNull
  public static PopupDialogQadouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogQadouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the inflated root gets no layout params from a parent.
    return ViewDataBinding.<PopupDialogQadouBinding>inflateInternal(inflater, R.layout.popup_dialog_qadou, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDialogQadouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the tree detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogQadouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupDialogQadouBinding>inflateInternal(inflater, R.layout.popup_dialog_qadou, null, false, component);
  }

  public static PopupDialogQadouBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of a popup_dialog_qadou tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogQadouBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupDialogQadouBinding)bind(component, view, R.layout.popup_dialog_qadou);
  }
}
