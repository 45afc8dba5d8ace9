/*
 * Exposes typed, non-null handles to the views of the activity_teacher_profile layout, so callers
 * reach them without findViewById. Static factories produce a binding either by inflating that
 * layout or by wrapping a view already inflated from it. Every factory passes the layout id to
 * ViewDataBinding's inflateInternal or bind, and the concrete subclass those calls return fills
 * the fields through the protected constructor. The fields are final, so a binding always points
 * at one view tree, and each new inflation yields a new binding.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.techery.properratingbar.ProperRatingBar;

import bravevel.student.R;

public abstract class ActivityTeacherProfileBinding extends ViewDataBinding {
  /**
   * Each view reference below is assigned exactly once, in the constructor, and is annotated
   * non-null, so callers dereference it without checks.
   */
  @NonNull
  public final AppBarLayout appbarTeacherProfileActivity;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarTeacherProfileActivity;

  @NonNull
  public final ImageView imgviewVideoPlayTeacherProfileActivity;

  @NonNull
  public final ImageView imgviewVideoTeacherProfileActivity;

  @NonNull
  public final ImageView ivAvailableTeacherProfileActivity;

  @NonNull
  public final ImageView ivImageTeacherProfileActivity;

  @NonNull
  public final LinearLayout layoutAvailableTeacherProfileActivity;

  @NonNull
  public final RelativeLayout layoutContainerTeacherProfileActivity;

  @NonNull
  public final LinearLayout layoutEgazaTeacherProfileActivity;

  /**
   * Binding of the included layout_error layout rather than a plain view; its own fields give
   * access to the error views, and the subclass tracks it as a child binding so that rebinding
   * this one also rebinds it.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LinearLayout layoutInfoTeacherProfileActivity;

  @NonNull
  public final LinearLayout layoutReadingsTeacherProfileActivity;

  @NonNull
  public final LinearLayout layoutStartSessionTeacherProfileActivity;

  @NonNull
  public final RelativeLayout layoutVideoTeacherProfileActivity;

  @NonNull
  public final NestedScrollView nestedscrollviewTeacherProfileActivity;

  /**
   * Rating widget from the io.techery properratingbar library, held as its concrete type so its
   * rating methods are reachable without a cast.
   */
  @NonNull
  public final ProperRatingBar ratingbarTeacherProfileActivity;

  /**
   * The subclass fills this from slot 0 of its view array, which is the root view, so this
   * SwipeRefreshLayout is the top of the inflated tree.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshTeacherProfileActivity;

  @NonNull
  public final Toolbar toolbarTeacherProfileActivity;

  @NonNull
  public final TextView tvAvailableTeacherProfileActivity;

  @NonNull
  public final TextView tvCountryTeacherProfileActivity;

  @NonNull
  public final TextView tvEgazaTeacherProfileActivity;

  @NonNull
  public final TextView tvInfoTeacherProfileActivity;

  @NonNull
  public final TextView tvLabelEgazaTeacherProfileActivity;

  @NonNull
  public final TextView tvLabelInfoTeacherProfileActivity;

  @NonNull
  public final TextView tvLabelReadingsTeacherProfileActivity;

  @NonNull
  public final TextView tvNameTeacherProfileActivity;

  @NonNull
  public final TextView tvQualificationsTeacherProfileActivity;

  @NonNull
  public final TextView tvReadingsTeacherProfileActivity;

  @NonNull
  public final TextView tvRemoveFromFavouritesTeacherProfileActivity;

  @NonNull
  public final TextView tvScheduleTeacherProfileActivity;

  /**
   * Protected, so only a subclass can build a binding. The subclass passes the binding component,
   * the root view and the number of observed local fields, then one already cast view per field,
   * in the order declared here, which need not match the order of the views in the layout.
   */
  protected ActivityTeacherProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarTeacherProfileActivity,
      CollapsingToolbarLayout collapsingToolbarTeacherProfileActivity,
      ImageView imgviewVideoPlayTeacherProfileActivity,
      ImageView imgviewVideoTeacherProfileActivity, ImageView ivAvailableTeacherProfileActivity,
      ImageView ivImageTeacherProfileActivity, LinearLayout layoutAvailableTeacherProfileActivity,
      RelativeLayout layoutContainerTeacherProfileActivity,
      LinearLayout layoutEgazaTeacherProfileActivity, LayoutErrorBinding layoutError,
      LinearLayout layoutInfoTeacherProfileActivity,
      LinearLayout layoutReadingsTeacherProfileActivity,
      LinearLayout layoutStartSessionTeacherProfileActivity,
      RelativeLayout layoutVideoTeacherProfileActivity,
      NestedScrollView nestedscrollviewTeacherProfileActivity,
      ProperRatingBar ratingbarTeacherProfileActivity,
      SwipeRefreshLayout swipeRefreshTeacherProfileActivity, Toolbar toolbarTeacherProfileActivity,
      TextView tvAvailableTeacherProfileActivity, TextView tvCountryTeacherProfileActivity,
      TextView tvEgazaTeacherProfileActivity, TextView tvInfoTeacherProfileActivity,
      TextView tvLabelEgazaTeacherProfileActivity, TextView tvLabelInfoTeacherProfileActivity,
      TextView tvLabelReadingsTeacherProfileActivity, TextView tvNameTeacherProfileActivity,
      TextView tvQualificationsTeacherProfileActivity,
      TextView tvReadingsTeacherProfileActivity,
      TextView tvRemoveFromFavouritesTeacherProfileActivity,
      TextView tvScheduleTeacherProfileActivity) {
    // The base class must be constructed first; it keeps the component and root and uses the local
    // field count as the number of observed fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks; the non-null guarantee depends on the caller passing
    // every view.
    this.appbarTeacherProfileActivity = appbarTeacherProfileActivity;
    this.collapsingToolbarTeacherProfileActivity = collapsingToolbarTeacherProfileActivity;
    this.imgviewVideoPlayTeacherProfileActivity = imgviewVideoPlayTeacherProfileActivity;
    this.imgviewVideoTeacherProfileActivity = imgviewVideoTeacherProfileActivity;
    this.ivAvailableTeacherProfileActivity = ivAvailableTeacherProfileActivity;
    this.ivImageTeacherProfileActivity = ivImageTeacherProfileActivity;
    this.layoutAvailableTeacherProfileActivity = layoutAvailableTeacherProfileActivity;
    this.layoutContainerTeacherProfileActivity = layoutContainerTeacherProfileActivity;
    this.layoutEgazaTeacherProfileActivity = layoutEgazaTeacherProfileActivity;
    this.layoutError = layoutError;
    this.layoutInfoTeacherProfileActivity = layoutInfoTeacherProfileActivity;
    this.layoutReadingsTeacherProfileActivity = layoutReadingsTeacherProfileActivity;
    this.layoutStartSessionTeacherProfileActivity = layoutStartSessionTeacherProfileActivity;
    this.layoutVideoTeacherProfileActivity = layoutVideoTeacherProfileActivity;
    this.nestedscrollviewTeacherProfileActivity = nestedscrollviewTeacherProfileActivity;
    this.ratingbarTeacherProfileActivity = ratingbarTeacherProfileActivity;
    this.swipeRefreshTeacherProfileActivity = swipeRefreshTeacherProfileActivity;
    this.toolbarTeacherProfileActivity = toolbarTeacherProfileActivity;
    this.tvAvailableTeacherProfileActivity = tvAvailableTeacherProfileActivity;
    this.tvCountryTeacherProfileActivity = tvCountryTeacherProfileActivity;
    this.tvEgazaTeacherProfileActivity = tvEgazaTeacherProfileActivity;
    this.tvInfoTeacherProfileActivity = tvInfoTeacherProfileActivity;
    this.tvLabelEgazaTeacherProfileActivity = tvLabelEgazaTeacherProfileActivity;
    this.tvLabelInfoTeacherProfileActivity = tvLabelInfoTeacherProfileActivity;
    this.tvLabelReadingsTeacherProfileActivity = tvLabelReadingsTeacherProfileActivity;
    this.tvNameTeacherProfileActivity = tvNameTeacherProfileActivity;
    this.tvQualificationsTeacherProfileActivity = tvQualificationsTeacherProfileActivity;
    this.tvReadingsTeacherProfileActivity = tvReadingsTeacherProfileActivity;
    this.tvRemoveFromFavouritesTeacherProfileActivity = tvRemoveFromFavouritesTeacherProfileActivity;
    this.tvScheduleTeacherProfileActivity = tvScheduleTeacherProfileActivity;
  }

  /**
   * Most common entry point: inflates under an optional parent using the process-wide default
   * binding component, which is null unless the app has set one. With attachToRoot true and a
   * non-null root, the inflated tree is added to root, and the binding is returned either way.
   */
  @NonNull
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_teacher_profile through the base class, which maps the new tree to the
    // concrete binding type; the explicit component lets one inflation override the default, and
    // this route is marked deprecated in favour of the three-argument form.
    return ViewDataBinding.<ActivityTeacherProfileBinding>inflateInternal(inflater, R.layout.activity_teacher_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach getRoot() itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot are fixed here, matching the single-argument overload.
    return ViewDataBinding.<ActivityTeacherProfileBinding>inflateInternal(inflater, R.layout.activity_teacher_profile, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_teacher_profile instead of inflating
   * a new one.
   */
  public static ActivityTeacherProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the result, so the view must come
    // from activity_teacher_profile.
    return (ActivityTeacherProfileBinding)bind(component, view, R.layout.activity_teacher_profile);
  }
}
