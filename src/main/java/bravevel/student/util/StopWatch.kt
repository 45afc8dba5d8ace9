/*
 * Drives a one-second ticker on a java.util.Timer. startTimer resets the count and reports zero.
 * pause and resume throw the Timer away and make a new one but keep the count, and stopTimer
 * blocks every resume until the next start.
 */
package bravevel.student.util

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Counts elapsed time as "MM:SS" (minutes may pass 59). The listener is called on a background
 * thread: onStart once with "00:00", then onUpdate every second while running.
 */
class StopWatch(private val listener: OnTimerUpdate) {

    interface OnTimerUpdate {
        /**
         * By default onStart just forwards to onUpdate, so an implementer only has to write
         * onUpdate.
         */
        fun onStart(elapsedTimeInMinutes: String) = onUpdate(elapsedTimeInMinutes)
        fun onUpdate(elapsedTimeInMinutes: String)
    }

    private var timer: Timer? = null
    private var elapsedSeconds = 0L
    private var isStopped = false

    fun startTimer() {
        pauseTimer()
        elapsedSeconds = 0
        isStopped = false
        listener.onStart(elapsedTime())
        schedule()
    }

    fun pauseTimer() {
        // A cancelled Timer cannot be scheduled again, so it is dropped and schedule builds a new
        // one.
        timer?.cancel()
        timer = null
    }

    /**
     * Continues from the paused time; a stopped watch stays stopped.
     */
    fun resumeTimer() {
        if (timer == null && !isStopped) schedule()
    }

    fun stopTimer() {
        pauseTimer()
        isStopped = true
    }

    private fun schedule() {
        timer = Timer()
        // The first tick comes one full second after scheduling, so pausing partway through a
        // second throws that part away.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                elapsedSeconds++
                listener.onUpdate(elapsedTime())
            }
        }, 1000, 1000)
    }

    private fun elapsedTime(): String {
        return String.format(Locale.ENGLISH, "%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60)
    }
}
