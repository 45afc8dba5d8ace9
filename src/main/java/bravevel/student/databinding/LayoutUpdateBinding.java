/*
 * Gives typed access to the views of the layout_update screen: title, body and action TextViews
 * plus two logo ImageViews inside a RelativeLayout root. The static inflate overloads build this
 * tree from R.layout.layout_update. bind attaches to one that already exists. The overloads
 * without a component look up DataBindingUtil.getDefaultComponent() and hand off to their
 * deprecated counterparts, which call into ViewDataBinding. The concrete subclass locates each
 * view and passes it through the constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravevel.student.R;

public abstract class LayoutUpdateBinding extends ViewDataBinding {

    /**
     * Declared as a TextView, so the update button is a text view rather than a Button.
     */
    public final TextView btnUpdateUpdateCase;
    public final ImageView ivBravevelLogoTitleUpdateCase;
    public final ImageView ivBravevelLogoUpdateCase;
    /**
     * Holds the root RelativeLayout of the inflated tree.
     */
    public final RelativeLayout layoutUpdateCase;
    public final TextView tvUpdateBodyUpdateCase;
    public final TextView tvUpdateNowUpdateCase;
    public final TextView tvUpdateTitleUpdateCase;

    /**
     * The arguments follow field-name order. The subclass maps slot numbers onto this order.
     */
    protected LayoutUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnUpdateUpdateCase, ImageView ivBravevelLogoTitleUpdateCase,
            ImageView ivBravevelLogoUpdateCase, RelativeLayout layoutUpdateCase,
            TextView tvUpdateBodyUpdateCase, TextView tvUpdateNowUpdateCase,
            TextView tvUpdateTitleUpdateCase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdateUpdateCase = btnUpdateUpdateCase;
        this.ivBravevelLogoTitleUpdateCase = ivBravevelLogoTitleUpdateCase;
        this.ivBravevelLogoUpdateCase = ivBravevelLogoUpdateCase;
        this.layoutUpdateCase = layoutUpdateCase;
        this.tvUpdateBodyUpdateCase = tvUpdateBodyUpdateCase;
        this.tvUpdateNowUpdateCase = tvUpdateNowUpdateCase;
        this.tvUpdateTitleUpdateCase = tvUpdateTitleUpdateCase;
    }

    @NonNull
    public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the update tree is added to root; otherwise root only provides
        // layout parameters.
        return ViewDataBinding.<LayoutUpdateBinding>inflateInternal(inflater, R.layout.layout_update, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller attaches the returned root wherever needed.
        return ViewDataBinding.<LayoutUpdateBinding>inflateInternal(inflater, R.layout.layout_update, null, false, component);
    }

    public static LayoutUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from layout_update.
        return (LayoutUpdateBinding)bind(component, view, R.layout.layout_update);
    }
}
