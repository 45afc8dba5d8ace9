/*
 * Completes a student's sign-up after phone entry, using the mobile number and calling code passed
 * in the intent extras. On start it ticks male, preselects the country that matches
 * parentResponseModel's detected id, and turns the terms and privacy words in the label into
 * links. A date dialog fills birthDate, and a bottom sheet can replace countryModel. The sign-up
 * button runs checkInputs and then getRegisterData, which posts the fields, stores the returned
 * token, user id and updated parentResponseModel, and finishes with RESULT_OK and isRegistered set
 * to true.
 */
package bravevel.student

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import bravevel.student.databinding.ActivityCompleteRegisterBinding
import bravevel.student.model.CountryModel
import bravevel.student.model.ParentResponseModel
import bravevel.student.network_connection.Connection
import bravevel.student.network_connection.ConnectionCallback
import bravevel.student.network_connection.ConnectionHandler
import bravevel.student.network_connection.JsonParser
import bravevel.student.network_connection.URL
import bravevel.student.observer.OnBottomSheetItemClickListener
import bravevel.student.util.EmailValidator
import bravevel.student.util.Preferences
import bravevel.student.view.sub.BottomSheetCountryItemFragment
import java.util.Calendar
import java.util.Locale

/**
 * Complete register Activity where user enter register data
 */
class CompleteRegisterActivity : BaseActivity(
    R.string.complete_register, true, true, false, false, true
) {
    /**
     * Assigned in doOnCreate from the cast result of putContentView; every view access below goes
     * through it, so nothing may touch the views before doOnCreate runs.
     */
    lateinit var binding: ActivityCompleteRegisterBinding;
    /**
     * Read with !! from the "mobile" extra; sent as phone and, after callingCodes, as
     * full_mobile_number.
     */
    lateinit var mobile: String;
    lateinit var callingCodes: String;
    /**
     * Overwritten by the parsed server body in both the success and failure callbacks of
     * getRegisterData.
     */
    lateinit var registerResponseModel: ParentResponseModel
    lateinit var termsOfUseSpan: ClickableSpan
    lateinit var privacyPolicySpan: ClickableSpan
    /**
     * Starting date for the picker, filled by EditBirthDate each time it opens; mMonth is
     * zero-based like Calendar.MONTH.
     */
    var mYear = 0;
    var mMonth = 0;
    var mDay = 0;
    /**
     * Empty until a date is picked, then "year-month-day" with a one-based month and no zero
     * padding, for example "2005-3-7"; it is sent as date_of_birth even when still empty.
     */
    var birthDate: String = "";
    /**
     * Replaced by selectDetectedCountry and by the bottom sheet choice; its id is posted as
     * country.
     */
    var countryModel: CountryModel = CountryModel();

    /**
     * override create view method
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        //inflate layout
        binding = putContentView(R.layout.activity_complete_register) as ActivityCompleteRegisterBinding;
        //get "mobile number" and "calling code" from the intent extras
        mobile = getIntent().getExtras()?.getString("mobile")!!;
        // Both extras are read with !!, so a missing bundle or key throws here, before any view is
        // set up.
        callingCodes = getIntent().getExtras()?.getString("callingCodes")!!;
        //initialize views
        initializeViews();
        //set listeners for views
        setListener();

    } //end doOnCreate

    /**
     * initialize layout views
     */
    override fun initializeViews() {
        //make male radio button selectd by default
        binding.rbMale.isChecked = true;
        //select default country
        selectDetectedCountry();
        //init clickableSpans
        initClickableSpans();

    } //end initializeViews

    /**
     * init clickableSpans
     */
    fun initClickableSpans() {
        // Opens the terms screen; makeLinks attaches it to the first link word.
        termsOfUseSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(this@CompleteRegisterActivity, TermsOfServiceActivity::class.java);
                startActivity(intent);
            } // end onclick

            // Link style: no underline, bold font and the blue colour, set on the paint each time
            // the span is drawn.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false;
                ds.typeface = ResourcesCompat.getFont(
                    this@CompleteRegisterActivity,
                    R.font.cairo_bold
                )
                ds.color = ContextCompat.getColor(this@CompleteRegisterActivity, R.color.celestialblue)
            }//end update drawstate
        };

        // Same style as the terms span, but opens the privacy screen.
        privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(this@CompleteRegisterActivity, PrivacyPolicyActivity::class.java);
                startActivity(intent);
            } // end onclick

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false;
                ds.typeface = ResourcesCompat.getFont(
                    this@CompleteRegisterActivity,
                    R.font.cairo_bold
                )
                ds.color = ContextCompat.getColor(this@CompleteRegisterActivity, R.color.celestialblue)
            }//end update drawstate
        }

        // The two arrays are matched by index, so the first word gets termsOfUseSpan and the
        // second gets privacyPolicySpan; keep both orders in step.
        makeLinks(
            binding.labelTermsOfUsePrivacyPolicyCompleteRegister,
            arrayOf<String>(
                getString(R.string.terms_of_use),
                getString(R.string.privacy_policy)
            ),
            arrayOf<ClickableSpan>(
                termsOfUseSpan,
                privacyPolicySpan
            )
        );
    }

    /**
     * select the detected country as default country
     */
    fun selectDetectedCountry() {
        //set default Country
        countryModel = CountryModel();
        //loop into countries to set the detected country
        for (country in parentResponseModel!!.countries) {
            // If the detected id is null or no country matches, countryModel stays the blank
            // CountryModel created above.
            if (parentResponseModel!!.dedectedCountryId != null) {
                // compareTo == 0 is an equality test; if several entries share the id, the last
                // one wins.
                if (parentResponseModel!!.dedectedCountryId!!.compareTo(country.id) == 0) {
                    countryModel = country
                }
            }

        }
        // Runs after the loop so the view shows the final choice, even when that is the blank
        // model.
        setCountryData();
    }

    /**
     * set country data into views
     */
    fun setCountryData() {
        // Only the exact locale "en" shows name; every other locale shows name_ar.
        if (Preferences.getInstance().applicationLocale.compareTo("en") == 0) {
            binding.tvCountryCompleteRegister.text = countryModel!!.name
        } else {
            binding.tvCountryCompleteRegister.text = countryModel!!.name_ar
        }//end if
    } //end fun

    /**
     * set Listener for views
     */
    override fun setListener() {
        //regiser button listener
        binding.btnSignupCompleteRegister.setOnClickListener(object : View.OnClickListener {
            // The request is sent only when checkInputs returns true; otherwise checkInputs has
            // already set an error on the failing field.
            override fun onClick(view: View) {
                //check data inputs
                if (checkInputs()) getRegisterData();
            } // end onclick
        })

        //edit birth date
        binding.tvBirthdayCompleteRegister.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Opens the date dialog, preset to the last picked date or to today.
                EditBirthDate();
            } // end onclick
        })

        //select student country
        binding.btnCountryCompleteRegister.setOnClickListener(object : View.OnClickListener {
            // The sheet gets the full countries list under "CountryModels" plus a title; the
            // position it returns is used as an index into that same list.
            override fun onClick(view: View) {
                //open bottom sheet dailog with countries list

                val bottomSheetDialogFragment = BottomSheetCountryItemFragment();
                val bundle = Bundle()
                bundle.putSerializable("CountryModels", parentResponseModel!!.countries);
                bundle.putSerializable("title", getString(R.string.country_code));
                bottomSheetDialogFragment.setArguments(bundle);

                bottomSheetDialogFragment.setOnBottomSheetItemClickObserver(object :
                    OnBottomSheetItemClickListener {
                    // Assumes the sheet lists the countries in the order it was given; the indexed
                    // entry replaces countryModel and the label is refreshed.
                    override fun onBottomSheetItemClickListener(position: Int) {
                        // get country from list and enter its data in country edittext
                        countryModel = parentResponseModel!!.countries[position]
                        setCountryData();

                    } // end onBottomSheetItemClickListener
                })

                //show bottomsheetdialog fargment
                bottomSheetDialogFragment.show(
                    supportFragmentManager,
                    bottomSheetDialogFragment.getTag()
                );

            } // end onclick
        })
    } // end set listener

    /**
     * make the given words inside the text view clickable links,
     * each word gets the clickable span at the same index.
     */
    fun makeLinks(textView: TextView, links: Array<String>, clickableSpans: Array<ClickableSpan>) {
        // The spans are set on a copy of the current label text, and the copy is then put back on
        // the view.
        var spannableString: SpannableString? = SpannableString(textView.text.toString())
        for (i in links.indices) {
            val clickableSpan = clickableSpans[i]
            val link = links[i]
            val startIndexOfLink: Int = textView.text.toString().lowercase(Locale.getDefault()).indexOf(
                link.lowercase(Locale.getDefault()), 0,
                false
            )
            spannableString?.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, taps on the label would not reach the ClickableSpan onClick
        // methods.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the text as a Spannable, so the spans set above stay on the label.
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /// start edit birth date function
    private fun EditBirthDate() {
        //get current date with format
        val c = Calendar.getInstance();

        // A stored date is parsed back into the picker fields, and the month is lowered by one for
        // Calendar. For example, "2005-3-7" gives 2005, 2 and 7.
        if (birthDate.compareTo("") != 0) {
            val birthDateList = birthDate.split("-");
            // birthDate is only written by onDateSet, which always joins three parts, so index 2
            // exists whenever this branch runs.
            if (birthDateList.size > 1) {
                mYear = birthDateList[0].toInt();
                mMonth = birthDateList[1].toInt() - 1;
                mDay = birthDateList[2].toInt();

            } else {
                // With no usable stored date, the picker opens on today.
                mYear = c[Calendar.YEAR];
                mMonth = c[Calendar.MONTH];
                mDay = c[Calendar.DAY_OF_MONTH];
            }
        } else {
            mYear = c[Calendar.YEAR];
            mMonth = c[Calendar.MONTH];
            mDay = c[Calendar.DAY_OF_MONTH];
        }

        //create and open calender dialog to select date in it
        val dpd: DatePickerDialog = DatePickerDialog();
        // The listener writes the chosen date back into birthDate; mYear, mMonth and mDay only set
        // where the dialog opens.
        dpd.initialize(
            object : DatePickerDialog.OnDateSetListener {
                /**
                 * on select date dialog
                 */
                override fun onDateSet(
                    view: DatePickerDialog,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    //set selected date in birthday textview
                    birthDate =
                        year.toString() + "-" + (monthOfYear + 1).toString() + "-" + dayOfMonth.toString();
                    // The label shows the same unpadded string that will be sent to the server.
                    binding.tvBirthdayCompleteRegister.text = birthDate;
                    //make layout background filled
                    binding.tvBirthdayCompleteRegister.setBackground(
                        ContextCompat.getDrawable(this@CompleteRegisterActivity,
                            R.drawable.round_celatislblue_bg)
                    );
                    // The label gets the filled background, white text and white calendar icon
                    // only after a date is picked.
                    binding.tvBirthdayCompleteRegister.setTextColor(
                        ContextCompat.getColor(this@CompleteRegisterActivity,
                            R.color.white)
                    );

                    binding.tvBirthdayCompleteRegister.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.calendar_white_icon,
                        0
                    )
                } //end on date select
            }, mYear, mMonth, mDay
        );
        dpd.setTitle(getString(R.string.birthday));
        // c is the current time, so no date after today can be chosen.
        dpd.setMaxDate(c);
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);

        // The dialog is shown through the fragment manager with the tag "DatePicker".
        dpd.show(supportFragmentManager, "DatePicker");
    }  /// end edit birth date function


    /**
     * check data inputs
     */
    fun checkInputs(): Boolean {
        // The email is validated up front, but the result only matters when the field is not
        // empty, so the email is optional.
        val isEmailVaild: Boolean =
            EmailValidator.getInstance().validate(binding.edtextEmailCompleteRegister.text.toString());
        // The name is required; any non-empty text passes, including spaces only.
        if (binding.edtextCompleteNameCompleteRegister.text.toString().length == 0) {//check student name length

            binding.edtextCompleteNameCompleteRegister.setError(
                getString(R.string.please_enter_a_valid_name)
            );
            return false;
        } else if (binding.edtextEmailCompleteRegister.text.toString().length > 0 && !isEmailVaild) { //check student email
            binding.edtextEmailCompleteRegister.setError(
                getString(R.string.please_enter_a_valid_email)
            );
            return false;
        }


        // Reached when the name is non-empty and the email is either empty or valid.
        return true;
    } // end check inputs

    /**
     * register Student data to API
     */
    fun getRegisterData() {
        var url: String = URL().registerUrl;
        // The map returned by getDefaultParams is filled with the form fields below.
        val params = getDefaultParams(HashMap())
        //get data from edit texts fields
        params.put("email",binding.edtextEmailCompleteRegister.text.toString());
        params.put("name",binding.edtextCompleteNameCompleteRegister.text.toString());
        params.put("country",countryModel.id);
        params.put("phone",mobile);
        // Sent as the fixed value "1" on every request.
        params.put("is_fireBase","1");
        params.put("calling_code",callingCodes);
        params.put("date_of_birth",birthDate);
        // Joined with no separator. For example, calling code "20" and mobile "1001234567" give
        // "201001234567".
        params.put("full_mobile_number",callingCodes+mobile);
        // Female is sent only when the male button is unchecked; male is checked by default in
        // initializeViews.
        params.put("gender",if (binding.rbMale.isChecked ) "male" else "female");

        ConnectionHandler.getInstance().startPostMethodWithGSONParams("", url, params, object : ConnectionCallback {
            override fun onStartConnection() {
                // The progress dialog opens here and is closed at the start of the success and
                // failure callbacks.
                showProgressDialog() //show loading progress dialog to visitor
            } //end fun

            // A null parse result throws at the !! and lands in the catch, which shows the generic
            // connection message.
            override fun onSuccessConnection(response: String?) {
                try {
                    dismissProgressDialog()
                    //convert json string to model class to check the response data message
                    registerResponseModel = JsonParser().getParentResponseModel(response)!!
                    if (registerResponseModel != null) {



                        //save apitoken for the new user
                        Preferences.getInstance().saveAPIToken(registerResponseModel!!.token);
                        //save user id
                        Preferences.getInstance().saveUserID(registerResponseModel!!.user!!.id);

                        // The new user is copied into parentResponseModel, which is then saved as
                        // JSON so the stored model includes the registered user.
                        parentResponseModel!!.user = registerResponseModel!!.user
                        Preferences.getInstance().saveParentResponseModel(
                            JsonParser().ConvertParentResponseModelToJson(
                                parentResponseModel!!
                            )!!
                        );


                        // The result intent tells the calling activity that registration succeeded
                        // before this screen closes.
                        var intent = Intent();
                        intent.putExtra("isRegistered",true);
                        setResult(RESULT_OK,intent);
                        finish_activity();

                    } else showMessage(
                        binding.btnSignupCompleteRegister,
                        getString(R.string.server_connection_failed)
                    )
                } catch (E: Exception) {
                    // Any exception here, such as bad JSON or a missing user, shows the generic
                    // failure message instead of crashing.
                    showMessage(
                        binding.btnSignupCompleteRegister,
                        getString(R.string.server_connection_failed)
                    )
                } //end try catch
            } //end fun

            // Messages are tried in order: the parsed error field, then the raw errorMessage when
            // the internet is available and it is non-empty, and otherwise the generic text. A
            // null parse result goes straight to the catch.
            override fun onFailureConnection(errorMessage: String?) {
                try {
                    dismissProgressDialog()
                    //convert json string to model class to check the response data message
                    registerResponseModel = JsonParser().getParentResponseModel(errorMessage)!!
                    if (registerResponseModel != null) showMessage(
                        binding.btnSignupCompleteRegister,
                        registerResponseModel!!.error
                    ) else if (Connection.isInternetAvailable(this@CompleteRegisterActivity) && errorMessage != null && errorMessage != ""
                    ) showMessage(
                        binding.btnSignupCompleteRegister,
                        errorMessage
                    ) else showMessage(
                        binding.btnSignupCompleteRegister,
                        getString(R.string.server_connection_failed)
                    )
                } catch (E: Exception) {
                    showMessage(
                        binding.btnSignupCompleteRegister,
                        getString(R.string.server_connection_failed)
                    )
                } //end try catch
            } //end fun

            // Passes the re-login request to the activity's own onLoginAgain.
            override fun onLoginAgain(errorMessage: String?) {
                onLoginAgain()
            } // end on login again
        });
    }


} //end class
