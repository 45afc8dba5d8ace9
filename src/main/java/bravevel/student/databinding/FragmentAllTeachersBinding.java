/*
 * Exposes the views of the fragment_all_teachers layout as typed final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in a ViewDataBinding helper keyed by R.layout.fragment_all_teachers, which builds the
 * concrete subclass and fills the fields through the protected constructor. The two error panels
 * are nested LayoutErrorBinding objects rather than plain views, so their inner views are reached
 * through those bindings.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Abstract, so instances come only from the factories below, which return the concrete subclass
 * that adds dirty tracking and rebinding.
 */
public abstract class FragmentAllTeachersBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtextSearchFragmentAllTeachers;

  @NonNull
  public final ImageView ivCountryFlagFragmentAllTeachers;

  @NonNull
  public final ImageView ivSearchFragmentAllTeachers;

  @NonNull
  public final CoordinatorLayout layoutContainerFragmentAllTeachers;

  /**
   * Both error fields hold bindings of the same included layout, but they are separate instances,
   * each with its own views.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LayoutErrorBinding layoutError1;

  @NonNull
  public final LinearLayout layoutFilterCountryFragmentAllTeachers;

  @NonNull
  public final RecyclerView rcFragmentAllTeachers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers;

  @NonNull
  public final AppBarLayout tabanimAppbarFragmentAllTeachers;

  @NonNull
  public final TextView tvAvailableCountsFragmentAllTeachers;

  @NonNull
  public final TextView tvFilterCountryFragmentAllTeachers;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and goes straight to
   * the base class. Each view argument is stored unchanged in the field of the same name, so the
   * subclass must pass them in exactly this order.
   */
  protected FragmentAllTeachersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtextSearchFragmentAllTeachers, ImageView ivCountryFlagFragmentAllTeachers,
      ImageView ivSearchFragmentAllTeachers, CoordinatorLayout layoutContainerFragmentAllTeachers,
      LayoutErrorBinding layoutError, LayoutErrorBinding layoutError1,
      LinearLayout layoutFilterCountryFragmentAllTeachers, RecyclerView rcFragmentAllTeachers,
      SwipeRefreshLayout swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers,
      AppBarLayout tabanimAppbarFragmentAllTeachers, TextView tvAvailableCountsFragmentAllTeachers,
      TextView tvFilterCountryFragmentAllTeachers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtextSearchFragmentAllTeachers = edtextSearchFragmentAllTeachers;
    this.ivCountryFlagFragmentAllTeachers = ivCountryFlagFragmentAllTeachers;
    this.ivSearchFragmentAllTeachers = ivSearchFragmentAllTeachers;
    this.layoutContainerFragmentAllTeachers = layoutContainerFragmentAllTeachers;
    this.layoutError = layoutError;
    this.layoutError1 = layoutError1;
    this.layoutFilterCountryFragmentAllTeachers = layoutFilterCountryFragmentAllTeachers;
    this.rcFragmentAllTeachers = rcFragmentAllTeachers;
    this.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers = swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers;
    this.tabanimAppbarFragmentAllTeachers = tabanimAppbarFragmentAllTeachers;
    this.tvAvailableCountsFragmentAllTeachers = tvAvailableCountsFragmentAllTeachers;
    this.tvFilterCountryFragmentAllTeachers = tvFilterCountryFragmentAllTeachers;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters. Uses the library's default component, which is null unless one was set.
   */
  @NonNull
  public static FragmentAllTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_all_teachers and returns its binding; the
    // explicit type argument fixes the return type.
    return ViewDataBinding.<FragmentAllTeachersBinding>inflateInternal(inflater, R.layout.fragment_all_teachers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentAllTeachersBinding>inflateInternal(inflater, R.layout.fragment_all_teachers, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_all_teachers layout.
   */
  public static FragmentAllTeachersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllTeachersBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks the binding up by layout id; the cast narrows its
    // general return type.
    return (FragmentAllTeachersBinding)bind(component, view, R.layout.fragment_all_teachers);
  }
}
