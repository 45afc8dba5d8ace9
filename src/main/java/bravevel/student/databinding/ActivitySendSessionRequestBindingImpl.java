/*
 * Builds the send-session-request binding together with a nested binding for the error include.
 * The slot array has eight entries: slot 0 is the root RelativeLayout, slot 1 is the included
 * layout, and slots 2 to 7 are the id-mapped views. The nested binding is observed as local field
 * 0, and two dirty bits track state: bit 0 is set when the nested binding reports a whole-binding
 * change, and bit 1 is set by invalidateAll. Invalidating, checking for pending work, setting a
 * lifecycle owner and executing bindings all forward to the nested binding as well.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bravevel.student.BR;
import bravevel.student.R;

public class ActivitySendSessionRequestBindingImpl extends ActivitySendSessionRequestBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        // Declares that root slot 0 contains one include tagged layout_error; its binding goes in
        // slot 1 and is built from R.layout.layout_error.
        sIncludes.setIncludes(0, 
            new String[] {"layout_error"},
            new int[] {1},
            new int[] {R.layout.layout_error});
        // The id-mapped views start at slot 2, because slot 1 is already taken by the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContainer_ActivitySendSessionRequest, 2);
        sViewsWithIds.put(R.id.layoutPager_ActivitySendSessionRequest, 3);
        sViewsWithIds.put(R.id.viewPager_ActivitySendSessionRequest, 4);
        sViewsWithIds.put(R.id.IndicatorActivitySendSessionRequest, 5);
        sViewsWithIds.put(R.id.tvHint, 6);
        sViewsWithIds.put(R.id.tvCansel, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySendSessionRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySendSessionRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested error binding, observed under id 0 once setContainedBinding
        // runs.
        super(bindingComponent, root, 1
            , (bravevel.student.widget.CirclePageIndicator) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (bravevel.student.widget.ExtendedViewPager) bindings[4]
            );
        setContainedBinding(this.layoutError);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bit 0 is dropped; the full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh reaches the included views.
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
        // Reports pending work when only the nested binding has some, even if this binding is
        // clean.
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
        // The same owner is handed to the nested binding, so both follow one lifecycle.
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
        // Only the whole-binding notification sets bit 0; a change to a single field of the nested
        // binding returns false and leaves this binding clean.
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
        // Flags are cleared under the lock first, then the nested binding's pending bindings run
        // outside it.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): null
    flag mapping end*/
}
