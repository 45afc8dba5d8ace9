/*
 * Fills a bottom-sheet list with one text row per string in genderList and reports a tapped row to
 * onBottomSheetItemClickListener by its index. Each row shows its string and a divider line, and
 * the divider is hidden under the last row only.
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
import bravevel.student.observer.OnBottomSheetItemClickListener

class RecyclerGenderAdapter(
    var activity: BaseActivity,
    var genderList: ArrayList<String>,
    var onBottomSheetItemClickListener: OnBottomSheetItemClickListener
) : RecyclerView.Adapter<RecyclerGenderAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding: ItemRecyclerBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.item_recycler_bottom_sheet,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return genderList.size
    }

    /**
     * Every row after the first has a divider above it: with three strings, rows 0 and 1 show the
     * line and row 2 hides it. Visibility is set in both branches because a recycled holder keeps
     * whatever state its previous row left.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvBottomSheetItem.text = genderList[holder.adapterPosition]
        if (holder.adapterPosition != genderList.size-1){
            holder.binding.lineBottomSheetItem.visibility = View.VISIBLE
        }
        else{
            holder.binding.lineBottomSheetItem.visibility = View.GONE
        }
        // The index is read from adapterPosition when the tap happens, so the listener gets the
        // row's current place in the list.
        holder.binding.layoutBottomSheetItem.setOnClickListener {
            onBottomSheetItemClickListener.onBottomSheetItemClickListener(holder.adapterPosition)
        }
    }

    class ViewHolder(var binding: ItemRecyclerBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root)
}
