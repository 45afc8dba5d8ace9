/*
 * Shows one teacher's profile, fetched from the server by the id given in the launching intent,
 * and keeps it current by fetching again on every resume and every 5 seconds from a Timer. Each
 * fetch goes through getTeacherInfoData: a parsed response replaces teacherModel and setData
 * redraws every section through the set* helpers, while an unusable response or a failure goes to
 * showError, which hides the profile and offers a retry. The lateinit teacherModel is shared by
 * all of them and is assigned only by a successful fetch. Favourite add and remove calls change
 * is_favorite locally on success and redraw only the favourite button. On leaving, finish_activity
 * hands position, isOpenOnline and is_favorite back to the caller.
 */
package bravevel.student

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import bravevel.student.databinding.ActivityTeacherProfileBinding
import bravevel.student.model.TeacherModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.util.Constants
import bravevel.student.util.Preferences
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import okhttp3.MultipartBody

class TeacherProfileActivity : BaseActivity(R.string.teacher_information,true,true,false,false,false) {
    /**
     * Becomes true only when the session request screen returns RESULT_OK with data; it is sent
     * back to the caller as the "isOpenOnline" extra.
     */
    var isOpenOnline:Boolean = false

    /**
     * Assigned only when a teacher info response parses. The setters called from setData read it
     * without checking, so they must run only after a successful fetch; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var teacherModel:TeacherModel
    /**
     * Comes from the "teacherId" intent extra and is the id sent by the info and add-favourite
     * requests; it is never updated from the loaded model.
     */
    var teacherId:String = ""

    /**
     * Echoed back unchanged in the result intent; it stays -1 when the caller passes no
     * "position".
     */
    var position:Int = -1

    lateinit var binding : ActivityTeacherProfileBinding
    /**
     * binding must be set before initializeViews, which uses it. teacherId must be read before
     * that call too, because the timer's first run has zero delay and sends teacherId. A missing
     * "teacherId" extra makes the !! throw here.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_teacher_profile) as ActivityTeacherProfileBinding
        teacherId = intent.getStringExtra("teacherId")!!
        position = intent.getIntExtra("position",-1)
        initializeViews()
        setListener()
    }

    /**
     * Both the profile container and the error panel start hidden, so nothing shows until the
     * first response picks one of them. The refresh timer is started only from here.
     */
    override fun initializeViews() {
        setSwipeRefreshLayoutColor(binding.swipeRefreshTeacherProfileActivity)
        binding.layoutContainerTeacherProfileActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.GONE

        startTimerRefresh()
    }

    /**
     * Fetches again on every resume. On first open this comes on top of the timer's immediate run,
     * so two requests go out at once.
     */
    override fun onResume() {
        super.onResume()
        getTeacherInfoData()
    }

    /**
     * Returning true consumes the Up press after finish_activity has set the result; other items
     * go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                finish_activity()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs after every successful fetch, including each timer tick, so every step fully rewrites
     * its views instead of adding to them. Pull-to-refresh is turned off while the profile is
     * shown; showError turns it back on.
     */
    fun setData() {
        binding.toolbarTeacherProfileActivity.setNavigationIcon(R.drawable.back_white_icon)
        binding.swipeRefreshTeacherProfileActivity.isEnabled = false
        setDrawHeader(false,getString(R.string.no_text),false,false,false,false)
        binding.layoutContainerTeacherProfileActivity.visibility = View.VISIBLE
        binding.layoutError.layoutErrorCase.visibility = View.GONE

        // The collapsing toolbar title is blanked and made transparent in both the expanded and
        // collapsed states, so no text is drawn over the header.
        binding.collapsingToolbarTeacherProfileActivity.title = ""
        binding.collapsingToolbarTeacherProfileActivity.setExpandedTitleColor(ContextCompat.getColor(this,R.color.transparent))
        binding.collapsingToolbarTeacherProfileActivity.setCollapsedTitleTextColor(ContextCompat.getColor(this,R.color.transparent))

        // The toolbar is installed as the action bar on each refresh. After that call
        // supportActionBar is non-null, which the !! on the next line relies on.
        setSupportActionBar(binding.toolbarTeacherProfileActivity)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.collapsingToolbarTeacherProfileActivity.setExpandedTitleColor(Color.TRANSPARENT)

        setFavourite()

        setVideo()

        setImage()

        setEducationCountryEgazat()

        setNameRateBio()

        setRecitations()

        setAvailability()
    }

    /**
     * The favourite state holds only when the model and its field are set and is_favorite is
     * exactly "1". Any other value, such as "0", "true" or unset, shows the add label with the
     * outline heart.
     */
    fun setFavourite() {
        if(this::teacherModel.isInitialized && teacherModel.isFavoriteInitialized && teacherModel.is_favorite == "1") {
            binding.tvRemoveFromFavouritesTeacherProfileActivity.text = getString(R.string.remove_from_favourites)
            binding.tvRemoveFromFavouritesTeacherProfileActivity.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.full_love_white_icon, 0)
        } else {
            binding.tvRemoveFromFavouritesTeacherProfileActivity.text = getString(R.string.add_to_favourites)
            binding.tvRemoveFromFavouritesTeacherProfileActivity.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.love_white_icon, 0)
        }
    }

    /**
     * Both the video URL and the thumbnail must be set. Otherwise the play icon is hidden and the
     * placeholder is shown. The toolbar gets the same background in both branches.
     */
    fun setVideo() {
        if (teacherModel.isVideoUrlInitialized() && teacherModel.isVideoThumbnailInitialized) {
            // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, so the
            // refresh every 5 seconds reloads the thumbnail from cache instead of the network.
            Glide.with(this)
                    .load(teacherModel.video_thumbnail)
                    .apply( RequestOptions()
                            .placeholder(R.drawable.video_placeholder)
                            .error(R.drawable.video_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)) //load image from cache then from remote


                    .into(binding.imgviewVideoTeacherProfileActivity)

            binding.imgviewVideoPlayTeacherProfileActivity.visibility = View.VISIBLE

            binding.layoutVideoTeacherProfileActivity.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(teacherModel.video_url), "video/*")
                    startActivity(intent)
                }
            })
            binding.toolbarTeacherProfileActivity.setBackgroundResource(R.color.colorPrimaryDark)
        } else {
            binding.toolbarTeacherProfileActivity.setBackgroundResource(R.color.colorPrimaryDark)
            binding.imgviewVideoPlayTeacherProfileActivity.visibility = View.GONE
            binding.imgviewVideoTeacherProfileActivity.setImageResource(R.drawable.video_placeholder)
        }
    }

    /**
     * The remote avatar is used only when the URL is set and non-empty. Otherwise the gender
     * decides the picture: exactly "female" gives the female drawable, and any other value or an
     * unset gender gives the male one.
     */
    fun setImage() {
        if (teacherModel.isAvatarUrlInitialized && teacherModel.avatar_url != "") {
            // The image is center-cropped first and then all four corners are rounded with radius
            // 8 and margin 0; the male avatar stands in while loading and on error.
            Glide.with(this)
                    .load(teacherModel.avatar_url)
                    .apply(RequestOptions.bitmapTransform(MultiTransformation<Bitmap>(CenterCrop(),
                            RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.drawable.avatar_male)
                            .error(R.drawable.avatar_male)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)) //load image from cache
                    .into(binding.ivImageTeacherProfileActivity)
        } else {
            if (teacherModel.isGenderInitialized && teacherModel.gender == "female") {
                binding.ivImageTeacherProfileActivity.setImageResource(R.drawable.avatar_female)
            } else {
                binding.ivImageTeacherProfileActivity.setImageResource(R.drawable.avatar_male)
            }
        }
    }

    /**
     * Name and bio are copied as they are. The rate string is parsed with toInt, so "4" gives 4,
     * while "4.5", an empty string or null rate throws and the swallowed exception leaves 0.
     */
    fun setNameRateBio() {
        binding.tvNameTeacherProfileActivity.text = teacherModel.name
        binding.tvInfoTeacherProfileActivity.text = teacherModel.bio
        var rateResult = 0
        try {
            rateResult = teacherModel.rate.toInt()
        } catch (exception: Exception) {}
        binding.ratingbarTeacherProfileActivity.rating = rateResult
    }

    fun setEducationCountryEgazat() {
        // A locale of exactly "en" picks name and any other locale picks name_ar. A null
        // user_country makes the !! throw, and getTeacherInfoData's catch then shows the error
        // page.
        if (Preferences.getInstance()!!.applicationLocale  == "en")
            binding.tvCountryTeacherProfileActivity.text = teacherModel.user_country!!.name
        else
            binding.tvCountryTeacherProfileActivity.text = teacherModel.user_country!!.name_ar

        // The qualifications text is hidden rather than left blank when education was never set.
        if (teacherModel.isEducationInitialized()) {
            binding.tvQualificationsTeacherProfileActivity.visibility = View.VISIBLE
            binding.tvQualificationsTeacherProfileActivity.text = teacherModel.education
        } else {
            binding.tvQualificationsTeacherProfileActivity.visibility = View.GONE
        }

        // The whole egaza layout, not just its text, is hidden when the field is unset.
        if (teacherModel.isEgazaInitialized) {
            binding.layoutEgazaTeacherProfileActivity.visibility = View.VISIBLE
            binding.tvEgazaTeacherProfileActivity.text = teacherModel.egaza

        } else {
            binding.layoutEgazaTeacherProfileActivity.visibility = View.GONE
        }
    }

    /**
     * has_session is checked first, so a teacher with has_session "1" and is_online "1" shows as
     * in session, red, with the start button hidden. The start button is shown only when online
     * and not in session; any other combination shows unavailable in grey.
     */
    fun setAvailability() {
        if(teacherModel.has_session == "1") {
            binding.layoutStartSessionTeacherProfileActivity.visibility = View.GONE
            binding.tvAvailableTeacherProfileActivity.text = getString(R.string.in_session)
            binding.tvAvailableTeacherProfileActivity.setTextColor(ContextCompat.getColor(this,R.color.jaspr))
            binding.ivAvailableTeacherProfileActivity.setImageResource(R.drawable.circle_red_bg)
        } else if(teacherModel.is_online == "1") {
            binding.layoutStartSessionTeacherProfileActivity.visibility = View.VISIBLE
            binding.tvAvailableTeacherProfileActivity.text = getString(R.string.available)
            binding.tvAvailableTeacherProfileActivity.setTextColor(ContextCompat.getColor(this,R.color.parisgreen))
            binding.ivAvailableTeacherProfileActivity.setImageResource(R.drawable.circle_green_bg)
        }  else {
            binding.layoutStartSessionTeacherProfileActivity.visibility = View.GONE
            binding.tvAvailableTeacherProfileActivity.text = getString(R.string.unavailable)
            binding.tvAvailableTeacherProfileActivity.setTextColor(ContextCompat.getColor(this,R.color.ashgrey))
            binding.ivAvailableTeacherProfileActivity.setImageResource(R.drawable.circle_gray_bg)
        }
    }

    /**
     * Registered once from doOnCreate, before any model exists. The handlers read teacherModel
     * when tapped, so they act on whatever the latest refresh loaded.
     */
    override fun setListener() {
        binding.layoutStartSessionTeacherProfileActivity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startSession(null, true, teacherModel.id, teacherModel.name, true)
            }
        })

        binding.tvScheduleTeacherProfileActivity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The schedule screen gets the intent's teacherId under the key "teacher_id", not
                // the id from the loaded model.
                val intent = Intent(this@TeacherProfileActivity,TeacherScheduleActivity::class.java)
                intent.putExtra("teacher_id",this@TeacherProfileActivity.teacherId)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
            }
        })

        binding.tvRemoveFromFavouritesTeacherProfileActivity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Uses the same test as setFavourite, so the action taken always matches the label
                // on screen.
                if(this@TeacherProfileActivity::teacherModel.isInitialized && teacherModel.isFavoriteInitialized && teacherModel.is_favorite == "1")
                    removeFromFavourites()
                else
                    addToFavourites()
            }
        })
    }

    /**
     * Joins the names of the recitation entries, each followed by three spaces, so two entries A
     * and B give "A   B   ". Entries whose recitation is unset or null are skipped, and an unset
     * or empty list gives the no-details text instead.
     */
    fun setRecitations() {
        val tmpRecitations = StringBuilder()

        if (teacherModel.isRecitationModeDetailsInitialized) {
            if(teacherModel.teacher_recitation_mode_details.isNotEmpty()) {
                for (readingItem in teacherModel.teacher_recitation_mode_details) {
                    if(readingItem.isRecitationInitialized && null != readingItem.recitation) {
                        // The locale is checked per entry, with "en" choosing name and anything
                        // else choosing name_ar, the same rule as the country.
                        if (Preferences.getInstance()!!.applicationLocale == "en") {
                            tmpRecitations.append(
                                readingItem.recitation!!.name
                            )
                        }else {
                            tmpRecitations.append(readingItem.recitation!!.name_ar)
                        }
                        tmpRecitations.append("   ")
                    }
                }
            } else {
                tmpRecitations.append(getString(R.string.no_details_available))
            }
        } else {
            tmpRecitations.append(getString(R.string.no_details_available))
        }

        binding.tvReadingsTeacherProfileActivity.text = tmpRecitations.toString()
    }

    /**
     * Replaces the profile with the error panel and turns pull-to-refresh back on. When
     * isShowMessage is true, the given title becomes the panel heading.
     */
    internal fun showError(isNoConnection:Boolean,isShowMessage:Boolean,title:String?,message:String?) {
        binding.layoutContainerTeacherProfileActivity.visibility = View.GONE
        binding.swipeRefreshTeacherProfileActivity.isEnabled = true

        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE

        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)

        // The animation is loaded from the named asset and restarted each time an error is shown.
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()

        // Retry calls the same fetch as the timer, and its onStartConnection hides this panel
        // again.
        binding.layoutError.tvRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getTeacherInfoData()
            }
        })

        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.text = title
        } else {
            if(isNoConnection) {
                binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
            } else {
                binding.layoutError.tvErrorTitleConnection.text = getString(R.string.no_connection)
            }
        }
    }

    /**
     * One Timer per activity instance. A java.util.Timer cannot be rescheduled once cancelled, so
     * startTimerRefresh must run only once per instance.
     */
    var refreshTimer = Timer()
    /**
     * Period in milliseconds: 5000 means one fetch every 5 seconds. It is read only when the task
     * is scheduled, so changing it later does not affect the running schedule.
     */
    var repeatingPeriod:Long = 5000
    fun startTimerRefresh() {
        // With fixed-rate scheduling, runs that fall behind are followed by quick catch-up runs to
        // keep the average rate. Each run only starts a request.
        refreshTimer.scheduleAtFixedRate(
            object : TimerTask() {
                // This runs on the Timer's own background thread, not the UI thread, which is why
                // onStartConnection posts its view changes with runOnUiThread.
                override fun run() {
                    getTeacherInfoData()
                }
            },
            0,      // run first occurrence immediately
            repeatingPeriod) // run every repeatingPeriod milliseconds
    }

    /**
     * Cancelling before super stops further ticks once the activity is torn down; a run already
     * executing is allowed to finish.
     */
    override fun onDestroy() {
        refreshTimer.cancel()
        super.onDestroy()
    }

    /**
     * Posts the default parameters plus teacher_id as multipart form data. A response that parses
     * replaces teacherModel and redraws the screen. A null parse, or any exception while parsing
     * or drawing, shows the error page instead.
     */
    fun getTeacherInfoData() {
        val mUrl = URL().teacherInfoUrl
        val builder = MultipartBody.Builder()
        var builderBody = getDefaultPostParams(builder)

        // When no API token is stored, an empty string is sent as the token.
        val token = if(Preferences.getInstance()!!.getAPIToken() != null) Preferences.getInstance()!!.getAPIToken()!! else ""

        builderBody.addFormDataPart("teacher_id",teacherId)

        ConnectionHandler.getInstance()
            .startPostMethod(token, mUrl, builderBody.build(), object : ConnectionCallback {
                override fun onSuccessConnection(response: String?) {
                    try {
                        // A null result means the body could not be turned into a teacher info
                        // model.
                        val originalTeacherInfoResponseModel = JsonParser().getTeacherInfoResponseModel(response)
                        if (originalTeacherInfoResponseModel != null) {
                            teacherModel =
                                originalTeacherInfoResponseModel.user
                            setData()
                        } else
                            showError(
                                !Connection.isInternetAvailable(this@TeacherProfileActivity),
                                false,
                                null,
                                null
                            )
                    } catch (exception: Exception) {
                        // Covers exceptions thrown by setData as well as by the parser, so a bad
                        // field hides a profile that was already on screen.
                        showError(
                            !Connection.isInternetAvailable(this@TeacherProfileActivity),
                            false,
                            null,
                            null
                        )
                    }
                }

                // The connection may be started from the timer thread, so the view changes here
                // are posted to the UI thread.
                override fun onStartConnection() {
                    runOnUiThread {
                        binding.layoutError.layoutErrorCase.visibility = View.GONE
                        binding.swipeRefreshTeacherProfileActivity.isRefreshing = true
                    }
                }

                // Decides what to show by trying several cases in turn. If the error body parses,
                // its error text becomes the heading. If it does not and there is no internet, or
                // the error is null or empty, the default no-connection page is shown. Any other
                // error string shows server_connection_failed as the heading.
                override fun onFailureConnection(error: String?) {
                    try {
                        binding.swipeRefreshTeacherProfileActivity.isRefreshing =
                            false
                        val originalTeacherInfoResponseModel =
                            JsonParser().getTeacherInfoResponseModel(error)
                        if (originalTeacherInfoResponseModel != null) {
                            showError(
                                !Connection.isInternetAvailable(
                                    this@TeacherProfileActivity
                                ),
                                true,
                                originalTeacherInfoResponseModel.error,
                                getString(R.string.server_connection_failed)
                            )
                        } else {
                            if (!Connection.isInternetAvailable(
                                    this@TeacherProfileActivity
                                )
                            ) {
                                showError(
                                    !Connection.isInternetAvailable(
                                        this@TeacherProfileActivity
                                    ),
                                    false,
                                    null,
                                    null
                                )
                            } else {
                                // Example: with internet available and error "timeout", the else
                                // branch runs, so the heading reads server_connection_failed.
                                if (error == null || error == "") showError(
                                    !Connection.isInternetAvailable(
                                        this@TeacherProfileActivity
                                    ),
                                    false,
                                    null,
                                    null
                                ) else showError(
                                    !Connection.isInternetAvailable(
                                        this@TeacherProfileActivity
                                    ),
                                    true,
                                    getString(R.string.server_connection_failed),
                                    error
                                )
                            }
                        }
                    } catch (exception: Exception) {
                        showError(
                            !Connection.isInternetAvailable(this@TeacherProfileActivity),
                            false,
                            null,
                            null
                        )
                    }
                }

                // An expired login is handed to the inherited onLoginAgain with no arguments.
                override fun onLoginAgain(error: String?) {
                    onLoginAgain()
                }
            })
    }

    /**
     * Sends a GET with the model's id appended as a path segment, which differs from add, where
     * teacherId goes in the body. When the response parses, is_favorite is set to "0" locally and
     * only the button is redrawn; the next timed refresh replaces it with the server's value.
     */
    fun removeFromFavourites() {
        val mUrl = URL().removeFavTeachersUrl + "/" + teacherModel.id
        val token = if(Preferences.getInstance()!!.getAPIToken() != null) Preferences.getInstance()!!.getAPIToken()!! else ""
        val parameters = HashMap<String, Any>()
        val params = getDefaultParams(parameters)
        ConnectionHandler.getInstance().startGetMethod(token, mUrl, params, object : ConnectionCallback {
            override fun onStartConnection() {
                showProgressDialog()
            }

            override fun onSuccessConnection(response: String?) {
                try {
                    // The dialog is dismissed before parsing, so it closes even when parsing
                    // throws and the catch runs.
                    dismissProgressDialog()
                    val originalResponseModel = JsonParser().getParentResponseModel(response)
                    if (originalResponseModel != null) {
                        teacherModel.is_favorite = "0"
                        setFavourite()
                        Toast.makeText(this@TeacherProfileActivity,getString(R.string.teacher_removed_from_favourites_successfully),Toast.LENGTH_LONG).show()
                    } else
                        this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, getString(R.string.server_connection_failed))
                } catch (exception: Exception) {
                    this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root,getString(R.string.server_connection_failed))
                }
            }

            // Shows the server's error text when the failure body parses; every other case shows
            // server_connection_failed.
            override fun onFailureConnection(error: String?) {
                try {
                    dismissProgressDialog()
                    val originalResponseModel = JsonParser().getParentResponseModel(error)
                    if (originalResponseModel != null) {
                        this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, originalResponseModel.error)
                    } else {
                        if (!Connection.isInternetAvailable(this@TeacherProfileActivity))
                            this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, getString(R.string.server_connection_failed))
                        else {
                            if (error == null || error == "")
                                this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, getString(R.string.server_connection_failed))
                            else
                                this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, getString(R.string.server_connection_failed))
                        }
                    }
                } catch (exception: Exception) {
                    this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root,getString(R.string.server_connection_failed))
                }
            }

            override fun onLoginAgain(error: String?) {
                onLoginAgain()
            }
        })
    }

    /**
     * Posts teacher_id from the intent. When the response parses, is_favorite is set to "1" and
     * the button is redrawn. Any parse failure or exception shows server_connection_failed.
     */
    fun addToFavourites() {
        val mUrl = URL().addToFavTeachersUrl
        val builder = MultipartBody.Builder()
        val builderBody = getDefaultPostParams(builder)
        val token = if(Preferences.getInstance()!!.getAPIToken() != null) Preferences.getInstance()!!.getAPIToken()!! else ""

        builderBody.addFormDataPart("teacher_id",teacherId)

        ConnectionHandler.getInstance()
            .startPostMethod(token, mUrl, builderBody.build(), object : ConnectionCallback {
                override fun onStartConnection() {
                    showProgressDialog()
                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        dismissProgressDialog()

                        val originalResponseModel = JsonParser().getParentResponseModel(response)

                        if (originalResponseModel != null) {
                            teacherModel.is_favorite = "1"
                            setFavourite()
                            Toast.makeText(this@TeacherProfileActivity,getString(R.string.teacher_added_to_favourites_successfully),Toast.LENGTH_LONG).show()
                        } else
                            this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, getString(R.string.server_connection_failed))
                    } catch (exception: Exception) {
                        this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, getString(R.string.server_connection_failed))
                    }
                }

                override fun onFailureConnection(error: String?) {
                    try {
                        // As in the success path, the dialog is closed before anything that may
                        // throw.
                        dismissProgressDialog()
                        val originalResponseModel = JsonParser().getParentResponseModel(error)

                        if (originalResponseModel != null) {
                            this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, originalResponseModel.error)
                        } else {
                            if (!Connection.isInternetAvailable(
                                    this@TeacherProfileActivity
                                )
                            )
                                this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, getString(R.string.server_connection_failed))
                            else {
                                if (error == null || error == "")
                                    this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, getString(R.string.server_connection_failed))
                                else
                                    this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, getString(R.string.server_connection_failed))
                            }
                        }
                    } catch (exception: Exception) {
                        this@TeacherProfileActivity.showMessage(this@TeacherProfileActivity.binding.root, getString(R.string.server_connection_failed))
                    }
                }

                override fun onLoginAgain(error: String?) {
                    onLoginAgain()
                }
            })
    }

    /**
     * Only the session request code is handled. It needs RESULT_OK with non-null data; then
     * isOpenOnline is set before finish_activity, so it goes into the result intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants().requestCodeSENDSESSIONREQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if(data != null) {
                    isOpenOnline = true
                    finish_activity()
                }
            }
        }
    }

    /**
     * finish_activity runs first so the result is set before the default back handling closes the
     * screen.
     */
    override fun onBackPressed() {
        finish_activity()
        super.onBackPressed()
    }
    /**
     * The result is always RESULT_OK. is_favorite is added only when both the model and the field
     * are set, so the caller must allow for the extra being absent. Example: opened with position
     * 3 and favourited gives position 3, isOpenOnline false, is_favorite "1".
     */
    override fun finish_activity() {
        val intent = Intent()
        intent.putExtra("position",position)
        intent.putExtra("isOpenOnline",isOpenOnline)
        if(this::teacherModel.isInitialized) {
            if (teacherModel.isFavoriteInitialized)
                intent.putExtra("is_favorite", teacherModel.is_favorite)
        }

        setResult(Activity.RESULT_OK,intent)
        super.finish_activity()
    }
}
