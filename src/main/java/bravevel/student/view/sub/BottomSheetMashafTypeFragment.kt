/*
 * Shows a bottom sheet that lists the MushafModel entries passed in the fragment arguments, and
 * passes the tapped row's position to a caller-supplied listener before closing. The lifecycle
 * order is the same as in the gender sheet: onAttach captures the activity, onCreateView inflates
 * the layout, and onActivityCreated builds the list. Callers must put the list under the
 * "MushafModels" key and set the listener before showing the sheet.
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
import bravevel.student.adapter.RecyclerMashafAdapter
import bravevel.student.databinding.BottomSheetCountryBinding
import bravevel.student.model.MushafModel
import bravevel.student.observer.OnBottomSheetItemClickListener

class BottomSheetMashafTypeFragment : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetCountryBinding
    /**
     * Set only when the host is a BaseActivity. It is read later, in onActivityCreated.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_country, container, false)
        return binding.root
    }

    fun setOnBottomSheetItemClickObserver(listener: OnBottomSheetItemClickListener) {
        this.onBottomSheetItemClickListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.tvLabelBottomSheet.text = getString(R.string.choose_mushaf_type)
        // requireArguments throws if no bundle was set. The value is cast unchecked, so a missing
        // key or a different type fails here.
        val mushafModels = requireArguments().get("MushafModels") as ArrayList<MushafModel>

        binding.rcBottomSheet.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        val adapter =
            RecyclerMashafAdapter(activity, mushafModels, object : OnBottomSheetItemClickListener {
                override fun onBottomSheetItemClickListener(position: Int) {
                    // The position is an index into the list passed under "MushafModels", so the
                    // caller can look up the chosen model there.
                    this@BottomSheetMashafTypeFragment.onBottomSheetItemClickListener.onBottomSheetItemClickListener(
                        position
                    )
                    this@BottomSheetMashafTypeFragment.dismiss()
                }
            })
        binding.rcBottomSheet.adapter = adapter

        // Closing through the icon skips the listener entirely.
        binding.ivCloseBottomSheet.setOnClickListener {
            this.dismiss()
        }
    }
}
