/*
 * Serializable verse record; numeric positions such as number, juz and page are stored as lateinit
 * strings.
 */
package bravevel.student.model

import java.io.Serializable

class AyaModel : Serializable {
    lateinit var number: String
    lateinit var text: String

    lateinit var numberInSurah: String
    lateinit var juz: String
    lateinit var manzil: String
    lateinit var page: String
    lateinit var ruku: String
    lateinit var hizbQuarter: String


    lateinit var id: String
    lateinit var reading_id: String
    lateinit var aya_from: String
    lateinit var aya_to: String


    /**
     * Defaults to false, so reading it never throws.
     */
    var isSelected = false
}
