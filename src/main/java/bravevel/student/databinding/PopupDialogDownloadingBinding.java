/*
 * Gives typed access to the five views of the downloading popup: the name, size and progress
 * texts, the ProgressBar and the cancel button. The concrete subclass resolves those views and
 * passes them to the protected constructor, which only stores them. The static inflate methods
 * build the popup from popup_dialog_downloading through ViewDataBinding.inflateInternal, and the
 * bind methods wrap a view inflated elsewhere.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for popup_dialog_downloading: mushaf name, size, progress and the cancel button.
 */
public abstract class PopupDialogDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelPopupDialogDownloading;

  /**
   * The range, current value and indeterminate mode are whatever the layout declares until a
   * caller changes them.
   */
  @NonNull
  public final ProgressBar progressPopupDialogDownloading;

  @NonNull
  public final TextView tvNamePopupDialogDownloading;

  @NonNull
  public final TextView tvProgressPopupDialogDownloading;

  @NonNull
  public final TextView tvSizePopupDialogDownloading;

  /**
   * Parameters are ordered alphabetically by field name: the button, the progress bar, then the
   * name, progress and size texts.
   */
  protected PopupDialogDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelPopupDialogDownloading, ProgressBar progressPopupDialogDownloading,
      TextView tvNamePopupDialogDownloading, TextView tvProgressPopupDialogDownloading,
      TextView tvSizePopupDialogDownloading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelPopupDialogDownloading = btnCancelPopupDialogDownloading;
    this.progressPopupDialogDownloading = progressPopupDialogDownloading;
    this.tvNamePopupDialogDownloading = tvNamePopupDialogDownloading;
    this.tvProgressPopupDialogDownloading = tvProgressPopupDialogDownloading;
    this.tvSizePopupDialogDownloading = tvSizePopupDialogDownloading;
  }

  @NonNull
  public static PopupDialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, its layout parameters shape the popup's root even when the popup is
    // not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDialogDownloadingBinding>inflateInternal(inflater, R.layout.popup_dialog_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's XML width and height are not resolved here.
    return ViewDataBinding.<PopupDialogDownloadingBinding>inflateInternal(inflater, R.layout.popup_dialog_downloading, null, false, component);
  }

  public static PopupDialogDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from popup_dialog_downloading.
    return (PopupDialogDownloadingBinding)bind(component, view, R.layout.popup_dialog_downloading);
  }
}
