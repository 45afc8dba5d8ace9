/*
 * Concrete binding for fragment_my_reads, which nests the layout_error binding. The constructor
 * maps six slots, hands them to FragmentMyReadsBinding and registers the included binding as the
 * only observed field. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all reach through to that child, so both bindings rebind together. With no variables of its own,
 * a bind pass here only clears the flags and runs the child.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravevel.student.BR;
import bravevel.student.R;

public class FragmentMyReadsBindingImpl extends FragmentMyReadsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include sits inside the LinearLayout at slot 1, and its binding
        // takes slot 2, using layout_error as the included resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        // Slots 3, 4 and 5 come after the include. Slot 0 is the root SwipeRefreshLayout, which is
        // found without an id.
        sViewsWithIds.put(R.id.layoutTitlemyReadingsFragment, 3);
        sViewsWithIds.put(R.id.tv_addToMyReadings_MyReadingsFragment, 4);
        sViewsWithIds.put(R.id.rv_MyReadingsFragment, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMyReadsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must stay one more than the highest slot used, including the include slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyReadsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // rvMyReadingsFragment comes from slot 5 and tvAddToMyReadingsMyReadingsFragment from slot
        // 4. A localFieldCount of 1 reserves local field 0 for layoutError.
        super(bindingComponent, root, 1
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the child as local field 0 so its changes reach onFieldChange. It must come
        // after super, which assigns layoutError.
        setContainedBinding(this.layoutError);
        this.swipeRefreshMyReadingsFragment.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last because it calls layoutError.invalidateAll, which needs the field to be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone, replacing any pending flag 0, while the child is invalidated
                // directly on the next line.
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
        // A pending rebind in the child also counts as pending here.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; any other id returns false.
                return onChangeLayoutError((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // Only a whole-object change of the child sets flag 0x1. For example, flags of 0x0 become
        // 0x1, and the next bind pass clears them and runs the child. Any other field id is
        // ignored.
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
            mDirtyFlags = 0;
        }
        // Brings the child's pending bindings up to date within this same pass, after the flags
        // have been cleared.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): null
    flag mapping end*/
}
