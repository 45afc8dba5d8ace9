/*
 * Builds the binding for activity_complete_register by mapping the inflated tree into a 12-slot
 * array: slot 0 is the root ScrollView and slots 1 to 11 are the views that carry ids. It observes
 * no fields and stores no variables. Its dirty mask therefore has a single full-invalidate bit,
 * which is set at construction and cleared by executeBindings, and clearing it is all a pass does.
 */
package bravevel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCompleteRegisterBindingImpl extends ActivityCompleteRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped for this screen.
        sIncludes = null;
        // Gives views that carry only an id their slots, 1 through 11; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(bravevel.student.R.id.edtext_completeName_CompleteRegister, 1);
        sViewsWithIds.put(bravevel.student.R.id.edtext_email_CompleteRegister, 2);
        sViewsWithIds.put(bravevel.student.R.id.tv_sex_CompleteRegisterActivity, 3);
        sViewsWithIds.put(bravevel.student.R.id.rg_sex_CompleteRegisterActivity, 4);
        sViewsWithIds.put(bravevel.student.R.id.rb_male, 5);
        sViewsWithIds.put(bravevel.student.R.id.rb_female, 6);
        sViewsWithIds.put(bravevel.student.R.id.tv_birthday_CompleteRegister, 7);
        sViewsWithIds.put(bravevel.student.R.id.btn_country_CompleteRegister, 8);
        sViewsWithIds.put(bravevel.student.R.id.tv_country_CompleteRegister, 9);
        sViewsWithIds.put(bravevel.student.R.id.label_termsOfUse_privacyPolicy_CompleteRegister, 10);
        sViewsWithIds.put(bravevel.student.R.id.btn_signup_CompleteRegister, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityCompleteRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is one root slot plus the 11 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to handle. Argument order follows the
        // base constructor, not the slot numbers; for example, bindings[6] (rb_female) is passed
        // before bindings[5] (rb_male).
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the marker tag used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag: a full invalidation.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
