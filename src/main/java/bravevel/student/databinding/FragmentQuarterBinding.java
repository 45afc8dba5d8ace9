/*
 * Exposes the three views of the fragment_quarter layout (a RecyclerView and two TextViews) as
 * typed, final fields. It also offers static entry points that either inflate that layout or wrap
 * a view already inflated from it. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_quarter, and that layout id is what selects the concrete subclass returned.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravevel.student.R;

/**
 * Typed holder for fragment_quarter: the list to choose from, with add and cancel.
 */
public abstract class FragmentQuarterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcQuarterFragment;

  @NonNull
  public final TextView tvAddQuarterFragment;

  @NonNull
  public final TextView tvCancelQuarterFragment;

  /**
   * Receives views the subclass has already located. The subclass passes 0 for _localFieldCount
   * because nothing in this layout is observed.
   */
  protected FragmentQuarterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcQuarterFragment,
      TextView tvAddQuarterFragment,
      TextView tvCancelQuarterFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcQuarterFragment = rcQuarterFragment;
    this.tvAddQuarterFragment = tvAddQuarterFragment;
    this.tvCancelQuarterFragment = tvCancelQuarterFragment;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, root only supplies
   * layout parameters and the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentQuarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuarterBinding>inflateInternal(inflater, R.layout.fragment_quarter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so getRoot() has default layout parameters
   * until the caller places it in a container.
   */
  @NonNull
  public static FragmentQuarterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuarterBinding>inflateInternal(inflater, R.layout.fragment_quarter, null, false, component);
  }

  /**
   * The view must be the root of a fragment_quarter inflation; the returned binding reads its
   * views from that tree.
   */
  public static FragmentQuarterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuarterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuarterBinding)bind(component, view, R.layout.fragment_quarter);
  }
}
