/*
 * Exposes the ProgressBar and WebView of activity_payment_control as final fields, giving typed
 * view access with no bindable variables. All the inflate and bind overloads end in
 * inflateInternal or bind with R.layout.activity_payment_control, and the overloads without a
 * component use DataBindingUtil's default component. The concrete subclass that the framework
 * builds assigns both fields from its mapped slots.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for activity_payment_control: the payment page WebView and its loading bar.
 */
public abstract class ActivityPaymentControlBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar prPaymentControlActivity;

  @NonNull
  public final WebView webviewPaymentControlActivity;

  /**
   * The subclass passes a local field count of 0, because nothing in this layout is observed.
   */
  protected ActivityPaymentControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar prPaymentControlActivity, WebView webviewPaymentControlActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prPaymentControlActivity = prPaymentControlActivity;
    this.webviewPaymentControlActivity = webviewPaymentControlActivity;
  }

  @NonNull
  public static ActivityPaymentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form; it fills in the default component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPaymentControlBinding>inflateInternal(inflater, R.layout.activity_payment_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters applied.
    return ViewDataBinding.<ActivityPaymentControlBinding>inflateInternal(inflater, R.layout.activity_payment_control, null, false, component);
  }

  public static ActivityPaymentControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree that was inflated from activity_payment_control.
    return (ActivityPaymentControlBinding)bind(component, view, R.layout.activity_payment_control);
  }
}
