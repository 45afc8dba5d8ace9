/*
 * Callback that receives the whole list of QuraanPartModel items on save.
 */
package bravevel.student.observer

import bravevel.student.model.QuraanPartModel

interface OnBottomPartsSaveListener {
    fun onBottomSheetSaveListener(parts: java.util.ArrayList<QuraanPartModel>)
}
