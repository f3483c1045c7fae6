/*
 * Builds the edit-profile menu with four tappable rows: email, password, birthday and gender. Each
 * row reuses one segment layout holding a caption, a value and an icon, and a tap opens that row's
 * detail fragment through addFragmentWithVerticalTransition. Rows get their captions and listeners
 * when the view is created, but their values come only from updateProfile or updateEmail. Those
 * must therefore be called after onCreateView, because binding is a lateinit set there. A page
 * view is sent on every resume.
 */
package com.beltenex.android.activity.healthtools.saved.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.saved.model.EditProfileModel
import com.beltenex.android.databinding.FragmentProfileEditMasterBinding
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class ProfileEditMasterFragment : BaseEditProfileFragment() {
    /**
     * Assigned only in onCreateView, so updateProfile or updateEmail called before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileEditMasterBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentProfileEditMasterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets captions, icons and click listeners only; the value texts stay empty until
        // updateProfile runs.
        setupFields()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so one instance can send the page view several times.
        omnitureTracking()
    }

    private fun setupFields() {
        setupEmail()
        setupPassword()
        setupBirthday()
        setupGender()
    }

    private fun setupEmail() {
        binding.profileEditEmailLayout.apply {
            segmentEditProfileDisplayName.text = getString(R.string.fragment_edit_profile_email_caption)
            segmentEditProfileImageView.setImageResource(R.drawable.ic_edit_profile_mail)

            root.setOnClickListener {
                addFragmentWithVerticalTransition(ProfileEditEmailAddressFragment())
            }
        }
    }

    private fun setupPassword() {
        binding.profileEditPasswordLayout.apply {
            segmentEditProfileDisplayName.text = getString(R.string.fragment_edit_profile_password_caption)
            // The password is never loaded; this fixed mask is shown whatever the real length.
            segmentEditProfileValue.text = "**********"
            segmentEditProfileImageView.setImageResource(R.drawable.ic_edit_profile_password)

            root.setOnClickListener {
                addFragmentWithVerticalTransition(ProfileEditChangePasswordFragment())
            }
        }
    }

    private fun setupBirthday() {
        binding.profileEditDateBirthLayout.apply {
            segmentEditProfileDisplayName.text = getString(R.string.fragment_edit_profile_birthday_caption)
            segmentEditProfileImageView.setImageResource(R.drawable.ic_edit_profile_date_of_birth)

            root.setOnClickListener {
                addFragmentWithVerticalTransition(ProfileEditBirthdayFragment())
            }
        }
    }

    private fun setupGender() {
        binding.profileEditGenderLayout.apply {
            segmentEditProfileDisplayName.text = getString(R.string.title_sex)
            segmentEditProfileImageView.setImageResource(R.drawable.ic_edit_profile_gender_neutral)

            root.setOnClickListener {
                addFragmentWithVerticalTransition(ProfileEditGenderFragment())
            }
        }
    }

    /**
     * Fills the value text of the birthday, email and gender rows and leaves the password mask
     * alone; dateOfBirth and emailAddress are shown as given, without formatting.
     */
    fun updateProfile(editPofileModel: EditProfileModel) {
        binding.profileEditDateBirthLayout.segmentEditProfileValue.text =
            editPofileModel.dateOfBirth
        binding.profileEditEmailLayout.segmentEditProfileValue.text = editPofileModel.emailAddress

        binding.profileEditGenderLayout.segmentEditProfileValue.text =
            when (editPofileModel.gender) {
                1 -> {
                    "Male"
                }
                2 -> {
                    "Female"
                }
                else -> {
                    ""
                }
            }
    }

    override fun toolbarIcon() = R.drawable.back_button_vector

    private fun omnitureTracking() {
        // lastSentPage is read from the shared manager before this call sends
        // "profile/edit-profile" with section "profile".
        WBMDOmnitureManager.sendPageView(
            "profile/edit-profile", hashMapOf(
                "wapp.section" to "profile"
            ),WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage)
        )
    }

    /**
     * Refreshes only the email row, so the other rows keep the values from the last updateProfile.
     */
    fun updateEmail(editProfileModel: EditProfileModel) {
        binding.profileEditEmailLayout.segmentEditProfileValue.setText(editProfileModel.emailAddress)
    }
}
