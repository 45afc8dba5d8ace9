/*
 * Response model that adds one lateinit session to ParentResponseModel's fields.
 */
package bravevel.student.model

class SessionDetailsResponseModel : ParentResponseModel() {
    lateinit var session: SessionsModel

}
