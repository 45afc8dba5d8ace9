/*
 * Binds each session in the list to one row: learning path name in the app's language, teacher
 * name, rating, date, duration and a teacher avatar that Glide loads or that falls back to a
 * drawable chosen by gender. The play and summary buttons are enabled or greyed out depending on
 * whether the session has a record_url and a summary. The click handlers read the session again at
 * holder.adapterPosition when tapped. Play opens the recording with an ACTION_VIEW intent, summary
 * goes to showSummaryInPopup, and share sends one fixed message through the activity.
 */
package bravevel.student.adapter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerSessionsBinding
import bravevel.student.model.SessionsModel
import bravevel.student.observer.OnAskUserAction
import bravevel.student.util.Preferences
import bravevel.student.view.sub.PopupDialogAskUserAction
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The adapter reads sessions directly on every bind and count, so changes to the list only show
 * after the caller notifies the adapter.
 */
class RecyclerUserSessionsAdapter(
    var activity: BaseActivity,
    var sessions: ArrayList<SessionsModel>
) : RecyclerView.Adapter<RecyclerUserSessionsAdapter.ViewHolder>() {

    class ViewHolder(var binding: ItemRecyclerSessionsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row view itself; the parent is
         * passed only so the layout params resolve.
         */
        val binding: ItemRecyclerSessionsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_recycler_sessions,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sessions.size
    }

    /**
     * Each branch below sets every affected view property, because recycled holders keep whatever
     * the previous row left on them.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Learning path name follows the app language
        if (Preferences.getInstance().applicationLocale == "en") {

            // Only the exact value "en" picks name; any other locale value, including null, shows
            // name_ar.
            holder.binding.tvSessionType.setText(sessions[holder.adapterPosition].student.learning_path.name)
        } else {

            holder.binding.tvSessionType.setText(sessions[holder.adapterPosition].student.learning_path.name_ar)

        }

        holder.binding.tvStudentName.setText(sessions[holder.adapterPosition].teacher.name)

        holder.binding.tvStudentRate.setText(sessions[holder.adapterPosition].student_rating)

        holder.binding.tvSessionDate.setText(sessions[holder.adapterPosition].created_at)

        holder.binding.tvSessionDuration.setText(sessions[holder.adapterPosition].period)

        // The initialized flag is tested first, so avatar_url is read only when the flag is true;
        // an empty URL falls through to the gender check, e.g. avatar_url "" with gender "female"
        // shows avatar_female.
        if (sessions[holder.adapterPosition].teacher.isAvatarUrlInitialized && sessions[holder.adapterPosition].teacher.avatar_url != "") {

            // Center-crop runs before the 8-pixel, zero-margin rounding on all corners; the male
            // avatar serves as both placeholder and error image, and DiskCacheStrategy.ALL caches
            // the source and the transformed result.
            Glide.with(activity)
                .load(sessions[holder.adapterPosition].teacher.avatar_url)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransformation(
                                8,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    )
                        .placeholder(R.drawable.avatar_male)
                        .error(R.drawable.avatar_male)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.ivStudentPic)
        } else if (sessions[holder.adapterPosition].teacher.isGenderInitialized && sessions[holder.adapterPosition].teacher.gender == "female") {
            // Clearing the view first cancels any Glide load still pending from the holder's
            // previous row, which could otherwise finish later and replace this drawable.
            Glide.with(activity).clear(holder.binding.ivStudentPic)
            holder.binding.ivStudentPic.setImageResource(R.drawable.avatar_female)
        } else {
            // Reached when gender is uninitialized or has any value other than "female".
            Glide.with(activity).clear(holder.binding.ivStudentPic)
            holder.binding.ivStudentPic.setImageResource(R.drawable.avatar_male)
        }



        // A row with a recording gets an enabled button, celestialblue text and the blue video
        // icon at the end side.
        if (sessions[holder.adapterPosition].isRecordUrlInitialized && sessions[holder.adapterPosition].record_url != null) {

            holder.binding.btnSessionPlay.isEnabled = true

            holder.binding.btnSessionPlay.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.celestialblue
                )
            )

            holder.binding.btnSessionPlay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.video_rect_blue_icon,
                0
            )
        } else {

            // No recording: the button is disabled and shown with isabelline text and the grey
            // video icon.
            holder.binding.btnSessionPlay.isEnabled = false

            holder.binding.btnSessionPlay.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.isabelline
                )
            )

            holder.binding.btnSessionPlay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.video_gray_icon,
                0
            )
        }



        // Same enabled/disabled pattern as play, driven by isSummaryInitializes and a non-null
        // summary.
        if (sessions[holder.adapterPosition].isSummaryInitializes && sessions[holder.adapterPosition].summary != null) {

            holder.binding.btnSessionSummary.isEnabled = true

            holder.binding.btnSessionSummary.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.celestialblue
                )
            )

            holder.binding.btnSessionSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.information_blue_icon,
                0
            )
        } else {

            // Without a summary the button is disabled and drawn with ashgrey text and the grey
            // info icon.
            holder.binding.btnSessionSummary.isEnabled = false

            holder.binding.btnSessionSummary.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.ashgrey
                )
            )

            holder.binding.btnSessionSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.info_gray_icon,
                0
            )
        }



        holder.binding.btnSessionSummary.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Repeating the bind-time test means summary!! below runs only when summary is
                // non-null.
                if (sessions[holder.adapterPosition].isSummaryInitializes && sessions[holder.adapterPosition].summary != null) {


                    showSummaryInPopup(sessions[holder.adapterPosition].summary!!)
                }
            }
        })

        holder.binding.btnSessionPlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The check uses the session at the row's current adapter position, not the one
                // captured at bind time.
                if (sessions[holder.adapterPosition].isRecordUrlInitialized && sessions[holder.adapterPosition].record_url != null) {

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(
                        Uri.parse(sessions[holder.adapterPosition].record_url),
                        "video/*"
                    )

                    activity.startActivity(intent)
                } else {


                    // Without a usable record_url the user gets a long toast instead of an intent.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.session_not_recorded),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })

        holder.binding.ivShareItemRecyclerUserSessions.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The shared text is the same for every row: the share message, a blank line, then
                // the activity's shareLinkMySession; nothing from the tapped session is included.
                activity.shareToOtherApps(
                    activity.getString(R.string.my_sessions_share)
                        .toString() + "\n\n" + activity.shareLinkMySession
                )
            }

        })


    }


    /**
     * Builds a new dialog on each call and configures it only through its arguments bundle, so the
     * string keys below must be the ones the dialog reads.
     */
    fun showSummaryInPopup(summary: String) {

        val popupCardLesson: PopupDialogAskUserAction = PopupDialogAskUserAction()

        // The popup only displays the summary; its buttons need no handling
        popupCardLesson.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {


            }

            override fun onNegativeAction() {

            }

        })

        val actionArgument: Bundle = Bundle()

        // The title is empty and isShowTitle is false, so the summary is passed only as body.
        actionArgument.putString("title", "")

        actionArgument.putString("body", summary)

        actionArgument.putString(
            "negativeButtonText",
            activity.getString(R.string.cancel)
        )
        actionArgument.putString(
            "positiveButtonText",
            activity.getString(R.string.done)
        )


        // Only the positive button is flagged to show, labelled done; the cancel text is supplied
        // but flagged hidden.
        actionArgument.putBoolean("isShowTitle", false)

        actionArgument.putBoolean("isShowNegativeButton", false)

        actionArgument.putBoolean("isShowPositiveButton", true)


        popupCardLesson.setArguments(actionArgument)

        // Each tap shows a new instance under the same tag, so repeated taps can stack dialogs.
        popupCardLesson.show(activity.getSupportFragmentManager(), "PopupDialogAskUserAction")
    }

}
