/*
 * Runs a two-step form that creates a reading plan. Step one takes a plan name and a choice
 * between parts and suras, and step two lets the user pick items and an amount in bottom sheets
 * and then posts the plan. The radio group sets isParts, which decides which list is loaded, which
 * sheet opens, which selection is checked and which ids are sent. Each sheet writes its result
 * back into quraanPartModels, suraModels or amount, and the prepare methods read those fields
 * again when the inputs are checked and sent. On success the host activity gets RESULT_OK with an
 * "isAdded" extra and is finished.
 */
package bravevel.student.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.databinding.FragmentPlanBinding
import bravevel.student.model.QuraanPartModel
import bravevel.student.model.SuraModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnBottomPartsSaveListener
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.observer.OnBottomSuraSaveListener
import bravevel.student.util.Preferences
import bravevel.student.view.sub.BottomSheetPartsFragment
import bravevel.student.view.sub.BottomSheetStringsFragment
import bravevel.student.view.sub.BottomSheetSuraFragment

import java.util.ArrayList
import java.util.HashMap

/**
 * The host activity must be a BaseActivity, because onActivityCreated casts to it and a different
 * host throws ClassCastException there.
 */
class PlanFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every listener and helper that touches it relies on the view
     * having been created.
     */
    lateinit var binding: FragmentPlanBinding
    /**
     * Set in onAttach when the context fits, and set again in onActivityCreated by a cast.
     */
    lateinit var baseActivity: BaseActivity
    /**
     * Holds every part with its isSelected flag, not only the chosen ones; the delayed loader and
     * the sheet callback both replace it as a whole.
     */
    var quraanPartModels: ArrayList<QuraanPartModel> = ArrayList()
    var suraModels: ArrayList<SuraModel> = ArrayList()
    /**
     * Starts true, so the form is in parts mode until the user checks rb_fence.
     */
    var isParts = true
    /**
     * An empty string means no amount is chosen yet; checkInputs rejects it, and ViewStepTwo
     * clears it each time step two opens.
     */
    var amount = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through data binding gives the typed view fields used throughout, such as
        // etPlaneName and tvTitle.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_plan, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity)
            baseActivity = context;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initializeView then dereferences parentResponseModel with !!, so the activity must have
        // loaded it before this point.
        baseActivity = requireActivity() as BaseActivity
        initializeView()
        setListener()
    }

    private fun initializeView() {
        // step 1
        binding.layoutStepOne.visibility = View.VISIBLE
        // compareTo returning 0 means the locale string is exactly "en"; English puts the learning
        // path name before the an_plan text, and every other locale puts it after.
        if (Preferences.getInstance().applicationLocale.compareTo("en") == 0)
            binding.tvStep1LearningPath.text = "${baseActivity.parentResponseModel!!.user.learning_path.name_by_language} ${getString(R.string.an_plan)}"

        else
            binding.tvStep1LearningPath.text = "${getString(R.string.an_plan)} ${baseActivity.parentResponseModel!!.user.learning_path.name_by_language}"
        // step 2
        binding.layoutSteptwo.visibility = View.GONE
    }

    fun loadPartModels() {
        // The runnable posts to the looper of the thread that creates this Handler, here the main
        // thread, so it runs after ViewStepTwo has shown step two.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // quraanPartModels is only filled once this runs, about 100 ms after step two
                // opens. Until then showBottomSheetParts and preparePartListToSend see an empty
                // list.
                quraanPartModels = JsonParser().getQuraanPartModelsList(Preferences.getInstance().quraanParts)
            }
        }, 100)
    }

    fun loadSuraModels() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // removeAyasFromList parses the same stored data again and replaces this list, so
                // the list from this line is overwritten right away.
                suraModels = JsonParser().getSuraModelsList(Preferences.getInstance().quraan)
                removeAyasFromList()
            }
        }, 100)
    }

    /**
     * Called once per onActivityCreated, after the binding exists.
     */
    private fun setListener() {
        // step 1
        binding.rgPlanType.setOnCheckedChangeListener { radioGroup, checkedId ->
            isParts = checkedId != R.id.rb_fence
        }

        binding.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val et_planeName = requireView().findViewById<EditText>(R.id.et_planeName)!!
                // Only a zero-length name is rejected; a name of one space has length 1 and moves
                // on to step two.
                if (et_planeName.text.toString().length == 0)
                    baseActivity.showMessage(binding.root, getString(R.string.plan_name_warn))
                else
                    ViewStepTwo()
            }
        })

        // step 2
        binding.layoutRcyclerStep2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // isParts is read at click time, and because the radio group sits in step one, it
                // holds the last choice made before Next.
                if (isParts)
                    showBottomSheetParts()
                else
                    showBottomSheetSuras()
            }
        })

        binding.btnBackPlanFragment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Going back keeps the selections and amount, but pressing Next again reloads the
                // list and clears the amount in ViewStepTwo.
                binding.layoutStepOne.visibility = View.VISIBLE
                binding.layoutSteptwo.visibility = View.GONE
            }
        })

        binding.btnAmount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                openBottomSheetAmount()
            }
        })

        binding.btnAddPlanFragment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (checkInputs())
                    startAddPlanReading()
            }
        })

    }

    /**
     * Builds the sura list from stored preferences rather than from the current field, then
     * empties every sura's ayahs, so the models handed to the sheet and later sent carry no ayah
     * entries.
     */
    fun removeAyasFromList() {

        this.suraModels = JsonParser().getSuraModelsList(Preferences.getInstance().quraan)
        for (index in 0 until this.suraModels.size) {
            this.suraModels.get(index).ayahs.clear()
        }
    }

    /**
     * The selection is checked before the amount, so a user who picked nothing sees only the
     * selection warning, even if no amount is set either.
     */
    fun checkInputs(): Boolean {

        if (isParts) {
            // preparePartListToSend also writes part_id onto each selected model, so this check
            // mutates the models as a side effect.
            if (preparePartListToSend().size == 0) {
                baseActivity.showMessage(binding.root, getString(R.string.part_select_warn))
                return false
            }

        } else if (!isParts) {
            if (prepareSuraListToSend().size == 0) {
                baseActivity.showMessage(binding.root, getString(R.string.you_must_selected_at_least_on_sura))
                return false
            }
        }

        if (amount.length == 0) {
            baseActivity.showMessage(binding.root, getString(R.string.select_amount_warn))
            return false
        }

        return true
    }

    /**
     * The whole part list goes to the sheet as a Serializable argument, and the listener stores
     * whatever list the sheet returns.
     */
    fun showBottomSheetParts() {
        val bottomSheetFragment = BottomSheetPartsFragment()
        val bundle = Bundle()
        bundle.putSerializable("QuraanPartModels", quraanPartModels)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.setOnBottomSheetItemClickObserver(object : OnBottomPartsSaveListener {
            override fun onBottomSheetSaveListener(parts: ArrayList<QuraanPartModel>) {
                quraanPartModels = parts
                binding.tvTitle.text = ""
                val partListToSend = preparePartListToSend()
                // The title follows the count: none selected shows the generic label, one shows
                // that part's short name in the current language, and three selected shows
                // multiple_parts.
                if (partListToSend.size == 0) {
                    // This sheet opens only in parts mode, so in practice this branch shows the
                    // parts label.
                    if (isParts)
                        binding.tvTitle.text = getString(R.string.parts)
                    else
                        binding.tvTitle.text = getString(R.string.sura)
                } else if (partListToSend.size == 1) {
                    if (Preferences.getInstance().applicationLocale.compareTo("en") == 0)
                        binding.tvTitle.text = partListToSend[0].name_short_en
                    else
                        binding.tvTitle.text = partListToSend[0].name_short_ar
                } else if (partListToSend.size > 1) {
                    binding.tvTitle.text = getString(R.string.multiple_parts)
                }
            }
        })
        bottomSheetFragment.show(baseActivity.supportFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Mirrors showBottomSheetParts for suras, using englishName or name for a single pick and
     * multiple_surah for more than one.
     */
    fun showBottomSheetSuras() {
        val bottomSheetFragment = BottomSheetSuraFragment()
        val bundle = Bundle()
        bundle.putSerializable("SuraModels", suraModels)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.setOnBottomSheetItemClickObserver(object : OnBottomSuraSaveListener {
            override fun onBottomSheetSaveListener(suras: ArrayList<SuraModel>) {
                suraModels = suras
                binding.tvTitle.text = ""
                val suraListToSend = prepareSuraListToSend()
                if (suraListToSend.size == 0) {
                    if (isParts)
                        binding.tvTitle.text = getString(R.string.parts)
                    else
                        binding.tvTitle.text = getString(R.string.sura)
                } else if (suraListToSend.size == 1) {
                    if (Preferences.getInstance().applicationLocale.compareTo("en") == 0)
                        binding.tvTitle.text = suraListToSend[0].englishName
                    else
                        binding.tvTitle.text = suraListToSend[0].name
                } else if (suraListToSend.size > 1) {
                    binding.tvTitle.text = getString(R.string.multiple_surah)
                }
            }
        })
        bottomSheetFragment.show(baseActivity.supportFragmentManager, bottomSheetFragment.tag)
    }


    fun openBottomSheetAmount() {
        val bottomSheetFragment = BottomSheetStringsFragment()
        val bundle = Bundle()
        val amounts = ArrayList<String>()

        // Builds the labels "1" through "10" in order, so a list position maps straight to a
        // number.
        for (index in 1..10)
            amounts.add(index.toString())
        bundle.putSerializable("list", amounts)
        bundle.putString("title", getString(R.string.amount))
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.setOnBottomSheetItemClickObserver(object : OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClickListener(position: Int) {
                // Position 0 becomes "1" and position 9 becomes "10"; this holds only while the
                // sheet keeps the list order it was given.
                amount = (position + 1).toString()
                binding.tvAmountText.text = amount
            }
        })
        bottomSheetFragment.show(baseActivity.supportFragmentManager, bottomSheetFragment.tag)
    }


    // Handle Step One And Two ------------------------------------------------------------------------------------------------
    fun ViewStepTwo() {
        // Hides the keyboard before step one is hidden, since focus is usually still in the name
        // field.
        baseActivity.hideKeyPad(binding.etPlaneName)
        if (isParts) {
            binding.tvTitle.text = getString(R.string.parts)
            binding.tvHintDeterminePartsOrSuraStep2.text = getString(R.string.select_the_required_parts)
            // Loads the list after a delay, so opening the sheet right after this call may show an
            // empty list.
            loadPartModels()
        } else {
            binding.tvTitle.text = getString(R.string.sura)
            binding.tvHintDeterminePartsOrSuraStep2.text = getString(R.string.select_the_required_sura)
            loadSuraModels()
        }
        // The entered plan name is shown as the step two heading in place of the learning path.
        binding.tvStep2LearningPath.text = binding.etPlaneName.text.toString()
        // Resets the amount label together with the amount field, so the screen never shows an
        // amount that checkInputs would reject.
        binding.tvAmountText.text = getString(R.string.amount)
        amount = ""

        binding.layoutStepOne.visibility = View.GONE
        binding.layoutSteptwo.visibility = View.VISIBLE
    }
    // end  Step One And Two  ------------------------------------------------------------------------------------------------

    fun prepareSuraListToSend(): ArrayList<SuraModel> {
        // Returns a new list that holds the same SuraModel objects; each selected one gets
        // surah_id copied from number before it is added.
        val suraModelToSend = ArrayList<SuraModel>()
        for (model in suraModels) {
            if (model.isSelected) {
                model.surah_id = model.number
                suraModelToSend.add(model)
            }
        }
        return suraModelToSend
    }

    fun preparePartListToSend(): ArrayList<QuraanPartModel> {
        // Same filter for parts: selected models get part_id from number and are returned in a new
        // list of the same objects.
        val partModelToSend = ArrayList<QuraanPartModel>()
        for (model in quraanPartModels) {
            if (model.isSelected) {
                model.part_id = model.number
                partModelToSend.add(model)
            }
        }
        return partModelToSend
    }


    // Handle Add Reading
    fun startAddPlanReading() {
        val url = URL().addReadingUrl
        // Starts from the activity's default parameters, then adds the plan fields; the selected
        // model lists go in as objects and are serialized by the GSON-params post method.
        val params = baseActivity.getDefaultParams(HashMap<String, Any>())
        params["type"] = "learning_plan"
        params["name"] = binding.etPlaneName.text.toString()
        // Sends the chosen amount as a string, from "1" to "10".
        params["wagh_numbers"] = amount
        if (isParts) {
            params["part_ids"] = preparePartListToSend()
            params["learning_plan_type"] = "part"
        } else {
            params["surah_ids"] = prepareSuraListToSend()
            params["learning_plan_type"] = "surah"
        }

        val handler = ConnectionHandler.getInstance()
        // The stored API token is forced non-null, so this call throws if no token is saved.
        handler.startPostMethodWithGSONParams(Preferences.getInstance().getAPIToken()!!, url, params, object : ConnectionCallback {
            override fun onStartConnection() {
                // The progress dialog opened here is dismissed first thing in both the failure and
                // success callbacks.
                baseActivity.showProgressDialog()
            }

            override fun onFailureConnection(errorMessage: String?) {
                try {
                    baseActivity.dismissProgressDialog()
                    // Any exception while parsing or showing the error falls into the catch, which
                    // shows the generic server failure message.
                    var parentResponseModel = JsonParser().getParentResponseModel(errorMessage)!!
                    if (parentResponseModel != null) {
                        baseActivity.showMessage(binding.root, parentResponseModel.error)
                    } else if (Connection.isInternetAvailable(baseActivity) && errorMessage != null && errorMessage != "")
                        baseActivity.showMessage(binding.root, errorMessage)
                    else
                        baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                } catch (e: Exception) {
                    baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                }
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    baseActivity.dismissProgressDialog()
                    // Once the response parses, the activity returns RESULT_OK with isAdded set to
                    // true and closes, so the caller can refresh its plans.
                    var parentResponseModel = JsonParser().getParentResponseModel(response)!!
                    if (parentResponseModel != null) {
                        val intent = Intent()
                        intent.putExtra("isAdded", true)
                        baseActivity.setResult(Activity.RESULT_OK, intent);
                        baseActivity.finish_activity()
                    } else
                        baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                } catch (e: Exception) {
                    baseActivity.showMessage(binding.root, getString(R.string.server_connection_failed))
                }
            }

            override fun onLoginAgain(errorMessage: String?) {
                // Leaves the re-login flow to the host activity.
                baseActivity.onLoginAgain()
            }

        })
    }

}
