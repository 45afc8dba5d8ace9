/*
 * Gives typed access to the views of the item_recycler_my_reading layout: one final field per view
 * that carries an id, plus static factories that either inflate the layout or bind a view already
 * inflated from it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this same layout id, so the data binding library picks the concrete
 * binding class for the layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view fields are assigned once in the constructor and
 * never change, so a binding stays tied to the single view tree it was built from.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRecyclerMyReadingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDeleteItemRecyclerMyReading;
    @NonNull
    public final ImageView ivDoneItemRecyclerMyReading;
    @NonNull
    public final ImageView ivExpandCollapseItemRecyclerMyReading;
    @NonNull
    public final ImageView ivShareItemRecyclerMyReading;
    @NonNull
    public final LinearLayout layoutActionsItemRecyclerMyReading;
    @NonNull
    public final RelativeLayout layoutNameActionsItemRecyclerMyReading;
    @NonNull
    public final View line;
    /**
     * A RecyclerView nested inside each row, so every row can hold a list of its own.
     */
    @NonNull
    public final RecyclerView rvWaghsItemRecyclerReading;
    @NonNull
    public final TextView tvFromToItemRecyclerMyReading;
    @NonNull
    public final TextView tvSurahNameItemRecyclerMyReading;

    /**
     * Receives views already located in the inflated tree and only stores them. _localFieldCount
     * is the number of observable local fields handed to ViewDataBinding for change tracking.
     */
    protected ItemRecyclerMyReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivDeleteItemRecyclerMyReading, ImageView ivDoneItemRecyclerMyReading,
            ImageView ivExpandCollapseItemRecyclerMyReading, ImageView ivShareItemRecyclerMyReading,
            LinearLayout layoutActionsItemRecyclerMyReading,
            RelativeLayout layoutNameActionsItemRecyclerMyReading, View line,
            RecyclerView rvWaghsItemRecyclerReading, TextView tvFromToItemRecyclerMyReading,
            TextView tvSurahNameItemRecyclerMyReading) {
        // Must run first: ViewDataBinding records the root view and binding component before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeleteItemRecyclerMyReading = ivDeleteItemRecyclerMyReading;
        this.ivDoneItemRecyclerMyReading = ivDoneItemRecyclerMyReading;
        this.ivExpandCollapseItemRecyclerMyReading = ivExpandCollapseItemRecyclerMyReading;
        this.ivShareItemRecyclerMyReading = ivShareItemRecyclerMyReading;
        this.layoutActionsItemRecyclerMyReading = layoutActionsItemRecyclerMyReading;
        this.layoutNameActionsItemRecyclerMyReading = layoutNameActionsItemRecyclerMyReading;
        this.line = line;
        this.rvWaghsItemRecyclerReading = rvWaghsItemRecyclerReading;
        this.tvFromToItemRecyclerMyReading = tvFromToItemRecyclerMyReading;
        this.tvSurahNameItemRecyclerMyReading = tvSurahNameItemRecyclerMyReading;
    }

    @NonNull
    public static ItemRecyclerMyReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when no component
        // was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecyclerMyReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root. With false, root only supplies
        // layout params and the caller must add the view itself, as a RecyclerView adapter does.
        return ViewDataBinding.<ItemRecyclerMyReadingBinding>inflateInternal(inflater, bravevel.student.R.layout.item_recycler_my_reading, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecyclerMyReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecyclerMyReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the view is created detached and without parent layout
        // params.
        return ViewDataBinding.<ItemRecyclerMyReadingBinding>inflateInternal(inflater, bravevel.student.R.layout.item_recycler_my_reading, null, false, component);
    }

    public static ItemRecyclerMyReadingBinding bind(@NonNull View view) {
        // The view must be the root of an item_recycler_my_reading layout for the lookup to yield
        // this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecyclerMyReadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the library returns the binding class registered for this layout
        // id.
        return (ItemRecyclerMyReadingBinding)bind(component, view, bravevel.student.R.layout.item_recycler_my_reading);
    }
}
