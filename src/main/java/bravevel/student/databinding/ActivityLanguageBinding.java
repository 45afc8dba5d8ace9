/*
 * Declares the five language-screen views as public fields and provides static inflate and bind
 * factories for the activity_language layout. Each factory hands off to ViewDataBinding, which
 * inflates or wraps the view and returns the concrete subclass that data binding maps to the
 * layout's root tag. That subclass's constructor supplies the views. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.widget.CirclePageIndicator;
import bravevel.student.widget.ExtendedViewPager;
import bravevel.student.R;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicator IndicatorActivityLanguage;

  @NonNull
  public final RelativeLayout layoutPagerActivityLanguage;

  @NonNull
  public final RadioButton radiobtnArabicActivityLanguage;

  @NonNull
  public final RadioButton radiobtnEnglishActivityLanguage;

  @NonNull
  public final ExtendedViewPager viewPagerActivityLanguage;

  /**
   * Subclasses pass the views they mapped from the layout along with their count of observed
   * slots. The fields are final, so they never change after construction.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePageIndicator IndicatorActivityLanguage, RelativeLayout layoutPagerActivityLanguage,
      RadioButton radiobtnArabicActivityLanguage, RadioButton radiobtnEnglishActivityLanguage,
      ExtendedViewPager viewPagerActivityLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IndicatorActivityLanguage = IndicatorActivityLanguage;
    this.layoutPagerActivityLanguage = layoutPagerActivityLanguage;
    this.radiobtnArabicActivityLanguage = radiobtnArabicActivityLanguage;
    this.radiobtnEnglishActivityLanguage = radiobtnEnglishActivityLanguage;
    this.viewPagerActivityLanguage = viewPagerActivityLanguage;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root. With false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  /**
   * Wraps an already inflated activity_language view rather than inflating a new one.
   */
  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_language layout.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
