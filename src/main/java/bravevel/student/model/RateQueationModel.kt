/*
 * Serializable description of one form question: its type, subtype, label, name, selectable values
 * and current value.
 */
package bravevel.student.model

import java.io.Serializable

class RateQueationModel : Serializable {
    lateinit var type: String

    lateinit var subtype: String

    lateinit var label: String

    lateinit var name: String

    lateinit var values: ArrayList<SelectRateValues>

    lateinit var value: String

    lateinit var className: String
}
