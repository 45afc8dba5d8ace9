/*
 * Serializable holder of recitation names and timestamps; each lateinit field throws if read
 * before being set.
 */
package bravevel.student.model

import java.io.Serializable

class RecitationModel : Serializable {
    lateinit var id: String
    lateinit var name_ar: String
    lateinit var name_by_language: String
    lateinit var name: String
    lateinit var created_at: String
    lateinit var updated_at: String
    lateinit var deleted_at: String
}
