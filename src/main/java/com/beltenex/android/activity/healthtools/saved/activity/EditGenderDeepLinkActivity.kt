/*
 * Handles deep-link entry to gender editing: every profile-info emission shows a thank-you dialog,
 * and dismissing the dialog finishes the activity after 200 ms.
 */
package com.beltenex.android.activity.healthtools.saved.activity

import androidx.lifecycle.lifecycleScope
import com.welrafen.wbmdcommons.utils.ConfirmDialogUtil
import com.beltenex.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditGenderDeepLinkActivity : EditProfileGenderAlertActivity() {
    override fun setObserver() {
        editProfileViewModel.liveDataProfileInfo.observe(this) {
            showThankYouDialog()
        }
    }

    private fun showThankYouDialog() {
        val confirmDialog =
            ConfirmDialogUtil(
                this,
                getString(R.string.thank_you),
                getString(R.string.your_information_saved_to_profile),
                getString(R.string.got_it),
                ::onDismiss
        )
        confirmDialog.show(supportFragmentManager, "confirmDialog")
    }

    fun onDismiss(){
        // The coroutine runs in lifecycleScope, so if the activity is destroyed within the delay
        // it is cancelled and finish is not called.
        lifecycleScope.launch {
            delay(200)
            finish()
        }
    }
}
