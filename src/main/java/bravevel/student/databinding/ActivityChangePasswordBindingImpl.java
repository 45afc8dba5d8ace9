/*
 * Fills the fields of ActivityChangePasswordBinding for a layout that has no variables and no
 * includes. mapBindings puts the ScrollView root at index 0 and the six views found by id at 1 to
 * 6. The constructor then hands them on in field order. Nothing is observed, so binding does no
 * more than clear one dirty bit.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bravevel.student.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indexes are the only link between ids and array slots: the constructor below reads
        // by index, not by id.
        sViewsWithIds.put(R.id.edtext_code_ChangePasswordActivity, 1);
        sViewsWithIds.put(R.id.edtext_password_ChangePasswordActivity, 2);
        sViewsWithIds.put(R.id.edtext_repeatedPassword_ChangePasswordActivity, 3);
        sViewsWithIds.put(R.id.btn_change_ChangePasswordActivity, 4);
        sViewsWithIds.put(R.id.btn_resend_ChangePasswordActivity, 5);
        sViewsWithIds.put(R.id.btn_callUs_ChangePasswordActivity, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the index order, e.g. bindings[6] comes first, so
        // adding a view means changing both this list and the map above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; setting it makes hasPendingBindings true until the next
                // executeBindings.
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
        // No variables exist, so every id is reported as set and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change can ever arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
