/*
 * Concrete binding for activity_main that finds its views once, passes the two with ids to the
 * parent's fields, and keeps a single dirty flag. Construction maps the hierarchy, tags the root
 * with this binding, then invalidates to schedule a rebind. The layout binds no expressions, so
 * that pass only clears the flag.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import bravevel.student.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Keys are view ids and values are slots in the array mapBindings fills. Slot 0 is the
        // root, so the frame layout takes 1 and the tabs take 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.frameLayout_main_Activity, 1);
        sViewsWithIds.put(R.id.tabs_main_Activity, 2);
    }

    public ActivityMainBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 is the array size: the root plus the two mapped ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[1], (TabLayout) objArr[2]);
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        // Clears the marker tag data binding left on the root. setRootTag then stores this binding
        // on the view.
        relativeLayout.setTag(null);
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
            // There is nothing to write to views, so only the flag is reset, and
            // hasPendingBindings reports false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
