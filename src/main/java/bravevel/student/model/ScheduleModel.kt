/*
 * Serializable named schedule that owns a list of time slots.
 */
package bravevel.student.model

import java.io.Serializable
import java.util.ArrayList

class ScheduleModel : Serializable {
    lateinit var id: String
    lateinit var name_ar: String
    lateinit var name_en: String
    lateinit var items: ArrayList<ScheduleTimeModel>

    /**
     * True once items has been assigned; reading items before that throws.
     */
    fun isItemsInitialized() : Boolean {
        return this::items.isInitialized
    }
}
