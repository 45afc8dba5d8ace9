/*
 * Gives typed access to the nine id-bearing views of activity_mobile_confirm: an EditText for a
 * code, three TextViews named as buttons, three circle TextViews and two plain line Views. It also
 * offers static factories that inflate that layout or wrap an existing root, and every factory
 * ends in ViewDataBinding with the layout id.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public abstract class ActivityMobileConfirmBinding extends ViewDataBinding {
    /**
     * The three btn fields are TextViews, not Button instances; any View click listener works on
     * them.
     */
    @NonNull
    public final TextView btnCallUsConfirmMobileActivity;
    @NonNull
    public final TextView btnContinueConfirmMobileActivity;
    @NonNull
    public final TextView btnResendConfirmMobileActivity;
    @NonNull
    public final TextView circle1;
    @NonNull
    public final TextView circle2;
    @NonNull
    public final TextView circle3;
    @NonNull
    public final EditText edtextCodeConfirmMobileActivity;
    /**
     * line1 and line2 are typed only as View, so only View methods apply without a cast.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;

    /**
     * Parameters follow alphabetical field order. Since six of them are TextViews, passing them
     * out of order compiles yet binds the wrong view. i is the observable-field count for
     * ViewDataBinding.
     */
    protected ActivityMobileConfirmBinding(Object obj, View view, int i, TextView btnCallUsConfirmMobileActivity, TextView btnContinueConfirmMobileActivity, TextView btnResendConfirmMobileActivity, TextView circle1, TextView circle2, TextView circle3, EditText edtextCodeConfirmMobileActivity, View line1, View line2) {
        super(obj, view, i);
        this.btnCallUsConfirmMobileActivity = btnCallUsConfirmMobileActivity;
        this.btnContinueConfirmMobileActivity = btnContinueConfirmMobileActivity;
        this.btnResendConfirmMobileActivity = btnResendConfirmMobileActivity;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.edtextCodeConfirmMobileActivity = edtextCodeConfirmMobileActivity;
        this.line1 = line1;
        this.line2 = line2;
    }

    @NonNull
    public static ActivityMobileConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMobileConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityMobileConfirmBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mobile_confirm, viewGroup, z, obj);
    }

    @NonNull
    public static ActivityMobileConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMobileConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityMobileConfirmBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mobile_confirm, null, false, obj);
    }

    public static ActivityMobileConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMobileConfirmBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps an already inflated tree. The layout id lets the binding mapper choose the
        // concrete class.
        return (ActivityMobileConfirmBinding) bind(obj, view, R.layout.activity_mobile_confirm);
    }
}
