/*
 * Gives typed access to the views of the item_recycler_wagh layout: two action ImageViews and the
 * LinearLayout that holds them, a nested RecyclerView and a name TextView. inflate builds the
 * views from R.layout.item_recycler_wagh. bind attaches to views that are already inflated. The
 * overloads without a component fill one in from DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated forms, which do the actual work. The subclass resolves each view and supplies
 * it through the protected constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravevel.student.R;

public abstract class ItemRecyclerWaghBinding extends ViewDataBinding {

    /**
     * Public final view references, assigned only by the constructor and never reassigned
     * afterwards.
     */
    public final ImageView ivDeleteItemRecyclerWagh;
    public final ImageView ivDoneItemRecyclerWagh;
    public final LinearLayout layoutActionsItemRecyclerWagh;
    public final RecyclerView rvWaghsItemRecyclerWaghs;
    public final TextView tvWaghNameItemRecyclerWagh;

    /**
     * The parameters arrive in field-name order, not layout order. The subclass has to index its
     * bindings array to match this order.
     */
    protected ItemRecyclerWaghBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivDeleteItemRecyclerWagh, ImageView ivDoneItemRecyclerWagh,
            LinearLayout layoutActionsItemRecyclerWagh, RecyclerView rvWaghsItemRecyclerWaghs,
            TextView tvWaghNameItemRecyclerWagh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeleteItemRecyclerWagh = ivDeleteItemRecyclerWagh;
        this.ivDoneItemRecyclerWagh = ivDoneItemRecyclerWagh;
        this.layoutActionsItemRecyclerWagh = layoutActionsItemRecyclerWagh;
        this.rvWaghsItemRecyclerWaghs = rvWaghsItemRecyclerWaghs;
        this.tvWaghNameItemRecyclerWagh = tvWaghNameItemRecyclerWagh;
    }

    @NonNull
    public static ItemRecyclerWaghBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecyclerWaghBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the new tree is sized with root's layout
        // parameters but left unattached, which is what a RecyclerView adapter needs.
        return ViewDataBinding.<ItemRecyclerWaghBinding>inflateInternal(inflater, R.layout.item_recycler_wagh, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecyclerWaghBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecyclerWaghBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and nothing is attached, so the caller places the returned root view
        // itself.
        return ViewDataBinding.<ItemRecyclerWaghBinding>inflateInternal(inflater, R.layout.item_recycler_wagh, null, false, component);
    }

    public static ItemRecyclerWaghBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecyclerWaghBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id matching the binding type that the base bind creates
        // for that view.
        return (ItemRecyclerWaghBinding)bind(component, view, R.layout.item_recycler_wagh);
    }
}
