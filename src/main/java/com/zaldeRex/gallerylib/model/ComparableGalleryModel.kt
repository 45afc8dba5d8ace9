package com.zaldeRex.gallerylib.model

/**
 * Shared comparators for GalleryModel lists.
 */
class ComparableGalleryModel private constructor() {
    // Orders items by the order in which they were picked.
    val compareIndex_when_selected = Comparator<GalleryModel> { first, second ->
        first.index_when_selected.compareTo(second.index_when_selected)
    }

    companion object {
        private val instance = ComparableGalleryModel()

        fun getInstance(): ComparableGalleryModel {
            return instance
        }
    }
}
