/*
 * Single callback that carries the pager position to switch to.
 */
package bravevel.student.observer

interface OnChangePagerCurrentItem {
    fun onChangePagerCurrentItem(position: Int)
}
