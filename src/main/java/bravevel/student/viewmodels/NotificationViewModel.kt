/*
 * Backs the notifications list adapter. getData fetches one page per call and reports through
 * NotificationsObserver, which is lateinit and must be set before any call. The adapter reads the
 * count, the view types and the bindings from here, so both share items. Each NotificationModel
 * holds its own selection state. onDeleteClicked sends the selected ids and removes those rows
 * locally only after the server accepts.
 */
package bravevel.student.viewmodels

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import bravevel.student.R
import bravevel.student.adapter.RecyclerNotificationsAdapter
import bravevel.student.model.NotificationModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.NotificationsObserver
import bravevel.student.util.Constants
import bravevel.student.util.Preferences

/**
 * Holds the notifications list: paged loading, pull-to-refresh, selection and deletion. A null
 * entry in items is the loading row of the next page.
 */
class NotificationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * True from the start of a page request until its reply, so callers can avoid asking for the
     * same page twice.
     */
    var loading = false
    /**
     * The next page to request. 1 means starting over, both before the first load and after the
     * last page.
     */
    var page = 1
    /**
     * While false, tapping an item does not toggle its selection.
     */
    var isSelectable = false
    val items: ArrayList<NotificationModel?> = ArrayList()
    private lateinit var notificationsObserve: NotificationsObserver

    fun setNotificationsObserve(notificationsObserve: NotificationsObserver) {
        this.notificationsObserve = notificationsObserve
    }

    /**
     * Loads page; page 1 replaces the list, later pages are appended. Afterwards page holds the
     * next page, or 1 when there is none.
     */
    fun getData() {
        // Captured before the request, because the success callback changes page.
        val isFirstPage = page == 1
        val map: MutableMap<String, Any> = java.util.HashMap()
        map["page"] = page

        // Sends the stored API token, or an empty one when none is saved.
        ConnectionHandler.getInstance().startGetMethod(Preferences.getInstance().getAPIToken() ?: "",
                URL().notificationsUrl, map, object : ConnectionCallback {
            override fun onStartConnection() {
                loading = true
                // The first page uses the full-screen progress, and later pages use the row
                // loader.
                if (isFirstPage) notificationsObserve.showProgress(true) else notificationsObserve.pagingLoader(true)
            }

            override fun onFailureConnection(reason: String?) {
                loading = false
                if (isFirstPage) {
                    notificationsObserve.showProgress(false)
                    notificationsObserve.showErrorMessage(true, errorMessage(reason))
                } else {
                    notificationsObserve.pagingLoader(false)
                    notificationsObserve.showErrorDialoge(errorMessage(reason))
                }
            }

            override fun onSuccessConnection(result: String?) {
                loading = false
                if (isFirstPage) notificationsObserve.showProgress(false) else notificationsObserve.pagingLoader(false)
                try {
                    val notificationsResponseModel = JsonParser().getNotificationsResponseModel(result)
                    // Clearing happens after a successful parse, so a reply that cannot be parsed
                    // leaves the current items as they were.
                    if (isFirstPage) items.clear()
                    items.addAll(notificationsResponseModel.notifications)
                    // Example: next_page 3 makes page 3. next_page -1 means there are no more
                    // pages, so page returns to 1 and the next getData loads from the start again.
                    page = if (notificationsResponseModel.next_page == -1) 1 else notificationsResponseModel.next_page
                    // The list has been seen, so the unread badge is cleared.
                    Preferences.getInstance().saveNewNotifications(0)
                    // An empty list after loading shows the empty message. A first page with data
                    // clears the error state, and a later page asks the observer to update the
                    // items.
                    if (items.isEmpty())
                        notificationsObserve.showEmptyMessage(getApplication<Application>().getString(R.string.no_data_found))
                    else if (isFirstPage) notificationsObserve.showErrorMessage(false, "")
                    else notificationsObserve.updateItems()
                } catch (e: Exception) {
                    // A parse failure shows the full error view, even when it happens while
                    // loading a later page.
                    notificationsObserve.showErrorMessage(true, errorMessage(null))
                }
            }

            override fun onLoginAgain(reason: String?) {
                loading = false
                // An expired session hands the user to the observer's sign-in flow.
                notificationsObserve.startLoginAgain()
            }
        })
    }

    /**
     * Pull-to-refresh: reloads from the first page.
     */
    fun onRefresh() {
        page = 1
        getData()
    }

    /**
     * Deletes the selected notifications.
     */
    fun onDeleteClicked(view: View) {
        val ids = ArrayList<String>()
        // Loading rows are null and are skipped.
        for (item in items) if (item != null && item.isSelected) ids.add(item.id)
        // When nothing is selected, a dialog asks the user to select items and no request is sent.
        if (ids.isEmpty()) {
            notificationsObserve.showErrorDialoge(getApplication<Application>().getString(R.string.notifications_select_to_delete))
            return
        }
        val map = HashMap<String, Any>()
        map["ids"] = ids
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(Preferences.getInstance().getAPIToken() ?: "",
                URL().removeNotificationsUrl, map, object : ConnectionCallback {
            override fun onStartConnection() {
                notificationsObserve.showPreogressDialog(true)
            }

            override fun onFailureConnection(reason: String?) {
                notificationsObserve.showPreogressDialog(false)
                notificationsObserve.showErrorDialoge(errorMessage(reason))
            }

            override fun onSuccessConnection(result: String?) {
                notificationsObserve.showPreogressDialog(false)
                // Selected rows are removed locally only after the server accepts, and the null
                // loading row is kept.
                items.removeAll { it != null && ids.contains(it.id) }
                if (items.isEmpty())
                    notificationsObserve.showEmptyMessage(getApplication<Application>().getString(R.string.no_data_found))
                else notificationsObserve.showErrorMessage(false, "")
            }

            override fun onLoginAgain(reason: String?) {
                notificationsObserve.showPreogressDialog(false)
                notificationsObserve.startLoginAgain()
            }
        })
    }

    private fun errorMessage(reason: String?): String {
        val application = getApplication<Application>()
        return try {
            JsonParser().getParentResponseModel(reason)!!.error
        } catch (e: Exception) {
            application.getString(if (Connection.isInternetAvailable(application)) R.string.server_connection_failed else R.string.no_connection)
        }
    }

    fun getNotificationsCount(): Int = items.size

    fun getItemViewType(position: Int): Int {
        // A null entry maps to the loading view type, and every other entry maps to an item row.
        return if (items[position] != null) Constants().VIEW_TYPE_ITEM else Constants().VIEW_TYPE_LOADING
    }

    /**
     * The binding shows the texts and the selection mark; here go the attachment image, the link
     * and the selection taps.
     */
    fun onBindItem(holder: RecyclerNotificationsAdapter.ViewHolder, position: Int) {
        if (holder is RecyclerNotificationsAdapter.DataViewHolder) {
            // A DataViewHolder is only ever bound at a position that holds a model, which the
            // non-null assertion relies on.
            val model = items[position]!!
            holder.binding.model = model
            holder.binding.viewModel = this
            // The mark is set on every bind because holders are reused and would otherwise show an
            // earlier item's state.
            holder.binding.ivSelectedNotificationItem.setImageResource(
                    if (model.isSelected) R.drawable.done_green_icon else R.drawable.circle_gray_bg)
            holder.binding.layoutItemContainer.setOnClickListener {
                if (isSelectable) {
                    // Toggling writes into the model, so the selection survives scrolling and is
                    // exactly what onDeleteClicked reads.
                    model.isSelected = !model.isSelected
                    holder.binding.ivSelectedNotificationItem.setImageResource(
                            if (model.isSelected) R.drawable.done_green_icon else R.drawable.circle_gray_bg)
                }
            }
            // Visibility is set in both branches because a reused holder may still be showing the
            // previous item's attachment.
            if (model.image.isNotEmpty()) {
                holder.binding.ivImageAttachementNotificationItem.visibility = View.VISIBLE
                notificationsObserve.loadImage(model.image, holder.binding.ivImageAttachementNotificationItem)
                holder.binding.ivImageAttachementNotificationItem.setOnClickListener { notificationsObserve.openImageViewer(model.image) }
            } else holder.binding.ivImageAttachementNotificationItem.visibility = View.GONE
            // The link view is hidden when the link is empty, but its click listener is attached
            // either way.
            holder.binding.tvLinkNotificationItem.visibility = if (model.link.isNotEmpty()) View.VISIBLE else View.GONE
            holder.binding.tvLinkNotificationItem.setOnClickListener { notificationsObserve.openLink(model.link) }
        }
    }
}
