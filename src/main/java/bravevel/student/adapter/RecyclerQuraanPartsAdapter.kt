/*
 * Lists Quran parts, and each row shows the part's name above a nested four-column grid of that
 * part's quarters. Binding a row builds a fresh RecyclerQuarterAdapter over the part's own quarter
 * list and stores it in the holder. Quarter taps therefore change that part's QuarterModel flags
 * and redraw only the nested grid.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerQuraanPartsBinding
import bravevel.student.model.QuraanPartModel
import bravevel.student.observer.OnSelectListItem
import bravevel.student.util.Preferences
import bravevel.student.util.ScreenSizeUtils

class RecyclerQuraanPartsAdapter(
    var activity: BaseActivity,
    var quraanPartModels: ArrayList<QuraanPartModel>,
    var onSelectListItem: OnSelectListItem
) : RecyclerView.Adapter<RecyclerQuraanPartsAdapter.ViewHolder>() {

    class ViewHolder(var binding: ItemRecyclerQuraanPartsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * lateinit: this is set only in onBindViewHolder, and reading it before the first bind
         * throws UninitializedPropertyAccessException.
         */
        lateinit var recyclerQuarterAdapter: RecyclerQuarterAdapter
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding: ItemRecyclerQuraanPartsBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(activity),
                R.layout.item_recycler_quraan_parts,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return quraanPartModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // In the "en" locale the English name is set when checkNameEn() is true. Otherwise the
        // Arabic name is shown.
        if (Preferences.getInstance().applicationLocale.equals("en")) {
            if (quraanPartModels[holder.adapterPosition].checkNameEn())
                holder.binding.tvNameItemRecyclerQuraanParts.text =
                    quraanPartModels[holder.adapterPosition].name_en
            else
                holder.binding.tvNameItemRecyclerQuraanParts.text =
                    quraanPartModels[holder.adapterPosition].name_ar
        } else {
            holder.binding.tvNameItemRecyclerQuraanParts.text =
                quraanPartModels[holder.adapterPosition].name_ar

        }

        // A new layout manager and adapter are created on every bind, replacing whatever a
        // recycled holder showed for another part.
        holder.binding.rcItemRecyclerQuraanParts.layoutManager =
            GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false)
        // Passes the part's own quarter list rather than a copy, so selection toggles stay with
        // that part when it is scrolled away and bound again.
        holder.recyclerQuarterAdapter = RecyclerQuarterAdapter(
            activity,
            quraanPartModels[holder.adapterPosition].quarter,
            ScreenSizeUtils().getItemWidth(activity,4.5,true),
            object : OnSelectListItem {
                // Empty callback: a quarter tap only flips that quarter's isSelected and rebinds
                // the inner grid, and nothing reaches this adapter or its listener.
                override fun onSelectListItem(position: Int) {
                }
            })
        holder.binding.rcItemRecyclerQuraanParts.adapter = holder.recyclerQuarterAdapter
    }
}
