/*
 * Shows ProfileEditGenderFragment in the inherited container without loading a profile. The screen
 * closes once the view model emits profile info, after calling sendFirebasePropertyHasGender. A
 * service error opens a non-cancelable confirm dialog, and its OK button also closes the screen.
 */
package com.beltenex.android.activity.healthtools.saved.activity

import android.os.Bundle
import android.os.PersistableBundle
import com.welrafen.wbmdcommons.utils.DialogUtills
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.saved.fragments.ProfileEditGenderFragment
import beltenex.com.consumerauthentication.firebase.FirebaseUserPropertiesSender

open class EditProfileGenderAlertActivity : EditProfileActivity(){


    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun setObserver() {
        // Any emission counts as success; the emitted profileModel itself is never read.
        editProfileViewModel.liveDataProfileInfo.observe(this){profileModel ->
            FirebaseUserPropertiesSender.sendFirebasePropertyHasGender(this)
            onBackPressed()
        }

        // stringId is a string resource id, resolved with getString for the dialog message.
        editProfileViewModel.serviceErrorLiveData.observe(this){stringId->
            // Only show the error dialog while a fragment is attached
            supportFragmentManager.fragments.lastOrNull()?.let {
                DialogUtills.createDialogConfirm(this,
                    "Something went wrong",
                    getString(stringId),
                    getString(R.string.ok_button_dialog),
                    {
                        onBackPressed()
                    },
                    false)
            }
        }
    }

    /**
     * Left empty, so this screen never asks the base class to fetch the profile.
     */
    override fun getUserProfile() {

    }

    override fun showRootFragment() {
        supportFragmentManager.beginTransaction().run {
            // Uses add rather than replace, so the gender fragment is put into the container
            // without removing anything already there.
            add(binding.editProfileFragmentContainer.id, ProfileEditGenderFragment())
            commit()
        }
    }

    override fun onBackPressed() {
        // Finishes directly instead of calling super, so any fragment back stack is skipped.
        finish()
    }

}
