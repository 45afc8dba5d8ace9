/*
 * Gives typed access to the tab strip and view pager of activity_search_for_teacher. Instances
 * come from the inflate overloads, which inflate the layout and build the binding in one call, or
 * from bind for a tree that is already inflated. The overloads without a component argument
 * delegate with DataBindingUtil's default component. Nothing here connects the tabs to the pager
 * or sets an adapter; the code that holds the binding must do both.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import bravevel.student.R;

public abstract class ActivitySearchForTeacherBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabsSearchForTeachersActivity;

  @NonNull
  public final ViewPager viewPagerSearchForTeachersActivity;

  /**
   * The concrete subclass supplies the TabLayout and the ViewPager from its slots 1 and 2, in this
   * order.
   */
  protected ActivitySearchForTeacherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabsSearchForTeachersActivity,
      ViewPager viewPagerSearchForTeachersActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsSearchForTeachersActivity = tabsSearchForTeachersActivity;
    this.viewPagerSearchForTeachersActivity = viewPagerSearchForTeachersActivity;
  }

  @NonNull
  public static ActivitySearchForTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchForTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ActivitySearchForTeacherBinding>inflateInternal(inflater, R.layout.activity_search_for_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchForTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchForTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchForTeacherBinding>inflateInternal(inflater, R.layout.activity_search_for_teacher, null, false, component);
  }

  public static ActivitySearchForTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchForTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, so the cast expects a view inflated from
    // activity_search_for_teacher.
    return (ActivitySearchForTeacherBinding)bind(component, view, R.layout.activity_search_for_teacher);
  }
}
