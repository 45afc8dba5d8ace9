/*
 * Gives typed access to the controls of activity_settings: two radio buttons, a notification
 * switch and a save control. Instances come from the inflate overloads or from bind, and the
 * overloads without a component argument delegate with DataBindingUtil's default component. The
 * concrete subclass sets the fields once, and they carry no listeners or state of their own.
 * Reading and saving the choices is left to the code that holds the binding.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Typed as TextView rather than Button, so only TextView methods are available for the save
   * action.
   */
  @NonNull
  public final TextView btnSaveSettingsActivity;

  @NonNull
  public final RadioButton rbArabicSettingsActivity;

  @NonNull
  public final RadioButton rbEnglishSettingsActivity;

  @NonNull
  public final SwitchCompat switchNotificationSettingsActivity;

  /**
   * The subclass passes its slots 4, 1, 2 and 3 here, matching this parameter order.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSaveSettingsActivity, RadioButton rbArabicSettingsActivity,
      RadioButton rbEnglishSettingsActivity, SwitchCompat switchNotificationSettingsActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveSettingsActivity = btnSaveSettingsActivity;
    this.rbArabicSettingsActivity = rbArabicSettingsActivity;
    this.rbEnglishSettingsActivity = rbEnglishSettingsActivity;
    this.switchNotificationSettingsActivity = switchNotificationSettingsActivity;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the layout is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
