// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher.FirebaseJobDispatcher), not the real
// library: a job runs in-process as soon as the main looper gets to it (no triggers or constraints).
// Scheduling posts it; the JobService is created, attached to the driver's Context, and onStartJob is
// called. If onStartJob returns true the job stays running until jobFinished; jobFinished(job, true)
// runs it again. cancel(tag) drops a waiting job, or calls onStopJob on a running one.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.*;

public class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0, SCHEDULE_RESULT_BAD_SERVICE = 4;
    public static final int CANCEL_RESULT_SUCCESS = 0;

    public static class ScheduleFailedException extends RuntimeException {
        public ScheduleFailedException(String message) { super(message); }
    }

    private static final class Entry {
        final Job job; final Context context; Runnable start; JobService service;
        Entry(Job job, Context context) { this.job = job; this.context = context; }
    }

    /**
     * Jobs are held only in this process's memory and vanish when it dies. The real dispatcher
     * hands them to Google Play services, which keeps them after the app exits.
     */
    private static final Map<String, Entry> jobs = new HashMap<>();   // tag -> waiting or running job
    private final Context context;

    public FirebaseJobDispatcher(GooglePlayDriver driver) { context = driver.context; }

    public Job.Builder newJobBuilder() { return new Job.Builder(); }

    public int schedule(Job job) {
        if (java.lang.reflect.Modifier.isAbstract(job.service.getModifiers())) return SCHEDULE_RESULT_BAD_SERVICE;
        try { job.service.getDeclaredConstructor(); } catch (NoSuchMethodException e) { return SCHEDULE_RESULT_BAD_SERVICE; }
        synchronized (jobs) {
            if (jobs.containsKey(job.getTag())) {
                if (!job.replaceCurrent) return SCHEDULE_RESULT_SUCCESS;
                cancel(job.getTag());
            }
            post(new Entry(job, context));
        }
        return SCHEDULE_RESULT_SUCCESS;
    }

    public void mustSchedule(Job job) {
        int r = schedule(job);
        if (r != SCHEDULE_RESULT_SUCCESS) throw new ScheduleFailedException("schedule failed: " + r);
    }

    public int cancel(String tag) {
        Entry e;
        synchronized (jobs) { e = jobs.remove(tag); }
        if (e == null) return CANCEL_RESULT_SUCCESS;
        if (e.service == null) { new Handler(Looper.getMainLooper()).removeCallbacks(e.start); return CANCEL_RESULT_SUCCESS; }
        boolean again = e.service.onStopJob(e.job);
        e.service.onDestroy();
        if (again) synchronized (jobs) { post(new Entry(e.job, e.context)); }
        return CANCEL_RESULT_SUCCESS;
    }

    public int cancelAll() {
        List<String> tags;
        synchronized (jobs) { tags = new ArrayList<>(jobs.keySet()); }
        for (String t : tags) cancel(t);
        return CANCEL_RESULT_SUCCESS;
    }

    /** Tags of the jobs waiting or running (for tests). */
    public static Set<String> getScheduledTags() { synchronized (jobs) { return new HashSet<>(jobs.keySet()); } }

    private static void post(Entry e) {
        jobs.put(e.job.getTag(), e);
        e.start = () -> {
            synchronized (jobs) { if (jobs.get(e.job.getTag()) != e) return; }
            try {
                e.service = e.job.service.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                synchronized (jobs) { jobs.remove(e.job.getTag()); }
                throw new IllegalStateException("cannot create " + e.job.getService(), ex);
            }
            e.service.attach(e.context);
            if (!e.service.onStartJob(e.job)) finished(e.job, false);
        };
        new Handler(Looper.getMainLooper()).post(e.start);
    }

    static void finished(JobParameters params, boolean reschedule) {
        Entry e;
        synchronized (jobs) {
            e = jobs.get(params.getTag());
            if (e == null || e.job != params || e.service == null) return;
            jobs.remove(params.getTag());
            if (reschedule) post(new Entry(e.job, e.context));
        }
        e.service.onDestroy();
    }
}
