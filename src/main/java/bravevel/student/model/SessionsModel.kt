/*
 * Serializable session record made of lateinit fields: mostly strings, plus student and teacher
 * UserModel references and a LearningPath. Reading any of these fields before it is assigned
 * throws UninitializedPropertyAccessException. Two getters let callers check summary and
 * record_url before reading them.
 */
package bravevel.student.model

import java.io.Serializable

class SessionsModel : Serializable {
    lateinit var id: String
    lateinit var session_id: String
    lateinit var session_token: String
    lateinit var period: String
    lateinit var student_id: String
    lateinit var teacher_id: String
    lateinit var from_free_balance: String
    lateinit var rate: String
    lateinit var is_ended: String
    lateinit var created_at: String
    lateinit var updated_at: String
    lateinit var teacher_rating: String
    lateinit var student_rating: String
    lateinit var room_id: String
    lateinit var recitation_mode: String
    lateinit var student: UserModel
    lateinit var teacher: UserModel
    lateinit var student_teacher_fav_language: String
    lateinit var student_request_id: String
    lateinit var learning_path: String
    lateinit var learning_path_gender: String
    lateinit var mushaf: String
    lateinit var rate_builder: LearningPath
    lateinit var summary: String
    lateinit var record_url: String

    /**
     * Checks the property reference rather than reading summary itself, so it returns false
     * instead of throwing while summary is unset.
     */
    val isSummaryInitializes get() = this::summary.isInitialized

    val isRecordUrlInitialized get() = this::record_url.isInitialized


}
