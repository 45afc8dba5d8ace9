/*
 * Shows a bottom sheet with two gender labels in a vertical list and passes the tapped row's
 * position to a caller-supplied listener, then closes. onAttach captures the host activity,
 * onCreateView inflates the layout, and onActivityCreated builds the list using both. The caller
 * must call setOnBottomSheetItemClickObserver before any row is tapped, because the tap handler
 * reads that lateinit field.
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
import bravevel.student.databinding.BottomSheetBinding
import bravevel.student.observer.OnBottomSheetItemClickListener

class BottomSheetGenderItemFragment : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetBinding
    /**
     * Set only when the host is a BaseActivity. onActivityCreated reads it, so any other host
     * leaves it unset and that read throws.
     */
    lateinit var activity: BaseActivity
    lateinit var onBottomSheetItemClickListener: OnBottomSheetItemClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            this.activity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet, container, false)
        return binding.root
    }

    fun setOnBottomSheetItemClickObserver(listener: OnBottomSheetItemClickListener) {
        this.onBottomSheetItemClickListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.tvLabelBottomSheet.text = getString(R.string.choose_gender)
        // The order of these adds fixes the reported positions: 0 is male and 1 is female.
        val genderLabels = ArrayList<String>()
        genderLabels.add(getString(R.string.male))
        genderLabels.add(getString(R.string.female))

        binding.rcBottomSheet.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        val adapter =
            RecyclerGenderAdapter(activity, genderLabels, object : OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(position: Int) {
                    // Passes the row position on unchanged and then dismisses the sheet, so one
                    // tap both delivers the choice and closes the sheet.
                    this@BottomSheetGenderItemFragment.onBottomSheetItemClickListener.onBottomSheetItemClickListener(
                        position
                    )
                    this@BottomSheetGenderItemFragment.dismiss()
                }
            })
        binding.rcBottomSheet.adapter = adapter

        // The close icon dismisses the sheet without calling the listener, so the caller gets no
        // position.
        binding.ivCloseBottomSheet.setOnClickListener {
            this.dismiss()
        }
    }
}
