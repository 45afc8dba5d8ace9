/*
 * Shows a list of favourite teachers in a RecyclerView and can remove one of them through a server
 * request. onBindViewHolder fills each row from teacherModels with an avatar, a rating, a
 * favourite mark and an availability state. The start-session area hands the teacher to
 * onChooseTeacherToStartSession, and a tap on the row opens TeacherProfileActivity through the
 * fragment. removeFromFavourites sends a GET request. After a parsed reply it removes the entry
 * from teacherModels, refreshes the list and reports the position to onRemoveListItem. The adapter
 * and the list holder share the same teacherModels list.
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
import bravevel.student.model.FavouriteTeacherModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnChooseTeacherToStartSession
import bravevel.student.observer.OnRemoveListItem
import bravevel.student.util.Constants
import bravevel.student.util.Preferences

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The activity supplies the context for inflation, Glide, strings and colours, and it also shows
 * the progress dialog and messages for the network call.
 */
class RecyclerFavouriteTeachersAdapter(
    var activity: BaseActivity, var teacherModels: ArrayList<FavouriteTeacherModel>,
    var onRemoveListItem: OnRemoveListItem,
    var onChooseTeacherToStartSession: OnChooseTeacherToStartSession,
    var fragment: Fragment
) :
    RecyclerView.Adapter<RecyclerFavouriteTeachersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding: ItemRecyclerSearchTeacherBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.item_recycler_search_teacher,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return teacherModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvNameItemRecyclerSearchTeacher.text =
            teacherModels.get(holder.adapterPosition).teacher.name
        // A remote avatar is loaded only when avatar_url has been set and is not empty. Otherwise
        // the row falls back to a drawable chosen by gender, and any gender other than "female"
        // gets the male avatar.
        if (teacherModels.get(holder.adapterPosition).teacher.isAvatarUrlInitialized
            && teacherModels.get(holder.adapterPosition).teacher.avatar_url.compareTo("") != 0
        ) {
            // CenterCrop runs before the rounding, so the 20 px corners are cut from the cropped
            // image. The placeholder and the error image are both the male avatar.
            Glide.with(activity)
                .load(teacherModels.get(holder.adapterPosition).teacher.avatar_url)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)
                        )
                    )
                        .placeholder(R.drawable.avatar_male)
                        .error(R.drawable.avatar_male).diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(holder.binding.ivImageItemRecyclerSearchTeacher)
        } else if (teacherModels.get(holder.adapterPosition).teacher.isGenderInitialized
            && teacherModels.get(holder.adapterPosition).teacher.gender.compareTo("female") == 0
        ) {
            // Clearing first cancels any Glide load still pending on this recycled ImageView, so a
            // late image cannot replace the fixed drawable.
            Glide.with(activity).clear(holder.binding.ivImageItemRecyclerSearchTeacher)
            holder.binding.ivImageItemRecyclerSearchTeacher.setImageResource(R.drawable.avatar_female)
        } else {
            Glide.with(activity).clear(holder.binding.ivImageItemRecyclerSearchTeacher)
            holder.binding.ivImageItemRecyclerSearchTeacher.setImageResource(R.drawable.avatar_male)
        }
        var rate = 0
        try {
            rate = teacherModels.get(holder.adapterPosition).teacher.rate.toInt()
        } catch (e: Exception) {
            // a rate that is not a whole number leaves the rating at 0
        }

        // The rating bar receives the whole-number value worked out above, so a parsed "4" shows
        // four.
        holder.binding.ratingbarItemRecyclerSearchTeacher.setRating(rate)
        // The favourite icon shows only when is_favorite has been set and equals "1". In every
        // other case it is hidden with GONE, so it takes no space.
        if (teacherModels[holder.adapterPosition].isFavoriteInitialized()
            && teacherModels[holder.adapterPosition].is_favorite.compareTo("1") == 0
        ) {
            holder.binding.ivFavItemRecyclerSearchTeacher.visibility = View.VISIBLE
            holder.binding.ivFavItemRecyclerSearchTeacher.setImageResource(R.drawable.fav_blue_icon)
        } else {
            holder.binding.ivFavItemRecyclerSearchTeacher.visibility = View.GONE
        }
        // An active session wins over the online flag. has_session "1" gives red "in session" with
        // no start button. Otherwise is_online "1" gives green "available" with the button, and
        // anything else gives grey "unavailable".
        if (teacherModels.get(holder.adapterPosition).teacher.has_session.compareTo("1") == 0) {
            holder.binding.layoutStartSessionItemRecyclerSearchTeacher.visibility = View.GONE
            holder.binding.tvAvailableItemRecyclerSearchTeacher.text = activity.getString(R.string.in_session)
            holder.binding.tvAvailableItemRecyclerSearchTeacher.setTextColor(ContextCompat.getColor(activity, R.color.jaspr))
            holder.binding.ivAvailableItemRecyclerSearchTeacher.setImageResource(R.drawable.circle_red_bg)
        } else {
            if (teacherModels.get(holder.adapterPosition).teacher.is_online.compareTo("1") == 0) {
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
        // Listeners are set again on each bind, which replaces the previous ones. They read
        // holder.adapterPosition when clicked, so they use the row's current position and not the
        // one it had at bind time.
        holder.binding.layoutStartSessionItemRecyclerSearchTeacher.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onChooseTeacherToStartSession.onChooseTeacherToStartSession(teacherModels[holder.adapterPosition].teacher)
            }
        })
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(activity, TeacherProfileActivity::class.java)
                // The teacher id and the row position travel as extras, so the result handler can
                // tell which row the profile screen was opened from.
                intent.putExtra("teacherId", teacherModels.get(holder.adapterPosition).teacher.id)
                intent.putExtra("position", holder.adapterPosition)
                if (fragment != null) {
                    // The request code comes from Constants, and the result goes to the fragment's
                    // onActivityResult.
                    fragment.startActivityForResult(intent, Constants().requestCodTeacherProfileActivity)
                } else {
                    activity.startActivity(intent)
                }
                // The slide animation is set right after the start call, so it applies to this
                // screen change.
                activity.overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
            }
        })
    }

    /**
     * Holds the generated binding, so onBindViewHolder reaches each view directly without lookups.
     */
    class ViewHolder(var binding: ItemRecyclerSearchTeacherBinding) : RecyclerView.ViewHolder(binding.root)


    fun removeFromFavourites(view: View, position: Int) {
        /**
         * The path uses the favourite record's own id, not teacher.id. For a record with id 7, the
         * path ends in "/7".
         */
        val url = URL().removeFavTeachersUrl + "/" + teacherModels.get(position).id

        /**
         * A missing stored token is sent as an empty string, and the server's answer then decides
         * the outcome.
         */
        var api_token: String
        if (Preferences.getInstance().getAPIToken() != null) {
            api_token = Preferences.getInstance().getAPIToken()!!
        } else {
            api_token = ""
        }
        val params = HashMap<String, Any>()
        /**
         * The request body starts empty and gets only the activity's default parameters.
         */
        val defaultParams = activity.getDefaultParams(params)

        ConnectionHandler.instance.startGetMethod(
            api_token, url, defaultParams,

            object : ConnectionCallback {

                // The progress dialog opens here and is dismissed first thing in both the success
                // and the failure callbacks.
                override fun onStartConnection() {
                    activity.showProgressDialog()
                }

                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        activity.dismissProgressDialog()
                        // The error text is first parsed as a server response. If that gives a
                        // model, its error field is shown. Otherwise, or if parsing throws, the
                        // generic connection-failed message appears.
                        val parentResponseModel = JsonParser().getParentResponseModel(errorMessage)
                        if (parentResponseModel != null) {
                            activity.showMessage(view, parentResponseModel.error)
                        } else if (Connection.isInternetAvailable(activity) && errorMessage != null && errorMessage != "") {
                            activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                        } else {
                            activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                        }
                    } catch (e: Exception) {
                        activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                    }
                }

                override fun onSuccessConnection(response: String) {
                    try {
                        activity.dismissProgressDialog()
                        val parentResponseModel = JsonParser().getParentResponseModel(response)
                        // Any reply that parses to a model counts as success. The position given
                        // by the caller is used as it was when the request started, so the list
                        // must not change while the request is in flight, or a different entry
                        // would be removed.
                        if (parentResponseModel != null) {
                            // The entry is removed before notifyDataSetChanged and before the
                            // listener call, so both already see the shorter list.
                            teacherModels.removeAt(position)
                            notifyDataSetChanged()
                            onRemoveListItem.onRemoveListItem(position)
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.teacher_removed_from_favourites_successfully),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                        }
                    } catch (e: Exception) {
                        // An exception while parsing or updating the list ends in the same generic
                        // message, and no entry is removed.
                        activity.showMessage(view, activity.getString(R.string.server_connection_failed))
                    }
                }

                // An expired session is handed to the activity's own re-login flow.
                override fun onLoginAgain(errorMessage: String?) {
                    activity.onLoginAgain()
                }
            })
    }
}
