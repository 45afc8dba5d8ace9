/*
 * Lets the user pick a sura from a two-column grid, then a contiguous range of its ayat, and posts
 * that range to the add-reading endpoint. Sura data is parsed from the Quran JSON held in
 * Preferences shortly after the view is ready. Tapping a sura hides the grid and shows that sura's
 * aya list. Taps on ayat update the shared fields firstPosition, lastPosition and isRangeSelected,
 * and selectFromTo turns them into each aya's isSelected flag. The add button needs a selection;
 * on a successful reply it returns RESULT_OK with "isAdded" to the host activity and finishes it.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.BaseActivity
import bravevel.student.R
import bravevel.student.adapter.RecyclerAyatAdapter
import bravevel.student.adapter.RecyclerSuraAdapter
import bravevel.student.databinding.FragmentAyatBinding
import bravevel.student.model.AyaModel
import bravevel.student.model.SuraModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnSelectListItem
import bravevel.student.util.Preferences
import bravevel.student.util.ScreenSizeUtils

class AyatFragment : Fragment() {
    lateinit var binding: FragmentAyatBinding
    lateinit var baseActivity: BaseActivity
    lateinit var recyclerSuraAdapter: RecyclerSuraAdapter
    lateinit var recyclerAyatAdapter: RecyclerAyatAdapter
    lateinit var ayaModels: ArrayList<AyaModel>
    lateinit var suraModels: ArrayList<SuraModel>

    /**
     * Index into suraModels of the tapped sura, or -1 before any sura is tapped;
     * prepareSuraListToSend reads it.
     */
    var selectedSuraIndex = -1
    /**
     * firstPosition and lastPosition are inclusive indexes into ayaModels that bound the
     * selection, with -1 meaning nothing is selected.
     */
    var firstPosition = -1
    var lastPosition = -1
    /**
     * Becomes true once a second tap has widened a single aya into a range.
     */
    var isRangeSelected = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated unattached to the container, and its views are then reached as
        // typed fields of binding.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_ayat, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only set when the host is a BaseActivity; onActivityCreated assigns it again with a
        // cast, which throws for any other host.
        if (context is BaseActivity) {
            this.baseActivity = context
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so binding is ready for initializeView and setListener.
        baseActivity = requireActivity() as BaseActivity
        initializeView()
        setListener()
    }

    private fun initializeView() {
        // Parsing is posted 100 ms later on the current thread's looper, so suraModels and the
        // grid exist only after that delay.
        Handler().postDelayed({
            suraModels = JsonParser().getSuraModelsList(Preferences.getInstance().quraan)
            initSuraList()
        }, 100)
    }

     fun initSuraList() {
        binding.rcSuraAyatFragment.visibility = View.VISIBLE
        binding.layoutAyaAyatFragment.visibility = View.GONE
        binding.rcSuraAyatFragment.layoutManager =
            GridLayoutManager(baseActivity, 2, RecyclerView.VERTICAL, false)
        val itemWidth = ScreenSizeUtils().getItemWidth(baseActivity, 2.3, true)
        recyclerSuraAdapter =
            RecyclerSuraAdapter(baseActivity, suraModels, false, itemWidth,
                object : OnSelectListItem {
                    override fun onSelectListItem(position: Int) {
                        // The index is stored so the request can later send this sura's number,
                        // and the sura's ayahs become the list shown.
                        selectedSuraIndex = position
                        ayaModels = suraModels[selectedSuraIndex].ayahs
                        initAyaList()
                    }
                }
            )
        binding.rcSuraAyatFragment.adapter = recyclerSuraAdapter
    }

     fun initAyaList() {
        // Only visibility is swapped, so the sura grid keeps its adapter and initSuraList can show
        // it again.
        binding.rcSuraAyatFragment.visibility = View.GONE
        binding.layoutAyaAyatFragment.visibility = View.VISIBLE
        binding.rcAyaAyatFragment.layoutManager =
            LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        recyclerAyatAdapter =
            RecyclerAyatAdapter(baseActivity, ayaModels, object : OnSelectListItem {
                // Example: a tap on 5 gives 5..5 and leaves the range unset; a tap on 2 then gives
                // 2..5 and sets it; a tap on 7 after that restarts at 7..7.
                override fun onSelectListItem(position: Int) {
                    // A tap after a completed range starts a new selection; otherwise the range is widened
                    if (isRangeSelected) {
                        isRangeSelected = false
                        firstPosition=position
                        lastPosition=position
                    } else {
                        if (firstPosition == -1) {
                            firstPosition = position
                            lastPosition = position
                            isRangeSelected = false

                        } else {
                            // A range forms only from a single anchor, so first equals last here,
                            // and the old anchor becomes the upper end. A tap equal to the anchor
                            // changes nothing.
                            if (position < firstPosition) {
                                lastPosition = firstPosition
                                firstPosition = position
                                isRangeSelected = true

                            } else if (position > lastPosition) {
                                lastPosition = position
                                isRangeSelected = true
                            }
                        }
                    }
                    selectFromTo()
                }
            })
        binding.rcAyaAyatFragment.adapter = recyclerAyatAdapter
    }

     /**
      * Every aya's flag is rewritten, so items outside the range are cleared; with both ends at -1
      * no index matches and all are cleared. The whole list is then rebound.
      */
     fun selectFromTo() {
         for (i in 0 until ayaModels.size) {
             ayaModels[i].isSelected = firstPosition <= i && lastPosition >= i
         }
         recyclerAyatAdapter.notifyDataSetChanged()
    }

    private fun setListener() {
        binding.tvAddAyatFragment.setOnClickListener {
            // Only firstPosition is checked, because every tap branch sets lastPosition together
            // with it.
            if (firstPosition != -1) {
                val selectedSuraModels = prepareSuraListToSend()
                startAddReading(selectedSuraModels)
            } else {
                baseActivity.showMessage(binding.tvAddAyatFragment, getString(R.string.you_must_selected_at_least_on_ayah))
            }
        }
        // Cancel finishes the host without setting a result.
        binding.tvCancelAyatFragment.setOnClickListener {
            baseActivity.finish_activity()
        }
    }

     /**
      * Builds a one-element list holding a new SuraModel that carries only the selected sura's
      * number, written to both surah_id and suras_id.
      */
     fun prepareSuraListToSend(): ArrayList<SuraModel> {
        val selectedSuraList = ArrayList<SuraModel>()
        val suraModel = SuraModel()
        suraModel.surah_id = suraModels[selectedSuraIndex].number
        suraModel.suras_id = suraModels[selectedSuraIndex].number
        selectedSuraList.add(suraModel)
        return selectedSuraList
    }

     fun startAddReading(selectedSuraModels: ArrayList<SuraModel>) {
        val url = URL().addReadingUrl
        val paramMap = HashMap<String, Any>()
        // getDefaultParams receives the empty map, and the returned map gets the request fields.
        // aya_from and aya_to send numberInSurah of the range ends, not list indexes: a range of
        // 2..5 sends the numbers of the third and sixth items.
        val defaultParams = baseActivity.getDefaultParams(paramMap).apply {
            put("type", "aya")
            put("aya_from", ayaModels[firstPosition].numberInSurah)
            put("aya_to", ayaModels[lastPosition].numberInSurah)
            put("surah_ids", selectedSuraModels)
        }
        // The stored API token is asserted non-null with !!, so a missing token throws here before
        // any request is made.
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(Preferences.getInstance().getAPIToken()!!,
            url, defaultParams, object : ConnectionCallback {
                override fun onStartConnection() {
                    baseActivity.showProgressDialog()
                }

                // A parsed error body shows its error text; otherwise the raw message is shown
                // when the device is online and the message is non-empty, and the generic failure
                // text covers the rest. Any exception thrown while parsing or showing lands in the
                // catch with that same generic text.
                override fun onFailureConnection(errorMessage: String?) {
                    try {
                        baseActivity.dismissProgressDialog()
                        val parentResponseModel =
                            JsonParser().getParentResponseModel(errorMessage)!!
                        if (parentResponseModel != null) {
                            baseActivity.showMessage(
                                binding.tvAddAyatFragment,
                                parentResponseModel.error
                            )
                        } else if (Connection.isInternetAvailable(baseActivity) && (errorMessage != null && errorMessage != "")) {
                            baseActivity.showMessage(binding.tvAddAyatFragment, errorMessage)
                        } else {
                            baseActivity.showMessage(
                                binding.tvAddAyatFragment,
                                getString(R.string.server_connection_failed)
                            )
                        }
                    } catch (e: Exception) {
                        baseActivity.showMessage(binding.tvAddAyatFragment, getString(R.string.server_connection_failed))
                    }
                }

                // Any body that parses into a parent response counts as success. The result intent
                // carries isAdded true so the calling activity can tell that a reading was added.
                override fun onSuccessConnection(response: String?) {
                    try {
                        baseActivity.dismissProgressDialog()
                        val parentResponseModel =
                            JsonParser().getParentResponseModel(response)!!
                        if (parentResponseModel != null) {
                              val intent = Intent().apply {
                                  putExtra("isAdded", true)
                              }
                            baseActivity.setResult(Activity.RESULT_OK, intent)
                            baseActivity.finish_activity()
                        } else {
                            baseActivity.showMessage(
                                binding.tvAddAyatFragment,
                                getString(R.string.server_connection_failed)
                            )
                        }
                    } catch (e: Exception) {
                        baseActivity.showMessage(binding.tvAddAyatFragment, getString(R.string.server_connection_failed))
                    }
                }

                // Session expiry is passed to BaseActivity.onLoginAgain with no message shown
                // here.
                override fun onLoginAgain(errorMessage: String?) {
                    baseActivity.onLoginAgain()
                }
            })
    }
}
