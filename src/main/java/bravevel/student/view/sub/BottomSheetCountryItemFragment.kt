/*
 * Shows a bottom sheet with a title and a vertical list of countries. Both come from the
 * fragment's arguments under "title" and "CountryModels". The caller must register a listener
 * through setOnBottomSheetItemClickObserver before any row is tapped. A tap passes the row
 * position to that listener and then dismisses the sheet, while the close icon dismisses it
 * without notifying anyone.
 */
package bravevel.student.view.sub

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerCountriesAdapter
import bravevel.student.databinding.BottomSheetCountryBinding
import bravevel.student.model.CountryModel
import bravevel.student.observer.OnBottomSheetItemClickListener

class BottomSheetCountryItemFragment : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetCountryBinding
    lateinit var activity: BaseActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a BaseActivity, this field is never set, and building the list in
        // onActivityCreated then throws.
        if (context is BaseActivity) {
            activity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_country, container, false)
        return binding.root
    }

    lateinit var onBottomSheetItemClickListener: OnBottomSheetItemClickListener

    fun setOnBottomSheetItemClickObserver(listener: OnBottomSheetItemClickListener) {
        this.onBottomSheetItemClickListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This cast is unchecked, so a missing key or a value of the wrong type fails here.
        val countriesList: ArrayList<CountryModel> = requireArguments()["CountryModels"] as ArrayList<CountryModel>
        val title: String = requireArguments()["title"] as String
        binding.tvLabelBottomSheet.text = title

        binding.rcBottomSheet.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        val mAdapterCountries = RecyclerCountriesAdapter(activity, countriesList, object : OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClickListener(clickedPosition: Int) {
                // If no listener was registered, this throws before dismiss runs.
                onBottomSheetItemClickListener.onBottomSheetItemClickListener(clickedPosition)
                dismiss()
            }
        })
        binding.rcBottomSheet.adapter = mAdapterCountries

        binding.ivCloseBottomSheet.setOnClickListener { dismiss() }

    }

}
