/*
 * Shows a list of QuraanPartModel items as fixed-width tiles with each item's short name in the
 * app locale, and can toggle a per-item selection flag on tap. onCreateViewHolder inflates the
 * tile layout, and onBindViewHolder styles it and sets its click listener from the model at the
 * holder's adapter position. Selection state is kept in the isSelected field of the models in the
 * list passed in. Each click rebinds every item and then reports the clicked position to
 * onSelectListItem.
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
import bravevel.student.model.QuraanPartModel
import bravevel.student.observer.OnSelectListItem
import bravevel.student.util.Preferences

class RecyclerPartsAdapter(
    var activity: BaseActivity,
    var partModels: ArrayList<QuraanPartModel>,
    var isToSelect: Boolean,
    var columnWidth: Double,
    var onSelectListItem: OnSelectListItem
) : RecyclerView.Adapter<RecyclerPartsAdapter.ViewHolder>() {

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
        return partModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Width is columnWidth truncated toward zero (120.7 gives 120 px). requestLayout() is
        // needed because a recycled view would not apply the changed params on its own.
        holder.binding.tvNameItemRecyclerSura.layoutParams.width = columnWidth.toInt()
        holder.binding.tvNameItemRecyclerSura.requestLayout()

        // Any locale other than exactly "en" gets the Arabic short name.
        if (Preferences.getInstance().applicationLocale.equals("en")) {
            holder.binding.tvNameItemRecyclerSura.text =
                partModels[holder.adapterPosition].name_short_en
        } else {
            holder.binding.tvNameItemRecyclerSura.text =
                partModels[holder.adapterPosition].name_short_ar
        }


        // The highlight needs both the model's flag and isToSelect, so with isToSelect false the
        // flag is ignored. Both branches set the background and colour so a recycled view never
        // keeps the previous item's style.
        if (partModels[holder.adapterPosition].isSelected && isToSelect) {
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
            // The position is read before the toggle, and the listener below fires even when
            // isToSelect is false, so the adapter also works as a plain click list.
            val clickedPosition = holder.adapterPosition
            if (isToSelect) {
                partModels[holder.adapterPosition].isSelected =
                    !partModels[holder.adapterPosition].isSelected
                // Rebinds all items, not just the toggled one, which refreshes the single changed
                // highlight.
                notifyDataSetChanged()
            }

            onSelectListItem.onSelectListItem(clickedPosition)
        }

    }
}
