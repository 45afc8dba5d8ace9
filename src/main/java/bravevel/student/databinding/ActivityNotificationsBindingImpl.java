/*
 * Maps the view tree into six slots and connects the delete TextView and the SwipeRefreshLayout to
 * the NotificationViewModel through two listener objects that are created once and then reused.
 * Invalidation, pending checks, lifecycle owner and execution are also passed on to the included
 * error binding. Setters and the error binding's change callback OR bits into mDirtyFlags under a
 * lock, and requestRebind schedules executeBindings. executeBindings takes a snapshot of the flags
 * and clears them, rebuilds the listeners only when the view model bit or the full-refresh bit is
 * set, and then runs the error binding's pending work.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bravevel.student.BR;
import bravevel.student.R;
import bravevel.student.viewmodels.NotificationViewModel;

/**
 * Binds activity_notifications: pull-to-refresh calls viewModel.onRefresh() and the delete button
 * calls viewModel.onDeleteClicked(view). Dirty bits: 0x1 layoutError, 0x2 viewModel, 0x4
 * everything.
 */
public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding  {

    /**
     * Its six slots match the count of 6 passed to mapBindings; slot 2 receives a
     * LayoutErrorBinding rather than a View.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The RelativeLayout at index 1 includes layout_error, whose binding sits at index 2.
        // Index 0 is the root SwipeRefreshLayout and index 3 the delete button; the views with
        // ids but no expressions take indices 4 and 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {R.layout.layout_error});
        // Views that have ids but no expressions still need slots so the abstract class can expose
        // them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayoutNotificationsActivity, 4);
        sViewsWithIds.put(R.id.rvNotificationsNotificationsActivity, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnDeleteClickedAndroidViewViewOnClickListener;
    private OnRefreshListenerImpl mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;

    public ActivityNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array indexed as set up in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed field, layoutError, which uses local
        // id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (bravevel.student.databinding.LayoutErrorBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the tag the layout used to find this view during mapping, so the tag is free for
        // other uses.
        this.btnDeleteNotificationsActivity.setTag(null);
        // Registers layoutError as a child, so its change notifications arrive at onFieldChange
        // with local id 0.
        setContainedBinding(this.layoutError);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshNotificationsActivity.setTag(null);
        // Stores this binding on the root so a later bind or getBinding on that view returns it.
        setRootTag(root);
        // Runs last because it touches layoutError and requests a rebind, so every field must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones starting value with the full-refresh
                // bit alone.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes both bindings refresh in the same pass.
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
        // The binding counts as pending when either its own flags or the included binding still
        // have work.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that this layout does not declare that
        // variable.
        boolean variableSet = true;
        // 2: viewModel
        if (2 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks registered on this binding under id 2 before the views are
        // actually updated.
        notifyPropertyChanged(2);
        // The rebind is only scheduled here; executePendingBindings is needed for the views to
        // change at once.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so any lifecycle-aware data in the error layout is observed on
        // the same lifecycle.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((bravevel.student.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(bravevel.student.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // Only a whole-binding change marks bit 0x1; other field ids return false and schedule
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under one lock means bits set during this pass survive
        // for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each cached listener is pointed at the current model by setValue instead of being
        // allocated on every pass.
        android.view.View.OnClickListener viewModelOnDeleteClickedAndroidViewViewOnClickListener = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        NotificationViewModel viewModel = mViewModel;

        // Mask 0x6 is the view model bit plus the full-refresh bit. For example, 0x1 & 0x6 is 0,
        // so a change in the error layout alone leaves the listeners as they are, while 0x4 from
        // invalidateAll gives 0x4 and rebuilds them.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null viewModel leaves both listeners null, which removes them.
                if (viewModel != null) {
                    // read viewModel::onDeleteClicked
                    viewModelOnDeleteClickedAndroidViewViewOnClickListener = (((mViewModelOnDeleteClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDeleteClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnDeleteClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onRefresh
                    viewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (((mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) ? (mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListenerImpl()) : mViewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener).setValue(viewModel));
                }
        }
        // The same mask means the listeners are assigned only in passes that recomputed them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnDeleteNotificationsActivity.setOnClickListener(viewModelOnDeleteClickedAndroidViewViewOnClickListener);
            this.swipeRefreshNotificationsActivity.setOnRefreshListener(viewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        // Runs the included binding's pending work after this binding's own views have been
        // updated.
        executeBindingsOn(layoutError);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NotificationViewModel value;
        /**
         * Returns this for a non-null model so the caller's expression repoints the cached
         * instance and yields it in one step; a null model yields null.
         */
        public OnClickListenerImpl setValue(NotificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through to onDeleteClicked.
            this.value.onDeleteClicked(arg0); 
        }
    }
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        private NotificationViewModel value;
        public OnRefreshListenerImpl setValue(NotificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            this.value.onRefresh(); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
