/*
 * Holds typed references to the views of the fragment_ayat layout and offers static factories that
 * inflate it or bind a view already inflated from it, each ending in a ViewDataBinding helper
 * keyed by R.layout.fragment_ayat. Unlike the teacher bindings in this package it has no included
 * layouts, only plain views: two RecyclerViews, two TextViews, a LinearLayout and a
 * RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;

import bravevel.student.R;

public abstract class FragmentAyatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionsAyatFragment;

  @NonNull
  public final RelativeLayout layoutAyaAyatFragment;

  @NonNull
  public final RecyclerView rcAyaAyatFragment;

  @NonNull
  public final RecyclerView rcSuraAyatFragment;

  @NonNull
  public final TextView tvAddAyatFragment;

  @NonNull
  public final TextView tvCancelAyatFragment;

  /**
   * Each view argument is stored unchanged in the field of the same name, so the concrete subclass
   * must pass them in this order.
   */
  protected FragmentAyatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionsAyatFragment, RelativeLayout layoutAyaAyatFragment,
      RecyclerView rcAyaAyatFragment, RecyclerView rcSuraAyatFragment, TextView tvAddAyatFragment,
      TextView tvCancelAyatFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionsAyatFragment = layoutActionsAyatFragment;
    this.layoutAyaAyatFragment = layoutAyaAyatFragment;
    this.rcAyaAyatFragment = rcAyaAyatFragment;
    this.rcSuraAyatFragment = rcSuraAyatFragment;
    this.tvAddAyatFragment = tvAddAyatFragment;
    this.tvCancelAyatFragment = tvCancelAyatFragment;
  }

  /**
   * attachToRoot true adds the tree to root, false uses root only for layout parameters; the
   * default component is null unless one was set.
   */
  @NonNull
  public static FragmentAyatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAyatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_ayat and returns its binding, with the explicit type argument
    // fixing the return type.
    return ViewDataBinding.<FragmentAyatBinding>inflateInternal(inflater, R.layout.fragment_ayat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAyatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAyatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing root null and attachToRoot false to the four-argument form.
    return ViewDataBinding.<FragmentAyatBinding>inflateInternal(inflater, R.layout.fragment_ayat, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_ayat layout.
   */
  public static FragmentAyatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAyatBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is by layout id; the cast narrows the general return type.
    return (FragmentAyatBinding)bind(component, view, R.layout.fragment_ayat);
  }
}
