/*
 * Lists ScheduleModel days, each with a locale-dependent day name and either a nested vertical
 * list of its time slots or an "unavailable" label. The nested list gets a new LinearLayoutManager
 * and a new RecyclerScheduleTimeAdapter on every bind, built from that day's items and kept on the
 * holder. A divider line is shown under each row except the last.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerTeacherScheduleBinding
import bravevel.student.model.ScheduleModel
import bravevel.student.util.Preferences

class RecyclerTeacherScheduleAdapter(var activity: BaseActivity, var scheduleModels: ArrayList<ScheduleModel>)
    : RecyclerView.Adapter<RecyclerTeacherScheduleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerTeacherScheduleAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRecyclerTeacherScheduleBinding>(
            LayoutInflater.from(activity),
            R.layout.item_recycler_teacher_schedule,
            parent,
            false
        )
        return ViewHolder(binding)
     }

    override fun getItemCount(): Int {
        return scheduleModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // compareTo returning 0 means the stored locale equals "en" exactly, and every other
        // locale falls back to the Arabic name.
        if ((Preferences.getInstance().applicationLocale.compareTo("en") == 0)){
            holder.binding.tvDayItemRecyclerTeacherSchedule.text = scheduleModels[holder.adapterPosition].name_en
        }else{
            holder.binding.tvDayItemRecyclerTeacherSchedule.text = scheduleModels[holder.adapterPosition].name_ar
        }

        // isItemsInitialized is checked first because reading an uninitialized lateinit items list
        // would throw; a day whose items were never set and a day with an empty list both end up
        // on the unavailable branch.
        if (scheduleModels[holder.adapterPosition].isItemsInitialized() && scheduleModels[holder.adapterPosition].items.isNotEmpty()){
            holder.binding.recyclerviewItemRecyclerTeacherSchedule.visibility = View.VISIBLE
            holder.binding.tvNotAvailableItemRecyclerTeacherSchedule.visibility = View.GONE
            // A fresh layout manager and adapter are attached on every bind, so a recycled holder
            // never shows the previous day's slots.
            holder.binding.recyclerviewItemRecyclerTeacherSchedule.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            holder.recyclerScheduleTimeAdapter = RecyclerScheduleTimeAdapter(activity, scheduleModels[holder.adapterPosition].items)
            holder.binding.recyclerviewItemRecyclerTeacherSchedule.adapter = holder.recyclerScheduleTimeAdapter
        }else{
            // Both visibilities are set in each branch because holders are reused, and a view left
            // visible from an earlier day would otherwise remain.
            holder.binding.recyclerviewItemRecyclerTeacherSchedule.visibility = View.GONE
            holder.binding.tvNotAvailableItemRecyclerTeacherSchedule.visibility = View.VISIBLE
            holder.binding.tvNotAvailableItemRecyclerTeacherSchedule.text = activity.getString(R.string.unavailable)
        }


        // The divider line is hidden under the last item
        if (holder.adapterPosition == (scheduleModels.size - 1)){
            // With seven days, only position 6 hides the line, since it equals size - 1.
            holder.binding.lineItemRecyclerTeacherSchedule.visibility = View.GONE
        }else{
            holder.binding.lineItemRecyclerTeacherSchedule.visibility = View.VISIBLE
        }




    }

    class ViewHolder(var binding: ItemRecyclerTeacherScheduleBinding)
        : RecyclerView.ViewHolder(binding.root) {
            /**
             * Assigned only when the day has items, so for an unavailable day this can still be
             * uninitialized, or can still hold a previous day's adapter from a reused holder.
             */
            lateinit var recyclerScheduleTimeAdapter : RecyclerScheduleTimeAdapter

        }

}
