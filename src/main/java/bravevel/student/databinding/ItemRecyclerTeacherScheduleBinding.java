/*
 * Gives typed access to the views of the item_recycler_teacher_schedule layout: a divider view, a
 * nested RecyclerView and two TextViews. The static inflate overloads build a new view tree from
 * that layout and return its binding. bind wraps a view tree that already exists. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the form that
 * takes one, so every path ends in ViewDataBinding.inflateInternal or bind with the same layout
 * id. The concrete subclass looks up the view objects and hands them to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import bravevel.student.R;

public abstract class ItemRecyclerTeacherScheduleBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor. Each one points at a view inside
     * the tree passed as _root.
     */
    public final View lineItemRecyclerTeacherSchedule;
    public final RecyclerView recyclerviewItemRecyclerTeacherSchedule;
    public final TextView tvDayItemRecyclerTeacherSchedule;
    public final TextView tvNotAvailableItemRecyclerTeacherSchedule;

    /**
     * _localFieldCount is the number of observed fields the base class tracks. The concrete
     * subclass passes 0.
     */
    protected ItemRecyclerTeacherScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View lineItemRecyclerTeacherSchedule, RecyclerView recyclerviewItemRecyclerTeacherSchedule,
            TextView tvDayItemRecyclerTeacherSchedule, TextView tvNotAvailableItemRecyclerTeacherSchedule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineItemRecyclerTeacherSchedule = lineItemRecyclerTeacherSchedule;
        this.recyclerviewItemRecyclerTeacherSchedule = recyclerviewItemRecyclerTeacherSchedule;
        this.tvDayItemRecyclerTeacherSchedule = tvDayItemRecyclerTeacherSchedule;
        this.tvNotAvailableItemRecyclerTeacherSchedule = tvNotAvailableItemRecyclerTeacherSchedule;
    }

    @NonNull
    public static ItemRecyclerTeacherScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecyclerTeacherScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the inflated tree to root. When it is
        // false, root only supplies layout parameters for the item's top view, which suits
        // RecyclerView adapters.
        return ViewDataBinding.<ItemRecyclerTeacherScheduleBinding>inflateInternal(inflater, R.layout.item_recycler_teacher_schedule, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecyclerTeacherScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecyclerTeacherScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the layout_ attributes on the layout's top view are
        // not resolved against any parent.
        return ViewDataBinding.<ItemRecyclerTeacherScheduleBinding>inflateInternal(inflater, R.layout.item_recycler_teacher_schedule, null, false, component);
    }

    public static ItemRecyclerTeacherScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecyclerTeacherScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of an item_recycler_teacher_schedule tree. The
        // layout id tells the base bind which binding to build.
        return (ItemRecyclerTeacherScheduleBinding)bind(component, view, R.layout.item_recycler_teacher_schedule);
    }
}
