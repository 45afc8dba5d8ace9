/*
 * Callback that names, by position, which list item to remove.
 */
package bravevel.student.observer

interface OnRemoveListItem  {


    fun onRemoveListItem(position: Int)
}
