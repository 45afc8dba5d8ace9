/*
 * Mutable holder for a reading record and its nested lists; its lateinit fields throw if read
 * before assignment.
 */
package bravevel.student.model

import java.util.ArrayList

class ReadingModel {
    lateinit var id: String
    lateinit var aya_id: String
    lateinit var surah_id: String
    lateinit var part_id: String
    lateinit var student_id: String
    lateinit var type: String
    lateinit var created_at: String
    lateinit var updated_at: String
    lateinit var main_wagh: ArrayList<WaghModel>
    lateinit var main_achieved_wagh: ArrayList<WaghModel>

    lateinit var name: String
    lateinit var is_achieved: String
    /**
     * Starts false, so it is readable on a fresh instance.
     */
    var isExpanded = false
    lateinit var surahs: ArrayList<SuraModel>
    lateinit var ayas: ArrayList<AyaModel>
    lateinit var chapters: ArrayList<QuraanPartModel>

    /**
     * Starts empty, so it can be read or appended to without prior assignment.
     */
    var wagh = ArrayList<WaghModel>()
    lateinit var total_wagh_count: String
    lateinit var achieved_wagh_count: String
}
