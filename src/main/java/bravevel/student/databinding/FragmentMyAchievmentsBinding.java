/*
 * Gives typed access to the views of fragment_my_achievments. These are a swipe-refresh container
 * at the root, a LinearLayout and a RecyclerView for the list, and a nested LayoutErrorBinding for
 * the included error layout. The static inflate and bind methods pass
 * R.layout.fragment_my_achievments to ViewDataBinding, which builds
 * FragmentMyAchievmentsBindingImpl and fills these fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

/**
 * Typed holder for fragment_my_achievments: the achievements list and the error/empty view.
 */
public abstract class FragmentMyAchievmentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainerMyAchievementsFragment;

  /**
   * This field is a binding, not a view. The error layout is included, so its own views are
   * reached through this object, and its pending bindings run together with this one's.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RecyclerView recyclerviewMyAchievementsFragment;

  /**
   * The root of the layout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyAchievementsFragment;

  /**
   * Field order here fixes the order in which the subclass must pass its views. The count tells
   * the base class how many observed objects the subclass tracks; the included binding is one of
   * them.
   */
  protected FragmentMyAchievmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainerMyAchievementsFragment,
      LayoutErrorBinding layoutError,
      RecyclerView recyclerviewMyAchievementsFragment,
      SwipeRefreshLayout swipeRefreshMyAchievementsFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainerMyAchievementsFragment = layoutContainerMyAchievementsFragment;
    this.layoutError = layoutError;
    this.recyclerviewMyAchievementsFragment = recyclerviewMyAchievementsFragment;
    this.swipeRefreshMyAchievementsFragment = swipeRefreshMyAchievementsFragment;
  }

  @NonNull
  public static FragmentMyAchievmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAchievmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step, returning the concrete subclass typed as this
    // holder.
    return ViewDataBinding.<FragmentMyAchievmentsBinding>inflateInternal(inflater, R.layout.fragment_my_achievments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAchievmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAchievmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAchievmentsBinding>inflateInternal(inflater, R.layout.fragment_my_achievments, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my_achievments; the view must come from that
   * layout for the cast below to hold.
   */
  public static FragmentMyAchievmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAchievmentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyAchievmentsBinding)bind(component, view, R.layout.fragment_my_achievments);
  }
}
