/*
 * Gives typed access to activity_favourites_teachers through the usual static inflate and bind
 * entry points. The layout exposes no views and declares no variables, so the binding adds nothing
 * to ViewDataBinding beyond its type. Each entry point ends in inflateInternal or bind with this
 * layout's id. The overloads without a component use DataBindingUtil's default component.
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

public abstract class ActivityFavouritesTeachersBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; it is supplied by the generated subclass.
   */
  protected ActivityFavouritesTeachersBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the view is added to root; with false root only supplies layout params.
   */
  @NonNull
  public static ActivityFavouritesTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavouritesTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavouritesTeachersBinding>inflateInternal(inflater, R.layout.activity_favourites_teachers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavouritesTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root view is not attached and gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavouritesTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFavouritesTeachersBinding>inflateInternal(inflater, R.layout.activity_favourites_teachers, null, false, component);
  }

  public static ActivityFavouritesTeachersBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_favourites_teachers.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavouritesTeachersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id maps to a subclass of this type.
    return (ActivityFavouritesTeachersBinding)bind(component, view, R.layout.activity_favourites_teachers);
  }
}
