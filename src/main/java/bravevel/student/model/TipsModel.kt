/*
 * Holds one tip as lateinit strings, including separate text and text_ar fields; reading any of
 * them before assignment throws.
 */
package bravevel.student.model

import java.io.Serializable

class TipsModel : Serializable {
    lateinit var id: String
    lateinit var tips_type: String
    lateinit var name_by_language: String
    lateinit var text: String
    lateinit var text_ar: String
    lateinit var created_at: String
    lateinit var updated_at: String
}
