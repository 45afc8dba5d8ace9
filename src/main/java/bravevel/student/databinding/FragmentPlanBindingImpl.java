/*
 * Concrete binding for fragment_plan. It finds all sixteen views that have an id in one pass over
 * the inflated tree, passes them to FragmentPlanBinding and stores itself on the root ScrollView.
 * With no variables or expressions, the bind cycle is a single dirty flag under the instance lock.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without changing any view.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public class FragmentPlanBindingImpl extends FragmentPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is included with its own binding, so there are no include slots.
        sIncludes = null;
        // Slots follow the views' order in the layout, from layoutStepOne at 1 to
        // btn_add_PlanFragment at 16. Slot 0 is the root ScrollView, which needs no id, so 17
        // entries are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutStepOne, 1);
        sViewsWithIds.put(R.id.tv_step1LearningPath, 2);
        sViewsWithIds.put(R.id.et_planeName, 3);
        sViewsWithIds.put(R.id.rg_planType, 4);
        sViewsWithIds.put(R.id.rb_parts, 5);
        sViewsWithIds.put(R.id.rb_fence, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
        sViewsWithIds.put(R.id.layoutSteptwo, 8);
        sViewsWithIds.put(R.id.tv_step2LearningPath, 9);
        sViewsWithIds.put(R.id.tv_hintDeterminePartsOrSura_step2, 10);
        sViewsWithIds.put(R.id.layoutRcyclerStep2, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.btnAmount, 13);
        sViewsWithIds.put(R.id.tvAmountText, 14);
        sViewsWithIds.put(R.id.btn_back_PlanFragment, 15);
        sViewsWithIds.put(R.id.btn_add_PlanFragment, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 must stay one more than the highest slot in sViewsWithIds; a new view with an id
        // needs both a slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // btnAddPlanFragment comes from slot 16 and tvTitle from slot 12, while the three
        // LinearLayout sections come from slots 11, 1 and 8. A localFieldCount of 0 means nothing
        // is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout's binding tag on the root. setRootTag then stores this binding there,
        // so a later bind on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, clearing the flags is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
