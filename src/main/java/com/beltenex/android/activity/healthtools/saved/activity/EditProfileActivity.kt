/*
 * Runs a profile editing screen: a master fragment sits at the bottom of one container,
 * field-editor fragments are stacked over it, and the view model's LiveData results decide what
 * happens to the topmost fragment. onCreate inflates the binding, creates the root fragment, sets
 * up the toolbar, adds the root, registers observers and then requests the profile. Success
 * observers tell the top fragment it saved and show a confirmation dialog whose button pops the
 * back stack. Error observers cast the top fragment to the matching editor type and forward the
 * error. Back navigation pops a field editor when one is on top and otherwise closes the screen.
 */
package com.beltenex.android.activity.healthtools.saved.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.welrafen.wbmdcommons.utils.DialogUtills
import com.beltenex.android.BaseActivity
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.saved.fragments.BaseEditProfileFragment
import com.beltenex.android.activity.healthtools.saved.fragments.BaseEditUserFieldFragment
import com.beltenex.android.activity.healthtools.saved.fragments.ProfileEditChangePasswordFragment
import com.beltenex.android.activity.healthtools.saved.fragments.ProfileEditEmailAddressFragment
import com.beltenex.android.activity.healthtools.saved.fragments.ProfileEditMasterFragment
import com.beltenex.android.activity.healthtools.saved.model.EditProfileViewModel
import com.beltenex.android.activity.healthtools.saved.model.EditProfileViewModelFactory
import com.beltenex.android.databinding.ActivityEditProfileBinding

open class EditProfileActivity : BaseActivity() {

    /**
     * Created lazily on first access through viewModels, with a factory built from this activity.
     */
    protected val editProfileViewModel : EditProfileViewModel by viewModels { EditProfileViewModelFactory(this) }

    protected lateinit var binding: ActivityEditProfileBinding

    private lateinit var rootFragment: ProfileEditMasterFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // loadRootFragment must come before showRootFragment and setObserver, because both read
        // the lateinit rootFragment, which throws UninitializedPropertyAccessException if read
        // before it is set.
        loadRootFragment()
        setupToolbar()
        showRootFragment()
        setObserver()
        getUserProfile()
    }

    /**
     * Open so subclasses can change how the root is created; in this class it is the only place
     * rootFragment is assigned.
     */
    protected open fun loadRootFragment() {
        rootFragment = ProfileEditMasterFragment()
    }

    protected open fun setObserver() {

        editProfileViewModel.liveDataProfileInfo.observe(this){

            // With the master plus one editor attached (size 2), a back-stack pop is requested
            // before the root shows the new profile; with the master alone, nothing is popped.
            if(supportFragmentManager.fragments.size > 1){
                supportFragmentManager.popBackStack()
            }
            rootFragment.updateProfile(it)
        }

        editProfileViewModel.serviceErrorLiveData.observe(this) {
            // The dialog is shown only while some fragment is attached, and dismissing it pops the
            // back stack.
            if(supportFragmentManager.fragments.lastOrNull() !=null){
                DialogUtills.createDialogConfirm(
                    this,
                    "Something went wrong",
                    getString(it),
                    getString(R.string.ok_button_dialog),
                    {
                        supportFragmentManager.popBackStack()
                    },
                    false
                )
            }
        }

        editProfileViewModel.emailLiveData.observe(this){
            rootFragment.updateEmail(it)
            val lastFragment = supportFragmentManager.fragments.lastOrNull()
            // Requires the top fragment to be a BaseEditProfileFragment; any other type makes the
            // cast throw ClassCastException.
            if (lastFragment != null){
                (lastFragment as BaseEditProfileFragment).onSavedSuccessfully()
            }
            DialogUtills.createDialogConfirm(
                this,
                "Finish updating your address",
                "Look for the confirmation email we sent to ${it.emailAddress}",
                "Got it!",
                {
                    supportFragmentManager.popBackStack()
                }
            )
        }

        // Email errors are passed to the top fragment, which must be the email editor for the cast
        // to succeed.
        editProfileViewModel.emailErrorLiveData.observe(this){
            val lastFragment = supportFragmentManager.fragments.lastOrNull()
            if(lastFragment!=null){
                (lastFragment as ProfileEditEmailAddressFragment).onErrorSaveEmail(it)
            }
        }
        observePassword()
    }

    private fun observePassword(){
        editProfileViewModel.passwordLiveData.observe(this){
            val lastFragment = supportFragmentManager.fragments.lastOrNull()
            if (lastFragment != null){
                (lastFragment as BaseEditProfileFragment).onSavedSuccessfully()
            }
            DialogUtills.createDialogConfirm(
                this,
                "Success",
                "You've successfully changed your password.",
                "OK",
                {
                    supportFragmentManager.popBackStack()
                }
            )
        }

        // Password errors carry no payload to the fragment; the top fragment must be the
        // change-password editor.
        editProfileViewModel.passwordErrorLiveData.observe(this){
            val lastFragment = supportFragmentManager.fragments.lastOrNull()
            if(lastFragment!=null){
                (lastFragment as ProfileEditChangePasswordFragment).onErrorSavePass()
            }
        }
    }

    protected open fun getUserProfile(){
        editProfileViewModel.getProfileData()
    }

    protected open fun showRootFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.editProfileFragmentContainer.id, rootFragment)
        transaction.commit()
    }

    private fun setupToolbar() {
        supportActionBar?.apply {
            title = "Edit Profile"
            setDisplayHomeAsUpEnabled(true)
        }
        // Restore the default toolbar once no field editor is on top
        supportFragmentManager.addOnBackStackChangedListener {
            if(supportFragmentManager.fragments.size==1 || supportFragmentManager.fragments.last() !is BaseEditUserFieldFragment){
                supportActionBar?.apply {
                    title = "Edit Profile"
                    setHomeAsUpIndicator(R.drawable.back_button_vector)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow takes the same path as the system back button, and returning
            // true marks the event as handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Example: the master with a field editor on top (size 2) pops back to the master, while
        // the master alone (size 1) finishes the activity with the push_right transition.
        if(supportFragmentManager.fragments.size>1 && supportFragmentManager.fragments.last() is BaseEditUserFieldFragment){
            supportFragmentManager.popBackStack()
        }else{
            finish()
            overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in)
        }
    }

    /**
     * Adds the fragment over the current one with no back-stack entry and no custom animation.
     */
    fun addNewFragment(fragment : BaseEditProfileFragment){
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.editProfileFragmentContainer.id, fragment)
        transaction.commit()
    }

    fun addFragmentWithVerticalTransition(fragment : BaseEditProfileFragment){
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.editProfileFragmentContainer.id, fragment)
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down)
        // The entry has no name, so a plain popBackStack or a back press removes the most recent
        // one.
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
