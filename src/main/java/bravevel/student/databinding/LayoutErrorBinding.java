/*
 * Gives typed access to the views of the layout_error screen: a static image, a Lottie animation,
 * a title TextView and three action TextViews, all inside a LinearLayout root. inflate creates the
 * tree from R.layout.layout_error, and bind wraps a tree inflated earlier. Each overload without a
 * component resolves DataBindingUtil.getDefaultComponent() and calls the deprecated overload that
 * takes one. The concrete subclass maps the views and fills the final fields through the protected
 * constructor.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import bravevel.student.R;

public abstract class LayoutErrorBinding extends ViewDataBinding {

    public final ImageView ivError;
    /**
     * Typed as LottieAnimationView from the Lottie library, so callers can drive the animation
     * directly.
     */
    public final LottieAnimationView ivErrorAnimation;
    /**
     * Refers to the root view itself, not to a child view.
     */
    public final LinearLayout layoutErrorCase;
    public final TextView tvBackToHome;
    public final TextView tvErrorTitleConnection;
    public final TextView tvOpenWhatsApp;
    public final TextView tvRetry;

    /**
     * The seven views must be passed in this exact parameter order. The subclass picks each one
     * out of its bindings array by slot number.
     */
    protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivError, LottieAnimationView ivErrorAnimation, LinearLayout layoutErrorCase,
            TextView tvBackToHome, TextView tvErrorTitleConnection, TextView tvOpenWhatsApp,
            TextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivError = ivError;
        this.ivErrorAnimation = ivErrorAnimation;
        this.layoutErrorCase = layoutErrorCase;
        this.tvBackToHome = tvBackToHome;
        this.tvErrorTitleConnection = tvErrorTitleConnection;
        this.tvOpenWhatsApp = tvOpenWhatsApp;
        this.tvRetry = tvRetry;
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether LayoutInflater adds the error tree to root or only uses
        // root for layout parameters.
        return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, null, false, component);
    }

    public static LayoutErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated layout_error tree.
        return (LayoutErrorBinding)bind(component, view, R.layout.layout_error);
    }
}
