/*
 * Gives code holding a KMutableProperty0 read and write access to an OpenTokLiveSessionActivity's
 * countdownPeerConnectionProgress timer. Every get and set is forwarded to the activity's own
 * accessors on the bound receiver.
 */
package bravevel.student.session;

import android.os.CountDownTimer;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

/* Reference to the activity's countdownPeerConnectionProgress property, used when hanging up. */
final class OpenTokLiveSessionActivity$hangup$2 extends MutablePropertyReference0Impl {
    OpenTokLiveSessionActivity$hangup$2(OpenTokLiveSessionActivity openTokLiveSessionActivity) {
        // The activity passed in becomes the receiver that get and set cast back to.
        super(openTokLiveSessionActivity, OpenTokLiveSessionActivity.class, "countdownPeerConnectionProgress", "getCountdownPeerConnectionProgress()Landroid/os/CountDownTimer;", 0);
    }

    @Override // kotlin.jvm.internal.MutablePropertyReference0Impl, kotlin.reflect.KMutableProperty0
    public Object get() {
        return ((OpenTokLiveSessionActivity) this.receiver).getCountdownPeerConnectionProgress();
    }

    /**
     * The argument is cast to CountDownTimer, so any other non-null type throws ClassCastException
     * before the activity's setter runs.
     */
    @Override // kotlin.jvm.internal.MutablePropertyReference0Impl, kotlin.reflect.KMutableProperty0
    public void set(Object obj) {
        ((OpenTokLiveSessionActivity) this.receiver).setCountdownPeerConnectionProgress((CountDownTimer) obj);
    }
}
