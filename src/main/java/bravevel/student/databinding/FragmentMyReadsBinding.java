/*
 * Gives typed access to the views of fragment_my_reads. These are a swipe-refresh container at the
 * root, a title row with a TextView beside it, a RecyclerView for the list, and a nested
 * LayoutErrorBinding for the included error layout. Instances come only from the static inflate
 * and bind methods. Those pass R.layout.fragment_my_reads to ViewDataBinding, which builds
 * FragmentMyReadsBindingImpl and fills these fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

/**
 * Typed holder for fragment_my_reads: the readings list with its title and add button, and the
 * error/empty view.
 */
public abstract class FragmentMyReadsBinding extends ViewDataBinding {
  /**
   * This field is a binding, not a view. The error layout's views are reached through it, and its
   * pending bindings run together with this one's.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LinearLayout layoutTitlemyReadingsFragment;

  @NonNull
  public final RecyclerView rvMyReadingsFragment;

  /**
   * The root of the layout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyReadingsFragment;

  @NonNull
  public final TextView tvAddToMyReadingsMyReadingsFragment;

  /**
   * The subclass must pass its views in this parameter order; a swapped pair of same-typed views
   * would compile but bind the wrong view. The count tells the base class how many observed
   * objects the subclass tracks.
   */
  protected FragmentMyReadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutErrorBinding layoutError,
      LinearLayout layoutTitlemyReadingsFragment,
      RecyclerView rvMyReadingsFragment,
      SwipeRefreshLayout swipeRefreshMyReadingsFragment,
      TextView tvAddToMyReadingsMyReadingsFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.layoutTitlemyReadingsFragment = layoutTitlemyReadingsFragment;
    this.rvMyReadingsFragment = rvMyReadingsFragment;
    this.swipeRefreshMyReadingsFragment = swipeRefreshMyReadingsFragment;
    this.tvAddToMyReadingsMyReadingsFragment = tvAddToMyReadingsMyReadingsFragment;
  }

  @NonNull
  public static FragmentMyReadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_reads and binds it in one step.
    return ViewDataBinding.<FragmentMyReadsBinding>inflateInternal(inflater, R.layout.fragment_my_reads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyReadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyReadsBinding>inflateInternal(inflater, R.layout.fragment_my_reads, null, false, component);
  }

  public static FragmentMyReadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyReadsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding by layout id; the cast holds only for a view inflated from
    // fragment_my_reads.
    return (FragmentMyReadsBinding)bind(component, view, R.layout.fragment_my_reads);
  }
}
