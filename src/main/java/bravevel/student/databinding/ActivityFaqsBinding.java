/*
 * Exposes the three parts of the activity_faqs layout: the included error binding, the
 * RecyclerView and the root SwipeRefreshLayout. It also offers static inflate and bind factories,
 * all of which route to R.layout.activity_faqs. The library builds the concrete subclass, which
 * passes the located views to the protected constructor.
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

public abstract class ActivityFaqsBinding extends ViewDataBinding {
  /**
   * The binding object of the included error layout, not a view.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RecyclerView recyclerviewFaqsActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFaqsActivity;

  /**
   * Stores the three references once. ActivityFaqsBindingImpl passes 1 for _localFieldCount, which
   * is layoutError's slot.
   */
  protected ActivityFaqsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutErrorBinding layoutError, RecyclerView recyclerviewFaqsActivity,
      SwipeRefreshLayout swipeRefreshFaqsActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.recyclerviewFaqsActivity = recyclerviewFaqsActivity;
    this.swipeRefreshFaqsActivity = swipeRefreshFaqsActivity;
  }

  /**
   * Fills in the default component. A false attachToParent lets parent supply layout parameters
   * without adding the root to it.
   */
  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqsBinding>inflateInternal(inflater, R.layout.activity_faqs, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root stays detached until a container adds it.
   */
  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqsBinding>inflateInternal(inflater, R.layout.activity_faqs, null, false, component);
  }

  /**
   * For a view already inflated from activity_faqs; the library checks its layout tag before
   * building the binding.
   */
  public static ActivityFaqsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaqsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaqsBinding)bind(component, view, R.layout.activity_faqs);
  }
}
