/*
 * Extends ParentResponseModel with a single RateModel payload named rate.
 */
package bravevel.student.model

import java.io.Serializable

class RateResponseModel : ParentResponseModel(), Serializable {

    lateinit var rate: RateModel
}
