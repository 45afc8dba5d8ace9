/*
 * Concrete binding for fragment_available_teachers: it resolves the layout's views once into a
 * 12-slot array, passes them to the abstract parent's fields, and otherwise only drives its two
 * included error layouts, as it binds no expressions itself. Rebinding is tracked in a long flag
 * word: invalidateAll sets the whole-tree bit, onFieldChange sets the bit of one included layout,
 * and executeBindings clears the word before running both children. Lifecycle owner and
 * pending-binding queries are forwarded to both LayoutErrorBinding children.
 */
package bravevel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravevel.student.BR;

public class FragmentAvailableTeachersBindingImpl extends FragmentAvailableTeachersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the container views of two layout_error includes whose bindings land
        // in slots 3 and 4; 12 is the total and must equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {3},
            new int[] {bravevel.student.R.layout.layout_error});
        sIncludes.setIncludes(2, 
            new String[] {"layout_error"},
            new int[] {4},
            new int[] {bravevel.student.R.layout.layout_error});
        // Views with ids take slots 5 to 11, so slot 0 for the root, slots 1 to 4 and these cover
        // all 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(bravevel.student.R.id.layoutContainerFragmentAvailableTeachers, 5);
        sViewsWithIds.put(bravevel.student.R.id.tabanim_appbarFragmentAvailableTeachers, 6);
        sViewsWithIds.put(bravevel.student.R.id.layout_filterCountry_FragmentAvailableTeachers, 7);
        sViewsWithIds.put(bravevel.student.R.id.tv_filterCountry_FragmentAvailableTeachers, 8);
        sViewsWithIds.put(bravevel.student.R.id.iv_countryFlag_FragmentAvailableTeachers, 9);
        sViewsWithIds.put(bravevel.student.R.id.tv_availableCounts_FragmentAvailableTeachers, 10);
        sViewsWithIds.put(bravevel.student.R.id.rc_FragmentAvailableTeachers, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * This and mboundView1 are the include containers in slots 1 and 2, kept only so their tags
     * can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentAvailableTeachersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree under root once and fills 12 slots from the tags, sIncludes
        // and sViewsWithIds; the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAvailableTeachersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are declared, matching the two cases of onFieldChange. Slot
        // 0, the root, becomes the SwipeRefreshLayout field; slots 3 and 4 are included bindings
        // rather than views.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[3]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Registers each included binding as contained in this one, so rebind requests raised
        // inside it go through this binding.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutError1);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Removes the tag mapBindings used to locate this view, freeing it for other use.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.setTag(null);
        // Records this binding on root so the library can find it again for that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the invalidate-all bit 0x4, replacing the single-child bits it
        // covers; all access to mDirtyFlags uses this lock.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the children as well makes the next pass rebind them fully.
        layoutError.invalidateAll();
        layoutError1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then each child is asked; the answer is true as soon
        // as one has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutError1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both children so they observe data against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutError1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here localFieldId 0 is layoutError and 1 is layoutError1, the reverse of
        // FragmentAllTeachersBindingImpl; unknown ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError1((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // Only BR._all, a change of the whole included binding, sets bit 0x1 and returns true to
        // ask for a rebind; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError1(bravevel.student.databinding.LayoutErrorBinding LayoutError1, int fieldId) {
        // Same rule for layoutError1, with bit 0x2.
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
            // Cleared before the children run, so a change during the pass sets its bit again
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings as part of this pass, layoutError first.
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutError1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): layoutError1
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
