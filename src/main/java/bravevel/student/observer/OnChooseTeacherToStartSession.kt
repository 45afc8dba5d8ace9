/*
 * Callback that hands the implementer the chosen TeacherModel object.
 */
package bravevel.student.observer

import bravevel.student.model.TeacherModel

interface OnChooseTeacherToStartSession {
    fun onChooseTeacherToStartSession(teacherModel: TeacherModel)
}
