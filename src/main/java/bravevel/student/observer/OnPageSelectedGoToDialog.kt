/*
 * Single callback that delivers a selected page position as an Int.
 */
package bravevel.student.observer

interface OnPageSelectedGoToDialog {
    fun onPageSelectedGoToDialogListener(position: Int)
}
