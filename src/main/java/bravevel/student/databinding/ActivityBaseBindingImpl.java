/*
 * Keeps the included action bar binding in step with the activity_base layout. The layout has no
 * variables of its own; its root is a LinearLayout with the include and a base_fragment container.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * the included binding. The include is also watched as local field 0, and a change it reports for
 * everything sets dirty bit 0x1. Bit 0x2 stands for a full invalidation.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bravevel.student.BR;
import bravevel.student.R;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root layout, 1 the included action bar and 2 the base_fragment
        // view found by id.
        sIncludes = new IncludedLayouts(3);
        // The include sits in the root (index 0) and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_action_bar"},
            new int[] {1},
            new int[] {R.layout.custom_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_fragment, 2);
    }
    // views

    public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array at the indexes set above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the slot in which the included binding is watched as field 0.
        super(bindingComponent, root, 1
            , (bravevel.student.databinding.CustomActionBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Makes the action bar binding a child of this one, so its changes are reported through
        // onFieldChange.
        setContainedBinding(this.actionBarBaseActivity);
        this.layoutContainerBaseActivity.setTag(null);
        setRootTag(root);
        // Flags start as all ones; this resets them to the full bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        actionBarBaseActivity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here, so callers waiting on bindings
        // also wait for the action bar.
        if (actionBarBaseActivity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding is tied to the same lifecycle owner as this one.
        actionBarBaseActivity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBarBaseActivity((bravevel.student.databinding.CustomActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBarBaseActivity(bravevel.student.databinding.CustomActionBarBinding ActionBarBaseActivity, int fieldId) {
        // Only a _all notification sets the bit; a change to a single field of the include returns
        // false here.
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
        // Flags are cleared under the lock first, so a change that arrives during this pass is
        // kept for the next one.
        executeBindingsOn(actionBarBaseActivity);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBarBaseActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
