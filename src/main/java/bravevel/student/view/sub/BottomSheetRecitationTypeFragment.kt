/*
 * Lets the user pick one recitation type from a vertical list in a bottom sheet and reports the
 * chosen row position to a caller-supplied listener. The models come from the fragment arguments.
 * onActivityCreated sets the title, builds the list and wires the close button. Choosing a row
 * forwards its position and dismisses the sheet. Closing with the button reports nothing.
 */
package bravevel.student.view.sub

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerRecitationsAdapter
import bravevel.student.databinding.BottomSheetCountryBinding
import bravevel.student.model.RecitationModel
import bravevel.student.observer.OnBottomSheetItemClickListener

class BottomSheetRecitationTypeFragment : BottomSheetDialogFragment() {

    // Getter renamed so it does not clash with Fragment.getActivity()
    @get:JvmName("getActivity_2")
    lateinit var activity: BaseActivity
    lateinit var binding : BottomSheetCountryBinding
    lateinit var onBottomSheetItemClickListener: OnBottomSheetItemClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a BaseActivity host sets activity. The layout manager and adapter below read it.
        if (context is BaseActivity)
            activity = context

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding =  DataBindingUtil.inflate(
            inflater, R.layout.bottom_sheet_country, container,
            false
        )

        return binding.root
    }

    fun setOnBottomSheetItemClickObserver(listener: OnBottomSheetItemClickListener) {
        onBottomSheetItemClickListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.tvLabelBottomSheet.text = getString(R.string.choose_recitation_type)

        // requireArguments throws when no bundle is set. The unchecked cast expects an ArrayList
        // of RecitationModel under this key.
        val recitationModels = requireArguments().get("RecitationModels")
                as ArrayList<RecitationModel>

        binding.rcBottomSheet.layoutManager = LinearLayoutManager(activity,
            RecyclerView.VERTICAL,false)


        // This wrapper forwards the tapped position to the caller's listener and then dismisses.
        // One selection therefore closes the sheet. For example, tapping the third row reports 2,
        // assuming the adapter passes zero-based positions.
        val  recyclerRecitationsAdapter =
            RecyclerRecitationsAdapter(activity, recitationModels, object : OnBottomSheetItemClickListener {
                    override fun onBottomSheetItemClickListener(selectedRecitationPosition: Int) {
                        this@BottomSheetRecitationTypeFragment.onBottomSheetItemClickListener.onBottomSheetItemClickListener(selectedRecitationPosition)
                            dismiss()
                    }

                }
            )
        binding.rcBottomSheet.adapter = recyclerRecitationsAdapter

        // This dismisses without calling the listener, so the caller receives no position when the
        // user closes the sheet.
        binding.ivCloseBottomSheet.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

    }


}
