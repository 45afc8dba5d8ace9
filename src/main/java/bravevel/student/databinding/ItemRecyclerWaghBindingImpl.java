/*
 * Concrete binding for item_recycler_wagh that only exposes views and has no bound expressions.
 * Construction maps the tree in one pass into a six-slot array, passes the views to the parent in
 * its field order, tags the root, and marks the binding dirty. The dirty flag lifecycle runs
 * invalidateAll, then requestRebind, then executeBindings. Its only effect is to reset the flag
 * that hasPendingBindings reports.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravevel.student.R;

public class ItemRecyclerWaghBindingImpl extends ItemRecyclerWaghBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for mapBindings. The actions LinearLayout gets 1 and the RecyclerView gets
        // 5. The root is not listed because it always occupies slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_actions_item_recycler_wagh, 1);
        sViewsWithIds.put(R.id.iv_done_item_recycler_wagh, 2);
        sViewsWithIds.put(R.id.iv_delete_item_recycler_wagh, 3);
        sViewsWithIds.put(R.id.tv_wagh_name_item_recycler_wagh, 4);
        sViewsWithIds.put(R.id.rv_waghs_ItemRecyclerWaghs, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRecyclerWaghBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 covers slot 0 for the root and slots 1 to 5 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerWaghBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parent's parameter order. Delete comes from slot 3
        // and done from slot 2, following the table above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is reset to null before setRootTag stores the binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one pending rebind so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for any variableId and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the base class was given 0 observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag. No view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
