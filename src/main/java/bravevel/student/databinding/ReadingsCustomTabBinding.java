/*
 * Wraps the readings_custom_tab layout in a binding with no view fields, so it only gives access
 * to the root through getRoot. Inflate overloads create the tree from
 * R.layout.readings_custom_tab, with or without a parent, and bind overloads wrap an existing
 * tree. All of them go through ViewDataBinding, which supplies the concrete subclass.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for readings_custom_tab. It has no views with ids.
 */
public abstract class ReadingsCustomTabBinding extends ViewDataBinding {
  /**
   * Only passes through to ViewDataBinding, since there are no views to store.
   */
  protected ReadingsCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReadingsCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadingsCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new root goes into root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ReadingsCustomTabBinding>inflateInternal(inflater, R.layout.readings_custom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ReadingsCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadingsCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, so no layout params come from one.
    return ViewDataBinding.<ReadingsCustomTabBinding>inflateInternal(inflater, R.layout.readings_custom_tab, null, false, component);
  }

  public static ReadingsCustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadingsCustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReadingsCustomTabBinding)bind(component, view, R.layout.readings_custom_tab);
  }
}
