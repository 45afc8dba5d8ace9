/*
 * Lists strings passed as fragment arguments in a bottom sheet. The host activity is saved on
 * attach and used as the list's context. The caller's listener, set through
 * setOnBottomSheetItemClickObserver, receives the tapped position, which is an index into the same
 * list.
 */
package bravevel.student.view.sub

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerGenderAdapter
import bravevel.student.databinding.BottomSheetStringsDialogBinding
import bravevel.student.observer.OnBottomSheetItemClickListener

/**
 * Single-choice sheet over the strings passed in "list", under the label passed in "title": a
 * tapped position goes to the caller's listener and the sheet closes.
 */
class BottomSheetStringsFragment : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetStringsDialogBinding
    lateinit var activity: BaseActivity
    /**
     * This lateinit field must be assigned before any row is tapped; reading it before that
     * throws.
     */
    lateinit var onBottomSheetItemClickListener: OnBottomSheetItemClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            this.activity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_strings_dialog, container, false)
        return binding.root
    }

    fun setOnBottomSheetItemClickObserver(listener: OnBottomSheetItemClickListener) {
        this.onBottomSheetItemClickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the sheet was shown without arguments, so every caller must
        // supply a bundle holding "title" and "list".
        val bundle = requireArguments()
        binding.tvLabelBottomSheet.text = bundle.getString("title")
        // The list arrives as a Serializable ArrayList, and the unchecked cast takes its elements
        // to be strings.
        @Suppress("UNCHECKED_CAST")
        val items = bundle.getSerializable("list") as ArrayList<String>

        binding.rvAgesList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter's position is passed on unchanged, and only after that is the sheet
        // dismissed, so the caller sees the choice before the sheet goes away.
        binding.rvAgesList.adapter = RecyclerGenderAdapter(activity, items, object : OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClickListener(position: Int) {
                this@BottomSheetStringsFragment.onBottomSheetItemClickListener.onBottomSheetItemClickListener(position)
                this@BottomSheetStringsFragment.dismiss()
            }
        })
        // Closing with this button reports no choice to the listener.
        binding.ivCloseBottomSheet.setOnClickListener { dismiss() }
    }
}
