/*
 * Holds one user's profile as mutable, serializable fields. Most fields are lateinit, so reading
 * one before it is assigned throws UninitializedPropertyAccessException; only email and
 * video_preference have defaults. The is...Initialized members let callers test some of those
 * fields before reading them, while any other lateinit field must be known to be set before use.
 */
package bravevel.student.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization writes every assigned field, so an assigned MushafModel, RecitationModel,
 * CountryModel, LearningPath or LanguageModel value, and each list element, must also be
 * serializable or writing fails.
 */
class UserModel : Serializable{
    lateinit var name: String
    /**
     * Starts as an empty string, so reading it never throws and it needs no check.
     */
    var email: String = ""
    lateinit var calling_code: String
    lateinit var gender: String
    lateinit var phone: String
    lateinit var bio: String
    lateinit var user_mushaf: MushafModel
    lateinit var recitation_mode: RecitationModel
    /**
     * Defaults to "1", so it is readable before any assignment.
     */
    var video_preference: String = "1"
    lateinit var date_of_birth: String
    lateinit var user_country: CountryModel
    lateinit var full_mobile_number: String
    lateinit var country: String
    lateinit var language: String
    lateinit var deleted_at: String
    lateinit var current_rating: String
    /**
     * Declared as java.util.ArrayList rather than Kotlin's List, so assigned values must be that
     * concrete type.
     */
    lateinit var teacher_recitation_mode_details: ArrayList<RecitationModelDetails>
    lateinit var current_teacher_balance: String
    lateinit var device_type: String
    lateinit var is_online: String
    lateinit var gender_by_lanuage: String
    lateinit var mushaf: String
    lateinit var egaza: String
    lateinit var avatar_url: String
    lateinit var unique_id: String
    lateinit var balance_valid_to: String
    lateinit var learning_path_gender: String
    lateinit var disable: String
    lateinit var has_session: String
    lateinit var current_balance: String
    lateinit var mobile_model: String
    lateinit var os_version: String
    lateinit var allow_notifications: String
    lateinit var id: String
    lateinit var student_teacher_fav_language: String
    lateinit var account_verified_at: String
    lateinit var registration_type: String
    lateinit var updated_at: String
    lateinit var total_sessions: String
    lateinit var name_ar: String
    lateinit var rate: String
    lateinit var education: String
    lateinit var is_favorite: String
    lateinit var created_at: String
    lateinit var learning_path: LearningPath
    lateinit var balance_valid_to_days: String
    lateinit var student_fav_teacherlanguage: LanguageModel
    lateinit var version_code: String
    lateinit var learning_path_gender_by_lanuage: String
    lateinit var total_rating: String
    lateinit var video_url: String

    /**
     * Uses the property reference's isInitialized. It is false until the first assignment and then
     * stays true, because a lateinit field cannot be unset.
     */
    val isLearningPathInitialized: Boolean get() {
        return ::learning_path.isInitialized
    }

    fun isCurrentBalanceInitialized(): Boolean {
        return ::current_balance.isInitialized
    }

    fun isStudentTeacherFavLanguageInitialized(): Boolean {
        return ::student_teacher_fav_language.isInitialized
    }

    fun isLearningPathGenderInitialized(): Boolean {
        return ::learning_path_gender.isInitialized
    }

    fun isAllowNotificationsInitialized(): Boolean {
        return ::allow_notifications.isInitialized
    }

    /**
     * Like isLearningPathInitialized and isUserMushafInitialized, this is a property, while the
     * other checks are functions called with ().
     */
    val isAvatarUrlInitialized: Boolean get() {
        return ::avatar_url.isInitialized
    }

    /**
     * Checks teacher_recitation_mode_details, despite the shorter name.
     */
    fun isRecitationModeDetailsInitialized(): Boolean {
        return ::teacher_recitation_mode_details.isInitialized
    }

    fun isBalanceValidToDaysInitialized(): Boolean {
        return ::balance_valid_to_days.isInitialized
    }

    val isUserMushafInitialized: Boolean get() {
        return ::user_mushaf.isInitialized
    }

    /**
     * Checks is_favorite, not whether the user is a favorite.
     */
    fun isFavoriteInitialized(): Boolean {
        return ::is_favorite.isInitialized
    }

    fun isEducationInitialized(): Boolean {
        return ::education.isInitialized
    }

    fun isEgazaInitialized(): Boolean {
        return ::egaza.isInitialized
    }

    fun isVideoUrlInitialized(): Boolean {
        return ::video_url.isInitialized
    }

    val isGenderInitialized: Boolean get() {
        return ::gender.isInitialized
    }

    fun isUniqueIdInitialized(): Boolean {
        return ::unique_id.isInitialized
    }

}
