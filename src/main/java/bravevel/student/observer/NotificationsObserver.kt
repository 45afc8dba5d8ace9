/*
 * Callbacks for a paged list view: progress toggles for loading, paging and dialogs, empty and
 * error messages, links, images and forced re-login.
 */
package bravevel.student.observer

import android.widget.ImageView

interface NotificationsObserver {
    fun showProgress(status: Boolean)
    fun updateItems()
    fun showErrorMessage(status: Boolean, errorMessage: String?)
    fun pagingLoader(status: Boolean)
    fun showPreogressDialog(status: Boolean)
    fun showEmptyMessage(errorMessage: String)
    fun startLoginAgain()
    fun openLink(link: String)
    fun loadImage(image: String, holder: ImageView)
    fun openImageViewer(image: String)
    fun showErrorDialoge(message: String)
}
