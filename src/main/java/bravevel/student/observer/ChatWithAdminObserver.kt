/*
 * Declares what an implementing view must handle: progress and error toggles, adapter refreshes by
 * position, raw socket payload strings and image loading.
 */
package bravevel.student.observer

import android.widget.ImageView

interface ChatWithAdminObserver {
    fun moveLast()
    fun showProgress(status: Boolean)
    fun showMessageError(status: Boolean)
    fun updateAdapter()
    fun updateAdapterItemInserted(position: Int)
    fun updateAdapterItemChanged(position: Int)
    fun startLoginAgain()
    fun showToastMessage(message: String)
    fun clearEditText()
    fun messageFromSocket(data: String)
    fun messageSeenFromSocket(data: String)
    fun loadImage(image: String?, gender: String?, holder: ImageView)
}
