/*
 * Gives typed access to the single WebView in R.layout.activity_contuct_us and provides static
 * factories that inflate that layout or bind an existing tree. Every path runs through
 * ViewDataBinding, using DataBindingUtil's default component unless a component is passed in.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public abstract class ActivityContuctUsBinding extends ViewDataBinding {
  @NonNull
  public final WebView webviewActivityContactUs;

  /**
   * Stores the WebView it receives; the subclass passes 0 observed fields.
   */
  protected ActivityContuctUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webviewActivityContactUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webviewActivityContactUs = webviewActivityContactUs;
  }

  @NonNull
  public static ActivityContuctUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContuctUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding, typed by the explicit type argument.
    return ViewDataBinding.<ActivityContuctUsBinding>inflateInternal(inflater, R.layout.activity_contuct_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContuctUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContuctUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityContuctUsBinding>inflateInternal(inflater, R.layout.activity_contuct_us, null, false, component);
  }

  public static ActivityContuctUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContuctUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (ActivityContuctUsBinding)bind(component, view, R.layout.activity_contuct_us);
  }
}
