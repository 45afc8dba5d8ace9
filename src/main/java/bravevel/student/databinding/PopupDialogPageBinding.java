/*
 * Gives typed access to the views of the popup_dialog_page layout, so callers read the page number
 * from etPagePopupDialogPage and wire the go and cancel buttons without findViewById. Each inflate
 * overload builds a fresh tree from R.layout.popup_dialog_page, and each bind overload wraps a
 * tree that is already inflated. All of them end in ViewDataBinding, which creates the subclass
 * that fills the three fields.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for popup_dialog_page: the page number input and its two buttons.
 */
public abstract class PopupDialogPageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelPopupDialogPage;

  @NonNull
  public final Button btnGoPopupDialogPage;

  @NonNull
  public final EditText etPagePopupDialogPage;

  /**
   * Subclasses pass in the views they found. Each field is set exactly once here and never
   * reassigned.
   */
  protected PopupDialogPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelPopupDialogPage, Button btnGoPopupDialogPage,
      EditText etPagePopupDialogPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelPopupDialogPage = btnCancelPopupDialogPage;
    this.btnGoPopupDialogPage = btnGoPopupDialogPage;
    this.etPagePopupDialogPage = etPagePopupDialogPage;
  }

  @NonNull
  public static PopupDialogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which stays null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot false, root only provides layout params for the inflated
    // root.
    return ViewDataBinding.<PopupDialogPageBinding>inflateInternal(inflater, R.layout.popup_dialog_page, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDialogPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the tree is detached and its root gets no layout params from a
    // container.
    return ViewDataBinding.<PopupDialogPageBinding>inflateInternal(inflater, R.layout.popup_dialog_page, null, false, component);
  }

  public static PopupDialogPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupDialogPageBinding)bind(component, view, R.layout.popup_dialog_page);
  }
}
