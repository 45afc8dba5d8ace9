/*
 * Adds one data string, unset until assigned, to what ParentResponseModel holds.
 */
package bravevel.student.model

class TermsOfServiceResponseModel : ParentResponseModel() {
    lateinit var data : String
}
