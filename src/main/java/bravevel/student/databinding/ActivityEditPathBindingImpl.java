/*
 * Concrete binding for activity_edit_path. Its constructor walks the inflated tree once into a
 * 16-slot array and passes the views up to ActivityEditPathBinding. The layout has no expressions
 * of its own, so the work here is forwarding to the included layoutError binding: invalidation,
 * pending-binding checks, the lifecycle owner and execution all pass through to it. mDirtyFlags is
 * read and written only inside synchronized(this) and records what is stale. onChangeLayoutError
 * sets bits, invalidateAll resets them, and executeBindings clears them.
 */
package bravevel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bravevel.student.R;

public class ActivityEditPathBindingImpl extends ActivityEditPathBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the RelativeLayout mboundView1, holds one include tagged layout_error. Its
        // binding is stored in slot 2 and inflated from R.layout.layout_error. The 16 must match
        // the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {R.layout.layout_error});
        // Maps view ids to slots 3 through 15. Slot 0 is the root and slots 1 and 2 belong to the
        // include, so these indices must stay in step with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container_EditPathActivity, 3);
        sViewsWithIds.put(R.id.scrollview_EditPathActivity, 4);
        sViewsWithIds.put(R.id.rg_path_EditPathActivity, 5);
        sViewsWithIds.put(R.id.rb_correctRecitation_EditPathActivity, 6);
        sViewsWithIds.put(R.id.tv_correctRecitationDetails_EditPathActivity, 7);
        sViewsWithIds.put(R.id.rb_save_and_review_EditPathActivity, 8);
        sViewsWithIds.put(R.id.tv_save_and_reviewDetails_EditPathActivity, 9);
        sViewsWithIds.put(R.id.rb_education_young, 10);
        sViewsWithIds.put(R.id.exapnd_educationYoung_EditPathActivity, 11);
        sViewsWithIds.put(R.id.tv_educationYoungDetails_EditPathActivity, 12);
        sViewsWithIds.put(R.id.btn_teacherType_EditPathActivity, 13);
        sViewsWithIds.put(R.id.tv_teacherType_EditPathActivity, 14);
        sViewsWithIds.put(R.id.btn_choosePath_EditPathActivity, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityEditPathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes a slot by position; for example, bindings[15] becomes
     * btnChoosePathEditPathActivity and bindings[0] becomes the SwipeRefreshLayout root. The 1 is
     * the single observable local field, which layoutError fills as field 0.
     */
    private ActivityEditPathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        // Makes layoutError a child of this binding. It must come after super has stored the
        // field.
        setContainedBinding(this.layoutError);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshEditPathActivity.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this call replaces
        // that value with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is not the layoutError bit (0x1), but any nonzero value makes
                // hasPendingBindings report true until executeBindings clears it.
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
    /**
     * Only field id 0 sets bit 0x1 and returns true. Any other id leaves the flags unchanged and
     * returns false.
     */
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the child runs, so a change that arrives during
        // executeBindingsOn sets a fresh bit and is handled on the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
    flag mapping end*/
}
