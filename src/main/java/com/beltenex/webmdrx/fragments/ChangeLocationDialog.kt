/*
 * Shows a dialog where the user picks a location source: the saved ZIP, the device's current
 * location, or a typed US ZIP or Canadian postal code. Construction inflates the layout and wires
 * all click listeners at once, and the starting radio state comes from Util.getSavedLocation. A
 * typed code must pass the regex check and then a Geocoder lookup before the listener's
 * onEnterClicked receives it. Each accepted choice notifies the ChangeLocationListener registered
 * through setupCallbackListener and then dismisses the dialog.
 */
package com.beltenex.webmdrx.fragments

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.databinding.RxChangeLocationDialogBinding
import com.beltenex.webmdrx.omnitureextensions.RxOmnitureSender
import com.beltenex.webmdrx.util.Util
import java.io.IOException
import java.util.Locale

class ChangeLocationDialog(context: Context): AlertDialog(context) {

    private var binding: RxChangeLocationDialogBinding? = null
    /**
     * Holds the last result of isZipCodeValid and keeps it between calls, so a null input returns
     * whatever the previous check decided.
     */
    private var isValid = false
    private var callback: ChangeLocationListener? = null

    private val rxOmnitureSender = RxOmnitureSender()

    init {
        initialize()
    }

    private fun initialize(){
        // The layout is inflated with the dialog's own inflater during init, so the view is set
        // before the dialog is first shown.
        binding = RxChangeLocationDialogBinding.inflate(layoutInflater)
        setView(binding?.root)

        setupListeners()
    }

    private fun setupListeners(){

        binding?.closeIcon?.setOnClickListener { dismiss() }

        handleViewsVisibility()

        binding?.savedZipcode?.setOnClickListener {
            binding?.savedZipcode?.isChecked = true
            callback?.onSavedZipCodeClicked()
            dismiss()
        }

        binding?.currentLocation?.setOnClickListener {
            rxOmnitureSender.sendActionCall("rx-current-location", null)
            binding?.currentLocation?.isChecked = true
            callback?.onCurrentLocationClicked()
            dismiss()
        }

        // Tapping the entry text only reveals the input field and its Enter and Cancel buttons,
        // and nothing is sent until Enter is pressed.
        binding?.enterZipcodeText?.setOnClickListener {
            binding?.edittextLayout?.visibility = View.VISIBLE
            binding?.enterButton?.visibility = View.VISIBLE
            binding?.cancelButton?.visibility = View.VISIBLE
        }

        binding?.enterButton?.setOnClickListener {
            handleEnterButtonClick()
        }

        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
    }

    private fun handleEnterButtonClick() {
        // The && short-circuits, so the Geocoder is queried only for text that already matches a
        // pattern; for example, "1234" fails the regex and never reaches the lookup.
        if(isZipCodeValid(binding?.zipcodeEdittext?.text.toString()) && getLocationFromZipCode(binding?.zipcodeEdittext?.text.toString())){
            rxOmnitureSender.sendActionCall("rx-zip-location", null)
            binding?.edittextLayout?.isErrorEnabled = false
            binding?.edittextLayout?.error = null
            callback?.onEnterClicked(binding?.zipcodeEdittext?.text.toString())
            dismiss()
        }else {
            // On either failure the input is cleared, and the error stays on the layout until a
            // later valid entry turns it off.
            binding?.zipcodeEdittext?.setText("")
            binding?.edittextLayout?.isErrorEnabled = true
            binding?.edittextLayout?.error = context.getString(R.string.no_location_found_please_enter_valid_us_location)
        }
    }

    private fun getLocationFromZipCode(zipCode: String?) : Boolean {
        val geocoder = Geocoder(context, Locale.getDefault())
        if (zipCode == null) {
            return false
        }
        // The lookup asks for up to five matches but only the first is inspected, and an
        // IOException from the service counts as no match.
        val addresses: List<Address>? = try {
            geocoder.getFromLocationName(zipCode, 5)
        } catch (e: IOException) {
            null
        }

        if (addresses == null || addresses.isEmpty()){
            return false
        }
        else if (!addresses[0].postalCode.isNullOrEmpty()){
            return true
        }
        return false
    }

    private fun handleViewsVisibility() {
        val savedLocation = Util.getSavedLocation(context)
        val currentLocation = savedLocation.isCurrentLocation
        // If the saved location came from the device, the saved ZIP row is hidden and the
        // current-location option is checked; otherwise the saved ZIP is shown as the checked
        // choice.
        if(currentLocation){
            binding?.apply {
                savedZipcode.visibility = View.GONE
                zipIcon.visibility = View.GONE
                divider2.visibility = View.GONE
                this.currentLocation.isChecked = true
            }
        } else if(!savedLocation.isCurrentLocation){
            binding?.apply {
                savedZipcode.visibility = View.VISIBLE
                savedZipcode.text = savedLocation.zip
                savedZipcode.isChecked = true
                zipIcon.visibility = View.VISIBLE
                divider2.visibility = View.VISIBLE
            }

        }
        else{
            binding?.savedZipcode?.visibility = View.GONE
            binding?.zipIcon?.visibility = View.GONE
            binding?.divider2?.visibility = View.GONE
        }

    }

    // Accepts a US ZIP code, a Canadian postal code, or the first half of a Canadian postal code
    private fun isZipCodeValid(zipCode: String?) : Boolean{
        val usPattern = "^\\d{5}(-\\d{4})?$"
        val caPattern = "^[ABCEGHJKLMNPRSTVXYabceghjklmnprstvxy]\\d[ABCEGHJKLMNPRSTVWXYZabceghjklmnprstvwxyz]( )?\\d[ABCEGHJKLMNPRSTVWXYZabceghjklmnprstvwxyz]\\d$"
        val partialUSCAPattern = "^[ABCEGHJKLMNPRSTVXYabceghjklmnprstvxy]\\d[ABCEGHJKLMNPRSTVWXYZabceghjklmnprstvwxyz]( )?"

        if (zipCode != null) {
            // For example, "12345-6789" matches the US pattern, "K1A 0B1" matches the full
            // Canadian pattern and "K1A" matches the partial one.
            isValid = usPattern.toRegex().matches(zipCode) || caPattern.toRegex().matches(zipCode) || partialUSCAPattern.toRegex().matches(zipCode)
        }

        return  isValid
    }

    fun setupCallbackListener (changeLocationListener: ChangeLocationListener){
        this.callback = changeLocationListener
    }

    interface ChangeLocationListener {
        fun onEnterClicked(zipcode: String)
        fun onSavedZipCodeClicked ()
        fun onCurrentLocationClicked()
    }

}
