/*
 * Gives typed access to the views of fragment_plan. These are two LinearLayout sections,
 * layoutStepOne and layoutSteptwo, plus a name EditText, a RadioGroup with two RadioButtons, a
 * tappable amount row with its text, labels, and next, back and add controls. Instances come only
 * from the static inflate and bind methods. Those pass R.layout.fragment_plan to ViewDataBinding,
 * which builds FragmentPlanBindingImpl and fills these fields through the protected constructor.
 * The layout declares no variables, so showing one section or the other, reading the radio choice
 * and reading the name are all left to the caller.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

/**
 * Typed holder for fragment_plan: step one (plan name and type) and step two (parts or suras,
 * amount).
 */
public abstract class FragmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddPlanFragment;

  /**
   * Typed as a LinearLayout rather than a TextView, so the row is a container and its text lives
   * in tvAmountText.
   */
  @NonNull
  public final LinearLayout btnAmount;

  @NonNull
  public final TextView btnBackPlanFragment;

  @NonNull
  public final TextView btnNext;

  /**
   * The only editable field. The binding never writes its text, so any value in it was typed by
   * the user or set by the caller.
   */
  @NonNull
  public final EditText etPlaneName;

  @NonNull
  public final LinearLayout layoutRcyclerStep2;

  @NonNull
  public final LinearLayout layoutStepOne;

  @NonNull
  public final LinearLayout layoutSteptwo;

  @NonNull
  public final RadioButton rbFence;

  @NonNull
  public final RadioButton rbParts;

  /**
   * The binding does not read the checked state; callers query the group or the two RadioButton
   * fields themselves.
   */
  @NonNull
  public final RadioGroup rgPlanType;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvHintDeterminePartsOrSuraStep2;

  @NonNull
  public final TextView tvStep1LearningPath;

  @NonNull
  public final TextView tvStep2LearningPath;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass its views in this order. Several parameters share a type, for example
   * three LinearLayouts after etPlaneName, so a swap would compile yet bind the wrong section.
   */
  protected FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddPlanFragment,
      LinearLayout btnAmount,
      TextView btnBackPlanFragment,
      TextView btnNext,
      EditText etPlaneName,
      LinearLayout layoutRcyclerStep2,
      LinearLayout layoutStepOne,
      LinearLayout layoutSteptwo,
      RadioButton rbFence,
      RadioButton rbParts,
      RadioGroup rgPlanType,
      TextView tvAmountText,
      TextView tvHintDeterminePartsOrSuraStep2,
      TextView tvStep1LearningPath,
      TextView tvStep2LearningPath,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPlanFragment = btnAddPlanFragment;
    this.btnAmount = btnAmount;
    this.btnBackPlanFragment = btnBackPlanFragment;
    this.btnNext = btnNext;
    this.etPlaneName = etPlaneName;
    this.layoutRcyclerStep2 = layoutRcyclerStep2;
    this.layoutStepOne = layoutStepOne;
    this.layoutSteptwo = layoutSteptwo;
    this.rbFence = rbFence;
    this.rbParts = rbParts;
    this.rgPlanType = rgPlanType;
    this.tvAmountText = tvAmountText;
    this.tvHintDeterminePartsOrSuraStep2 = tvHintDeterminePartsOrSuraStep2;
    this.tvStep1LearningPath = tvStep1LearningPath;
    this.tvStep2LearningPath = tvStep2LearningPath;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot false, the
    // parent only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_plan and binds it in one step, returning the concrete subclass.
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, null, false, component);
  }

  public static FragmentPlanBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_plan instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_plan, since the layout id
    // selects the binding class.
    return (FragmentPlanBinding)bind(component, view, R.layout.fragment_plan);
  }
}
