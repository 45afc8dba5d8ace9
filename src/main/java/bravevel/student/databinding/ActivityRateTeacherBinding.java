/*
 * Gives screen code typed access to the views of activity_rate_teacher. An instance comes either
 * from the inflate overloads, which inflate the layout and build the binding in one step, or from
 * bind, which attaches to a view tree inflated elsewhere. The overloads that lack a component
 * argument all delegate with DataBindingUtil's default component. The constructor takes the five
 * views by position, so a concrete subclass must pass them in exactly the declared parameter
 * order.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravevel.student.R;

/**
 * Typed holder for activity_rate_teacher: teacher name, session time, star rating, the question list and the send button.
 */
public abstract class ActivityRateTeacherBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendRateTeacherActivity;

  @NonNull
  public final RatingBar rbRateRateTeacherActivity;

  /**
   * Nothing in this class sets an adapter on the question list; the code holding the binding has
   * to attach one.
   */
  @NonNull
  public final RecyclerView rcQuestionsRateTeacherActivity;

  @NonNull
  public final TextView tvPeriodRateTeacherActivity;

  @NonNull
  public final TextView tvTeacherNameRateTeacherActivity;

  /**
   * The views arrive in field-name order rather than slot order, so the concrete subclass passes
   * bindings[5], the send button, first and bindings[1], the teacher name, last.
   */
  protected ActivityRateTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendRateTeacherActivity, RatingBar rbRateRateTeacherActivity,
      RecyclerView rcQuestionsRateTeacherActivity, TextView tvPeriodRateTeacherActivity,
      TextView tvTeacherNameRateTeacherActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendRateTeacherActivity = btnSendRateTeacherActivity;
    this.rbRateRateTeacherActivity = rbRateRateTeacherActivity;
    this.rcQuestionsRateTeacherActivity = rcQuestionsRateTeacherActivity;
    this.tvPeriodRateTeacherActivity = tvPeriodRateTeacherActivity;
    this.tvTeacherNameRateTeacherActivity = tvTeacherNameRateTeacherActivity;
  }

  @NonNull
  public static ActivityRateTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root at once; with false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityRateTeacherBinding>inflateInternal(inflater, R.layout.activity_rate_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRateTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must place the returned root view itself, for example
    // with setContentView.
    return ViewDataBinding.<ActivityRateTeacherBinding>inflateInternal(inflater, R.layout.activity_rate_teacher, null, false, component);
  }

  public static ActivityRateTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRateTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the base bind creates the binding registered for
    // activity_rate_teacher.
    return (ActivityRateTeacherBinding)bind(component, view, R.layout.activity_rate_teacher);
  }
}
