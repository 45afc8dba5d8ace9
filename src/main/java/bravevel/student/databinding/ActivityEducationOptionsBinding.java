/*
 * Gives typed access to the views of the activity_education_options layout and the factories that
 * produce the binding. inflate creates a new view tree from R.layout.activity_education_options.
 * bind attaches to a tree that already exists. In both cases the library builds the concrete
 * subclass, which locates the views and calls the protected constructor with them. After
 * construction the final fields do not change, so callers can keep any reference for as long as
 * they keep the binding.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

public abstract class ActivityEducationOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnChooseMoshafEducationOptionsActivity;

  @NonNull
  public final RelativeLayout btnChooseNovelEducationOptionsActivity;

  @NonNull
  public final TextView btnChoosePathEducationOptionsActivity;

  @NonNull
  public final RelativeLayout layoutContainerEducationOptionsActivity;

  /**
   * Holds the binding object of the included error layout rather than a view.
   * ActivityEducationOptionsBindingImpl takes it from slot 2 and registers it as a child.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RadioButton rbArabic;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbPlay;

  @NonNull
  public final RadioButton rbStop;

  @NonNull
  public final RadioGroup rgTeacherLanguageEducationOptionsActivity;

  @NonNull
  public final RadioGroup rgVideoSessionEducationOptionsActivity;

  @NonNull
  public final NestedScrollView scrollviewEducationOptionsActivity;

  /**
   * The subclass supplies bindings[0] here, making this the layout's root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshEducationOptionsActivity;

  @NonNull
  public final TextView tvChooseMoshafEducationOptionsActivity;

  @NonNull
  public final TextView tvChooseNovelEducationOptionsActivity;

  /**
   * Assigns fields only. The order of the parameters is fixed by the subclass's super call, so
   * adding or removing a view means changing both places in step. _localFieldCount is 1 there.
   */
  protected ActivityEducationOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnChooseMoshafEducationOptionsActivity,
      RelativeLayout btnChooseNovelEducationOptionsActivity,
      TextView btnChoosePathEducationOptionsActivity,
      RelativeLayout layoutContainerEducationOptionsActivity, LayoutErrorBinding layoutError,
      RadioButton rbArabic, RadioButton rbEnglish, RadioButton rbPlay, RadioButton rbStop,
      RadioGroup rgTeacherLanguageEducationOptionsActivity,
      RadioGroup rgVideoSessionEducationOptionsActivity,
      NestedScrollView scrollviewEducationOptionsActivity,
      SwipeRefreshLayout swipeRefreshEducationOptionsActivity,
      TextView tvChooseMoshafEducationOptionsActivity,
      TextView tvChooseNovelEducationOptionsActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseMoshafEducationOptionsActivity = btnChooseMoshafEducationOptionsActivity;
    this.btnChooseNovelEducationOptionsActivity = btnChooseNovelEducationOptionsActivity;
    this.btnChoosePathEducationOptionsActivity = btnChoosePathEducationOptionsActivity;
    this.layoutContainerEducationOptionsActivity = layoutContainerEducationOptionsActivity;
    this.layoutError = layoutError;
    this.rbArabic = rbArabic;
    this.rbEnglish = rbEnglish;
    this.rbPlay = rbPlay;
    this.rbStop = rbStop;
    this.rgTeacherLanguageEducationOptionsActivity = rgTeacherLanguageEducationOptionsActivity;
    this.rgVideoSessionEducationOptionsActivity = rgVideoSessionEducationOptionsActivity;
    this.scrollviewEducationOptionsActivity = scrollviewEducationOptionsActivity;
    this.swipeRefreshEducationOptionsActivity = swipeRefreshEducationOptionsActivity;
    this.tvChooseMoshafEducationOptionsActivity = tvChooseMoshafEducationOptionsActivity;
    this.tvChooseNovelEducationOptionsActivity = tvChooseNovelEducationOptionsActivity;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() on to the four-argument overload. Following
   * LayoutInflater rules, a false attachToParent uses parent only for layout parameters, while
   * true also adds the root to parent.
   */
  @NonNull
  public static ActivityEducationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one place where a parent-aware inflation names R.layout.activity_education_options. The
   * component argument chooses which DataBindingComponent serves the binding adapters.
   */
  @Deprecated
  @NonNull
  public static ActivityEducationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityEducationOptionsBinding>inflateInternal(inflater, R.layout.activity_education_options, parent, attachToParent, component);
  }

  /**
   * For callers without a container. The new root is detached and has no layout parameters until
   * it is added somewhere.
   */
  @NonNull
  public static ActivityEducationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parentless path with an explicit component. It passes null and false to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityEducationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEducationOptionsBinding>inflateInternal(inflater, R.layout.activity_education_options, null, false, component);
  }

  /**
   * Attaches to a view that was inflated from activity_education_options by other means, using the
   * default component.
   */
  public static ActivityEducationOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library matches the view's layout tag against R.layout.activity_education_options, and the
   * result is cast down from ViewDataBinding.
   */
  @Deprecated
  public static ActivityEducationOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEducationOptionsBinding)bind(component, view, R.layout.activity_education_options);
  }
}
