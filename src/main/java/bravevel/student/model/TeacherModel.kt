/*
 * Holds one teacher's profile as a serializable bag of late-initialized fields, mostly strings,
 * plus a list of recitation details and a country object. Reading a field that was never assigned
 * throws UninitializedPropertyAccessException. The isXInitialized members let callers test a
 * subset of fields before reading them.
 */
package bravevel.student.model

import java.io.Serializable

/**
 * Java serialization writes each backing field. An unassigned lateinit field is written as null,
 * so it is still unassigned after deserialization.
 */
class TeacherModel: Serializable {

    /**
     * Flags and numbers such as rate, is_online and total_sessions are kept as strings, so callers
     * must parse them themselves.
     */
    lateinit var id: String
    lateinit var name: String
    lateinit var name_ar: String
    lateinit var bio: String
    lateinit var calling_code: String
    lateinit var phone: String
    lateinit var full_mobile_number: String
    lateinit var device_type: String
    lateinit var mobile_model: String
    lateinit var os_version: String
    lateinit var version_code: String
    lateinit var email: String
    lateinit var gender: String
    lateinit var learning_path_gender: String
    lateinit var country: String
    lateinit var education: String
    lateinit var egaza: String
    lateinit var language: String
    lateinit var date_of_birth: String
    lateinit var account_verified_at: String
    lateinit var disable: String
    lateinit var has_session: String
    lateinit var rate: String
    lateinit var learning_path: String
    lateinit var balance_valid_to: String
    lateinit var data_completed: String
    lateinit var registration_type: String
    lateinit var allow_notifications:String
    lateinit var current_rating: String
    lateinit var total_rating: String
    lateinit var current_balance: String
    lateinit var free_balance: String
    lateinit var total_sessions: String
    lateinit var is_online: String
    lateinit var is_purchase: String
    lateinit var last_session_date: String
    lateinit var total_sessions_time_per_week: String
    lateinit var total_online_time_per_week: String
    lateinit var deleted_at: String
    /**
     * Serializing this object succeeds only if RecitationModelDetails is Serializable, once this
     * list is assigned and not empty.
     */
    lateinit var teacher_recitation_mode_details: ArrayList<RecitationModelDetails>
    lateinit var student_teacher_fav_language:String

    lateinit var current_teacher_balance: String
    lateinit var teacher_fav_language: String
    lateinit var is_favorite: String
    lateinit var avatar_url: String
    lateinit var video_url: String
    lateinit var video_thumbnail: String
    lateinit var recitation_mode: String
    lateinit var created_at: String
    lateinit var mushaf: String
    lateinit var updated_at: String
    /**
     * CountryModel must also be Serializable for an assigned value to serialize.
     */
    lateinit var user_country: CountryModel

    /**
     * Each checker reports only whether the field was assigned, not whether its value is empty.
     * Fields without a checker, such as id or name, are read on the assumption that they were set.
     */
    val isAvatarUrlInitialized: Boolean
        get() = this::avatar_url.isInitialized

    val isFavoriteInitialized: Boolean get() {
        return this::is_favorite.isInitialized
    }

    val isLearningPathInitialized: Boolean
        get() = this::learning_path.isInitialized

    /**
     * Some checks are functions and others are properties, but both read the same isInitialized
     * flag, so callers must use the matching call syntax.
     */
    fun isCurrentBalanceInitialized(): Boolean {
        return this::current_balance.isInitialized
    }

    val isStudentTeacherFavLanguageInitialized: Boolean
        get() = this::student_teacher_fav_language.isInitialized

    val isLearningPathGenderInitialized: Boolean
        get() = this::learning_path_gender.isInitialized

    fun isAllowNotificationsInitialized(): Boolean {
        return this::allow_notifications.isInitialized
    }

    val isRecitationModeDetailsInitialized: Boolean
        get() = this::teacher_recitation_mode_details.isInitialized

    fun isEducationInitialized(): Boolean {
        return this::education.isInitialized
    }

    val isEgazaInitialized: Boolean
        get() = this::egaza.isInitialized

    fun isVideoUrlInitialized(): Boolean {
        return this::video_url.isInitialized
    }

    val isVideoThumbnailInitialized: Boolean
        get() = this::video_thumbnail.isInitialized

    val isGenderInitialized: Boolean
        get() = this::gender.isInitialized

    /**
     * This checks the string country field. user_country has no checker.
     */
    val isCountryInitialized: Boolean
        get() = this::country.isInitialized



}
