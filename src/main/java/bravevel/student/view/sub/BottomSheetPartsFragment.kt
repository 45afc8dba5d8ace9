/*
 * Shows a list of Quran parts, read from the fragment arguments, as a three-column grid in a
 * bottom sheet and hands that list back to an optional listener when the sheet closes. The host
 * attaches first, then onCreateView inflates the binding, then onActivityCreated reads the
 * arguments and wires the buttons and the grid. The close and save buttons behave the same way:
 * they report the list if a listener is set, then dismiss. onDismiss also reports the list.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerPartsAdapter
import bravevel.student.databinding.BottomSheetWithSaveButtonBinding
import bravevel.student.model.QuraanPartModel
import bravevel.student.observer.OnBottomPartsSaveListener
import bravevel.student.observer.OnSelectListItem
import bravevel.student.util.ScreenSizeUtils

class BottomSheetPartsFragment : BottomSheetDialogFragment() {

    // Getter renamed so it does not clash with Fragment.getActivity()
    @get:JvmName("getActivity_2")
    lateinit var activity: BaseActivity
    lateinit var binding : BottomSheetWithSaveButtonBinding
    /**
     * Optional. Every report checks isInitialized first, so a caller that never sets the listener
     * gets no callback and no crash.
     */
    lateinit var onBottomPartsSaveListener: OnBottomPartsSaveListener
    lateinit var recyclerPartAdapter: RecyclerPartsAdapter
    /**
     * This is replaced by the argument list in onActivityCreated. That same object goes to the
     * adapter and to every listener call.
     */
    var quraanPartModels = ArrayList<QuraanPartModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // activity is set only for a BaseActivity host. initPartList reads it, so any other host
        // throws UninitializedPropertyAccessException there.
        if (context is BaseActivity)
        activity = context

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding =  DataBindingUtil.inflate(
            inflater, R.layout.bottom_sheet_with_save_button, container,
            false
        )

        return binding.root
    }

    fun setOnBottomSheetItemClickObserver(listener: OnBottomPartsSaveListener) {
        onBottomPartsSaveListener = listener
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.tvLabelBottomSheet.text = getString(R.string.parts)

        // requireArguments throws IllegalStateException when no bundle was set. The cast is
        // unchecked, so the key must hold an ArrayList of QuraanPartModel.
        quraanPartModels = requireArguments().get("QuraanPartModels")
                as ArrayList<QuraanPartModel>

        setListener()
        // The list must be assigned before this call, because the adapter keeps the reference it
        // gets when it is built.
        initPartList()

    }

    fun initPartList() {
        binding.rcBottomSheet.layoutManager =
            GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
        // The adapter receives the list object itself, not a copy.
        recyclerPartAdapter =
            RecyclerPartsAdapter(activity,
                quraanPartModels, true,
                ScreenSizeUtils().getItemWidth(
                    activity, 3.4, true
                ),object : OnSelectListItem{
                    override fun onSelectListItem(position: Int) {
                    }
                    }
                )
        binding.rcBottomSheet.adapter = recyclerPartAdapter
    }

     fun setListener() {

         binding.ivCloseBottomSheet.setOnClickListener(object :View.OnClickListener{
             override fun onClick(v: View?) {
                 if (this@BottomSheetPartsFragment::onBottomPartsSaveListener.isInitialized)
                     onBottomPartsSaveListener.onBottomSheetSaveListener(quraanPartModels)
                 // dismissAllowingStateLoss still dismisses when the state is already saved, where
                 // dismiss would throw.
                 dismissAllowingStateLoss()
             }
         })

         binding.tvSaveBottomSheet.setOnClickListener(object :View.OnClickListener{
             override fun onClick(v: View?) {
                 if (this@BottomSheetPartsFragment::onBottomPartsSaveListener.isInitialized)
                     onBottomPartsSaveListener.onBottomSheetSaveListener(quraanPartModels)
                 dismissAllowingStateLoss()
             }
         })
    }

    /**
     * Dismissals that bypass the buttons, such as back or swipe-down, still deliver the list
     * through this path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (this::onBottomPartsSaveListener.isInitialized)
            onBottomPartsSaveListener.onBottomSheetSaveListener(quraanPartModels)
    }

}
