/*
 * Stopwatch ticks are stored in the activity's period and then posted to the timer view on the UI
 * thread; onStart also makes that view visible, and onUpdate also checks the balance.
 */
package bravevel.student.session

import android.view.View

import bravevel.student.util.StopWatch

/**
 * Session timer callback: shows the elapsed time and ends the session once
 * the elapsed minutes reach the user's current balance.
 */
class AgoraLiveSessionActivityStartTimer(
    private val activity: AgoraLiveSessionActivity
) : StopWatch.OnTimerUpdate {

    override fun onStart(elapsedTimeInMinutes: String) {
        activity.period = elapsedTimeInMinutes
        activity.runOnUiThread {
            activity.binding.tvTimmerActivityMainSession.visibility = View.VISIBLE
            activity.binding.tvTimmerActivityMainSession.text = activity.period
        }
    }

    override fun onUpdate(elapsedTimeInMinutes: String) {
        activity.period = elapsedTimeInMinutes

        // A null model or a failed parse is swallowed here, which skips the end check while the
        // display still updates.
        try {
            val maxBalance =
                Integer.parseInt(activity.parentResponseModel!!.user.current_balance)
            // Minutes are the text before the first colon, so a balance of "30" and a period of
            // "30:00" match and end the session.
            if (maxBalance == Integer.parseInt(
                    activity.period.split(":")[0]
                )
            ) {
                activity.endSessionRequest()
            }
        } catch (e: Exception) {
        }

        activity.runOnUiThread {
            activity.binding.tvTimmerActivityMainSession.text = elapsedTimeInMinutes
        }
    }
}
