/*
 * Lets a tester choose back-end environments for six areas (data, registration, ads, search, Rx
 * and care) and apply them together. onViewCreated calls handleEnvironmentSwitcherClick, which
 * builds each spinner through its own configure method. Each configure method fills its spinner
 * from a string-array resource and preselects, through selectLastSelected, the value
 * BelteNexEnvironment last stored for that area. Pressing okay reads all six current selections,
 * hands them to BelteNexEnvironment.configure, passes the ads choice to Util.setEnvironment and
 * finishes the host activity. Changing a spinner stores nothing by itself; only the okay handler
 * applies the choices.
 */
package com.beltenex.android.activity.settings.ui.settingshome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.fragment.app.Fragment

import com.beltenex.android.R
import com.beltenex.android.databinding.EnvSwitcherFragmentBinding
import com.beltenex.android.environment.BelteNexEnvironment
import com.beltenex.wbmdrxreminders.util.Util

class EnvSwitcherFragment : Fragment() {
    private lateinit var binding: EnvSwitcherFragmentBinding

    companion object {
        fun newInstance() = EnvSwitcherFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            EnvSwitcherFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleEnvironmentSwitcherClick()
    }

    /**
     * The okay listener captures the six spinners as locals, so their selections are read when the
     * button is clicked, not when this method runs.
     */
    private fun handleEnvironmentSwitcherClick() {
        // The data, registration, ads and search spinners are looked up inside envLayout, while
        // the Rx and care spinners come straight from the binding.
        val envLayout: View = binding.envLayout
        val dataSpinner: Spinner = configureDataSpinner(envLayout)

        val regSpinner: Spinner = configureRegSpinner(envLayout)

        val adsSpinner: Spinner = configureAdsSpinner(envLayout)

        val searchSpinner: Spinner = configureSearchSpinner(envLayout)

        val rxSpinner: Spinner = configureRxSpinner(envLayout)

        val careSpinner : Spinner = configureCareSpinner()

        val okay = envLayout.findViewById<View>(R.id.okay)
        okay.setOnClickListener {
            val selectedDataEnvironment =
                dataSpinner.selectedItem as String
            val selectedRegEnvironment =
                regSpinner.selectedItem as String
            val selectedAdsEnvironment =
                adsSpinner.selectedItem as String
            val selectedSearchEnvironment =
                searchSpinner.selectedItem as String
            val selectedRxEnvironment =
                rxSpinner.selectedItem as String
            val  selectedCareEnvironment= careSpinner.selectedItem as String

            // configure receives the selections in the order data, registration, ads, search, Rx,
            // care; swapping two arguments would apply a value to the wrong area.
            BelteNexEnvironment.configure(
                activity,
                selectedDataEnvironment,
                selectedRegEnvironment,
                selectedAdsEnvironment,
                selectedSearchEnvironment,
                selectedRxEnvironment,
                selectedCareEnvironment,
            )
            // Only the ads selection goes to Util.setEnvironment; the other five reach only
            // BelteNexEnvironment.configure.
            Util.setEnvironment(
                context,
                selectedAdsEnvironment
            )
            // finish runs last, after both calls above return, so the host activity closes only
            // once the new environments have been handed over. If the fragment is detached,
            // activity is null and nothing closes.
            activity?.finish()

        }
    }

    /**
     * Builds an adapter over R.array.update_environments using the platform's simple item and
     * dropdown layouts. The other configure methods repeat these steps with their own array and
     * spinner.
     */
    private fun configureDataSpinner(systemTypeView: View): Spinner {
        val dataSpinnerAdapter =
            ArrayAdapter.createFromResource(
                requireContext(), R.array.update_environments, android.R.layout.simple_spinner_item
            )
        dataSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val dataSpinner = systemTypeView.findViewById<Spinner>(R.id.data_spinner)
        dataSpinner.adapter = dataSpinnerAdapter
        // The adapter must already be set on the spinner, because selectLastSelected finds the
        // stored value's position in the adapter and then selects that position on the spinner.
        selectLastSelected(
            dataSpinnerAdapter, dataSpinner, BelteNexEnvironment
                .getLastSelectedDataEnvironment(activity)
        )
        return dataSpinner
    }

    private fun configureRegSpinner(systemTypeView: View): Spinner {
        val persistenceSpinnerAdapter =
            ArrayAdapter.createFromResource(
                requireContext(), R.array.persistence_environments, android.R.layout.simple_spinner_item
            )
        persistenceSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val regSpinner =
            systemTypeView.findViewById<Spinner>(R.id.reg_spinner)
        regSpinner.adapter = persistenceSpinnerAdapter
        selectLastSelected(
            persistenceSpinnerAdapter, regSpinner, BelteNexEnvironment
                .getLastSelectedRegEnvironment(activity)
        )
        return regSpinner
    }

    private fun configureAdsSpinner(systemTypeView: View): Spinner {
        val adsSpinnerAdapter =
            ArrayAdapter.createFromResource(
                requireContext(), R.array.ad_environments, android.R.layout.simple_spinner_item
            )
        adsSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val adsSpinner = systemTypeView.findViewById<Spinner>(R.id.ads_spinner)
        adsSpinner.adapter = adsSpinnerAdapter
        selectLastSelected(
            adsSpinnerAdapter, adsSpinner, BelteNexEnvironment
                .getLastSelectedAdsEnvironment(activity)
        )
        return adsSpinner
    }

    /**
     * ArrayAdapter.getPosition returns -1 when the value is not in the array, so a stored value
     * that is no longer listed fails the range check and the spinner keeps its initial item.
     * Example: with the array ["prod", "staging"], a stored "staging" gives index 1 and is
     * selected, while a stored "qa01" gives -1 and changes nothing.
     */
    private fun selectLastSelected(
        adapter: ArrayAdapter<CharSequence>,
        spinner: Spinner,
        lastValue: String?
    ) {
        // A null value, which means nothing was stored for this area, also leaves the initial
        // selection in place.
        if (lastValue != null) {
            val lastValueIndex =
                adapter.getPosition(lastValue)
            if (lastValueIndex >= 0 && lastValueIndex < adapter.count) {
                spinner.setSelection(lastValueIndex)
            }
        }
    }

    private fun configureSearchSpinner(systemTypeView: View): Spinner {
        val searchSpinnerAdapter =
            ArrayAdapter.createFromResource(
                requireContext(), R.array.search_environments, android.R.layout.simple_spinner_item
            )
        searchSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val searchSpinner = systemTypeView.findViewById<Spinner>(R.id.search_spinner)
        searchSpinner.adapter = searchSpinnerAdapter
        selectLastSelected(
            searchSpinnerAdapter, searchSpinner, BelteNexEnvironment
                .getLastSelectedSearchEnvironment(activity)
        )
        return searchSpinner
    }

    private fun configureRxSpinner(systemTypeView: View): Spinner {
        val rxSpinnerAdapter =
            ArrayAdapter.createFromResource(
                requireContext(),
                R.array.rx_environments_choice,
                android.R.layout.simple_spinner_item
            )
        rxSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val rxSpinner = binding.rxEnvironment
        rxSpinner.adapter = rxSpinnerAdapter

        // Preselects the stored Rx environment, using the same lookup as the other spinners.
        selectLastSelected(
            rxSpinnerAdapter, rxSpinner, BelteNexEnvironment
                .getLastSelectedRxEnvironment(activity)
        )
        return rxSpinner
    }

    private fun configureCareSpinner(): Spinner {
        // Reads R.array.care_environment and works on binding.careEnvironment directly, taking no
        // layout argument.
        val careSpinnerAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.care_environment, android.R.layout.simple_spinner_item)
        careSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.careEnvironment.adapter = careSpinnerAdapter

        selectLastSelected(careSpinnerAdapter ,binding.careEnvironment, BelteNexEnvironment.getLastSelectedCareEnvironment(
            activity
        ))

        return binding.careEnvironment
    }

}
