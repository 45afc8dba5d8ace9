/*
 * Bundles mushaf, learning path, language and recitation lists on top of ParentResponseModel's
 * fields.
 */
package bravevel.student.model

class LearningPathResponseModel : ParentResponseModel() {

    lateinit var mashafs: ArrayList<MushafModel>
    lateinit var learning_paths: ArrayList<LearningPath>
    lateinit var languages: ArrayList<LanguageModel>
    lateinit var recitations: ArrayList<RecitationModel>
}
