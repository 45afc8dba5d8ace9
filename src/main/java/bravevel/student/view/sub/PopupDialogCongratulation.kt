/*
 * Shows a one-button congratulation. Its body comes from the hosting BaseActivity's cached parent
 * response model, with a built-in string as fallback. OK closes the popup and then runs the
 * observer's positive action.
 */
package bravevel.student.view.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.PopupDialogQadouBinding
import bravevel.student.observer.OnAskUserAction

/**
 * Congratulates a new student on the free trial minutes, with the text the server sent when the
 * learning path was chosen (free_trial_text of the cached model).
 */
class PopupDialogCongratulation : DialogFragment() {
    lateinit var binding: PopupDialogQadouBinding
    /**
     * Must be assigned through setOnAskUserActionObserver before OK can be pressed.
     */
    lateinit var onAskUserAction: OnAskUserAction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_dialog_qadou, container, false)
        return binding.root
    }

    fun setOnAskUserActionObserver(onAskUserAction: OnAskUserAction) {
        this.onAskUserAction = onAskUserAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the popup to be hosted by a BaseActivity. A missing model or a missing
        // field gives null here.
        val freeTrialText = (activity as BaseActivity).parentResponseModel?.free_trial_text
        // Both null and empty text fall back to the built-in free-trial message.
        binding.tvBodyPopupDialogQadou.text =
            if (freeTrialText.isNullOrEmpty()) getString(R.string.free_trial_minutes_added) else freeTrialText
        binding.btnOkPopupDialogQadou.setOnClickListener {
            dismiss()
            onAskUserAction.onPositiveAction()
        }
    }
}
