/*
 * Serializable rating form tied to a learning path, with its questions held in form_builder.
 */
package bravevel.student.model

import java.io.Serializable

class RateModel : Serializable {
    lateinit var id: String

    lateinit var learning_path_id: String

    lateinit var form_builder: ArrayList<RateQueationModel>

    lateinit var created_at: String

    lateinit var updated_at: String
}
