/*
 * Abstract binding for the base activity layout, exposing its included custom action bar binding
 * and two LinearLayouts as final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_base, and each bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass chosen by the runtime locates the
 * views and passes them to the protected constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBarBinding actionBarBaseActivity;

  @NonNull
  public final LinearLayout baseFragment;

  @NonNull
  public final LinearLayout layoutContainerBaseActivity;

  /**
   * actionBarBaseActivity is a nested binding for an included layout, not a plain view.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBarBinding actionBarBaseActivity, LinearLayout baseFragment,
      LinearLayout layoutContainerBaseActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarBaseActivity = actionBarBaseActivity;
    this.baseFragment = baseFragment;
    this.layoutContainerBaseActivity = layoutContainerBaseActivity;
  }

  /**
   * root may be null. attachToRoot decides whether the new view is added to root or root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }
}
