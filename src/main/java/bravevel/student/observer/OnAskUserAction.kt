/*
 * Two-way callback, with one method for each answer, positive or negative.
 */
package bravevel.student.observer

interface OnAskUserAction {
    fun onPositiveAction()
    fun onNegativeAction()
}
