/*
 * Lets the user pick the profile sex as one of two codes, starting from
 * viewModel.editProfileModel, and saves the choice through viewModel.updateGender. The two option
 * views are kept mutually exclusive by their own click handlers, which also enable Save. Save
 * sends the edit-save analytics event and then requests the update, and each resume sends a page
 * view.
 */
package com.beltenex.android.activity.healthtools.saved.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.beltenex.android.R
import com.beltenex.android.databinding.FragmentProfileEditGenderBinding
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class ProfileEditGenderFragment : BaseEditUserFieldFragment() {
    private lateinit var binding: FragmentProfileEditGenderBinding
    /**
     * Code of the current choice. It is 0 when the profile has none, otherwise 1 or 2 as set by
     * the click handlers, and it is the value saveGenderToServer sends.
     */
    var selectedGender = 0
    val pageName = "profile/edit-profile/gender"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileEditGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun toolbarTitle() = getString(R.string.title_sex)

    override fun toolbarIcon() = R.drawable.ic_close

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedGender = viewModel.editProfileModel?.gender ?: 0

        // 1 = male, 2 = female
        if (selectedGender == 1) {
            binding.fragmentEditGenderMaleTitle.isChecked = true
        } else if (selectedGender == 2) {
            binding.fragmentEditFemaleValue.isChecked = true
        }

        // Each option unchecks the other by hand so the two stay exclusive. A click enables Save
        // even if that option was already selected.
        binding.fragmentEditGenderMaleTitle.setOnClickListener {
            selectedGender = 1
            binding.fragmentEditFemaleValue.isChecked = false
            binding.fragmentEditGenderSaveButton.isEnabled = true
            binding.fragmentEditGenderSaveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.editProfileSaveButtonColor))
        }

        binding.fragmentEditFemaleValue.setOnClickListener {
            selectedGender = 2
            binding.fragmentEditGenderMaleTitle.isChecked = false
            binding.fragmentEditGenderSaveButton.isEnabled = true
            binding.fragmentEditGenderSaveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.editProfileSaveButtonColor))
        }

        binding.fragmentEditGenderSaveButton.setOnClickListener {
            // The event is sent before the update is requested, so it goes out whatever the save
            // outcome.
            sendOmnitureDefferedModule()
            saveGenderToServer()
        }

        binding.fragmentEditGenderCancelButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        sendOmniturePageView()
    }

    private fun saveGenderToServer() {
        // The update is skipped when the fragment is not attached to an activity; the activity
        // itself is otherwise unused.
        activity?.let { viewModel.updateGender(selectedGender) }
    }

    private fun sendOmnitureDefferedModule() {
        val omniParameters = hashMapOf("wapp.section" to "profile")
        /* Send edit-save-profile-{entityName} */
        val module = WBMDOmnitureModule("edit-save-profile", "gender", pageName)
        // Registers the edit-save module for entity "gender" on pageName as deferred, and passes
        // it with the profile/edit-profile page view.
        WBMDOmnitureManager.setDefferedModule(module)
        WBMDOmnitureManager.sendPageView("profile/edit-profile", omniParameters, module)
    }

    private fun sendOmniturePageView() {
        val omniParameters = hashMapOf("wapp.section" to "profile")
        // The module carries only WBMDOmnitureManager's last sent page, with no action or entity
        // name.
        WBMDOmnitureManager.sendPageView(pageName, omniParameters, WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage))
    }
}
