/*
 * Holds one language entry with base, Arabic and per-language names; reading any field before it
 * is set throws.
 */
package bravevel.student.model

import java.io.Serializable

class LanguageModel : Serializable {

    lateinit var id: String
    lateinit var name: String
    lateinit var name_ar: String
    lateinit var name_by_language: String
    lateinit var created_at: String
    lateinit var updated_at: String
    lateinit var deleted_at: String
}
