/*
 * Holds typed references to the views of the activity_edit_path layout, and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_edit_path, and
 * every bind overload ends in the library's bind with the same layout id. The concrete subclass
 * then finds the views and passes them to the protected constructor. The fields are final and set
 * once there, so they point at the same views for the whole life of the binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

public abstract class ActivityEditPathBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChoosePathEditPathActivity;

  @NonNull
  public final RelativeLayout btnTeacherTypeEditPathActivity;

  @NonNull
  public final LinearLayout exapndEducationYoungEditPathActivity;

  @NonNull
  public final RelativeLayout layoutContainerEditPathActivity;

  /**
   * This is not a view. It holds the binding of the included error layout, and that layout's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RadioButton rbCorrectRecitationEditPathActivity;

  @NonNull
  public final RadioButton rbEducationYoung;

  @NonNull
  public final RadioButton rbSaveAndReviewEditPathActivity;

  @NonNull
  public final RadioGroup rgPathEditPathActivity;

  @NonNull
  public final NestedScrollView scrollviewEditPathActivity;

  /**
   * ActivityEditPathBindingImpl fills this from slot 0 of its mapped views, so it is the layout's
   * root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshEditPathActivity;

  @NonNull
  public final TextView tvCorrectRecitationDetailsEditPathActivity;

  @NonNull
  public final TextView tvEducationYoungDetailsEditPathActivity;

  @NonNull
  public final TextView tvSaveAndReviewDetailsEditPathActivity;

  @NonNull
  public final TextView tvTeacherTypeEditPathActivity;

  /**
   * Only stores the references it is given. _localFieldCount tells ViewDataBinding how many
   * observable slots to track, and ActivityEditPathBindingImpl passes 1, which is used by
   * layoutError.
   */
  protected ActivityEditPathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChoosePathEditPathActivity, RelativeLayout btnTeacherTypeEditPathActivity,
      LinearLayout exapndEducationYoungEditPathActivity,
      RelativeLayout layoutContainerEditPathActivity, LayoutErrorBinding layoutError,
      RadioButton rbCorrectRecitationEditPathActivity, RadioButton rbEducationYoung,
      RadioButton rbSaveAndReviewEditPathActivity, RadioGroup rgPathEditPathActivity,
      NestedScrollView scrollviewEditPathActivity,
      SwipeRefreshLayout swipeRefreshEditPathActivity,
      TextView tvCorrectRecitationDetailsEditPathActivity,
      TextView tvEducationYoungDetailsEditPathActivity,
      TextView tvSaveAndReviewDetailsEditPathActivity, TextView tvTeacherTypeEditPathActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoosePathEditPathActivity = btnChoosePathEditPathActivity;
    this.btnTeacherTypeEditPathActivity = btnTeacherTypeEditPathActivity;
    this.exapndEducationYoungEditPathActivity = exapndEducationYoungEditPathActivity;
    this.layoutContainerEditPathActivity = layoutContainerEditPathActivity;
    this.layoutError = layoutError;
    this.rbCorrectRecitationEditPathActivity = rbCorrectRecitationEditPathActivity;
    this.rbEducationYoung = rbEducationYoung;
    this.rbSaveAndReviewEditPathActivity = rbSaveAndReviewEditPathActivity;
    this.rgPathEditPathActivity = rgPathEditPathActivity;
    this.scrollviewEditPathActivity = scrollviewEditPathActivity;
    this.swipeRefreshEditPathActivity = swipeRefreshEditPathActivity;
    this.tvCorrectRecitationDetailsEditPathActivity = tvCorrectRecitationDetailsEditPathActivity;
    this.tvEducationYoungDetailsEditPathActivity = tvEducationYoungDetailsEditPathActivity;
    this.tvSaveAndReviewDetailsEditPathActivity = tvSaveAndReviewDetailsEditPathActivity;
    this.tvTeacherTypeEditPathActivity = tvTeacherTypeEditPathActivity;
  }

  /**
   * Uses the process-wide default DataBindingComponent. When attachToParent is false,
   * LayoutInflater uses parent only to build layout parameters for the root and does not add the
   * root to it.
   */
  @NonNull
  public static ActivityEditPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload reaches this one with the default component. Calling it directly
   * lets the caller choose which component serves the binding adapters while the layout is bound.
   */
  @Deprecated
  @NonNull
  public static ActivityEditPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPathBinding>inflateInternal(inflater, R.layout.activity_edit_path, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no layout parameters
   * until some container adds it.
   */
  @NonNull
  public static ActivityEditPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPathBinding>inflateInternal(inflater, R.layout.activity_edit_path, null, false, component);
  }

  /**
   * For a view inflated elsewhere from activity_edit_path. The library checks the view's layout
   * tag against R.layout.activity_edit_path before it builds the binding.
   */
  public static ActivityEditPathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the inherited bind returns the base ViewDataBinding type, even
   * though the layout id fixes the concrete class.
   */
  @Deprecated
  public static ActivityEditPathBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditPathBinding)bind(component, view, R.layout.activity_edit_path);
  }
}
