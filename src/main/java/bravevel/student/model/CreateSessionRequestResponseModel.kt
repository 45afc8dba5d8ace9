/*
 * Adds one RequestModel, in student_request, to ParentResponseModel.
 */
package bravevel.student.model

class CreateSessionRequestResponseModel : ParentResponseModel() {

    lateinit var student_request: RequestModel

}
