/*
 * Wires the session-row binding. The static id table gives each of nine views an index,
 * mapBindings fills a ten-slot array from the inflated tree, and the constructor casts the slots
 * and passes them to the parent. The layout has no variable or observable field, so the dirty flag
 * only records whether one empty executeBindings pass is pending.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public class ItemRecyclerSessionsBindingImpl extends ItemRecyclerSessionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_studentPic, 1);
        sViewsWithIds.put(R.id.tv_studentName, 2);
        sViewsWithIds.put(R.id.tv_sessionType, 3);
        sViewsWithIds.put(R.id.tv_studentRate, 4);
        sViewsWithIds.put(R.id.tv_sessionDate, 5);
        sViewsWithIds.put(R.id.tv_sessionDuration, 6);
        sViewsWithIds.put(R.id.iv_share_ItemRecyclerUserSessions, 7);
        // The two buttons get the highest indices, 8 and 9, yet they are the first two constructor
        // arguments.
        sViewsWithIds.put(R.id.btn_sessionPlay, 8);
        sViewsWithIds.put(R.id.btn_sessionSummary, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRecyclerSessionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 and indices 1 to 9 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerSessionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvSessionDate receives bindings[5], the index given to R.id.tv_sessionDate
        // in the table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind; until that rebind runs, hasPendingBindings reports true.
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
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
