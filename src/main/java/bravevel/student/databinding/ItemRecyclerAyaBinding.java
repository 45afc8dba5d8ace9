/*
 * Wraps the single TextView of the item_recycler_aya row in a typed field. It also provides static
 * ways to inflate that layout or wrap an existing row from it. Every overload reaches
 * ViewDataBinding with R.layout.item_recycler_aya, which selects the concrete subclass. The
 * subclass fills the field once, in its constructor.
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
 * Typed holder for item_recycler_aya, one selectable aya.
 */
public abstract class ItemRecyclerAyaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNameItemRecyclerAya;

  /**
   * The subclass passes the TextView it found and 0 observed fields.
   */
  protected ItemRecyclerAyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNameItemRecyclerAya) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNameItemRecyclerAya = tvNameItemRecyclerAya;
  }

  /**
   * Default binding component. For list rows attachToRoot is normally false, so root supplies only
   * layout parameters.
   */
  @NonNull
  public static ItemRecyclerAyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerAyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerAyaBinding>inflateInternal(inflater, R.layout.item_recycler_aya, root, attachToRoot, component);
  }

  /**
   * Gives an unparented row with default layout parameters.
   */
  @NonNull
  public static ItemRecyclerAyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerAyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerAyaBinding>inflateInternal(inflater, R.layout.item_recycler_aya, null, false, component);
  }

  /**
   * The view must be the root of an item_recycler_aya inflation.
   */
  public static ItemRecyclerAyaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerAyaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecyclerAyaBinding)bind(component, view, R.layout.item_recycler_aya);
  }
}
