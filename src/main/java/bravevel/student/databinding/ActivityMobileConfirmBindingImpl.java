/*
 * Concrete binding for activity_mobile_confirm, whose root is a ScrollView. Construction finds the
 * nine views with registered ids once, passes them to the parent's fields, tags the root with this
 * binding and invalidates. No expressions are bound, so the scheduled rebind only clears the
 * single dirty flag.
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

public class ActivityMobileConfirmBindingImpl extends ActivityMobileConfirmBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ScrollView mboundView0;

    static {
        // Slots 1 to 9 follow insertion order and slot 0 is the root, so circle1 lands in slot 1
        // and the call-us button in slot 9.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.circle1, 1);
        sViewsWithIds.put(R.id.circle2, 2);
        sViewsWithIds.put(R.id.circle3, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.edtext_code_ConfirmMobileActivity, 6);
        sViewsWithIds.put(R.id.btn_continue_ConfirmMobileActivity, 7);
        sViewsWithIds.put(R.id.btn_resend_ConfirmMobileActivity, 8);
        sViewsWithIds.put(R.id.btn_callUs_ConfirmMobileActivity, 9);
    }

    public ActivityMobileConfirmBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 10 is the array size: the root plus the nine registered ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMobileConfirmBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments are reordered to the parent's alphabetical order. For example, btnCallUs comes
        // first from slot 9 and btnContinue from slot 7, while line1 and line2 come last from
        // slots 4 and 5.
        super(dataBindingComponent, view, 0, (TextView) objArr[9], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[3], (EditText) objArr[6], (View) objArr[4], (View) objArr[5]);
        this.mDirtyFlags = -1;
        ScrollView scrollView = (ScrollView) objArr[0];
        this.mboundView0 = scrollView;
        // Drops the marker tag on the ScrollView before setRootTag stores this binding there.
        scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; hasPendingBindings returns false until invalidateAll runs
            // again.
            this.mDirtyFlags = 0;
        }
    }
}
