/*
 * Gives typed access to activity_privacy_policy's refresh root, scroll view and text view, plus
 * the binding of its included error layout. The layout declares no bindable variable, so screen
 * code has to fill the text and handle refresh itself. The inflate and bind overloads all end in
 * inflateInternal or bind with R.layout.activity_privacy_policy; the ones without a component use
 * DataBindingUtil's default component.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final ScrollView scrollviewPrivacyPolicyActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshPrivacyPolicyActivity;

  @NonNull
  public final TextView textPrivacyPolicyActivity;

  /**
   * The subclass passes these from slots 2, 3, 0 and 4 of its mapped array, with a local field
   * count of 1 for layoutError.
   */
  protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutErrorBinding layoutError, ScrollView scrollviewPrivacyPolicyActivity,
      SwipeRefreshLayout swipeRefreshPrivacyPolicyActivity, TextView textPrivacyPolicyActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.scrollviewPrivacyPolicyActivity = scrollviewPrivacyPolicyActivity;
    this.swipeRefreshPrivacyPolicyActivity = swipeRefreshPrivacyPolicyActivity;
    this.textPrivacyPolicyActivity = textPrivacyPolicyActivity;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form; it fills in the default component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters applied.
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
  }

  public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree that was inflated from activity_privacy_policy.
    return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
  }
}
