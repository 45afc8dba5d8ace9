/*
 * Connects the favourite-teachers layout to its fields, including two nested error-layout
 * bindings, and keeps those nested bindings in step with this one. The layout's own flag and the
 * change notices from both includes share mDirtyFlags. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach down into both includes. Nested work
 * therefore runs as part of this binding's pass.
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

public class FragmentFavouritesTeachersBindingImpl extends FragmentFavouritesTeachersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 8 slots as the bindings array. The view at slot 1 hosts a layout_error
        // include whose binding goes to slot 3, and the view at slot 2 hosts another whose binding
        // goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {3},
            new int[] {R.layout.layout_error});
        sIncludes.setIncludes(2, 
            new String[] {"layout_error"},
            new int[] {4},
            new int[] {R.layout.layout_error});
        // The three ids take the slots left after the root (0), the two hosts (1, 2) and the two
        // includes (3, 4).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContainer_FragmentFavouritesTeachers, 5);
        sViewsWithIds.put(R.id.tv_availableCounts_FragmentFavouritesTeachers, 6);
        sViewsWithIds.put(R.id.rc_FragmentFavouritesTeachers, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentFavouritesTeachersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFavouritesTeachersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local fields for observing the included bindings; the SwipeRefreshLayout
        // root comes from slot 0.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[3]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // Links each include to this binding so its rebind requests are routed through this
        // binding's pass.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutError1);
        // Clears the mapping tags on the root and on both host views now that the slots are
        // assigned.
        this.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the whole-layout flag; bits 0 and 1 stay clear because they record
                // change notices from the includes.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well, so a full refresh reaches their views too.
        layoutError.invalidateAll();
        layoutError1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if either include has pending work, even when this binding's own
        // flags are zero.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutError1.hasPendingBindings()) {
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
        // Each include keeps its own lifecycle owner, so it has to be passed down explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutError1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutError1 and field 1 is layoutError, the reverse of the member
        // order; they set bits 0x1 and 0x2 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError1((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError1(bravevel.student.databinding.LayoutErrorBinding LayoutError1, int fieldId) {
        // Only a whole-object change, BR._all, marks the binding dirty; any other field id returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes run, so a notice arriving
            // during their execution sets a fresh bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        // Runs layoutError first and then layoutError1; each executes only its own pending work.
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutError1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError1
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): null
    flag mapping end*/
}
