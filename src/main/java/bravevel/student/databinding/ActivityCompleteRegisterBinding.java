/*
 * Exposes the views of R.layout.activity_complete_register, mostly form inputs and action views,
 * as public final fields. It also gives static ways to obtain an instance: inflate builds the tree
 * from the layout, and bind attaches to a tree that already exists. Both paths go through
 * ViewDataBinding, which creates the concrete subclass and passes the views to the protected
 * constructor in order. The overloads without a component use DataBindingUtil's default component.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public abstract class ActivityCompleteRegisterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnCountryCompleteRegister;

  @NonNull
  public final TextView btnSignupCompleteRegister;

  @NonNull
  public final EditText edtextCompleteNameCompleteRegister;

  @NonNull
  public final EditText edtextEmailCompleteRegister;

  @NonNull
  public final TextView labelTermsOfUsePrivacyPolicyCompleteRegister;

  @NonNull
  public final AppCompatRadioButton rbFemale;

  @NonNull
  public final AppCompatRadioButton rbMale;

  @NonNull
  public final RadioGroup rgSexCompleteRegisterActivity;

  @NonNull
  public final TextView tvBirthdayCompleteRegister;

  @NonNull
  public final TextView tvCountryCompleteRegister;

  @NonNull
  public final TextView tvSexCompleteRegisterActivity;

  /**
   * Fields take the arguments in the order given, so this signature and the subclass's super call
   * must stay aligned. Several neighbours share a type, such as the two AppCompatRadioButton
   * parameters or the TextView parameters, so a swap would still compile but would attach a field
   * to the wrong view.
   */
  protected ActivityCompleteRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnCountryCompleteRegister,
      TextView btnSignupCompleteRegister, EditText edtextCompleteNameCompleteRegister,
      EditText edtextEmailCompleteRegister, TextView labelTermsOfUsePrivacyPolicyCompleteRegister,
      AppCompatRadioButton rbFemale, AppCompatRadioButton rbMale,
      RadioGroup rgSexCompleteRegisterActivity, TextView tvBirthdayCompleteRegister,
      TextView tvCountryCompleteRegister, TextView tvSexCompleteRegisterActivity) {
    // The subclass passes 0 as the local field count because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountryCompleteRegister = btnCountryCompleteRegister;
    this.btnSignupCompleteRegister = btnSignupCompleteRegister;
    this.edtextCompleteNameCompleteRegister = edtextCompleteNameCompleteRegister;
    this.edtextEmailCompleteRegister = edtextEmailCompleteRegister;
    this.labelTermsOfUsePrivacyPolicyCompleteRegister = labelTermsOfUsePrivacyPolicyCompleteRegister;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSexCompleteRegisterActivity = rgSexCompleteRegisterActivity;
    this.tvBirthdayCompleteRegister = tvBirthdayCompleteRegister;
    this.tvCountryCompleteRegister = tvCountryCompleteRegister;
    this.tvSexCompleteRegisterActivity = tvSexCompleteRegisterActivity;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityCompleteRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this screen's layout and returns the binding created for it, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityCompleteRegisterBinding>inflateInternal(inflater, R.layout.activity_complete_register, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree with no parent layout parameters.
   */
  @NonNull
  public static ActivityCompleteRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above, with a null root and no attaching.
    return ViewDataBinding.<ActivityCompleteRegisterBinding>inflateInternal(inflater, R.layout.activity_complete_register, null, false, component);
  }

  /**
   * For a view tree that already exists, so the layout is not inflated a second time.
   */
  public static ActivityCompleteRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (ActivityCompleteRegisterBinding)bind(component, view, R.layout.activity_complete_register);
  }
}
