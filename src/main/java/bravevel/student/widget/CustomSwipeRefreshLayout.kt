/*
 * Keeps the pull-to-refresh container from claiming sideways gestures. The press x is stored on
 * ACTION_DOWN, and each ACTION_MOVE compares its distance from that point with the device touch
 * slop. Beyond the slop, interception is declined; otherwise SwipeRefreshLayout decides as usual.
 */
package bravevel.student.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.properties.Delegates

class CustomSwipeRefreshLayout : SwipeRefreshLayout {
    private var mTouchSlop : Int by Delegates.notNull()
    private var mPrevX : Float = 0.toFloat()

    constructor(context : Context) : super(context){
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    constructor(context : Context, attrs : AttributeSet) : super(context, attrs) {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> MotionEvent.obtain(ev).also {
                mPrevX = it.x
            }
            MotionEvent.ACTION_MOVE -> {
                val evX = ev.x
                // This is measured from the press, not the last move, so with a slop of 16 and a
                // press at x 100, a move to x 117 is declined.
                val xDiff = Math.abs(evX - mPrevX)

                // Horizontal drags beyond the touch slop are left to the children
                if (xDiff > mTouchSlop)
                    return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
