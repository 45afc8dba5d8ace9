/*
 * Serializable FAQ entry of lateinit question, answer and timestamp strings, plus one boolean that
 * starts false.
 */
package bravevel.student.model

import java.io.Serializable

class FaqsModel : Serializable {

    lateinit var id: String

    lateinit var question: String
    lateinit var question_ar: String

    lateinit var answer: String
    lateinit var answer_ar: String

    lateinit var created_at: String
    lateinit var updated_at: String

    lateinit var question_by_language: String
    lateinit var answer_by_language: String


    /**
     * The one field that can be read before any assignment.
     */
    var isShowAnswer = false
}
