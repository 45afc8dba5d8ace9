/*
 * Serializable holder joining recitation and teacher ids with a nested recitation that may be
 * unset.
 */
package bravevel.student.model

import java.io.Serializable

class RecitationModelDetails : Serializable {
    lateinit var id: String
    lateinit var recitation_id: String
    lateinit var teacher_id: String
    lateinit var recitation: RecitationModel
    /**
     * Check this before reading recitation, which throws when unset.
     */
    val isRecitationInitialized: Boolean get() {
        return this::recitation.isInitialized
    }
}
