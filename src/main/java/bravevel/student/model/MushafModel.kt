/*
 * Holds one mushaf record with its list of QuraanPartModel parts, and implements Serializable so
 * it can go through Java serialization.
 */
package bravevel.student.model

import java.io.Serializable
import java.util.ArrayList

class MushafModel : Serializable {
    /**
     * Each lateinit field here throws UninitializedPropertyAccessException if it is read before it
     * is assigned.
     */
    lateinit var id: String
    lateinit var name: String
    lateinit var name_ar : String
    lateinit var name_by_language: String
    lateinit var file: String
    var file_size: Long = 0
    lateinit var download_url: String
    var found: Boolean = false
    lateinit var created_at: String
    lateinit var updated_at: String
    lateinit var deleted_at: String
    lateinit var number_of_pages: String
    lateinit var mushafs_parts: ArrayList<QuraanPartModel>
}
