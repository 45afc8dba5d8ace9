/*
 * Exposes the three views of the fragment_sura layout (a RecyclerView and two TextViews) as typed,
 * final fields. It also gives static ways to inflate that layout or to wrap a view already
 * inflated from it. All inflate and bind overloads reach ViewDataBinding with
 * R.layout.fragment_sura, and that layout id decides which concrete subclass comes back.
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
 * Typed holder for fragment_sura: the list to choose from, with add and cancel.
 */
public abstract class FragmentSuraBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcSuraFragment;

  @NonNull
  public final TextView tvAddSuraFragment;

  @NonNull
  public final TextView tvCancelSuraFragment;

  /**
   * Receives views already found by the subclass. The subclass passes 0 for _localFieldCount since
   * the layout has no observed fields.
   */
  protected FragmentSuraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcSuraFragment,
      TextView tvAddSuraFragment,
      TextView tvCancelSuraFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcSuraFragment = rcSuraFragment;
    this.tvAddSuraFragment = tvAddSuraFragment;
    this.tvCancelSuraFragment = tvCancelSuraFragment;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root lends only its layout
   * parameters.
   */
  @NonNull
  public static FragmentSuraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSuraBinding>inflateInternal(inflater, R.layout.fragment_sura, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentSuraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuraBinding>inflateInternal(inflater, R.layout.fragment_sura, null, false, component);
  }

  /**
   * Expects the root view of a fragment_sura inflation, not one of its children.
   */
  public static FragmentSuraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuraBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSuraBinding)bind(component, view, R.layout.fragment_sura);
  }
}
