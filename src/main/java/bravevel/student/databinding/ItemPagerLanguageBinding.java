/*
 * Wraps the single TextView of the item_pager_language layout in a typed field. It also provides
 * static ways to inflate that layout or wrap a view already inflated from it. Every overload ends
 * in ViewDataBinding with R.layout.item_pager_language, which selects the concrete subclass. The
 * subclass sets the field once, in its constructor.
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
 * Typed holder for item_pager_language, one tip page of the language pager.
 */
public abstract class ItemPagerLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemPagerLanguage;

  /**
   * The subclass passes the TextView it found and 0 observed fields.
   */
  protected ItemPagerLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemPagerLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemPagerLanguage = tvItemPagerLanguage;
  }

  /**
   * Default binding component. With attachToRoot false, root gives only layout parameters, which
   * suits pages a pager attaches itself.
   */
  @NonNull
  public static ItemPagerLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPagerLanguageBinding>inflateInternal(inflater, R.layout.item_pager_language, root, attachToRoot, component);
  }

  /**
   * Returns an unattached page whose root the caller must place.
   */
  @NonNull
  public static ItemPagerLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPagerLanguageBinding>inflateInternal(inflater, R.layout.item_pager_language, null, false, component);
  }

  /**
   * Needs the root view of an item_pager_language inflation.
   */
  public static ItemPagerLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPagerLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPagerLanguageBinding)bind(component, view, R.layout.item_pager_language);
  }
}
