/*
 * Concrete binding for activity_main_session. Construction walks the view tree once, places each
 * view whose id is registered into a numbered slot, and passes 33 slots to the parent constructor
 * in that constructor's own order. It then tags the root with this binding and invalidates, which
 * schedules a rebind. The layout binds no expressions, so the rebind only clears the single dirty
 * flag that hasPendingBindings reads.
 */
package bravevel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import io.techery.properratingbar.ProperRatingBar;

import bravevel.student.R;

public class ActivityMainSessionBindingImpl extends ActivityMainSessionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Each id maps to a slot in the array mapBindings fills. Slots 1 to 33 follow this
        // insertion order and slot 0 is kept for the root. Adding a view therefore means a new
        // slot here, a larger array size below and a new argument in the constructor call.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_WaitingActivityMainSession, 1);
        sViewsWithIds.put(R.id.layout_pageractivityMainSession, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.layout_sheikhInfoactivityMainSession, 4);
        sViewsWithIds.put(R.id.iv_sheikhPicactivityMainSession, 5);
        sViewsWithIds.put(R.id.tv_sheikhNameactivityMainSession, 6);
        sViewsWithIds.put(R.id.rb_sheikhRate_activityMainSession, 7);
        sViewsWithIds.put(R.id.tv_labelReadings_activityMainSession, 8);
        sViewsWithIds.put(R.id.tv_readings_activityMainSession, 9);
        sViewsWithIds.put(R.id.tv_labelteacherInfo_activityMainSession, 10);
        sViewsWithIds.put(R.id.tv_teacherInfo_activityMainSession, 11);
        sViewsWithIds.put(R.id.tv_hint1, 12);
        sViewsWithIds.put(R.id.tv_hint2, 13);
        sViewsWithIds.put(R.id.ivSplashAnimation, 14);
        sViewsWithIds.put(R.id.layout_activityMainSession, 15);
        sViewsWithIds.put(R.id.layout_remote_gl_surface_view, 16);
        sViewsWithIds.put(R.id.remote_gl_surface_view, 17);
        sViewsWithIds.put(R.id.ivRemoteCameraPictureDefaultMainSessionActivity, 18);
        sViewsWithIds.put(R.id.layoutRemoteErrorDefaultMainSessionActivity, 19);
        sViewsWithIds.put(R.id.tvRemoteErrorDefaultMainSessionActivity, 20);
        sViewsWithIds.put(R.id.pr_tryConnectRemote, 21);
        sViewsWithIds.put(R.id.tv_nameActivityMainSession, 22);
        sViewsWithIds.put(R.id.tv_timmerActivityMainSession, 23);
        sViewsWithIds.put(R.id.layout_local_gl_surface_view, 24);
        sViewsWithIds.put(R.id.local_gl_surface_view, 25);
        sViewsWithIds.put(R.id.ivLocalCameraPictureDefaultMainSessionActivity, 26);
        sViewsWithIds.put(R.id.tv_silent_label, 27);
        sViewsWithIds.put(R.id.menuSessionActivity, 28);
        sViewsWithIds.put(R.id.iv_end_call, 29);
        sViewsWithIds.put(R.id.iv_video, 30);
        sViewsWithIds.put(R.id.iv_microphone, 31);
        sViewsWithIds.put(R.id.btn_openChat, 32);
        sViewsWithIds.put(R.id.iv_mushafView, 33);
    }

    public ActivityMainSessionBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 34 is the array size: the root in slot 0 plus the 33 registered ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    private ActivityMainSessionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are reordered to the parent's alphabetical parameter order. For example,
        // btnOpenChat comes first but reads slot 32, where R.id.btn_openChat was registered, and
        // the final argument, the child with id view, reads slot 3. Each cast must match the view
        // class in the layout, or construction fails with a ClassCastException.
        super(dataBindingComponent, view, 0, (FloatingActionButton) objArr[32], (FloatingActionButton) objArr[29], (ImageView) objArr[26], (FloatingActionButton) objArr[31], (FloatingActionButton) objArr[33], (ImageView) objArr[18], (ImageView) objArr[5], (LottieAnimationView) objArr[14], (FloatingActionButton) objArr[30], (RelativeLayout) objArr[15], (RelativeLayout) objArr[24], (RelativeLayout) objArr[2], (LinearLayout) objArr[19], (RelativeLayout) objArr[16], (RelativeLayout) objArr[4], (LinearLayout) objArr[1], (FrameLayout) objArr[25], (FloatingActionMenu) objArr[28], (ProgressBar) objArr[21], (ProperRatingBar) objArr[7], (FrameLayout) objArr[17], (TextView) objArr[12], (TextView) objArr[13], (TextView) objArr[8], (TextView) objArr[10], (TextView) objArr[22], (TextView) objArr[9], (TextView) objArr[20], (TextView) objArr[6], (TextView) objArr[27], (TextView) objArr[11], (TextView) objArr[23], (View) objArr[3]);
        // Set to all ones only briefly; invalidateAll below replaces it with 1 before any rebind
        // runs.
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        // Removes the marker tag data binding used to find the root. setRootTag then records this
        // binding on the root view.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout, since there are no variables or observed fields to
            // track separately.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        // Holds no variables, so the value is dropped whatever the id.
        return true;
    }

    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
