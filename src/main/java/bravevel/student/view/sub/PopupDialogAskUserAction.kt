/*
 * Builds a reusable question or message dialog entirely from its argument bundle: texts for the
 * title, body and two buttons, plus four flags that show or hide the title and the negative,
 * positive and WhatsApp buttons. A missing flag reads as false, so each of these views stays
 * hidden unless the caller asks for it. The positive and negative buttons each end the dialog with
 * one answer to the observer.
 */
package bravevel.student.view.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import bravevel.student.R
import bravevel.student.databinding.PopupDialogSureBinding
import bravevel.student.observer.OnAskUserAction
import bravevel.student.session.SendSessionRequestActivity

/**
 * The app's question/message popup. The arguments carry the texts and which of the title and the
 * buttons are shown; each answer button closes the popup, then tells the observer.
 */
class PopupDialogAskUserAction : DialogFragment() {
    lateinit var binding: PopupDialogSureBinding
    /**
     * Must be set through setOnAskUserActionObserver before either answer button is pressed,
     * because the lateinit field throws while it is unset.
     */
    lateinit var onAskUserAction: OnAskUserAction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_dialog_sure, container, false)
        return binding.root
    }

    fun setOnAskUserActionObserver(onAskUserAction: OnAskUserAction) {
        this.onAskUserAction = onAskUserAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when there is no bundle, so callers must set arguments before
        // they show the popup.
        val bundle = requireArguments()
        // A missing text key gives null, which leaves that view empty.
        binding.tvTitlePopupDialogSure.text = bundle.getString("title")
        binding.tvBodyPopupDialogSure.text = bundle.getString("body")
        binding.btnNegativePopupDialogSure.text = bundle.getString("negativeButtonText")
        binding.btnPositivePopupDialogSure.text = bundle.getString("positiveButtonText")
        binding.tvTitlePopupDialogSure.visibility = if (bundle.getBoolean("isShowTitle")) View.VISIBLE else View.GONE
        binding.btnNegativePopupDialogSure.visibility = if (bundle.getBoolean("isShowNegativeButton")) View.VISIBLE else View.GONE
        binding.btnPositivePopupDialogSure.visibility = if (bundle.getBoolean("isShowPositiveButton")) View.VISIBLE else View.GONE
        binding.btnWhatsAppPopupDialogSure.visibility = if (bundle.getBoolean("isShowWhatsAppButton")) View.VISIBLE else View.GONE

        // Both answer buttons ask for the dismissal before they call the observer, so the observer
        // never has to close the popup itself.
        binding.btnPositivePopupDialogSure.setOnClickListener {
            dismiss()
            onAskUserAction.onPositiveAction()
        }
        binding.btnNegativePopupDialogSure.setOnClickListener {
            dismiss()
            onAskUserAction.onNegativeAction()
        }
        // Only the session request screen asks for this button; the popup stays open behind
        // WhatsApp so the user still answers it.
        binding.btnWhatsAppPopupDialogSure.setOnClickListener {
            (activity as? SendSessionRequestActivity)?.chatViaWhatsApp()
        }
    }
}
