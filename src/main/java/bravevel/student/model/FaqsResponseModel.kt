/*
 * Adds a list of FaqsModel entries, in data, to ParentResponseModel.
 */
package bravevel.student.model

import java.util.ArrayList

class FaqsResponseModel : ParentResponseModel() {
    lateinit var data : ArrayList<FaqsModel>
}
