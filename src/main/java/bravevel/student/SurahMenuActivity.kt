/*
 * Loads the user's mushaf parts from the server, lists each part with its surahs, and hands the
 * chosen starting page back to the launching screen as the activity result. doOnCreate sets up the
 * layout and lock-screen behaviour, then calls initializeViews, which runs the first getData.
 * Pull-to-refresh and the retry button call getData again. A successful response stores
 * mushafs_parts and builds the list in setData, while any failure goes to showError. Tapping an
 * entry sets a RESULT_OK intent carrying the "page" extra and closes the screen.
 */
package bravevel.student

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import bravevel.student.adapter.RecyclerQuraanViewPartsAdapter
import bravevel.student.databinding.ActivitySurahMenuBinding
import bravevel.student.model.QuraanPartModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnSelectPartAndSora
import bravevel.student.util.Preferences

class SurahMenuActivity : BaseActivity(R.string.surah_menu, true, true, false, false, true){
    lateinit var binding: ActivitySurahMenuBinding
    lateinit var recyclerQuraanPartsAdapter: RecyclerQuraanViewPartsAdapter
    /**
     * Holds the page of the last tapped entry, which is sent back under the "page" extra.
     */
    var pageIndex = 0
    /**
     * This is assigned only in onSuccessConnection, just before setData, so setData and the item
     * callback must not run before a successful response.
     */
    lateinit var mushafs_parts:ArrayList<QuraanPartModel>
    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_surah_menu) as ActivitySurahMenuBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.CENTER)

        // On API 27 and above the activity-level lock-screen calls are used as well, and the
        // window flags below are added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        }
        // Show over the lock screen and keep the screen on
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
        initializeViews()
        setListener()
    }
    override fun initializeViews() {
        setSwipeRefreshLayoutColor(binding.swipeRefreshSurahMenuActivity)
        // The list stays hidden until setData runs, so an empty or stale list is not shown while
        // loading.
        binding.rvSurahMenuActivity.visibility = View.GONE
        getData()
    }

    override fun setListener(){
        binding.swipeRefreshSurahMenuActivity.setOnRefreshListener {
            getData()
        }
    }
    /**
     * Switches the screen to the error layout. The title text comes from the title argument only
     * when isShowMessage is true. Both other branches show no_connection, so isNoConnection does
     * not change the text.
     */
    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.rvSurahMenuActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()
        // The click listener is set again on every error, replacing the previous one. Each tap
        // starts a new getData.
        binding.layoutError.tvRetry.setOnClickListener {
            getData()
        }
        when {
            isShowMessage -> {
                binding.layoutError.tvErrorTitleConnection.text = title
            }
            isNoConnection -> {
                binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
            }
            else -> {
                binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
            }
        }
    }

    fun getData(){
        val url = URL().userMushafUrl
        val token = Preferences.getInstance().getAPIToken() ?: ""
        val body = HashMap<String, Any>()
        // The body is empty, so the request carries only what getDefaultParams adds.
        val params = getDefaultParams(body)
        ConnectionHandler.getInstance().startGetMethod(token,url, params, object :
            ConnectionCallback {
            override fun onStartConnection() {
                binding.layoutError.layoutErrorCase.visibility = View.GONE
                // Hiding the error layout here lets a retry start from a clean screen.
                binding.swipeRefreshSurahMenuActivity.isRefreshing = true
            }

            override fun onFailureConnection(errorMessage: String?) {
                try {
                    binding.swipeRefreshSurahMenuActivity.isRefreshing = false
                    // The failure body is parsed with the same response model. If it parses, its
                    // error field becomes the title.
                    val error = JsonParser().getUserMushafResponseModel(errorMessage)
                    if (error != null) {
                            showError(!Connection.isInternetAvailable(this@SurahMenuActivity),true ,error.error, getString(R.string.server_connection_failed))
                    } else {
                        // Example: the device is online and errorMessage is "timeout", so the
                        // title is server_connection_failed. A null or empty message, or no
                        // connection, falls to the generic error.
                        if (Connection.isInternetAvailable(this@SurahMenuActivity) && errorMessage != "" && errorMessage != null) {
                            showError(!Connection.isInternetAvailable(this@SurahMenuActivity),true,getString(R.string.server_connection_failed), errorMessage)
                        } else {
                            showError(!Connection.isInternetAvailable(this@SurahMenuActivity),false,null,null)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while parsing or showing the error falls back to the generic
                    // error view.
                    showError(!Connection.isInternetAvailable(this@SurahMenuActivity),false,null,null)
                }
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    // The spinner is stopped before parsing, so it ends even when parsing throws.
                    binding.swipeRefreshSurahMenuActivity.isRefreshing = false
                    val serverResponse = JsonParser().getUserMushafResponseModel(response)
                    if (serverResponse != null) {
                        mushafs_parts = serverResponse.mushaf.mushafs_parts
                        setData()
                    }else {
                        showError(!Connection.isInternetAvailable(this@SurahMenuActivity),false,null,null)
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(this@SurahMenuActivity),false,null,null)
                }
            }
            // The server asked for a new login, so this is passed to the activity's own
            // onLoginAgain.
            override fun onLoginAgain(errorMessage: String?) {
                this@SurahMenuActivity.onLoginAgain()
            }
        })
    }

    fun setData(){
        binding.rvSurahMenuActivity.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE
        binding.rvSurahMenuActivity.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the same list instance that the selection callback indexes into, so
        // part and sora positions match the displayed rows.
        recyclerQuraanPartsAdapter = RecyclerQuraanViewPartsAdapter(this,mushafs_parts,object: OnSelectPartAndSora {
            override fun onSelectListItem(part: Int, sora: Int) {
                // A sora of -1 means the part row itself was tapped. For example, part 2 with sora
                // -1 uses mushafs_parts[2].page_number, while part 2 with sora 3 uses
                // mushafs_parts[2].surah_of_koran[3].page_number.
                if(sora == -1){
                    pageIndex = mushafs_parts[part].page_number.toInt()
                }else{
                    pageIndex = mushafs_parts[part].surah_of_koran[sora].page_number.toInt()
                }
                val intent = Intent()
                intent.putExtra("page", pageIndex)
                // The caller reads the chosen page from the "page" extra of this RESULT_OK intent.
                setResult(RESULT_OK, intent)
                finish_activity()
            }
        })
        binding.rvSurahMenuActivity.adapter = recyclerQuraanPartsAdapter
    }


}
