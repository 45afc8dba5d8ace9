/*
 * Shows a vertical list of Quran parts, where each row holds its own horizontal list of suras
 * built with RecyclerQuranViewSoraAdapter. onBindViewHolder fills a row's title from the part's
 * English or Arabic name. It then wires a nested adapter over that part's surah_of_koran list.
 * Both a sura tap and a title tap end in onSelectPartAndSora.onSelectListItem with the part's
 * position first, so the receiver can tell which part, and which sura if any, was picked.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerQuraanPartsBinding
import bravevel.student.model.QuraanPartModel
import bravevel.student.observer.OnSelectListItem
import bravevel.student.observer.OnSelectPartAndSora
import bravevel.student.util.Preferences
import bravevel.student.util.ScreenSizeUtils

class RecyclerQuraanViewPartsAdapter(
    var activity: BaseActivity, var quraanPartModels: ArrayList<QuraanPartModel>,
    var onSelectPartAndSora: OnSelectPartAndSora
) :
    RecyclerView.Adapter<RecyclerQuraanViewPartsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRecyclerQuraanPartsBinding>(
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
        // Only the exact locale string "en" gets English names, and any other value falls back to
        // the Arabic name; the !! throws if getInstance() returns null.
        if (Preferences.getInstance()!!.applicationLocale.equals("en")) {
            holder.binding.tvNameItemRecyclerQuraanParts.setText(quraanPartModels.get(holder.adapterPosition).part.name_en)
        } else {
            holder.binding.tvNameItemRecyclerQuraanParts.setText(quraanPartModels.get(holder.adapterPosition).part.name_ar)
        }

        // A fresh layout manager and nested adapter are made on every bind, so a recycled row
        // never keeps the sura list of the part it showed before.
        holder.binding.rcItemRecyclerQuraanParts.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        holder.recyclerSoraAdapter =
            RecyclerQuranViewSoraAdapter(activity,
                quraanPartModels.get(holder.adapterPosition).surah_of_koran,
                ScreenSizeUtils().getItemWidth(activity, 4.0, true), object : OnSelectListItem {
                    // Reads adapterPosition when the tap happens, so the part index forwarded
                    // matches the row's place at that moment, while the sura index comes from the
                    // nested adapter.
                    override fun onSelectListItem(index: Int) {
                        onSelectPartAndSora.onSelectListItem(
                            holder.adapterPosition,
                            index
                        )
                    }
                })
        holder.binding.rcItemRecyclerQuraanParts.adapter = holder.recyclerSoraAdapter

        holder.binding.tvNameItemRecyclerQuraanParts.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // -1: the whole part was chosen, not a single sura
                onSelectPartAndSora.onSelectListItem(
                    holder.adapterPosition,
                    -1
                )
            }

        })

    }

    class ViewHolder(var binding: ItemRecyclerQuraanPartsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * lateinit holds because onBindViewHolder assigns it before anything reads it, and reading
         * it on a holder that was never bound would throw.
         */
        lateinit var recyclerSoraAdapter: RecyclerQuranViewSoraAdapter

    }
}
