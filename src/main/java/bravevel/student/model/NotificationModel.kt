/*
 * Holds one notification as string fields that all have default values, so none throws when read
 * before it is set. isSelected starts false.
 */
package bravevel.student.model

class NotificationModel {
    var id: String = ""
    var user_id: String = ""
    var title: String = ""
    var body: String = ""
    var image: String = ""
    var link: String = ""
    var is_read: String = ""
    var created_at: String = ""
    var updated_at: String = ""
    var created_at_formatted: String = ""
var isSelected:Boolean=false

}
