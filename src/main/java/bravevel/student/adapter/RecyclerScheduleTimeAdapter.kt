/*
 * A RecyclerView adapter that shows each ScheduleTimeModel as one line reading "from <from> to
 * <to>", with both words taken from the activity's string resources. onCreateViewHolder inflates a
 * data-bound row layout, and onBindViewHolder fills that row's single text view.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerScheduleInDayBinding
import bravevel.student.model.ScheduleTimeModel

class RecyclerScheduleTimeAdapter(
    var activity: BaseActivity,
    var scheduleTimeModels: ArrayList<ScheduleTimeModel>
) :
    RecyclerView.Adapter<RecyclerScheduleTimeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent gives the row its layout params, and attachToRoot is false because
        // the RecyclerView attaches the view itself.
        val binding: ItemRecyclerScheduleInDayBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.item_recycler_schedule_in_day,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return scheduleTimeModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Setting the text first clears whatever a recycled holder showed before, so the appends
        // below build, for example, "From 08:00 to 09:30" from scratch.
        holder.binding.tvTimeItemRecyclerScheduleInDay.text =
            activity.getString(R.string.from)
        holder.binding.tvTimeItemRecyclerScheduleInDay.append(" ")
        holder.binding.tvTimeItemRecyclerScheduleInDay.append(scheduleTimeModels[holder.adapterPosition].from)
        holder.binding.tvTimeItemRecyclerScheduleInDay.append(" ")
        holder.binding.tvTimeItemRecyclerScheduleInDay.append(activity.getString(R.string.to))
        holder.binding.tvTimeItemRecyclerScheduleInDay.append(" ")
        holder.binding.tvTimeItemRecyclerScheduleInDay.append(scheduleTimeModels[holder.adapterPosition].to)
    }

    /**
     * The holder keeps the binding so binding code can reach the text view directly.
     */
    class ViewHolder(var binding: ItemRecyclerScheduleInDayBinding) :
        RecyclerView.ViewHolder(binding.root)
}
