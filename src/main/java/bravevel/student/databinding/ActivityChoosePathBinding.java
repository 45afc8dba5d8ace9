/*
 * Holds typed references to the views of R.layout.activity_choose_path, so callers reach them
 * directly instead of looking them up by id, and offers static factories that return an instance.
 * The inflate forms build a new view tree from the layout, and the bind forms attach to a tree
 * that already exists. Both routes end in ViewDataBinding, which creates the concrete subclass and
 * passes the views to the protected constructor in parameter order. The overloads that take no
 * component pass DataBindingUtil's default component on.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

public abstract class ActivityChoosePathBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnChooseMoshafChoosePathActivity;

  @NonNull
  public final RelativeLayout btnChooseNovelChoosePathActivity;

  @NonNull
  public final TextView btnChoosePathChoosePathActivity;

  @NonNull
  public final RelativeLayout btnTeacherTypeChoosePathActivity;

  @NonNull
  public final LinearLayout exapndEducationYoungChoosePathActivity;

  @NonNull
  public final RelativeLayout layoutContainerChoosePathActivity;

  /**
   * Not a view but the binding of an included layout; reach the included views through its own
   * fields.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final AppCompatRadioButton rbArabic;

  @NonNull
  public final AppCompatRadioButton rbCorrectRecitationChoosePathActivity;

  @NonNull
  public final AppCompatRadioButton rbEducationYoung;

  @NonNull
  public final AppCompatRadioButton rbEnglish;

  @NonNull
  public final RadioButton rbPlay;

  @NonNull
  public final AppCompatRadioButton rbSaveAndReviewChoosePathActivity;

  @NonNull
  public final RadioButton rbStop;

  @NonNull
  public final RadioGroup rgPathChoosePathActivity;

  @NonNull
  public final RadioGroup rgTeacherLanguageChoosePathActivity;

  @NonNull
  public final RadioGroup rgVideoSessionEducationOptionsActivity;

  @NonNull
  public final NestedScrollView scrollviewChoosePathActivity;

  /**
   * Receives bindings[0] in the subclass, so this is the root of the layout rather than a nested
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshChoosePathActivity;

  @NonNull
  public final TextView tvChooseMoshafChoosePathActivity;

  @NonNull
  public final TextView tvChooseNovelChoosePathActivity;

  @NonNull
  public final TextView tvCorrectRecitationDetailsChoosePathActivity;

  @NonNull
  public final TextView tvEducationYoungDetailsChoosePathActivity;

  @NonNull
  public final TextView tvSaveAndReviewDetailsChoosePathActivity;

  @NonNull
  public final TextView tvTeacherLanguageChoosePathActivity;

  @NonNull
  public final TextView tvTeacherTypeChoosePathActivity;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1
   * because it observes only layoutError. Arguments are stored exactly as given, so their order
   * must match the subclass's super call. Several neighbours share a type, such as the run of
   * TextView parameters at the end, so swapping two of them would still compile but would wire
   * each field to the wrong view.
   */
  protected ActivityChoosePathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnChooseMoshafChoosePathActivity,
      RelativeLayout btnChooseNovelChoosePathActivity, TextView btnChoosePathChoosePathActivity,
      RelativeLayout btnTeacherTypeChoosePathActivity,
      LinearLayout exapndEducationYoungChoosePathActivity,
      RelativeLayout layoutContainerChoosePathActivity, LayoutErrorBinding layoutError,
      AppCompatRadioButton rbArabic, AppCompatRadioButton rbCorrectRecitationChoosePathActivity,
      AppCompatRadioButton rbEducationYoung, AppCompatRadioButton rbEnglish, RadioButton rbPlay,
      AppCompatRadioButton rbSaveAndReviewChoosePathActivity, RadioButton rbStop,
      RadioGroup rgPathChoosePathActivity, RadioGroup rgTeacherLanguageChoosePathActivity,
      RadioGroup rgVideoSessionEducationOptionsActivity,
      NestedScrollView scrollviewChoosePathActivity,
      SwipeRefreshLayout swipeRefreshChoosePathActivity, TextView tvChooseMoshafChoosePathActivity,
      TextView tvChooseNovelChoosePathActivity,
      TextView tvCorrectRecitationDetailsChoosePathActivity,
      TextView tvEducationYoungDetailsChoosePathActivity,
      TextView tvSaveAndReviewDetailsChoosePathActivity,
      TextView tvTeacherLanguageChoosePathActivity, TextView tvTeacherTypeChoosePathActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseMoshafChoosePathActivity = btnChooseMoshafChoosePathActivity;
    this.btnChooseNovelChoosePathActivity = btnChooseNovelChoosePathActivity;
    this.btnChoosePathChoosePathActivity = btnChoosePathChoosePathActivity;
    this.btnTeacherTypeChoosePathActivity = btnTeacherTypeChoosePathActivity;
    this.exapndEducationYoungChoosePathActivity = exapndEducationYoungChoosePathActivity;
    this.layoutContainerChoosePathActivity = layoutContainerChoosePathActivity;
    this.layoutError = layoutError;
    this.rbArabic = rbArabic;
    this.rbCorrectRecitationChoosePathActivity = rbCorrectRecitationChoosePathActivity;
    this.rbEducationYoung = rbEducationYoung;
    this.rbEnglish = rbEnglish;
    this.rbPlay = rbPlay;
    this.rbSaveAndReviewChoosePathActivity = rbSaveAndReviewChoosePathActivity;
    this.rbStop = rbStop;
    this.rgPathChoosePathActivity = rgPathChoosePathActivity;
    this.rgTeacherLanguageChoosePathActivity = rgTeacherLanguageChoosePathActivity;
    this.rgVideoSessionEducationOptionsActivity = rgVideoSessionEducationOptionsActivity;
    this.scrollviewChoosePathActivity = scrollviewChoosePathActivity;
    this.swipeRefreshChoosePathActivity = swipeRefreshChoosePathActivity;
    this.tvChooseMoshafChoosePathActivity = tvChooseMoshafChoosePathActivity;
    this.tvChooseNovelChoosePathActivity = tvChooseNovelChoosePathActivity;
    this.tvCorrectRecitationDetailsChoosePathActivity = tvCorrectRecitationDetailsChoosePathActivity;
    this.tvEducationYoungDetailsChoosePathActivity = tvEducationYoungDetailsChoosePathActivity;
    this.tvSaveAndReviewDetailsChoosePathActivity = tvSaveAndReviewDetailsChoosePathActivity;
    this.tvTeacherLanguageChoosePathActivity = tvTeacherLanguageChoosePathActivity;
    this.tvTeacherTypeChoosePathActivity = tvTeacherTypeChoosePathActivity;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityChoosePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding made for
    // it, typed here by the explicit type argument.
    return ViewDataBinding.<ActivityChoosePathBinding>inflateInternal(inflater, R.layout.activity_choose_path, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result has no parent layout parameters until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityChoosePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the single-argument form; only the component
    // differs.
    return ViewDataBinding.<ActivityChoosePathBinding>inflateInternal(inflater, R.layout.activity_choose_path, null, false, component);
  }

  /**
   * For a view tree that is already inflated, for example one set as an activity's content,
   * instead of inflating a second copy.
   */
  public static ActivityChoosePathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosePathBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for view under this layout id; the cast holds
    // because the id is this layout's own.
    return (ActivityChoosePathBinding)bind(component, view, R.layout.activity_choose_path);
  }
}
