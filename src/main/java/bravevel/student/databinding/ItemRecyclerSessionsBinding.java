/*
 * Gives typed access to the nine views of a session history row, so callers can fill text and
 * pictures and attach handlers without findViewById. The concrete subclass resolves the views and
 * passes them through the protected constructor, which only stores them. The static inflate
 * methods create the row from item_recycler_sessions, and the bind methods attach to a row view
 * created elsewhere. Every overload without a component argument forwards to the deprecated one
 * with DataBindingUtil.getDefaultComponent.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for item_recycler_sessions, one past session: student, type, rate, date, duration,
 * play, summary and share.
 */
public abstract class ItemRecyclerSessionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSessionPlay;

  @NonNull
  public final TextView btnSessionSummary;

  @NonNull
  public final ImageView ivShareItemRecyclerUserSessions;

  @NonNull
  public final ImageView ivStudentPic;

  @NonNull
  public final TextView tvSessionDate;

  @NonNull
  public final TextView tvSessionDuration;

  @NonNull
  public final TextView tvSessionType;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentRate;

  /**
   * The order is alphabetical by field name: the two buttons, then the two images, then the five
   * text fields. The subclass passes the views in that same order.
   */
  protected ItemRecyclerSessionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSessionPlay,
      TextView btnSessionSummary,
      ImageView ivShareItemRecyclerUserSessions,
      ImageView ivStudentPic,
      TextView tvSessionDate,
      TextView tvSessionDuration,
      TextView tvSessionType,
      TextView tvStudentName,
      TextView tvStudentRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSessionPlay = btnSessionPlay;
    this.btnSessionSummary = btnSessionSummary;
    this.ivShareItemRecyclerUserSessions = ivShareItemRecyclerUserSessions;
    this.ivStudentPic = ivStudentPic;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionDuration = tvSessionDuration;
    this.tvSessionType = tvSessionType;
    this.tvStudentName = tvStudentName;
    this.tvStudentRate = tvStudentRate;
  }

  @NonNull
  public static ItemRecyclerSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root's XML layout parameters resolve against it, even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerSessionsBinding>inflateInternal(inflater, R.layout.item_recycler_sessions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the row is returned detached.
    return ViewDataBinding.<ItemRecyclerSessionsBinding>inflateInternal(inflater, R.layout.item_recycler_sessions, null, false, component);
  }

  public static ItemRecyclerSessionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerSessionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_recycler_sessions.
    return (ItemRecyclerSessionsBinding)bind(component, view, R.layout.item_recycler_sessions);
  }
}
