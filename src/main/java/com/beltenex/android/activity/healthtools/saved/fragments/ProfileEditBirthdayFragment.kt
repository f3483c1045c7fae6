/*
 * Lets the user pick a new date of birth and save it through the shared view model. When the view
 * is created, it loads the stored date into currentBirthday and the text field. Tapping the cell
 * opens a date picker whose callback formats the choice, stores it in currentBirthday and checks
 * it. That check enables the save button or disables it and shows an age warning. Saving sends
 * analytics and then passes currentBirthday to updateUserBirthday. Cancel goes back.
 */
package com.beltenex.android.activity.healthtools.saved.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welrafen.wbmdcommons.utils.DatePickerDialogFragment
import com.beltenex.android.R
import com.beltenex.android.databinding.FragmentProfileEditBirthdayBinding
import com.beltenex.android.util.DateFormatterUtil
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import java.util.Calendar
import java.util.Date

class ProfileEditBirthdayFragment : BaseEditUserFieldFragment() {
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: FragmentProfileEditBirthdayBinding
    /**
     * Holds the display-formatted date; this is the exact string the save button submits.
     */
    lateinit var currentBirthday: String
    /**
     * Used as this screen's page-view name and as the page of the module attached when saving.
     */
    val pageName: String = "profile/edit-profile/dob"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileEditBirthdayBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The base class reads this in onCreate to set the action bar title.
     */
    override fun toolbarTitle(): String = "Date of Birth"

    override fun onResume() {
        super.onResume()
        // Sent in onResume, so a page view is recorded each time the fragment comes back to the
        // foreground.
        sendOmniturePageView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A missing model and a missing date both give an empty string, and then the field keeps
        // its layout text.
        currentBirthday = viewModel.editProfileModel?.dateOfBirth.orEmpty()

        if (currentBirthday.isNotEmpty()) {
            binding.fragmentEditBirthdayValue.setText(currentBirthday)
        }

        // A picker the system recreated (for example on rotation) comes back without its callback.
        (childFragmentManager.findFragmentByTag(DatePickerDialogFragment.TagValue) as? DatePickerDialogFragment)
            ?.onSelectedDate = ::onDateSelected

        binding.apply {
            /* open date picker dialog upon press */
            fragmentEditProfileCelllLayout.setOnClickListener {
                // Gives the picker the current display string together with the selection
                // callback.
                DatePickerDialogFragment.newInstance(
                    ::onDateSelected,
                    currentBirthday
                ).show(childFragmentManager, "DialogPickerFragment")
            }

            /* save all user inputs */
            fragmentEditBirthdaySaveButton.setOnClickListener {
                // Analytics go out before the update, and only the button state set by
                // validateUserInput limits which date can be saved.
                sendOmnitureDefferedModule()
                viewModel.updateUserBirthday(currentBirthday)
            }

            /* cancel all inputs and go back */
            fragmentEditBirthdayCancelButton.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    /* set the date on the text view upon date selection */
    private fun onDateSelected(selectedDate: Calendar) {
        val date = DateFormatterUtil.dateUIDisplayFormat.format(selectedDate.time)
        binding.fragmentEditBirthdayValue.setText(
            DateFormatterUtil.dateUIDisplayFormat.format(selectedDate.time)
        )
        currentBirthday = date
        // Runs after currentBirthday is updated, so the stored string changes even when validation
        // then disables saving.
        validateUserInput(selectedDate.time)
    }

    /* ensures user is old enough and is a different date than the current birthday */
    private fun validateUserInput(selectedDate: Date) {
        val isOldEnoughToComplete = DateFormatterUtil.isUserOlderThanRequired(selectedDate)
        val presavedBirthday = viewModel.editProfileModel?.dateOfBirth
        // A missing saved date counts as different; otherwise the check is plain string equality,
        // so a saved date stored in another format never matches.
        val newBirthdayIsDifferent = presavedBirthday == null || (DateFormatterUtil.dateUIDisplayFormat.format(
            selectedDate
        ) != presavedBirthday)

        // Example: an old-enough date equal to the saved one changes nothing, so the button and
        // warning keep their earlier state, even when an underage pick left the warning showing.
        if (isOldEnoughToComplete) {
            if (newBirthdayIsDifferent) {
                binding.fragmentEditBirthdaySaveButton.let {
                    it.isEnabled = true
                    it.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.editProfileSaveButtonColor
                        )
                    )
                }
                binding.fragmentEditBirthdayAgeWarning.visibility = View.INVISIBLE
            }
        } else {
            // An underage date disables saving, greys the button with the cancel colour and shows
            // the warning.
            binding.fragmentEditBirthdaySaveButton.let {
                it.isEnabled = false
                it.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.editProfileCancelButtonColor
                    )
                )
            }
            binding.fragmentEditBirthdayAgeWarning.visibility = View.VISIBLE
        }
    }

    fun sendOmnitureDefferedModule() {
        val props = hashMapOf<String, String>("wapp.section" to "profile")
        val module = WBMDOmnitureModule(
            "edit-save-profile", "dob", pageName
        )
        // Registers the module as deferred, then sends a page view for the parent profile page
        // with the same module.
        WBMDOmnitureManager.setDefferedModule(module)
        WBMDOmnitureManager.sendPageView(
            "profile/edit-profile", props, module
        )
    }

    fun sendOmniturePageView() {
        val props = hashMapOf<String, String>("wapp.section" to "profile")

        // The module's page is the last page sent, which links this view to the screen shown
        // before it.
        WBMDOmnitureManager.sendPageView(
            pageName,
            props,
            WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage)
        )
    }

    override fun toolbarIcon(): Int = R.drawable.ic_close

}
