/*
 * Shows the suras parsed from the stored Quran JSON in a two-column grid and posts the ones the
 * user selects to the add-reading endpoint as a surah-type reading. After the activity is created,
 * a delayed task parses the list, empties each sura's ayah list and binds the adapter. The add
 * view collects the selected items and posts them, and the cancel view finishes the host activity.
 * The network callbacks check isAdded before touching the activity; on a parsed success response
 * the host finishes with RESULT_OK and an "isAdded" extra.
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
import androidx.recyclerview.widget.GridLayoutManager
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerSuraAdapter
import bravevel.student.databinding.FragmentSuraBinding
import bravevel.student.model.ParentResponseModel
import bravevel.student.model.SuraModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnSelectListItem
import bravevel.student.util.Preferences
import bravevel.student.util.ScreenSizeUtils

class SuraFragment : Fragment() {
    lateinit var binding: FragmentSuraBinding
    lateinit var baseActivity: BaseActivity
    /**
     * Replaced by removeAyasFromList before the adapter is built; prepareSuraListToSend later
     * reads isSelected from the items in this list.
     */
    var suraModels: ArrayList<SuraModel> = ArrayList()
    lateinit var  recyclerSuraAdapter:RecyclerSuraAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sura, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity, because onActivityCreated casts requireActivity() to it
        // unconditionally.
        if (context is BaseActivity) {
            baseActivity = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        baseActivity = requireActivity() as BaseActivity
        initializeView()
        setListener()
    }

    private fun initializeView() {
        // Runs 100 ms later on the looper of the calling thread; removeAyasFromList must come
        // first so the adapter receives the freshly parsed list rather than the empty initial one.
        Handler().postDelayed({
            removeAyasFromList()
            initSuraList()
        }, 100)
    }

    /**
     * Every call parses the stored Quran string again into new model objects, so any selection
     * state on the previous objects is lost.
     */
    fun removeAyasFromList(){
         suraModels = JsonParser().getSuraModelsList(Preferences.getInstance().quraan)
        for (i in 0 until suraModels.size){
            // Clearing the ayahs leaves only sura-level data, so the models later sent in
            // surah_ids carry empty ayah lists.
            suraModels.get(i).ayahs.clear()
        }
    }

    fun initSuraList(){
        binding.rcSuraFragment.layoutManager = GridLayoutManager(baseActivity,2,GridLayoutManager.VERTICAL, false)
        val screenSizeUtils = ScreenSizeUtils()
        val itemWidth = screenSizeUtils.getItemWidth(baseActivity, 2.3,true)

        // The selection callback is empty; which suras are chosen is read back from each model's
        // isSelected flag, not from this listener.
        recyclerSuraAdapter = RecyclerSuraAdapter(baseActivity,suraModels,true,itemWidth,object :OnSelectListItem{
            override fun onSelectListItem(position: Int) {
            }

        }
        )
        binding.rcSuraFragment.adapter = recyclerSuraAdapter
    }

    private fun setListener() {
        binding.tvAddSuraFragment.setOnClickListener {
            val selectedSuraList:ArrayList<SuraModel> = prepareSuraListToSend()
            if (selectedSuraList.isNotEmpty()) {
                startAddReading(selectedSuraList)
            } else {
                baseActivity.showMessage(binding.tvAddSuraFragment, getString(R.string.you_must_selected_at_least_on_sura))
            }
        }

        binding.tvCancelSuraFragment.setOnClickListener {
            baseActivity.finish_activity()
        }
    }

    /**
     * Copies number into suras_id on the shared model objects and keeps list order, so selecting
     * the suras numbered 2 and 5 returns those two items with suras_id 2 and 5. It returns an
     * empty list when nothing is selected, and the click handler turns that into a message.
     */
    fun prepareSuraListToSend(): ArrayList<SuraModel> {
        val selectedSuraList = ArrayList<SuraModel>()
        for (suraModel in suraModels) {
            if (suraModel.isSelected) {
                suraModel.suras_id = suraModel.number
                selectedSuraList.add(suraModel)
            }
        }
        return selectedSuraList
    }

    fun startAddReading(selectedSuraModels:ArrayList<SuraModel>){
        val url = URL().addReadingUrl
        val params: HashMap<String, Any> = HashMap()
        // The extra fields are added to the map returned by getDefaultParams, not to the empty
        // params map passed in.
        val defaultParams: java.util.HashMap<String, Any> = baseActivity.getDefaultParams(params)
        defaultParams.put("type","surah")
        // The ayah range is sent empty because whole suras are chosen.
        defaultParams.put("aya_from","")
        defaultParams.put("aya_to","")
        // The selected SuraModel objects themselves go into the request, not just their ids.
        defaultParams.put("surah_ids",selectedSuraModels)
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(Preferences.getInstance().getAPIToken()!!, url, defaultParams,object :ConnectionCallback{
            override fun onStartConnection() {
                // Skips the dialog if the fragment was detached while the request was starting.
                if (isAdded) {
                    baseActivity.showProgressDialog()
                }
            }

            override fun onFailureConnection(errorMessage: String?) {
                try {
                    if (!isAdded) return
                    if (baseActivity == null) return
                    baseActivity.dismissProgressDialog()
                    // The error body is parsed like a normal response so that its error text can
                    // be shown; any exception while parsing falls through to the generic failure
                    // message in the catch block.
                    val parentResponseModel: ParentResponseModel =
                        JsonParser().getParentResponseModel(errorMessage)!!
                    if (parentResponseModel != null) {
                        baseActivity.showMessage(binding.tvAddSuraFragment, parentResponseModel.error)
                    } else {
                        // The raw error text is shown only when the internet is reachable and the
                        // text is non-empty; otherwise the generic server-failure string is used.
                        if (Connection.isInternetAvailable(baseActivity) && errorMessage != null && errorMessage != "") {
                            baseActivity.showMessage(binding.tvAddSuraFragment, errorMessage)
                        } else {
                            baseActivity.showMessage(binding.tvAddSuraFragment,getString(R.string.server_connection_failed))
                        }

                    }
                } catch (e: Exception) {
                    baseActivity.showMessage(binding.tvAddSuraFragment, getString(R.string.server_connection_failed))
                }
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    if (!isAdded) return
                    if (baseActivity == null) return
                    baseActivity.dismissProgressDialog()
                    val parentResponseModel: ParentResponseModel =
                        JsonParser().getParentResponseModel(response)!!
                    if (parentResponseModel != null){
                        val intent = Intent()
                        // The caller of the host activity can read this extra to tell that a
                        // reading was added.
                        intent.putExtra("isAdded",true)
                        baseActivity.setResult(Activity.RESULT_OK,intent)
                        baseActivity.finish_activity()
                    }else {
                        baseActivity.showMessage(binding.tvAddSuraFragment, getString(R.string.server_connection_failed))
                    }

                } catch (e: Exception) {
                    baseActivity.showMessage(binding.tvAddSuraFragment, getString(R.string.server_connection_failed))
                }
            }

            override fun onLoginAgain(errorMessage: String?) {
                // Re-login handling is delegated to the host activity, without the isAdded check
                // the other callbacks use.
                baseActivity.onLoginAgain()
            }

        })
    }


}
