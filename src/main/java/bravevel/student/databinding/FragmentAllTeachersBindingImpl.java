/*
 * Concrete binding for fragment_all_teachers: it finds the layout's views once in a 14-slot array,
 * hands them to the abstract parent's fields, and then only forwards rebinding to its two included
 * error layouts, as it binds no expressions of its own. A long dirty-flag word records what needs
 * rebinding: invalidateAll marks the whole tree, onFieldChange marks one included layout, and
 * executeBindings clears the word before running both included bindings. hasPendingBindings and
 * setLifecycleOwner likewise pass through to the two LayoutErrorBinding children, so the tree
 * behaves as one binding.
 */
package bravevel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravevel.student.BR;

public class FragmentAllTeachersBindingImpl extends FragmentAllTeachersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot plan for includes: the view in slot 1 holds one layout_error include whose binding
        // goes to slot 3, and the view in slot 2 holds another whose binding goes to slot 4. The
        // 14 is the total slot count and must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {3},
            new int[] {bravevel.student.R.layout.layout_error});
        sIncludes.setIncludes(2, 
            new String[] {"layout_error"},
            new int[] {4},
            new int[] {bravevel.student.R.layout.layout_error});
        // Views with ids take slots 5 to 13; with slot 0 for the root and slots 1 to 4 above, this
        // fills all 14. If the layout's views change without these numbers changing, views land in
        // the wrong fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(bravevel.student.R.id.layoutContainerFragmentAllTeachers, 5);
        sViewsWithIds.put(bravevel.student.R.id.tabanim_appbarFragmentAllTeachers, 6);
        sViewsWithIds.put(bravevel.student.R.id.iv_search_FragmentAllTeachers, 7);
        sViewsWithIds.put(bravevel.student.R.id.edtext_search_FragmentAllTeachers, 8);
        sViewsWithIds.put(bravevel.student.R.id.layout_filterCountry_FragmentAllTeachers, 9);
        sViewsWithIds.put(bravevel.student.R.id.tv_filterCountry_FragmentAllTeachers, 10);
        sViewsWithIds.put(bravevel.student.R.id.iv_countryFlag_FragmentAllTeachers, 11);
        sViewsWithIds.put(bravevel.student.R.id.tv_availableCounts_FragmentAllTeachers, 12);
        sViewsWithIds.put(bravevel.student.R.id.rc_FragmentAllTeachers, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * This and mboundView1 are the include containers in slots 1 and 2; they have no id-based
     * field, so they are kept here only so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the view tree under root once, filling 14 slots from the views' tags,
     * sIncludes and sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentAllTeachersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAllTeachersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable local fields, ids 0 and 1, matching the two cases of
        // onFieldChange. Slot 0 is the root, so the SwipeRefreshLayout field is the root view
        // itself; slots 3 and 4 hold included bindings, not views.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[3]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Links each included binding to this one, so a rebind requested inside it is routed
        // through this binding.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutError1);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // use.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshFavouritesTeachersActivityFragmentFavouritesTeachers.setTag(null);
        // Stores this binding on the root view, where the library finds it again for that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns, rather than ORs, the invalidate-all bit 0x4, which covers the single-child
        // bits; every access to mDirtyFlags uses this same lock.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the children too makes the next pass rebind them fully, not just this
        // binding.
        layoutError.invalidateAll();
        layoutError1.invalidateAll();
        // Schedules a pass that ends in executeBindings instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then each included binding; the first
        // pending item found answers true.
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
        // No variable is stored; every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to both included bindings so anything they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutError1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here localFieldId 0 is layoutError1 and 1 is layoutError; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError1((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError1(bravevel.student.databinding.LayoutErrorBinding LayoutError1, int fieldId) {
        // Only BR._all, a change of the whole included binding, sets bit 0x1 and returns true to
        // ask for a rebind; any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // Same rule for layoutError, with bit 0x2.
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
        // Flags are cleared before the children run, so a change arriving during the pass sets its
        // bit again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending bindings within this pass, layoutError first.
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutError1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError1
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
