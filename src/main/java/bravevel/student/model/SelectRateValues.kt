/*
 * Serializable holder of three lateinit strings; reading one before it is set throws.
 */
package bravevel.student.model

import java.io.Serializable

class SelectRateValues : Serializable {
    lateinit var label: String
    lateinit var value: String
    lateinit var selected: String
}
