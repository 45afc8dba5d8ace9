// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), not the real library: a job description, built with FirebaseJobDispatcher.newJobBuilder().
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job implements JobParameters {
    final Class<? extends JobService> service;
    private final String tag;
    private final Bundle extras;
    final boolean replaceCurrent;

    private Job(Builder b) { service = b.service; tag = b.tag; extras = b.extras; replaceCurrent = b.replaceCurrent; }

    @Override public String getTag() { return tag; }
    @Override public String getService() { return service.getName(); }
    @Override public Bundle getExtras() { return extras; }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private Bundle extras = new Bundle();
        private boolean replaceCurrent;

        Builder() {}

        public Builder setService(Class<? extends JobService> service) { this.service = service; return this; }
        public Builder setTag(String tag) { this.tag = tag; return this; }
        public Builder setExtras(Bundle extras) { this.extras = extras == null ? new Bundle() : extras; return this; }
        /** Whether a job with the same tag that is waiting or running is replaced (default: kept). */
        public Builder setReplaceCurrent(boolean replace) { replaceCurrent = replace; return this; }

        public Job build() {
            if (service == null || tag == null || tag.isEmpty()) throw new IllegalArgumentException("a job needs a service and a tag");
            return new Job(this);
        }
    }
}
