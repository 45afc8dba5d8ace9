/*
 * Declares the typed view fields for the tab layout and the static entry points that produce them.
 * Every inflate overload ends in inflateInternal with R.layout.custom_tab, and the default
 * DataBindingComponent is used when no component is given. bind wraps a view that was already
 * inflated from that layout. In each case a concrete subclass such as CustomTabBindingImpl fills
 * the final fields through the protected constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for custom_tab, the icon, title and unread circle of one main tab.
 */
public abstract class CustomTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewTabCircle;

  /**
   * Each field is final and assigned only here, so a view reference stays fixed for the life of
   * the binding.
   */
  protected CustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabIcon,
      TextView tvTabTitle,
      View viewTabCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabIcon = ivTabIcon;
    this.tvTabTitle = tvTabTitle;
    this.viewTabCircle = viewTabCircle;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTabBinding>inflateInternal(inflater, R.layout.custom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no parent layout params and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTabBinding>inflateInternal(inflater, R.layout.custom_tab, null, false, component);
  }

  public static CustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.custom_tab so the binding created for this view belongs to the tab layout,
    // which is what makes the cast hold.
    return (CustomTabBinding)bind(component, view, R.layout.custom_tab);
  }
}
