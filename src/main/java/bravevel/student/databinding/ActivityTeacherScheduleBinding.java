/*
 * Holds non-null handles to the views of activity_teacher_schedule: an included layout_error
 * binding, a RecyclerView and a SwipeRefreshLayout. Static factories inflate that layout or wrap a
 * view already inflated from it. Each factory passes the layout id to ViewDataBinding's
 * inflateInternal or bind, and the concrete subclass fills the final fields through the protected
 * constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

public abstract class ActivityTeacherScheduleBinding extends ViewDataBinding {
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RecyclerView recyclerviewTeacherScheduleActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTeacherScheduleActivity;

  /**
   * Only a subclass calls this, passing the views in the declared parameter order after the
   * component, root and observed field count.
   */
  protected ActivityTeacherScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutErrorBinding layoutError,
      RecyclerView recyclerviewTeacherScheduleActivity,
      SwipeRefreshLayout swipeRefreshTeacherScheduleActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.recyclerviewTeacherScheduleActivity = recyclerviewTeacherScheduleActivity;
    this.swipeRefreshTeacherScheduleActivity = swipeRefreshTeacherScheduleActivity;
  }

  @NonNull
  public static ActivityTeacherScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherScheduleBinding>inflateInternal(inflater, R.layout.activity_teacher_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to the screen itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherScheduleBinding>inflateInternal(inflater, R.layout.activity_teacher_schedule, null, false, component);
  }

  public static ActivityTeacherScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_teacher_schedule for the cast to hold.
    return (ActivityTeacherScheduleBinding)bind(component, view, R.layout.activity_teacher_schedule);
  }
}
