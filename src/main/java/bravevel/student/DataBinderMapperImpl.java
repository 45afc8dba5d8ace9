/*
 * Resolves Android data-binding objects for this app's layouts. A layout resource id from R.layout
 * is first turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that number, checks the root view's tag string and constructs the matching
 * binding class. getLayoutId goes the other way: it turns a tag string back into an R.layout id
 * through the lazily built InnerLayoutIdLookup map, and convertBrIdToString turns a
 * binding-variable id into its name through InnerBrLookup. Seven layouts have a second layout-ar
 * variant, whose distinct tag selects a separate ...ArImpl class. All tables are static, filled
 * once in static initializers and only read by the methods shown.
 */
package bravevel.student;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravevel.student.databinding.ActivityAboutAppBindingImpl;
import bravevel.student.databinding.ActivityAddToReadingsBindingImpl;
import bravevel.student.databinding.ActivityBaseBindingImpl;
import bravevel.student.databinding.ActivityChangePasswordBindingImpl;
import bravevel.student.databinding.ActivityChatAdminBindingImpl;
import bravevel.student.databinding.ActivityChoosePathBindingImpl;
import bravevel.student.databinding.ActivityCompleteRegisterBindingImpl;
import bravevel.student.databinding.ActivityContuctUsBindingImpl;
import bravevel.student.databinding.ActivityEditPathBindingImpl;
import bravevel.student.databinding.ActivityEducationOptionsBindingImpl;
import bravevel.student.databinding.ActivityFaqsBindingImpl;
import bravevel.student.databinding.ActivityFavouritesTeachersBindingImpl;
import bravevel.student.databinding.ActivityForgotPasswordBindingArImpl;
import bravevel.student.databinding.ActivityForgotPasswordBindingImpl;
import bravevel.student.databinding.ActivityLanguageBindingArImpl;
import bravevel.student.databinding.ActivityLanguageBindingImpl;
import bravevel.student.databinding.ActivityMainBindingImpl;
import bravevel.student.databinding.ActivityMainSessionBindingImpl;
import bravevel.student.databinding.ActivityMobileConfirmBindingImpl;
import bravevel.student.databinding.ActivityNewLoginBindingArImpl;
import bravevel.student.databinding.ActivityNewLoginBindingImpl;
import bravevel.student.databinding.ActivityNotificationsBindingImpl;
import bravevel.student.databinding.ActivityPaymentControlBindingImpl;
import bravevel.student.databinding.ActivityPrivacyPolicyBindingImpl;
import bravevel.student.databinding.ActivityQuranViewBindingImpl;
import bravevel.student.databinding.ActivityRateTeacherBindingImpl;
import bravevel.student.databinding.ActivitySearchForTeacherBindingImpl;
import bravevel.student.databinding.ActivitySendSessionRequestBindingImpl;
import bravevel.student.databinding.ActivitySettingsBindingImpl;
import bravevel.student.databinding.ActivitySignInBindingArImpl;
import bravevel.student.databinding.ActivitySignInBindingImpl;
import bravevel.student.databinding.ActivitySignUpBindingArImpl;
import bravevel.student.databinding.ActivitySignUpBindingImpl;
import bravevel.student.databinding.ActivitySplashBindingImpl;
import bravevel.student.databinding.ActivitySurahMenuBindingImpl;
import bravevel.student.databinding.ActivityTeacherProfileBindingImpl;
import bravevel.student.databinding.ActivityTeacherScheduleBindingImpl;
import bravevel.student.databinding.ActivityTermsOfServicesBindingImpl;
import bravevel.student.databinding.ActivityUserFinancialBindingImpl;
import bravevel.student.databinding.ActivityUserProfileBindingArImpl;
import bravevel.student.databinding.ActivityUserProfileBindingImpl;
import bravevel.student.databinding.ActivityUserSessionsBindingImpl;
import bravevel.student.databinding.ActivityWriteToUsBindingImpl;
import bravevel.student.databinding.BottomSheetBindingImpl;
import bravevel.student.databinding.BottomSheetCountryBindingImpl;
import bravevel.student.databinding.BottomSheetStringsDialogBindingImpl;
import bravevel.student.databinding.BottomSheetWithSaveButtonBindingImpl;
import bravevel.student.databinding.CustomActionBarBindingImpl;
import bravevel.student.databinding.CustomTabBindingImpl;
import bravevel.student.databinding.FragmentAllTeachersBindingImpl;
import bravevel.student.databinding.FragmentAvailableTeachersBindingImpl;
import bravevel.student.databinding.FragmentAyatBindingImpl;
import bravevel.student.databinding.FragmentFavouritesTeachersBindingImpl;
import bravevel.student.databinding.FragmentHomeBindingArImpl;
import bravevel.student.databinding.FragmentHomeBindingImpl;
import bravevel.student.databinding.FragmentMoreBindingImpl;
import bravevel.student.databinding.FragmentMyAchievmentsBindingImpl;
import bravevel.student.databinding.FragmentMyReadsBindingImpl;
import bravevel.student.databinding.FragmentPlanBindingImpl;
import bravevel.student.databinding.FragmentQuarterBindingImpl;
import bravevel.student.databinding.FragmentSuraBindingImpl;
import bravevel.student.databinding.FragmentTeachersBindingImpl;
import bravevel.student.databinding.ItemPagerLanguageBindingImpl;
import bravevel.student.databinding.ItemRcyclerChatBindingImpl;
import bravevel.student.databinding.ItemRecyclerAyaBindingImpl;
import bravevel.student.databinding.ItemRecyclerBottomSheetBindingImpl;
import bravevel.student.databinding.ItemRecyclerBottomSheetCountryBindingImpl;
import bravevel.student.databinding.ItemRecyclerBottomSheetMushafBindingImpl;
import bravevel.student.databinding.ItemRecyclerFaqsBindingImpl;
import bravevel.student.databinding.ItemRecyclerFavouriteTeacherBindingImpl;
import bravevel.student.databinding.ItemRecyclerFinancialBindingImpl;
import bravevel.student.databinding.ItemRecyclerMyReadingBindingImpl;
import bravevel.student.databinding.ItemRecyclerNotificationBindingImpl;
import bravevel.student.databinding.ItemRecyclerQuraanPartsBindingImpl;
import bravevel.student.databinding.ItemRecyclerRateQuestionBindingImpl;
import bravevel.student.databinding.ItemRecyclerScheduleInDayBindingImpl;
import bravevel.student.databinding.ItemRecyclerSearchTeacherBindingImpl;
import bravevel.student.databinding.ItemRecyclerSessionsBindingImpl;
import bravevel.student.databinding.ItemRecyclerSuraBindingImpl;
import bravevel.student.databinding.ItemRecyclerTeacherScheduleBindingImpl;
import bravevel.student.databinding.ItemRecyclerWaghBindingImpl;
import bravevel.student.databinding.LayoutErrorBindingImpl;
import bravevel.student.databinding.LayoutUpdateBindingImpl;
import bravevel.student.databinding.PopupDialogChangePasswordBindingImpl;
import bravevel.student.databinding.PopupDialogDownloadingBindingImpl;
import bravevel.student.databinding.PopupDialogPageBindingImpl;
import bravevel.student.databinding.PopupDialogPlanHintBindingImpl;
import bravevel.student.databinding.PopupDialogQadouBindingImpl;
import bravevel.student.databinding.PopupDialogSureBindingImpl;
import bravevel.student.databinding.ReadingsCustomTabBindingImpl;
import bravevel.student.databinding.RecyclerBottomSheetItemBindingImpl;
import bravevel.student.databinding.RowProgresbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the five lookup methods of DataBinderMapper. Every field is static, so all instances
 * share the same tables and an instance carries no state of its own. Supporting a layout takes
 * four coordinated pieces: a constant, a put in the static block, a case in the single-view
 * getDataBinder, and a tag key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 85 with no gaps, one per layout in this module. 0 is
   * deliberately left unused because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats anything not above 0 as a layout it does not own. Values must stay
   * distinct and positive. They follow the layout names alphabetically, but that order has no
   * effect on any lookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYADDTOREADINGS = 2;

  private static final int LAYOUT_ACTIVITYBASE = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCHATADMIN = 5;

  private static final int LAYOUT_ACTIVITYCHOOSEPATH = 6;

  private static final int LAYOUT_ACTIVITYCOMPLETEREGISTER = 7;

  private static final int LAYOUT_ACTIVITYCONTUCTUS = 8;

  private static final int LAYOUT_ACTIVITYEDITPATH = 9;

  private static final int LAYOUT_ACTIVITYEDUCATIONOPTIONS = 10;

  private static final int LAYOUT_ACTIVITYFAQS = 11;

  private static final int LAYOUT_ACTIVITYFAVOURITESTEACHERS = 12;

  /**
   * One number covers both the default and the layout-ar resource of activity_forgot_password: the
   * two share an R.layout id, so only the tag tells them apart later.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 13;

  /**
   * Like 13, this number stands for two resource folders of activity_language, separated only by
   * tag in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGE = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMAINSESSION = 16;

  private static final int LAYOUT_ACTIVITYMOBILECONFIRM = 17;

  /**
   * activity_new_login also exists in two folders; both variants reach case 18 and are split there
   * by tag.
   */
  private static final int LAYOUT_ACTIVITYNEWLOGIN = 18;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 19;

  private static final int LAYOUT_ACTIVITYPAYMENTCONTROL = 20;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 21;

  private static final int LAYOUT_ACTIVITYQURANVIEW = 22;

  private static final int LAYOUT_ACTIVITYRATETEACHER = 23;

  private static final int LAYOUT_ACTIVITYSEARCHFORTEACHER = 24;

  private static final int LAYOUT_ACTIVITYSENDSESSIONREQUEST = 25;

  private static final int LAYOUT_ACTIVITYSETTINGS = 26;

  /**
   * activity_sign_in (27) and activity_sign_up (28) each have a layout-ar variant that shares this
   * single number with its default layout.
   */
  private static final int LAYOUT_ACTIVITYSIGNIN = 27;

  private static final int LAYOUT_ACTIVITYSIGNUP = 28;

  private static final int LAYOUT_ACTIVITYSPLASH = 29;

  private static final int LAYOUT_ACTIVITYSURAHMENU = 30;

  private static final int LAYOUT_ACTIVITYTEACHERPROFILE = 31;

  private static final int LAYOUT_ACTIVITYTEACHERSCHEDULE = 32;

  private static final int LAYOUT_ACTIVITYTERMSOFSERVICES = 33;

  private static final int LAYOUT_ACTIVITYUSERFINANCIAL = 34;

  /**
   * activity_user_profile is the last activity layout with a layout-ar variant; both variants
   * resolve to 35.
   */
  private static final int LAYOUT_ACTIVITYUSERPROFILE = 35;

  private static final int LAYOUT_ACTIVITYUSERSESSIONS = 36;

  private static final int LAYOUT_ACTIVITYWRITETOUS = 37;

  /**
   * Numbers 38 to 41 cover the four bottom_sheet* layouts; each has only a default-folder tag.
   */
  private static final int LAYOUT_BOTTOMSHEET = 38;

  private static final int LAYOUT_BOTTOMSHEETCOUNTRY = 39;

  private static final int LAYOUT_BOTTOMSHEETSTRINGSDIALOG = 40;

  private static final int LAYOUT_BOTTOMSHEETWITHSAVEBUTTON = 41;

  /**
   * 42 and 43 are the two custom_* layouts, each matched by a single tag.
   */
  private static final int LAYOUT_CUSTOMACTIONBAR = 42;

  private static final int LAYOUT_CUSTOMTAB = 43;

  /**
   * Fragment layouts occupy 44 to 55; of these, only fragment_home (48) has a layout-ar variant.
   */
  private static final int LAYOUT_FRAGMENTALLTEACHERS = 44;

  private static final int LAYOUT_FRAGMENTAVAILABLETEACHERS = 45;

  private static final int LAYOUT_FRAGMENTAYAT = 46;

  private static final int LAYOUT_FRAGMENTFAVOURITESTEACHERS = 47;

  /**
   * fragment_home is the one fragment layout whose number is reached by two tags, the default and
   * the layout-ar one.
   */
  private static final int LAYOUT_FRAGMENTHOME = 48;

  private static final int LAYOUT_FRAGMENTMORE = 49;

  private static final int LAYOUT_FRAGMENTMYACHIEVMENTS = 50;

  private static final int LAYOUT_FRAGMENTMYREADS = 51;

  private static final int LAYOUT_FRAGMENTPLAN = 52;

  private static final int LAYOUT_FRAGMENTQUARTER = 53;

  private static final int LAYOUT_FRAGMENTSURA = 54;

  private static final int LAYOUT_FRAGMENTTEACHERS = 55;

  /**
   * Item layouts occupy 56 to 74. The names keep their own spelling, such as item_rcycler_chat,
   * and the tags below must repeat that spelling exactly.
   */
  private static final int LAYOUT_ITEMPAGERLANGUAGE = 56;

  private static final int LAYOUT_ITEMRCYCLERCHAT = 57;

  private static final int LAYOUT_ITEMRECYCLERAYA = 58;

  private static final int LAYOUT_ITEMRECYCLERBOTTOMSHEET = 59;

  private static final int LAYOUT_ITEMRECYCLERBOTTOMSHEETCOUNTRY = 60;

  private static final int LAYOUT_ITEMRECYCLERBOTTOMSHEETMUSHAF = 61;

  private static final int LAYOUT_ITEMRECYCLERFAQS = 62;

  private static final int LAYOUT_ITEMRECYCLERFAVOURITETEACHER = 63;

  private static final int LAYOUT_ITEMRECYCLERFINANCIAL = 64;

  private static final int LAYOUT_ITEMRECYCLERMYREADING = 65;

  private static final int LAYOUT_ITEMRECYCLERNOTIFICATION = 66;

  private static final int LAYOUT_ITEMRECYCLERQURAANPARTS = 67;

  private static final int LAYOUT_ITEMRECYCLERRATEQUESTION = 68;

  private static final int LAYOUT_ITEMRECYCLERSCHEDULEINDAY = 69;

  private static final int LAYOUT_ITEMRECYCLERSEARCHTEACHER = 70;

  private static final int LAYOUT_ITEMRECYCLERSESSIONS = 71;

  private static final int LAYOUT_ITEMRECYCLERSURA = 72;

  private static final int LAYOUT_ITEMRECYCLERTEACHERSCHEDULE = 73;

  private static final int LAYOUT_ITEMRECYCLERWAGH = 74;

  /**
   * 75 and 76 are the layout_* files; their tags read "layout/layout_error_0" and similar, the
   * folder prefix followed by the file name.
   */
  private static final int LAYOUT_LAYOUTERROR = 75;

  private static final int LAYOUT_LAYOUTUPDATE = 76;

  /**
   * Popup dialog layouts take 77 to 82.
   */
  private static final int LAYOUT_POPUPDIALOGCHANGEPASSWORD = 77;

  private static final int LAYOUT_POPUPDIALOGDOWNLOADING = 78;

  private static final int LAYOUT_POPUPDIALOGPAGE = 79;

  private static final int LAYOUT_POPUPDIALOGPLANHINT = 80;

  private static final int LAYOUT_POPUPDIALOGQADOU = 81;

  private static final int LAYOUT_POPUPDIALOGSURE = 82;

  /**
   * The last three numbers, 83 to 85, close the range; 85 is also the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_READINGSCUSTOMTAB = 83;

  private static final int LAYOUT_RECYCLERBOTTOMSHEETITEM = 84;

  private static final int LAYOUT_ROWPROGRESBAR = 85;

  /**
   * Maps R.layout ids to the numbers 1–85 above. The capacity of 85 matches the 85 puts in the
   * static block, so the backing arrays do not need to grow. A SparseIntArray keeps int keys and
   * values unboxed. An id from another module is absent and reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // The static block runs once, when the class is first initialized, so the table is full before
    // any getDataBinder call can read it. Each R.layout id is put once. A duplicate key would
    // silently overwrite the earlier number. A layout left out would make getDataBinder return
    // null for it instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_to_readings, LAYOUT_ACTIVITYADDTOREADINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_admin, LAYOUT_ACTIVITYCHATADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_path, LAYOUT_ACTIVITYCHOOSEPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_register, LAYOUT_ACTIVITYCOMPLETEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contuct_us, LAYOUT_ACTIVITYCONTUCTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_path, LAYOUT_ACTIVITYEDITPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_education_options, LAYOUT_ACTIVITYEDUCATIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faqs, LAYOUT_ACTIVITYFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourites_teachers, LAYOUT_ACTIVITYFAVOURITESTEACHERS);
    // A single entry serves both folders of activity_forgot_password, since the resource id is
    // shared; putting the id twice would only overwrite the same number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_session, LAYOUT_ACTIVITYMAINSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_confirm, LAYOUT_ACTIVITYMOBILECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_control, LAYOUT_ACTIVITYPAYMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quran_view, LAYOUT_ACTIVITYQURANVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_teacher, LAYOUT_ACTIVITYRATETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_for_teacher, LAYOUT_ACTIVITYSEARCHFORTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_session_request, LAYOUT_ACTIVITYSENDSESSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_surah_menu, LAYOUT_ACTIVITYSURAHMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_profile, LAYOUT_ACTIVITYTEACHERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_schedule, LAYOUT_ACTIVITYTEACHERSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_services, LAYOUT_ACTIVITYTERMSOFSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_financial, LAYOUT_ACTIVITYUSERFINANCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_sessions, LAYOUT_ACTIVITYUSERSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_to_us, LAYOUT_ACTIVITYWRITETOUS);
    // The bottom-sheet ids follow the activity ids; the numbers assigned here must equal those the
    // switch cases test, or a known layout would reach the wrong case and throw on its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet, LAYOUT_BOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_country, LAYOUT_BOTTOMSHEETCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_strings_dialog, LAYOUT_BOTTOMSHEETSTRINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_with_save_button, LAYOUT_BOTTOMSHEETWITHSAVEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_action_bar, LAYOUT_CUSTOMACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab, LAYOUT_CUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_teachers, LAYOUT_FRAGMENTALLTEACHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_available_teachers, LAYOUT_FRAGMENTAVAILABLETEACHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ayat, LAYOUT_FRAGMENTAYAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites_teachers, LAYOUT_FRAGMENTFAVOURITESTEACHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_achievments, LAYOUT_FRAGMENTMYACHIEVMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_reads, LAYOUT_FRAGMENTMYREADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan, LAYOUT_FRAGMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quarter, LAYOUT_FRAGMENTQUARTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sura, LAYOUT_FRAGMENTSURA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teachers, LAYOUT_FRAGMENTTEACHERS);
    // item_pager_language starts the item range at 56.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pager_language, LAYOUT_ITEMPAGERLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rcycler_chat, LAYOUT_ITEMRCYCLERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_aya, LAYOUT_ITEMRECYCLERAYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_bottom_sheet, LAYOUT_ITEMRECYCLERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_bottom_sheet_country, LAYOUT_ITEMRECYCLERBOTTOMSHEETCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_bottom_sheet_mushaf, LAYOUT_ITEMRECYCLERBOTTOMSHEETMUSHAF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_faqs, LAYOUT_ITEMRECYCLERFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_favourite_teacher, LAYOUT_ITEMRECYCLERFAVOURITETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_financial, LAYOUT_ITEMRECYCLERFINANCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_my_reading, LAYOUT_ITEMRECYCLERMYREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_notification, LAYOUT_ITEMRECYCLERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_quraan_parts, LAYOUT_ITEMRECYCLERQURAANPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_rate_question, LAYOUT_ITEMRECYCLERRATEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_schedule_in_day, LAYOUT_ITEMRECYCLERSCHEDULEINDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_search_teacher, LAYOUT_ITEMRECYCLERSEARCHTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_sessions, LAYOUT_ITEMRECYCLERSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_sura, LAYOUT_ITEMRECYCLERSURA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_teacher_schedule, LAYOUT_ITEMRECYCLERTEACHERSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_wagh, LAYOUT_ITEMRECYCLERWAGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_update, LAYOUT_LAYOUTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dialog_change_password, LAYOUT_POPUPDIALOGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dialog_downloading, LAYOUT_POPUPDIALOGDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dialog_page, LAYOUT_POPUPDIALOGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dialog_plan_hint, LAYOUT_POPUPDIALOGPLANHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dialog_qadou, LAYOUT_POPUPDIALOGQADOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dialog_sure, LAYOUT_POPUPDIALOGSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.readings_custom_tab, LAYOUT_READINGSCUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_bottom_sheet_item, LAYOUT_RECYCLERBOTTOMSHEETITEM);
    // The last put brings the table to 85 entries. A new layout also needs a constant, a switch
    // case and a tag key, or one of the lookups will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_progresbar, LAYOUT_ROWPROGRESBAR);
  }

  /**
   * Builds the binding for a single-root layout in three steps. It translates layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, requires a tag on the view, then matches that tag exactly against
   * the tag strings for the layout. For example, R.layout.activity_splash gives 29, and a view
   * tagged "layout/activity_splash_0" yields a new ActivitySplashBindingImpl. The method returns
   * null only when layoutId is not one of the 85 layouts here; for a known layout every path
   * either returns a fresh binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, the SparseIntArray default, which is why no constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Anything not above 0 goes straight to the null return, so a foreign layoutId never
    // dereferences the view; even a null view then returns null rather than throwing.
    if(localizedLayoutId > 0) {
      // The root view's tag holds the resource-folder prefix and layout name; it is read once and
      // reused by every comparison in the chosen case.
      final Object tag = view.getTag();
      // For a known layout, a null tag cannot be matched to any variant, so the method fails with
      // RuntimeException instead of guessing. A null view reaches getTag first and throws
      // NullPointerException there.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a fresh binding instance or throws IllegalArgumentException
      // naming the layout and the tag received. No case breaks or falls through, so a known layout
      // never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTAPP: {
          // The comparison is literal.equals(tag), so a tag that is not a String, or a String
          // differing in any character, just fails the test here instead of throwing.
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          // String concatenation appends tag's toString value, so even a non-String tag appears
          // readably in the message.
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTOREADINGS: {
          if ("layout/activity_add_to_readings_0".equals(tag)) {
            return new ActivityAddToReadingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_to_readings is invalid. Received: " + tag);
        }
        // The case is chosen by layoutId, and the tag only confirms it. A view from activity_base
        // tagged "layout/activity_main_0" therefore throws here rather than producing
        // ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATADMIN: {
          if ("layout/activity_chat_admin_0".equals(tag)) {
            return new ActivityChatAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPATH: {
          if ("layout/activity_choose_path_0".equals(tag)) {
            return new ActivityChoosePathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_path is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEREGISTER: {
          if ("layout/activity_complete_register_0".equals(tag)) {
            return new ActivityCompleteRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_register is invalid. Received: " + tag);
        }
        // The tag must spell the layout name exactly as the resource does, activity_contuct_us; a
        // tag with any other spelling falls to the throw below.
        case  LAYOUT_ACTIVITYCONTUCTUS: {
          if ("layout/activity_contuct_us_0".equals(tag)) {
            return new ActivityContuctUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contuct_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPATH: {
          if ("layout/activity_edit_path_0".equals(tag)) {
            return new ActivityEditPathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_path is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDUCATIONOPTIONS: {
          if ("layout/activity_education_options_0".equals(tag)) {
            return new ActivityEducationOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_education_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQS: {
          if ("layout/activity_faqs_0".equals(tag)) {
            return new ActivityFaqsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVOURITESTEACHERS: {
          if ("layout/activity_favourites_teachers_0".equals(tag)) {
            return new ActivityFavouritesTeachersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favourites_teachers is invalid. Received: " + tag);
        }
        // The first of the seven two-variant cases. The default tag is tested first and the
        // layout-ar tag second.
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          // Reached only when the default tag did not match;
          // "layout-ar/activity_forgot_password_0" selects the layout-ar class. The two tags
          // differ, so swapping the order of these checks would not change any result.
          if ("layout-ar/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingArImpl(component, view);
          }
          // Any other tag lands here, including another layout's tag. For example,
          // R.layout.activity_forgot_password with tag "layout/activity_sign_in_0" throws.
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        // This case tests the layout-ar tag before the default one, the reverse of case 13;
        // because the strings are distinct, each still returns its own class.
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout-ar/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingArImpl(component, view);
          }
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        // activity_main (15) and activity_main_session (16) are separate cases with separate tags.
        // Shared prefixes between tags do not matter, because the test is whole-string equality.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSESSION: {
          if ("layout/activity_main_session_0".equals(tag)) {
            return new ActivityMainSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILECONFIRM: {
          if ("layout/activity_mobile_confirm_0".equals(tag)) {
            return new ActivityMobileConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_confirm is invalid. Received: " + tag);
        }
        // A view inflated from either folder of activity_new_login arrives with the same layoutId
        // 18; its tag alone decides between ActivityNewLoginBindingImpl and
        // ActivityNewLoginBindingArImpl.
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          if ("layout-ar/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTCONTROL: {
          if ("layout/activity_payment_control_0".equals(tag)) {
            return new ActivityPaymentControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_quran_view maps to 22, and tag "layout/activity_quran_view_0"
        // gives ActivityQuranViewBindingImpl. The component argument is passed unchanged to every
        // constructor in this switch.
        case  LAYOUT_ACTIVITYQURANVIEW: {
          if ("layout/activity_quran_view_0".equals(tag)) {
            return new ActivityQuranViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quran_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATETEACHER: {
          if ("layout/activity_rate_teacher_0".equals(tag)) {
            return new ActivityRateTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFORTEACHER: {
          if ("layout/activity_search_for_teacher_0".equals(tag)) {
            return new ActivitySearchForTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_for_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDSESSIONREQUEST: {
          if ("layout/activity_send_session_request_0".equals(tag)) {
            return new ActivitySendSessionRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_session_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // Sign-in follows the default-first order: "layout/activity_sign_in_0" builds the default
        // class, and "layout-ar/activity_sign_in_0" builds ActivitySignInBindingArImpl.
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          if ("layout-ar/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        // Sign-up checks the layout-ar tag first; a default-folder view fails that test and is
        // matched by the second one.
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout-ar/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingArImpl(component, view);
          }
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURAHMENU: {
          if ("layout/activity_surah_menu_0".equals(tag)) {
            return new ActivitySurahMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surah_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERPROFILE: {
          if ("layout/activity_teacher_profile_0".equals(tag)) {
            return new ActivityTeacherProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_profile is invalid. Received: " + tag);
        }
        // activity_teacher_schedule (32) is a different layout from item_recycler_teacher_schedule
        // (73). The two have separate ids, tags and binding classes, so each tag is accepted only
        // in its own case.
        case  LAYOUT_ACTIVITYTEACHERSCHEDULE: {
          if ("layout/activity_teacher_schedule_0".equals(tag)) {
            return new ActivityTeacherScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSOFSERVICES: {
          if ("layout/activity_terms_of_services_0".equals(tag)) {
            return new ActivityTermsOfServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_of_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFINANCIAL: {
          if ("layout/activity_user_financial_0".equals(tag)) {
            return new ActivityUserFinancialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_financial is invalid. Received: " + tag);
        }
        // activity_user_profile accepts two tags, layout-ar checked first; a tag naming any other
        // folder, such as "layout-en/activity_user_profile_0", is not listed and throws.
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout-ar/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingArImpl(component, view);
          }
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSESSIONS: {
          if ("layout/activity_user_sessions_0".equals(tag)) {
            return new ActivityUserSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITETOUS: {
          if ("layout/activity_write_to_us_0".equals(tag)) {
            return new ActivityWriteToUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_to_us is invalid. Received: " + tag);
        }
        // The first of the four bottom-sheet cases. bottom_sheet and bottom_sheet_country have
        // distinct tags, so a view from one carrying the other's tag throws.
        case  LAYOUT_BOTTOMSHEET: {
          if ("layout/bottom_sheet_0".equals(tag)) {
            return new BottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCOUNTRY: {
          if ("layout/bottom_sheet_country_0".equals(tag)) {
            return new BottomSheetCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_country is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSTRINGSDIALOG: {
          if ("layout/bottom_sheet_strings_dialog_0".equals(tag)) {
            return new BottomSheetStringsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_strings_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETWITHSAVEBUTTON: {
          if ("layout/bottom_sheet_with_save_button_0".equals(tag)) {
            return new BottomSheetWithSaveButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_with_save_button is invalid. Received: " + tag);
        }
        // Number 42. Like every case, it constructs its binding with only component and view.
        case  LAYOUT_CUSTOMACTIONBAR: {
          if ("layout/custom_action_bar_0".equals(tag)) {
            return new CustomActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTAB: {
          if ("layout/custom_tab_0".equals(tag)) {
            return new CustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
        }
        // Fragment layouts start here at 44. Their tags and constructors follow the same pattern
        // as the activity layouts.
        case  LAYOUT_FRAGMENTALLTEACHERS: {
          if ("layout/fragment_all_teachers_0".equals(tag)) {
            return new FragmentAllTeachersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_teachers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVAILABLETEACHERS: {
          if ("layout/fragment_available_teachers_0".equals(tag)) {
            return new FragmentAvailableTeachersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_available_teachers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAYAT: {
          if ("layout/fragment_ayat_0".equals(tag)) {
            return new FragmentAyatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ayat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITESTEACHERS: {
          if ("layout/fragment_favourites_teachers_0".equals(tag)) {
            return new FragmentFavouritesTeachersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourites_teachers is invalid. Received: " + tag);
        }
        // The only fragment with two folders. "layout/fragment_home_0" yields
        // FragmentHomeBindingImpl, and "layout-ar/fragment_home_0" yields
        // FragmentHomeBindingArImpl.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          if ("layout-ar/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYACHIEVMENTS: {
          if ("layout/fragment_my_achievments_0".equals(tag)) {
            return new FragmentMyAchievmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_achievments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREADS: {
          if ("layout/fragment_my_reads_0".equals(tag)) {
            return new FragmentMyReadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_reads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAN: {
          if ("layout/fragment_plan_0".equals(tag)) {
            return new FragmentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUARTER: {
          if ("layout/fragment_quarter_0".equals(tag)) {
            return new FragmentQuarterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quarter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURA: {
          if ("layout/fragment_sura_0".equals(tag)) {
            return new FragmentSuraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sura is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERS: {
          if ("layout/fragment_teachers_0".equals(tag)) {
            return new FragmentTeachersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teachers is invalid. Received: " + tag);
        }
        // The first of the item layouts, 56. A tag mismatch in a row view throws exactly as it
        // does for a screen layout.
        case  LAYOUT_ITEMPAGERLANGUAGE: {
          if ("layout/item_pager_language_0".equals(tag)) {
            return new ItemPagerLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_language is invalid. Received: " + tag);
        }
        // This tag keeps the layout's own spelling, item_rcycler_chat;
        // "layout/item_recycler_chat_0" would not match and would throw.
        case  LAYOUT_ITEMRCYCLERCHAT: {
          if ("layout/item_rcycler_chat_0".equals(tag)) {
            return new ItemRcyclerChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rcycler_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERAYA: {
          if ("layout/item_recycler_aya_0".equals(tag)) {
            return new ItemRecyclerAyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_aya is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERBOTTOMSHEET: {
          if ("layout/item_recycler_bottom_sheet_0".equals(tag)) {
            return new ItemRecyclerBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERBOTTOMSHEETCOUNTRY: {
          if ("layout/item_recycler_bottom_sheet_country_0".equals(tag)) {
            return new ItemRecyclerBottomSheetCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_bottom_sheet_country is invalid. Received: " + tag);
        }
        // Number 61, the last of the three item_recycler_bottom_sheet* rows (59–61); each accepts
        // only its own full tag.
        case  LAYOUT_ITEMRECYCLERBOTTOMSHEETMUSHAF: {
          if ("layout/item_recycler_bottom_sheet_mushaf_0".equals(tag)) {
            return new ItemRecyclerBottomSheetMushafBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_bottom_sheet_mushaf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERFAQS: {
          if ("layout/item_recycler_faqs_0".equals(tag)) {
            return new ItemRecyclerFaqsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERFAVOURITETEACHER: {
          if ("layout/item_recycler_favourite_teacher_0".equals(tag)) {
            return new ItemRecyclerFavouriteTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_favourite_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERFINANCIAL: {
          if ("layout/item_recycler_financial_0".equals(tag)) {
            return new ItemRecyclerFinancialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_financial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERMYREADING: {
          if ("layout/item_recycler_my_reading_0".equals(tag)) {
            return new ItemRecyclerMyReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_my_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERNOTIFICATION: {
          if ("layout/item_recycler_notification_0".equals(tag)) {
            return new ItemRecyclerNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERQURAANPARTS: {
          if ("layout/item_recycler_quraan_parts_0".equals(tag)) {
            return new ItemRecyclerQuraanPartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_quraan_parts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERRATEQUESTION: {
          if ("layout/item_recycler_rate_question_0".equals(tag)) {
            return new ItemRecyclerRateQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_rate_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERSCHEDULEINDAY: {
          if ("layout/item_recycler_schedule_in_day_0".equals(tag)) {
            return new ItemRecyclerScheduleInDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_schedule_in_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERSEARCHTEACHER: {
          if ("layout/item_recycler_search_teacher_0".equals(tag)) {
            return new ItemRecyclerSearchTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_search_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERSESSIONS: {
          if ("layout/item_recycler_sessions_0".equals(tag)) {
            return new ItemRecyclerSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERSURA: {
          if ("layout/item_recycler_sura_0".equals(tag)) {
            return new ItemRecyclerSuraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_sura is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERTEACHERSCHEDULE: {
          if ("layout/item_recycler_teacher_schedule_0".equals(tag)) {
            return new ItemRecyclerTeacherScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_teacher_schedule is invalid. Received: " + tag);
        }
        // Number 74 closes the item range.
        case  LAYOUT_ITEMRECYCLERWAGH: {
          if ("layout/item_recycler_wagh_0".equals(tag)) {
            return new ItemRecyclerWaghBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_wagh is invalid. Received: " + tag);
        }
        // Numbers 75 and 76 start here. The repeated word in "layout/layout_error_0" is the folder
        // prefix followed by the file name.
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            return new LayoutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPDATE: {
          if ("layout/layout_update_0".equals(tag)) {
            return new LayoutUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_update is invalid. Received: " + tag);
        }
        // The popup dialog layouts, 77–82, begin here; each accepts a single default-folder tag.
        case  LAYOUT_POPUPDIALOGCHANGEPASSWORD: {
          if ("layout/popup_dialog_change_password_0".equals(tag)) {
            return new PopupDialogChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_dialog_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDIALOGDOWNLOADING: {
          if ("layout/popup_dialog_downloading_0".equals(tag)) {
            return new PopupDialogDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_dialog_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDIALOGPAGE: {
          if ("layout/popup_dialog_page_0".equals(tag)) {
            return new PopupDialogPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_dialog_page is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDIALOGPLANHINT: {
          if ("layout/popup_dialog_plan_hint_0".equals(tag)) {
            return new PopupDialogPlanHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_dialog_plan_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDIALOGQADOU: {
          if ("layout/popup_dialog_qadou_0".equals(tag)) {
            return new PopupDialogQadouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_dialog_qadou is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDIALOGSURE: {
          if ("layout/popup_dialog_sure_0".equals(tag)) {
            return new PopupDialogSureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_dialog_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGSCUSTOMTAB: {
          if ("layout/readings_custom_tab_0".equals(tag)) {
            return new ReadingsCustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for readings_custom_tab is invalid. Received: " + tag);
        }
        // Number 84, not to be confused with item_recycler_bottom_sheet (59). The names differ in
        // word order, and each tag matches only its own case.
        case  LAYOUT_RECYCLERBOTTOMSHEETITEM: {
          if ("layout/recycler_bottom_sheet_item_0".equals(tag)) {
            return new RecyclerBottomSheetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_bottom_sheet_item is invalid. Received: " + tag);
        }
        // The last case, 85. The switch has no default, but INTERNAL_LAYOUT_ID_LOOKUP holds only
        // 1–85, so every positive number reaching the switch has a case.
        case  LAYOUT_ROWPROGRESBAR: {
          if ("layout/row_progresbar_0".equals(tag)) {
            return new RowProgresbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_progresbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; every known layout has
    // already returned or thrown above.
    return null;
  }

  /**
   * Multi-root form of the lookup. It returns null for a null or empty array before consulting any
   * table. Otherwise it applies the same 0-means-foreign rule and tag check, but to the first view
   * only. The switch has no cases, so for every layout here the result is null once views[0] has a
   * tag; only an untagged views[0] for a known layout throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early keeps views[0] from throwing ArrayIndexOutOfBoundsException on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view form: an R.layout id becomes 1–85, or 0 if the
    // layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is never examined. A null
      // views[0] throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every internal number from 1 to 85 leaves the switch without a result
      // and reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of getDataBinder's tag check: it turns a root-view tag string into its R.layout
   * id. Both the default and the layout-ar tag of a layout give the same id. For example,
   * "layout-ar/fragment_home_0" and "layout/fragment_home_0" both yield R.layout.fragment_home,
   * and passing that id to getDataBinder leads to case 48, where the tag picks the class.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. An unknown tag also gives 0, so callers see a
    // single not-found value.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class. Its 92-entry
    // map is therefore built on the first call, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning a null Integer through the int return type would unbox and throw
    // NullPointerException, hence the explicit null check.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name via InnerBrLookup: 0, 1 and 2 give "_all", "model"
   * and "viewModel". Any other id, including a negative one, gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so its three entries are built lazily, like the
    // layout table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers for two other packages: the base-adapters mapper under
   * androidx.databinding.library and the mapper in the gallerylib package. A new list holding new
   * mapper instances is built on every call, sized 2 for its two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldeRex.gallerylib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout map in its own nested class, so the map is created only when
   * getLayoutId first reads it. Keys are exact tag strings and values are R.layout ids. There are
   * 92 keys: 85 layouts each have a default tag, and seven of them add a layout-ar tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 92 rounds up to a 128-slot table. Its resize threshold at the default
     * 0.75 load factor is 96, so all 92 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Each key must equal, character for character, a string tested in getDataBinder's switch. A
      // key with no matching test would map to a layout id whose case then throws
      // IllegalArgumentException for that tag.
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_add_to_readings_0", R.layout.activity_add_to_readings);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_admin_0", R.layout.activity_chat_admin);
      sKeys.put("layout/activity_choose_path_0", R.layout.activity_choose_path);
      sKeys.put("layout/activity_complete_register_0", R.layout.activity_complete_register);
      sKeys.put("layout/activity_contuct_us_0", R.layout.activity_contuct_us);
      sKeys.put("layout/activity_edit_path_0", R.layout.activity_edit_path);
      sKeys.put("layout/activity_education_options_0", R.layout.activity_education_options);
      sKeys.put("layout/activity_faqs_0", R.layout.activity_faqs);
      sKeys.put("layout/activity_favourites_teachers_0", R.layout.activity_favourites_teachers);
      // Two keys share one value: both folders of activity_forgot_password resolve to the same
      // R.layout id, because the variant is carried by the tag and not by the id.
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout-ar/activity_forgot_password_0", R.layout.activity_forgot_password);
      // The insertion order of the two activity_language keys has no effect, since HashMap lookup
      // depends only on the key string.
      sKeys.put("layout-ar/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_session_0", R.layout.activity_main_session);
      sKeys.put("layout/activity_mobile_confirm_0", R.layout.activity_mobile_confirm);
      sKeys.put("layout/activity_new_login_0", R.layout.activity_new_login);
      sKeys.put("layout-ar/activity_new_login_0", R.layout.activity_new_login);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_payment_control_0", R.layout.activity_payment_control);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_quran_view_0", R.layout.activity_quran_view);
      sKeys.put("layout/activity_rate_teacher_0", R.layout.activity_rate_teacher);
      sKeys.put("layout/activity_search_for_teacher_0", R.layout.activity_search_for_teacher);
      sKeys.put("layout/activity_send_session_request_0", R.layout.activity_send_session_request);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      // activity_sign_in and activity_sign_up each contribute two keys here, bringing the
      // layout-ar count to four so far.
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout-ar/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout-ar/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_surah_menu_0", R.layout.activity_surah_menu);
      sKeys.put("layout/activity_teacher_profile_0", R.layout.activity_teacher_profile);
      sKeys.put("layout/activity_teacher_schedule_0", R.layout.activity_teacher_schedule);
      sKeys.put("layout/activity_terms_of_services_0", R.layout.activity_terms_of_services);
      sKeys.put("layout/activity_user_financial_0", R.layout.activity_user_financial);
      // activity_user_profile adds the fifth layout-ar key.
      sKeys.put("layout-ar/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_user_sessions_0", R.layout.activity_user_sessions);
      sKeys.put("layout/activity_write_to_us_0", R.layout.activity_write_to_us);
      sKeys.put("layout/bottom_sheet_0", R.layout.bottom_sheet);
      sKeys.put("layout/bottom_sheet_country_0", R.layout.bottom_sheet_country);
      sKeys.put("layout/bottom_sheet_strings_dialog_0", R.layout.bottom_sheet_strings_dialog);
      sKeys.put("layout/bottom_sheet_with_save_button_0", R.layout.bottom_sheet_with_save_button);
      sKeys.put("layout/custom_action_bar_0", R.layout.custom_action_bar);
      sKeys.put("layout/custom_tab_0", R.layout.custom_tab);
      sKeys.put("layout/fragment_all_teachers_0", R.layout.fragment_all_teachers);
      sKeys.put("layout/fragment_available_teachers_0", R.layout.fragment_available_teachers);
      sKeys.put("layout/fragment_ayat_0", R.layout.fragment_ayat);
      sKeys.put("layout/fragment_favourites_teachers_0", R.layout.fragment_favourites_teachers);
      // fragment_home supplies the seventh and last layout-ar key, which brings the map to its 92
      // entries.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout-ar/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_achievments_0", R.layout.fragment_my_achievments);
      sKeys.put("layout/fragment_my_reads_0", R.layout.fragment_my_reads);
      sKeys.put("layout/fragment_plan_0", R.layout.fragment_plan);
      sKeys.put("layout/fragment_quarter_0", R.layout.fragment_quarter);
      sKeys.put("layout/fragment_sura_0", R.layout.fragment_sura);
      sKeys.put("layout/fragment_teachers_0", R.layout.fragment_teachers);
      sKeys.put("layout/item_pager_language_0", R.layout.item_pager_language);
      // The key keeps the layout's rcycler spelling; a lookup with "layout/item_recycler_chat_0"
      // misses and returns 0.
      sKeys.put("layout/item_rcycler_chat_0", R.layout.item_rcycler_chat);
      sKeys.put("layout/item_recycler_aya_0", R.layout.item_recycler_aya);
      sKeys.put("layout/item_recycler_bottom_sheet_0", R.layout.item_recycler_bottom_sheet);
      sKeys.put("layout/item_recycler_bottom_sheet_country_0", R.layout.item_recycler_bottom_sheet_country);
      sKeys.put("layout/item_recycler_bottom_sheet_mushaf_0", R.layout.item_recycler_bottom_sheet_mushaf);
      sKeys.put("layout/item_recycler_faqs_0", R.layout.item_recycler_faqs);
      sKeys.put("layout/item_recycler_favourite_teacher_0", R.layout.item_recycler_favourite_teacher);
      sKeys.put("layout/item_recycler_financial_0", R.layout.item_recycler_financial);
      sKeys.put("layout/item_recycler_my_reading_0", R.layout.item_recycler_my_reading);
      sKeys.put("layout/item_recycler_notification_0", R.layout.item_recycler_notification);
      sKeys.put("layout/item_recycler_quraan_parts_0", R.layout.item_recycler_quraan_parts);
      sKeys.put("layout/item_recycler_rate_question_0", R.layout.item_recycler_rate_question);
      sKeys.put("layout/item_recycler_schedule_in_day_0", R.layout.item_recycler_schedule_in_day);
      sKeys.put("layout/item_recycler_search_teacher_0", R.layout.item_recycler_search_teacher);
      sKeys.put("layout/item_recycler_sessions_0", R.layout.item_recycler_sessions);
      sKeys.put("layout/item_recycler_sura_0", R.layout.item_recycler_sura);
      sKeys.put("layout/item_recycler_teacher_schedule_0", R.layout.item_recycler_teacher_schedule);
      sKeys.put("layout/item_recycler_wagh_0", R.layout.item_recycler_wagh);
      sKeys.put("layout/layout_error_0", R.layout.layout_error);
      sKeys.put("layout/layout_update_0", R.layout.layout_update);
      sKeys.put("layout/popup_dialog_change_password_0", R.layout.popup_dialog_change_password);
      sKeys.put("layout/popup_dialog_downloading_0", R.layout.popup_dialog_downloading);
      sKeys.put("layout/popup_dialog_page_0", R.layout.popup_dialog_page);
      sKeys.put("layout/popup_dialog_plan_hint_0", R.layout.popup_dialog_plan_hint);
      sKeys.put("layout/popup_dialog_qadou_0", R.layout.popup_dialog_qadou);
      sKeys.put("layout/popup_dialog_sure_0", R.layout.popup_dialog_sure);
      sKeys.put("layout/readings_custom_tab_0", R.layout.readings_custom_tab);
      sKeys.put("layout/recycler_bottom_sheet_item_0", R.layout.recycler_bottom_sheet_item);
      // The final key. Every R.layout id stored in this map also appears in
      // INTERNAL_LAYOUT_ID_LOOKUP, so an id returned by getLayoutId always reaches a case in
      // getDataBinder.
      sKeys.put("layout/row_progresbar_0", R.layout.row_progresbar);
    }
  }

  /**
   * Binding-variable names keyed by their int id, kept in a nested class so they are built on
   * first use by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three contiguous ids, 0 to 2, stored below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids run 0 to 2 with no gaps; convertBrIdToString(3) or any larger id returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewModel");
    }
  }
}
