/*
 * Concrete binding for item_recycler_my_reading that has no bound variables, so it only finds the
 * views and keeps the standard dirty-flag bookkeeping. The static sViewsWithIds table maps view
 * ids to slots in the array that mapBindings fills while walking the root. The private constructor
 * then casts those slots into the base-class fields. executeBindings writes nothing to any view
 * and only clears the pending flag, so hasPendingBindings turns false after the first pass and
 * stays false until invalidateAll runs again.
 */
package bravevel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public class ItemRecyclerMyReadingBindingImpl extends ItemRecyclerMyReadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout and the ten ids take slots 1 to 10. These
        // numbers must match the indices read in the private constructor and stay below the array
        // size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutNameActions_item_recycler_my_reading, 1);
        sViewsWithIds.put(R.id.layout_actions_item_recycler_my_reading, 2);
        sViewsWithIds.put(R.id.iv_done_item_recycler_my_reading, 3);
        sViewsWithIds.put(R.id.iv_share_item_recycler_my_reading, 4);
        sViewsWithIds.put(R.id.iv_delete_item_recycler_my_reading, 5);
        sViewsWithIds.put(R.id.iv_expandCollapse_item_recycler_my_reading, 6);
        sViewsWithIds.put(R.id.tv_surah_name_item_recycler_my_reading, 7);
        sViewsWithIds.put(R.id.tv_from_to_item_recycler_my_reading, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.rv_waghs_ItemRecyclerReading, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRecyclerMyReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerMyReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[5] (the delete icon) comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then attaches this
        // binding to the root so a later bind() on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single bit is enough to mean everything is stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always reports success without storing anything, whatever variableId is.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because no expression writes to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
