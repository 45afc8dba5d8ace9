/*
 * Shows a list of ReadingModel achievements as rows of item_recycler_my_reading. Each row is drawn
 * by one of four draw methods, picked by the model's type string, and gets delete, move, share and
 * expand handlers. Delete and move first open a PopupDialogAskUserAction confirmation, then send a
 * GET through ConnectionHandler; when the reply parses, the row is removed from readingModels, the
 * adapter refreshes and the owner is told through onRemoveListItem. Learning-plan rows hold a
 * nested RecyclerWaghAdapter over main_achieved_wagh, and a plan whose last page is removed also
 * leaves the outer list. readingModels is the list object the caller passed in and is changed in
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
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerMyReadingBinding
import bravevel.student.model.ParentResponseModel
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

import java.util.ArrayList
import java.util.HashMap

/**
 * activity supplies strings, colours, dialogs, request parameters and sharing; readingModels backs
 * the rows and shrinks on every successful removal; onRemoveListItem hears about each removal with
 * the index that was removed.
 */
class RecyclerMyAchievementsAdapter(
    var activity : BaseActivity,
    var readingModels : ArrayList<ReadingModel>,
    var onRemoveListItem : OnRemoveListItem
) : RecyclerView.Adapter<RecyclerMyAchievementsAdapter.ViewHolder>() {

    /**
     * Keeps the data-binding object so the draw methods reach every view of the row directly.
     */
    class ViewHolder(var binding : ItemRecyclerMyReadingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself, while passing parent
         * still lets the XML layout params apply.
         */
        val binding : ItemRecyclerMyReadingBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.item_recycler_my_reading, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() : Int {
        // The count follows the live list, so every removal in this class is followed by
        // notifyDataSetChanged to keep the two in step.
        return readingModels.size
    }

    /**
     * Surah rows hide the plan-only views; several surahs give the multiple_surah title with the
     * names listed below it. For example, surahs A, B, C in the "en" locale, with the comma and
     * and strings reading "," and "and", build "A, " then "A, B and " then "A, B and C".
     */
    fun drawSurahType(holder : ViewHolder, readingModel : ReadingModel) {
        // Holders are recycled, so a row that last showed an expanded learning plan must have its
        // arrow, nested list and divider hidden again.
        holder.binding.ivExpandCollapseItemRecyclerMyReading.visibility = View.GONE
        holder.binding.rvWaghsItemRecyclerReading.visibility = View.GONE
        holder.binding.line.visibility = View.GONE

        // Two or more surahs: the title takes the aurometalsaurus colour and a generic label, and
        // the names move to the from/to line.
        if (readingModel.surahs.size > 1) {
            holder.binding.tvSurahNameItemRecyclerMyReading.setTextColor(
                ContextCompat.getColor(activity, R.color.aurometalsaurus)
            )
            holder.binding.tvSurahNameItemRecyclerMyReading.text = activity.getString(R.string.multiple_surah)

            holder.binding.tvFromToItemRecyclerMyReading.visibility = View.VISIBLE
            // Join the surah names with commas, using "and" before the last one
            val builder = StringBuilder()
            for (i in 0 until readingModel.surahs.size) {
                // Only a locale exactly equal to "en" picks name_en; every other locale value,
                // "ar" included, falls through to name_ar.
                if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
                    builder.append(readingModel.surahs[i].surah.name_en)
                } else {
                    builder.append(readingModel.surahs[i].surah.name_ar)
                }
                // No separator follows the last name, the and string sits between the last two,
                // and the comma string goes after every earlier name.
                if (i != readingModel.surahs.size - 1) {
                    if (i != readingModel.surahs.size - 2) {
                        // In the "ar" locale a space is also placed before the comma string.
                        if (Preferences.getInstance().applicationLocale.compareTo("ar") == 0) {
                            builder.append(" ")
                        }
                        builder.append(activity.getString(R.string.comma) + " ")
                    } else {
                        builder.append(" " + activity.getString(R.string.and) + " ")
                    }
                }
            }
            holder.binding.tvFromToItemRecyclerMyReading.text = builder.toString()

        } else {
            // Zero or one surah: the second line is hidden and the title is drawn in black.
            holder.binding.tvFromToItemRecyclerMyReading.visibility = View.GONE
            holder.binding.tvSurahNameItemRecyclerMyReading.setTextColor(
                ContextCompat.getColor(activity, R.color.black)
            )
            // With a null or empty list no title text is set in this branch.
            if (!readingModel.surahs.isNullOrEmpty()) {
                if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
                    holder.binding.tvSurahNameItemRecyclerMyReading.text = readingModel.surahs[0].surah.name_en
                } else {
                    holder.binding.tvSurahNameItemRecyclerMyReading.text = readingModel.surahs[0].surah.name_ar
                }
            }
        }
    }

    /**
     * Part rows group parts under chapters. Several chapters give the multiple_quarters title and
     * one line per chapter, such as chapters X with parts p1, p2 and Y with p3 giving "X: p1 and
     * p2\nY: p3". A single chapter becomes the title, with its parts joined on the second line.
     */
    fun drawPartType(holder : ViewHolder, readingModel : ReadingModel) {
        holder.binding.ivExpandCollapseItemRecyclerMyReading.visibility = View.GONE
        holder.binding.rvWaghsItemRecyclerReading.visibility = View.GONE
        holder.binding.line.visibility = View.GONE

        holder.binding.tvSurahNameItemRecyclerMyReading.setTextColor(
            ContextCompat.getColor(activity, R.color.aurometalsaurus)
        )
        holder.binding.tvFromToItemRecyclerMyReading.visibility = View.VISIBLE

        // The single-chapter branch reads chapters[0], so a part model is expected to carry at
        // least one chapter.
        if (readingModel.chapters.size > 1) {
            holder.binding.tvSurahNameItemRecyclerMyReading.text = activity.getString(R.string.multiple_quarters)
            // One line per chapter: "chapter: quarter, quarter and quarter"
            val builder = StringBuilder()
            for (i in 0 until readingModel.chapters.size) {
                if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
                    builder.append(readingModel.chapters[i].chapter.name_en)
                } else {
                    builder.append(readingModel.chapters[i].chapter.name_ar)
                }
                builder.append(": ")
                for (j in 0 until readingModel.chapters[i].parts.size) {
                    // A part's name is appended only when isPartInitialized is true and part is
                    // non-null; the separators after it still depend only on the index j.
                    if (readingModel.chapters[i].parts[j].isPartInitialized && readingModel.chapters[i].parts[j].part != null) {
                        if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
                            builder.append(readingModel.chapters[i].parts[j].part.name_en)
                        } else {
                            builder.append(readingModel.chapters[i].parts[j].part.name_ar)
                        }
                    }
                    // Same rule as for surahs: the and string before the last part, the comma
                    // string before the others, nothing after the last.
                    if (j != readingModel.chapters[i].parts.size - 1) {
                        if (j != readingModel.chapters[i].parts.size - 2) {
                            if (Preferences.getInstance().applicationLocale.compareTo("ar") == 0) {
                                builder.append(" ")
                            }
                            builder.append(activity.getString(R.string.comma) + " ")
                        } else {
                            builder.append(" " + activity.getString(R.string.and) + " ")
                        }
                    }
                }
                // Chapters are split by a newline, with none after the final chapter.
                if (i != readingModel.chapters.size - 1) {
                    builder.append("\n")
                }
            }
            holder.binding.tvFromToItemRecyclerMyReading.text = builder.toString()
        } else {
            // One chapter: its name becomes the title, and the loop below joins its parts the same
            // way as above.
            if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
                holder.binding.tvSurahNameItemRecyclerMyReading.text = readingModel.chapters[0].chapter.name_en
            } else {
                holder.binding.tvSurahNameItemRecyclerMyReading.text = readingModel.chapters[0].chapter.name_ar
            }
            val builder = StringBuilder()
            for (i in 0 until readingModel.chapters[0].parts.size) {
                if (readingModel.chapters[0].parts[i].isPartInitialized && readingModel.chapters[0].parts[i].part != null) {
                    if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
                        builder.append(readingModel.chapters[0].parts[i].part.name_en)
                    } else {
                        builder.append(readingModel.chapters[0].parts[i].part.name_ar)
                    }
                }
                if (i != readingModel.chapters[0].parts.size - 1) {
                    if (i != readingModel.chapters[0].parts.size - 2) {
                        if (Preferences.getInstance().applicationLocale.compareTo("ar") == 0) {
                            builder.append(" ")
                        }
                        builder.append(activity.getString(R.string.comma) + " ")
                    } else {
                        builder.append(" " + activity.getString(R.string.and) + " ")
                    }
                }
            }
            holder.binding.tvFromToItemRecyclerMyReading.text = builder.toString()
        }
    }

    /**
     * Ayah rows take the title from the first surah and build the second line only from the first
     * ayas entry.
     */
    fun drawAyahType(holder : ViewHolder, readingModel : ReadingModel) {
        holder.binding.ivExpandCollapseItemRecyclerMyReading.visibility = View.GONE
        holder.binding.rvWaghsItemRecyclerReading.visibility = View.GONE
        holder.binding.line.visibility = View.GONE

        holder.binding.tvSurahNameItemRecyclerMyReading.setTextColor(
            ContextCompat.getColor(activity, R.color.aurometalsaurus)
        )
        if (!readingModel.surahs.isNullOrEmpty()) {
            if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
                holder.binding.tvSurahNameItemRecyclerMyReading.text = readingModel.surahs[0].surah.name_en
            } else {
                holder.binding.tvSurahNameItemRecyclerMyReading.text = readingModel.surahs[0].surah.name_ar
            }
        }

        val builder = StringBuilder()
        // With no ayas the second line is still shown, with empty text.
        if (!readingModel.ayas.isNullOrEmpty()) {
            // A single ayah when the range starts and ends on the same one
            if (readingModel.ayas[0].aya_from.compareTo(readingModel.ayas[0].aya_to) == 0) {
                builder.append(activity.getString(R.string.Ayah) + " ")
                builder.append(readingModel.ayas[0].aya_from + " ")
            } else {
                builder.append(activity.getString(R.string.from_ayah) + " ")
                builder.append(readingModel.ayas[0].aya_from + " ")

                builder.append(activity.getString(R.string.to_ayah) + " ")
                builder.append(readingModel.ayas[0].aya_to + " ")
            }
        }

        holder.binding.tvFromToItemRecyclerMyReading.visibility = View.VISIBLE
        holder.binding.tvFromToItemRecyclerMyReading.text = builder.toString()
    }

    /**
     * Expansion state lives in readingModel.isExpanded, not in the holder, so it survives
     * recycling; the row click handler in onBindViewHolder flips it. Achieved 3 of 20 gives the
     * wagh_achieved string, " 3 ", the page_ string, then the from string, " 20 " and page_ again.
     */
    fun drawPlanType(holder : ViewHolder, readingModel : ReadingModel) {
        holder.binding.ivExpandCollapseItemRecyclerMyReading.visibility = View.VISIBLE

        if (readingModel.isExpanded) {
            holder.binding.line.visibility = View.VISIBLE
            holder.binding.rvWaghsItemRecyclerReading.visibility = View.VISIBLE
            holder.binding.ivExpandCollapseItemRecyclerMyReading.setImageResource(R.drawable.arrow_up_black_icon)

        } else {
            holder.binding.line.visibility = View.GONE
            holder.binding.rvWaghsItemRecyclerReading.visibility = View.GONE
            holder.binding.ivExpandCollapseItemRecyclerMyReading.setImageResource(R.drawable.arrow_down_black_icon)
        }

        holder.binding.tvFromToItemRecyclerMyReading.visibility = View.VISIBLE
        // Setting text first replaces the recycled row's old text before the appends add to it.
        holder.binding.tvFromToItemRecyclerMyReading.text = activity.getString(R.string.wagh_achieved)
        holder.binding.tvFromToItemRecyclerMyReading.append(" ")
        holder.binding.tvFromToItemRecyclerMyReading.append(
            readingModel.achieved_wagh_count.toString() + " " + activity.getString(R.string.page_)
        )
        holder.binding.tvFromToItemRecyclerMyReading.append(" ")
        holder.binding.tvFromToItemRecyclerMyReading.append(activity.getString(R.string.from) + " ")
        holder.binding.tvFromToItemRecyclerMyReading.append(
            readingModel.total_wagh_count.toString() + " " + activity.getString(R.string.page_)
        )

        holder.binding.tvSurahNameItemRecyclerMyReading.text = readingModel.name


        // A new layout manager and nested adapter are built on every bind, so the nested list
        // always matches the model now bound to this holder.
        holder.binding.rvWaghsItemRecyclerReading.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        holder.binding.rvWaghsItemRecyclerReading.adapter = RecyclerWaghAdapter(
            false,
            true,
            activity,
            readingModel.main_achieved_wagh,
            object : OnRemoveListItem {
                // Called by the nested adapter after it removes a page from the plan.
                override fun onRemoveListItem(position : Int) {
                    // Drop the plan itself once its last page is removed, and tell the owner as the
                    // other removals do
                    if (readingModel.main_achieved_wagh.size == 0) {
                        readingModels.remove(readingModel)
                        // The holder's position is read here, after the model has left
                        // readingModels but before the refresh below.
                        this@RecyclerMyAchievementsAdapter.onRemoveListItem.onRemoveListItem(holder.adapterPosition)
                    }
                    // The whole list is redrawn after every nested removal, whether or not the
                    // plan itself was dropped.
                    notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * The model is looked up by holder.adapterPosition. A type matching none of the four strings
     * leaves the row's views as the previous binding set them, apart from the done icon.
     */
    override fun onBindViewHolder(holder : ViewHolder, position : Int) {

        // The done icon is reset on every bind so recycled rows never keep another image.
        holder.binding.ivDoneItemRecyclerMyReading.setImageResource(R.drawable.arrow_redo_red_icon)
        val readingModel = readingModels[holder.adapterPosition]

        if (readingModel.type.compareTo("surah") == 0) {
            drawSurahType(holder, readingModel)
        } else if (readingModel.type.compareTo("part") == 0) {
            drawPartType(holder, readingModel)
        } else if (readingModel.type.compareTo("aya") == 0) {
            drawAyahType(holder, readingModel)
        } else if (readingModel.type.compareTo("learning_plan") == 0) {
            drawPlanType(holder, readingModel)
        }

        // Listeners are replaced on each bind and read adapterPosition at click time, so they act
        // on the row's current index rather than the index it had when bound.
        holder.binding.ivDeleteItemRecyclerMyReading.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                // This index is captured now and used only after the user confirms, by removeItem.
                askUserDeleteItem(view, holder.adapterPosition)
            }
        })

        holder.binding.ivDoneItemRecyclerMyReading.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                askUserChangeStatus(view, holder.adapterPosition)
            }
        })

        holder.binding.ivShareItemRecyclerMyReading.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                // adapterPosition is negative while a row is being removed or laid out; such
                // clicks are ignored. The shared text does not depend on the row.
                if (holder.adapterPosition < 0 || holder.adapterPosition >= readingModels.size) {
                    return
                }
                val shareText: String =
                    activity.getString(R.string.just_accomplished_learning) + "\n\n" + activity.shareLinkMyAcheivement
                activity.shareToOtherApps(shareText)
            }
        })

        // Only learning plans can be expanded and collapsed
        holder.binding.layoutNameActionsItemRecyclerMyReading.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                // Clicks are ignored unless the position is valid and the row is a learning plan;
                // other rows cannot expand.
                if (holder.adapterPosition < 0 || holder.adapterPosition > readingModels.size - 1 || readingModels[holder.adapterPosition].type.compareTo(
                        "learning_plan"
                    ) != 0
                ) {
                    return
                }

                // The flag is flipped on the model and a full refresh runs, so drawPlanType
                // redraws the row with the new arrow and nested list state.
                readingModels[holder.adapterPosition].isExpanded = !readingModels[holder.adapterPosition].isExpanded
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Only the positive action reaches changeStatus, with the position captured at click time; the
     * negative action does nothing. The dialog is configured through the Bundle keys below.
     */
    fun askUserChangeStatus(view : View, position : Int) {
        val action = PopupDialogAskUserAction()
        action.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                changeStatus(view, position)
            }

            override fun onNegativeAction() {
            }
        })
        val arguments = Bundle()
        arguments.putString("title", activity.getString(R.string.move_achievement))
        arguments.putString("body", activity.getString(R.string.are_you_sure_you_want_to_move_achievement_to_reading_))
        arguments.putString("negativeButtonText", activity.getString(R.string.cancel))
        arguments.putString("positiveButtonText", activity.getString(R.string.ok))
        arguments.putBoolean("isShowTitle", false)
        arguments.putBoolean("isShowNegativeButton", true)
        arguments.putBoolean("isShowPositiveButton", true)

        // Arguments are attached before show so the dialog has them when it is created.
        action.setArguments(arguments)
        val fm : FragmentManager = activity.getSupportFragmentManager()
        action.show(fm, "PopupDialogAskUserAction")
    }

    /**
     * Same confirmation flow as askUserChangeStatus, except that the positive action calls
     * removeItem.
     */
    fun askUserDeleteItem(view : View, position : Int) {
        val action = PopupDialogAskUserAction()
        action.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                removeItem(view, position)
            }

            override fun onNegativeAction() {
            }
        })
        val arguments = Bundle()
        arguments.putString("title", activity.getString(R.string.deleting_achievement))
        arguments.putString("body", activity.getString(R.string.are_you_sure_you_to_delete_this_achievement_))
        arguments.putString("negativeButtonText", activity.getString(R.string.cancel))
        arguments.putString("positiveButtonText", activity.getString(R.string.ok))
        arguments.putBoolean("isShowTitle", false)
        arguments.putBoolean("isShowNegativeButton", true)
        arguments.putBoolean("isShowPositiveButton", true)

        action.setArguments(arguments)
        val fm : FragmentManager = activity.getSupportFragmentManager()
        action.show(fm, "PopupDialogAskUserAction")
    }

    /**
     * The URL ends with the id of the row at position, read when the call starts. Without a stored
     * API token an empty token is sent. Parameters start from the activity defaults, and
     * is_reading is then set to "0".
     */
    fun removeItem(view : View, position : Int) {
        val urlAddress = URL().removeReadingUrl + "/" + readingModels[position].id
        var token = ""
        if (Preferences.getInstance().getAPIToken() != null) {
            // The !! follows the null check just above, so it does not throw here.
            token = (Preferences.getInstance().getAPIToken())!!
        }

        var params : HashMap<String, Any> = HashMap<String, Any>()
        params = activity.getDefaultParams(params)
        params["is_reading"] = "0"
        // The callbacks pair showProgressDialog on start with dismissProgressDialog at the top of
        // the failure and success handlers.
        ConnectionHandler.getInstance().startGetMethod(token, urlAddress, params, object : ConnectionCallback {
            override fun onStartConnection() {
                activity.showProgressDialog()
            }

            override fun onFailureConnection(errorMessage : String?) {
                try {
                    activity.dismissProgressDialog()
                    // A failure body that parses as ParentResponseModel shows the server's own
                    // error text; anything else shows server_connection_failed.
                    val model : ParentResponseModel? = JsonParser().getParentResponseModel(errorMessage)
                    if (model != null) {
                        activity.showMessage(view, model.error)
                    } else {
                        if (Connection.isInternetAvailable(activity) && errorMessage != null && errorMessage != "") {
                            activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                        } else {
                            activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                        }
                    }
                } catch (e : Exception) {
                    // Any exception while parsing or showing falls back to the generic server
                    // message.
                    activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                }
            }

            override fun onSuccessConnection(response : String?) {
                try {
                    activity.dismissProgressDialog()
                    // Success only needs the reply to parse into a ParentResponseModel; no field
                    // of it is checked.
                    val model : ParentResponseModel? = JsonParser().getParentResponseModel(response)
                    if (model != null) {
                        // The captured index is removed and the list redrawn, then the owner hears
                        // the same index before the toast is shown.
                        readingModels.removeAt(position)
                        notifyDataSetChanged()
                        onRemoveListItem.onRemoveListItem(position)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.achievement_deleted_successfully),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                    }
                } catch (e : Exception) {
                    activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                }
            }

            override fun onLoginAgain(errorMessage : String?) {
                // Session expiry is handed to the activity.
                activity.onLoginAgain()
            }
        })
    }

    /**
     * Mirrors removeItem, but posts to changeReadingStatusUrl and shows the moved-to-readings
     * toast. On success the row still leaves this list and the owner is told its index.
     */
    fun changeStatus(view : View, position : Int) {
        val urlAddress = URL().changeReadingStatusUrl + "/" + readingModels[position].id
        var token = ""
        // As in removeItem, an empty token is sent when none is stored.
        if (Preferences.getInstance().getAPIToken() != null) {
            token = (Preferences.getInstance().getAPIToken())!!
        }

        var params : HashMap<String, Any> = HashMap<String, Any>()
        params = activity.getDefaultParams(params)
        params["is_reading"] = "0"
        ConnectionHandler.getInstance().startGetMethod(token, urlAddress, params, object : ConnectionCallback {
            override fun onStartConnection() {
                activity.showProgressDialog()
            }

            override fun onFailureConnection(errorMessage : String?) {
                try {
                    activity.dismissProgressDialog()
                    // Same failure handling as removeItem: the parsed server error if there is
                    // one, otherwise the generic message.
                    val model : ParentResponseModel? = JsonParser().getParentResponseModel(errorMessage)
                    if (model != null) {
                        activity.showMessage(view, model.error)
                    } else {
                        if (Connection.isInternetAvailable(activity) && errorMessage != null && errorMessage != "") {
                            activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                        } else {
                            activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                        }
                    }
                } catch (e : Exception) {
                    activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                }
            }

            override fun onSuccessConnection(response : String?) {
                try {
                    activity.dismissProgressDialog()
                    val model : ParentResponseModel? = JsonParser().getParentResponseModel(response)
                    if (model != null) {
                        // The achievement no longer belongs on this screen, so it is removed here
                        // exactly as a deletion is.
                        readingModels.removeAt(position)
                        notifyDataSetChanged()
                        onRemoveListItem.onRemoveListItem(position)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.achievement_moved_to_my_readings_successfully),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                    }
                } catch (e : Exception) {
                    activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                }
            }

            override fun onLoginAgain(errorMessage : String?) {
                activity.onLoginAgain()
            }
        })
    }
}
