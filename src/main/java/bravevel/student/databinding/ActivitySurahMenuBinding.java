/*
 * Declares the typed handle to the surah menu layout. It holds an included error layout's binding,
 * a RecyclerView and the SwipeRefreshLayout that serves as the root, all assigned once in the
 * constructor. The static inflate and bind methods pass activity_surah_menu to ViewDataBinding.
 * Overloads without a component use the default component from DataBindingUtil. The concrete
 * subclass supplies the views and the included binding when it is constructed.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

public abstract class ActivitySurahMenuBinding extends ViewDataBinding {
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RecyclerView rvSurahMenuActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSurahMenuActivity;

  /**
   * The three fields are final and are set only here. _localFieldCount goes to ViewDataBinding as
   * the number of observable fields the subclass tracks.
   */
  protected ActivitySurahMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutErrorBinding layoutError, RecyclerView rvSurahMenuActivity,
      SwipeRefreshLayout swipeRefreshSurahMenuActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.rvSurahMenuActivity = rvSurahMenuActivity;
    this.swipeRefreshSurahMenuActivity = swipeRefreshSurahMenuActivity;
  }

  @NonNull
  public static ActivitySurahMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, possibly null, for the inflate call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurahMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_surah_menu into the given parent. attachToRoot controls whether the view
    // is added to that parent or only takes layout params from it.
    return ViewDataBinding.<ActivitySurahMenuBinding>inflateInternal(inflater, R.layout.activity_surah_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurahMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurahMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back detached.
    return ViewDataBinding.<ActivitySurahMenuBinding>inflateInternal(inflater, R.layout.activity_surah_menu, null, false, component);
  }

  public static ActivitySurahMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurahMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the lookup result, assuming the view's layout is activity_surah_menu.
    return (ActivitySurahMenuBinding)bind(component, view, R.layout.activity_surah_menu);
  }
}
