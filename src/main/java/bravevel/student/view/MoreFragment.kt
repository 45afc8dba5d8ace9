package bravevel.student.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import bravevel.student.BuildConfig
import bravevel.student.AboutAppActivity
import bravevel.student.BaseActivity
import bravevel.student.EditPathActivity
import bravevel.student.EducationOptionsActivity
import bravevel.student.FaqsActivity
import bravevel.student.MainActivity
import bravevel.student.NotificationsActivity
import bravevel.student.PaymentControlActivity
import bravevel.student.PrivacyPolicyActivity
import bravevel.student.R
import bravevel.student.SettingsActivity
import bravevel.student.SplashActivity
import bravevel.student.TermsOfServiceActivity
import bravevel.student.UserFinancialActivity
import bravevel.student.UserProfileActivity
import bravevel.student.UserSessionsActivity
import bravevel.student.WriteToUsActivity
import bravevel.student.chat.ChatActivity
import bravevel.student.databinding.FragmentMoreBinding
import bravevel.student.model.ParentResponseModel
import bravevel.student.model.PaymentTokenResponseModel
import bravevel.student.model.TeacherRegisterResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnAskUserAction
import bravevel.student.util.Constants
import bravevel.student.util.Preferences
import bravevel.student.view.sub.PopupDialogAskUserAction

class MoreFragment : Fragment() {
    lateinit var binding: FragmentMoreBinding
    lateinit var activity: BaseActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_more, container, false);
        return binding.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity = requireActivity() as BaseActivity

        activity.setAppBarlightAndStatusBarDark(R.color.isabelline);

        initializeView();
        setListener();
    }

    private fun initializeView() {
        binding.tvUserNameMoreFragment.text = getString(R.string.welcome);
        binding.tvUserNameMoreFragment.append(" ")
        binding.tvUserNameMoreFragment.append(activity.parentResponseModel!!.user.name);

        binding.expandSupportListMoreFragment.visibility = View.GONE;

        binding.tvAppVersion.text = getString(R.string.app_version) +" " + BuildConfig.VERSION_NAME;

        if (binding.expandSupportListMoreFragment.visibility == View.GONE)
        {

        }
    }

    override fun onResume() {
        activity.setDrawHeader(false, getString(R.string.app_name), false, false, false, true)
        activity.setAppBarlightAndStatusBarDark(R.color.isabelline);
        checkNewNotifications();
        checkNewMessages()
        registerReceivers()
        super.onResume()
    }

    override fun onDestroy() {
        unRegisterReceivers()
        super.onDestroy()
    }

    fun registerReceivers() {
        LocalBroadcastManager.getInstance(activity).registerReceiver(
            NewNotificationBroadCastReceiverFragmentMore,
            IntentFilter(Constants().LOCAL_PRODCAST_RECIEVER_NewNotificationORMessageFragmentMore)
        );
    }

    fun unRegisterReceivers() {
        if (!this::activity.isInitialized) {
            return;
        }
        LocalBroadcastManager.getInstance(activity)
            .unregisterReceiver(NewNotificationBroadCastReceiverFragmentMore);
    }

    fun chatViaWhatsApp(){
        try {
            val formattedNumber = activity.parentResponseModel!!.whatsapp.replace(" ","").replace("+","")
            val sendIntent = Intent("android.intent.action.MAIN")
            sendIntent.setComponent(
                ComponentName(
                    "com.whatsapp",
                    "com.whatsapp.Conversation"
                )
            )
            sendIntent.putExtra(
                "jid",
                PhoneNumberUtils.stripSeparators(formattedNumber) + "@s.whatsapp.net"
            )
            startActivity(sendIntent)
        } catch (e: Exception) {
            Toast.makeText(activity, "ERROR OPEN WhatsApp", Toast.LENGTH_LONG).show()
        }
    }

    private fun setListener() {
        binding.btnFinancialsMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, UserFinancialActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnMySessionsMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, UserSessionsActivity::class.java);
                startActivityForResult(intent, Constants().requestCodeUSERSESSIONSACTIVITY);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnUserProfileMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, UserProfileActivity::class.java);
                startActivityForResult(intent, Constants().requestCodeProfileActivity);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnNotificationsMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, NotificationsActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnFavouritTeachersMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val fragment = TeachersFragment()
                val args = Bundle()
                args.putBoolean("isOpenFavourites", true)
                fragment.arguments = args
                activity.replaceCurrentFragment(
                    R.id.frameLayout_main_Activity,
                    fragment,
                    "TeachersFragment",
                    true,
                    true
                )
                (activity as MainActivity).selectTabIndex(1)
            }
        });

        binding.btnSubscriptionControlMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                getPaymentToken();
            }
        });

        binding.btnEditPathMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, EditPathActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnOptionsMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, EducationOptionsActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnAboutBravevelMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, AboutAppActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnSettingsMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, SettingsActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnSupportMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                if (binding.expandSupportListMoreFragment.visibility == View.GONE) {
                    binding.btnSupportMoreFragment.setCompoundDrawablesRelativeWithIntrinsicBounds(if (Preferences.getInstance().newMessages != 0) R.drawable.call_blue_icon_with_red_circle else R.drawable.call_gray_icon, 0, R.drawable.bottom_arrow_gray_icon, 0);
                    binding.expandSupportListMoreFragment.visibility = View.VISIBLE;
                } else {
                    binding.btnSupportMoreFragment.setCompoundDrawablesRelativeWithIntrinsicBounds(if (Preferences.getInstance().newMessages != 0) R.drawable.call_blue_icon_with_red_circle else R.drawable.call_gray_icon, 0, R.drawable.right_arrow_gray_icon, 0);
                    binding.expandSupportListMoreFragment.visibility = View.GONE;
                }

            }
        });

        binding.btnCommonQuestionsMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, FaqsActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnPrivacyPolicyMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, PrivacyPolicyActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnTermsOfUseMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, TermsOfServiceActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnContuctUsMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, WriteToUsActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });

        binding.btnShareMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                activity.shareApplication();
            }
        });

        binding.btnExitMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                Logout();
            }
        });

        binding.btnTeacherMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                getTeacherRegisterData();
            }
        });

        binding.btnManagementChatMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
                val intent = Intent(activity, ChatActivity::class.java);
                startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.slide_from_right_to_left,
                    R.anim.slide_in_left
                );
            }
        });
        binding.btnWhatsappChatMoreFragment.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {
               chatViaWhatsApp()
            }
        });
    }

    internal var NewNotificationBroadCastReceiverFragmentMore: BroadcastReceiver =
        object : BroadcastReceiver() {
            override
            fun onReceive(context: Context, intent: Intent) {
                checkNewNotifications();
                checkNewMessages()
            }
        }

    fun checkNewNotifications() {
        if (Preferences.getInstance().newNotifications == 0) {
            binding.btnNotificationsMoreFragment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.notifications_gray_icon,
                0,
                0,
                0
            );
        } else {
            binding.btnNotificationsMoreFragment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.notifications_blue_icon,
                0,
                0,
                0
            );
        }
    }

    fun checkNewMessages() {
        if (Preferences.getInstance().newMessages == 0) {
            binding.ivnewMessageManagementChatMoreFragment.visibility =
                View.GONE;
        } else {
            binding.ivnewMessageManagementChatMoreFragment.visibility =
                View.VISIBLE;
        }

        if (binding.expandSupportListMoreFragment.visibility == View.GONE) {
            binding.btnSupportMoreFragment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (Preferences.getInstance().newMessages != 0) R.drawable.call_blue_icon_with_red_circle else R.drawable.call_gray_icon,
                0,
                R.drawable.right_arrow_gray_icon,
                0
            );
        } else {
            binding.btnSupportMoreFragment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (Preferences.getInstance().newMessages != 0) R.drawable.call_blue_icon_with_red_circle else R.drawable.call_gray_icon,
                0,
                R.drawable.bottom_arrow_gray_icon,
                0
            );
        }
    }

    fun Logout() {
        var popupDialogAskUserAction = PopupDialogAskUserAction();
        popupDialogAskUserAction.setOnAskUserActionObserver(object : OnAskUserAction {
            override
            fun onPositiveAction() {
                getLogoutData();
            }

            override
            fun onNegativeAction() {
            }
        })
        var bundle = Bundle();
        bundle.putString("title", getString(R.string.log_out));
        bundle.putString("body", getString(R.string.are_you_sure_that_you_want_to_logout_));
        bundle.putString("negativeButtonText", getString(R.string.cancel));
        bundle.putString("positiveButtonText", getString(R.string.log_out));
        bundle.putBoolean("isShowTitle", false);
        bundle.putBoolean("isShowNegativeButton", true);
        bundle.putBoolean("isShowPositiveButton", true);
        popupDialogAskUserAction.arguments = bundle;
        popupDialogAskUserAction.show(
            activity.supportFragmentManager, "PopupDialogAskUserAction"
        );
    }

    fun getLogoutData() {
        var url = URL().logoutUrl;
        var map: HashMap<String, Any> = HashMap<String, Any>();
        map = activity.getDefaultParams(map);
        ConnectionHandler.getInstance().startPostMethodWithGSONParams(
            Preferences.getInstance().getAPIToken()!!,
            url,
            map!!,
            object : ConnectionCallback {
                override
                fun onStartConnection() {
                    activity.showProgressDialog();
                }

                override
                fun onFailureConnection(response: String?) {
                    try {
                        activity.dismissProgressDialog()
                        val errorResponseModel: ParentResponseModel? =
                            JsonParser().getParentResponseModel(response)!!;
                        if (errorResponseModel != null) {
                            activity.showMessage(binding.btnExitMoreFragment, errorResponseModel.error);
                        } else if (Connection.isInternetAvailable(activity) && response != null && response != "") {
                            activity.showMessage(binding.btnExitMoreFragment, response);
                        } else {
                            activity.showMessage(
                                binding.btnExitMoreFragment,
                                getString(R.string.server_connection_failed)
                            );
                        }
                    } catch (e: Exception) {
                        activity.showMessage(
                            binding.btnExitMoreFragment,
                            getString(R.string.server_connection_failed)
                        );
                    }
                }

                override
                fun onSuccessConnection(response: String?) {
                    try {
                        activity.dismissProgressDialog()
                        val parentResponseModel: ParentResponseModel? =
                            JsonParser().getParentResponseModel(response)!!;
                        if (parentResponseModel != null) {
                            Preferences.getInstance().clearUserData();
                            Toast.makeText(
                                activity,
                                R.string.logout_successfully_completed,
                                Toast.LENGTH_LONG
                            ).show();
                            val intent = Intent(activity, SplashActivity::class.java);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            activity.overridePendingTransition(
                                R.anim.slide_from_right_to_left,
                                R.anim.slide_in_left
                            );
                            activity.finish_activity()
                        } else {
                            activity.showMessage(
                                binding.btnExitMoreFragment,
                                getString(R.string.server_connection_failed)
                            );
                        }
                    } catch (e: Exception) {
                        activity.showMessage(
                            binding.btnExitMoreFragment,
                            getString(R.string.server_connection_failed)
                        );
                    }

                }

                override
                fun onLoginAgain(response: String?) {
                    activity.onLoginAgain();
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants().requestCodeProfileActivity && resultCode == Activity.RESULT_OK && data != null) {
            activity.parentResponseModel =
                JsonParser().getParentResponseModel(Preferences.getInstance().parentResponseModel);
            binding.tvUserNameMoreFragment.text = getString(R.string.welcome);
            binding.tvUserNameMoreFragment.append(" ");
            binding.tvUserNameMoreFragment.append(activity.parentResponseModel!!.user.name);

        } else if (requestCode == Constants().requestCodeUSERSESSIONSACTIVITY && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getBooleanExtra("OpenTeachersTab", false)) {
                activity.replaceCurrentFragment(
                    R.id.frameLayout_main_Activity,
                    TeachersFragment(),
                    "TeachersFragment",
                    true,
                    true
                )
                (activity as MainActivity).selectTabIndex(1)
            }
        }
    }

    fun getTeacherRegisterData() {
        val url = URL().teacherRegisterUrl;
        var token = "";
        if (Preferences.getInstance().getAPIToken() != null) {
            token = Preferences.getInstance().getAPIToken()!!;
        }
        var map: HashMap<String, Any> = HashMap<String, Any>();
        map = activity.getDefaultParams(map);
        ConnectionHandler.getInstance().startGetMethod(
            token,
            url,
            map!!,
            object : ConnectionCallback {
                override
                fun onStartConnection() {
                    activity.showProgressDialog();
                }

                override
                fun onFailureConnection(response: String?) {
                    try {
                        activity.dismissProgressDialog()
                        val teacherRegisterResponseModel: TeacherRegisterResponseModel? =
                            JsonParser().getTeacherRegisterResponseModel(response);
                        if (teacherRegisterResponseModel != null) {
                            activity.showMessage(binding.root, teacherRegisterResponseModel.error);
                        } else if (Connection.isInternetAvailable(activity) && response != null && response != "") {
                            activity.showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            );
                        } else {
                            activity.showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            );
                        }
                    } catch (e: Exception) {
                        activity.showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        );
                    }
                }

                override
                fun onSuccessConnection(response: String?) {
                    try {
                        activity.dismissProgressDialog()
                        val teacherRegisterResponseModel: TeacherRegisterResponseModel? =
                            JsonParser().getTeacherRegisterResponseModel(response);
                        if (teacherRegisterResponseModel != null) {
                            activity.openLink(teacherRegisterResponseModel.registerTokenUrl, binding.root);
                        } else {
                            activity.showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            );
                        }
                    } catch (e: Exception) {
                        activity.showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        );
                    }
                }

                override
                fun onLoginAgain(response: String?) {
                    activity.onLoginAgain();
                }
            })
    }

    fun getPaymentToken() {
        val url = URL().getPaymentTokenUrl();
        var token = "";
        if (Preferences.getInstance().getAPIToken() != null) {
            token = Preferences.getInstance().getAPIToken()!!;
        }
        var map: HashMap<String, Any> = HashMap<String, Any>();
        map = activity.getDefaultParams(map);
        ConnectionHandler.getInstance().startGetMethod(
            token,
            url,
            map!!,
            object : ConnectionCallback {
                override
                fun onStartConnection() {
                    activity.showProgressDialog();
                }

                override
                fun onFailureConnection(response: String?) {
                    try {
                        activity.dismissProgressDialog()
                        val paymentTokenResponseModel: PaymentTokenResponseModel? =
                            JsonParser().getPaymentTokenResponseModel(response);
                        if (paymentTokenResponseModel != null) {
                            activity.showMessage(binding.root, paymentTokenResponseModel.error);
                        } else if (Connection.isInternetAvailable(activity) && response != null && response != "") {
                            activity.showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            );
                        } else {
                            activity.showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            );
                        }
                    } catch (e: Exception) {
                        activity.showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        );
                    }
                }

                override
                fun onSuccessConnection(response: String?) {
                    try {
                        activity.dismissProgressDialog()
                        val paymentTokenResponseModel: PaymentTokenResponseModel? =
                            JsonParser().getPaymentTokenResponseModel(response);
                        if (paymentTokenResponseModel != null) {
                            val intent = Intent(activity, PaymentControlActivity::class.java);
                            intent.putExtra(
                                "paymentUrl",
                                paymentTokenResponseModel.paymentTokenUrl
                            );
                            startActivity(intent);
                            activity.overridePendingTransition(
                                R.anim.slide_from_right_to_left,
                                R.anim.slide_in_left
                            );
                        } else {
                            activity.showMessage(
                                binding.root,
                                getString(R.string.server_connection_failed)
                            );
                        }
                    } catch (e: Exception) {
                        activity.showMessage(
                            binding.root,
                            getString(R.string.server_connection_failed)
                        );
                    }
                }

                override
                fun onLoginAgain(response: String?) {
                    activity.onLoginAgain();
                }
            })
    }
}
