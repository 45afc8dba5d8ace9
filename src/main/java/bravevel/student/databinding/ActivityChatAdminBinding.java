/*
 * Declares the typed views of activity_chat_admin and the view model variable. The three views are
 * set once by the constructor. mViewModel is stored by the generated subclass, so writing it goes
 * through that class's setViewModel, which also schedules a rebind. getViewModel only reads the
 * stored reference. Each static inflate and bind method reaches inflateInternal or bind with this
 * layout's id, using the default component when none is given.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;
import bravevel.student.chat.ChatViewModel;

/**
 * Binding for activity_chat_admin: the message list, the message field and the ChatViewModel that
 * receives the typed text and the send click.
 */
public abstract class ActivityChatAdminBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTypeMessageChatAdminActivity;

  @NonNull
  public final RecyclerView rvChatRecyclerChatAdminActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshChatAdminActivity;

  /**
   * Null until setViewModel runs; while it is null the field shows no text and the send button has
   * no listener.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  protected ActivityChatAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTypeMessageChatAdminActivity, RecyclerView rvChatRecyclerChatAdminActivity,
      SwipeRefreshLayout swipeRefreshChatAdminActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTypeMessageChatAdminActivity = etTypeMessageChatAdminActivity;
    this.rvChatRecyclerChatAdminActivity = rvChatRecyclerChatAdminActivity;
    this.swipeRefreshChatAdminActivity = swipeRefreshChatAdminActivity;
  }

  /**
   * Abstract so the concrete class can mark the variable dirty and schedule a rebind when it is
   * set.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the view is added to root; with false root only supplies layout params.
   */
  @NonNull
  public static ActivityChatAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatAdminBinding>inflateInternal(inflater, R.layout.activity_chat_admin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatAdminBinding>inflateInternal(inflater, R.layout.activity_chat_admin, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_chat_admin.
   */
  public static ActivityChatAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id maps to a subclass of this type.
    return (ActivityChatAdminBinding)bind(component, view, R.layout.activity_chat_admin);
  }
}
