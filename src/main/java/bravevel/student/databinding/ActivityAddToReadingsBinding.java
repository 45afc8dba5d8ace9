/*
 * Abstract binding for the add-to-readings layout, exposing its tab layout, tab label text view
 * and pager as final fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_add_to_readings, and each bind overload ends in ViewDataBinding.bind with that
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass built by the data-binding runtime finds the views and hands them to the protected
 * constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import bravevel.student.R;
import bravevel.student.widget.ExtendedViewPager;

public abstract class ActivityAddToReadingsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabsAddToReadingsActivity;

  @NonNull
  public final TextView tvTabLabelAddToReadingsActivity;

  @NonNull
  public final ExtendedViewPager viewPagerAddToReadingsActivity;

  /**
   * The subclass shown passes a local field count of 0, since it watches no observable fields.
   */
  protected ActivityAddToReadingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabsAddToReadingsActivity, TextView tvTabLabelAddToReadingsActivity,
      ExtendedViewPager viewPagerAddToReadingsActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsAddToReadingsActivity = tabsAddToReadingsActivity;
    this.tvTabLabelAddToReadingsActivity = tvTabLabelAddToReadingsActivity;
    this.viewPagerAddToReadingsActivity = viewPagerAddToReadingsActivity;
  }

  /**
   * root may be null. attachToRoot decides whether the inflated view is added to root or root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityAddToReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddToReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddToReadingsBinding>inflateInternal(inflater, R.layout.activity_add_to_readings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static ActivityAddToReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddToReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddToReadingsBinding>inflateInternal(inflater, R.layout.activity_add_to_readings, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAddToReadingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the runtime builds the subclass registered for this layout id.
   */
  @Deprecated
  public static ActivityAddToReadingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddToReadingsBinding)bind(component, view, R.layout.activity_add_to_readings);
  }
}
