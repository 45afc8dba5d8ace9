/*
 * Gives a binding type for R.layout.item_recycler_favourite_teacher, which exposes no view fields.
 * Its only use is to inflate that layout or wrap an existing view of it. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and fall through to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or bind with the layout id.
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
 * Typed holder for item_recycler_favourite_teacher. It has no views with ids.
 */
public abstract class ItemRecyclerFavouriteTeacherBinding extends ViewDataBinding {
  /**
   * Takes no views; the subclass keeps the root privately.
   */
  protected ItemRecyclerFavouriteTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The binding's root is what LayoutInflater returns; with attachToRoot false it is not added to
   * root.
   */
  @NonNull
  public static ItemRecyclerFavouriteTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerFavouriteTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerFavouriteTeacherBinding>inflateInternal(inflater, R.layout.item_recycler_favourite_teacher, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes are not turned into layout
   * parameters.
   */
  @NonNull
  public static ItemRecyclerFavouriteTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerFavouriteTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerFavouriteTeacherBinding>inflateInternal(inflater, R.layout.item_recycler_favourite_teacher, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout.
   */
  public static ItemRecyclerFavouriteTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerFavouriteTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecyclerFavouriteTeacherBinding)bind(component, view, R.layout.item_recycler_favourite_teacher);
  }
}
