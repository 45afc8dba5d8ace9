/*
 * Gives typed access to the 33 id-bearing views of the activity_main_session layout. Among them
 * are floating action buttons and their menu, camera placeholder images, frame containers for
 * local and remote surfaces, text labels, a rating bar, a progress bar and a Lottie animation
 * view. The static factories inflate that layout or wrap an existing root, all ending in
 * ViewDataBinding with the layout id, and the concrete binding they return fills every field
 * through the protected constructor. Callers read views from the public final fields instead of
 * looking them up by id.
 */
package bravevel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import io.techery.properratingbar.ProperRatingBar;

import bravevel.student.R;

/**
 * Abstract so the factories can return whichever subclass the binding mapper registers for
 * activity_main_session.
 */
public abstract class ActivityMainSessionBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton btnOpenChat;
    /**
     * Typed as the clans fab FloatingActionButton despite the iv prefix, as are ivMicrophone,
     * ivMushafView and ivVideo.
     */
    @NonNull
    public final FloatingActionButton ivEndCall;
    @NonNull
    public final ImageView ivLocalCameraPictureDefaultMainSessionActivity;
    @NonNull
    public final FloatingActionButton ivMicrophone;
    @NonNull
    public final FloatingActionButton ivMushafView;
    @NonNull
    public final ImageView ivRemoteCameraPictureDefaultMainSessionActivity;
    @NonNull
    public final ImageView ivSheikhPicactivityMainSession;
    /**
     * A LottieAnimationView rather than a plain ImageView, despite the iv prefix.
     */
    @NonNull
    public final LottieAnimationView ivSplashAnimation;
    @NonNull
    public final FloatingActionButton ivVideo;
    @NonNull
    public final RelativeLayout layoutActivityMainSession;
    @NonNull
    public final RelativeLayout layoutLocalGlSurfaceView;
    @NonNull
    public final RelativeLayout layoutPageractivityMainSession;
    /**
     * This field and layoutWaitingActivityMainSession are LinearLayouts, while the other layout
     * fields are RelativeLayouts.
     */
    @NonNull
    public final LinearLayout layoutRemoteErrorDefaultMainSessionActivity;
    @NonNull
    public final RelativeLayout layoutRemoteGlSurfaceView;
    @NonNull
    public final RelativeLayout layoutSheikhInfoactivityMainSession;
    @NonNull
    public final LinearLayout layoutWaitingActivityMainSession;
    /**
     * Declared as a FrameLayout, not a SurfaceView or GLSurfaceView, as is remoteGlSurfaceView.
     * layoutLocalGlSurfaceView is a separate RelativeLayout field.
     */
    @NonNull
    public final FrameLayout localGlSurfaceView;
    /**
     * The clans fab FloatingActionMenu. The four floating buttons are separate fields, so they are
     * reachable without going through the menu.
     */
    @NonNull
    public final FloatingActionMenu menuSessionActivity;
    @NonNull
    public final ProgressBar prTryConnectRemote;
    /**
     * Comes from the properratingbar library rather than being the platform RatingBar.
     */
    @NonNull
    public final ProperRatingBar rbSheikhRateActivityMainSession;
    @NonNull
    public final FrameLayout remoteGlSurfaceView;
    @NonNull
    public final TextView tvHint1;
    @NonNull
    public final TextView tvHint2;
    @NonNull
    public final TextView tvLabelReadingsActivityMainSession;
    @NonNull
    public final TextView tvLabelteacherInfoActivityMainSession;
    @NonNull
    public final TextView tvNameActivityMainSession;
    @NonNull
    public final TextView tvReadingsActivityMainSession;
    @NonNull
    public final TextView tvRemoteErrorDefaultMainSessionActivity;
    @NonNull
    public final TextView tvSheikhNameactivityMainSession;
    @NonNull
    public final TextView tvSilentLabel;
    @NonNull
    public final TextView tvTeacherInfoActivityMainSession;
    @NonNull
    public final TextView tvTimmerActivityMainSession;
    /**
     * The layout child whose id is view, not the root. ViewDataBinding keeps the root separately
     * and getRoot returns it.
     */
    @NonNull
    public final View view;

    /**
     * Parameters run in alphabetical order of field names, not layout order, and several share a
     * type. A subclass that passes views in the wrong order still compiles but binds the wrong
     * view. root is the layout root, while the last parameter, view, is the child with id view.
     */
    protected ActivityMainSessionBinding(Object obj, View root, int i, FloatingActionButton btnOpenChat, FloatingActionButton ivEndCall, ImageView ivLocalCameraPictureDefaultMainSessionActivity, FloatingActionButton ivMicrophone, FloatingActionButton ivMushafView, ImageView ivRemoteCameraPictureDefaultMainSessionActivity, ImageView ivSheikhPicactivityMainSession, LottieAnimationView ivSplashAnimation, FloatingActionButton ivVideo, RelativeLayout layoutActivityMainSession, RelativeLayout layoutLocalGlSurfaceView, RelativeLayout layoutPageractivityMainSession, LinearLayout layoutRemoteErrorDefaultMainSessionActivity, RelativeLayout layoutRemoteGlSurfaceView, RelativeLayout layoutSheikhInfoactivityMainSession, LinearLayout layoutWaitingActivityMainSession, FrameLayout localGlSurfaceView, FloatingActionMenu menuSessionActivity, ProgressBar prTryConnectRemote, ProperRatingBar rbSheikhRateActivityMainSession, FrameLayout remoteGlSurfaceView, TextView tvHint1, TextView tvHint2, TextView tvLabelReadingsActivityMainSession, TextView tvLabelteacherInfoActivityMainSession, TextView tvNameActivityMainSession, TextView tvReadingsActivityMainSession, TextView tvRemoteErrorDefaultMainSessionActivity, TextView tvSheikhNameactivityMainSession, TextView tvSilentLabel, TextView tvTeacherInfoActivityMainSession, TextView tvTimmerActivityMainSession, View view) {
        // i is the count of observable local fields handed to ViewDataBinding.
        super(obj, root, i);
        this.btnOpenChat = btnOpenChat;
        this.ivEndCall = ivEndCall;
        this.ivLocalCameraPictureDefaultMainSessionActivity = ivLocalCameraPictureDefaultMainSessionActivity;
        this.ivMicrophone = ivMicrophone;
        this.ivMushafView = ivMushafView;
        this.ivRemoteCameraPictureDefaultMainSessionActivity = ivRemoteCameraPictureDefaultMainSessionActivity;
        this.ivSheikhPicactivityMainSession = ivSheikhPicactivityMainSession;
        this.ivSplashAnimation = ivSplashAnimation;
        this.ivVideo = ivVideo;
        this.layoutActivityMainSession = layoutActivityMainSession;
        this.layoutLocalGlSurfaceView = layoutLocalGlSurfaceView;
        this.layoutPageractivityMainSession = layoutPageractivityMainSession;
        this.layoutRemoteErrorDefaultMainSessionActivity = layoutRemoteErrorDefaultMainSessionActivity;
        this.layoutRemoteGlSurfaceView = layoutRemoteGlSurfaceView;
        this.layoutSheikhInfoactivityMainSession = layoutSheikhInfoactivityMainSession;
        this.layoutWaitingActivityMainSession = layoutWaitingActivityMainSession;
        this.localGlSurfaceView = localGlSurfaceView;
        this.menuSessionActivity = menuSessionActivity;
        this.prTryConnectRemote = prTryConnectRemote;
        this.rbSheikhRateActivityMainSession = rbSheikhRateActivityMainSession;
        this.remoteGlSurfaceView = remoteGlSurfaceView;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
        this.tvLabelReadingsActivityMainSession = tvLabelReadingsActivityMainSession;
        this.tvLabelteacherInfoActivityMainSession = tvLabelteacherInfoActivityMainSession;
        this.tvNameActivityMainSession = tvNameActivityMainSession;
        this.tvReadingsActivityMainSession = tvReadingsActivityMainSession;
        this.tvRemoteErrorDefaultMainSessionActivity = tvRemoteErrorDefaultMainSessionActivity;
        this.tvSheikhNameactivityMainSession = tvSheikhNameactivityMainSession;
        this.tvSilentLabel = tvSilentLabel;
        this.tvTeacherInfoActivityMainSession = tvTeacherInfoActivityMainSession;
        this.tvTimmerActivityMainSession = tvTimmerActivityMainSession;
        this.view = view;
    }

    @NonNull
    public static ActivityMainSessionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainSessionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityMainSessionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main_session, viewGroup, z, obj);
    }

    @NonNull
    public static ActivityMainSessionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainSessionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent, so nothing is attached and no container layout parameters
        // apply.
        return (ActivityMainSessionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main_session, null, false, obj);
    }

    public static ActivityMainSessionBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainSessionBinding bind(@NonNull View root, @Nullable Object obj) {
        // Wraps an existing tree instead of inflating. The layout id lets the binding mapper pick
        // the concrete class that maps views by id.
        return (ActivityMainSessionBinding) bind(obj, root, R.layout.activity_main_session);
    }
}
