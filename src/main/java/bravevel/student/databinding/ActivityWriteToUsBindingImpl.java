/*
 * Concrete binding for the write-to-us form: the public constructor maps the view tree into a
 * six-slot array, and the private constructor casts the slots into the parent's fields. No
 * include, variable or observable field exists, so the rebind cycle only sets and clears one dirty
 * bit under the instance lock.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public class ActivityWriteToUsBindingImpl extends ActivityWriteToUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout contains no include tags.
        sIncludes = null;
        // Ids map to slots 1 to 5, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtextNameWriteToUSActivity, 1);
        sViewsWithIds.put(R.id.edtextEmailWriteToUSActivity, 2);
        sViewsWithIds.put(R.id.edtextPhoneWriteToUSActivity, 3);
        sViewsWithIds.put(R.id.edtextMSGWriteToUSActivity, 4);
        sViewsWithIds.put(R.id.btn_SendWriteToUSActivity, 5);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityWriteToUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWriteToUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable slots. The casts follow the parent's parameter
        // order, for example bindings[5] is the send button and bindings[1] the name field.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since nothing but a full refresh can mark this binding dirty.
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
    protected boolean onFieldChange(int localFieldId, Object object, int androidId) {
        // There are no observed objects, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole pass, because no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
