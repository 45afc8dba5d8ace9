/*
 * Shows a list of WaghModel rows and lets the user delete each row or move it between readings and
 * achievements. `isReadings` picks the status icon, the dialog texts and the toasts, and sets the
 * `is_reading` value sent to the server. `isMain` picks the label: a page range with a nested
 * list, or a plain wagh number with the nested list hidden. A tap on a row's delete or done icon
 * opens a confirmation popup. Only its positive button calls removeItem or changeStatus, which
 * send a GET request and remove the row from `items` once the server gives back a parseable
 * response.
 */
package bravevel.student.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerWaghBinding
import bravevel.student.model.WaghModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnAskUserAction
import bravevel.student.observer.OnRemoveListItem
import bravevel.student.util.Preferences
import bravevel.student.view.sub.PopupDialogAskUserAction

/**
 * `activity` serves as the context for inflation, strings, toasts, dialogs, the progress dialog
 * and messages. `items` is the live backing list, which the network callbacks mutate in place.
 * `onRemoveListItem` is told the index of each row this adapter removes.
 */
class RecyclerWaghAdapter(
    var isReadings: Boolean,
    var isMain: Boolean,
    var activity: BaseActivity,
    var items: ArrayList<WaghModel>,
    var onRemoveListItem: OnRemoveListItem
) : RecyclerView.Adapter<RecyclerWaghAdapter.ViewHolder>() {

    /**
     * Inflates with the parent for layout params but does not attach, because RecyclerView
     * attaches rows itself. The cast holds because item_recycler_wagh generates
     * ItemRecyclerWaghBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_recycler_wagh,
                parent,
                false
            ) as ItemRecyclerWaghBinding

        return ViewHolder(binding)
    }

    /**
     * Follows `items` directly, so any outside change to the list needs a matching notify call to
     * keep rows and count in step.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Readings get the done icon and achievements the redo arrow. Either way, the same icon
        // later opens the move-status dialog.
        if (isReadings)
            holder.binding.ivDoneItemRecyclerWagh.setImageResource(R.drawable.done_green_icon)
        else
            holder.binding.ivDoneItemRecyclerWagh.setImageResource(R.drawable.arrow_redo_red_icon)

        // The model is read through the holder's current adapter position, the same index that the
        // click handlers below pass on.
        val model = items[holder.adapterPosition]

        if (isMain) {

            // Only main rows set a vertical layout manager on the nested list. Non-main rows hide
            // that list instead.
            holder.binding.rvWaghsItemRecyclerWaghs.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            if (isReadings) {

                // String comparison: the range collapses to a single page only when both texts are
                // identical. For example, from "12" and to "12" gives the page_number_ text, a
                // space and "12".
                if (model.from.compareTo(model.to) == 0) {
                    holder.binding.tvWaghNameItemRecyclerWagh.text =
                        activity.getString(R.string.page_number_)
                    holder.binding.tvWaghNameItemRecyclerWagh.append(" ")
                    holder.binding.tvWaghNameItemRecyclerWagh.append(model.from)
                } else {
                    // For a real range such as from "3" to "7", the label is built as the from
                    // text, the_page text, "3", the to text and "7", separated by single spaces.
                    holder.binding.tvWaghNameItemRecyclerWagh.text =
                        activity.getString(R.string.from)
                    holder.binding.tvWaghNameItemRecyclerWagh.append(" ")

                    holder.binding.tvWaghNameItemRecyclerWagh.append(activity.getString(R.string.the_page))
                    holder.binding.tvWaghNameItemRecyclerWagh.append(" ")
                    holder.binding.tvWaghNameItemRecyclerWagh.append(model.from ?: "")
                    holder.binding.tvWaghNameItemRecyclerWagh.append(" ")

                    holder.binding.tvWaghNameItemRecyclerWagh.append(activity.getString(R.string.to))
                    holder.binding.tvWaghNameItemRecyclerWagh.append(" ")
                    holder.binding.tvWaghNameItemRecyclerWagh.append(model.to ?: "")
                }

            } else {
                // Achievements use the same page-or-range text as readings, but with the
                // wagh_achieved text and a space in front.
                holder.binding.tvWaghNameItemRecyclerWagh.text =
                    activity.getString(R.string.wagh_achieved)
                holder.binding.tvWaghNameItemRecyclerWagh.append(" ")

                if (model.from.compareTo(model.to) == 0) {
                    holder.binding.tvWaghNameItemRecyclerWagh.append(
                        activity.getString(R.string.page_number_)
                    )
                    holder.binding.tvWaghNameItemRecyclerWagh.append(" ")
                    holder.binding.tvWaghNameItemRecyclerWagh.append(model.from)
                } else {
                    holder.binding.tvWaghNameItemRecyclerWagh.append(
                        activity.getString(R.string.from)
                    )
                    holder.binding.tvWaghNameItemRecyclerWagh.append(" ")

                    holder.binding.tvWaghNameItemRecyclerWagh.append(activity.getString(R.string.the_page))
                    holder.binding.tvWaghNameItemRecyclerWagh.append(" ")
                    holder.binding.tvWaghNameItemRecyclerWagh.append(model.from ?: "")
                    holder.binding.tvWaghNameItemRecyclerWagh.append(" ")

                    holder.binding.tvWaghNameItemRecyclerWagh.append(activity.getString(R.string.to))
                    holder.binding.tvWaghNameItemRecyclerWagh.append(" ")
                    holder.binding.tvWaghNameItemRecyclerWagh.append(model.to ?: "")
                }
            }
        } else {
            // Non-main rows show no page range. Their label is the wagh_number text followed by
            // the model's wagh_number.
            holder.binding.rvWaghsItemRecyclerWaghs.visibility = View.GONE
            holder.binding.tvWaghNameItemRecyclerWagh.text =
                activity.getString(R.string.wagh_number)
            holder.binding.tvWaghNameItemRecyclerWagh.append(" ")
            holder.binding.tvWaghNameItemRecyclerWagh.append(model.wagh_number)
        }

        // The position is read at click time, as items may have been removed since binding
        holder.binding.ivDeleteItemRecyclerWagh.setOnClickListener {
            askUserDeleteItem(it, holder.adapterPosition)
        }

        // Tapping the done icon asks before moving the item to the other list. The position is
        // again taken at click time.
        holder.binding.ivDoneItemRecyclerWagh.setOnClickListener {
            askUserChangeStatus(it, holder.adapterPosition)
        }
    }

    /**
     * Builds and shows the confirmation popup for moving an item. The view and position are
     * captured in the observer, so changeStatus runs only after the user confirms, and a negative
     * answer does nothing here.
     */
    fun askUserChangeStatus(view: View, position: Int) {
        val fragmentDialog = PopupDialogAskUserAction()
        fragmentDialog.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                changeStatus(view, position)
            }

            override fun onNegativeAction() {
            }
        })

        // The popup reads its texts and switches from these bundle keys. Readings are offered a
        // move to achievements, and achievements a move back to readings.
        val bundle = Bundle()
        if (isReadings) {
            bundle.putString("title", activity.getString(R.string.move_reading))
            bundle.putString(
                "body",
                activity.getString(R.string.are_you_sure_you_want_to_move_reading_to_achievements_)
            )
        } else {
            bundle.putString("title", activity.getString(R.string.move_achievement))
            bundle.putString(
                "body",
                activity.getString(R.string.are_you_sure_you_want_to_move_achievement_to_reading_)
            )
        }
        bundle.putString("negativeButtonText", activity.getString(R.string.cancel))
        bundle.putString("positiveButtonText", activity.getString(R.string.ok))
        // A title string is still supplied, but the popup is told not to show it, so only the body
        // and both buttons appear.
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", true)
        bundle.putBoolean("isShowPositiveButton", true)
        fragmentDialog.arguments = bundle

        // Shown through the hosting activity's support fragment manager under a fixed tag.
        val fm = activity.supportFragmentManager
        fragmentDialog.show(fm, "PopupDialogAskUserAction")

    }

    /**
     * Same confirmation flow as askUserChangeStatus, but with delete texts, and a positive answer
     * calls removeItem.
     */
    fun askUserDeleteItem(view: View, position: Int) {
        val fragmentDialog = PopupDialogAskUserAction()
        fragmentDialog.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                removeItem(view, position)
            }

            override fun onNegativeAction() {
            }
        })

        val bundle = Bundle()
        if (isReadings) {
            bundle.putString("title", activity.getString(R.string.deleting_reading))
            bundle.putString(
                "body",
                activity.getString(R.string.are_you_sure_you_want_delete_this_reading_)
            )
        } else {
            bundle.putString("title", activity.getString(R.string.deleting_achievement))
            bundle.putString(
                "body",
                activity.getString(R.string.are_you_sure_you_to_delete_this_achievement_)
            )
        }
        bundle.putString("negativeButtonText", activity.getString(R.string.cancel))
        bundle.putString("positiveButtonText", activity.getString(R.string.ok))
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", true)
        bundle.putBoolean("isShowPositiveButton", true)
        fragmentDialog.arguments = bundle

        val fm = activity.supportFragmentManager
        fragmentDialog.show(fm, "PopupDialogAskUserAction")

    }

    /**
     * Asks the server to delete the item at `position`, then updates the list and informs the
     * observer when the response parses. `position` must still index `items` when this is called,
     * because the id is read from it immediately.
     */
    fun removeItem(view: View, position: Int) {
        // The item's id is appended as a path segment. For example, id 42 gives removeWaghUrl +
        // "/42".
        val url = URL().removeWaghUrl + "/" + items[position].id

        // A missing API token is sent as an empty string rather than null.
        val apiToken = if (Preferences.getInstance().getAPIToken() != null)
            Preferences.getInstance().getAPIToken()!!
        else ""

        // The flag is sent as the string "1" for readings or "0" for achievements, so the server
        // knows which list the id belongs to.
        val values = HashMap<String, Any>()
        if (isReadings)
            values["is_reading"] = "1"
        else
            values["is_reading"] = "0"

        // Progress is shown when the request starts. Both the success and failure paths dismiss it
        // as their first step.
        ConnectionHandler.getInstance()
            .startGetMethod(apiToken, url, values, object : ConnectionCallback {
                override fun onStartConnection() {
                    activity.showProgressDialog()
                }

                // If the failure body parses into a response model, its `error` text is shown.
                // Otherwise, and on any exception, the generic server_connection_failed message is
                // shown.
                override fun onFailureConnection(value: String?) {
                    try {
                        activity.dismissProgressDialog()
                        val parentResponseModel = JsonParser().getParentResponseModel(value)

                        if (parentResponseModel != null) {
                            activity.showMessage(view, parentResponseModel.error)
                        } else {

                            // Whatever the internet check and the body return, this branch shows
                            // the same server_connection_failed message.
                            if (Connection.isInternetAvailable(activity) && value != null && value != "") {
                                val msg = activity.getString(R.string.server_connection_failed)
                                activity.showMessage(view, msg)
                            } else {
                                val msg = activity.getString(R.string.server_connection_failed)
                                activity.showMessage(view, msg)
                            }
                        }

                    } catch (ex: java.lang.Exception) {
                        // Any exception while parsing or showing the message ends up as the
                        // generic connection-failed message.
                        val msg = activity.getString(R.string.server_connection_failed)
                        activity.showMessage(view, msg)
                    }
                }

                // Any body that JsonParser can turn into a response model counts as success. A
                // null result falls through to the generic failure message.
                override fun onSuccessConnection(value: String) {
                    try {
                        activity.dismissProgressDialog()

                        val parentResponseModel = JsonParser().getParentResponseModel(value)
                        if (parentResponseModel != null) {

                            // The row is removed before notifying, so the adapter reports the new
                            // size. notifyDataSetChanged redraws every row rather than animating
                            // one removal.
                            items.removeAt(position)
                            notifyDataSetChanged()

                            // The observer gets the index the item had before removal, because
                            // `position` is not adjusted.
                            onRemoveListItem.onRemoveListItem(position)

                            if (isReadings) {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.reading_deleted_successfully),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.achievement_deleted_successfully),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            val msg = activity.getString(R.string.server_connection_failed)
                            activity.showMessage(view, msg)
                        }
                    } catch (ex: java.lang.Exception) {
                        val msg = activity.getString(R.string.server_connection_failed)
                        activity.showMessage(view, msg)
                    }
                }

                // A request that needs a new login is handed to the activity as is.
                override fun onLoginAgain(value: String?) {
                    activity.onLoginAgain()
                }
            })

    }

    /**
     * Moves the item to the other list on the server, using the same token, flag and response
     * handling as removeItem but against changeWaghStatusUrl.
     */
    fun changeStatus(view: View, position: Int) {
        val url = URL().changeWaghStatusUrl + "/" + items[position].id

        val apiToken = if (Preferences.getInstance().getAPIToken() != null)
            Preferences.getInstance().getAPIToken()!!
        else ""

        val values = HashMap<String, Any>()
        if (isReadings)
            values["is_reading"] = "1"
        else
            values["is_reading"] = "0"

        ConnectionHandler.getInstance()
            .startGetMethod(apiToken, url, values, object : ConnectionCallback {
                override fun onStartConnection() {
                    activity.showProgressDialog()
                }

                override fun onFailureConnection(value: String?) {
                    try {
                        activity.dismissProgressDialog()
                        val parentResponseModel = JsonParser().getParentResponseModel(value)

                        if (parentResponseModel != null) {
                            activity.showMessage(view, parentResponseModel.error)
                        } else {

                            if (Connection.isInternetAvailable(activity) && value != null && value != "") {
                                val msg = activity.getString(R.string.server_connection_failed)
                                activity.showMessage(view, msg)
                            } else {
                                val msg = activity.getString(R.string.server_connection_failed)
                                activity.showMessage(view, msg)
                            }
                        }

                    } catch (ex: java.lang.Exception) {
                        val msg = activity.getString(R.string.server_connection_failed)
                        activity.showMessage(view, msg)
                    }
                }

                override fun onSuccessConnection(value: String) {
                    try {
                        activity.dismissProgressDialog()

                        val parentResponseModel = JsonParser().getParentResponseModel(value)
                        // On success, the item leaves this list because it now belongs to the
                        // opposite one (reading to achievement, or the reverse). The toasts below
                        // name the direction.
                        if (parentResponseModel != null) {

                            // As in removeItem, the item is removed and then all rows are redrawn,
                            // and the observer receives the index from before removal.
                            items.removeAt(position)
                            notifyDataSetChanged()

                            onRemoveListItem.onRemoveListItem(position)

                            if (isReadings) {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.reading_moved_to_achievement_successfully),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.achievement_moved_to_my_readings_successfully),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            val msg = activity.getString(R.string.server_connection_failed)
                            activity.showMessage(view, msg)
                        }
                    } catch (ex: java.lang.Exception) {
                        val msg = activity.getString(R.string.server_connection_failed)
                        activity.showMessage(view, msg)
                    }
                }

                override fun onLoginAgain(value: String?) {
                    activity.onLoginAgain()
                }
            })

    }


    /**
     * Holds only the row binding, which onBindViewHolder uses to reach the label, the icons and
     * the nested list.
     */
    class ViewHolder(var binding: ItemRecyclerWaghBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
