// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), not the real library: the service a job runs in. FirebaseJobDispatcher
// creates it, calls onStartJob on the main thread, and onStopJob if the job is cancelled while running.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    /** Return true if work goes on after returning; call jobFinished when it is done. */
    public abstract boolean onStartJob(JobParameters job);

    /** The job was cancelled while running; return true to have it run again. */
    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) { FirebaseJobDispatcher.finished(job, needsReschedule); }

    /**
     * No binder is returned here, so nothing can bind to this service; the real JobService returns
     * the binder its driver connects through.
     */
    @Override public IBinder onBind(Intent intent) { return null; }

    final void attach(Context context) { attachBaseContext(context); onCreate(); }
}
