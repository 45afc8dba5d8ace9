/*
 * Applies a NotificationModel and a NotificationViewModel to one notification row. Each setter
 * stores its variable, ORs its own bit into mDirtyFlags (0x1 for the model, 0x2 for the view
 * model) and requests a rebind. executeBindings later takes and clears the flags under the lock
 * and updates only the views whose inputs changed: the four text views follow the model, and the
 * selection icon's visibility follows viewModel.isSelectable(). invalidateAll sets 0x4, which both
 * masks 0x5 and 0x6 contain, so a full refresh rewrites every bound view.
 */
package bravevel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;
import bravevel.student.model.NotificationModel;
import bravevel.student.viewmodels.NotificationViewModel;

public class ItemRecyclerNotificationBindingImpl extends ItemRecyclerNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The attachment image is the only view found by id, in slot 6. The other views take slots
        // 0 to 5 through their binding tags during mapBindings.
        sViewsWithIds.put(R.id.iv_imageAttachement_NotificationItem, 6);
    }

    public ItemRecyclerNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six tagged views, counting the root container in slot 0, plus the
        // attachment image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. layoutItemContainer is bindings[0],
        // the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the binding tags mapBindings used to locate these views, so the views no longer
        // carry them.
        this.ivSelectedNotificationItem.setTag(null);
        this.layoutItemContainer.setTag(null);
        this.tvDateNotificationItem.setTag(null);
        this.tvDescriptionNotificationItem.setTag(null);
        this.tvLinkNotificationItem.setTag(null);
        this.tvTitleNotificationItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit, kept apart from the per-variable bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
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
        // 1: model, 2: viewModel
        if (1 == variableId) {
            // The cast throws ClassCastException if an object of another type arrives under id 1.
            setModel((NotificationModel) variable);
        }
        else if (2 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            // Reporting false lets the caller know this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NotificationModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any bit already pending, such as a view-model change not yet bound.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any registered property callbacks that property 1 (the model) changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several setter calls collapse
        // into one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock means a setter that runs during this pass
            // sets fresh bits for a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBod = null;
        int viewModelIsSelectableViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelTitle = null;
        java.lang.String modelLink = null;
        boolean viewModelIsSelectable = false;
        java.lang.String modelCreated_at_formatted = null;
        // Each variable is read once into a local, so one pass uses a consistent value even if a
        // setter swaps the field meanwhile.
        bravevel.student.model.NotificationModel model = mModel;
        bravevel.student.viewmodels.NotificationViewModel viewModel = mViewModel;

        // Example: only setModel was called, so flags are 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, so the texts update and the visibility does not.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the four strings stay null, so the text views are set to
                // empty.
                if (model != null) {
                    modelBod = model.getBody();
                    modelTitle = model.getTitle();
                    modelLink = model.getLink();
                    modelCreated_at_formatted = model.getCreated_at_formatted();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves viewModelIsSelectable false, which makes the mark
                // INVISIBLE.
                if (viewModel != null) {
                    viewModelIsSelectable = viewModel.isSelectable();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsSelectable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the selection mark is only visible while items are selectable
                viewModelIsSelectableViewVISIBLEViewINVISIBLE = ((viewModelIsSelectable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // INVISIBLE rather than GONE keeps the icon's space, so row content does not shift when
        // selection mode toggles.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivSelectedNotificationItem.setVisibility(viewModelIsSelectableViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, which avoids needless relayout during rebinds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateNotificationItem, modelCreated_at_formatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionNotificationItem, modelBod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinkNotificationItem, modelLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleNotificationItem, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
