/*
 * Holds typed references to the views of the activity_user_sessions layout and offers two ways to
 * obtain them: the inflate overloads build a new view tree from that layout, while bind wraps a
 * tree that already exists. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one, and that overload hands the
 * layout id to the ViewDataBinding base. A subclass fills the final fields once, through the
 * protected constructor.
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

public abstract class ActivityUserSessionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChooseTeacherUserSessionsActivity;

  @NonNull
  public final TextView btnStartSessionsUserSessionsActivity;

  /**
   * This is a nested binding for the included error layout rather than a plain view, so that
   * layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LinearLayout layoutStartSessionUserSessionsActivity;

  @NonNull
  public final RecyclerView rvUserSessionsActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshUserSessionsActivity;

  @NonNull
  public final TextView tvNoSessionsUserSessionsActivity;

  @NonNull
  public final TextView tvOrUserSessionsActivity;

  /**
   * The subclass calls this after mapping the view tree; _localFieldCount tells the base how many
   * observable slots to track, and every other argument is stored unchanged in its matching field.
   */
  protected ActivityUserSessionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChooseTeacherUserSessionsActivity, TextView btnStartSessionsUserSessionsActivity,
      LayoutErrorBinding layoutError, LinearLayout layoutStartSessionUserSessionsActivity,
      RecyclerView rvUserSessionsActivity, SwipeRefreshLayout swipeRefreshUserSessionsActivity,
      TextView tvNoSessionsUserSessionsActivity, TextView tvOrUserSessionsActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseTeacherUserSessionsActivity = btnChooseTeacherUserSessionsActivity;
    this.btnStartSessionsUserSessionsActivity = btnStartSessionsUserSessionsActivity;
    this.layoutError = layoutError;
    this.layoutStartSessionUserSessionsActivity = layoutStartSessionUserSessionsActivity;
    this.rvUserSessionsActivity = rvUserSessionsActivity;
    this.swipeRefreshUserSessionsActivity = swipeRefreshUserSessionsActivity;
    this.tvNoSessionsUserSessionsActivity = tvNoSessionsUserSessionsActivity;
    this.tvOrUserSessionsActivity = tvOrUserSessionsActivity;
  }

  @NonNull
  public static ActivityUserSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters to the tree's top view.
    return ViewDataBinding.<ActivityUserSessionsBinding>inflateInternal(inflater, R.layout.activity_user_sessions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree that has no parent layout parameters.
    return ViewDataBinding.<ActivityUserSessionsBinding>inflateInternal(inflater, R.layout.activity_user_sessions, null, false, component);
  }

  public static ActivityUserSessionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSessionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for the view; the cast then narrows that
    // result to this type.
    return (ActivityUserSessionsBinding)bind(component, view, R.layout.activity_user_sessions);
  }
}
