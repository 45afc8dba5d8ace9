/*
 * Serializable slot with a day and from/to bounds for a user, all stored as unparsed Strings.
 */
package bravevel.student.model

import java.io.Serializable

class ScheduleTimeModel : Serializable {
    lateinit var id: String
    lateinit var user_id: String

    lateinit var day: String
    lateinit var from: String
    lateinit var to: String
}
