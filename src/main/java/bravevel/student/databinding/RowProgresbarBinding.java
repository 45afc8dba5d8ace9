/*
 * Wraps row_progresbar in a binding with no view fields, so callers work with its root through
 * getRoot. The inflate overloads create the tree from R.layout.row_progresbar, and the bind
 * overloads wrap one that already exists. Both go through ViewDataBinding, which builds and
 * returns the binding for that layout.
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
 * Typed holder for row_progresbar, the loading row shown at the end of a paged list. It has no
 * views with ids.
 */
public abstract class RowProgresbarBinding extends ViewDataBinding {
  /**
   * Passes everything to ViewDataBinding; nothing is stored here.
   */
  protected RowProgresbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowProgresbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProgresbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is attached to only when it is non-null and attachToRoot is true. Otherwise it at most
    // supplies layout params.
    return ViewDataBinding.<RowProgresbarBinding>inflateInternal(inflater, R.layout.row_progresbar, root, attachToRoot, component);
  }

  @NonNull
  public static RowProgresbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProgresbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is detached and has no parent layout params.
    return ViewDataBinding.<RowProgresbarBinding>inflateInternal(inflater, R.layout.row_progresbar, null, false, component);
  }

  public static RowProgresbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProgresbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowProgresbarBinding)bind(component, view, R.layout.row_progresbar);
  }
}
