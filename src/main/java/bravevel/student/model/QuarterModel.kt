/*
 * Serializable record of one quarter whose string fields must be assigned before being read, with
 * a selection flag defaulting to false and an optional nested part of the same type.
 */
package bravevel.student.model

import java.io.Serializable

class QuarterModel : Serializable {
    lateinit var id: String
    lateinit var name: String
    lateinit var name_ar: String
    lateinit var name_en: String
    lateinit var number: String
    lateinit var part_number: String
    lateinit var page_number: String
    lateinit var part_id: String
    lateinit var mushaf_id: String
    lateinit var part: QuarterModel
    lateinit var reading_chapter_id: String
    lateinit var created_at: String
    lateinit var updated_at: String
    var isSelected: Boolean = false

    /**
     * Lets callers test part first, since reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    val isPartInitialized: Boolean get() {
        return this::part.isInitialized
    }
}
