/*
 * Adds a registerTokenUrl string, unset until assigned, to what ParentResponseModel holds.
 */
package bravevel.student.model

class TeacherRegisterResponseModel : ParentResponseModel() {
    lateinit var registerTokenUrl: String
}
