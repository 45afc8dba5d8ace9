/*
 * Holds the one time TextView of the item_recycler_schedule_in_day layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the layout id, and both bind overloads end
 * in ViewDataBinding.bind. The concrete binding made for the layout then fills the field through
 * the protected constructor.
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
 * Typed holder for item_recycler_schedule_in_day, one time range of a teacher schedule day.
 */
public abstract class ItemRecyclerScheduleInDayBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor and final, so a reused row keeps pointing at the
   * same TextView for its whole life.
   */
  @NonNull
  public final TextView tvTimeItemRecyclerScheduleInDay;

  protected ItemRecyclerScheduleInDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTimeItemRecyclerScheduleInDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTimeItemRecyclerScheduleInDay = tvTimeItemRecyclerScheduleInDay;
  }

  @NonNull
  public static ItemRecyclerScheduleInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerScheduleInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerScheduleInDayBinding>inflateInternal(inflater, R.layout.item_recycler_schedule_in_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerScheduleInDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root parameters are not resolved against a container and
    // the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerScheduleInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerScheduleInDayBinding>inflateInternal(inflater, R.layout.item_recycler_schedule_in_day, null, false, component);
  }

  public static ItemRecyclerScheduleInDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerScheduleInDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_recycler_schedule_in_day.
    return (ItemRecyclerScheduleInDayBinding)bind(component, view, R.layout.item_recycler_schedule_in_day);
  }
}
