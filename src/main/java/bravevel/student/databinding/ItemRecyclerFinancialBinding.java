/*
 * Provides the four text views of a financial entry (date, title, value and hours) as public final
 * fields. It also offers static ways to obtain the binding for R.layout.item_recycler_financial.
 * Default-component overloads read DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms. Those use ViewDataBinding.inflateInternal to inflate, or bind to attach to an
 * existing tree. The concrete subclass resolves the texts and hands them to the protected
 * constructor, which stores them once.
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
 * Typed holder for item_recycler_financial, one financial record: title, value, date and hours.
 */
public abstract class ItemRecyclerFinancialBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFinancialDate;

  @NonNull
  public final TextView tvFinancialTitle;

  @NonNull
  public final TextView tvFinancialValue;

  @NonNull
  public final TextView tvHoursValue;

  /**
   * Parameter order is date, title, value, hours, and the subclass supplies slots 3, 1, 2 and 4 in
   * that order. Since all four are TextViews, a swapped slot still compiles and runs but shows
   * data in the wrong view.
   */
  protected ItemRecyclerFinancialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFinancialDate,
      TextView tvFinancialTitle,
      TextView tvFinancialValue,
      TextView tvHoursValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFinancialDate = tvFinancialDate;
    this.tvFinancialTitle = tvFinancialTitle;
    this.tvFinancialValue = tvFinancialValue;
    this.tvHoursValue = tvHoursValue;
  }

  @NonNull
  public static ItemRecyclerFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this layout id; a null component is passed through as is.
    return ViewDataBinding.<ItemRecyclerFinancialBinding>inflateInternal(inflater, R.layout.item_recycler_financial, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the result is a detached root.
    return ViewDataBinding.<ItemRecyclerFinancialBinding>inflateInternal(inflater, R.layout.item_recycler_financial, null, false, component);
  }

  public static ItemRecyclerFinancialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerFinancialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecyclerFinancialBinding)bind(component, view, R.layout.item_recycler_financial);
  }
}
