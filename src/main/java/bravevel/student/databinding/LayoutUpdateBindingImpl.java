/*
 * Concrete binding for layout_update with no expressions or variables. The constructor maps the
 * tree into a seven-slot array and passes the slots in the parent's field order, with the root
 * going to layoutUpdateCase. It then tags the root and invalidates the binding. After that, the
 * dirty flag only changes between 0x1, after invalidateAll, and 0, after executeBindings.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public class LayoutUpdateBindingImpl extends LayoutUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot assignments for mapBindings. The title TextView is 1 and the title logo is 6. The
        // root takes slot 0 without an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUpdateTitle_updateCase, 1);
        sViewsWithIds.put(R.id.tvUpdateBody_updateCase, 2);
        sViewsWithIds.put(R.id.btn_update_updateCase, 3);
        sViewsWithIds.put(R.id.tvUpdateNow_updateCase, 4);
        sViewsWithIds.put(R.id.iv_bravevel_logo_updateCase, 5);
        sViewsWithIds.put(R.id.iv_bravevel_logo_title_updateCase, 6);
    }

    public LayoutUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 holds the root plus the six listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnUpdateUpdateCase comes from slot 3 because R.id.btn_update_updateCase is
        // put at 3 in the table.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // layoutUpdateCase is the root, so this clears the root's tag before setRootTag stores the
        // binding on it.
        this.layoutUpdateCase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reports success for every variableId without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the parent was given a count of 0 observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view properties are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
