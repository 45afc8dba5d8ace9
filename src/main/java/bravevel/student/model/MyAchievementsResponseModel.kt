/*
 * Adds a list of achievement ReadingModel entries to the ParentResponseModel fields.
 */
package bravevel.student.model

import java.util.ArrayList

class MyAchievementsResponseModel : ParentResponseModel() {
    lateinit var achievements: ArrayList<ReadingModel>
}
