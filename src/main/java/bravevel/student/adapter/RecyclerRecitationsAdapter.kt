/*
 * Lists recitations as rows of a bottom-sheet list, each row showing its name_by_language text. A
 * tap on a row hands its current adapter position to OnBottomSheetItemClickListener, and the
 * adapter keeps no selection state of its own.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerBottomSheetBinding
import bravevel.student.model.RecitationModel
import bravevel.student.observer.OnBottomSheetItemClickListener

class RecyclerRecitationsAdapter(
    var activity: BaseActivity,
    var recitationModels: ArrayList<RecitationModel>,
    var onBottomSheetItemClickListener: OnBottomSheetItemClickListener
) :
    RecyclerView.Adapter<RecyclerRecitationsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRecyclerBottomSheetBinding>(
            LayoutInflater.from(activity),
            R.layout.item_recycler_bottom_sheet,
            parent,
            false
        )
        return ViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return recitationModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvBottomSheetItem.text =
            recitationModels[holder.adapterPosition].name_by_language
        // the last item has no separator line
        if (holder.adapterPosition != recitationModels.size - 1) {
            holder.binding.lineBottomSheetItem.visibility = View.VISIBLE
        } else {
            // Setting VISIBLE as well as GONE matters because rows are recycled, and a view that
            // was last can be reused in the middle of the list. With 3 items, positions 0 and 1
            // show the line and position 2 hides it.
            holder.binding.lineBottomSheetItem.visibility = View.GONE
        }
        // The position is read at tap time, so it matches the row's place in recitationModels at
        // that moment.
        holder.binding.layoutBottomSheetItem.setOnClickListener {
            onBottomSheetItemClickListener.onBottomSheetItemClickListener(
                holder.adapterPosition
            )
        }
    }

    class ViewHolder(var binding: ItemRecyclerBottomSheetBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
