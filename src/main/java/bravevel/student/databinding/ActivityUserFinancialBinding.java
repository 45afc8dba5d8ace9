/*
 * Exposes the views of the activity_user_financial layout as typed final fields, so callers can
 * reach the buttons, the copy icon, the texts, the list, the refresh container and the nested
 * error layout without lookups. The static inflate and bind methods are the only entry points.
 * They delegate to ViewDataBinding, which picks the concrete subclass for this layout id and runs
 * its constructor. That constructor fills these fields through the protected constructor below.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

public abstract class ActivityUserFinancialBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFreezeAccountUserFinancialActivity;

  @NonNull
  public final TextView btnShareCodeUserFinancialActivity;

  @NonNull
  public final ImageView ivCopyCode;

  @NonNull
  public final LinearLayout layoutConatinerUserFinancialActivity;

  /**
   * This is a binding for the included layout_error, not a View. Its own views are reached through
   * it, and the concrete subclass registers it so that its rebinds follow this one.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RecyclerView rvUserFinancialActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshUserFinancialActivity;

  @NonNull
  public final TextView tvCodeUserFinancialActivity;

  @NonNull
  public final TextView tvFreezeHintUserFinancialActivity;

  /**
   * Every field is assigned once here and never changes. _localFieldCount sizes the base class's
   * table of observed objects; the subclass passes 1, for layoutError.
   */
  protected ActivityUserFinancialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFreezeAccountUserFinancialActivity, TextView btnShareCodeUserFinancialActivity,
      ImageView ivCopyCode, LinearLayout layoutConatinerUserFinancialActivity,
      LayoutErrorBinding layoutError, RecyclerView rvUserFinancialActivity,
      SwipeRefreshLayout swipeRefreshUserFinancialActivity, TextView tvCodeUserFinancialActivity,
      TextView tvFreezeHintUserFinancialActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFreezeAccountUserFinancialActivity = btnFreezeAccountUserFinancialActivity;
    this.btnShareCodeUserFinancialActivity = btnShareCodeUserFinancialActivity;
    this.ivCopyCode = ivCopyCode;
    this.layoutConatinerUserFinancialActivity = layoutConatinerUserFinancialActivity;
    this.layoutError = layoutError;
    this.rvUserFinancialActivity = rvUserFinancialActivity;
    this.swipeRefreshUserFinancialActivity = swipeRefreshUserFinancialActivity;
    this.tvCodeUserFinancialActivity = tvCodeUserFinancialActivity;
    this.tvFreezeHintUserFinancialActivity = tvFreezeHintUserFinancialActivity;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityUserFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_user_financial and binds it in one step. The component may be
    // null and is handed to the base class unchanged.
    return ViewDataBinding.<ActivityUserFinancialBinding>inflateInternal(inflater, R.layout.activity_user_financial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityUserFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFinancialBinding>inflateInternal(inflater, R.layout.activity_user_financial, null, false, component);
  }

  /**
   * The view must have been inflated from activity_user_financial, because the layout id passed
   * below decides which binding class is built.
   */
  public static ActivityUserFinancialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFinancialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserFinancialBinding)bind(component, view, R.layout.activity_user_financial);
  }
}
