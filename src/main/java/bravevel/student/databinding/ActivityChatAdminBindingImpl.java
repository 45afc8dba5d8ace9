/*
 * Computes the view state from one snapshot of the dirty flags. setViewModel stores the model,
 * sets bit 0x1, notifies listeners of variable 2 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and reads message and onButtonSendClicked only when a view
 * model is present. It then pushes the text and the click listener. The text watcher is installed
 * only on a full invalidation; it calls the inverse listener, which reads mViewModel each time and
 * so always writes to the current model. No fields are observed, so changes made inside
 * ChatViewModel do not reach the views by themselves.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bravevel.student.R;
import bravevel.student.chat.ChatViewModel;

/**
 * Binds activity_chat_admin: the message field is two-way bound to viewModel.message and the send
 * button calls viewModel.onButtonSendClicked(view). Dirty bits: 0x1 viewModel, 0x2 everything.
 */
public class ActivityChatAdminBindingImpl extends ActivityChatAdminBinding  {

    /**
     * The layout has no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, 1 the message field and 2 the send button (found by tag); the list
        // and its SwipeRefreshLayout are found by id at 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshChatAdminActivity, 3);
        sViewsWithIds.put(R.id.rvChatRecyclerChatAdminActivity, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnButtonSendClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etTypeMessageChatAdminActivityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message
            //         is viewModel.setMessage((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etTypeMessageChatAdminActivity);
            // viewModel
            ChatViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Text typed while no view model is set is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setMessage(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityChatAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, message field, send button, swipe layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChatAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is tracked, so only setViewModel or invalidateAll
        // triggers a rebind.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Clears the tags used to locate these views while mapping, leaving them free for other
        // use.
        this.etTypeMessageChatAdminActivity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full bit; it makes the next pass push the text and listener and also
                // install the watcher.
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
        boolean variableSet = true;
        // 2: viewModel
        if (2 == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 2 changed, before the rebind is
        // scheduled.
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
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessage = null;
        android.view.View.OnClickListener viewModelOnButtonSendClickedAndroidViewViewOnClickListener = null;
        ChatViewModel viewModel = mViewModel;

        // 0x3 covers both bits: a new view model or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel::onButtonSendClicked
                    viewModelOnButtonSendClickedAndroidViewViewOnClickListener = (((mViewModelOnButtonSendClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonSendClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnButtonSendClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // With no view model both values stay null, so the field is cleared and the button's click
        // listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            // message is a plain property, so the field shows it only when the view model is set;
            // later typing flows back through the inverse listener below.
            TextViewBindingAdapter.setText(this.etTypeMessageChatAdminActivity, viewModelMessage);
            this.mboundView2.setOnClickListener(viewModelOnButtonSendClickedAndroidViewViewOnClickListener);
        }
        // Only a full invalidation installs the watcher, so the first bind adds it and changing
        // the view model does not add a second one.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etTypeMessageChatAdminActivity, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etTypeMessageChatAdminActivityandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChatViewModel value;
        /**
         * Returns null for a null model, so the button gets no listener rather than one whose
         * onClick would hit a null value.
         */
        public OnClickListenerImpl setValue(ChatViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onButtonSendClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
