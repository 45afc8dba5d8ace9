/*
 * Holds one favourite-teacher record of string fields plus a nested TeacherModel, and is
 * Serializable.
 */
package bravevel.student.model

import java.io.Serializable

class FavouriteTeacherModel : Serializable {

    lateinit var is_favorite: String
    /**
     * Check this before reading is_favorite, because reading an unset lateinit field throws.
     */
    fun isFavoriteInitialized() = ::is_favorite.isInitialized

    lateinit var id: String
    lateinit var student_id: String
    lateinit var teacher_id: String

    lateinit var teacher: TeacherModel
    lateinit var created_at: String
    lateinit var updated_at: String
}
