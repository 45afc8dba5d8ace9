/*
 * Builds the binding for activity_choose_path by walking the inflated tree once at construction.
 * The views are collected into a 27-slot array, cast into the base class's fields, and the
 * included layout_error binding is kept as a child. Rebinding is tracked with a two-bit dirty
 * mask: bit 0 records a change reported by layoutError, and bit 1 records a full invalidation.
 * invalidateAll sets the mask and schedules a pass, executeBindings clears it and forwards to the
 * child, and hasPendingBindings checks both this mask and the child. No variables are stored, so
 * the only rebinding work is the child's.
 */
package bravevel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bravevel.student.BR;

public class ActivityChoosePathBindingImpl extends ActivityChoosePathBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the container view, holds an include of layout_error whose binding mapBindings
        // places in slot 2 using R.layout.layout_error.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {bravevel.student.R.layout.layout_error});
        // Gives views that carry only an id their slots, 3 through 26; slot 0 is the root, and
        // slots 1 and 2 come from the include entry above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(bravevel.student.R.id.layout_container_ChoosePathActivity, 3);
        sViewsWithIds.put(bravevel.student.R.id.scrollview_ChoosePathActivity, 4);
        sViewsWithIds.put(bravevel.student.R.id.rg_path_ChoosePathActivity, 5);
        sViewsWithIds.put(bravevel.student.R.id.rb_correctRecitation_ChoosePathActivity, 6);
        sViewsWithIds.put(bravevel.student.R.id.tv_correctRecitationDetails_ChoosePathActivity, 7);
        sViewsWithIds.put(bravevel.student.R.id.rb_save_and_review_ChoosePathActivity, 8);
        sViewsWithIds.put(bravevel.student.R.id.tv_save_and_reviewDetails_ChoosePathActivity, 9);
        sViewsWithIds.put(bravevel.student.R.id.rb_education_young, 10);
        sViewsWithIds.put(bravevel.student.R.id.exapnd_educationYoung_ChoosePathActivity, 11);
        sViewsWithIds.put(bravevel.student.R.id.tv_educationYoungDetails_ChoosePathActivity, 12);
        sViewsWithIds.put(bravevel.student.R.id.btn_teacherType_ChoosePathActivity, 13);
        sViewsWithIds.put(bravevel.student.R.id.tv_teacherType_ChoosePathActivity, 14);
        sViewsWithIds.put(bravevel.student.R.id.btn_chooseNovel_ChoosePathActivity, 15);
        sViewsWithIds.put(bravevel.student.R.id.tv_chooseNovel_ChoosePathActivity, 16);
        sViewsWithIds.put(bravevel.student.R.id.btn_chooseMoshaf_ChoosePathActivity, 17);
        sViewsWithIds.put(bravevel.student.R.id.tv_chooseMoshaf_ChoosePathActivity, 18);
        sViewsWithIds.put(bravevel.student.R.id.tv_teacherLanguage_ChoosePathActivity, 19);
        sViewsWithIds.put(bravevel.student.R.id.rg_teacherLanguage_ChoosePathActivity, 20);
        sViewsWithIds.put(bravevel.student.R.id.rb_arabic, 21);
        sViewsWithIds.put(bravevel.student.R.id.rb_english, 22);
        sViewsWithIds.put(bravevel.student.R.id.rg_VideoSession_EducationOptionsActivity, 23);
        sViewsWithIds.put(bravevel.student.R.id.rb_play, 24);
        sViewsWithIds.put(bravevel.student.R.id.rb_stop, 25);
        sViewsWithIds.put(bravevel.student.R.id.btn_choosePath_ChoosePathActivity, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityChoosePathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[27], indices 0 to 26. For example, R.id.rb_arabic is put at
        // 21, so bindings[21] becomes rbArabic in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityChoosePathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: layoutError, which has local id 0 in
        // onFieldChange. Each cast depends on its slot matching the view's real type; a mismatch
        // throws ClassCastException here, at construction.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.RadioGroup) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            );
        // Registers layoutError as a contained child, so its pending work runs through this
        // binding's passes.
        setContainedBinding(this.layoutError);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the binding tags that mapBindings used to find these two views, so they do not
        // keep marker tags.
        this.mboundView1.setTag(null);
        this.swipeRefreshChoosePathActivity.setTag(null);
        // Tags the root with this binding, so a later DataBindingUtil lookup on the root returns
        // this instance.
        setRootTag(root);
        // Sets the dirty mask so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bit 0, because a full pass covers the child
                // change anyway.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well; otherwise it could have nothing pending, and the
        // executeBindingsOn call below would have nothing to run.
        layoutError.invalidateAll();
        // Schedules a pass for later instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's mask is read under the lock; the child is then asked separately.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so observation in the included layout follows this
        // binding's lifecycle.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is layoutError, the only observed field; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        switch (fieldId) {
            // Only BR._all, which means the whole child changed, sets bit 0; other field ids fall
            // through to false.
            case BR._all: {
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
            // The mask is cleared before the work, so a change that arrives during the pass sets
            // it again and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): null
    flag mapping end*/
}
