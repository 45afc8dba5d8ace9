/*
 * Holds a user's id, which must be assigned before it is read, plus avatar_url, gender and name,
 * which default to empty strings.
 */
package bravevel.student.model

import java.io.Serializable

class UserInfo: Serializable {

    var avatar_url: String = ""
    var gender: String = ""
    var name: String = ""
    lateinit var id: String

}
