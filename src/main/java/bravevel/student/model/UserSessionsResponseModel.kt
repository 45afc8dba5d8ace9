/*
 * Adds a list of SessionsModel to ParentResponseModel and also implements Serializable.
 */
package bravevel.student.model

import java.io.Serializable

class UserSessionsResponseModel : ParentResponseModel(),Serializable {
    lateinit var sessions: ArrayList<SessionsModel>
}
