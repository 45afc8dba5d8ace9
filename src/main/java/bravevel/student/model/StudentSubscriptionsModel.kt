/*
 * Subscription record built only of lateinit strings, where created_at is the only field with an
 * initialization check.
 */
package bravevel.student.model

class StudentSubscriptionsModel {
    lateinit var id: String
    lateinit var student_id: String
    lateinit var package_name: String
    lateinit var package_name_ar: String
    lateinit var month_numbers: String
    lateinit var price: String
    lateinit var total_hours: String
    lateinit var total_minutes: String
    lateinit var subscription_start_date: String
    lateinit var subscription_end_date: String
    lateinit var is_active: String
    lateinit var is_free: String
    lateinit var created_at: String
    lateinit var updated_at: String
    /**
     * Returns false until created_at is assigned, so callers can skip the read that would throw.
     */
    fun isCreatedAtInitialized() = this::created_at.isInitialized
}
