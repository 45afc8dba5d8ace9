/*
 * Concrete binding for item_recycler_teacher_schedule, with no variables or expressions to
 * evaluate. The public constructor walks the view tree once with mapBindings, which fills a
 * five-slot array using the ID table, and passes those views up to the parent constructor. A
 * single long of dirty flags records whether a rebind is pending. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it, all under the
 * instance lock.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravevel.student.R;

public class ItemRecyclerTeacherScheduleBindingImpl extends ItemRecyclerTeacherScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is held for the root, so the
        // four children take slots 1 to 4. For example, the day TextView lands in bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDay_itemRecyclerTeacherSchedule, 1);
        sViewsWithIds.put(R.id.recyclerview_itemRecyclerTeacherSchedule, 2);
        sViewsWithIds.put(R.id.tvNotAvailable_itemRecyclerTeacherSchedule, 3);
        sViewsWithIds.put(R.id.line_itemRecyclerTeacherSchedule, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRecyclerTeacherScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: one slot for the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerTeacherScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // The root's tag is cleared once mapping is done. setRootTag then records this binding on
        // root, so the binding can be found from the view later.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no fields are observed; the constructor gave the base
        // class a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so clearing the flags is the whole of a
            // rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
