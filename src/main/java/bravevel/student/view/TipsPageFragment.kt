/*
 * Shows one tip on a pager page. Once the activity exists, it reads a serialized TipsModel from
 * the "hint" argument and puts its name_by_language into the text view.
 */
package bravevel.student.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import bravevel.student.R
import bravevel.student.databinding.ItemPagerLanguageBinding
import bravevel.student.model.TipsModel

class TipsPageFragment : Fragment() {

    lateinit var binding: ItemPagerLanguageBinding
    internal lateinit var hint: TipsModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_pager_language, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fails if the fragment has no arguments or the value is not a TipsModel.
        hint = requireArguments().getSerializable("hint") as TipsModel
        binding.tvItemPagerLanguage.setText(hint.name_by_language)
    }
}
