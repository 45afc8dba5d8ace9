/*
 * Shows teacher search results as rows with a name, an avatar, a rating, a favourite marker and an
 * availability state. Tapping a row opens the teacher's profile, and tapping the start-session
 * area hands the teacher to a callback. removeFromFavourites sends a GET request and, on success,
 * removes the entry from teacherModels. It then refreshes the list and reports the index.
 * teacherModels is the shared state: binding reads it and removal mutates it, so any position
 * passed in must index the list as it stands at that moment.
 */
package bravevel.student.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.TeacherProfileActivity
import bravevel.student.databinding.ItemRecyclerSearchTeacherBinding
import bravevel.student.model.ParentResponseModel
import bravevel.student.model.TeacherModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnChooseTeacherToStartSession
import bravevel.student.observer.OnRemoveListItem
import bravevel.student.util.Constants
import bravevel.student.util.Preferences

import java.util.HashMap

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The adapter keeps teacherModels by reference, so a removal here also changes the list held by
 * whoever passed it in. onRemoveListItem is only called after a successful favourite removal.
 */
class RecyclerSearchResultTeachersAdapter(
    var activity: BaseActivity,
    var teacherModels: ArrayList<TeacherModel>,
    var onRemoveListItem: OnRemoveListItem,
    var onChooseTeacherToStartSession: OnChooseTeacherToStartSession,

    var fragment: Fragment
) : RecyclerView.Adapter<RecyclerSearchResultTeachersAdapter.ViewHolder>() {

    //region ViewHolder
    class ViewHolder(var binding: ItemRecyclerSearchTeacherBinding) : RecyclerView.ViewHolder(binding.root)
    //endregion

    //region On Create View Holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The inflater is built from the activity rather than from the parent's context, so rows
         * take the activity's theme.
         */
        val inflater = LayoutInflater.from(activity)
        /**
         * attachToRoot is false because RecyclerView attaches the row itself; attaching it here as
         * well would add the view twice.
         */
        val binding = DataBindingUtil.inflate<ItemRecyclerSearchTeacherBinding>(
            inflater!!,
            R.layout.item_recycler_search_teacher,
            parent,
            false
        )
        return ViewHolder(binding)
    }
    //endregion

    //region On Get Item Count
    override fun getItemCount(): Int {
        // The count follows the list size directly, so an item must be removed from the list
        // before the adapter is notified.
        return teacherModels.size
    }
    //endregion

    //region On Bind View Holder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Every field is read through holder.adapterPosition rather than the position parameter.
        holder.binding.tvNameItemRecyclerSearchTeacher.text = teacherModels[holder.adapterPosition].name

        // The avatar is picked in a fixed order. A non-empty avatar_url is loaded with a centre
        // crop and 20px rounded corners, using the male drawable as placeholder and error image.
        // Otherwise gender "female" gives the female drawable, and anything else gives the male
        // one. For example, an empty URL with gender "female" shows the female icon.
        if (teacherModels[holder.adapterPosition].isAvatarUrlInitialized
            && teacherModels[holder.adapterPosition].avatar_url.compareTo("") != 0) {
            Glide.with(activity)
                .load(teacherModels[holder.adapterPosition].avatar_url)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)
                        )
                    )
                        .placeholder(R.drawable.avatar_male)
                        .error(R.drawable.avatar_male)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(holder.binding.ivImageItemRecyclerSearchTeacher)
        } else if (teacherModels[holder.adapterPosition].isGenderInitialized
            && teacherModels[holder.adapterPosition].gender.compareTo("female") == 0) {
            // Clearing the Glide request matters for recycled rows: without it, an earlier URL
            // load could finish later and overwrite the static drawable.
            Glide.with(activity).clear(holder.binding.ivImageItemRecyclerSearchTeacher)
            holder.binding.ivImageItemRecyclerSearchTeacher.setImageResource(R.drawable.avatar_female)
        } else {
            Glide.with(activity).clear(holder.binding.ivImageItemRecyclerSearchTeacher)
            holder.binding.ivImageItemRecyclerSearchTeacher.setImageResource(R.drawable.avatar_male)
        }

        // The rating stays 0 when rate cannot be parsed as an integer. For example, "4.5" throws,
        // is swallowed, and shows 0.
        var rate = 0
        try {
            rate = Integer.parseInt(teacherModels[holder.adapterPosition].rate)
        } catch (e: Exception) {
        }
        holder.binding.ratingbarItemRecyclerSearchTeacher.rating = rate

        // The favourite icon appears only when is_favorite is exactly "1". Every other value, or
        // an uninitialised field, hides it with GONE.
        if (teacherModels[holder.adapterPosition].isFavoriteInitialized &&
            teacherModels[holder.adapterPosition].is_favorite.compareTo("1") == 0) {
            holder.binding.ivFavItemRecyclerSearchTeacher.visibility = View.VISIBLE
            holder.binding.ivFavItemRecyclerSearchTeacher.setImageResource(R.drawable.fav_blue_icon)
        } else {
            holder.binding.ivFavItemRecyclerSearchTeacher.visibility = View.GONE
        }

        // has_session takes precedence over is_online. A teacher in a session shows the red "in
        // session" state with no start button, whatever is_online says. has_session "0" with
        // is_online "1" gives the green available state with the start layout visible.
        if (teacherModels[holder.adapterPosition].has_session.compareTo("1") == 0) {//Teacher is already in a session
            holder.binding.layoutStartSessionItemRecyclerSearchTeacher.visibility = View.GONE
            holder.binding.tvAvailableItemRecyclerSearchTeacher.text = activity.getString(R.string.in_session)
            holder.binding.tvAvailableItemRecyclerSearchTeacher.setTextColor(ContextCompat.getColor(activity, R.color.jaspr))
            holder.binding.ivAvailableItemRecyclerSearchTeacher.setImageResource(R.drawable.circle_red_bg)
        } else {
            if (teacherModels[holder.adapterPosition].is_online.compareTo("1") == 0) {
                holder.binding.layoutStartSessionItemRecyclerSearchTeacher.visibility = View.VISIBLE
                holder.binding.tvAvailableItemRecyclerSearchTeacher.text = activity.getString(R.string.available)
                holder.binding.tvAvailableItemRecyclerSearchTeacher.setTextColor(ContextCompat.getColor(activity, R.color.parisgreen))
                holder.binding.ivAvailableItemRecyclerSearchTeacher.setImageResource(R.drawable.circle_green_bg)
            } else {
                holder.binding.layoutStartSessionItemRecyclerSearchTeacher.visibility = View.GONE
                holder.binding.tvAvailableItemRecyclerSearchTeacher.text = activity.getString(R.string.unavailable)
                holder.binding.tvAvailableItemRecyclerSearchTeacher.setTextColor(ContextCompat.getColor(activity, R.color.ashgrey))
                holder.binding.ivAvailableItemRecyclerSearchTeacher.setImageResource(R.drawable.circle_gray_bg)
            }
        }

        //region Start teacher session
        holder.binding.layoutStartSessionItemRecyclerSearchTeacher.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The teacher is looked up when the click happens, so the row's current position
                // is used even if items have shifted since binding.
                onChooseTeacherToStartSession.onChooseTeacherToStartSession(teacherModels[holder.adapterPosition])
            }
        })
        //endregion

        //region On Click
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The profile screen receives the teacher id and the row position; the position
                // lets the caller match the returned result to the row.
                val intent = Intent(activity, TeacherProfileActivity::class.java)
                intent.putExtra("teacherId", teacherModels[holder.adapterPosition].id)
                intent.putExtra("position", holder.adapterPosition)
                if (fragment != null) {
                    // The fragment starts the profile screen, so the result goes back to the
                    // fragment under the request code taken from Constants.
                    fragment.startActivityForResult(intent, Constants().requestCodTeacherProfileActivity)
                } else {
                    activity.startActivity(intent)
                }
                // The slide animation is applied right after the start call so it plays for this
                // transition.
                activity.overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)

            }
        })
        //endregion
    }
    //endregion

    //region RemoveFromFavourites
    fun removeFromFavourites(view: View, position : Int) {

        // The teacher id is appended as a path segment to the remove-favourite URL.
        var url: String = URL().removeFavTeachersUrl + "/" + teacherModels[position].id
        // If no API token is stored, an empty token is sent.
        var token = ""
        if (Preferences.getInstance().getAPIToken() != null) {
            token = Preferences.getInstance().getAPIToken()!!
        }
        // The request carries only the activity's default parameters, built on an empty map.
        val server_params: HashMap<String, Any> = activity.getDefaultParams(HashMap())
        ConnectionHandler.getInstance()
            .startGetMethod(token, url, server_params, object : ConnectionCallback {

                // The progress dialog opened here is dismissed first thing in both the failure and
                // success handlers.
                override fun onStartConnection() {
                    activity.showProgressDialog()
                }

                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        activity.dismissProgressDialog()
                        // If the error body parses into a response model, its error text is shown;
                        // every other case shows the generic server-failure message.
                        val errorResponse = JsonParser().getParentResponseModel(errorMessage)
                        if (errorResponse != null) {
                            activity.showMessage(view, errorResponse.error)
                        } else if (Connection.isInternetAvailable(activity) && errorMessage != null && errorMessage != "") {
                            activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                        } else {
                            activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                        }
                    } catch (e: Exception) {
                        // Any exception while handling the failure falls back to the generic
                        // message, so one is always shown.
                        activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                    }
                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        activity.dismissProgressDialog()
                        // Success depends only on the response parsing into a non-null model; the
                        // model's contents are not examined.
                        val responseModel: ParentResponseModel? = JsonParser().getParentResponseModel(response)
                        if (responseModel != null) {
                            // position is the index passed in by the caller, and removing it
                            // shifts every later item down by one.
                            teacherModels.removeAt(position)
                            // A full refresh rebinds every row, so their adapterPosition values
                            // match the shortened list.
                            notifyDataSetChanged()

                            // The listener is told which index was removed, after the adapter's
                            // list has already changed.
                            onRemoveListItem.onRemoveListItem(position)
                            Toast.makeText(activity, activity.getString(R.string.teacher_removed_from_favourites_successfully), Toast.LENGTH_LONG).show()
                        } else {
                            activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                        }

                    } catch (e: Exception) {
                        activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                    }
                }

                override fun onLoginAgain(errorMessage: String) {
                    // An expired session is handed to the activity's own re-login handling.
                    activity.onLoginAgain()
                }
            })
    }
    //endregion
}
