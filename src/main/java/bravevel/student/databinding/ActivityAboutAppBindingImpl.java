/*
 * Concrete binding for the about-app layout with no variables to bind; its only work is keeping
 * the included error layout's binding in step. The constructor lets mapBindings fill a five-slot
 * array. Slot 0 is the swipe-refresh root, slot 1 a RelativeLayout, slot 2 the included error
 * binding, and slots 3 and 4 the views found by id. Two dirty bits track state: 0x1 when the
 * included binding reports a change, 0x2 when everything is invalidated. executeBindings clears
 * them and forwards execution to the included binding.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bravevel.student.BR;
import bravevel.student.R;

public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) places the layout_error include inside the view at slot 1 and stores
        // its binding in slot 2.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {R.layout.layout_error});
        // Views that carry an id but no binding expressions get their slots from this map, here 3
        // for the scroll view and 4 for the text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview_AboutAppActivity, 3);
        sViewsWithIds.put(R.id.text_AboutAppActivity, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityAboutAppBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAboutAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the included error binding is watched as local field 0,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the include as a child of this binding so it runs as part of this binding's
        // passes.
        setContainedBinding(this.layoutError);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clearing the tags removes the markers the inflated layout used to locate bound views.
        this.mboundView1.setTag(null);
        this.swipeRefreshAboutAppActivity.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs once the views are mapped.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any partial flags with the invalidate-all bit 0x2; the all-ones
                // initial value lasts only until the constructor calls this.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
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
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value.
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
        // Only a whole-object change (BR._all) from the include sets bit 0x1; any other field id
        // is reported as unhandled.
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
            // Flags are cleared under the lock before any work runs, so a change arriving during
            // execution sets fresh bits for the next pass.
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
