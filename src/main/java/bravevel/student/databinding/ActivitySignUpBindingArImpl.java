/*
 * Binds the sign-up screen's ScrollView-rooted tree to the six view fields of
 * ActivitySignUpBinding. The id table routes each view to a slot in a seven-entry array. The
 * private constructor passes the cast slots to the superclass and then forces an initial rebind.
 * The binding holds no variables and observes nothing. Its only state is one flag word shared by
 * invalidateAll, hasPendingBindings and executeBindings under the object lock.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bravevel.student.R;

public class ActivitySignUpBindingArImpl extends ActivitySignUpBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 1 to 6. Slot 0 holds the root, which gives the array size of 7.
        sViewsWithIds.put(R.id.layout_countryCode_SignupActivity, 1);
        sViewsWithIds.put(R.id.iv_flag_SignupActivity, 2);
        sViewsWithIds.put(R.id.tv_countryCode_SignupActivity, 3);
        sViewsWithIds.put(R.id.tv_mobile_SignupActivity, 4);
        sViewsWithIds.put(R.id.btn_continue_SignupActivity, 5);
        sViewsWithIds.put(R.id.btn_signin_SignupActivity, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySignUpBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields. Slots go in the superclass parameter order. For
        // example, slot 5 becomes btnContinueSignupActivity and slot 4, the only EditText, becomes
        // tvMobileSignupActivity. A type mismatch at any mapped id throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit under the lock, replacing the all-ones value the field
                // starts with.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, since no expression uses variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to run, executing bindings just resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
