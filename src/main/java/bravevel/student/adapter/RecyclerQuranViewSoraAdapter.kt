/*
 * Shows one part's suras as fixed-width chips and lets the user toggle each chip's selection. The
 * isSelected flag lives in the SurahOfkoranModel objects passed in, so the selection survives
 * rebinding and is seen by whoever holds the same list. A tap flips the flag, redraws every chip
 * and then reports the sura's index through OnSelectListItem.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerSuraBinding
import bravevel.student.model.SurahOfkoranModel
import bravevel.student.observer.OnSelectListItem
import bravevel.student.util.Preferences

class RecyclerQuranViewSoraAdapter(var activity:BaseActivity, var suraModels:ArrayList<SurahOfkoranModel>,
                                   var columnWidth:Double, var onSelectListItem: OnSelectListItem):
    RecyclerView.Adapter<RecyclerQuranViewSoraAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRecyclerSuraBinding>(LayoutInflater.from(activity),R.layout.item_recycler_sura, parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
       return suraModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The width comes from the caller as columnWidth and is truncated to whole pixels;
        // requestLayout is needed because editing layoutParams in place does not by itself start a
        // new layout pass.
        holder.binding.tvNameItemRecyclerSura.layoutParams.width =columnWidth.toInt()
        holder.binding.tvNameItemRecyclerSura.requestLayout()
        if (Preferences.getInstance()!!.applicationLocale.equals("en"))
        holder.binding.tvNameItemRecyclerSura.setText(suraModels.get(holder.adapterPosition).surah.name_en)
        else
            holder.binding.tvNameItemRecyclerSura.setText(suraModels.get(holder.adapterPosition).surah.name_ar)


        // Both branches set the background and the text colour because holders are reused, and
        // without the else branch a recycled chip could keep the selected look.
        if(suraModels.get(holder.adapterPosition).isSelected) {
            holder.binding.tvNameItemRecyclerSura.setBackgroundResource(R.drawable.round_corner_color_primary_selector)
            holder.binding.tvNameItemRecyclerSura.setTextColor(ContextCompat.getColor(activity,R.color.white))

        }else{
            holder.binding.tvNameItemRecyclerSura.setBackgroundResource(R.drawable.round_8_white_bg)
            holder.binding.tvNameItemRecyclerSura.setTextColor(ContextCompat.getColor(activity,R.color.aurometalsaurus))

        }

        holder.binding.tvNameItemRecyclerSura.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // Toggling touches only this sura, so several can be selected at once;
                // notifyDataSetChanged rebinds every row so the colours follow the flags.
                suraModels.get(holder.adapterPosition).isSelected = !suraModels.get(holder.adapterPosition).isSelected
                notifyDataSetChanged()

                onSelectListItem.onSelectListItem(
                    position
                )
            }
        })
        
    }

    class ViewHolder(var binding: ItemRecyclerSuraBinding) : RecyclerView.ViewHolder(binding.root){
    }
}
