/*
 * Turns a list of rating questions into rows and stores every answer back into the question
 * objects themselves. The caller shares those objects, so the answers reach it without any
 * callback. onBindViewHolder picks the layout with isSelectType and reads the current answer
 * through answerOf. A select row opens chooseValue, which shows a sheet of the value labels; a
 * pick writes the answer and the selected flags, then rebinds that row. A text row is tracked by
 * the one TextWatcher each ViewHolder installs at creation. That watcher writes into whatever
 * model the holder points at, so the holder must point at the right question before its field text
 * changes.
 */
package bravevel.student.adapter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.ItemRecyclerRateQuestionBinding
import bravevel.student.model.RateQueationModel
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.view.sub.BottomSheetStringsFragment

/**
 * One row per question of the session rating form. Questions with a list of values are answered
 * from a sheet of their labels, all others with free text; the answer is written into the
 * question's value (and the chosen entry's selected flag), so the list itself is what gets sent.
 */
class RecyclerRateQuestionsAdapter(
    var activity: BaseActivity,
    var questions: ArrayList<RateQueationModel>
) : RecyclerView.Adapter<RecyclerRateQuestionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemRecyclerRateQuestionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.item_recycler_rate_question, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = questions[position]
        // Must come before setText below. setText fires the watcher, and with the old model still
        // set, a recycled row would copy this text into the previous question.
        holder.model = model
        if (isSelectType(model)) {
            holder.binding.layoutSelectType.visibility = View.VISIBLE
            holder.binding.layoutTextTYpe.visibility = View.GONE
            holder.binding.tvQuestionLabelSelectType.text = model.label
            // The match is by stored value, not by label. With no answer yet nothing matches, and
            // the placeholder text is shown.
            val selected = model.values.firstOrNull { it.value == answerOf(model) }
            holder.binding.tvSelectedValueSelectionType.text = selected?.label ?: activity.getString(R.string.choose_answer)
            // adapterPosition is read at click time, so the click still reaches the right question
            // if rows have moved since this bind.
            holder.binding.btnQuestionSelections.setOnClickListener { chooseValue(holder.adapterPosition) }
        } else {
            holder.binding.layoutSelectType.visibility = View.GONE
            holder.binding.layoutTextTYpe.visibility = View.VISIBLE
            holder.binding.tvQuestionLabelTextType.text = model.label
            // The watcher echoes this text back into the same model, so binding leaves the answer
            // unchanged.
            holder.binding.etQuestionValue.setText(answerOf(model))
        }
    }

    fun isSelectType(model: RateQueationModel): Boolean {
        // All three types get the single-choice sheet; any other type, unknown ones included, is
        // answered with free text.
        return model.type == "select" || model.type == "radio-group" || model.type == "checkbox-group"
    }

    /**
     * A question nobody answered yet has no value at all.
     */
    fun answerOf(model: RateQueationModel): String {
        return try {
            model.value
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
    }

    fun chooseValue(position: Int) {
        val model = questions[position]
        val bottomSheetFragment = BottomSheetStringsFragment()
        val bundle = Bundle()
        // Labels go in values order, so the index the sheet reports maps straight back to
        // model.values[index].
        bundle.putSerializable("list", ArrayList(model.values.map { it.label }))
        bundle.putString("title", model.label)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.setOnBottomSheetItemClickObserver(object : OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClickListener(index: Int) {
                // The answer stored is the entry's value, not its label. Exactly one entry is
                // flagged: picking index 1 of three gives false, true, false as strings.
                model.value = model.values[index].value
                model.values.forEachIndexed { i, value -> value.selected = if (i == index) "true" else "false" }
                // Redraws the row so the chosen label replaces the placeholder; position is the
                // one captured when the sheet was opened.
                notifyItemChanged(position)
            }
        })
        bottomSheetFragment.show(activity.supportFragmentManager, bottomSheetFragment.tag)
    }

    class ViewHolder(var binding: ItemRecyclerRateQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The question this row shows; it is set on every bind and stays null before the first
         * one, so early text changes write nothing.
         */
        var model: RateQueationModel? = null

        init {
            // One watcher per row; it writes into whichever question the row shows now.
            binding.etQuestionValue.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    model?.value = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }
}
