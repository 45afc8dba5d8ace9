/*
 * Shows a student's subscription list, freeze state and referral code, and lets the user freeze or
 * unfreeze the subscription. getFinancialData loads the first page on create, on swipe refresh and
 * on retry. It stores the freeze strings and the list, then calls setData to draw the freeze hint,
 * the referral code and a new adapter. Scrolling to the end of the list calls
 * getNextFinancialData, which appends rows to the same list; next_page and isLoading control when
 * it runs. The freeze button opens a confirmation dialog whose positive action calls freezeAccount
 * or startUnfreezeAccount, whose replies update the freeze strings, persist parentResponseModel
 * and redraw through setFreezingStatus.
 */
package bravevel.student

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bravevel.student.adapter.RecyclerUserFinancialAdapter
import bravevel.student.databinding.ActivityUserFinancialBinding
import bravevel.student.model.StudentSubscriptionsModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnAskUserAction
import bravevel.student.util.Preferences
import bravevel.student.view.sub.PopupDialogAskUserAction

class UserFinancialActivity :
    BaseActivity(R.string.financials, true, true, false, false, true) {
    lateinit var binding: ActivityUserFinancialBinding
    lateinit var recyclerUserFinancialAdapter: RecyclerUserFinancialAdapter
    /**
     * Holds every row loaded so far. A first-page response replaces it and later pages are
     * appended to it. setData hands this list to the adapter, and getNextFinancialData appends to
     * it before calling notifyDataSetChanged on that adapter.
     */
    lateinit var studentSubscriptions: ArrayList<StudentSubscriptionsModel>
    var total = 0
    /**
     * Page number sent as the "page" parameter. It starts at 1, swipe refresh resets it to 1, and
     * each successful response replaces it with the server's next_page. A value of -1 stops
     * further loads on scroll.
     */
    var next_page = 1
    /**
     * Set true in onStartConnection and cleared in either result callback, so scroll events during
     * a request do not start another page load.
     */
    var isLoading = false


    /**
     * binding must be assigned before initializeViews and setListener run, because both reach
     * every view through it.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_user_financial) as ActivityUserFinancialBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.CENTER)
        initializeViews()
        setListener()
    }


    /**
     * The content container stays hidden until the first successful response makes it visible.
     * Until then only the refresh spinner or the error layout shows.
     */
    override fun initializeViews() {
        setSwipeRefreshLayoutColor(binding.swipeRefreshUserFinancialActivity)
        binding.layoutConatinerUserFinancialActivity.visibility = View.GONE
        getFinancialData()

    }

    /**
     * The scroll listener, the freeze button and the share and copy actions all read state that
     * the network callbacks fill in. They do nothing useful until the first response has arrived.
     */
    override fun setListener() {
        binding.swipeRefreshUserFinancialActivity.setOnRefreshListener {
            // Resetting to 1 makes getFinancialData fetch the first page again, and its success
            // path replaces the whole list instead of appending to it.
            next_page = 1
            getFinancialData()
        }

        binding.rvUserFinancialActivity.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: with 10 items loaded, 5 attached children and a first fully visible
                // position of 5, 5 + 5 = 10 is at least 10, so the end counts as reached.
                var visibleItemCount = recyclerView.layoutManager!!.childCount
                var totalItemCount = recyclerView.layoutManager!!.itemCount
                var pastVisibleItems =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                // findFirstCompletelyVisibleItemPosition returns 0 only when the top row is fully
                // shown. Pulling down in the middle of the list therefore scrolls instead of
                // reloading, and a result of -1 also turns refresh off.
                binding.swipeRefreshUserFinancialActivity.isEnabled =
                    pastVisibleItems == 0

                // Load the next page once the end of the list is reached
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                    // Scrolling fires many events at the list end. isLoading blocks repeats while
                    // a request is running, and a next_page of -1 means the last response had no
                    // further page.
                    if (!isLoading && next_page != -1) {
                        getNextFinancialData()
                    }
                }
            }
        })
        // compareTo returning 0 means the strings are equal. "0" for both is_freez and freezed
        // offers freezing, and is_freez "1" offers unfreezing. Any other combination, such as
        // freezed "1", or the empty strings before the first response, makes the click do nothing.
        binding.btnFreezeAccountUserFinancialActivity.setOnClickListener {
            if (is_freez.compareTo("0") == 0 && freezed.compareTo("0") == 0) {
                askUserBeforeFreezeUnfreeze(true)
            } else if (is_freez.compareTo("1") == 0) {
                askUserBeforeFreezeUnfreeze(false)
            }
        }

        // The shared text places the displayed code between two string resources, then adds
        // shareLinkMyCode after a blank line.
        binding.btnShareCodeUserFinancialActivity.setOnClickListener {
            var code_share_text =
                "${getString(R.string.referal_code_share_text)} ${binding.tvCodeUserFinancialActivity.text.toString()} ${getString(R.string.referal_code_share_text_complete)}"
            shareToOtherApps(code_share_text + "\n\n" + shareLinkMyCode)
        }

        // Copies the code as it is currently shown in the text view, under the clip label "code".
        // If no response has set it yet, that text may be empty.
        binding.ivCopyCode.setOnClickListener {
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("code", binding.tvCodeUserFinancialActivity.text.toString())
            clipboard.setPrimaryClip(clip)


            if (Preferences.getInstance().applicationLocale.equals("ar")) {
                Toast.makeText(
                    this,
                    getString(R.string.copied),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.copied),
                    Toast.LENGTH_LONG
                ).show()
            }


        }

    }

    /**
     * Uses the same three cases as the freeze button's click handler, so the hint and the button's
     * label, enabled state and background always match the action a click would take. If no case
     * matches, the views keep whatever they last showed.
     */
    fun setFreezingStatus() {

        if (is_freez.compareTo("0") == 0 && freezed.compareTo("0") == 0) {
            // Example: with is_freez "0", freezed "0" and freez_days "30", the hint reads the
            // can-freeze text, then " 30 ", then the completion text.
            binding.tvFreezeHintUserFinancialActivity.text =
                getString(R.string.you_can_freeze_your_subscription_for)
            binding.tvFreezeHintUserFinancialActivity.append(" ")
            binding.tvFreezeHintUserFinancialActivity.append(freez_days)
            binding.tvFreezeHintUserFinancialActivity.append(" ")
            binding.tvFreezeHintUserFinancialActivity.append(
                getString(R.string.and_complete_it_after_that_period)
            )
            binding.btnFreezeAccountUserFinancialActivity.setText(R.string.frezz_your_account)
            binding.btnFreezeAccountUserFinancialActivity.isEnabled = true
            binding.btnFreezeAccountUserFinancialActivity.setBackgroundResource(R.drawable.round_celatislblue_bg)
        } else if (is_freez.compareTo("1") == 0) {
            binding.tvFreezeHintUserFinancialActivity.text =
                getString(R.string.subscriptions_frozen_)
            binding.tvFreezeHintUserFinancialActivity.append(" ")

            // For "en" the day count comes first, followed by the suffix. Other locales put the
            // "remaining" word before the count, which gives a different word order around the
            // same number.
            if (Preferences.getInstance().applicationLocale == "en") {
                binding.tvFreezeHintUserFinancialActivity.append(remaining_days)
                binding.tvFreezeHintUserFinancialActivity.append(" ")
                binding.tvFreezeHintUserFinancialActivity.append(getString(R.string.days_left_to_end_the_freeze))

            } else {
                binding.tvFreezeHintUserFinancialActivity.append(getString(R.string.remaining))
                binding.tvFreezeHintUserFinancialActivity.append(" ")
                binding.tvFreezeHintUserFinancialActivity.append(remaining_days)
                binding.tvFreezeHintUserFinancialActivity.append(" ")
                binding.tvFreezeHintUserFinancialActivity.append(getString(R.string.days_left_to_end_the_freeze))
            }
            binding.btnFreezeAccountUserFinancialActivity.setText(R.string.unfrezz_your_account)
            binding.btnFreezeAccountUserFinancialActivity.isEnabled = true
            binding.btnFreezeAccountUserFinancialActivity.setBackgroundResource(R.drawable.round_celatislblue_bg)
        } else if (freezed.compareTo("1") == 0) {
            binding.tvFreezeHintUserFinancialActivity.text =
                getString(R.string.you_cannot_freeze_your_subscription)
            binding.btnFreezeAccountUserFinancialActivity.setText(R.string.frezz_your_account)
            binding.btnFreezeAccountUserFinancialActivity.isEnabled = false
            binding.btnFreezeAccountUserFinancialActivity.setBackgroundResource(R.drawable.round_corner_gray_dark_selector)
        }

    }

    /**
     * parentResponseModel!! throws if it is null. Checking isUniqueIdInitialized before reading
     * unique_id lets the text fall back to empty instead of reading a value that was never set.
     */
    fun setReferralCode() {
        if (parentResponseModel!!.user.isUniqueIdInitialized()) {
            binding.tvCodeUserFinancialActivity.text = parentResponseModel!!.user.unique_id
        } else {
            binding.tvCodeUserFinancialActivity.text = ""
        }


    }

    /**
     * Called after every successful first-page load. It builds a new layout manager and a new
     * adapter each time, so a refresh redraws the list from scratch. An empty list hides the
     * RecyclerView.
     */
    fun setData() {
        binding.layoutError.layoutErrorCase.visibility = View.GONE
        setFreezingStatus()
        setReferralCode()

        // The isInitialized check is needed because studentSubscriptions is lateinit, and reading
        // it before the first response assigns it would throw.
        if (this::studentSubscriptions.isInitialized && studentSubscriptions != null && !studentSubscriptions.isEmpty()) {
            binding.rvUserFinancialActivity.visibility = View.VISIBLE
            binding.rvUserFinancialActivity.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            recyclerUserFinancialAdapter =
                RecyclerUserFinancialAdapter(this, studentSubscriptions)
            binding.rvUserFinancialActivity.adapter = recyclerUserFinancialAdapter

        } else {
            binding.rvUserFinancialActivity.visibility = View.GONE
        }
    }

    /**
     * Hides the content container and replaces it with the error layout. The heading depends on
     * isShowMessage: true shows the server-connection-failed text, false shows the no-connection
     * text.
     */
    internal fun showError(
        isNoConnection: Boolean,
        isShowMessage: Boolean,
        title: String?,
        message: String?
    ) {
        binding.layoutConatinerUserFinancialActivity.visibility = View.GONE
        binding.layoutError.layoutErrorCase.visibility = View.VISIBLE
        binding.layoutError.ivError.visibility = View.GONE
        binding.layoutError.tvErrorTitleConnection.visibility = View.VISIBLE
        binding.layoutError.tvRetry.visibility = View.VISIBLE
        binding.layoutError.tvRetry.text = getString(R.string.try_again)
        // The named animation asset is loaded and restarted every time an error is shown.
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()
        // The retry listener is set again on each call. It calls getFinancialData with whatever
        // next_page currently holds.
        binding.layoutError.tvRetry.setOnClickListener {
            getFinancialData()
        }
        if (isShowMessage) {

            binding.layoutError.tvErrorTitleConnection.text =
                getString(R.string.server_connection_faild)

        } else {

            if (isNoConnection) {
                binding.layoutError.tvErrorTitleConnection.text =
                    getString(R.string.no_connection)
            } else {
                binding.layoutError.tvErrorTitleConnection.text =
                    getString(R.string.no_connection)
            }

        }

    }

    /**
     * Sends a GET to the financial endpoint with the default parameters plus the page. The
     * callbacks below either fill the screen through setData or replace it with the error layout
     * through showError.
     */
    fun getFinancialData() {


        var url = URL().financialUrl

        // If no API token is stored, the request goes out with an empty token. The server's reply
        // then comes back through one of the callbacks below.
        var bearer_token: String = ""

        if (Preferences.getInstance().getAPIToken() != null) {
            bearer_token = Preferences.getInstance().getAPIToken()!!
        }


        var map = HashMap<String, Any>()
        map = getDefaultParams(map)
        // next_page is 1 on first load and after swipe refresh. A retry after a failed page load
        // sends the same page again.
        map.put("page", next_page)


        ConnectionHandler.getInstance()
            .startGetMethod(bearer_token, url, map, object : ConnectionCallback {
                // isLoading is set here, not when the call is made, so the scroll guard only
                // blocks once the handler reports the request as started.
                override fun onStartConnection() {
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    binding.swipeRefreshUserFinancialActivity.isRefreshing = true
                    isLoading = true
                }

                // First it tries to parse the error body as a financial response. If that parses,
                // or if the body is non-empty while the device is online, showError gets
                // isShowMessage true and shows the server-failure heading. Any other failure,
                // including an exception here, gets the no-connection heading.
                override fun onFailureConnection(errorMessage: String?) {

                    try {
                        isLoading = false
                        binding.swipeRefreshUserFinancialActivity.isRefreshing = false

                        var financialResponseModel =
                            JsonParser().getFinancialResponseModel(errorMessage)

                        if (financialResponseModel != null) {

                            showError(
                                !Connection.isInternetAvailable(this@UserFinancialActivity),
                                true,
                                financialResponseModel.error,
                                getString(R.string.server_connection_failed)
                            )

                        } else if (Connection.isInternetAvailable(this@UserFinancialActivity) && errorMessage != null && errorMessage != "") {

                            showError(
                                !Connection.isInternetAvailable(this@UserFinancialActivity),
                                true,
                                getString(R.string.server_connection_failed),
                                errorMessage
                            )

                        } else {
                            showError(
                                !Connection.isInternetAvailable(this@UserFinancialActivity),
                                false,
                                null,
                                null
                            )
                        }

                    } catch (e: Exception) {
                        showError(
                            !Connection.isInternetAvailable(this@UserFinancialActivity),
                            false,
                            null,
                            null
                        )
                    }


                }

                // The container is made visible before parsing. If parsing or any later step
                // throws, the catch calls showError, which hides the container again.
                override fun onSuccessConnection(response: String?) {
                    try {
                        binding.swipeRefreshUserFinancialActivity.isRefreshing = false
                        binding.layoutConatinerUserFinancialActivity.visibility = View.VISIBLE
                        isLoading = false

                        var financialResponseModel =
                            JsonParser().getFinancialResponseModel(response)

                        if (financialResponseModel != null) {


                            // These strings drive setFreezingStatus and the freeze button's click
                            // handler. They must be set before setData runs.
                            freez_days = financialResponseModel.freez_days
                            is_freez = financialResponseModel.is_freez
                            freezed = financialResponseModel.freezed

                            remaining_days = financialResponseModel.remaining_days
                            // Replaced, not appended, because this path always serves the first
                            // page or a repeat of the same page. Appending would duplicate rows
                            // after a swipe refresh.
                            studentSubscriptions =
                                financialResponseModel.studentSubscriptions
                            total = financialResponseModel.total
                            // Example: the first page may return 2, so the next scroll to the end
                            // requests page 2. A value of -1 blocks further scroll loads.
                            next_page = financialResponseModel.next_page

                            // Copies the freeze flags into the cached parentResponseModel and
                            // saves it as JSON in Preferences, so the stored copy matches the
                            // server. Either !! throws on null, and the catch then shows the error
                            // layout.
                            parentResponseModel!!.is_freez = financialResponseModel.is_freez
                            parentResponseModel!!.freezed = financialResponseModel.freezed

                            Preferences.getInstance()
                                .saveParentResponseModel(
                                    JsonParser().ConvertParentResponseModelToJson(
                                        parentResponseModel!!
                                    )!!
                                )

                            // Runs last because it reads the fields assigned just above.
                            setData()

                        } else {
                            showError(
                                !Connection.isInternetAvailable(this@UserFinancialActivity),
                                false,
                                null,
                                null
                            )
                        }

                    } catch (e: Exception) {
                        showError(
                            !Connection.isInternetAvailable(this@UserFinancialActivity),
                            false,
                            null,
                            null
                        )
                    }

                }

                // A callback that asks for a new login hands control to the activity's
                // onLoginAgain, and no UI state here is reset first.
                override fun onLoginAgain(errorMessage: String?) {
                    onLoginAgain()
                }


            })


    }

    /**
     * freez_days, remaining_days, freezed and is_freez stay empty until a response fills them.
     * Empty strings match neither "0" nor "1", so the freeze button and hint stay inert until
     * then.
     */
    var freez_days: String = ""
    var remaining_days: String = ""
    var freezed: String = ""
    var is_freez: String = ""
    /**
     * Appends the page numbered next_page to the current list. It relies on studentSubscriptions
     * and recyclerUserFinancialAdapter having been set by a successful getFinancialData. If either
     * is still unset, the access throws and the catch below only shows the generic failure
     * message.
     */
    fun getNextFinancialData() {


        // Builds the same request as getFinancialData, but with next_page as the page. Errors here
        // appear through showMessage and do not replace the screen, so the rows already loaded
        // stay visible.
        var url = URL().financialUrl

        var bearer_token: String = ""

        if (Preferences.getInstance().getAPIToken() != null) {
            bearer_token = Preferences.getInstance().getAPIToken()!!
        }


        var map = HashMap<String, Any>()
        map = getDefaultParams(map)
        map.put("page", next_page)


        ConnectionHandler.getInstance()
            .startGetMethod(bearer_token, url, map, object : ConnectionCallback {
                // This also shows the swipe-refresh spinner during a page load, even though swipe
                // refresh itself may be disabled at the list end.
                override fun onStartConnection() {
                    binding.layoutError.layoutErrorCase.visibility = View.GONE
                    binding.swipeRefreshUserFinancialActivity.isRefreshing = true
                    isLoading = true
                }

                override fun onFailureConnection(errorMessage: String?) {

                    try {
                        binding.swipeRefreshUserFinancialActivity.isRefreshing = false
                        isLoading = false

                        // The error body is parsed with getSessionsResponseModel, and its error
                        // text is shown when it parses. Every other case shows the generic
                        // server-connection-failed text.
                        var sessionsResponseModel =
                            JsonParser().getSessionsResponseModel(errorMessage)

                        if (sessionsResponseModel != null) {

                            showMessage(
                                binding.root,
                                sessionsResponseModel.error
                            )

                        } else if (Connection.isInternetAvailable(this@UserFinancialActivity) && errorMessage != null && errorMessage != "") {

                            showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            )

                        } else {
                            showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            )
                        }

                    } catch (e: Exception) {
                        showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        )
                    }


                }

                override fun onSuccessConnection(response: String?) {
                    try {
                        binding.swipeRefreshUserFinancialActivity.isRefreshing = false
                        isLoading = false

                        var financialResponseModel =
                            JsonParser().getFinancialResponseModel(response)

                        if (financialResponseModel != null) {

                            // Unlike the first-page path, the freeze strings are not updated here.
                            // Only the list, total and next_page change.
                            total = financialResponseModel.total
                            next_page = financialResponseModel.next_page

                            // Appends to the list the adapter was built on. studentSubscriptions
                            // must already be initialized, or the catch shows the generic message.
                            studentSubscriptions.addAll(financialResponseModel.studentSubscriptions)

                            // Redraws the whole list, not just the inserted range.
                            recyclerUserFinancialAdapter.notifyDataSetChanged()

                            // Example: a last page that returns next_page -1 shows this toast
                            // once. After that, the scroll check stops calling this method.
                            if (next_page == -1) {
                                Toast.makeText(
                                    this@UserFinancialActivity,
                                    getString(R.string.no_more_data),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        } else {
                            showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            )
                        }

                    } catch (e: Exception) {
                        showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        )
                    }

                }

                override fun onLoginAgain(errorMessage: String?) {
                    onLoginAgain()
                }


            })


    }


    /**
     * The positive action chooses freezeAccount or startUnfreezeAccount from isToFreeze, and the
     * negative action does nothing. Only the body text and the positive button label change
     * between the two modes.
     */
    fun askUserBeforeFreezeUnfreeze(isToFreeze: Boolean) {

        val anotherPopupDialog = PopupDialogAskUserAction()
        anotherPopupDialog.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                if (isToFreeze){
                    freezeAccount()
                }else{
                    startUnfreezeAccount()
                }
            }

            override fun onNegativeAction() {

            }
        })

        val extras = Bundle()

        extras.putString("title", getString(R.string.freeze_subscription))
        if (isToFreeze){
            extras.putString(
                "body",
                getString(R.string.are_you_sure_you_want_to_freeze_your_subscription_)
            )
            extras.putString("positiveButtonText", getString(R.string.freeze_subscription))

        }else{
            extras.putString(
                "body",
                getString(R.string.are_you_sure_you_want_to_unfreeze_your_subscription_)
            )
            extras.putString("positiveButtonText", getString(R.string.unfrezz_your_account))

        }
        extras.putString("negativeButtonText", getString(R.string.cancel))
        // The title string is still put in the extras, but isShowTitle false is passed alongside
        // it.
        extras.putBoolean("isShowTitle", false)
        extras.putBoolean("isShowNegativeButton", true)
        extras.putBoolean("isShowPositiveButton", true)
        // The arguments are attached before show, so the dialog already has them when it builds
        // its view.
        anotherPopupDialog.arguments = extras
        anotherPopupDialog.isCancelable = true
        anotherPopupDialog.show(supportFragmentManager, "PopupDialogAskUserAction")


    }

    /**
     * Sends a GET to freezeUrl with an empty parameter map, without getDefaultParams or a page. A
     * progress dialog covers the request. Failures are parsed as a parent response for its error,
     * or the raw body is shown when online and non-empty, or else a generic message.
     */
    fun freezeAccount() {
        var url = URL().freezeUrl

        var bearer_token = ""

        if (Preferences.getInstance().getAPIToken() != null) {
            bearer_token = Preferences.getInstance().getAPIToken()!!
        }


        val map = HashMap<String, Any>()


        ConnectionHandler.getInstance()
            .startGetMethod(
                bearer_token,
                url,
                map,
                object : ConnectionCallback {
                    override fun onStartConnection() {
                        showProgressDialog()
                    }

                    override fun onFailureConnection(errorMessage: String?) {
                        try {
                            dismissProgressDialog()


                            val parentResponseModel =
                                JsonParser().getParentResponseModel(errorMessage)

                            if (parentResponseModel != null) {
                                showMessage(binding.root, parentResponseModel.error)
                            } else if (Connection.isInternetAvailable(this@UserFinancialActivity) && errorMessage != null && errorMessage != "") {
                                showMessage(baseBinding.root, errorMessage)
                            } else {
                                showMessage(
                                    baseBinding.root,
                                    getString(R.string.server_connection_failed) + " " + errorMessage
                                )
                            }

                        } catch (e: Exception) {
                            showMessage(
                                baseBinding.root,
                                getString(R.string.server_connection_failed) + " " + errorMessage
                            )
                        }
                    }

                    override fun onSuccessConnection(response: String?) {
                        try {
                            dismissProgressDialog()


                            val parentResponseModel =
                                JsonParser().getParentResponseModel(response)

                            if (parentResponseModel != null) {

                                // The local parentResponseModel shadows the activity's property.
                                // The qualified this@UserFinancialActivity references below write
                                // to the cached copy.
                                showMessage(binding.root, parentResponseModel.message)
                                is_freez = parentResponseModel.is_freez
                                freezed = parentResponseModel.freezed
                                // remaining_days is refreshed here so that the frozen hint drawn
                                // by setFreezingStatus shows the new count.
                                remaining_days = parentResponseModel.remaining_days

                                this@UserFinancialActivity.parentResponseModel!!.is_freez = parentResponseModel.is_freez
                                this@UserFinancialActivity.parentResponseModel!!.freezed = parentResponseModel.freezed

                                // Saves the updated cache as JSON, so the flags stored in
                                // Preferences match the server after freezing. A null cache or
                                // null JSON throws, and the catch shows the generic message.
                                Preferences.getInstance()
                                    .saveParentResponseModel(
                                        JsonParser().ConvertParentResponseModelToJson(
                                            this@UserFinancialActivity.parentResponseModel!!
                                        )!!
                                    )

                                // Only the freeze hint and the button are redrawn. The
                                // subscription list is not reloaded.
                                setFreezingStatus()
                            } else {
                                showMessage(
                                    baseBinding.root,
                                    getString(R.string.server_connection_failed)
                                )
                            }

                        } catch (e: Exception) {
                            showMessage(
                                baseBinding.root,
                                getString(R.string.server_connection_failed)
                            )
                        }
                    }

                    override fun onLoginAgain(errorMessage: String?) {
                        onLoginAgain()
                    }
                })
    }
    /**
     * Works like freezeAccount but calls unfreezeUrl. On success it updates is_freez and freezed,
     * but leaves remaining_days as it was.
     */
    fun startUnfreezeAccount() {
        var url = URL().unfreezeUrl

        var bearer_token = ""

        if (Preferences.getInstance().getAPIToken() != null) {
            bearer_token = Preferences.getInstance().getAPIToken()!!
        }


        val map = HashMap<String, Any>()


        ConnectionHandler.getInstance()
            .startGetMethod(
                bearer_token,
                url,
                map,
                object : ConnectionCallback {
                    override fun onStartConnection() {
                        showProgressDialog()
                    }

                    override fun onFailureConnection(errorMessage: String?) {
                        try {
                            dismissProgressDialog()


                            val parentResponseModel =
                                JsonParser().getParentResponseModel(errorMessage)

                            if (parentResponseModel != null) {
                                // Failure handling matches freezeAccount's, except that the parsed
                                // error appears through baseBinding.root.
                                showMessage(baseBinding.root, parentResponseModel.error)
                            } else if (Connection.isInternetAvailable(this@UserFinancialActivity) && errorMessage != null && errorMessage != "") {
                                showMessage(baseBinding.root, errorMessage)
                            } else {
                                showMessage(
                                    baseBinding.root,
                                    getString(R.string.server_connection_failed) + " " + errorMessage
                                )
                            }

                        } catch (e: Exception) {
                            showMessage(
                                baseBinding.root,
                                getString(R.string.server_connection_failed) + " " + errorMessage
                            )
                        }
                    }

                    override fun onSuccessConnection(response: String?) {
                        try {
                            dismissProgressDialog()


                            val parentResponseModel =
                                JsonParser().getParentResponseModel(response)

                            if (parentResponseModel != null) {
                                showMessage(baseBinding.root, parentResponseModel.message)
                                is_freez = parentResponseModel.is_freez
                                freezed = parentResponseModel.freezed

                                // Keeps the cached parentResponseModel and its saved JSON in step
                                // with the flags just returned, as the freeze path does.
                                this@UserFinancialActivity.parentResponseModel!!.is_freez = parentResponseModel.is_freez
                                this@UserFinancialActivity.parentResponseModel!!.freezed = parentResponseModel.freezed


                                Preferences.getInstance()
                                    .saveParentResponseModel(
                                        JsonParser().ConvertParentResponseModelToJson(
                                            this@UserFinancialActivity.parentResponseModel!!
                                        )!!
                                    )

                                // Redraws from the new flags. If is_freez is now "0" and freezed
                                // "0", the button offers freezing again.
                                setFreezingStatus()
                            } else {
                                showMessage(
                                    baseBinding.root,
                                    getString(R.string.server_connection_failed)
                                )
                            }

                        } catch (e: Exception) {
                            showMessage(
                                baseBinding.root,
                                getString(R.string.server_connection_failed)
                            )
                        }
                    }

                    override fun onLoginAgain(errorMessage: String?) {
                        onLoginAgain()
                    }
                })
    }

}
