/*
 * Adds a subscription list and freez_days, which defaults to an empty string, to
 * ParentResponseModel.
 */
package bravevel.student.model

class UserFinancialResponseModel : ParentResponseModel() {
    lateinit var studentSubscriptions: ArrayList<StudentSubscriptionsModel>
     var freez_days: String = ""
}
