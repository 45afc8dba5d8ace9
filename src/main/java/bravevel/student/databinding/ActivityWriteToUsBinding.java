/*
 * Holds typed references to the views of the activity_write_to_us layout, one send button and four
 * text inputs, and creates or wraps that layout. The inflate overloads build a new view tree and
 * bind wraps one that exists. Each overload without a component fetches DataBindingUtil's default
 * component and forwards to the overload that takes one, so the layout id is passed to the
 * ViewDataBinding base in a single place per path.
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

public abstract class ActivityWriteToUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendWriteToUSActivity;

  @NonNull
  public final EditText edtextEmailWriteToUSActivity;

  @NonNull
  public final EditText edtextMSGWriteToUSActivity;

  @NonNull
  public final EditText edtextNameWriteToUSActivity;

  @NonNull
  public final EditText edtextPhoneWriteToUSActivity;

  /**
   * The subclass calls this once the tree is mapped, and every view argument is stored unchanged
   * in the field of the same name.
   */
  protected ActivityWriteToUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSendWriteToUSActivity, EditText edtextEmailWriteToUSActivity,
      EditText edtextMSGWriteToUSActivity, EditText edtextNameWriteToUSActivity,
      EditText edtextPhoneWriteToUSActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendWriteToUSActivity = btnSendWriteToUSActivity;
    this.edtextEmailWriteToUSActivity = edtextEmailWriteToUSActivity;
    this.edtextMSGWriteToUSActivity = edtextMSGWriteToUSActivity;
    this.edtextNameWriteToUSActivity = edtextNameWriteToUSActivity;
    this.edtextPhoneWriteToUSActivity = edtextPhoneWriteToUSActivity;
  }

  @NonNull
  public static ActivityWriteToUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteToUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityWriteToUsBinding>inflateInternal(inflater, R.layout.activity_write_to_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteToUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteToUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach return a detached tree without parent layout parameters.
    return ViewDataBinding.<ActivityWriteToUsBinding>inflateInternal(inflater, R.layout.activity_write_to_us, null, false, component);
  }

  public static ActivityWriteToUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteToUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base builds for the view, and the cast narrows the
    // result to this type.
    return (ActivityWriteToUsBinding)bind(component, view, R.layout.activity_write_to_us);
  }
}
