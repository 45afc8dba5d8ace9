// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), not the real library: what a JobService is given for a job.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getTag();
    /** The JobService class name. */
    String getService();
    Bundle getExtras();
}
