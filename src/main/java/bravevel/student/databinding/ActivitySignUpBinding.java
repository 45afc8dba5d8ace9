/*
 * Declares the typed handle to the sign-up layout: six view fields fixed at construction, plus
 * static factories that inflate or bind activity_sign_up. The overloads without a component fetch
 * the default component from DataBindingUtil and forward to the overloads that take one. Those
 * overloads pass the layout id to ViewDataBinding, which creates the concrete subclass. That
 * subclass fills these fields by casting the views it mapped from the layout.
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

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinueSignupActivity;

  @NonNull
  public final TextView btnSigninSignupActivity;

  @NonNull
  public final ImageView ivFlagSignupActivity;

  @NonNull
  public final LinearLayout layoutCountryCodeSignupActivity;

  @NonNull
  public final TextView tvCountryCodeSignupActivity;

  @NonNull
  public final EditText tvMobileSignupActivity;

  /**
   * The fields are final and assigned only here, so they stay fixed for the binding's lifetime.
   * _localFieldCount goes straight to ViewDataBinding and counts the observable fields the
   * subclass tracks.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinueSignupActivity, TextView btnSigninSignupActivity,
      ImageView ivFlagSignupActivity, LinearLayout layoutCountryCodeSignupActivity,
      TextView tvCountryCodeSignupActivity, EditText tvMobileSignupActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueSignupActivity = btnContinueSignupActivity;
    this.btnSigninSignupActivity = btnSigninSignupActivity;
    this.ivFlagSignupActivity = ivFlagSignupActivity;
    this.layoutCountryCodeSignupActivity = layoutCountryCodeSignupActivity;
    this.tvCountryCodeSignupActivity = tvCountryCodeSignupActivity;
    this.tvMobileSignupActivity = tvMobileSignupActivity;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sign_up into the given parent. When attachToRoot is false, the parent
    // supplies layout params but the view is not added to it.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for the view as activity_sign_up and casts the result. The cast assumes
    // the view was inflated from that layout.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
