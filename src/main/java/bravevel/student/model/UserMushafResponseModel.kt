/*
 * Adds one MushafModel, unset until assigned, to what ParentResponseModel holds.
 */
package bravevel.student.model

class UserMushafResponseModel : ParentResponseModel() {
    lateinit var mushaf: MushafModel
}
