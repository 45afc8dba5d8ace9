/*
 * Binds each StudentSubscriptionsModel into a financial row by copying four of its fields into
 * text views. These are the package name, creation date, total minutes and price. The list is read
 * by position and never modified.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerFinancialBinding
import bravevel.student.model.StudentSubscriptionsModel

class RecyclerUserFinancialAdapter(var activity: BaseActivity
                                   ,var studentSubscriptionsModel: ArrayList<StudentSubscriptionsModel>)
    : RecyclerView.Adapter<RecyclerUserFinancialAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerUserFinancialAdapter.ViewHolder {
       val binding = DataBindingUtil.inflate<ItemRecyclerFinancialBinding>(
           LayoutInflater.from(activity),
           R.layout.item_recycler_financial,
           parent,
           false
       )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return studentSubscriptionsModel.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The model fields are strings and are shown exactly as stored, with no formatting or
        // conversion.
        holder.binding.tvFinancialTitle.text = studentSubscriptionsModel[holder.adapterPosition].package_name
        // created_at is only read after isCreatedAtInitialized confirms it was set, because an
        // unset lateinit would throw; when it is unset, the field is cleared to empty so a reused
        // row drops its old date.
        holder.binding.tvFinancialDate.text = if (studentSubscriptionsModel[holder.adapterPosition].isCreatedAtInitialized()) studentSubscriptionsModel[holder.adapterPosition].created_at else ""
        holder.binding.tvHoursValue.text = studentSubscriptionsModel[holder.adapterPosition].total_minutes
        holder.binding.tvFinancialValue.text = studentSubscriptionsModel[holder.adapterPosition].price

    }

    /**
     * Holds only the binding, and all views are reached through it in onBindViewHolder.
     */
    class ViewHolder(var binding: ItemRecyclerFinancialBinding)
        : RecyclerView.ViewHolder(binding.root) {

    }
}
