package com.zaldeRex.gallerylib.model

import java.io.Serializable

/**
 * One local image or video of the picker. The chosen list travels back to the caller as a
 * Serializable intent extra. Path, uri, type and the selection flag are written through setters.
 */
class GalleryModel : Serializable {
    var sdcardPath: String = ""
        private set
    var itemUrI: String = ""
        private set
    var type: String = ""
        private set
    var isSeleted: Boolean = false
        private set
    var albumName: String? = null
    // 1-based order in which the item was picked; 0 while it is not selected.
    var index_when_selected: Int = 0
    // MediaStore DATE_MODIFIED (seconds), used to sort newest first.
    var item_date_modified: Int = 0

    fun setSdcardPath(sdcardPath: String) {
        this.sdcardPath = sdcardPath
    }

    fun setItemUrI(itemUrI: String) {
        this.itemUrI = itemUrI
    }

    fun setType(type: String) {
        this.type = type
    }

    fun setSeleted(isSeleted: Boolean) {
        this.isSeleted = isSeleted
    }
}
