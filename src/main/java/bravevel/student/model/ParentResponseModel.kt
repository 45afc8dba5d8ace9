/*
 * Base class for response models, holding status, message, paging and count fields along with
 * user, token, country and tip data for the classes that extend it.
 */
package bravevel.student.model

import java.util.ArrayList

open class ParentResponseModel {
    var status = false
    /**
     * Like the other lateinit fields here, message throws if it is read before it is assigned.
     */
    lateinit var message: String
    lateinit var error: String
    var freezed: String = ""
    var is_freez: String = ""
    lateinit var code: String
    var remaining_days: String = ""
    var whatsapp: String = ""
    var total: Int = 0
    var next_page: Int = 0
    var new_notifications: Int = 0
    var isUser: String = ""
    var mobile: String = ""
    lateinit var user: UserModel
    lateinit var tips: ArrayList<TipsModel>
    lateinit var token: String
    lateinit var countries: ArrayList<CountryModel>

    var force_update: Boolean = false
    var dedectedCountryId: String? = ""
    var is_used: String = ""
    var free_trial_text: String = ""
    var free_trial_minutes: String = ""
    var new_messages: Int = 0
    /**
     * Lets callers check whether user was assigned before they read it, since reading an
     * unassigned lateinit throws.
     */
    fun isUserInitialized() = ::user.isInitialized
    lateinit var showFreeBalance: String

}
