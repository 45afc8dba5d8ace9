/*
 * Serializable country record of lateinit strings, coordinates included, with one check for
 * whether the localized name was assigned.
 */
package bravevel.student.model

import java.io.Serializable

class CountryModel : Serializable {

    lateinit var id: String
    lateinit var name: String
    lateinit var name_ar: String
    lateinit var name_by_language: String
    lateinit var longitude: String
    lateinit var latitude: String
    lateinit var time_zone: String
    lateinit var numericCode: String
    lateinit var flag: String
    lateinit var alpha2Code: String
    lateinit var capital: String
    lateinit var callingCodes: String
    lateinit var nativeName: String
    lateinit var created_at: String
    lateinit var updated_at: String

    /**
     * Returns false until name_by_language is assigned, so callers can skip the exception a read
     * of the unset field would throw.
     */
    fun isNameByLanguageInitialized(): Boolean {
       return ::name_by_language.isInitialized
    }
}
