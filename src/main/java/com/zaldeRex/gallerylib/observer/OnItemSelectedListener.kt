package com.zaldeRex.gallerylib.observer

interface OnItemSelectedListener {
    /**
     * Called after the item at this position was selected or deselected.
     */
    fun onItemSelectedListener(position: Int)
}
