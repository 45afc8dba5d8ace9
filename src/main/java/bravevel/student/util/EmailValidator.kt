/*
 * One shared instance checks whether a whole string matches Android's built-in email address
 * pattern.
 */
package bravevel.student.util

import android.util.Patterns

class EmailValidator private constructor() {

    companion object {
        private val instance = EmailValidator()
        fun getInstance(): EmailValidator = instance
    }

    fun validate(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
