/*
 * Concrete binding for activity_education_options. It maps the inflated views into a 16-slot array
 * once, passes them up to ActivityEducationOptionsBinding, and from then on only keeps the
 * included layoutError binding in sync. mDirtyFlags, always accessed under synchronized(this),
 * tracks staleness. A change in the child sets bit 0x1 through onChangeLayoutError, invalidateAll
 * resets the flags to 0x2, and executeBindings zeroes them and runs the child's bindings.
 */
package bravevel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bravevel.student.R;

public class ActivityEducationOptionsBindingImpl extends ActivityEducationOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 is the slot count. The include tagged layout_error sits inside slot 1, and its
        // binding, built from R.layout.layout_error, occupies slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {R.layout.layout_error});
        // Slots 3 to 15 are found by view id. For example,
        // rg_VideoSession_EducationOptionsActivity goes to 12, and the constructor casts
        // bindings[12] to the RadioGroup rgVideoSessionEducationOptionsActivity.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container_EducationOptionsActivity, 3);
        sViewsWithIds.put(R.id.scrollview_EducationOptionsActivity, 4);
        sViewsWithIds.put(R.id.btn_chooseNovel_EducationOptionsActivity, 5);
        sViewsWithIds.put(R.id.tv_chooseNovel_EducationOptionsActivity, 6);
        sViewsWithIds.put(R.id.btn_chooseMoshaf_EducationOptionsActivity, 7);
        sViewsWithIds.put(R.id.tv_chooseMoshaf_EducationOptionsActivity, 8);
        sViewsWithIds.put(R.id.rg_teacherLanguage_EducationOptionsActivity, 9);
        sViewsWithIds.put(R.id.rb_arabic, 10);
        sViewsWithIds.put(R.id.rb_english, 11);
        sViewsWithIds.put(R.id.rg_VideoSession_EducationOptionsActivity, 12);
        sViewsWithIds.put(R.id.rb_play, 13);
        sViewsWithIds.put(R.id.rb_stop, 14);
        sViewsWithIds.put(R.id.btn_choosePath_EducationOptionsActivity, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityEducationOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEducationOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order. For example,
        // btnChooseMoshafEducationOptionsActivity comes first but reads bindings[7], and the root
        // comes from bindings[0].
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[2]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Links layoutError to this binding as its child. This has to wait until super has
        // assigned the field.
        setContainedBinding(this.layoutError);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tags that mapBindings used to find these views, now that direct references
        // are held.
        this.mboundView1.setTag(null);
        this.swipeRefreshEducationOptionsActivity.setTag(null);
        // Stores this binding in the root's tag, so looking the root up again returns the same
        // instance.
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x2 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so both bindings run on the next pass.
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
        // Own flags are checked first, under the lock; after that, pending work in the included
        // layout also counts.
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
        // Passes the same owner to the child so both bindings observe under one lifecycle.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot, and it belongs to layoutError. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // Only field id 0 marks bit 0x1 and asks for a rebind. Other field ids are ignored.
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
        synchronized(this) {
            // Zeroing before running the child means a change that arrives mid-run sets a new bit
            // instead of being wiped.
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
