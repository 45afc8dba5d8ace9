/*
 * Reports two indices at once, part first and then sora, under the same method name as
 * OnSelectListItem.
 */
package bravevel.student.observer

interface OnSelectPartAndSora {
    fun onSelectListItem(part: Int, sora: Int)
}
