/*
 * Registration screen opened from a link or a push that always shows the sign-in button. When the
 * launching intent marks it as coming from a push, back opens the host app's home screen rather
 * than returning to the previous screen.
 */
package beltenex.com.consumerauthentication.ui_controllers

import android.content.Intent
import android.os.Bundle
import android.view.View

class RegisterDeepLinkActivity : RegisterActivity() {

    var isPush = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hasSignInButton = true
        signInButton?.visibility = View.VISIBLE

        // A missing extra reads as false, so plain link launches keep the default back behaviour.
        isPush = intent.getBooleanExtra(PUSH_NOT_LINK, false)
    }

    override fun onBackPressed() {
        if (isPush) {
            returnToHomeActivity()
        } else {
            super.onBackPressed()
        }
    }

    private fun returnToHomeActivity() {
        val intent = Intent()
        intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.home.HomeActivity")

        startActivity(intent)
        // Finishing removes this screen so back from home does not land here again.
        finish()
    }

    companion object {
        const val PUSH_NOT_LINK = "push_is_deep_link"
    }
}
