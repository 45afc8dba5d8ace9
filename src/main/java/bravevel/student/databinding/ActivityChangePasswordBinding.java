/*
 * Exposes the views of activity_change_password to code as typed, final fields. The static inflate
 * and bind methods are the only ways to get an instance; each one ends in inflateInternal or bind
 * with this layout's id. The overloads without a component pass DataBindingUtil's default
 * component, so both routes build the same binding. The concrete class found views by id and
 * passes them to the constructor in parameter order.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * The six view fields are set once in the constructor and are annotated never null.
   */
  @NonNull
  public final TextView btnCallUsChangePasswordActivity;

  @NonNull
  public final TextView btnChangeChangePasswordActivity;

  @NonNull
  public final TextView btnResendChangePasswordActivity;

  @NonNull
  public final EditText edtextCodeChangePasswordActivity;

  @NonNull
  public final EditText edtextPasswordChangePasswordActivity;

  @NonNull
  public final EditText edtextRepeatedPasswordChangePasswordActivity;

  /**
   * _localFieldCount is the number of observed fields; the concrete class passes 0 for this
   * layout.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCallUsChangePasswordActivity,
      TextView btnChangeChangePasswordActivity, TextView btnResendChangePasswordActivity,
      EditText edtextCodeChangePasswordActivity, EditText edtextPasswordChangePasswordActivity,
      EditText edtextRepeatedPasswordChangePasswordActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallUsChangePasswordActivity = btnCallUsChangePasswordActivity;
    this.btnChangeChangePasswordActivity = btnChangeChangePasswordActivity;
    this.btnResendChangePasswordActivity = btnResendChangePasswordActivity;
    this.edtextCodeChangePasswordActivity = edtextCodeChangePasswordActivity;
    this.edtextPasswordChangePasswordActivity = edtextPasswordChangePasswordActivity;
    this.edtextRepeatedPasswordChangePasswordActivity = edtextRepeatedPasswordChangePasswordActivity;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * params. root may be null.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns the binding the mapper creates for it, cast to this
    // type.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view gets no layout params from one and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_change_password; the layout id passed on selects
   * the binding class.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id above maps to a subclass of this type.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
