/*
 * Declares the forgot-password views as public fields and offers static inflate and bind factories
 * for the activity_forgot_password layout. Every factory ends in a ViewDataBinding call that
 * inflates or wraps the view and returns the concrete subclass that data binding maps to the
 * layout's root tag. That subclass's constructor supplies the five views. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinueForgotPasswordActivity;

  @NonNull
  public final EditText edtextMobileForgotPasswordActivity;

  @NonNull
  public final ImageView ivFlagForgotPasswordActivity;

  @NonNull
  public final LinearLayout layoutCountryCodeForgotPasswordActivity;

  @NonNull
  public final TextView tvCountryCodeForgotPasswordActivity;

  /**
   * Subclasses pass the views they found in the layout, and _localFieldCount is the number of
   * observable slots they track. The fields are final, so they stay fixed for the life of the
   * binding.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnContinueForgotPasswordActivity,
      EditText edtextMobileForgotPasswordActivity, ImageView ivFlagForgotPasswordActivity,
      LinearLayout layoutCountryCodeForgotPasswordActivity,
      TextView tvCountryCodeForgotPasswordActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueForgotPasswordActivity = btnContinueForgotPasswordActivity;
    this.edtextMobileForgotPasswordActivity = edtextMobileForgotPasswordActivity;
    this.ivFlagForgotPasswordActivity = ivFlagForgotPasswordActivity;
    this.layoutCountryCodeForgotPasswordActivity = layoutCountryCodeForgotPasswordActivity;
    this.tvCountryCodeForgotPasswordActivity = tvCountryCodeForgotPasswordActivity;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_forgot_password instead of inflating a new one.
   */
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of an
    // activity_forgot_password layout.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
