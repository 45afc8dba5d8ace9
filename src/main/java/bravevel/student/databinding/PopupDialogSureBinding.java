/*
 * Exposes the views of popup_dialog_sure as typed fields: a title and a body text view, plus the
 * positive, negative and btnWhatsAppPopupDialogSure buttons. A confirmation dialog can use them to
 * fill the text and attach handlers. Inflate overloads create the tree from
 * R.layout.popup_dialog_sure, and bind overloads wrap an existing one. Each returns, through
 * ViewDataBinding, the subclass instance that has already set all five fields.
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
 * Typed holder for popup_dialog_sure: an optional title, the body and up to three buttons.
 */
public abstract class PopupDialogSureBinding extends ViewDataBinding {
  /**
   * All five fields are final and non-null, so an optional title or button is still a view here
   * and never null.
   */
  @NonNull
  public final Button btnNegativePopupDialogSure;

  @NonNull
  public final Button btnPositivePopupDialogSure;

  @NonNull
  public final Button btnWhatsAppPopupDialogSure;

  @NonNull
  public final TextView tvBodyPopupDialogSure;

  @NonNull
  public final TextView tvTitlePopupDialogSure;

  /**
   * Parameters run in field-name order, and subclasses must follow that order when passing views.
   */
  protected PopupDialogSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegativePopupDialogSure, Button btnPositivePopupDialogSure,
      Button btnWhatsAppPopupDialogSure, TextView tvBodyPopupDialogSure,
      TextView tvTitlePopupDialogSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegativePopupDialogSure = btnNegativePopupDialogSure;
    this.btnPositivePopupDialogSure = btnPositivePopupDialogSure;
    this.btnWhatsAppPopupDialogSure = btnWhatsAppPopupDialogSure;
    this.tvBodyPopupDialogSure = tvBodyPopupDialogSure;
    this.tvTitlePopupDialogSure = tvTitlePopupDialogSure;
  }

  @NonNull
  public static PopupDialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached only when it is non-null and attachToRoot is true.
    return ViewDataBinding.<PopupDialogSureBinding>inflateInternal(inflater, R.layout.popup_dialog_sure, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDialogSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the tree is detached and gets no parent layout params.
    return ViewDataBinding.<PopupDialogSureBinding>inflateInternal(inflater, R.layout.popup_dialog_sure, null, false, component);
  }

  public static PopupDialogSureBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogSureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because popup_dialog_sure selects this binding type.
    return (PopupDialogSureBinding)bind(component, view, R.layout.popup_dialog_sure);
  }
}
