/*
 * Exposes the name TextView of an item_recycler_sura row and the factory methods that produce it.
 * Inflation goes through ViewDataBinding.inflateInternal with the layout id, and binding to an
 * existing view goes through ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent.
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

import bravevel.student.R;

/**
 * Typed holder for item_recycler_sura, one selectable sura, part or quarter name.
 */
public abstract class ItemRecyclerSuraBinding extends ViewDataBinding {
  /**
   * Final and set once, so a reused row keeps pointing at the same TextView.
   */
  @NonNull
  public final TextView tvNameItemRecyclerSura;

  protected ItemRecyclerSuraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNameItemRecyclerSura) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNameItemRecyclerSura = tvNameItemRecyclerSura;
  }

  @NonNull
  public static ItemRecyclerSuraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerSuraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only when root is non-null.
    return ViewDataBinding.<ItemRecyclerSuraBinding>inflateInternal(inflater, R.layout.item_recycler_sura, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerSuraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerSuraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemRecyclerSuraBinding>inflateInternal(inflater, R.layout.item_recycler_sura, null, false, component);
  }

  public static ItemRecyclerSuraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerSuraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_recycler_sura.
    return (ItemRecyclerSuraBinding)bind(component, view, R.layout.item_recycler_sura);
  }
}
