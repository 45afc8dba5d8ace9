package com.zaldeRex.gallerylib.observer

interface OnBottomSheetItemClickListener {
    /**
     * Only the position is passed, so the implementer looks up the item itself.
     */
    fun onBottomSheetItemClickListener(position: Int)
}
