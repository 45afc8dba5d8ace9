/*
 * Shows a paged notification list whose count, view types and binding all come from
 * NotificationViewModel. The adapter only inflates the matching layout. Rows of type
 * VIEW_TYPE_ITEM become DataViewHolder over a notification layout, and every other type becomes
 * ProgressViewHolder over a progress-bar row.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerNotificationBinding
import bravevel.student.databinding.RowProgresbarBinding
import bravevel.student.util.Constants
import bravevel.student.viewmodels.NotificationViewModel

class RecyclerNotificationsAdapter(var viewModel: NotificationViewModel) :
    RecyclerView.Adapter<RecyclerNotificationsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than VIEW_TYPE_ITEM falls through to the progress row. No other
        // constant is checked.
        if (viewType == Constants().VIEW_TYPE_ITEM) {
            val binding : ItemRecyclerNotificationBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_recycler_notification,
                parent,
                false
            )
            return DataViewHolder(binding)
        } else {
            val binding : RowProgresbarBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.row_progresbar,
                parent,
                false
            )
            return ProgressViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return viewModel.getNotificationsCount()
    }

    /**
     * The view model receives the base ViewHolder and must tell DataViewHolder from
     * ProgressViewHolder itself before touching a binding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        viewModel.onBindItem(holder,position)
    }

    override fun getItemViewType(position: Int): Int {
        return viewModel.getItemViewType(position)
    }

    /**
     * An open base type lets onCreateViewHolder return either holder while the adapter stays
     * declared over one ViewHolder type.
     */
    open class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    /**
     * As an inner class, each holder keeps a reference to the adapter instance that created it.
     */
    inner class DataViewHolder(var binding: ItemRecyclerNotificationBinding) : ViewHolder(binding.root)
    inner class ProgressViewHolder(var binding: RowProgresbarBinding) :
        ViewHolder(binding.root)
}
