/*
 * Shows a list of QuarterModel items as fixed-width tiles with each quarter's full name in the app
 * locale, and always toggles the tapped item's selection. It reuses the same tile layout as the
 * parts adapter, and the styling follows only the model's isSelected flag. Selection lives in the
 * QuarterModel objects of the list passed in, so toggles stay in that list after rebinds. Each
 * click flips the flag, rebinds every item and then reports the clicked position to the listener.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerSuraBinding
import bravevel.student.model.QuarterModel
import bravevel.student.observer.OnSelectListItem
import bravevel.student.util.Preferences

class RecyclerQuarterAdapter(
    var activity: BaseActivity,
    var quarterModels: ArrayList<QuarterModel>,
    var columnWidth: Double,
    var onSelectListItem: OnSelectListItem
) : RecyclerView.Adapter<RecyclerQuarterAdapter.ViewHolder>() {

    class ViewHolder(var binding: ItemRecyclerSuraBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding: ItemRecyclerSuraBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(activity),
                R.layout.item_recycler_sura,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return quarterModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Width is columnWidth truncated to whole pixels. requestLayout() makes a recycled tile
        // apply the new width.
        holder.binding.tvNameItemRecyclerSura.layoutParams.width = columnWidth.toInt()
        holder.binding.tvNameItemRecyclerSura.requestLayout()
        // Only the exact locale "en" shows name_en, and every other value shows name_ar.
        if (Preferences.getInstance().applicationLocale.equals("en")) {
            holder.binding.tvNameItemRecyclerSura.text =
                quarterModels[holder.adapterPosition].name_en
        } else {
            holder.binding.tvNameItemRecyclerSura.text =
                quarterModels[holder.adapterPosition].name_ar
        }


        // Unlike the parts adapter, there is no isToSelect gate, so a selected quarter is always
        // highlighted. Both branches reset the background and text colour for recycled views.
        if (quarterModels[holder.adapterPosition].isSelected) {
            holder.binding.tvNameItemRecyclerSura.setBackgroundResource(R.drawable.round_corner_color_primary_selector)
            holder.binding.tvNameItemRecyclerSura.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
        } else {
            holder.binding.tvNameItemRecyclerSura.setBackgroundResource(R.drawable.round_8_white_bg)
            holder.binding.tvNameItemRecyclerSura.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.aurometalsaurus
                )
            )
        }



        holder.binding.tvNameItemRecyclerSura.setOnClickListener {
            val clickedPosition = holder.adapterPosition
            // The toggle has no guard, so every tap selects or deselects, and several quarters can
            // be selected at once.
            quarterModels[holder.adapterPosition].isSelected =
                !quarterModels[holder.adapterPosition].isSelected
            notifyDataSetChanged()

            // Runs after the rebind request and receives the clicked position, read before it.
            onSelectListItem.onSelectListItem(clickedPosition)
        }

    }
}
