/*
 * Gives typed access to the two views of item_recycler_quraan_parts, a name TextView and a nested
 * RecyclerView. Static inflate and bind factories all resolve through ViewDataBinding with this
 * layout id, and the overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRecyclerQuraanPartsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcItemRecyclerQuraanParts;
    @NonNull
    public final TextView tvNameItemRecyclerQuraanParts;

    /**
     * Only stores the views found in the inflated tree. No variables exist to initialise.
     */
    protected ItemRecyclerQuraanPartsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rcItemRecyclerQuraanParts,
            TextView tvNameItemRecyclerQuraanParts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcItemRecyclerQuraanParts = rcItemRecyclerQuraanParts;
        this.tvNameItemRecyclerQuraanParts = tvNameItemRecyclerQuraanParts;
    }

    @NonNull
    public static ItemRecyclerQuraanPartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false lets root supply only layout params, as RecyclerView item creation
        // needs.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecyclerQuraanPartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerQuraanPartsBinding>inflateInternal(inflater, bravevel.student.R.layout.item_recycler_quraan_parts, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecyclerQuraanPartsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecyclerQuraanPartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent layout params.
        return ViewDataBinding.<ItemRecyclerQuraanPartsBinding>inflateInternal(inflater, bravevel.student.R.layout.item_recycler_quraan_parts, null, false, component);
    }

    public static ItemRecyclerQuraanPartsBinding bind(@NonNull View view) {
        // The view must be the root of an item_recycler_quraan_parts layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecyclerQuraanPartsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerQuraanPartsBinding)bind(component, view, bravevel.student.R.layout.item_recycler_quraan_parts);
    }
}
