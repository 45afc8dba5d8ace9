/*
 * Connects the login screen's views to a NewLoginViewModel in both directions. setViewModel and
 * the three observed LiveData values (mobile number, whether the mobile-number layout is shown,
 * verification code) set bits in mDirtyFlags and schedule a rebind. executeBindings then takes
 * those bits, re-reads the affected values, re-registers the LiveData and updates text and
 * visibility. Edits in the two EditTexts flow back through the inverse listeners into the same
 * LiveData. Clicks on four buttons and the country-code layout all enter _internalCallbackOnClick,
 * which calls the view model.
 */
package bravevel.student.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import bravevel.student.R;
import bravevel.student.generated.callback.OnClickListener;
import bravevel.student.viewmodels.NewLoginViewModel;

/**
 * Binds the default activity_new_login (tag layout/activity_new_login_0; the layout-ar copy has
 * ActivityNewLoginBindingArImpl, with the same slots) to a NewLoginViewModel. It implements
 * OnClickListener.Listener so all five click listeners share _internalCallbackOnClick and are
 * told apart by source id.
 */
public class ActivityNewLoginBindingImpl extends ActivityNewLoginBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so every view comes from this layout's own tags and ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression take slots 10 to 15 of the bindings
        // array. Slots 0 to 9 are found by their binding tags, and the 16 passed to mapBindings is
        // the size of the array.
        sViewsWithIds.put(R.id.layout_mobile_SignInActivity, 10);
        sViewsWithIds.put(R.id.tv_countryCode_SignInActivity, 11);
        sViewsWithIds.put(R.id.iv_flag_SignInActivity, 12);
        sViewsWithIds.put(R.id.layoutVerficiationCodeInputs, 13);
        sViewsWithIds.put(R.id.tvResendTimerLoginActivity, 14);
        sViewsWithIds.put(R.id.tvTimerLoginActivity, 15);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Shown when isShowMobileNumberLayout is true and set to GONE otherwise.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The opposite of mboundView1: visible only when isShowMobileNumberLayout is false or null, so
     * after each rebind exactly one of the two is shown.
     */
    @NonNull
    private final RelativeLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback11;
    /**
     * Each listener is built once in the constructor with a fixed source id and is kept for the
     * life of the binding.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtextMobileSignInActivityandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on edtextMobileSignInActivity,
        // after each change to its text, including changes made by setText.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileNumber.value
            //         is viewModel.getMobileNumber().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtextMobileSignInActivity);
            // viewModel.mobileNumber
            MutableLiveData<String> viewModelMobileNumber = null;
            // viewModel.mobileNumber != null
            boolean viewModelMobileNumberJavaLangObjectNull = false;
            // viewModel
            NewLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The view model is read once into a local, so the null check and the calls below act
            // on the same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // With no view model, or a null LiveData here, the typed text is not stored
                // anywhere.
                viewModelMobileNumber = viewModel.getMobileNumber();

                viewModelMobileNumberJavaLangObjectNull = (viewModelMobileNumber) != (null);
                if (viewModelMobileNumberJavaLangObjectNull) {

                    // MutableLiveData.setValue must be called on the main thread. It notifies
                    // observers, including this binding's slot 0 registration, which sets flag 0x1
                    // and schedules a rebind.
                    viewModelMobileNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as above for the verification code field and viewModel.verificationCode.
     */
    private InverseBindingListener etVerficationCodeSignInActivityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode.value
            //       is viewModel.getVerificationCode().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerficationCodeSignInActivity);
            // viewModel.verificationCode
            MutableLiveData<String> viewModelVerificationCode = null;
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;
            // viewModel
            NewLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerificationCode = viewModel.getVerificationCode();

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {

                    // This reaches onChangeViewModelVerificationCode through slot 2, so the rebind
                    // re-runs the 0x1c blocks with the text just typed.
                    viewModelVerificationCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Called by the data binding library when this layout is inflated or bound. The private
     * constructor below receives the mapped views.
     */
    public ActivityNewLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityNewLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots: 0 mobileNumber, 1 isShowMobileNumberLayout,
        // 2 verificationCode. Each array index here must match the slot the view was given in the
        // layout or in the id map above.
        super(bindingComponent, root, 3
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (EditText) bindings[3]
                , (EditText) bindings[6]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[10]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                );
        // Clear the tags mapBindings used to locate these views, so the views do not keep them.
        this.btnContinueSignInActivity.setTag(null);
        this.btnContuctUs.setTag(null);
        this.btnLoginSignInActivity.setTag(null);
        this.btnResend.setTag(null);
        this.edtextMobileSignInActivity.setTag(null);
        this.etVerficationCodeSignInActivity.setTag(null);
        this.layoutCountryCodeSignInActivity.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 5);
        // Source ids: 1 is layoutCountryCodeSignInActivity (mCallback7), 2 is
        // btnContinueSignInActivity (mCallback8), 3 is btnLoginSignInActivity (mCallback9), 4 is
        // btnResend (mCallback10) and 5 is btnContuctUs (mCallback11), as wired in
        // executeBindings.
        mCallback8 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which installs listeners and reads every value.
        invalidateAll();
    }

    /**
     * Also called from the constructor. Any bits already pending are replaced, and nothing is lost
     * because 0x10 re-runs every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x10 alone is enough, because every mask in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here.
        // Repeated calls before that pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true right after construction, before the first executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // false tells the caller that this layout has no variable with that id.
        boolean variableSet = true;
        // 2: viewModel
        if (2 == variableId) {
            setViewModel((NewLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewLoginViewModel ViewModel) {
        // Stored outside the lock. Null is allowed, and every reader of mViewModel checks it
        // before use.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 makes executeBindings re-read every LiveData of the new view model and
            // re-register its observers.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property-change callbacks registered on this binding that variable 2 changed.
        notifyPropertyChanged(2);
        // Only bit 0x8 is added, not 0x10, so the next pass re-reads values and watchers but
        // leaves the click listeners and inverse listeners in place. Those read mViewModel when
        // they fire, so they already reach the new view model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the
        // LiveData value itself changed. Returning true marks the binding dirty so a rebind is
        // scheduled.
        switch (localFieldId) {
            // Case numbers must stay in step with the updateLiveDataRegistration slots in
            // executeBindings and with the 3 passed to the super constructor.
            case 0 :
                return onChangeViewModelMobileNumber((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowMobileNumberLayout((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVerificationCode((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Flag 0x1 reaches only the blocks masked with 0x19. The value is re-read and set into the
     * mobile EditText, while the watchers (0x18) and visibility (0x1a) are left alone.
     */
    private boolean onChangeViewModelMobileNumber(MutableLiveData<java.lang.String> ViewModelMobileNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other fieldIds are ignored and do not schedule a rebind.
        return false;
    }
    /**
     * Flag 0x2 reaches only the 0x1a blocks, so a change recomputes the two visibilities without
     * touching either EditText.
     */
    private boolean onChangeViewModelIsShowMobileNumberLayout(MutableLiveData<java.lang.Boolean> ViewModelIsShowMobileNumberLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 reaches the 0x1c blocks, where the verification code is re-read and set into its
     * EditText.
     */
    private boolean onChangeViewModelVerificationCode(MutableLiveData<java.lang.String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when the scheduled rebind fires or when executePendingBindings is
     * called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the flags under the lock. A change that arrives while the views are
            // being updated then sets a fresh bit and schedules another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.mobileNumber
        MutableLiveData<java.lang.String> viewModelMobileNumber = null;
        // viewModel.mobileNumber.getValue()
        java.lang.String viewModelMobileNumberValue = null;
        // viewModel.isShowMobileNumberLayout
        MutableLiveData<java.lang.Boolean> viewModelIsShowMobileNumberLayout = null;
        // viewModel.isShowMobileNumberLayout.getValue(), unboxed
        boolean viewModelIsShowMobileNumberLayoutGetValue = false;
        // viewModel.verificationCode
        MutableLiveData<java.lang.String> viewModelVerificationCode = null;
        // viewModel.verificationCode.getValue()
        java.lang.String viewModelVerificationCodeValue = null;
        // viewModel.getPhoneTextWatcher()
        TextWatcher viewModelPhoneTextWatcher = null;
        // viewModel.getVerificationTextWatcher()
        TextWatcher viewModelGetVerificationTextWatcher = null;
        // viewModel
        NewLoginViewModel viewModel = mViewModel;
        // Both visibilities start at 0, which is View.VISIBLE. They are applied only under 0x1a,
        // the same mask under which they are computed, so the defaults never reach a view.
        int viewModelIsShowMobileNumberLayoutGetValueViewVISIBLEViewGONE = 0;
        int viewModelIsShowMobileNumberLayoutGetValueViewVISIBLEViewGONE1 = 0;

        // 0x1f covers flags 0 to 4. Each narrower mask below adds one LiveData bit to 0x18, which
        // means a new view model or a full invalidation. For example, 0x19 = 0x1 | 0x8 | 0x10 for
        // the mobile number, so replacing the view model or calling invalidateAll refreshes every
        // value.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Watchers are fetched only when the view model changed or everything was invalidated.
            // Otherwise they stay null, and the 0x18 block that uses them does not run.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVerificationTextWatcher()
                    viewModelGetVerificationTextWatcher = viewModel.getVerificationTextWatcher();
                    // read viewModel.getPhoneTextWatcher()
                    viewModelPhoneTextWatcher = viewModel.getPhoneTextWatcher();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mobileNumber
                    viewModelMobileNumber = viewModel.getMobileNumber();
                }
                // Slot 0 must match case 0 in onFieldChange. Registering the current LiveData,
                // even null, replaces what slot 0 observed before, so an old view model's mobile
                // number stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelMobileNumber);

                // A missing view model or LiveData leaves the value null, which the adapter shows
                // as empty text.
                if (viewModelMobileNumber != null) {
                    // read viewModel.mobileNumber.value
                    viewModelMobileNumberValue = viewModelMobileNumber.getValue();
                }
            }
            // Example: a new view model sets 0x8, and 0x8 & 0x1a is nonzero, so
            // isShowMobileNumberLayout is re-read and re-registered in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowMobileNumberLayout
                    viewModelIsShowMobileNumberLayout = viewModel.isShowMobileNumberLayout();
                }
                // Slot 1 matches case 1 in onFieldChange. Passing null releases any LiveData
                // observed there before.
                updateLiveDataRegistration(1, viewModelIsShowMobileNumberLayout);

                // read viewModel.isShowMobileNumberLayout.getValue(), null counts as false
                viewModelIsShowMobileNumberLayoutGetValue = ViewDataBinding.safeUnbox(viewModelIsShowMobileNumberLayout != null
                        ? viewModelIsShowMobileNumberLayout.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelIsShowMobileNumberLayoutGetValue) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModelIsShowMobileNumberLayoutGetValue ? View.VISIBLE : View.GONE
                viewModelIsShowMobileNumberLayoutGetValueViewVISIBLEViewGONE = ((viewModelIsShowMobileNumberLayoutGetValue) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (!viewModelIsShowMobileNumberLayoutGetValue) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read !viewModelIsShowMobileNumberLayoutGetValue ? View.VISIBLE : View.GONE
                viewModelIsShowMobileNumberLayoutGetValueViewVISIBLEViewGONE1 = ((!viewModelIsShowMobileNumberLayoutGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.verificationCode
                    viewModelVerificationCode = viewModel.getVerificationCode();
                }
                // Slot 2 matches case 2 in onFieldChange. A null LiveData releases the previous
                // observation.
                updateLiveDataRegistration(2, viewModelVerificationCode);

                if (viewModelVerificationCode != null) {
                    // read viewModel.verificationCode.value
                    viewModelVerificationCodeValue = viewModelVerificationCode.getValue();
                }
            }
        }
        // Flag 0x10 is set only by invalidateAll, so click listeners and inverse text watchers are
        // installed once per full invalidation, not on each value change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each listener carries the source id handled in _internalCallbackOnClick. For
            // example, mCallback8 carries 2, the case that calls onButtonLoginClicked.
            this.btnContinueSignInActivity.setOnClickListener(mCallback8);
            this.btnContuctUs.setOnClickListener(mCallback11);
            this.btnLoginSignInActivity.setOnClickListener(mCallback9);
            this.btnResend.setOnClickListener(mCallback10);
            // Only the inverse listener is passed, so this watcher just reports text changes back
            // to viewModel.mobileNumber. The adapter tracks the watcher it added and swaps it on a
            // later call rather than adding a second one.
            TextViewBindingAdapter.setTextWatcher(this.edtextMobileSignInActivity, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)edtextMobileSignInActivityandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVerficationCodeSignInActivity, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)etVerficationCodeSignInActivityandroidTextAttrChanged);
            this.layoutCountryCodeSignInActivity.setOnClickListener(mCallback7);
        }
        // On a full pass the inverse watcher was installed just above, so if this changes the text
        // it fires and writes the same string back to viewModel.mobileNumber. The rebind that
        // follows finds the text equal and stops. A phone watcher added in this same pass comes
        // after this line, so it does not see this setText.
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter leaves the EditText alone when the text is unchanged, so echoing back a
            // value that came from the inverse listener neither resets the cursor nor loops.
            TextViewBindingAdapter.setText(this.edtextMobileSignInActivity, viewModelMobileNumberValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // This runs only when the view model is replaced or everything is invalidated, not
            // when a LiveData value changes.
            this.edtextMobileSignInActivity.addTextChangedListener(viewModelPhoneTextWatcher);
            // addTextChangedListener adds to the EditText's existing watchers, so these run
            // alongside the inverse watcher on each edit.
            this.etVerficationCodeSignInActivity.addTextChangedListener(viewModelGetVerificationTextWatcher);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs when the view model is replaced, on a full invalidation, or when
            // verificationCode changes (flag 0x4).
            TextViewBindingAdapter.setText(this.etVerficationCodeSignInActivity, viewModelVerificationCodeValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: true gives mboundView1 VISIBLE and mboundView5 GONE, and false or null
            // gives the reverse.
            this.mboundView1.setVisibility(viewModelIsShowMobileNumberLayoutGetValueViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelIsShowMobileNumberLayoutGetValueViewVISIBLEViewGONE1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getLoginObserver()
        NewLoginViewModel.LoginObserver viewModelGetLoginObserver = null;
        // viewModel
        NewLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModelGetLoginObserver != null
        boolean viewModelGetLoginObserverJavaLangObjectNull = false;

        // sourceId comes from the OnClickListener built in the constructor. Every case does
        // nothing while no view model is set, and cases 4 and 5 also need a login observer.
        switch(sourceId) {
            // Source 2 is btnContinueSignInActivity.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.onButtonLoginClicked()

                    viewModel.onButtonLoginClicked();
                }
                break;
            }
            // Source 3 is btnLoginSignInActivity.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onButtonVerifyClicked()

                    viewModel.onButtonVerifyClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    // viewModel.getLoginObserver()
                    viewModelGetLoginObserver = viewModel.getLoginObserver();

                    // viewModelGetLoginObserver != null
                    viewModelGetLoginObserverJavaLangObjectNull = (viewModelGetLoginObserver) != (null);
                    if (viewModelGetLoginObserverJavaLangObjectNull) {
                        // viewModel.getLoginObserver().openContuctUs()

                        viewModelGetLoginObserver.openContuctUs();
                    }
                }
                break;
            }
            // Source 5 is btnContuctUs.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.getLoginObserver()
                    viewModelGetLoginObserver = viewModel.getLoginObserver();

                    // viewModelGetLoginObserver != null
                    viewModelGetLoginObserverJavaLangObjectNull = (viewModelGetLoginObserver) != (null);
                    if (viewModelGetLoginObserverJavaLangObjectNull) {
                        // viewModel.getLoginObserver().openContuctUs()

                        viewModelGetLoginObserver.openContuctUs();
                    }
                }
                break;
            }
            // Source 1 is layoutCountryCodeSignInActivity.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.onCountryCodeClicked()

                    viewModel.onCountryCodeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobileNumber
        flag 1 (0x2L): viewModel.isShowMobileNumberLayout
        flag 2 (0x4L): viewModel.verificationCode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isShowMobileNumberLayout.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isShowMobileNumberLayout.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !viewModel.isShowMobileNumberLayout.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !viewModel.isShowMobileNumberLayout.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
