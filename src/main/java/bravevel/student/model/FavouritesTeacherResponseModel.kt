/*
 * Adds favourite, online and full teacher lists to ParentResponseModel's fields.
 */
package bravevel.student.model

class FavouritesTeacherResponseModel : ParentResponseModel() {

    lateinit var favorite_teachers: ArrayList<FavouriteTeacherModel>

    lateinit var all_online_teachers: ArrayList<TeacherModel>
    lateinit var all_teachers: ArrayList<TeacherModel>

    /**
     * These counts arrive as strings, so parse them before doing arithmetic.
     */
    lateinit var total_favorite_teachers: String
    lateinit var teacher_online_count: String
    lateinit var total_online_teacher: String
}
