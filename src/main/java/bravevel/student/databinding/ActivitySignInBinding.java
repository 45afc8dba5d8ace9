/*
 * Gives typed access to the sign-in screen's controls: mobile and password inputs, a country-code
 * area made of a container, a flag image and a code label, and three text controls for continue,
 * forgotten password and sign-up. Instances come from the inflate overloads, which inflate
 * activity_sign_in and build the binding together, or from bind for a tree that is already
 * inflated. Overloads without a component argument delegate with DataBindingUtil's default
 * component. The eight fields are set once in the constructor and hold no listeners.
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

public abstract class ActivitySignInBinding extends ViewDataBinding {
  /**
   * The three action controls are typed as TextView, so no Button-specific API is available
   * through these fields.
   */
  @NonNull
  public final TextView btnContinueSignInActivity;

  @NonNull
  public final TextView btnForgotPasswordSignInActivity;

  @NonNull
  public final TextView btnSignUpSignInActivity;

  @NonNull
  public final EditText edtextMobileSignInActivity;

  @NonNull
  public final EditText edtextPasswordSignInActivity;

  @NonNull
  public final ImageView ivFlagSignInActivity;

  /**
   * The country-code area is split into its container, the flag image and the code label, so each
   * part can be reached on its own.
   */
  @NonNull
  public final LinearLayout layoutCountryCodeSignInActivity;

  @NonNull
  public final TextView tvCountryCodeSignInActivity;

  /**
   * A concrete subclass must pass the eight views in exactly this order; the types alone cannot
   * catch a swap among the four TextViews or between the two EditTexts.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinueSignInActivity, TextView btnForgotPasswordSignInActivity,
      TextView btnSignUpSignInActivity, EditText edtextMobileSignInActivity,
      EditText edtextPasswordSignInActivity, ImageView ivFlagSignInActivity,
      LinearLayout layoutCountryCodeSignInActivity, TextView tvCountryCodeSignInActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueSignInActivity = btnContinueSignInActivity;
    this.btnForgotPasswordSignInActivity = btnForgotPasswordSignInActivity;
    this.btnSignUpSignInActivity = btnSignUpSignInActivity;
    this.edtextMobileSignInActivity = edtextMobileSignInActivity;
    this.edtextPasswordSignInActivity = edtextPasswordSignInActivity;
    this.ivFlagSignInActivity = ivFlagSignInActivity;
    this.layoutCountryCodeSignInActivity = layoutCountryCodeSignInActivity;
    this.tvCountryCodeSignInActivity = tvCountryCodeSignInActivity;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the layout is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_sign_in.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
