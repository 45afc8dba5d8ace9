/*
 * Callback that reports the chosen color as a position, not a value.
 */
package bravevel.student.observer

interface OnSelectColor {
    fun onSelectColor(position: Int)
}
