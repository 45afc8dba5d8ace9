/*
 * Holds typed references to the views of the fragment_available_teachers layout and provides
 * static factories that inflate that layout or attach to a view already inflated from it. All
 * factories end in ViewDataBinding helpers keyed by R.layout.fragment_available_teachers, which
 * create the concrete subclass and populate these final fields through the protected constructor.
 * The two error panels are nested LayoutErrorBinding objects, so their inner views are reached
 * through those bindings.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import bravevel.student.R;

/**
 * Abstract, so callers obtain instances only through the factories below, which return the
 * concrete subclass.
 */
public abstract class FragmentAvailableTeachersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCountryFlagFragmentAvailableTeachers;

  @NonNull
  public final CoordinatorLayout layoutContainerFragmentAvailableTeachers;

  /**
   * Both error fields are bindings of the same included layout, each with its own view instances.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LayoutErrorBinding layoutError1;

  @NonNull
  public final LinearLayout layoutFilterCountryFragmentAvailableTeachers;

  @NonNull
  public final RecyclerView rcFragmentAvailableTeachers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers;

  @NonNull
  public final AppBarLayout tabanimAppbarFragmentAvailableTeachers;

  @NonNull
  public final TextView tvAvailableCountsFragmentAvailableTeachers;

  @NonNull
  public final TextView tvFilterCountryFragmentAvailableTeachers;

  /**
   * Arguments arrive in a fixed order and each is stored unchanged in the field of the same name;
   * _localFieldCount is the number of observable slots the subclass tracks and is passed straight
   * to the base class.
   */
  protected FragmentAvailableTeachersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCountryFlagFragmentAvailableTeachers,
      CoordinatorLayout layoutContainerFragmentAvailableTeachers, LayoutErrorBinding layoutError,
      LayoutErrorBinding layoutError1, LinearLayout layoutFilterCountryFragmentAvailableTeachers,
      RecyclerView rcFragmentAvailableTeachers,
      SwipeRefreshLayout swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers,
      AppBarLayout tabanimAppbarFragmentAvailableTeachers,
      TextView tvAvailableCountsFragmentAvailableTeachers,
      TextView tvFilterCountryFragmentAvailableTeachers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCountryFlagFragmentAvailableTeachers = ivCountryFlagFragmentAvailableTeachers;
    this.layoutContainerFragmentAvailableTeachers = layoutContainerFragmentAvailableTeachers;
    this.layoutError = layoutError;
    this.layoutError1 = layoutError1;
    this.layoutFilterCountryFragmentAvailableTeachers = layoutFilterCountryFragmentAvailableTeachers;
    this.rcFragmentAvailableTeachers = rcFragmentAvailableTeachers;
    this.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers = swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers;
    this.tabanimAppbarFragmentAvailableTeachers = tabanimAppbarFragmentAvailableTeachers;
    this.tvAvailableCountsFragmentAvailableTeachers = tvAvailableCountsFragmentAvailableTeachers;
    this.tvFilterCountryFragmentAvailableTeachers = tvFilterCountryFragmentAvailableTeachers;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for layout parameters. Takes
   * the library's default component, null if none was set.
   */
  @NonNull
  public static FragmentAvailableTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvailableTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_available_teachers and returns its binding; the explicit type
    // argument sets the return type.
    return ViewDataBinding.<FragmentAvailableTeachersBinding>inflateInternal(inflater, R.layout.fragment_available_teachers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAvailableTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvailableTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentAvailableTeachersBinding>inflateInternal(inflater, R.layout.fragment_available_teachers, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_available_teachers layout.
   */
  public static FragmentAvailableTeachersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvailableTeachersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding by layout id; the cast narrows its
    // general return type.
    return (FragmentAvailableTeachersBinding)bind(component, view, R.layout.fragment_available_teachers);
  }
}
