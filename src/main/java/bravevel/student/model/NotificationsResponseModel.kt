/*
 * Adds a notifications list, created empty, to the ParentResponseModel fields.
 */
package bravevel.student.model

import java.util.ArrayList

class NotificationsResponseModel : ParentResponseModel() {
    var notifications = ArrayList<NotificationModel>()
}
