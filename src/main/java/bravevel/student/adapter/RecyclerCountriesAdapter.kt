/*
 * Lists countries in a bottom sheet, showing each one's flag and its name in English or Arabic.
 * The flag is loaded with Glide, and a divider line separates the rows. A tap reports the row
 * position to OnBottomSheetItemClickListener, which maps it back to countryModels.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerBottomSheetCountryBinding
import bravevel.student.model.CountryModel
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.util.Preferences

class RecyclerCountriesAdapter(
    var activity: BaseActivity,
    var countryModels: ArrayList<CountryModel>,
    var onBottomSheetItemClickListener: OnBottomSheetItemClickListener
) :
    RecyclerView.Adapter<RecyclerCountriesAdapter.ViewHolder>() {

    class ViewHolder(var binding: ItemRecyclerBottomSheetCountryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ItemRecyclerBottomSheetCountryBinding>(
                LayoutInflater.from(activity),
                R.layout.item_recycler_bottom_sheet_country,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return countryModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The English name is used only when the stored locale string equals "en" exactly. Every
        // other value, including one like "en-US", shows name_ar.
        if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
            holder.binding.tvBottomSheetItemCountry.text = countryModels[holder.adapterPosition].name
        } else {
            holder.binding.tvBottomSheetItemCountry.text = countryModels[holder.adapterPosition].name_ar
        }
        // The gray network icon appears while the flag loads and stays if loading fails.
        // DiskCacheStrategy.ALL caches both the source and the resized image, so flags that
        // reappear skip the network.
        Glide.with(activity).load(countryModels[holder.adapterPosition].flag)
            .apply(
                RequestOptions().placeholder(R.drawable.network_gray_icon)
                    .error(R.drawable.network_gray_icon).diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
            )
            .into(holder.binding.ivBottomSheetItemCountry)

        // The divider is hidden only on the last row, so with 5 countries rows 0 to 3 show it and
        // row 4 does not. Both cases are set explicitly because holders are recycled.
        if (holder.adapterPosition != countryModels.size - 1) {
            holder.binding.lineBottomSheetItem.visibility = View.VISIBLE
        } else {
            holder.binding.lineBottomSheetItem.visibility = View.GONE
        }
        holder.binding.layoutBottomSheetItemCountry.setOnClickListener {
            onBottomSheetItemClickListener.onBottomSheetItemClickListener(holder.adapterPosition)
        }
    }
}
