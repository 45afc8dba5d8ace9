/*
 * Links one sura to a mushaf by page, part and sura number; every field except isSelected stays
 * unset until assigned.
 */
package bravevel.student.model

class SurahOfkoranModel {
    lateinit var id: String
    lateinit var mushaf_id: String
    lateinit var surah: SuraModel
    lateinit var page_number: String
    lateinit var part_number: String
    lateinit var surah_number: String
    lateinit var created_at: String
    lateinit var updated_at: String
    var isSelected: Boolean = false
}
