/*
 * Declares the typed members of the home screen and the static ways to obtain them. Both
 * FragmentHomeBindingImpl and FragmentHomeBindingArImpl fill these members through the protected
 * constructor from identical slot layouts. Every inflate overload routes to inflateInternal with
 * R.layout.fragment_home, and bind wraps an already inflated view of that layout. layoutError is a
 * nested binding rather than a view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

/**
 * Typed holder for fragment_home: greeting, minutes balance, subscription and session buttons, and
 * the error view.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Filled from slot 11, the last id slot.
   */
  @NonNull
  public final TextView btnChooseTeacherHomeFragment;

  /**
   * Filled from slot 10.
   */
  @NonNull
  public final TextView btnStartSessionsHomeFragment;

  /**
   * Filled from slot 5.
   */
  @NonNull
  public final LinearLayout layoutBalanceHomeFragment;

  /**
   * Filled from slot 3.
   */
  @NonNull
  public final LinearLayout layoutContainerHomeFragment;

  /**
   * Binding of the included error layout in slot 2, nested in the RelativeLayout at slot 1; its
   * views are reached through this object.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  /**
   * The root view, slot 0, so this is what getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshHomeFragment;

  @NonNull
  public final TextView tvAvabilityHomeFragment;

  /**
   * Slot 6 holds the counter and slot 7 holds its unit, which follows in
   * tvCounterUnitHomeFragment.
   */
  @NonNull
  public final TextView tvCounterOfMinutesHomeFragment;

  @NonNull
  public final TextView tvCounterUnitHomeFragment;

  @NonNull
  public final TextView tvSubscriptionControlhomeFragment;

  @NonNull
  public final TextView tvUserNameHomeFragment;

  /**
   * Both implementations pass 1 local field for the included binding and read the parameters from
   * slots 11, 10, 5, 3, 2, 0, 8, 6, 7, 9 and 4 in that order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChooseTeacherHomeFragment,
      TextView btnStartSessionsHomeFragment,
      LinearLayout layoutBalanceHomeFragment,
      LinearLayout layoutContainerHomeFragment,
      LayoutErrorBinding layoutError,
      SwipeRefreshLayout swipeRefreshHomeFragment,
      TextView tvAvabilityHomeFragment,
      TextView tvCounterOfMinutesHomeFragment,
      TextView tvCounterUnitHomeFragment,
      TextView tvSubscriptionControlhomeFragment,
      TextView tvUserNameHomeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseTeacherHomeFragment = btnChooseTeacherHomeFragment;
    this.btnStartSessionsHomeFragment = btnStartSessionsHomeFragment;
    this.layoutBalanceHomeFragment = layoutBalanceHomeFragment;
    this.layoutContainerHomeFragment = layoutContainerHomeFragment;
    this.layoutError = layoutError;
    this.swipeRefreshHomeFragment = swipeRefreshHomeFragment;
    this.tvAvabilityHomeFragment = tvAvabilityHomeFragment;
    this.tvCounterOfMinutesHomeFragment = tvCounterOfMinutesHomeFragment;
    this.tvCounterUnitHomeFragment = tvCounterUnitHomeFragment;
    this.tvSubscriptionControlhomeFragment = tvSubscriptionControlhomeFragment;
    this.tvUserNameHomeFragment = tvUserNameHomeFragment;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot are handed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.fragment_home selects the home layout's binding for the view, which is what
    // makes the cast succeed.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
