/*
 * Shows a list of ayah texts, each prefixed with a one-based number, and styles each row by its
 * model's isSelected flag. Taps are only reported to OnSelectListItem with the row's position. The
 * adapter never changes isSelected itself, so the listener must update the models and notify the
 * adapter before the highlight changes.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerAyaBinding
import bravevel.student.model.AyaModel
import bravevel.student.observer.OnSelectListItem

class RecyclerAyatAdapter(
    var activity: BaseActivity,
    var ayahModels: ArrayList<AyaModel>,
    var onSelectListItem: OnSelectListItem
) :
    RecyclerView.Adapter<RecyclerAyatAdapter.ViewHolder>() {
    class ViewHolder(var binding: ItemRecyclerAyaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerAyatAdapter.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ItemRecyclerAyaBinding>(
                LayoutInflater.from(activity),
                R.layout.item_recycler_aya,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return ayahModels.size
    }

    override fun onBindViewHolder(holder: RecyclerAyatAdapter.ViewHolder, position: Int) {

        // The item and its number are read from adapterPosition rather than the position argument.
        var ItemAyah = ayahModels[holder.adapterPosition]
        // Numbering is one-based and taken from list order, not from the model, so index 0 shows
        // as "1. text".
        val ayahNumber = (holder.adapterPosition + 1).toString()

        val ayahText = ItemAyah.text
        holder.binding.tvNameItemRecyclerAya.text = "$ayahNumber. $ayahText"

        // Both branches set the background and the text colour because holders are recycled. If
        // one branch were left out, a reused row would keep the previous row's selected look.
        if (ItemAyah.isSelected) {
            holder.binding.tvNameItemRecyclerAya
                .setBackgroundResource(R.drawable.round_corner_color_primary_selector)
            holder.binding.tvNameItemRecyclerAya
                .setTextColor(ContextCompat.getColor(activity, R.color.white))
        } else {
            holder.binding.tvNameItemRecyclerAya.setBackgroundResource(R.drawable.round_8_white_bg)
            holder.binding.tvNameItemRecyclerAya
                .setTextColor(ContextCompat.getColor(activity, R.color.aurometalsaurus))
        }


        // The position is read when the tap happens, not when the row is bound, so it stays
        // correct after items shift.
        holder.binding.tvNameItemRecyclerAya.setOnClickListener { v ->
            onSelectListItem.onSelectListItem(holder.adapterPosition)

        }

    }
}
