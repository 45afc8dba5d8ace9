/*
 * Holds four string fields; reading one before it is set throws
 * UninitializedPropertyAccessException.
 */
package bravevel.student.model

/**
 * One wagh (a page range) of a reading plan, as the server lists it under main_wagh and
 * main_achieved_wagh.
 */
class WaghModel {
    lateinit var id: String
    lateinit var from: String
    lateinit var to: String
    lateinit var wagh_number: String
}
