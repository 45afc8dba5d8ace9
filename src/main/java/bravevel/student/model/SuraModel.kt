/*
 * Holds one sura's data as mutable properties, mostly lateinit strings that stay unset until
 * assigned; reading an unset one throws UninitializedPropertyAccessException, so callers can test
 * the two names first with the methods below.
 */
package bravevel.student.model

import java.io.Serializable

class SuraModel : Serializable {
    lateinit var surah: SuraModel
    lateinit var ChapterID: String
    /**
     * This is the only property with a default (false), so it can be read before anything else is
     * assigned.
     */
    var isSelected: Boolean = false
    lateinit var englishName: String
    lateinit var englishNameTranslation: String
    lateinit var revelationType: String
    lateinit var LanguageNo: String
    lateinit var SuraName: String
    lateinit var reading_id: String
    lateinit var id: String
    lateinit var chapter_id: String
    lateinit var suras_id: String
    lateinit var surah_id: String
    lateinit var name: String
    lateinit var name_ar: String
    lateinit var name_en: String
    lateinit var number: String
    lateinit var created_at: String
    lateinit var updated_at: String
    lateinit var ayahs: ArrayList<AyaModel>

    /**
     * Uses a property reference to report whether name_en was ever assigned, so callers can read
     * it without risking the exception.
     */
    fun checkNameEn(): Boolean {

        return ::name_en.isInitialized
    }

    fun checkNameAr(): Boolean {

        return ::name_ar.isInitialized
    }
}
