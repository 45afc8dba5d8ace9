/*
 * A two-button hint that takes no arguments. Each button dismisses the popup and then reports the
 * choice to the observer set through setOnAskUserActionObserver.
 */
package bravevel.student.view.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import bravevel.student.R
import bravevel.student.databinding.PopupDialogPlanHintBinding
import bravevel.student.observer.OnAskUserAction

/**
 * Tells a new reader about reading plans: the positive button asks to make one now, the negative
 * one leaves it for later.
 */
class PopupDialogPlanHint : DialogFragment() {
    lateinit var binding: PopupDialogPlanHintBinding
    /**
     * lateinit: pressing a button before the observer is set throws.
     */
    lateinit var onAskUserAction: OnAskUserAction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_dialog_plan_hint, container, false)
        return binding.root
    }

    fun setOnAskUserActionObserver(onAskUserAction: OnAskUserAction) {
        this.onAskUserAction = onAskUserAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPositivePopupDialogPlanHint.setOnClickListener {
            // Both buttons ask for the dismissal before the observer runs, so the observer never
            // has to close the popup itself.
            dismiss()
            onAskUserAction.onPositiveAction()
        }
        binding.btnNegativePopupDialogPlanHint.setOnClickListener {
            dismiss()
            onAskUserAction.onNegativeAction()
        }
    }
}
