/*
 * Concrete binding for fragment_more. It finds every view with an id in one pass over the inflated
 * tree, passes them to FragmentMoreBinding and stores itself on the root. Because the layout has
 * no variables or expressions, the bind cycle tracks a single dirty flag. invalidateAll sets the
 * flag and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view. Every read and write of mDirtyFlags is done under the instance lock,
 * so a rebind request from another thread cannot interleave with a bind pass.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding {

    /**
     * Stays null because no layout is included with its own binding, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root ScrollView, which is found without an id, so the slots run from 1 to 24 and the
        // array needs 25 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUserName_MoreFragment, 1);
        sViewsWithIds.put(R.id.btn_UserProfile_MoreFragment, 2);
        sViewsWithIds.put(R.id.btn_MySessions_MoreFragment, 3);
        sViewsWithIds.put(R.id.btn_Financials_MoreFragment, 4);
        sViewsWithIds.put(R.id.btn_Notifications_MoreFragment, 5);
        sViewsWithIds.put(R.id.btn_FavouritTeachers_MoreFragment, 6);
        sViewsWithIds.put(R.id.btn_SubscriptionControl_MoreFragment, 7);
        sViewsWithIds.put(R.id.btn_EditPath_MoreFragment, 8);
        sViewsWithIds.put(R.id.btn_Options_MoreFragment, 9);
        sViewsWithIds.put(R.id.btn_Settings_MoreFragment, 10);
        sViewsWithIds.put(R.id.btn_Support_MoreFragment, 11);
        sViewsWithIds.put(R.id.expandSupportList_MoreFragment, 12);
        sViewsWithIds.put(R.id.btn_ManagementChat_MoreFragment, 13);
        sViewsWithIds.put(R.id.ivnewMessage_ManagementChat_MoreFragment, 14);
        sViewsWithIds.put(R.id.btn_WhatsappChat_MoreFragment, 15);
        sViewsWithIds.put(R.id.btn_ContuctUs_MoreFragment, 16);
        sViewsWithIds.put(R.id.btn_AboutBravevel_MoreFragment, 17);
        sViewsWithIds.put(R.id.btn_CommonQuestions_MoreFragment, 18);
        sViewsWithIds.put(R.id.btn_PrivacyPolicy_MoreFragment, 19);
        sViewsWithIds.put(R.id.btn_TermsOfUse_MoreFragment, 20);
        sViewsWithIds.put(R.id.btn_Share_MoreFragment, 21);
        sViewsWithIds.put(R.id.btn_Teacher_MoreFragment, 22);
        sViewsWithIds.put(R.id.btn_Exit_MoreFragment, 23);
        sViewsWithIds.put(R.id.tv_AppVersion, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 must stay one more than the highest slot in sViewsWithIds. Adding a view with an
        // id means adding a slot and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example, the
        // first argument, btnAboutBravevelMoreFragment, comes from slot 17, and the last,
        // tvUserNameMoreFragment, comes from slot 1. A localFieldCount of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag the layout put on the root. setRootTag then stores this binding
        // on the root, so a later bind on the same view returns it instead of building another.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind pass; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them, since 0x1 is the only flag
                // this binding has.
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
        // Any variable id is accepted and nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a change to act on and no rebind
        // is triggered from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole bind pass.
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
