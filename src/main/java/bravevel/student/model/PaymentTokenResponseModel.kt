/*
 * Adds paymentTokenUrl to ParentResponseModel. Reading it before it is set throws.
 */
package bravevel.student.model

class PaymentTokenResponseModel : ParentResponseModel() {
    lateinit var paymentTokenUrl: String
}
