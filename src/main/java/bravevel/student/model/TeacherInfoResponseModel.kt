/*
 * Carries a status flag that defaults to false, error and message text, and one TeacherModel.
 */
package bravevel.student.model

import java.io.Serializable

class TeacherInfoResponseModel : Serializable {

    var status: Boolean = false
    lateinit var error: String
    lateinit var message: String
    lateinit var user: TeacherModel
}
