/*
 * Declares the typed members for the favourite-teachers screen and the static ways to obtain them.
 * Four members are views. The two LayoutErrorBinding members are bindings of an included layout,
 * so their own views are reached through those objects rather than directly. Inflating goes
 * through inflateInternal with R.layout.fragment_favourites_teachers, and bind wraps an existing
 * view. FragmentFavouritesTeachersBindingImpl supplies every member through the protected
 * constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

/**
 * Typed holder for fragment_favourites_teachers: the favourite teachers list with its count, and
 * two error/empty views.
 */
public abstract class FragmentFavouritesTeachersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainerFragmentFavouritesTeachers;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LayoutErrorBinding layoutError1;

  @NonNull
  public final RecyclerView rcFragmentFavouritesTeachers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers;

  @NonNull
  public final TextView tvAvailableCountsFragmentFavouritesTeachers;

  /**
   * FragmentFavouritesTeachersBindingImpl passes 2 as _localFieldCount, one observed field per
   * included binding.
   */
  protected FragmentFavouritesTeachersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainerFragmentFavouritesTeachers,
      LayoutErrorBinding layoutError,
      LayoutErrorBinding layoutError1,
      RecyclerView rcFragmentFavouritesTeachers,
      SwipeRefreshLayout swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers,
      TextView tvAvailableCountsFragmentFavouritesTeachers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainerFragmentFavouritesTeachers = layoutContainerFragmentFavouritesTeachers;
    this.layoutError = layoutError;
    this.layoutError1 = layoutError1;
    this.rcFragmentFavouritesTeachers = rcFragmentFavouritesTeachers;
    this.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers = swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers;
    this.tvAvailableCountsFragmentFavouritesTeachers = tvAvailableCountsFragmentFavouritesTeachers;
  }

  @NonNull
  public static FragmentFavouritesTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the three-argument form is the one to call when the
    // result must attach to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouritesTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouritesTeachersBinding>inflateInternal(inflater, R.layout.fragment_favourites_teachers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouritesTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouritesTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouritesTeachersBinding>inflateInternal(inflater, R.layout.fragment_favourites_teachers, null, false, component);
  }

  public static FragmentFavouritesTeachersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavouritesTeachersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the returned binding to this screen's layout, which lets the cast succeed
    // for a view inflated from it.
    return (FragmentFavouritesTeachersBinding)bind(component, view, R.layout.fragment_favourites_teachers);
  }
}
