/*
 * Serializable record for a part or chapter, with names in two languages, lists of quarters and
 * surahs, and a selection flag defaulting to false; every lateinit field throws if read before
 * assignment.
 */
package bravevel.student.model

import java.io.Serializable

class QuraanPartModel : Serializable {
    lateinit var id: String
    lateinit var number: String
    lateinit var name_short_ar: String
    lateinit var name_short_en: String
    lateinit var name_ar: String
    lateinit var name_en: String
    lateinit var reading_id: String
    lateinit var page_number: String
    lateinit var part_id: String
    lateinit var part_number: String
    lateinit var mushaf_id: String
    lateinit var chapter: QuraanPartModel
    lateinit var chapter_id: String
    var isSelected: Boolean = false
    lateinit var parts: ArrayList<QuarterModel>
    lateinit var part: QuarterModel
    lateinit var quarter: ArrayList<QuarterModel>
    lateinit var surah_of_koran: ArrayList<SurahOfkoranModel>
    lateinit var created_at: String
    lateinit var updated_at: String

    /**
     * Reports whether name_en was assigned, so callers can avoid reading it and getting
     * UninitializedPropertyAccessException.
     */
    fun checkNameEn(): Boolean {
        return this::name_en.isInitialized
    }
}
