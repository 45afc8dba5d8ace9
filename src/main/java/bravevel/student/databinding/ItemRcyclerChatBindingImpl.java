/*
 * Holds one chat row and turns the model given to setModel, or to setVariable with id 1, into the
 * message and date texts. setModel and invalidateAll only set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the same lock and
 * rewrites both texts when either bit is set, so several model changes before it runs collapse
 * into one update.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bravevel.student.R;
import bravevel.student.model.MessageModel;

/**
 * Shows model.chat_text and model.created_at. Dirty bits: 0x1 model, 0x2 everything.
 */
public class ItemRcyclerChatBindingImpl extends ItemRcyclerChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, 1 and 2 the message and date texts (found by tag); the views with
        // ids but no expressions take indices 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOtherImageChatItem, 3);
        sViewsWithIds.put(R.id.messageLayoutChatItem, 4);
        sViewsWithIds.put(R.id.ivMineStatusChatItem, 5);
        sViewsWithIds.put(R.id.ivMineImageChatItem, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRcyclerChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two tagged text views and the four views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRcyclerChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the base class field order, so each one picks its slot by index. For
        // example, ivMineImageChatItem comes from slot 6 and tvMessageChatItem from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the two text views were found by, as is done for the root.
        this.tvDateChatItem.setTag(null);
        this.tvMessageChatItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x2, which the 0x3 mask in executeBindings treats as
                // a reason to rewrite both texts from mModel.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is stored, through setModel; a value that is not a MessageModel makes the cast
        // throw ClassCastException. Any other id returns false.
        boolean variableSet = true;
        // 1: model
        if (1 == variableId) {
            setModel((MessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MessageModel Model) {
        // The field is assigned before the flag is raised, so the scheduled rebind reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of property 1. requestRebind then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setModel arriving during the update
        // sets fresh bits and causes another pass rather than being lost. Example: a new binding
        // holds 0x2 from its constructor, setModel adds 0x1 to make 0x3, and one pass handles
        // both.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelChatText = null;
        java.lang.String modelCreatedAt = null;
        // Reading mModel once into a local makes both texts come from the same model.
        MessageModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model clears both texts, so a reused row keeps nothing of its last item.
                if (model != null) {
                    // read model.chat_text
                    modelChatText = model.getChat_text();
                    // read model.created_at
                    modelCreatedAt = model.getCreated_at();
                }
        }
        // TextViewBindingAdapter.setText skips views whose current text already equals the new
        // value, which avoids needless relayout when rows are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDateChatItem, modelCreatedAt);
            TextViewBindingAdapter.setText(this.tvMessageChatItem, modelChatText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
