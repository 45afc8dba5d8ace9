/*
 * Concrete binding for the user sessions screen: the public constructor scans the view tree once
 * with mapBindings into a nine-slot array, and the private constructor casts the slots into the
 * parent's fields and attaches the included error layout as a child binding. The layout has no
 * variables or expressions, so rebinding only moves dirty bits, which are read and written under a
 * lock on the instance.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravevel.student.R;

public class ActivityUserSessionsBindingImpl extends ActivityUserSessionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count given to mapBindings; slot 1 is the container that holds the
        // include, and the included layout_error binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {R.layout.layout_error});
        // Maps view ids to fixed slots 3 to 8, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_UserSessionsActivity, 3);
        sViewsWithIds.put(R.id.layoutStartSession_UserSessionsActivity, 4);
        sViewsWithIds.put(R.id.tv_no_sessions_UserSessionsActivity, 5);
        sViewsWithIds.put(R.id.btn_startSessions_UserSessionsActivity, 6);
        sViewsWithIds.put(R.id.tv_or_UserSessionsActivity, 7);
        sViewsWithIds.put(R.id.btn_ChooseTeacher_UserSessionsActivity, 8);
    }
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityUserSessionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserSessionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the error binding uses as local field 0. The
        // casts must follow the parent constructor's order, for example bindings[8] is the
        // choose-teacher button and bindings[0] the swipe-refresh root.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (LayoutErrorBinding) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // This makes this binding the container of the error binding, so the child's rebind
        // requests go through this one.
        setContainedBinding(this.layoutError);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshUserSessionsActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and stays separate from bit 0x1, which
                // onChangeLayoutError sets.
                mDirtyFlags = 0x2L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the error binding has dirty bits of its
        // own.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(LayoutErrorBinding LayoutError, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared before the child binds, so a change that arrives meanwhile sets
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutError);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
