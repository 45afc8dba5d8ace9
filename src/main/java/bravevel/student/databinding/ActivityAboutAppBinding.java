/*
 * Abstract binding for the about-app layout, holding its included error binding, scroll view,
 * swipe-refresh view and text view as final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_about_app, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The data-binding runtime decides which concrete subclass
 * to build, and that subclass passes the located views into the protected constructor.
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

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final ScrollView scrollviewAboutAppActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAboutAppActivity;

  @NonNull
  public final TextView textAboutAppActivity;

  /**
   * _localFieldCount tells the base class how many observable local fields to track; the subclass
   * shown passes 1, for the included error binding.
   */
  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutErrorBinding layoutError, ScrollView scrollviewAboutAppActivity,
      SwipeRefreshLayout swipeRefreshAboutAppActivity, TextView textAboutAppActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.scrollviewAboutAppActivity = scrollviewAboutAppActivity;
    this.swipeRefreshAboutAppActivity = swipeRefreshAboutAppActivity;
    this.textAboutAppActivity = textAboutAppActivity;
  }

  /**
   * root may be null. attachToRoot decides whether the new view is added to root or root only
   * supplies its layout parameters.
   */
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutAppBinding)bind(component, view, R.layout.activity_about_app);
  }
}
