/*
 * Builds the splash binding from a RelativeLayout root that contains a mapped container view and
 * two included layouts. Each included layout gets its own child binding. mapBindings fills four
 * slots: the root, the two child bindings and the container. The constructor links the children
 * and triggers a first rebind. The parent's flag word tracks its own state and any change reported
 * by a child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * this binding and then on both children, so both trees stay in step.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bravevel.student.BR;
import bravevel.student.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total. The includes sit under view 0, the root, at slots 1 and 2, each
        // with its layout resource. The container id below takes slot 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error", "layout_update"},
            new int[] {1, 2},
            new int[] {R.layout.layout_error, R.layout.layout_update});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_containar_SplashActivity, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sets up two observable local fields; the cases in onFieldChange show field 0 is
        // the error binding and field 1 is the update binding. The arguments are ordered as the
        // superclass constructor expects.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[1]
            , (bravevel.student.databinding.LayoutUpdateBinding) bindings[2]
            );
        // Links each child to this binding so that child rebind requests go through this binding.
        // This must run before invalidateAll calls into the children.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutUpdate);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is this binding's own bit. The children get their own invalidateAll, so all
                // three are dirty before the rebind is requested.
                mDirtyFlags = 0x4L;
        }
        layoutError.invalidateAll();
        layoutUpdate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending when its own flags or either child's flags are set.
            // For example, a dirty update child with clean parent flags still returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutUpdate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns true and the value is discarded, because this layout declares no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutUpdate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 fall through and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutUpdate((bravevel.student.databinding.LayoutUpdateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true. Any other field id
        // leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutUpdate(bravevel.student.databinding.LayoutUpdateBinding LayoutUpdate, int fieldId) {
        // Same rule as the error binding, but sets bit 0x2L.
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
        // The flags are cleared first, under the lock. The children are then run outside the lock,
        // and each child executes only if it has pending bindings of its own.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutUpdate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): layoutUpdate
        flag 2 (0x4L): null
    flag mapping end*/
}
