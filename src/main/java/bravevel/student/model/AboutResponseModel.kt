/*
 * Adds one AboutModel, held in data, to ParentResponseModel.
 */
package bravevel.student.model

class AboutResponseModel : ParentResponseModel() {
    lateinit var data: AboutModel
}
