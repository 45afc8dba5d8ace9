/*
 * Single callback that reports the position of the selected list item.
 */
package bravevel.student.observer

interface OnSelectListItem {
    fun onSelectListItem(position: Int)
}
