/*
 * Serializable holder for a request record covering ids, status, teacher, preferences and balance;
 * every value, even numeric-looking ones such as the balance, is a lateinit String that throws if
 * read before assignment.
 */
package bravevel.student.model

import java.io.Serializable

class RequestModel : Serializable {

    lateinit var id: String
    lateinit var student_id: String
    lateinit var request_id: String
    lateinit var student_request_id: String

    lateinit var status: String
    lateinit var teacher_id: String
    lateinit var student_teacher_fav_language: String
    lateinit var mushaf: String
    lateinit var created_at: String
    lateinit var updated_at: String


    lateinit var learning_path: String
    lateinit var learning_path_gender: String
    lateinit var recitation_mode: String
    lateinit var current_balance: String
    lateinit var teacher_request_numbers: String

}
