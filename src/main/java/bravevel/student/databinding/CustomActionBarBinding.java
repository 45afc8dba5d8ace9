/*
 * Exposes the action bar layout's views as typed fields so a screen can set the title, show or
 * hide the extra text, and handle the back icon. Callers obtain it only through the static inflate
 * or bind methods. These pass R.layout.custom_action_bar to ViewDataBinding, which creates the
 * matching concrete binding and fills the fields through the protected constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for custom_action_bar, the bar at the top of activity_base: back icon, title and
 * one optional action text.
 */
public abstract class CustomActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackIconCustomActionBar;

  /**
   * This is the container of the bar's views, kept as a field so callers can change the whole bar,
   * for example its visibility or background.
   */
  @NonNull
  public final RelativeLayout layoutContainerActionBar;

  @NonNull
  public final TextView tvAnyTextCustomActionBar;

  @NonNull
  public final TextView tvTitleCustomActionBar;

  /**
   * Fields are assigned once and stay final. _localFieldCount is the number of observed slots that
   * the concrete class reserves.
   */
  protected CustomActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackIconCustomActionBar,
      RelativeLayout layoutContainerActionBar,
      TextView tvAnyTextCustomActionBar,
      TextView tvTitleCustomActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackIconCustomActionBar = ivBackIconCustomActionBar;
    this.layoutContainerActionBar = layoutContainerActionBar;
    this.tvAnyTextCustomActionBar = tvAnyTextCustomActionBar;
    this.tvTitleCustomActionBar = tvTitleCustomActionBar;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller adds getRoot()
   * where the bar belongs.
   */
  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_action_bar and binds it in one step. The component may be null and
    // is forwarded unchanged.
    return ViewDataBinding.<CustomActionBarBinding>inflateInternal(inflater, R.layout.custom_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomActionBarBinding>inflateInternal(inflater, R.layout.custom_action_bar, null, false, component);
  }

  /**
   * The view must come from custom_action_bar; the layout id below chooses the binding class,
   * which is what makes the cast valid.
   */
  public static CustomActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomActionBarBinding)bind(component, view, R.layout.custom_action_bar);
  }
}
