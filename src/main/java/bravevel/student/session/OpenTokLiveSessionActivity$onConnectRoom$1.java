/*
 * Lets a caller holding a KMutableProperty0 get or swap an OpenTokLiveSessionActivity's StopWatch.
 * Each call forwards to the activity's own stopWatch accessors.
 */
package bravevel.student.session;

import bravevel.student.util.StopWatch;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

/* Reference to the activity's stopWatch property, used when connecting to the room. */
final class OpenTokLiveSessionActivity$onConnectRoom$1 extends MutablePropertyReference0Impl {
    OpenTokLiveSessionActivity$onConnectRoom$1(OpenTokLiveSessionActivity openTokLiveSessionActivity) {
        // The receiver stored here is the activity that get and set cast back to.
        super(openTokLiveSessionActivity, OpenTokLiveSessionActivity.class, "stopWatch", "getStopWatch()Liqraa/student/util/StopWatch;", 0);
    }

    @Override // kotlin.jvm.internal.MutablePropertyReference0Impl, kotlin.reflect.KMutableProperty0
    public Object get() {
        return ((OpenTokLiveSessionActivity) this.receiver).getStopWatch();
    }

    /**
     * Passing anything other than a StopWatch or null throws ClassCastException here.
     */
    @Override // kotlin.jvm.internal.MutablePropertyReference0Impl, kotlin.reflect.KMutableProperty0
    public void set(Object obj) {
        ((OpenTokLiveSessionActivity) this.receiver).setStopWatch((StopWatch) obj);
    }
}
