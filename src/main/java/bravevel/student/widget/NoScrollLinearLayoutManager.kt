/*
 * Grid layout manager whose scrolling can be toggled at runtime: the enable and disable methods
 * flip one flag, and each axis reports scrollable only when the flag is set and GridLayoutManager
 * allows that axis.
 */
package bravevel.student.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NoScrollLinearLayoutManager(context: Context,
                                  spanCount: Int,
                                  orientation: Int,
                                  reverseLayout: Boolean): GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    /**
     * Starts true, so scrolling is on until disabled.
     */
    private var scrollable = true

    fun enableScrolling() {
        scrollable = true
    }

    fun disableScrolling() {
        scrollable = false
    }

    override fun canScrollVertically(): Boolean {
        return (super.canScrollVertically() && scrollable)
    }

    override fun canScrollHorizontally(): Boolean {
        return (super.canScrollHorizontally() && scrollable)
    }
}
