/*
 * Adds a teacher_schedules list of ScheduleModel, unset until assigned, to ParentResponseModel.
 */
package bravevel.student.model

class TeacherScheduleResponseModel : ParentResponseModel() {
    lateinit var teacher_schedules: ArrayList<ScheduleModel>
}
