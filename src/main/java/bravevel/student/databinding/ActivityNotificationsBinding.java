/*
 * Holds typed references to the views of activity_notifications, the binding of its included error
 * layout and a bindable NotificationViewModel. Every static factory ends in the framework's
 * inflateInternal or bind with R.layout.activity_notifications, and the framework builds the
 * concrete subclass that fills these fields. The overloads without a component pass
 * DataBindingUtil's default component. setViewModel is left abstract so the subclass can mark its
 * dirty bit and schedule a rebind. getViewModel returns whatever was last set, or null before the
 * first call.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;
import bravevel.student.viewmodels.NotificationViewModel;

/**
 * Binding for activity_notifications: the list, its delete button, the pull-to-refresh root and
 * the included error layout, with the NotificationViewModel that handles refresh and delete.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeleteNotificationsActivity;

  @NonNull
  public final LinearLayout containerLayoutNotificationsActivity;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RecyclerView rvNotificationsNotificationsActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNotificationsActivity;

  /**
   * Written by the subclass setter and read in executeBindings; it stays null until setViewModel
   * is called.
   */
  @Bindable
  protected NotificationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments
   * arrive already cast from its slot array.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDeleteNotificationsActivity, LinearLayout containerLayoutNotificationsActivity,
      LayoutErrorBinding layoutError, RecyclerView rvNotificationsNotificationsActivity,
      SwipeRefreshLayout swipeRefreshNotificationsActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteNotificationsActivity = btnDeleteNotificationsActivity;
    this.containerLayoutNotificationsActivity = containerLayoutNotificationsActivity;
    this.layoutError = layoutError;
    this.rvNotificationsNotificationsActivity = rvNotificationsNotificationsActivity;
    this.swipeRefreshNotificationsActivity = swipeRefreshNotificationsActivity;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind; passing null clears
   * both listeners on the next binding pass.
   */
  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component applies when the caller has none, so both three- and four-argument
    // forms reach the same inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the layout detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree that was inflated from activity_notifications.
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
