/*
 * Shows an expandable FAQ list where tapping a question toggles whether its answer is visible. The
 * open or closed state lives in each model's isShowAnswer flag rather than in the views. Each tap
 * flips that flag and asks the adapter to rebind, so what is drawn always follows the models.
 */
package bravevel.student.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerFaqsBinding
import bravevel.student.model.FaqsModel

class RecyclerFaqsAdapter(var activity: BaseActivity, var faqsModels: ArrayList<FaqsModel>) :
    RecyclerView.Adapter<RecyclerFaqsAdapter.ViewHolder>() {

    class ViewHolder(var binding: ItemRecyclerFaqsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ItemRecyclerFaqsBinding>(
                LayoutInflater.from(activity),
                R.layout.item_recycler_faqs,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return faqsModels.size
    }

    /**
     * Both texts come from the language-specific properties of the model, so this adapter does no
     * locale checks itself.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvQuestionItemRecyclerFaqs.text =
            faqsModels[holder.adapterPosition].question_by_language
        holder.binding.tvAnswerItemRecyclerFaqs.text =
            faqsModels[holder.adapterPosition].answer_by_language

        // Visibility is set in both directions every time a row is bound, so a recycled holder
        // never keeps another row's expanded state.
        holder.binding.tvAnswerItemRecyclerFaqs.visibility =
            if (faqsModels[holder.adapterPosition].isShowAnswer) View.VISIBLE else View.GONE


        // Only the tapped item's flag changes, so several answers can be open at once.
        // notifyDataSetChanged rebinds every row so the new visibility is applied.
        holder.binding.tvQuestionItemRecyclerFaqs.setOnClickListener {

            faqsModels[holder.adapterPosition].isShowAnswer =
                !faqsModels[holder.adapterPosition].isShowAnswer
            notifyDataSetChanged()


        }
    }

}
