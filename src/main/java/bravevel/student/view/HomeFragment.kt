/*
 * Home screen shown inside MainActivity: it greets the user by name, shows the remaining balance
 * in minutes and offers buttons to start a session, choose a teacher or open subscription control.
 * It first draws from the activity's shared parentResponseModel. Then, on every resume, swipe
 * refresh or error retry, getSplashData fetches the splash endpoint, saves the token, counters and
 * model to Preferences, puts the model back on the activity and redraws through setData.
 * getPaymentToken fetches a payment URL and opens PaymentControlActivity with it. Failed requests
 * show the error layout or a message anchored on the subscription view.
 */
package bravevel.student.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import bravevel.student.BuildConfig
import bravevel.student.BaseActivity
import bravevel.student.EducationOptionsActivity
import bravevel.student.MainActivity
import bravevel.student.PaymentControlActivity
import bravevel.student.R
import bravevel.student.databinding.FragmentHomeBinding
import bravevel.student.model.ParentResponseModel
import bravevel.student.model.PaymentTokenResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnAskUserAction
import bravevel.student.util.Preferences
import bravevel.student.view.sub.PopupDialogAskUserAction
import bravevel.student.view.sub.PopupDialogCongratulation

class HomeFragment : Fragment() {

    /**
     * Host activity; assigned in onAttach and again in onActivityCreated, and read by nearly every
     * method, so lateinit throws if anything runs before attachment.
     */
    lateinit var activity: MainActivity
    lateinit var binding: FragmentHomeBinding
    /**
     * Last balance parsed by setAvailableMinutes; it drops to 0 whenever that parse throws.
     */
    var balananceInMinutes = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every other method reads binding, so none of them may run before onCreateView has
        // assigned it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that are not a BaseActivity leave the field unset here; onActivityCreated assigns
        // it from requireActivity in either case.
        if (context is BaseActivity) {
            activity = context as MainActivity
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity = requireActivity() as MainActivity
        activity.setAppBarlightAndStatusBarDark(R.color.isabelline)
        activity.setSwipeRefreshLayoutColor(binding.swipeRefreshHomeFragment)
        // The first draw uses the cached activity model; fresh data only arrives when
        // getSplashData, started in onResume, succeeds and calls setData again.
        initializeView()
        setListener()
    }


    private fun initializeView() {
        setData()
        // Runs once per view creation, so the popup can reappear on each visit while the
        // Preferences flag stays set.
        showCongratulationPopup();
    }


    override fun onResume() {
        activity.setDrawHeader(false, getString(R.string.app_name), false, false, false, true);
        activity.setAppBarlightAndStatusBarDark(R.color.isabelline)
        super.onResume()
        // Runs on every resume, so coming back from a session or from payment control refetches
        // the balance.
        getSplashData()
    }


    fun setData() {
        // Shows content and hides the error layout, which undoes whatever showError set after a
        // failed request.
        binding.layoutContainerHomeFragment.setVisibility(View.VISIBLE)
        binding.layoutError.layoutErrorCase.setVisibility(View.GONE)

        binding.tvUserNameHomeFragment.text = getString(R.string.welcome)
        binding.tvUserNameHomeFragment.append(" ")
        // The double-bang throws if the activity has no model yet, so the activity must fill
        // parentResponseModel before this fragment's view is created.
        binding.tvUserNameHomeFragment.append(activity.parentResponseModel!!.user.name)

        activity.hideShowNotificationCircle();
        setAvailableMinutes();

    }


    fun showCongratulationPopup() {
        // Only the positive button clears the flag; the negative action does nothing, so the popup
        // shows again next time. setCancelable(false) below means it can only be closed through
        // its buttons.
        if (Preferences.getInstance().getShowFreeBalance()) {
            val dialog: PopupDialogCongratulation = PopupDialogCongratulation()
            dialog.setOnAskUserActionObserver(object : OnAskUserAction {
                override fun onPositiveAction() {
                    Preferences.getInstance().saveShowFreeBalance(false)
                }

                override fun onNegativeAction() {

                }
            })
            dialog.setCancelable(false)
            val manager = activity.getSupportFragmentManager()
            dialog.show(manager, "PopupDialogCongratulation")
        }

    }


    fun setAvailableMinutes() {


        try {
            // Any exception in this read, including a null model, falls back to a balance of 0
            // instead of failing the draw.
            balananceInMinutes = activity.parentResponseModel!!.user.current_balance.toInt()
        } catch (ex: Exception) {
            balananceInMinutes = 0
        }

        val hours: Int = balananceInMinutes / 60
        val minutes: Int = balananceInMinutes % 60
        var formattedHour: String = ""

        if (hours < 0 || hours > 9) {
            formattedHour = (hours).toString() + ":"
        } else {
            formattedHour = "0" + (hours).toString() + ":"
        }


        binding.layoutBalanceHomeFragment.setVisibility(View.VISIBLE)

        binding.tvCounterUnitHomeFragment.setText(getString(R.string.minutes_remaining))
        // The counter shows the raw total in minutes, so a balance of 125 displays as "125", not
        // as hours.
        binding.tvCounterOfMinutesHomeFragment.setText((balananceInMinutes).toString())

        // A zero balance colours the counter and its unit jaspr; any other value, negative
        // included, uses colorPrimaryDark.
        if (balananceInMinutes == 0) {
            binding.tvCounterOfMinutesHomeFragment.setTextColor(ContextCompat.getColor(activity, R.color.jaspr))
            binding.tvCounterUnitHomeFragment.setTextColor(ContextCompat.getColor(activity, R.color.jaspr))
            binding.tvAvabilityHomeFragment.setVisibility(View.INVISIBLE)

        } else {
            binding.tvCounterOfMinutesHomeFragment.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
            binding.tvCounterUnitHomeFragment.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
            binding.tvAvabilityHomeFragment.setVisibility(View.INVISIBLE)
            // Text reads as the localized "available for", the balance_valid_to_days value, then
            // the localized "days", each separated by a space.
            binding.tvAvabilityHomeFragment.setText(getString(R.string.available_for) + " " + activity.parentResponseModel!!.user.balance_valid_to_days + " " + getString(R.string.days))

        }


    }

    private fun setListener() {

        binding.swipeRefreshHomeFragment.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Same fetch as onResume; its onStartConnection turns the refresh spinner on and
                // both result callbacks turn it off.
                getSplashData()
            }

        })


        binding.btnStartSessionsHomeFragment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                activity.startSession(null, false, "", "", false)

            }

        })

        binding.tvSubscriptionControlhomeFragment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                getPaymentToken();
            }

        })

        binding.btnChooseTeacherHomeFragment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Replaces the main frame with TeachersFragment, then selects tab index 1 on the
                // activity.
                activity.replaceCurrentFragment(R.id.frameLayout_main_Activity, TeachersFragment(), "TeachersFragment", true, true)
                activity.selectTabIndex(1)
            }


        })

    }


    /**
     * Positive action opens EducationOptionsActivity with the slide transition; negative does
     * nothing. The strings and flags travel to the dialog as a Bundle through setArguments, and
     * the dialog can be dismissed by cancelling.
     */
    fun askUserToDownloadMushaf() {


        val dialog = PopupDialogAskUserAction()
        dialog.setOnAskUserActionObserver(object : OnAskUserAction {
            override fun onPositiveAction() {
                val intent = Intent(activity, EducationOptionsActivity::class.java)
                startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)
            }

            override fun onNegativeAction() {

            }
        })

        val bundle = Bundle()
        bundle.putString("title", getString(R.string.session))
        bundle.putString("body", getString(R.string.you_should_download_mushaf_firstly))
        bundle.putString("negativeButtonText", getString(R.string.cancel))
        bundle.putString("positiveButtonText", getString(R.string.education_options))

        bundle.putBoolean("isShowTitle", false)
        bundle.putBoolean("isShowNegativeButton", true)
        bundle.putBoolean("isShowPositiveButton", true)


        dialog.setArguments(bundle)
        dialog.setCancelable(true)
        val ft = activity.getSupportFragmentManager()
        dialog.show(ft, "PopupDialogAskUserAction")


    }


    /**
     * Hides the content, shows the error layout with an animation and a retry link. When
     * isShowMessage is true the title argument is shown; otherwise the no-connection string is
     * shown.
     */
    internal fun showError(isNoConnection: Boolean, isShowMessage: Boolean, title: String?, message: String?) {
        binding.layoutContainerHomeFragment.setVisibility(View.GONE)
        binding.layoutError.layoutErrorCase.setVisibility(View.VISIBLE)
        binding.layoutError.ivError.setVisibility(View.GONE)
        binding.layoutError.tvErrorTitleConnection.setVisibility(View.VISIBLE)
        binding.layoutError.tvRetry.setVisibility(View.VISIBLE)
        binding.layoutError.tvRetry.setText(getString(R.string.try_again))
        // Loads the Lottie animation by asset file name, so the JSON file must exist under that
        // exact name.
        binding.layoutError.ivErrorAnimation.setAnimation("error_for_white_and_munsell_bg.json")
        binding.layoutError.ivErrorAnimation.playAnimation()

        // The listener is replaced on each call, so there is only ever one retry handler, and it
        // repeats getSplashData.
        binding.layoutError.tvRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getSplashData()
            }
        })

        if (isShowMessage) {
            binding.layoutError.tvErrorTitleConnection.setText(title)
        } else {
            if (isNoConnection) {
                binding.layoutError.tvErrorTitleConnection.setText(getString(R.string.no_connection))
            } else {
                binding.layoutError.tvErrorTitleConnection.setText(getString(R.string.no_connection))
            }
        }

    }

    fun getSplashData() {


        val url = URL().splashUserUrl
        // Path is the splash URL, the app language and the build version code joined with slashes;
        // language "en" and version code 42 give "<splashUserUrl>/en/42".
        val requestUrl = url + "/" + activity.application.getAppLanguage() + "/" + BuildConfig.VERSION_CODE
        // With no saved token the request is sent with an empty string as its token.
        val token = if (Preferences.getInstance().getAPIToken() != null) Preferences.getInstance().getAPIToken()!! else ""


        ConnectionHandler.getInstance().startGetMethod(token, requestUrl, activity.getDefaultParams(HashMap<String, Any>()), object : ConnectionCallback {
            override fun onStartConnection() {
                binding.layoutError.layoutErrorCase.setVisibility(View.GONE)
                binding.swipeRefreshHomeFragment.setRefreshing(true)
            }

            override fun onFailureConnection(errorMessage: String?) {
                try {
                    // Callbacks can arrive after the fragment is detached; getString on a detached
                    // fragment throws IllegalStateException, so the callback returns early.
                    if (!isAdded()) {
                        return;
                    }

                    binding.swipeRefreshHomeFragment.setRefreshing(false)
                    // The error body is tried as a ParentResponseModel first; if it parses, its
                    // error field becomes the shown title.
                    val model = JsonParser().getParentResponseModel(errorMessage)
                    if (model != null) {

                        showError(!Connection.isInternetAvailable(activity), true, model.error, getString(R.string.server_connection_failed))

                    } else {
                        // With internet and a non-empty body, the title is the generic server
                        // failure text; otherwise showError falls back to the no-connection text.
                        if (Connection.isInternetAvailable(activity) && errorMessage != null && errorMessage != "") {
                            showError(!Connection.isInternetAvailable(activity), true, getString(R.string.server_connection_failed), errorMessage)
                        } else {
                            showError(!Connection.isInternetAvailable(activity), false, null, null)
                        }
                    }

                } catch (e: Exception) {
                    // Any exception while handling the failure still ends in the error layout.
                    showError(!Connection.isInternetAvailable(activity), false, null, null)

                }

            }

            override fun onSuccessConnection(response: String?) {
                try {
                    if (!isAdded()) {
                        return;
                    }
                    binding.swipeRefreshHomeFragment.setRefreshing(false)
                    // A null model counts as failure and goes to the else branch below.
                    val model: ParentResponseModel? = JsonParser().getParentResponseModel(response)
                    if (model != null) {
                        // save response to preference.
                        Preferences.getInstance().saveParentResponseModel(response!!)
                        // extract api-token from parent response and save it to Preference
                        Preferences.getInstance().saveAPIToken(model.token)

                        // The counters are saved before setData, which calls
                        // activity.hideShowNotificationCircle.
                        Preferences.getInstance().saveNewNotifications(model.new_notifications)
                        Preferences.getInstance().saveNewMessages(model.new_messages)

                        activity.parentResponseModel = model
                        // Overwrites the raw response saved above with the model re-serialized; a
                        // null conversion throws on the double-bang and lands in the catch, which
                        // shows the error layout.
                        Preferences.getInstance().saveParentResponseModel(JsonParser().ConvertParentResponseModelToJson(model)!!)
                        // Redraws from the new model and hides any error layout left by an earlier
                        // failure.
                        setData()
                    } else {
                        showError(!Connection.isInternetAvailable(activity), false, null, null)
                    }
                } catch (e: Exception) {
                    showError(!Connection.isInternetAvailable(activity), false, null, null)
                }
            }

            override fun onLoginAgain(errorMessage: String?) {
                // Delegates a session the server will not accept to the activity's re-login
                // handling.
                activity.onLoginAgain()
            }

        })

    }

    /**
     * Shows a progress dialog, fetches a payment token URL and, on success, opens
     * PaymentControlActivity with the URL in the "paymentUrl" extra; every failure path shows a
     * message anchored on the subscription view.
     */
    fun getPaymentToken() {

        val url = URL().getPaymentTokenUrl()
        val token = if (Preferences.getInstance().getAPIToken() != null) Preferences.getInstance().getAPIToken()!! else ""


        ConnectionHandler.getInstance().startGetMethod(token, url, activity.getDefaultParams(HashMap<String, Any>()), object : ConnectionCallback {
            override fun onStartConnection() {
                activity.showProgressDialog();
            }

            override fun onFailureConnection(errorMessage: String?) {
                try {
                    // Same detach guard as getSplashData; it runs before dismissProgressDialog and
                    // the message calls below.
                    if (!isAdded()) {
                        return;
                    }
                    activity.dismissProgressDialog();
                    // An error body that parses supplies its own error text; otherwise the generic
                    // server failure text is shown.
                    val model = JsonParser().getPaymentTokenResponseModel(errorMessage)
                    if (model != null) {
                        activity.showMessage(binding.tvSubscriptionControlhomeFragment, model.error)
                    } else {
                        if (Connection.isInternetAvailable(activity) && errorMessage != null && errorMessage != "") {
                            activity.showMessage(binding.tvSubscriptionControlhomeFragment, getString(R.string.server_connection_failed))
                        } else {
                            activity.showMessage(binding.tvSubscriptionControlhomeFragment, getString(R.string.server_connection_failed))
                        }
                    }

                } catch (e: Exception) {
                    activity.showMessage(binding.tvSubscriptionControlhomeFragment, getString(R.string.server_connection_failed))

                }

            }

            override fun onSuccessConnection(response: String?) {
                try {
                    if (!isAdded()) {
                        return;
                    }
                    activity.dismissProgressDialog();
                    // A null model, meaning an unparsable body, shows the generic failure message
                    // instead of navigating.
                    val model: PaymentTokenResponseModel? = JsonParser().getPaymentTokenResponseModel(response)
                    if (model != null) {
                        val intent = Intent(activity, PaymentControlActivity::class.java)
                        // PaymentControlActivity reads the extra under this exact key, so the key
                        // and the activity must change together.
                        intent.putExtra("paymentUrl", model.paymentTokenUrl)
                        startActivity(intent)
                        activity.overridePendingTransition(R.anim.slide_from_right_to_left, R.anim.slide_in_left)

                    } else {
                        activity.showMessage(binding.tvSubscriptionControlhomeFragment, getString(R.string.server_connection_failed))
                    }
                } catch (e: Exception) {
                    activity.showMessage(binding.tvSubscriptionControlhomeFragment, getString(R.string.server_connection_failed))
                }
            }

            // Same re-login delegation as in getSplashData.
            override fun onLoginAgain(errorMessage: String?) {
                activity.onLoginAgain()
            }

        })

    }
}
