/*
 * A bottom-sheet dialog that shows a two-column grid of sura models taken from its arguments and
 * hands that same list back to an optional listener when it closes. The host calls
 * setOnBottomSheetItemClickObserver and supplies the "SuraModels" argument before showing it.
 * onAttach keeps the host activity, onCreateView inflates the layout, and onActivityCreated reads
 * the list, wires the buttons and builds the grid.
 */
package bravevel.student.view.sub

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerSuraAdapter
import bravevel.student.databinding.BottomSheetWithSaveButtonBinding
import bravevel.student.model.SuraModel
import bravevel.student.observer.OnBottomSuraSaveListener
import bravevel.student.observer.OnSelectListItem
import bravevel.student.util.ScreenSizeUtils

class BottomSheetSuraFragment : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetWithSaveButtonBinding
    lateinit var activity: BaseActivity
    var suraModels : ArrayList<SuraModel> = ArrayList()
    lateinit var onBottomSuraSaveListener: OnBottomSuraSaveListener
    lateinit var recyclerSuraAdapter: RecyclerSuraAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity){
            // activity is only assigned when the host is a BaseActivity; otherwise initSuraList
            // fails on the uninitialized lateinit.
            activity = context
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_with_save_button,container,false)
        return binding.root
    }

    fun setOnBottomSheetItemClickObserver(listener: OnBottomSuraSaveListener) {
        onBottomSuraSaveListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.tvLabelBottomSheet.text = getString(R.string.sura)
        // Requires arguments holding "SuraModels"; missing arguments or a missing key throws here
        // rather than showing an empty list.
        suraModels = requireArguments().get("SuraModels") as ArrayList<SuraModel>

        setListener()
        initSuraList()
    }

    fun initSuraList() {
        binding.rcBottomSheet.layoutManager = GridLayoutManager(activity,2,
            GridLayoutManager.VERTICAL,false)
        val screenSizeUtils = ScreenSizeUtils()
        val widthSize = screenSizeUtils.getItemWidth(activity,2.3,true)
        // The adapter gets this same list instance, so suraModels is what the listener later
        // receives.
        recyclerSuraAdapter = RecyclerSuraAdapter(activity,
            suraModels,
            true,
            widthSize,
            object : OnSelectListItem {
                override fun onSelectListItem(position: Int) {
                }

            })
        binding.rcBottomSheet.adapter = recyclerSuraAdapter
    }

    fun setListener() {
        binding.ivCloseBottomSheet.setOnClickListener {
            // The listener is optional, so the check keeps a sheet shown without one from
            // throwing.
            if (this::onBottomSuraSaveListener.isInitialized){
                onBottomSuraSaveListener.onBottomSheetSaveListener(suraModels)
            }
            // dismissAllowingStateLoss lets the click dismiss even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding.tvSaveBottomSheet.setOnClickListener {
            if (this::onBottomSuraSaveListener.isInitialized){
                onBottomSuraSaveListener.onBottomSheetSaveListener(suraModels)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including swipe-down or back press, so the listener gets the
        // list even when no button was tapped.
        if (this::onBottomSuraSaveListener.isInitialized){
            onBottomSuraSaveListener.onBottomSheetSaveListener(suraModels)
        }
    }

}
