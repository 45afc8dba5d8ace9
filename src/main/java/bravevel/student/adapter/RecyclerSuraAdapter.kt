/*
 * Renders SuraModel entries as fixed-width text cells whose label follows the app locale
 * preference. When isToSelect is true, tapping a cell flips that model's isSelected flag in the
 * passed-in list, so the caller's list sees the change, and then redraws every row. Every tap,
 * selecting or not, is reported to onSelectListItem with the tapped position.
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
import bravevel.student.model.SuraModel
import bravevel.student.observer.OnSelectListItem
import bravevel.student.util.Preferences

class RecyclerSuraAdapter(
    var activity: BaseActivity,
    var suraModels: ArrayList<SuraModel>,
    var isToSelect: Boolean,
    var columnWidth: Double,
    var onSelectListItem: OnSelectListItem,
) : RecyclerView.Adapter<RecyclerSuraAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerSuraAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRecyclerSuraBinding>(
            LayoutInflater.from(activity),
            R.layout.item_recycler_sura,
            parent,
            false
        )
        return ViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return suraModels.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Every bind applies the column width, truncated toward zero (for example 120.7 becomes
        // 120 pixels), and requestLayout makes the new width take effect.
        holder.binding.tvNameItemRecyclerSura.layoutParams.width = columnWidth.toInt()
        holder.binding.tvNameItemRecyclerSura.requestLayout()

        // Only the exact locale "en" shows englishName; any other stored locale shows name.
        if (Preferences.getInstance().applicationLocale == "en") {
            holder.binding.tvNameItemRecyclerSura.text =
                suraModels[holder.adapterPosition].englishName
        } else {
            holder.binding.tvNameItemRecyclerSura.text = suraModels[holder.adapterPosition].name
        }

        // A row is highlighted only when it is selected and selection is enabled, and the else
        // branch resets both background and text colour, so a recycled view never keeps another
        // row's highlight.
        if (suraModels[holder.adapterPosition].isSelected && isToSelect) {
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
            // The position is read when the click happens rather than captured at bind time, so it
            // follows the item if rows have shifted since binding.
            val clickedPosition = holder.adapterPosition

            if (isToSelect){
                suraModels[holder.adapterPosition].isSelected = !suraModels[holder.adapterPosition].isSelected
                // No other item is cleared, so several rows can be selected at once, and the full
                // refresh rebinds every row to update its highlight.
                notifyDataSetChanged()
            }


            // The listener is called even when isToSelect is false, so taps are always reported.
            onSelectListItem.onSelectListItem(clickedPosition)
        }

    }

    class ViewHolder(var binding: ItemRecyclerSuraBinding) :
        RecyclerView.ViewHolder(binding.root)

}
