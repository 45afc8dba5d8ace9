/*
 * Gives typed access to the views of the popup_dialog_change_password layout: three EditTexts for
 * the old password, the new one and its repeat, plus OK and Cancel Buttons. inflate creates the
 * dialog's view tree from R.layout.popup_dialog_change_password, and bind wraps a tree that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. A subclass that extends this
 * abstract type supplies the views to the protected constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public abstract class PopupDialogChangePasswordBinding extends ViewDataBinding {

    /**
     * Final references set once in the constructor; each points into the tree rooted at _root.
     */
    public final Button btnCancelDialogChangePassword;
    public final Button btnOkDialogChangePassword;
    /**
     * The new password and its repeat are two separate fields, so any check that they match reads
     * both fields' text.
     */
    public final EditText edtextNewPasswordDialogChangePassword;
    public final EditText edtextOldPasswordDialogChangePassword;
    public final EditText edtextRepeatedNewPasswordDialogChangePassword;

    /**
     * The parameters are listed alphabetically by field name. A subclass must pass the views in
     * exactly this order, or two views of the same type would be swapped without any error.
     */
    protected PopupDialogChangePasswordBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnCancelDialogChangePassword,
            Button btnOkDialogChangePassword, EditText edtextNewPasswordDialogChangePassword,
            EditText edtextOldPasswordDialogChangePassword,
            EditText edtextRepeatedNewPasswordDialogChangePassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelDialogChangePassword = btnCancelDialogChangePassword;
        this.btnOkDialogChangePassword = btnOkDialogChangePassword;
        this.edtextNewPasswordDialogChangePassword = edtextNewPasswordDialogChangePassword;
        this.edtextOldPasswordDialogChangePassword = edtextOldPasswordDialogChangePassword;
        this.edtextRepeatedNewPasswordDialogChangePassword = edtextRepeatedNewPasswordDialogChangePassword;
    }

    @NonNull
    public static PopupDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the dialog tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<PopupDialogChangePasswordBinding>inflateInternal(inflater, R.layout.popup_dialog_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static PopupDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the returned root unattached, ready to be set as a
        // dialog's content.
        return ViewDataBinding.<PopupDialogChangePasswordBinding>inflateInternal(inflater, R.layout.popup_dialog_change_password, null, false, component);
    }

    public static PopupDialogChangePasswordBinding bind(@NonNull View view) {
        // Resolves the default component, then casts the result of the base bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupDialogChangePasswordBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view should be the root of a tree inflated from popup_dialog_change_password,
        // because the base bind uses this layout id to choose the binding.
        return (PopupDialogChangePasswordBinding)bind(component, view, R.layout.popup_dialog_change_password);
    }
}
