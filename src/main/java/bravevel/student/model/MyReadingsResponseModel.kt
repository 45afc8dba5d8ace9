/*
 * Extends ParentResponseModel with a list of ReadingModel readings and a MadePlan string.
 */
package bravevel.student.model

import java.util.ArrayList

class MyReadingsResponseModel : ParentResponseModel() {
    lateinit var readings: ArrayList<ReadingModel>
    var MadePlan = ""
}
