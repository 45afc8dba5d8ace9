/*
 * Builds the binding for activity_user_financial by mapping the inflated view tree into the base
 * class's fields and keeping the included error layout in step. The static tables tell mapBindings
 * which slot of a ten-slot array each view lands in. The constructor casts those slots into
 * fields, then calls invalidateAll to schedule a first pass. There are no layout variables, so a
 * pass only clears the dirty bits and runs the nested layoutError binding.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bravevel.student.BR;
import bravevel.student.R;

public class ActivityUserFinancialBindingImpl extends ActivityUserFinancialBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root, 1 is the RelativeLayout holding the include, 2 is
        // the layout_error binding, and 3 to 9 are views with ids. setIncludes(1, ...) places the
        // include inside slot 1 and its binding in slot 2.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its slot. For example, btn_freezeAccount maps to slot 8, which
        // the constructor casts to TextView as btnFreezeAccountUserFinancialActivity.
        sViewsWithIds.put(R.id.layout_conatiner_UserFinancialActivity, 3);
        sViewsWithIds.put(R.id.tv_code_UserFinancialActivity, 4);
        sViewsWithIds.put(R.id.ivCopyCode, 5);
        sViewsWithIds.put(R.id.btn_shareCode_UserFinancialActivity, 6);
        sViewsWithIds.put(R.id.tv_freezeHint_UserFinancialActivity, 7);
        sViewsWithIds.put(R.id.btn_freezeAccount_UserFinancialActivity, 8);
        sViewsWithIds.put(R.id.rv_UserFinancialActivity, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityUserFinancialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUserFinancialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. Slot 0, the root,
        // therefore becomes swipeRefreshUserFinancialActivity in the seventh position.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Registers layoutError in local field 0, so its change notices reach onFieldChange.
        setContainedBinding(this.layoutError);
        this.swipeRefreshUserFinancialActivity.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initialisers run right after super, so mDirtyFlags is all ones at this point.
        // invalidateAll narrows it to 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // Only a whole-binding notice sets flag 0. A notice for any single field id returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the nested pass runs, so a change
            // arriving during the pass sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): null
    flag mapping end*/
}
