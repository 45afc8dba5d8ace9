/*
 * Shows a list of parts loaded from stored preferences, each holding quarters that can be marked
 * selected, and sends the selected quarters to the add-reading endpoint. After onActivityCreated,
 * the list is built on a short delay and the add and cancel buttons are wired at once. Pressing
 * add runs preparePartsListToSend over the shared quraanPartModels list, then startAddReading
 * posts the result. On success the host activity finishes with an OK result; on any failure a
 * message is shown and the screen stays open.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerQuraanPartsAdapter
import bravevel.student.databinding.FragmentQuarterBinding
import bravevel.student.model.QuarterModel
import bravevel.student.model.QuraanPartModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnSelectListItem
import bravevel.student.util.Preferences

class QuarterFragment : Fragment () {

    lateinit var binding: FragmentQuarterBinding
    lateinit var recyclerQuraanPartsAdapter: RecyclerQuraanPartsAdapter
    /**
     * Empty until initQuraanPartList runs 100 ms after setup, so pressing add before then finds no
     * selection and shows the at-least-one-quarter message.
     */
    var quraanPartModels: ArrayList<QuraanPartModel> = ArrayList()
    /**
     * Set in onAttach when the host is a BaseActivity, then set again in onActivityCreated by a
     * cast that throws ClassCastException if the host is any other activity.
     */
    lateinit var activity: BaseActivity



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_quarter, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is BaseActivity)
            activity = context
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity = requireActivity() as BaseActivity
        initializeView()
        setListener ()



    }

    private fun initializeView() {
        // The no-argument Handler posts to the current thread's looper, so the list is built on
        // the main thread after the view hierarchy exists.
        Handler().postDelayed( {  initQuraanPartList () } ,100 )

    }

    fun initQuraanPartList () {

        val jsonParser = JsonParser()
        val pref = Preferences.getInstance()

        // Replaces the whole list with models parsed from the stored string; the isSelected flags
        // on these objects are what preparePartsListToSend reads later.
        quraanPartModels = jsonParser.getQuraanPartModelsList(pref.quraanParts)
        binding.rcQuarterFragment.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Taps on items trigger nothing in the fragment; the selected set is worked out only when
        // the add button is pressed.
        recyclerQuraanPartsAdapter = RecyclerQuraanPartsAdapter(activity, quraanPartModels, object : OnSelectListItem{
            override fun onSelectListItem(position: Int) {
            }

        })

        binding.rcQuarterFragment.adapter = recyclerQuraanPartsAdapter



    }

    private fun setListener() {
        binding.tvAddQuarterFragment.setOnClickListener (object : View.OnClickListener{
            override fun onClick(v: View?) {
                val selectedPartsModels = preparePartsListToSend ()
                // Without a selection no request is made, and the user gets a message instead.
                if (selectedPartsModels.isNotEmpty())
                    startAddReading(selectedPartsModels)
                else
                    activity.showMessage(binding.tvAddQuarterFragment, this@QuarterFragment.getString(R.string.you_must_selected_at_least_on_quatrer))
            }

        })

        binding.tvCancelQuarterFragment.setOnClickListener (object : View.OnClickListener{
            override fun onClick(v: View?) {
                activity.finish_activity()
            }

        })

    }

    /**
     * Mutates the models in place as well as collecting them. For example, if part 2 has quarters
     * 5 and 6 and only 6 is selected, part 2 is returned with chapter_id 2 and parts [quarter 6
     * with part_id 6]. Parts with no selected quarter are left out. Every part's quarter list must
     * be non-null.
     */
    fun preparePartsListToSend (): ArrayList<QuraanPartModel> {
        val selectedPartsModels = ArrayList<QuraanPartModel> ()
        for (quraanPartModel in quraanPartModels) {
            val quarterModels = ArrayList<QuarterModel> ()
            for(quarterModel in quraanPartModel.quarter!!) {
                // A null isSelected counts as unselected.
                if (quarterModel.isSelected == true) {
                    quarterModel.part_id = quarterModel.number
                    quarterModels.add(quarterModel)
                }
            }

            if (quarterModels.isNotEmpty()) {
                quraanPartModel.chapter_id = quraanPartModel.number
                quraanPartModel.parts = quarterModels
                selectedPartsModels.add(quraanPartModel)

            }

        }

        return selectedPartsModels

    }

    fun startAddReading(selectedPartsModels: ArrayList<QuraanPartModel>) {

        val url: String = URL().addReadingUrl
        val parameters: HashMap<String, Any> = HashMap()
        // The request body starts from the activity's default parameters, and the reading-specific
        // fields are added on top.
        val defaultParams = activity.getDefaultParams(parameters)

        defaultParams.put("type", "part")
        defaultParams.put("aya_from", "")
        defaultParams.put("aya_to", "")
        // Sends the prepared model objects themselves, with the chapter_id, parts and part_id
        // values written by preparePartsListToSend.
        defaultParams.put("part_ids", selectedPartsModels)




        val pref = Preferences.getInstance()
        // Requires a stored API token; the callbacks below drive the progress dialog and the
        // outcome.
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(pref.getAPIToken()!!, url, defaultParams, object : ConnectionCallback {
            override fun onStartConnection() {
                activity.showProgressDialog()
            }

            override fun onFailureConnection(ErrorMessage: String?) {
                try {
                    activity.dismissProgressDialog()

                    // An exception thrown while parsing or showing the message lands in the catch,
                    // which falls back to the generic server failure text.
                    val parentResponseModel = JsonParser().getParentResponseModel(ErrorMessage)!!

                    if (parentResponseModel != null) {
                        // data is error message
                        activity.showMessage(binding.tvAddQuarterFragment, parentResponseModel.error)
                    } else if (Connection.isInternetAvailable(activity) && ErrorMessage != null && ErrorMessage != ""){
                        // internet is work but error , api return also error nes , connection failed
                        activity.showMessage(binding.tvAddQuarterFragment, ErrorMessage)
                    } else
                        // internet failed
                        activity.showMessage(binding.tvAddQuarterFragment, this@QuarterFragment.getString(R.string.server_connection_failed))

                } catch (e: Exception) {
                    activity.showMessage(binding.tvAddQuarterFragment, this@QuarterFragment.getString(R.string.server_connection_failed))
                }

            }

            override fun onSuccessConnection(data: String?) {
                try {
                    activity.dismissProgressDialog()

                    // A body that parses into a response model counts as success; anything else
                    // shows the server failure message.
                    val parentResponseModel = JsonParser().getParentResponseModel(data)!!
                    if (parentResponseModel != null) {
                        val returnIntent = Intent ()
                        returnIntent.putExtra("isAdded", true)
                        // The result is set before finishing, so the caller receives isAdded=true
                        // with RESULT_OK.
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish_activity()
                    } else
                        activity.showMessage(binding.tvAddQuarterFragment, this@QuarterFragment.getString(R.string.server_connection_failed))

                } catch (e: Exception) {
                    activity.showMessage(binding.tvAddQuarterFragment, this@QuarterFragment.getString(R.string.server_connection_failed))
                }
            }

            override fun onLoginAgain(ErrorMessage: String?) {
                // Expired sessions are handed to the activity's re-login flow.
                activity.onLoginAgain()
            }

        })
    }

}
