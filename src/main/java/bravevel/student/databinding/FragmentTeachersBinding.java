/*
 * Exposes the tab strip and the ViewPager of the fragment_teachers layout as typed fields. It also
 * gives static ways to inflate that layout or wrap an existing view from it. Every inflate and
 * bind overload reaches ViewDataBinding with R.layout.fragment_teachers. The concrete subclass
 * fills both fields once, in the constructor.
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

/**
 * Typed holder for fragment_teachers: the teacher list tabs and their pager.
 */
public abstract class FragmentTeachersBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabsTeachersFragment;

  @NonNull
  public final ViewPager viewPagerTeachersFragment;

  /**
   * Receives the two views found by the subclass, which passes 0 observed fields.
   */
  protected FragmentTeachersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabsTeachersFragment,
      ViewPager viewPagerTeachersFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsTeachersFragment = tabsTeachersFragment;
    this.viewPagerTeachersFragment = viewPagerTeachersFragment;
  }

  /**
   * Default binding component. With attachToRoot false, root contributes only layout parameters.
   */
  @NonNull
  public static FragmentTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeachersBinding>inflateInternal(inflater, R.layout.fragment_teachers, root, attachToRoot, component);
  }

  /**
   * Neither parented nor attached; the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeachersBinding>inflateInternal(inflater, R.layout.fragment_teachers, null, false, component);
  }

  /**
   * The view must be a root inflated from fragment_teachers.
   */
  public static FragmentTeachersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeachersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTeachersBinding)bind(component, view, R.layout.fragment_teachers);
  }
}
