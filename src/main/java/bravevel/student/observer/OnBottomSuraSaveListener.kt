/*
 * Shares its method name with OnBottomPartsSaveListener but takes SuraModel items.
 */
package bravevel.student.observer

import bravevel.student.model.SuraModel

interface OnBottomSuraSaveListener {
    fun onBottomSheetSaveListener(suraModels: java.util.ArrayList<SuraModel>)
}
