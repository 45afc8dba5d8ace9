/*
 * Sizes list items from the activity's display metrics by dividing the full screen width or height
 * by a possibly fractional item count.
 */
package bravevel.student.util

import android.app.Activity

class ScreenSizeUtils {

    /**
     * The size in pixels of one item when itemsPerRow items share the screen width (isWidth true)
     * or height. For example, a 1080 px wide screen and 2.3 items give 469.5 px.
     */
    fun getItemWidth(activity: Activity, itemsPerRow: Double, isWidth: Boolean): Double {
        val metrics = activity.resources.displayMetrics
        return (if (isWidth) metrics.widthPixels else metrics.heightPixels) / itemsPerRow
    }
}
