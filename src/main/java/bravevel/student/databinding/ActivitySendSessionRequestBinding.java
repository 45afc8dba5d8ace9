/*
 * Gives typed access to the views of activity_send_session_request: a paged area with a circle
 * indicator, a container layout, two text labels and an included error layout. The included layout
 * is exposed as its own LayoutErrorBinding rather than as a view, so its views are reached through
 * that object and its rebinding follows the outer binding. Instances come from the inflate
 * overloads or from bind, and the overloads lacking a component argument delegate with
 * DataBindingUtil's default component.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.widget.CirclePageIndicator;
import bravevel.student.widget.ExtendedViewPager;
import bravevel.student.R;

public abstract class ActivitySendSessionRequestBinding extends ViewDataBinding {
  /**
   * Named after the view id R.id.IndicatorActivitySendSessionRequest, hence the capital first
   * letter.
   */
  @NonNull
  public final CirclePageIndicator IndicatorActivitySendSessionRequest;

  @NonNull
  public final LinearLayout layoutContainerActivitySendSessionRequest;

  /**
   * This is a nested binding, not a view. The concrete subclass registers it as a contained
   * binding, so invalidation, pending-state checks and the lifecycle owner reach it through this
   * outer binding.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RelativeLayout layoutPagerActivitySendSessionRequest;

  @NonNull
  public final TextView tvCansel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ExtendedViewPager viewPagerActivitySendSessionRequest;

  /**
   * The concrete subclass passes a local field count of 1 here, reserving the single observed slot
   * that layoutError occupies.
   */
  protected ActivitySendSessionRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePageIndicator IndicatorActivitySendSessionRequest,
      LinearLayout layoutContainerActivitySendSessionRequest, LayoutErrorBinding layoutError,
      RelativeLayout layoutPagerActivitySendSessionRequest, TextView tvCansel, TextView tvHint,
      ExtendedViewPager viewPagerActivitySendSessionRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IndicatorActivitySendSessionRequest = IndicatorActivitySendSessionRequest;
    this.layoutContainerActivitySendSessionRequest = layoutContainerActivitySendSessionRequest;
    this.layoutError = layoutError;
    this.layoutPagerActivitySendSessionRequest = layoutPagerActivitySendSessionRequest;
    this.tvCansel = tvCansel;
    this.tvHint = tvHint;
    this.viewPagerActivitySendSessionRequest = viewPagerActivitySendSessionRequest;
  }

  @NonNull
  public static ActivitySendSessionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendSessionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the layout is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ActivitySendSessionRequestBinding>inflateInternal(inflater, R.layout.activity_send_session_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendSessionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendSessionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendSessionRequestBinding>inflateInternal(inflater, R.layout.activity_send_session_request, null, false, component);
  }

  public static ActivitySendSessionRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendSessionRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_send_session_request.
    return (ActivitySendSessionRequestBinding)bind(component, view, R.layout.activity_send_session_request);
  }
}
