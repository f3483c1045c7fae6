/*
 * Privacy and legal settings screen: it inflates a view-binding layout with four buttons and
 * forwards each click, together with the host activity, to PrivacyAndLegalViewModel, which does
 * the navigation. Views are configured in onViewCreated, after onCreateView has assigned the
 * lateinit binding, so the listeners and visibility act on the current view. The manage-cookies
 * button is shown only when OneTrustHelper reports the user in one of its geo locations.
 */
package com.beltenex.android.activity.settings.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.beltenex.android.databinding.FragmentPrivacyAndLegalBinding
import com.beltenex.android.onetrust.OneTrustHelper

class PrivacyAndLegalFragment : Fragment() {

    /**
     * The viewModels() delegate creates the view model lazily on first access, scoped to this
     * fragment.
     */
    private val viewModel: PrivacyAndLegalViewModel by viewModels()

    private lateinit var binding: FragmentPrivacyAndLegalBinding


    companion object {
        fun newInstance() = PrivacyAndLegalFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reassigned on every view creation, so binding points at the latest inflated layout.
        binding = FragmentPrivacyAndLegalBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setClickListeners()
    }

    private fun setupViews() {
        // Visibility is decided once per view creation; GONE removes the button from the layout
        // instead of leaving a blank gap.
        binding.manageCookiesButton.visibility = if (shouldManageCookiesShow()) View.VISIBLE else View.GONE
    }


    /**
     * Whether the user is in a OneTrust geo location. If not, the manage cookies button is hidden.
     */
    private fun shouldManageCookiesShow(): Boolean = OneTrustHelper.checkIfUserInOneTrustGeoLocations()


    private fun setClickListeners() {
        binding.termsOfUseButton.setOnClickListener {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity when the click arrives.
            viewModel.handleTermsClick(requireActivity())
        }
        binding.privacyPolicyButton.setOnClickListener {
            viewModel.handlePrivacyClick(requireActivity())
        }
        binding.manageCookiesButton.setOnClickListener {
            viewModel.handleOneTrustPreferencesScreen(requireActivity())
        }
        binding.deleteMyAccountButton.setOnClickListener {
            viewModel.handleDeleteMyAccount(requireActivity())
        }
    }



}
