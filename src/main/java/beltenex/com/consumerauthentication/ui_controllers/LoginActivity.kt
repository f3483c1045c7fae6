/*
 * Shows an email/password sign-in screen and returns RESULT_OK to its caller when login succeeds.
 * onCreate inflates the binding, pre-fills the email and wires the listeners. Pressing sign-in
 * hides the keyboard, checks that both fields are non-empty, shows a progress dialog and calls
 * LogInManager.login with an app id chosen from the analytics app name. The login callbacks switch
 * to the UI thread to dismiss the dialog, then either finish with a result or show the error
 * message. Sign-up opens RegisterActivity for a result, and forgot-password opens a web view on a
 * link supplied by the environment.
 */
package beltenex.com.consumerauthentication.ui_controllers

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.beltenex.wbmdomnituremanager.WBMDOmnitureData
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import org.json.JSONArray
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.R
import beltenex.com.consumerauthentication.databinding.ActivityLoginBinding
import beltenex.com.consumerauthentication.firebase.FirebaseUserPropertiesSender
import beltenex.com.consumerauthentication.interfaces.ILoginListener
import beltenex.com.consumerauthentication.newsletters.NewsLetterService
import beltenex.com.environmentswitcher.EnvironmentManager

open class LoginActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so any member that reads it before then throws.
     */
    private lateinit var binding: ActivityLoginBinding

    var loadingDialog: ProgressDialog? = null

    companion object {
        /**
         * Lets onActivityResult recognise the result coming back from RegisterActivity.
         */
        const val REGISTRATION_REQUEST = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleEdgeToEdgeForOS15Above()
        setSupportActionBar(binding.logInToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The extra's key is itself a string resource; a missing extra leaves the email field
        // empty.
        if (intent != null) {
            //pre-populate email, if it is available
            binding.containerRegister.signInEmailEditText.setText(intent.getStringExtra(getString(R.string.prepopulate_email_address)) ?: "")
        }

        // Because this call goes through the open method, a subclass override decides the final
        // visibility whatever value is passed here.
        setSignUpVisible(true)

        //set listeners
        setUpListeners()
    }

    private fun handleEdgeToEdgeForOS15Above() {
        // Runs only on API level 35 and above; the light style with transparent colours gives a
        // see-through status bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            )
        }
    }

    protected open fun setSignUpVisible(visibility: Boolean) {
        binding.containerRegister.apply {
            groupSignUp.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    private fun setUpListeners() {

        binding.containerRegister.apply {
            // One watcher is shared by both fields, so editing either field hides the error;
            // INVISIBLE keeps the error's layout space reserved.
            val inputFieldsWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    signInErrorText.visibility = View.INVISIBLE
                }
            }

            signInEmailEditText.addTextChangedListener(inputFieldsWatcher)
            signInPasswordEditText.addTextChangedListener(inputFieldsWatcher)

            //sign in button
            signInSignInButton.setOnClickListener {
                hideKeyboard()
                performLogIn()
            }

            //sign up text view
            signInSignUpTextView.setOnClickListener {
                // "wrx-app" is shortened to "wrx", which sets the module to "wrx-acct"; any other
                // app name sets it to "acct".
                var appName = WBMDOmnitureData.getAppName()
                if (appName.equals("wrx-app", ignoreCase = true)) appName = "wrx"
                val intent = Intent(baseContext, RegisterActivity::class.java)
                WBMDOmnitureManager.shared.setModule(if (appName.equals("wrx", ignoreCase = true)) "$appName-acct" else "acct")
                startActivityForResult(intent, REGISTRATION_REQUEST)
            }

            //forgot password text view
            signInForgotPasswordTextView.setOnClickListener {
                val environmentManager = EnvironmentManager.getInstance(baseContext)
                // The reset link is looked up by key in the current environment and passed, with a
                // title, to WebViewActivity.
                val link = environmentManager.getRequestLink("WBMD_PASSWORD_RESET_URL")
                val intent = Intent(baseContext, WebViewActivity::class.java)
                intent.putExtra("EXTRA_LINK", link)
                intent.putExtra("EXTRA_TITLE", getString(R.string.sign_in_forgot_password))
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A page view is sent on every resume, including returns from registration or the web
        // view, with the last page sent passed along in the module.
        val module = WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage)
        val eVars = HashMap<String, String>()
        eVars["wapp.section"] = "reg"
        WBMDOmnitureManager.sendPageView(resources.getString(R.string.omniture_sign_in), eVars, module)
    }

    /**
     * Only truly empty fields fail this check; whitespace-only input passes and reaches the login
     * call.
     */
    private fun isRequiredFieldsEmpty(): Boolean {
        if (binding.containerRegister.signInEmailEditText.text.toString().isEmpty() || binding.containerRegister.signInPasswordEditText.text.toString().isEmpty()) {
            displayError(getString(R.string.error_enter_email_password))
            return true
        }

        return false
    }

    private fun displayError(errorMsg: String?) {
        // A null message leaves the current error text and visibility unchanged.
        errorMsg?.let {
            binding.containerRegister.signInErrorText.apply {
                visibility = View.VISIBLE
                text = errorMsg
            }
        }
    }

    private fun performLogIn() {
        if (!isRequiredFieldsEmpty()) {
            showLoadingDialog()

            val userName = binding.containerRegister.signInEmailEditText.text.toString()
            val password = binding.containerRegister.signInPasswordEditText.text.toString()

            // Only the app name "app-wbmd" switches to the alternative id; every other name,
            // "wrx-app" included, keeps the default resource.
            var appId = resources.getString(R.string.app_id)

            val appName = WBMDOmnitureData.getAppName()
            if (appName.equals("wrx-app", ignoreCase = true)){
                appId=  appId
            }else if(appName.equals("app-wbmd", ignoreCase = true)){
                appId=  resources.getString(R.string.app_id_wbmd)
            }

            // Both callbacks wrap their UI work in runOnUiThread, so the login result may be
            // delivered on any thread.
            LogInManager.login(this, userName, password, object : ILoginListener {
                override fun onLoginSuccessful(result: JSONArray) {
                    // refresh the user's newsletter subscriptions
                    NewsLetterService.getAllUserSubscriptions(this@LoginActivity.applicationContext, null)
                    runOnUiThread {
                        hideLoadingDialog()
                        // The flag goes onto the intent that launched this activity, and that same
                        // intent is returned as the result data.
                        intent.putExtra("login_success_from_sc", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    // The analytics and Firebase updates run on the callback's own thread, so they
                    // may run before or after the queued finish.
                    WBMDOmnitureManager.shared.mData["wapp.usergroup"] = "consumer"
                    FirebaseUserPropertiesSender.sendFirebasePropertyRegisteredUser(this@LoginActivity)
                }

                override fun onLoginFailed(message: String) {
                    runOnUiThread {
                        displayError(message)
                        hideLoadingDialog()
                    }
                }
            },appId)
        }
    }

    private fun showLoadingDialog() {
        // The dialog is indeterminate; its reference is kept so that hideLoadingDialog can dismiss
        // it.
        loadingDialog = ProgressDialog.show(this, "", getString(R.string.loading_dialog_message), true)
    }

    private fun hideLoadingDialog() {
        // Does nothing if no dialog was ever shown.
        loadingDialog?.dismiss()
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow is handled the same way as the back button.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    fun hideKeyboard() {
        val v = currentFocus
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (v != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful registration also closes this screen, so the user goes straight back to the
        // caller; any other result leaves sign-in open.
        if (requestCode == REGISTRATION_REQUEST && resultCode == RESULT_OK) {
            finish()
        }
    }

}
