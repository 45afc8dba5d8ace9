/*
 * Lists mushaf entries in a bottom sheet. A row can be chosen if its PDF is on the device or if it
 * is row 0. Any other row shows a toast when tapped, and shows a download icon instead. Tapping
 * the icon opens PopupDialogDownloading with the entry's URL, name and size. That dialog's
 * positive action marks the model found and redraws the whole list, so each row checks its file
 * again.
 */
package bravevel.student.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerBottomSheetMushafBinding
import bravevel.student.model.MushafModel
import bravevel.student.observer.OnAskUserAction
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.view.sub.PopupDialogDownloading
import java.io.File

class RecyclerMashafAdapter(
    var activity: BaseActivity,
    var moshafModels: ArrayList<MushafModel>,
    var onBottomSheetItemClickListener: OnBottomSheetItemClickListener
) : RecyclerView.Adapter<RecyclerMashafAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding: ItemRecyclerBottomSheetMushafBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.item_recycler_bottom_sheet_mushaf,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return moshafModels.size
    }

    /**
     * The first line of text comes from name_by_language, while the file lookup below uses name.
     * With five entries, only row 4 hides its divider.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvBottomSheetItem.text = moshafModels[holder.adapterPosition].name_by_language
        if (holder.adapterPosition != moshafModels.size-1){
            holder.binding.lineBottomSheetItem.visibility = View.VISIBLE
        }
        else{
            holder.binding.lineBottomSheetItem.visibility = View.GONE
        }
        // Row 0 needs no file. Any other row counts as available only once
        // /sdcard/bravevel/<name>.pdf exists. The download icon is hidden when the file exists and is
        // always hidden for row 0.
        val customPdf = File("/sdcard/bravevel/" + moshafModels[position].name + ".pdf")
        if (customPdf.exists()) {
            holder.binding.ivDownloadBottomSheetItem.visibility = View.GONE
        } else {
            if (holder.adapterPosition == 0) {
                holder.binding.ivDownloadBottomSheetItem.visibility = View.GONE
            }
            else{
                holder.binding.ivDownloadBottomSheetItem.visibility = View.VISIBLE
            }
        }
        // The download icon passes the holder's current adapterPosition, so startDownload reads
        // the model shown in that row at the moment of the tap.
        holder.binding.ivDownloadBottomSheetItem.setOnClickListener {
            startDownload(holder.adapterPosition)
        }
        // File existence is checked again at tap time rather than taken from bind time. A PDF that
        // appears after the row was drawn therefore makes the row selectable without a rebind.
        holder.binding.layoutBottomSheetItem.setOnClickListener {
            val customPdf = File("/sdcard/bravevel/" + moshafModels[position].name + ".pdf")
            if (customPdf.exists()) {
                onBottomSheetItemClickListener.onBottomSheetItemClickListener(holder.adapterPosition)
            } else {
                if (holder.adapterPosition == 0) {
                    onBottomSheetItemClickListener.onBottomSheetItemClickListener(holder.adapterPosition)
                }
                else{
                    Toast.makeText(activity,R.string.you_cant_choose_mushaf_before_downloading_it,Toast.LENGTH_LONG).show()

                }
            }
        }
    }

    class ViewHolder(var binding: ItemRecyclerBottomSheetMushafBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The dialog is configured only through this bundle. It hides the title and the negative
     * button and shows the positive button, whose label is the cancel string. url, moshafName and
     * file_size come from the model at the given index.
     */
    fun startDownload(position :Int){
        val downloading = PopupDialogDownloading()
        val bundle = Bundle()
        bundle.putString("negativeButtonText", activity.getString(R.string.cancel))
        bundle.putString("positiveButtonText", activity.getString(R.string.cancel))
        bundle.putBoolean("isShowTitle",false)
        bundle.putBoolean("isShowNegativeButton",false)
        bundle.putBoolean("isShowPositiveButton",true)
        bundle.putString("url",moshafModels[position].download_url)
        bundle.putString("moshafName",moshafModels[position].name)
        bundle.putLong("file_size",moshafModels[position].file_size)
        downloading.arguments = bundle
        /**
         * Not cancelable, so the dialog is not dismissed by the back button or by a touch outside
         * it.
         */
        downloading.isCancelable = false
        /**
         * On the positive action, the model is flagged found and every row is rebound. The icon
         * and selection checks then run again against the file system. The negative action leaves
         * the list unchanged.
         */
        downloading.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                moshafModels[position].found = true
                notifyDataSetChanged()
            }
            override fun onNegativeAction() {
            }
        })
        downloading.show(activity.supportFragmentManager,"PopupDialogAskUserAction")
    }
}
