/*
 * Displays chat messages through an adapter that keeps no data of its own. Item count, view type
 * and binding are all delegated to ChatViewModel. The view model's view-type code picks between a
 * message row and a progress row, and the view model then fills whichever holder subclass was
 * created.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.R
import bravevel.student.chat.ChatViewModel
import bravevel.student.databinding.ItemRcyclerChatBinding
import bravevel.student.databinding.RowProgresbarBinding
import bravevel.student.util.Constants

/**
 * Any change to the message list must go through viewModel, because messagesCount is read on every
 * layout pass.
 */
class RecyclerChatAdminAdapter(var viewModel: ChatViewModel) :
    RecyclerView.Adapter<RecyclerChatAdminAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only VIEW_TYPE_ITEM produces a message row. Every other view type value falls through to
        // the progress row layout.
        return if (viewType == Constants().VIEW_TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ItemRcyclerChatBinding>(
                inflater, R.layout.item_rcycler_chat, parent, false
            )
            DataViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<RowProgresbarBinding>(
                inflater, R.layout.row_progresbar, parent, false
            )

            ProgressViewHolder(binding)

        }
    }

    override fun getItemCount(): Int {
        return viewModel.messagesCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The base holder type is passed on, so onBindItem receives either a DataViewHolder or a
        // ProgressViewHolder. It must tell them apart from the view type it reported for that
        // position.
        viewModel.onBindItem(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return viewModel.getItemViewType(position)
    }

    /**
     * This is open so that both row holders can share one adapter type parameter.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Exposes the message-row binding so the view model can fill in the views.
     */
    inner class DataViewHolder(binding: ItemRcyclerChatBinding) : ViewHolder(binding.root) {
        var binding: ItemRcyclerChatBinding = binding
    }

    inner class ProgressViewHolder(binding: RowProgresbarBinding) : ViewHolder(binding.root) {
        var binding: RowProgresbarBinding = binding
    }

}
