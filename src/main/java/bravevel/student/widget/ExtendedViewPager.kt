package bravevel.student.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that can move to the next page on its own, wrapping from the last page to the first.
 */
class ExtendedViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var isAutoSwipe = false
    private var delay = 0L
    private var period = 0L

    private val swipe: Runnable = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 0) setCurrentItem((currentItem + 1) % count, true)
            postDelayed(this, period)
        }
    }

    /**
     * The first swipe comes after delay ms and the next ones every period ms.
     */
    fun setAutoSwipe(isAutoSwipe: Boolean, delay: Int, period: Int) {
        this.isAutoSwipe = isAutoSwipe
        this.delay = delay.toLong()
        this.period = period.toLong()
        startTimer()
    }

    /**
     * Starts the countdown to the next swipe again, e.g. after the user dragged a page.
     */
    fun startTimer() {
        removeCallbacks(swipe)
        if (isAutoSwipe) postDelayed(swipe, delay)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(swipe)
        super.onDetachedFromWindow()
    }
}
