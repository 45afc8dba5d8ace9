/*
 * Exposes the thirteen views of the activity_new_login layout as final fields, plus a bindable
 * NewLoginViewModel, for activities that drive the login screen. The static inflate and bind
 * factories all funnel into the data binding library's inflateInternal or bind with this layout's
 * id, so callers never name the concrete subclass. A subclass receives the already located views
 * through the constructor and implements setViewModel, which stores mViewModel and schedules a
 * rebind.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;
import bravevel.student.viewmodels.NewLoginViewModel;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinueSignInActivity;

  @NonNull
  public final TextView btnContuctUs;

  @NonNull
  public final TextView btnLoginSignInActivity;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final EditText edtextMobileSignInActivity;

  @NonNull
  public final EditText etVerficationCodeSignInActivity;

  @NonNull
  public final ImageView ivFlagSignInActivity;

  @NonNull
  public final LinearLayout layoutCountryCodeSignInActivity;

  @NonNull
  public final RelativeLayout layoutMobileSignInActivity;

  @NonNull
  public final LinearLayout layoutVerficiationCodeInputs;

  @NonNull
  public final TextView tvCountryCodeSignInActivity;

  @NonNull
  public final TextView tvResendTimerLoginActivity;

  @NonNull
  public final TextView tvTimerLoginActivity;

  @Bindable
  protected NewLoginViewModel mViewModel;

  /**
   * Views arrive already resolved from the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields the subclass tracks by local id.
   */
  protected ActivityNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinueSignInActivity, TextView btnContuctUs, TextView btnLoginSignInActivity,
      TextView btnResend, EditText edtextMobileSignInActivity,
      EditText etVerficationCodeSignInActivity, ImageView ivFlagSignInActivity,
      LinearLayout layoutCountryCodeSignInActivity, RelativeLayout layoutMobileSignInActivity,
      LinearLayout layoutVerficiationCodeInputs, TextView tvCountryCodeSignInActivity,
      TextView tvResendTimerLoginActivity, TextView tvTimerLoginActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueSignInActivity = btnContinueSignInActivity;
    this.btnContuctUs = btnContuctUs;
    this.btnLoginSignInActivity = btnLoginSignInActivity;
    this.btnResend = btnResend;
    this.edtextMobileSignInActivity = edtextMobileSignInActivity;
    this.etVerficationCodeSignInActivity = etVerficationCodeSignInActivity;
    this.ivFlagSignInActivity = ivFlagSignInActivity;
    this.layoutCountryCodeSignInActivity = layoutCountryCodeSignInActivity;
    this.layoutMobileSignInActivity = layoutMobileSignInActivity;
    this.layoutVerficiationCodeInputs = layoutVerficiationCodeInputs;
    this.tvCountryCodeSignInActivity = tvCountryCodeSignInActivity;
    this.tvResendTimerLoginActivity = tvResendTimerLoginActivity;
    this.tvTimerLoginActivity = tvTimerLoginActivity;
  }

  /**
   * The shown implementation stores the model and requests a rebind; with null the bindings read
   * no values and every click handler does nothing.
   */
  public abstract void setViewModel(@Nullable NewLoginViewModel viewModel);

  @Nullable
  public NewLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component; attachToRoot decides whether the new hierarchy
   * is added to root.
   */
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a container itself.
   */
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_new_login instead of inflating a new one.
   */
  public static ActivityNewLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this
    // layout's binding.
    return (ActivityNewLoginBinding)bind(component, view, R.layout.activity_new_login);
  }
}
