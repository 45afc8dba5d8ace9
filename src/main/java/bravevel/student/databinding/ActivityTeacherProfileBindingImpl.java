/*
 * Concrete binding for activity_teacher_profile. A static table gives each view of interest an
 * index, the constructor has the base class walk the root view into an array by that table, and
 * the cast entries are handed to the abstract parent. With no variables or expressions of its own,
 * rebinding only clears flags and passes the work down to the included layoutError binding.
 * invalidateAll, hasPendingBindings and executeBindings each act on both this binding's flags and
 * the included one.
 */
package bravevel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bravevel.student.BR;

public class ActivityTeacherProfileBindingImpl extends ActivityTeacherProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the RelativeLayout kept as mboundView1, includes layout_error, and that binding
        // goes in slot 2; 31 is the total number of slots, matching the 31 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {bravevel.student.R.layout.layout_error});
        // Maps each view id to its slot, from 3 to 30; slot 0 is the root and slots 1 and 2 belong
        // to the include, so no id here may reuse them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(bravevel.student.R.id.layoutContainerTeacherProfileActivity, 3);
        sViewsWithIds.put(bravevel.student.R.id.appbarTeacherProfileActivity, 4);
        sViewsWithIds.put(bravevel.student.R.id.collapsing_toolbarTeacherProfileActivity, 5);
        sViewsWithIds.put(bravevel.student.R.id.layoutVideoTeacherProfileActivity, 6);
        sViewsWithIds.put(bravevel.student.R.id.imgview_video_TeacherProfileActivity, 7);
        sViewsWithIds.put(bravevel.student.R.id.imgview_videoPlay_TeacherProfileActivity, 8);
        sViewsWithIds.put(bravevel.student.R.id.toolbarTeacherProfileActivity, 9);
        sViewsWithIds.put(bravevel.student.R.id.tv_remove_from_favourites_TeacherProfileActivity, 10);
        sViewsWithIds.put(bravevel.student.R.id.nestedscrollviewTeacherProfileActivity, 11);
        sViewsWithIds.put(bravevel.student.R.id.ivImageTeacherProfileActivity, 12);
        sViewsWithIds.put(bravevel.student.R.id.layoutAvailableTeacherProfileActivity, 13);
        sViewsWithIds.put(bravevel.student.R.id.tvAvailableTeacherProfileActivity, 14);
        sViewsWithIds.put(bravevel.student.R.id.ivAvailableTeacherProfileActivity, 15);
        sViewsWithIds.put(bravevel.student.R.id.tv_name_TeacherProfileActivity, 16);
        sViewsWithIds.put(bravevel.student.R.id.ratingbar_TeacherProfileActivity, 17);
        sViewsWithIds.put(bravevel.student.R.id.tv_ScheduleTeacherProfileActivity, 18);
        sViewsWithIds.put(bravevel.student.R.id.tv_CountryTeacherProfileActivity, 19);
        sViewsWithIds.put(bravevel.student.R.id.tv_QualificationsTeacherProfileActivity, 20);
        sViewsWithIds.put(bravevel.student.R.id.layoutEgazaTeacherProfileActivity, 21);
        sViewsWithIds.put(bravevel.student.R.id.tv_labelEgazaTeacherProfileActivity, 22);
        sViewsWithIds.put(bravevel.student.R.id.tvEgazaTeacherProfileActivity, 23);
        sViewsWithIds.put(bravevel.student.R.id.layoutReadingsTeacherProfileActivity, 24);
        sViewsWithIds.put(bravevel.student.R.id.tv_labelReadingsTeacherProfileActivity, 25);
        sViewsWithIds.put(bravevel.student.R.id.tv_readingsTeacherProfileActivity, 26);
        sViewsWithIds.put(bravevel.student.R.id.layoutInfoTeacherProfileActivity, 27);
        sViewsWithIds.put(bravevel.student.R.id.tv_labelInfoTeacherProfileActivity, 28);
        sViewsWithIds.put(bravevel.student.R.id.tv_InfoTeacherProfileActivity, 29);
        sViewsWithIds.put(bravevel.student.R.id.layoutStartSession_TeacherProfileActivity, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings walks root once and fills a 31-entry array from the two tables; for example, the
     * view with id appbarTeacherProfileActivity lands in slot 4 and becomes the first view
     * argument of the parent constructor.
     */
    public ActivityTeacherProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, layoutError at local field id 0. Arguments follow the
        // parent's parameter order, not slot order, so the third argument is bindings[8] for
        // imgviewVideoPlay, while bindings[0], the root SwipeRefreshLayout, comes seventeenth.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (io.techery.properratingbar.ProperRatingBar) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        // Marks layoutError as contained in this binding, so a rebind it requests is routed
        // through this binding instead of being scheduled on its own.
        setContainedBinding(this.layoutError);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the mapping tags on views that were found by tag rather than by id; only
        // mapBindings needed them.
        this.mboundView1.setTag(null);
        this.swipeRefreshTeacherProfileActivity.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view returns this
        // instance instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which names no variable and only forces one pass of
                // executeBindings; it overwrites rather than ORs, and the included binding is
                // invalidated on the next line anyway.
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
        // Returns true for every id, even one this layout never uses, and keeps nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0, layoutError, is the only observed field; any other id is reported as
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets bit 0x1; any other
        // field id returns false.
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
        // Flags are zeroed before the work, so a change that arrives during the pass sets them
        // again and leads to another rebind instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing of this layout is bound directly; the pass only runs the included binding's
        // pending bindings.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): null
    flag mapping end*/
}
