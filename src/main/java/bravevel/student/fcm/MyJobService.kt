/*
 * Job service whose start and stop handlers both return false, so no work continues and stopped
 * jobs are not rescheduled.
 */
package bravevel.student.fcm

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

class MyJobService : JobService() {

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        return false
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        return false
    }

}
