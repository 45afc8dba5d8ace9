/*
 * Holds non-null handles to the views of activity_terms_of_services: an included layout_error
 * binding, a ScrollView, a SwipeRefreshLayout and a TextView. Static factories either inflate that
 * layout or wrap a view already inflated from it. Each factory passes the layout id to
 * ViewDataBinding's inflateInternal or bind and returns the binding produced, whose subclass fills
 * the final fields through the protected constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

public abstract class ActivityTermsOfServicesBinding extends ViewDataBinding {
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final ScrollView scrollviewTermsOfServiceActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTermsOfServiceActivity;

  @NonNull
  public final TextView textTermsOfServiceActivity;

  /**
   * Protected, so the views arrive from a subclass in the declared order after the component, root
   * and observed field count.
   */
  protected ActivityTermsOfServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutErrorBinding layoutError,
      ScrollView scrollviewTermsOfServiceActivity,
      SwipeRefreshLayout swipeRefreshTermsOfServiceActivity,
      TextView textTermsOfServiceActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.scrollviewTermsOfServiceActivity = scrollviewTermsOfServiceActivity;
    this.swipeRefreshTermsOfServiceActivity = swipeRefreshTermsOfServiceActivity;
    this.textTermsOfServiceActivity = textTermsOfServiceActivity;
  }

  @NonNull
  public static ActivityTermsOfServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument form with the default component, which is null unless the
    // app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsOfServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsOfServicesBinding>inflateInternal(inflater, R.layout.activity_terms_of_services, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsOfServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsOfServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and no attachment, so the caller must add getRoot() to the screen itself.
    return ViewDataBinding.<ActivityTermsOfServicesBinding>inflateInternal(inflater, R.layout.activity_terms_of_services, null, false, component);
  }

  public static ActivityTermsOfServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsOfServicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_terms_of_services for the cast to succeed.
    return (ActivityTermsOfServicesBinding)bind(component, view, R.layout.activity_terms_of_services);
  }
}
