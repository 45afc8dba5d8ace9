/*
 * Reads a page number from an edit field and passes it on only when it parses as a positive
 * integer. Any other input keeps the dialog open and shows an inline error. Cancel closes the
 * dialog without calling the observer.
 */
package bravevel.student.view.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import bravevel.student.R
import bravevel.student.databinding.PopupDialogPageBinding
import bravevel.student.observer.OnPageSelectedGoToDialog

/**
 * Asks the reader for a page number. The number as typed (1 = first page) goes to the observer,
 * which maps it to the viewer's position.
 */
class PopupDialogAskUserQuranPage : DialogFragment() {
    lateinit var binding: PopupDialogPageBinding
    /**
     * Must be set before Go can be pressed, because the lateinit field throws while it is unset.
     */
    lateinit var onPageSelectedGoToDialog: OnPageSelectedGoToDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_dialog_page, container, false)
        return binding.root
    }

    fun setOnPageSelectedObserver(onPageSelectedGoToDialog: OnPageSelectedGoToDialog) {
        this.onPageSelectedGoToDialog = onPageSelectedGoToDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGoPopupDialogPage.setOnClickListener {
            // Example: " 12 " trims to 12 and is accepted. "0", "-3", "abc" or an empty field give
            // null or a value below 1, so the error appears. A number beyond the Int range also
            // parses to null.
            val page = binding.etPagePopupDialogPage.text.toString().trim().toIntOrNull()
            if (page == null || page < 1) {
                binding.etPagePopupDialogPage.error = getString(R.string.please_enter_a_valid_page_number)
            } else {
                dismiss()
                onPageSelectedGoToDialog.onPageSelectedGoToDialogListener(page)
            }
        }
        binding.btnCancelPopupDialogPage.setOnClickListener { dismiss() }
    }
}
