/*
 * Runs the account sign-up screen, which collects an email, a password, a birth date, an optional
 * gender and consent to the terms, checks them locally and then calls LogInManager.register.
 * onCreate reads the launch extras into flags, looks up the views and attaches watchers and click
 * listeners. A sign-up click runs performRegistration, which validates the fields, checks the age,
 * shows a loading dialog and registers with an app-specific key. On success it returns RESULT_OK,
 * opens the newsletter screen or refreshes subscriptions, and sends analytics. The date picker and
 * the age check share userDobCalendar, and the intent prefill, the gender dialog and the register
 * call share selectedGenderID.
 */
package beltenex.com.consumerauthentication.ui_controllers

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.welrafen.wbmdcommons.omniture.OmnitureLinkRepo
import com.beltenex.wbmdomnituremanager.WBMDOmnitureData
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher

import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

import org.json.JSONArray

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.R
import beltenex.com.consumerauthentication.data_validation.DataValidator
import beltenex.com.consumerauthentication.data_validation.ValidationResult
import beltenex.com.consumerauthentication.firebase.FirebaseUserPropertiesSender
import beltenex.com.consumerauthentication.interfaces.IRegisterListener
import beltenex.com.consumerauthentication.newsletters.NewsLetterRegisterAccountActivity
import beltenex.com.consumerauthentication.newsletters.NewsLetterService
import beltenex.com.consumerauthentication.utils.ChooseGenderDialog
import beltenex.com.consumerauthentication.utils.Constants
import beltenex.com.consumerauthentication.utils.SavedDataHandler

open class RegisterActivity : AppCompatActivity() {
    protected var signInButton: TextView? = null
    var emailEditText: EditText? = null

    var emailErrorText: TextView? = null
    var passErrorText: TextView? = null
    var passwordRequirementsText: TextView? = null
    var passwordEditText: EditText? = null
    var birthDayText: TextView? = null
    var dobErrorText: TextView? = null
    var privacyTermsCheckBox: CheckBox? = null
    var privacyTermsText: TextView? = null
    var signUpButton: Button? = null

    private lateinit var datePicker: MaterialDatePicker<Long>

    private lateinit var calendar: Calendar
    private lateinit var userDobCalendar: Calendar

    var loadingDialog: ProgressDialog? = null

    private var isFromSymptomCheckerScreen = false
    protected var hasSignInButton = false
    protected var fromNewsLetterBanner = false
    /**
     * -1 means no gender has been chosen yet, and it is sent to register unchanged if the user
     * never picks one.
     */
    private var selectedGenderID = -1
    protected var emailAddress:String? = null

    var errorDialog: ErrorDialog? = null

    var genderRow: LinearLayout? = null
    var genderText: TextView? = null
    var birthDayRow: LinearLayout? = null

    /**
     * The order matters here: initViews must run before setUpViews and setUpListeners because both
     * dereference the view fields with !!, and emailAddress must be read before setUpViews so the
     * email field can be prefilled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        handleEdgeToEdgeForOS15Above()
        initViews()
        val isNavigatedFromSignIn = intent.getBooleanExtra(getString(R.string.create_account_extra_navigated_from), false)
        isFromSymptomCheckerScreen = intent.getBooleanExtra(getString(R.string.create_account_extra_navigated_from_sc), false)
        hasSignInButton = intent.getBooleanExtra(getString(R.string.hasSignInButton), false)
        fromNewsLetterBanner = intent.getBooleanExtra(getString(R.string.skip_news_letters), false)
        emailAddress = intent.getStringExtra(getString(R.string.prepopulate_email_address))
        if (fromNewsLetterBanner) {
            OmnitureLinkRepo.saveRegLink("nlsuccess")
        }
        // When opened from sign-in, the up arrow is replaced by a close icon, but it still goes
        // back through onOptionsItemSelected.
        if (isNavigatedFromSignIn)
            supportActionBar?.setHomeAsUpIndicator(com.beltenex.wbmdrxreminders.R.drawable.ic_close)
        setUpViews()
        setSpannableTextForTerms()
        setUpDateDialog()
        setUpListeners()
        // The flag is saved by isUserTooYoung, so once a user fails the age check, every later
        // opening of this screen shows the ineligible dialog straight away.
        if (SavedDataHandler.getYoungerThan13Flag(baseContext))
            showRegistrationIneligibleError()

    }

    private fun handleEdgeToEdgeForOS15Above() {
        // Edge-to-edge with a transparent light status bar is turned on only from API level
        // VANILLA_ICE_CREAM upward, and older versions keep the default window insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            )
        }
    }

    private fun handleSignInButtonClick() {
        val intent = Intent(this, LoginActivityWithoutSignUp::class.java)
        intent.putExtra(getString(R.string.prepopulate_email_address), emailAddress)
        // The sign-in screen's result comes back through onActivityResult under
        // SIGN_IN_REQUEST_CODE, and the typed-in prefill email is handed on to it.
        startActivityForResult(intent, Constants.SIGN_IN_REQUEST_CODE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up or close button acts as a back press instead of navigating to a parent
        // activity.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViews() {
        // The toolbar must be installed as the support action bar before supportActionBar is used
        // elsewhere, including in onCreate for the close icon.
        val toolbar = findViewById<View>(R.id.register_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        signInButton = toolbar.findViewById(R.id.action) as TextView

        emailEditText = findViewById<View>(R.id.sign_up_email_edit_text) as EditText
        emailErrorText = findViewById<View>(R.id.email_error_text) as TextView
        passwordEditText = findViewById<View>(R.id.sign_up_password_edit_text) as EditText
        passErrorText = findViewById<View>(R.id.password_error_text) as TextView
        passwordRequirementsText = findViewById<View>(R.id.sing_up_password_requirements) as TextView

        birthDayRow = findViewById<View>(R.id.sign_up_birth_day_row) as LinearLayout
        birthDayText = findViewById<View>(R.id.sign_up_birth_day_text) as TextView
        dobErrorText = findViewById<View>(R.id.dob_error_text) as TextView

        genderRow = findViewById<View>(R.id.gender_row) as LinearLayout
        genderText = findViewById<View>(R.id.gender_text) as TextView

        privacyTermsCheckBox = findViewById<View>(R.id.privacy_terms_checkbox) as CheckBox
        privacyTermsText = findViewById<View>(R.id.sign_up_terms_text) as TextView

        signUpButton = findViewById<View>(R.id.sign_up_button) as Button
    }

    fun setUpViews(){
        // Editing the email hides any earlier email error, including server errors shown by
        // onRegisterFailed.
        emailEditText!!.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                emailErrorText!!.visibility = View.GONE
            }
        })

        passwordEditText!!.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            // Any password edit brings back the requirements hint and hides the error text, which
            // undoes what setPasswordError did.
            override fun afterTextChanged(editable: Editable) {
                passwordRequirementsText!!.visibility = View.VISIBLE
                passErrorText!!.visibility = View.GONE
            }
        })
        val genderSC = intent.getStringExtra(getString(R.string.create_account_extra_gender_from_sc))
        genderSC?.let {
            // 1 = male, 2 = female, 0 = unknown
            var gender = 0
            // The gender string from the symptom checker is compared with the localized male and
            // female strings, ignoring case.
            if (it.equals(getString(R.string.male), true)){
                gender = Constants.MALE_GENDER
            }else if (it.equals(getString(R.string.female), true)){
                gender = Constants.FEMALE_GENDER
            }
            // The label shows the female string only when the mapped value is FEMALE_GENDER and
            // the male string in every other case, while selectedGenderID keeps the mapped value.
            genderText!!.text = getString(if (gender == Constants.FEMALE_GENDER)  R.string.female else R.string.male)
            selectedGenderID = gender
        }

        emailAddress?.let {
            // An empty prefill email leaves the field untouched.
            if (it.isNotEmpty())
                emailEditText!!.setText(emailAddress)
        }
    }

    private fun setUpListeners(){
        signInButton!!.setOnClickListener {
            handleSignInButtonClick()
        }

        setupGenderListener()

        // The picker is rebuilt on every tap so that it opens at the current userDobCalendar
        // value, and it also gives the lateinit datePicker its first value before show is called.
        birthDayRow!!.setOnClickListener {
            dobErrorText!!.visibility = View.GONE
            setupCalendarEvents()
            datePicker.show(supportFragmentManager, "Date")
            val module = WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage)
            // The page name joins the sign-up and birthday strings with a slash and is sent with
            // section "reg", using the last sent page as the module's previous page.
            val omniturePage = resources.getString(R.string.omniture_sign_up) + "/" + resources.getString(R.string.omniture_birthday)
            val data: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            data["wapp.section"] = "reg"
            WBMDOmnitureManager.sendPageView(omniturePage, data, module)
        }

        signUpButton!!.setOnClickListener {
            performRegistration()
        }
    }

    private fun setupGenderListener() {
        genderRow!!.setOnClickListener {
            val chooseGenderDialog = ChooseGenderDialog(object :
                ChooseGenderDialog.OnGenderItemSelected {
                // The chosen id is always stored, but the label changes only for ids above zero,
                // so a zero or negative choice keeps the previous text.
                override fun onItemSelected(itemID: Int) {
                    selectedGenderID = itemID
                    if (itemID > 0) {
                        val genderText = getString(if (itemID == Constants.FEMALE_GENDER)  R.string.female else R.string.male)
                        genderText.let {
                            this@RegisterActivity.genderText!!.text = it
                        }
                    }
                }
            }, selectedGenderID)
            // Making the dialog non-cancelable stops dismissal by back press or outside touch, so
            // it closes only through its own controls.
            chooseGenderDialog.isCancelable = false
            chooseGenderDialog.show(supportFragmentManager, "GenderPicker")
        }
    }

    /**
     * userDobCalendar defaults to the current month and day nineteen years back, in UTC, with the
     * 12-hour HOUR field and minute 0. For example, with today's year Y it is set to year Y-19,
     * which is also what the picker opens on and pre-selects.
     */
    fun setUpDateDialog(){
        calendar = Calendar.getInstance()
        userDobCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        userDobCalendar.set(calendar.get(Calendar.YEAR)-19, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR), 0)
    }

    fun setupCalendarEvents(){
        // Dates end at the current time, and the validator allows only dates up to now, so future
        // birth dates can't be picked.
        val constraintsBuilder: CalendarConstraints.Builder =
            CalendarConstraints.Builder()
                .setOpenAt(userDobCalendar.timeInMillis)
                .setEnd(System.currentTimeMillis())
                .setValidator(DateValidatorPointBackward.now())
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTheme(R.style.ThemeMaterialCalendar)
        datePicker = builder.setSelection(userDobCalendar.timeInMillis).setCalendarConstraints(constraintsBuilder.build()).build()
        // The listener list is cleared before adding one, so each rebuilt picker holds a single
        // handler.
        datePicker.clearOnPositiveButtonClickListeners()
        // MaterialDatePicker returns UTC midnight millis, and the UTC calendar reads that value
        // back as the same day that was picked.
        datePicker.addOnPositiveButtonClickListener { selection: Long ->
            userDobCalendar.timeInMillis = selection
            if (birthDayText != null) {
                val year = userDobCalendar[Calendar.YEAR]
                // Calendar.MONTH is zero-based, so picking the 7th day of the third month gives
                // MONTH 2 and the text "3/7/Y".
                val month = userDobCalendar[Calendar.MONTH] + 1
                val day = userDobCalendar[Calendar.DATE]
                val date = "$month/$day/$year"
                birthDayText!!.text = date
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A sign-up page view is sent every time the screen resumes, not only on first creation.
        val module = WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage)
        val data: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        data["wapp.section"] = "reg"
        WBMDOmnitureManager.sendPageView(resources.getString(R.string.omniture_sign_up), data, module)
    }

    private fun performRegistration() {

        // Because || short-circuits, the terms dialog is shown only after every required field
        // passes, and the age check runs only after both checks pass.
        if (!isRequiredInfoFilled() || !isTermsAccepted())
            return
        if (isUserTooYoung())
            return
        showLoadingDialog()
        val emailAddress = emailEditText!!.text.toString()
        val password = passwordEditText!!.text.toString()
        val birthDay = birthDayText!!.text.toString()

        // The default app_id key is used unless the analytics app name equals "app-wbmd" ignoring
        // case, in which case app_id_wbmd is used. "wrx-app" and any other name keep the default.
        var applicationKey = resources.getString(R.string.app_id)
        val appName = WBMDOmnitureData.getAppName()
        if (!appName.equals("wrx-app", true)){
            if (appName.equals("app-wbmd", true)){
                applicationKey = resources.getString(R.string.app_id_wbmd)
            }
        }

        // The birth date is sent as the displayed "M/D/YYYY" text, and true is passed as the fifth
        // argument.
        LogInManager.register(this, emailAddress,
                password, birthDay, true, selectedGenderID, object : IRegisterListener{

            override fun onRegisterSuccess(result: JSONArray) {
                // Both callbacks post to the UI thread because they touch views, dialogs and
                // activity results no matter which thread LogInManager calls back on.
                runOnUiThread {
                    Log.i("_TAG", "Registration successful")
                    // The result is set before finish so the calling screen receives RESULT_OK,
                    // and the newsletter follow-up still starts from this finishing activity.
                    setResult(Activity.RESULT_OK)
                    val map = mutableMapOf<String, String>()
                    map["wapp.usergroup"] = "consumer"
                    this@RegisterActivity.finish()
                    onRegistrationComplete()
                    // Marking the user group as "consumer" in the shared analytics data affects
                    // later page views sent by WBMDOmnitureManager.
                    WBMDOmnitureManager.shared.mData.putAll(map)
                    sendFirebaseEventRegistrationSuccess()
                }
            }

            override fun onRegisterFailed(errorMsg: String) {
                runOnUiThread {
                    // The server message is shown under the email field, and the screen stays open
                    // for another try.
                    setEmailError(errorMsg)
                    hideLoadingDialog()
                }
            }
        }, applicationKey)
    }

    private fun onRegistrationComplete() {
        // Users who came from the newsletter banner skip the newsletter screen and only have their
        // subscriptions fetched, with null as the second argument.
        if (!fromNewsLetterBanner) {
            val intent = Intent(this, NewsLetterRegisterAccountActivity::class.java)
            startActivity(intent)
        } else {
            NewsLetterService.getAllUserSubscriptions(applicationContext, null)
        }
    }

    private fun isRequiredInfoFilled(): Boolean {
        // Email and password are both checked so that both errors can show together, but a missing
        // birth date returns false at once after those checks.
        var isValid = true

        if (emailEditText != null) {
            // The predicate trim drops leading and trailing spaces and control characters
            // (anything up to ' '), so whitespace-only input counts as empty.
            val email: String = emailEditText!!.text.toString().trim { it <= ' ' }
            if (email.isEmpty()) {
                setEmailError(getString(R.string.error_email_is_required))
                isValid = false
            } else if (!DataValidator.isValidEmail(emailEditText!!.text.toString().trim { it <= ' ' })) {
                setEmailError(getString(R.string.error_not_valid_email))
                isValid = false
            } else {
                emailErrorText!!.visibility = View.GONE
            }
        }

        if (passwordEditText != null) {
            val validationResult: ValidationResult = DataValidator.validatePassword(passwordEditText!!.text.toString())
            if (!validationResult.isValid) {
                setPasswordError(validationResult.getError())
                isValid = false
            } else {
                passwordRequirementsText!!.visibility = View.VISIBLE
                passErrorText!!.visibility = View.GONE
            }
        }
        if (birthDayText != null) {
            // The birth date counts as missing while the text still equals the date_format string,
            // which stays there until the picker's positive button sets a date.
            if (birthDayText!!.text == getString(R.string.date_format)) {
                dobErrorText!!.visibility = View.VISIBLE
                dobErrorText!!.text = getString(R.string.error_enter_birth_day)
                return false
            }
        }

        return isValid
    }

    private fun isTermsAccepted(): Boolean {
        // A null checkbox also falls through to false, without showing a dialog.
        if (privacyTermsCheckBox != null) {
            if (privacyTermsCheckBox!!.isChecked) {
                return true
            } else {
                val errorTitle = getString(R.string.error_required_title)
                val errorMessage = getString(R.string.error_terms_and_privacy)
                // false keeps the user on this screen when the error dialog's OK is pressed.
                showErrorDialog(errorTitle, errorMessage, false)
            }
        }
        return false
    }

    private fun setEmailError(errorMsg: String?) {
        // Null or empty messages are ignored, so an earlier error text stays as it is.
        if (errorMsg != null && errorMsg.isNotEmpty()) {
            emailErrorText!!.visibility = View.VISIBLE
            emailErrorText!!.text = errorMsg
        }
    }

    private fun setPasswordError(errorMsg: String?) {
        if (errorMsg != null && errorMsg.isNotEmpty()) {
            // The requirements hint and the error share the same place, so one is hidden while the
            // other is shown.
            passwordRequirementsText!!.visibility = View.GONE
            passErrorText!!.visibility = View.VISIBLE
            passErrorText!!.text = errorMsg
        }
    }

    private fun showLoadingDialog() {
        val loadingMessage = getString(R.string.loading_dialog_message)
        // The dialog is indeterminate, has an empty title and is cancelable (the fourth argument),
        // and its reference is kept so that hideLoadingDialog and onStop can dismiss it.
        loadingDialog = ProgressDialog.show(this, "", loadingMessage, true)
    }

    private fun hideLoadingDialog() {
        // The reference is not cleared, so a later call dismisses the same dialog again.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    public override fun onStop() {
        // Dismissing in onStop keeps the progress dialog from staying attached to a window that is
        // no longer visible.
        hideLoadingDialog()
        super.onStop()
    }

    private fun setSpannableTextForTerms() {
        val termsAndConditions = object: ClickableSpan() {

            override fun onClick(textView: View) {
                val intent = Intent(baseContext, WebViewActivity::class.java)
                intent.putExtra("EXTRA_LINK", getString(R.string.terms_and_conditions_link))
                intent.putExtra("EXTRA_TITLE", getString(R.string.terms_and_conditions_title))
                startActivity(intent)
            }

            // Underlines are turned off, and the link look comes only from the ForegroundColorSpan
            // added below.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val privacyPolicy = object: ClickableSpan() {
            override fun onClick(textView: View) {
                val intent: Intent = Intent(baseContext, WebViewActivity::class.java)
                intent.putExtra("EXTRA_LINK", getString(R.string.privacy_policy_link))
                intent.putExtra("EXTRA_TITLE", getString(R.string.privacy_policy_title))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val message = getString(R.string.terms_and_privacy)
        val termsText = getString(R.string.terms)
        val privacyText = getString(R.string.privacy)
        // indexOf finds only the first match, and both terms and privacy must occur inside
        // terms_and_privacy, since a -1 start makes setSpan throw IndexOutOfBoundsException.
        val termsStart = message.indexOf(termsText)
        val termsEnd = termsStart + termsText.length
        val privacyStart = message.indexOf(privacyText)
        val privacyEnd = privacyStart + privacyText.length
        val spannableString = SpannableString(message)
        val highlightColor = ResourcesCompat.getColor(resources, R.color.beltenex_dark_blue_2_0, null)
        spannableString.setSpan(termsAndConditions, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(highlightColor), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyPolicy, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(highlightColor), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        privacyTermsText!!.text = spannableString
        // LinkMovementMethod is what sends taps to the ClickableSpans, and the transparent
        // highlight hides the press highlight behind a tapped link.
        privacyTermsText!!.movementMethod = LinkMovementMethod.getInstance()
        privacyTermsText!!.highlightColor = Color.TRANSPARENT
    }

    private fun showRegistrationIneligibleError() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.ineligible_title))
        builder.setMessage(getString(R.string.ineligible_error))
        // "Contact us" opens an email draft, and "go back" leaves the screen. Because the dialog
        // can't be cancelled, the user has to pick one of them.
        builder.setPositiveButton(
            getString(R.string.ineligible_contact_us)
        ) { dialog, id -> startEmailIntent() }
            .setNegativeButton(getString(R.string.ineligible_go_back)) { dialog, id ->
                onBackPressed()
            }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun isUserTooYoung(): Boolean {
        val eighteenYearsInMilliseconds = "568024668000"
        val today = System.currentTimeMillis()
        // Age is measured from the chosen or default birth date in userDobCalendar to the current
        // time in milliseconds.
        val ageInMillis = today - userDobCalendar.timeInMillis
        // The string constant is parsed to Long on every call, and any age shorter than it marks
        // the user as ineligible.
        if (ageInMillis < eighteenYearsInMilliseconds.toLong()) {
            // Saving the flag makes onCreate show the ineligible dialog on every later visit.
            SavedDataHandler.saveYoungerThan13Flag(baseContext)
            val errorTitle = getString(R.string.error_required_title)
            val errorMessage = getString(R.string.ineligible_too_young)
            // true makes OK on the error dialog go back as well.
            showErrorDialog(errorTitle, errorMessage, true)
            return true
        }
        return false
    }

    private fun showErrorDialog(title: String, errorMsg: String, isGoBackOnOkClick: Boolean) {
        // A new dialog is made on each call, and errorDialog keeps only the latest one.
        errorDialog = ErrorDialog()
        errorDialog?.setTitle(title)
        errorDialog?.setErrorMsg(errorMsg)
        errorDialog?.setGoBack(isGoBackOnOkClick)
        errorDialog?.show(supportFragmentManager, "error dialog")
    }

    private fun startEmailIntent() {
        val intent = Intent(Intent.ACTION_VIEW,
            Uri.fromParts("mailto", getString(R.string.contact_us_send_to_email), null))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_us_subject))
        // Only activities matching MATCH_DEFAULT_ONLY for the mailto view intent are returned.
        val emailApps = this@RegisterActivity.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Prefer Gmail when it is installed
        for (resInfo in emailApps) {
            // The first matching package gets an explicit component and is launched directly, and
            // if none matches, a system chooser is shown instead.
            if (resInfo.activityInfo.packageName.startsWith("com.google.android.gm")) {
                intent.setClassName(
                    resInfo.activityInfo.packageName,
                    resInfo.activityInfo.name
                )
                startActivity(intent)
                return
            }
        }
        this@RegisterActivity.startActivity(Intent.createChooser(intent, "Send email..."))
    }

    private fun sendFirebaseEventRegistrationSuccess() {
        // The "reg_success" event is routed through the platform dispatcher, and then the
        // registered-user property is set.
        val platformRouteDispatcher = PlatformRouteDispatcher(this)
        platformRouteDispatcher.routeEvent("reg_success")
        FirebaseUserPropertiesSender.sendFirebasePropertyRegisteredUser(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("RegisterActivity", "onActivityResult() called with: requestCode = $requestCode, resultCode = $resultCode, data = $data")
        // A successful sign-in is passed back to the caller, with its data, only when this screen
        // was opened from the symptom checker or with a sign-in button. In every other case this
        // screen stays open.
        if (resultCode == AppCompatActivity.RESULT_OK && requestCode == Constants.SIGN_IN_REQUEST_CODE &&
            (isFromSymptomCheckerScreen || hasSignInButton)){
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
