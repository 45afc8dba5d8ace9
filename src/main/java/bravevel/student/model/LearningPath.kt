/*
 * Describes a learning path with names and descriptions in base, Arabic and per-language forms,
 * plus a session rate.
 */
package bravevel.student.model

import java.io.Serializable

class LearningPath : Serializable {

    lateinit var session_rate: RateModel
    /**
     * Only session_rate has a check, so call this before reading it; an unset read throws
     * UninitializedPropertyAccessException.
     */
    fun isSessionRateInitialized() = ::session_rate.isInitialized

    lateinit var id: String
    lateinit var name: String
    lateinit var name_ar: String
    lateinit var name_by_language: String
    lateinit var description: String
    lateinit var description_ar: String
    lateinit var description_by_language: String
    lateinit var rate_type: String
    lateinit var created_at: String
    lateinit var updated_at: String
    lateinit var deleted_at: String
}
