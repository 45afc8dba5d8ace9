/*
 * Shows the user's current readings in a RecyclerView, one row per ReadingModel, and lets the user
 * delete a reading, move it to achievements, share it, or expand a learning plan. onBindViewHolder
 * chooses a draw method from the model's type string. That method sets the row's texts and title
 * color and decides whether the expand arrow, divider and nested list are visible. A delete or
 * done tap opens a confirmation dialog, and a positive answer sends a GET request through
 * ConnectionHandler. When that request returns a parsed response, the model is removed from
 * readingModels, the list is refreshed and the OnRemoveListItem owner is told the position.
 * readingModels is the shared state: both removal paths and the nested plan callback change it in
 * place.
 */
package bravevel.student.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.MainActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerMyReadingBinding
import bravevel.student.model.ReadingModel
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
 * activity is the context for inflation, strings and colors. It also supplies the fragment
 * manager, progress dialog, messages, default request params and the share action. readingModels
 * backs every position and is changed in place on removal. onRemoveListItem is told of each row
 * this adapter drops.
 */
class RecyclerMyReadingsAdapter(
    var activity: MainActivity,
    var readingModels: ArrayList<ReadingModel>,
    var onRemoveListItem: OnRemoveListItem
) : RecyclerView.Adapter<RecyclerMyReadingsAdapter.ViewHolder>() {

    /**
     * There is only one view type, so every row uses the same layout. attachToRoot is false
     * because the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRecyclerMyReadingBinding>(
            LayoutInflater.from(activity),
            R.layout.item_recycler_my_reading,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * The count reads readingModels directly, so any removal from it must be followed by a notify
     * call, and every removal path here makes one.
     */
    override fun getItemCount(): Int {
        return readingModels.size
    }

    /**
     * Draws a row whose type is "surah". The expand arrow, nested list and divider are only used
     * by plan rows. They are hidden first because a recycled row may still show them from an
     * earlier plan binding.
     */
    fun drawSurahType(holder: ViewHolder, readingModel: ReadingModel) {
        holder.binding.apply {
            ivExpandCollapseItemRecyclerMyReading.visibility = View.GONE
            rvWaghsItemRecyclerReading.visibility = View.GONE
            line.visibility = View.GONE

            // With two or more surahs, the title becomes the multiple-surah label in the grey
            // color and the names are joined in the range line below it. Example with A, B and C:
            // "A" + comma + " " + "B" + " " + and + " " + "C". The last pair is joined by the and
            // string and every earlier pair by the comma string.
            if (readingModel.surahs.size > 1) {
                tvSurahNameItemRecyclerMyReading.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.aurometalsaurus
                    )
                )
                tvSurahNameItemRecyclerMyReading.text = activity.getString(R.string.multiple_surah)
                tvFromToItemRecyclerMyReading.visibility = View.VISIBLE
                val stringBuilder = StringBuilder()
                for (i in readingModel.surahs.indices) {
                    // Only the exact locale "en" gives English names; every other locale gives
                    // Arabic names.
                    if (Preferences.getInstance()!!.applicationLocale.compareTo("en") == 0) {
                        stringBuilder.append(readingModel.surahs[i].surah.name_en)
                    } else
                        stringBuilder.append(readingModel.surahs[i].surah.name_ar)
                    // No separator follows the last name. The second-to-last name gets the and
                    // string, and all earlier names get the comma.
                    if (i != readingModel.surahs.size - 1) {
                        if (i != readingModel.surahs.size - 2) {
                            // In the "ar" locale a space also goes before the comma, giving "A ",
                            // comma, " B".
                            if (Preferences.getInstance()!!.applicationLocale.compareTo("ar") == 0)
                                stringBuilder.append(" ")
                            stringBuilder
                                .append(activity.getString(R.string.comma) + " ")
                        } else {
                            stringBuilder.append(
                                " " + activity
                                    .getString(R.string.and) + " "
                            )
                        }
                    }
                }
                tvFromToItemRecyclerMyReading.text = stringBuilder.toString()
            } else {
                // With one surah, or none, the range line is hidden and the title is drawn in
                // black.
                tvFromToItemRecyclerMyReading.visibility = View.GONE
                tvSurahNameItemRecyclerMyReading.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                // If surahs is empty, the title is not set here and keeps whatever text it had
                // before.
                if (readingModel.surahs != null && !readingModel.surahs.isEmpty()) {
                    if (Preferences.getInstance()!!.applicationLocale.equals("en"))
                        tvSurahNameItemRecyclerMyReading.text =
                            readingModel.surahs[0].surah.name_en
                    else
                        tvSurahNameItemRecyclerMyReading.text =
                            readingModel.surahs[0].surah.name_ar
                }

            }

        }

    }

    /**
     * Draws a row whose type is "part", made of chapters and their parts. The title is always grey
     * and the range line is always shown, while the arrow, divider and nested list stay hidden.
     */
    fun drawPartType(holder: ViewHolder, readingModel: ReadingModel) {
        holder.binding.apply {
            ivExpandCollapseItemRecyclerMyReading.visibility = View.GONE

            rvWaghsItemRecyclerReading.visibility = View.GONE
            line.visibility = View.GONE

            tvSurahNameItemRecyclerMyReading.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.aurometalsaurus
                )
            )

            val stringBuilder =
                StringBuilder()
            tvFromToItemRecyclerMyReading.visibility = View.VISIBLE

            // With several chapters, the title is the multiple-quarters label and each chapter
            // becomes one line of the form "Chapter: part, part and part". The lines are joined by
            // "\n", with none after the last. Example with chapters X (parts 1 and 2) and Y (part
            // 3): "X: 1" + " and " + "2" + "\n" + "Y: 3".
            if (readingModel.chapters.size > 1) {
                tvSurahNameItemRecyclerMyReading.text = activity.getString(R.string.multiple_quarters)
                for (i in readingModel.chapters.indices) {
                    if (Preferences.getInstance()!!.applicationLocale.compareTo("en") == 0)
                        stringBuilder.append(readingModel.chapters[i].chapter.name_en)
                    else
                        stringBuilder.append(readingModel.chapters[i].chapter.name_ar)
                    stringBuilder.append(": ")
                    for (j in readingModel.chapters[i].parts.indices) {
                        // A part's name is written only when isPartInitialized holds and part is
                        // non-null.
                        if (readingModel.chapters[i].parts[j].isPartInitialized && readingModel.chapters[i].parts[j]?.part != null)
                            if (Preferences.getInstance()!!.applicationLocale.compareTo("en") == 0)
                                stringBuilder.append(readingModel.chapters[i].parts[j]?.part!!.name_en)
                            else
                                stringBuilder.append(readingModel.chapters[i].parts[j]?.part!!.name_ar)
                        if (j != readingModel.chapters[i].parts.size - 1) {
                            if (j != readingModel.chapters[i].parts.size - 2) {
                                if (Preferences.getInstance()!!.applicationLocale.compareTo("ar") == 0)
                                    stringBuilder.append(" ")
                                stringBuilder
                                    .append(activity.getString(R.string.comma) + " ")
                            } else {
                                stringBuilder.append(
                                    " " + activity
                                        .getString(R.string.and) + " "
                                )
                            }
                        }
                    }
                    if (i != readingModel.chapters.size - 1)
                        stringBuilder.append("\n")
                }
                tvFromToItemRecyclerMyReading.text = stringBuilder.toString()
            } else {
                // With a single chapter, its name becomes the title and its parts fill the range
                // line. chapters[0] is read directly, so this branch needs at least one chapter,
                // and an empty list throws here.
                if (Preferences.getInstance()!!.applicationLocale.compareTo("en") == 0)
                    tvSurahNameItemRecyclerMyReading.text = readingModel.chapters[0].chapter.name_en
                else
                    tvSurahNameItemRecyclerMyReading.text = readingModel.chapters[0].chapter.name_ar
                for (j in readingModel.chapters[0].parts.indices) {
                    if (readingModel.chapters[0].parts[j].isPartInitialized && readingModel.chapters[0].parts[j]?.part != null) {
                        if (Preferences.getInstance()!!.applicationLocale.compareTo("en") == 0)
                            stringBuilder.append(readingModel.chapters[0].parts[j]?.part!!.name_en)
                        else
                            stringBuilder.append(readingModel.chapters[0].parts[j]?.part!!.name_ar)
                        // In this branch the separator step sits inside the name check, so a part
                        // that is skipped adds no separator either.
                        if (j != readingModel.chapters[0].parts.size - 1) {
                            if (j != readingModel.chapters[0].parts.size - 2) {
                                if (Preferences.getInstance()!!.applicationLocale.compareTo("ar") == 0)
                                    stringBuilder.append(" ")
                                stringBuilder
                                    .append(activity.getString(R.string.comma) + " ")
                            } else {
                                stringBuilder.append(
                                    " " + activity
                                        .getString(R.string.and) + " "
                                )
                            }
                        }
                    }
                }
                tvFromToItemRecyclerMyReading.text = stringBuilder.toString()
            }
        }
    }

    /**
     * Draws a row whose type is "aya". The title is the first surah's name in grey, and the range
     * line is built from the first ayas entry only.
     */
    fun drawAyahType(holder: ViewHolder, readingModel: ReadingModel) {
        holder.binding.apply {
            ivExpandCollapseItemRecyclerMyReading.visibility = View.GONE

            rvWaghsItemRecyclerReading.visibility = View.GONE
            line.visibility = View.GONE
            tvSurahNameItemRecyclerMyReading.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.aurometalsaurus
                )
            )
            if (readingModel.surahs != null && !readingModel.surahs.isEmpty()) {
                if (Preferences.getInstance()!!.applicationLocale.compareTo("en") == 0)
                    tvSurahNameItemRecyclerMyReading.text = readingModel.surahs[0].surah.name_en
                else
                    tvSurahNameItemRecyclerMyReading.text = readingModel.surahs[0].surah.name_ar
            }
            val stringBuilder =
                StringBuilder()
            // i stays 0, so only ayas[0] is read even when more ranges exist.
            var i = 0
            if (readingModel.ayas != null && !readingModel.ayas.isEmpty()) {
                // Equal ends give the single-ayah form: from 5 to 5 gives the Ayah string + " 5 ".
                // Different ends, such as 5 and 9, give the from string, " 5 ", the to string,
                // then " 9 ". The text always keeps a trailing space.
                if (readingModel.ayas[i].aya_from.compareTo(readingModel.ayas[i].aya_to) == 0) {
                    stringBuilder
                        .append(activity.getString(R.string.Ayah) + " ")
                    stringBuilder.append(readingModel.ayas[i].aya_from + " ")
                } else {
                    stringBuilder
                        .append(activity.getString(R.string.from_ayah) + " ")
                    stringBuilder.append(readingModel.ayas[i].aya_from + " ")
                    stringBuilder
                        .append(activity.getString(R.string.to_ayah) + " ")
                    stringBuilder.append(readingModel.ayas[i].aya_to + " ")
                }
            }
            // When ayas is empty, the range line is still shown but holds empty text.
            tvFromToItemRecyclerMyReading.visibility = View.VISIBLE
            tvFromToItemRecyclerMyReading.text = stringBuilder.toString()
        }
    }

    /**
     * Draws a row whose type is "learning_plan". It shows the plan name as the title, no range
     * line, and an expandable nested list of the plan's main_wagh entries.
     */
    fun drawPlanType(holder: ViewHolder, readingModel: ReadingModel) {
        holder.binding.apply {
            ivExpandCollapseItemRecyclerMyReading.visibility = View.VISIBLE
            // isExpanded is stored on the model, so the open or closed state survives recycling
            // and rebinding. The arrow points up when the plan is open and down when it is closed.
            if (readingModel.isExpanded) {
                line.visibility = View.VISIBLE
                rvWaghsItemRecyclerReading.visibility = View.VISIBLE
                ivExpandCollapseItemRecyclerMyReading.setImageResource(R.drawable.arrow_up_black_icon)
            } else {
                line.visibility = View.GONE
                rvWaghsItemRecyclerReading.visibility = View.GONE
                ivExpandCollapseItemRecyclerMyReading.setImageResource(R.drawable.arrow_down_black_icon)
            }
            tvFromToItemRecyclerMyReading.visibility = View.GONE
            tvSurahNameItemRecyclerMyReading.text = readingModel.name
            // A new layout manager and a new RecyclerWaghAdapter are set on every bind, so the
            // nested list is built from main_wagh as it is at that moment.
            rvWaghsItemRecyclerReading.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL, false
            )
            rvWaghsItemRecyclerReading.adapter = RecyclerWaghAdapter(
                true,
                true,
                activity,
                readingModel.main_wagh,
                object : OnRemoveListItem {
                    // When the nested list reports a removal and `main_wagh` is now empty, the
                    // whole plan row is dropped from this list and the owner is told. Otherwise
                    // only a full refresh happens.
                    override fun onRemoveListItem(position: Int) {
                        if (readingModel.main_wagh.size == 0) {
                            // Removes the first element equal to readingModel, then reports
                            // holder.adapterPosition as it reads when the callback runs.
                            readingModels.remove(readingModel)
                            this@RecyclerMyReadingsAdapter.onRemoveListItem.onRemoveListItem(holder.adapterPosition)
                        }
                        notifyDataSetChanged()
                    }
                })
        }
    }

    /**
     * The model is read through holder.adapterPosition, not the position argument. The done icon
     * is reset to the green image on every bind. A type that matches none of the four strings gets
     * no draw call, so the row's other views keep whatever state they had.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val readingModel = readingModels[holder.adapterPosition]
        holder.binding.ivDoneItemRecyclerMyReading.setImageResource(R.drawable.done_green_icon)
        if (readingModel.type.compareTo("surah") == 0)
            drawSurahType(holder, readingModel)
        else if (readingModel.type.compareTo("part") == 0)
            drawPartType(holder, readingModel)
        else if (readingModel.type.compareTo("aya") == 0)
            drawAyahType(holder, readingModel)
        else if (readingModel.type.compareTo("learning_plan") == 0)
            drawPlanType(holder, readingModel)

        holder.binding.apply {
            // Each click handler reads holder.adapterPosition at click time, not bind time, and
            // passes that value to the dialog and to any request the dialog starts.
            ivDeleteItemRecyclerMyReading.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    askUserDeleteItem(view, holder.adapterPosition)
                }

            })

            ivDoneItemRecyclerMyReading.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    askUserChangeStatus(view, holder.adapterPosition)
                }
            })

            ivShareItemRecyclerMyReading.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The shared text is the share string, a blank line, then
                    // activity.shareLinkMyReading. It contains nothing from this row.
                    activity.shareToOtherApps(activity.getString(R.string.share_reading_text) + "\n\n" + activity.shareLinkMyReading)
                }
            })

            layoutNameActionsItemRecyclerMyReading.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // adapterPosition is NO_POSITION (-1) when the holder is not bound to a
                    // position, so the range check stops a stale tap from indexing readingModels.
                    // Only plan rows toggle; other rows ignore the tap.
                    if (holder.adapterPosition in 0..readingModels.size - 1) {
                        if (readingModels[holder.adapterPosition].type.compareTo("learning_plan") == 0) {
                            readingModels[holder.adapterPosition].isExpanded =
                                !readingModels[holder.adapterPosition].isExpanded
                            notifyDataSetChanged()
                        }
                    }
                }
            })

        }

    }

    /**
     * Holds the generated binding so each draw method can reach the row's views. The binding's
     * root is the view that RecyclerView recycles.
     */
    class ViewHolder(var binding: ItemRecyclerMyReadingBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * Asks for confirmation before moving a reading out of this list. The observer is set before
     * show, so a positive answer reaches changeStatus, and a negative answer does nothing. A title
     * string is put in the bundle, but isShowTitle is false.
     */
    fun askUserChangeStatus(view: View, position: Int) {
        val popupDialogAskUserAction =
            PopupDialogAskUserAction()
        popupDialogAskUserAction.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                changeStatus(view, position)
            }

            override fun onNegativeAction() {}
        })
        val bundle = Bundle()
        bundle.putString("title", activity.getString(R.string.move_reading))
        bundle.putString(
            "body",
            activity.getString(R.string.are_you_sure_you_want_to_move_reading_to_achievements_)
        )
        bundle.putString(
            "negativeButtonText",
            activity.getString(R.string.cancel)
        )
        bundle.putString(
            "positiveButtonText",
            activity.getString(R.string.ok)
        )
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", true)
        bundle.putBoolean("isShowPositiveButton", true)
        popupDialogAskUserAction.setArguments(bundle)
        popupDialogAskUserAction.show(activity.supportFragmentManager, "PopupDialogAskUserAction")
    }

    /**
     * Builds the same dialog as askUserChangeStatus, with the delete title and body. Only a
     * positive answer calls removeItem, using the position captured at tap time.
     */
    fun askUserDeleteItem(view: View, position: Int) {
        val popupDialogAskUserAction =
            PopupDialogAskUserAction()
        popupDialogAskUserAction.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                removeItem(view, position)
            }

            override fun onNegativeAction() {}
        })
        val bundle = Bundle()
        bundle.putString("title", activity.getString(R.string.deleting_reading))
        bundle.putString(
            "body",
            activity.getString(R.string.are_you_sure_you_want_delete_this_reading_)
        )
        bundle.putString(
            "negativeButtonText",
            activity.getString(R.string.cancel)
        )
        bundle.putString(
            "positiveButtonText",
            activity.getString(R.string.ok)
        )
        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", true)
        bundle.putBoolean("isShowPositiveButton", true)
        popupDialogAskUserAction.setArguments(bundle)
        popupDialogAskUserAction.show(activity.supportFragmentManager, "PopupDialogAskUserAction")
    }

    /**
     * Deletes readingModels[position] on the server with a GET to removeReadingUrl plus "/" and
     * the reading's id; for example, id 42 gives the base URL + "/42". The saved API token is
     * sent, or an empty string when none is saved. The params are the activity's defaults plus
     * is_reading = "1".
     */
    fun removeItem(
        view: View,
        position: Int
    ) {
        val url =
            URL().removeReadingUrl.toString() + "/" + readingModels[position].id
        var token = ""
        if (Preferences.getInstance()!!.getAPIToken() != null)
            token = Preferences.getInstance()!!.getAPIToken()!!
        var data: HashMap<String, Any> =
            HashMap<String, Any>()
        data = activity.getDefaultParams(data)
        data["is_reading"] = "1"
        ConnectionHandler.getInstance()
            .startGetMethod(
                token,
                url,
                data,
                object : ConnectionCallback {
                    // The progress dialog shown here is dismissed as the first step in both the
                    // failure and success callbacks.
                    override fun onStartConnection() {
                        activity.showProgressDialog()
                    }

                    // Only an errorMessage that parses into a response model shows that model's
                    // own error text. Every other case, including an exception thrown while
                    // handling, shows the server-connection-failed string.
                    override fun onFailureConnection(errorMessage: String?) {
                        try {
                            activity.dismissProgressDialog()
                            val parentResponseModel = JsonParser().getParentResponseModel(
                                errorMessage
                            )
                            if (parentResponseModel != null)
                                activity.showMessage(
                                    view,
                                    parentResponseModel!!.error
                                )
                            else if (!Connection.isInternetAvailable(activity))
                                activity.showMessage(
                                    view,
                                    activity.getString(R.string.server_connection_failed)
                                )
                            else if (errorMessage == null || errorMessage
                                    .equals("")
                            )
                                activity.showMessage(
                                    view,
                                    activity.getString(R.string.server_connection_failed)
                                )
                            else
                                activity.showMessage(
                                    view,
                                    activity.getString(R.string.server_connection_failed)
                                )
                        } catch (e: Exception) {
                            activity.showMessage(
                                view,
                                activity.getString(R.string.server_connection_failed)
                            )
                        }

                    }

                    override fun onSuccessConnection(response: String) {
                        try {
                            activity.dismissProgressDialog()
                            val parentResponseModel = JsonParser().getParentResponseModel(
                                response
                            )
                            // A non-null parsed response counts as success. A null one shows the
                            // generic failure message and leaves the list unchanged.
                            if (parentResponseModel != null) {
                                // The row is removed at the position captured when the delete icon
                                // was tapped. The list is then redrawn, and the owner is told that
                                // same position before the toast appears.
                                readingModels.removeAt(position)
                                notifyDataSetChanged()
                                onRemoveListItem.onRemoveListItem(position)
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.reading_deleted_successfully),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else
                                activity.showMessage(
                                    view,
                                    activity.getString(R.string.server_connection_failed)
                                )
                        } catch (e: Exception) {
                            activity.showMessage(
                                view,
                                activity.getString(R.string.server_connection_failed)
                            )
                        }

                    }

                    // A re-login request goes straight to the activity, and the list is left
                    // unchanged.
                    override fun onLoginAgain(errorMessage: String?) {
                        activity.onLoginAgain()
                    }

                })
    }

    /**
     * Moves a reading out of this list by calling changeReadingStatusUrl plus "/" and the
     * reading's id. It sends the same token and params as removeItem; only the URL and the success
     * toast differ.
     */
    fun changeStatus(
        view: View,
        position: Int
    ) {
        val url =
            URL().changeReadingStatusUrl.toString() + "/" + readingModels[position].id
        var token = ""
        if (Preferences.getInstance()!!.getAPIToken() != null)
            token = Preferences.getInstance()!!.getAPIToken()!!
        var data: HashMap<String, Any> =
            HashMap<String, Any>()
        data = activity.getDefaultParams(data)
        data["is_reading"] = "1"
        ConnectionHandler.getInstance()
            .startGetMethod(
                token,
                url,
                data,
                object : ConnectionCallback {
                    override fun onStartConnection() {
                        activity.showProgressDialog()
                    }

                    override fun onFailureConnection(errorMessage: String?) {
                        try {
                            activity.dismissProgressDialog()
                            val parentResponseModel = JsonParser().getParentResponseModel(
                                errorMessage
                            )
                            if (parentResponseModel != null)
                                activity.showMessage(
                                    view,
                                    parentResponseModel!!.error
                                )
                            else if (!Connection.isInternetAvailable(activity))
                                activity.showMessage(
                                    view,
                                    activity.getString(R.string.server_connection_failed)
                                )
                            else if (errorMessage == null || errorMessage
                                    .equals("")
                            )
                                activity.showMessage(
                                    view,
                                    activity.getString(R.string.server_connection_failed)
                                )
                            else
                                activity.showMessage(
                                    view,
                                    activity.getString(R.string.server_connection_failed)
                                )
                        } catch (e: Exception) {
                            activity.showMessage(
                                view,
                                activity.getString(R.string.server_connection_failed)
                            )
                        }

                    }

                    override fun onSuccessConnection(response: String) {
                        try {
                            activity.dismissProgressDialog()
                            val parentResponseModel = JsonParser().getParentResponseModel(
                                response
                            )
                            // On success the row leaves this list just as in removeItem, and the
                            // owner is told its position through the same OnRemoveListItem call.
                            if (parentResponseModel != null) {
                                readingModels.removeAt(position)
                                notifyDataSetChanged()
                                onRemoveListItem.onRemoveListItem(position)
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.reading_moved_to_achievement_successfully),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else
                                activity.showMessage(
                                    view,
                                    activity.getString(R.string.server_connection_failed)
                                )
                        } catch (e: Exception) {
                            activity.showMessage(
                                view,
                                activity.getString(R.string.server_connection_failed)
                            )
                        }
                    }
                    override fun onLoginAgain(errorMessage: String?) {
                        activity.onLoginAgain()
                    }

                })
    }
}
