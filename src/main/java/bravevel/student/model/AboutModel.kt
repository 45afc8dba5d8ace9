/*
 * Serializable about record of string fields; reading any lateinit field before it is assigned
 * throws.
 */
package bravevel.student.model

import java.io.Serializable

class AboutModel : Serializable {
    lateinit var id: String
    lateinit var text: String
    lateinit var text_ar: String

    lateinit var how_it_work_link: String
    lateinit var type : String
    lateinit var name_by_language : String
}
