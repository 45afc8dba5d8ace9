package com.zaldeRex.gallerylib.util

object GalleryConstants {
    /**
     * Intent extra keys. The picked list is returned under "selected", the key the callers read.
     */
    const val selected = "selected"
    const val maxSelectionCount = "maxSelectionCount"
    const val showType = "showType"
    const val language = "language"

    /**
     * Values of the showType extra and of GalleryModel.type.
     */
    const val galleryTypeImages = "Images"
    const val galleryTypeVideos = "Videos"
    const val galleryTypeImagesAndVideos = "ImagesAndVideos"

    /**
     * File types for DataProvider.getFile and the folders they are written to.
     */
    const val TYPE_PHOTO_INTERNAL = "2"
    const val TYPE_VIDEO_INTERNAL = "4"
    const val IMAGE_FOLDER = "Photos"
    const val VIDEO_FOLDER = "Videos"

    const val REQUEST_Permission_Gallery = 3001
    const val REQUEST_CODE_ADD_ITEM_GALLERY_One_Photo = 3002
}
