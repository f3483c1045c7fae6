/*
 * Holds the pricing screen's drug selection (brand, form, dosage, quantity, ids) and location, and
 * turns them into form, pricing and manufacturer coupon requests. Picker lists are built from
 * mainDrug's dosages, and each list builder also records the index of the current choice in the
 * matching selected*ItemPosition field. Location is resolved through a chain: saved location,
 * permission check, GPS check, fused last location, geocoder, with a zip dialog as fallback.
 * Results reach the screen through IGetCurrentLocationListener. Forms and prices answer through
 * listener callbacks from ApiManager's Retrofit service, while coupon and SMS results are posted
 * to LiveData. The remaining helpers format labels and phone numbers and send tracking module
 * actions.
 */
package com.beltenex.webmdrx.viewmodels

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.welrafen.wbmdcommons.extensions.isNullOrEmpty
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.welrafen.wbmdcommons.utils.Permissions
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.activities.search.RxSearchActivity
import com.beltenex.webmdrx.fragments.ShareLocationDialog
import com.beltenex.webmdrx.intf.IGetCurrentLocationListener
import com.beltenex.webmdrx.intf.IPricingReceivedListener
import com.beltenex.webmdrx.intf.IRxFormListener
import com.beltenex.webmdrx.manager.ApiManager
import com.beltenex.webmdrx.models.Drug
import com.beltenex.webmdrx.models.DrugSearchResult
import com.beltenex.webmdrx.models.Quantity
import com.beltenex.webmdrx.models.RxForm
import com.beltenex.webmdrx.models.RxFormResponse
import com.beltenex.webmdrx.models.RxLocation
import com.beltenex.webmdrx.models.manufacturercoupon.Cta
import com.beltenex.webmdrx.models.manufacturercoupon.CtaQuestionPass
import com.beltenex.webmdrx.models.manufacturercoupon.ManufacturerCoupon
import com.beltenex.webmdrx.models.manufacturercoupon.ManufacturerCouponResponse
import com.beltenex.webmdrx.models.manufacturercoupon.ManufacturerResponses
import com.beltenex.webmdrx.models.manufacturercoupon.QuestionOptions
import com.beltenex.webmdrx.models.manufacturercouponsms.ManufacturerSmsBody
import com.beltenex.webmdrx.models.manufacturercouponsms.ManufacturerSmsResponse
import com.beltenex.webmdrx.models.manufacturercouponsms.ManufacturerSmsResponses
import com.beltenex.webmdrx.models.rxpricingmodels.PricingResponse
import com.beltenex.webmdrx.omnitureextensions.RxOmnitureSender
import com.beltenex.webmdrx.pricing.filters.FilterTypes
import com.beltenex.webmdrx.util.Util
import com.beltenex.webmdrx.util.BelteNexException

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Created through PricingActivityViewModelFactory, which passes the Activity. The activity is used
 * for dialogs, permission checks, geocoding, saved preferences and request headers. It is also the
 * ShareLocationListener that the zip dialog reports back to.
 */
class PricingActivityViewModel(internal var activity: Activity): ViewModel(), ShareLocationDialog.ShareLocationListener {

    private var drug: Drug? = null
    private var rxForm: RxForm? = null
    var variantId: String? = null
    private var drugId: String? = null
    private var form : String? = null
    private var dosage : String? = null
    private var drugBrandName : String = ""
    /**
     * Package size sent to the pricing call. It starts at "1" and is replaced by the top-flagged
     * quantity's packageSize in getTopQuantityToBeDisplayed.
     */
    var packageSize : String? = "1"
    /**
     * Quantity shown to the user. getDrugQuantitiesList matches it by exact Double equality to
     * find the selected row, and the filter helpers receive it.
     */
    var displayQuantity = 0.0
    /**
     * Quantity sent to the pricing API, kept separately from displayQuantity.
     * updateDisplayAndPriceQuantity leaves it unchanged when the picked Quantity has no price
     * quantity.
     */
    private var priceQuantity = 0.0
    private var mainDrug: DrugSearchResult? = null
    private var location: Location? = null
    /**
     * Also passed to Geocoder.getFromLocation as the maximum number of addresses to return.
     */
    private val radius = RADIUS_50
    private var locationZip: String? = null
    /**
     * Used both for the runtime permission request and for the location settings screen started
     * for a result.
     */
    val LOCATION_REQUEST_CODE = 105
    /**
     * Set to 1 whenever a geocoded address is applied in getAddressesAndAssignToRxLocation.
     */
    private var selectedLocationOption = -1
    /**
     * Must be set through setFusedLocation before any GPS lookup. While it is null,
     * getUserGPSLocation does nothing and no listener callback fires.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Index of the current choice in the list last returned by the matching builder. Only those
     * builders change it, and it keeps its previous value when no entry matches.
     */
    var selectedDrugItemPosition: Int = 0
        private set
    var selectedFormItemPosition: Int = 0
        private set
    var selectedDosageItemPosition: Int = 0
        private set
    var selectedQuantityItemPosition: Int = 0
        private set
    /**
     * When non-empty, the forms request uses it instead of drugId, and the pricing request
     * switches to the variant_id key with variantId.
     */
    var hippoSlugSeoName: String? = null
    private var iGetCurrentLocationListener: IGetCurrentLocationListener? = null

    /**
     * Written with the value setter, which must run on the main thread, so the callbacks that
     * write here have to be delivered there.
     */
    private val _manufacturerCoupon: MutableLiveData<ManufacturerResponses> = MutableLiveData()
    val manufacturerCoupon: LiveData<ManufacturerResponses> get() = _manufacturerCoupon

    private val _manufacturerCouponSms: MutableLiveData<ManufacturerSmsResponses> = MutableLiveData()
    val manufacturerCouponSms: LiveData<ManufacturerSmsResponses> get() = _manufacturerCouponSms

    /**
     * Filled from the coupon response body before Success is posted, so observers can also read it
     * through the getter.
     */
    private var manufacturersCouponDetail: ManufacturerCoupon? = null

    fun getManufacturersCouponDetail(): ManufacturerCoupon? {
        return manufacturersCouponDetail
    }

    fun setRxForm(rxForm: RxForm) {
        this.rxForm = rxForm
    }


    fun setDrug(drug: Drug) {
        this.drug = drug
    }

    fun setDosage(dosage: String) {
        this.dosage = dosage
    }

    fun setForm(form: String) {
        this.form = form
    }

    fun setPriceQuantity(priceQuantity: Double) {
        this.priceQuantity = priceQuantity
    }

    fun setDrugId(drugId: String) {
        this.drugId = drugId
    }

    fun setDrugBrandName(brandName: String) {
        drugBrandName = brandName
    }

    fun setMainDrugSearchResult(drugSearchResult: DrugSearchResult){
        mainDrug = drugSearchResult
    }

    fun setLocation(location: Location) {
        this.location = location
    }

    fun setLocationZip(zip: String){
        locationZip = zip
    }

    fun getRadius(): Int {
        return radius
    }

    fun getLocationZip(): String? {
        return locationZip
    }

    fun getLocation(): Location? {
        return location
    }

    fun getMainDrugSearchResult(): DrugSearchResult? {
        return mainDrug
    }

    fun getDrug(): Drug? {
        return drug
    }

    fun getDosage(): String? {
        return dosage
    }

    fun getRxForm(): RxForm? {
        return rxForm
    }

    fun getForm(): String? {
        return form
    }

    fun getDrugId(): String? {
        return drugId
    }

    fun setFusedLocation(activity: Activity) {
        fusedLocationClient = LocationServices
            .getFusedLocationProviderClient(activity)
    }

    fun setIGetCurrentLocationListener(iGetCurrentLocationListener: IGetCurrentLocationListener) {
        this.iGetCurrentLocationListener = iGetCurrentLocationListener
    }


    /**
     * Lists brand names in the order Util.getUniqueDrugsAndSortAlphabetically returns them. The
     * selected index goes to an entry whose value equals drugBrandName exactly; indexOf returns
     * the first equal element, and a later match in the loop overwrites an earlier one.
     */
    fun getBrandNamesStringList(): ArrayList<String> {
        val brandNameList: ArrayList<String> = ArrayList()
        val uniqueDrugModelArrayList = Util.getUniqueDrugsAndSortAlphabetically(mainDrug?.drugsDosages)

        for (drugs in uniqueDrugModelArrayList) {
            if (drugBrandName == drugs.value) {
                selectedDrugItemPosition = uniqueDrugModelArrayList.indexOf(drugs)
            }
            brandNameList.add(drugs.value)
        }
        return brandNameList
    }

    /**
     * Form names for the picker. The selected index follows a case-insensitive match on form, and
     * a null form leaves selectedFormItemPosition as it was.
     */
    fun getFormNamesList(): ArrayList<String> {
        val formsNameList: ArrayList<String> = ArrayList()
        val uniqueFormsList = Util.getUniqueFormsAndSortAlphabetically(drug, mainDrug?.drugsDosages)
        uniqueFormsList.sortedWith(compareBy { it.form })
        for (drugs in uniqueFormsList) {
            if (form != null && form.equals(drugs.form, true)) {
                selectedFormItemPosition = uniqueFormsList.indexOf(drugs)
            }
            formsNameList.add(drugs.form)
        }
        return formsNameList
    }

    /**
     * Dosage strengths for the picker. The comparison uses Kotlin's nullable equals with
     * ignoreCase, so "10 MG" matches "10 mg", and a null dosage matches only a null strength.
     */
    fun getDosageStringList(): ArrayList<String> {
        val dosagesNameList: ArrayList<String> = ArrayList()
        val uniqueDosagesList = Util.getUniqueDosagesAndSortNumerically(drug, mainDrug?.drugsDosages)
        uniqueDosagesList.sortedWith(compareBy { it.strength })
        for (drugs in uniqueDosagesList) {
            if(dosage.equals(drugs.strength, true)) {
                selectedDosageItemPosition = uniqueDosagesList.indexOf(drugs)
            }
            dosagesNameList.add(drugs.strength)
        }
        return dosagesNameList
    }

    @Suppress("UNCHECKED_CAST")
    fun getDrugQuantitiesList(): ArrayList<String> {
        val drugQuantityList: ArrayList<String> = ArrayList()
        var listOfQuantity: ArrayList<Quantity> = ArrayList()
        if (drug != null){
            listOfQuantity = drug?.quantityList as ArrayList<Quantity>
        }
        listOfQuantity.sortedWith(compareBy { it.quantity })
        for (quantity in listOfQuantity) {
            // Exact Double comparison: a displayQuantity of 30.0 matches 30.0 but not 29.999.
            if (displayQuantity == quantity.quantity) {
                selectedQuantityItemPosition = listOfQuantity.indexOf(quantity)
            }
            drugQuantityList.add(quantity.display.toString())
        }
        return drugQuantityList
    }

    /**
     * Returns the drug-to-quantity mapping after a filter change. The changed dimension takes
     * filterValue and the other dimensions come from the current state. For example, a FORM change
     * to "tablet" passes drug.value, "tablet", the current dosage and displayQuantity. Any other
     * filter type ignores filterValue and re-queries with the current brand, form and dosage.
     */
    fun getDrugAfterFilterChange(filterType: FilterTypes, filterValue: String?): HashMap<Drug, Quantity> {
        val brandName = drug?.value
         return when (filterType) {
                FilterTypes.BRAND -> {
                    Util.getUniqueDrugsForBrandFilter(filterValue, form, dosage, displayQuantity, mainDrug?.drugsDosages)
                }
                FilterTypes.FORM -> {
                    Util.getUniqueDrugsForFormFilter(brandName, filterValue, dosage, displayQuantity, mainDrug?.drugsDosages)
                }
                FilterTypes.DOSAGE -> {
                    Util.getUniqueDrugsForDosageFilter(brandName, form, filterValue, displayQuantity, mainDrug?.drugsDosages)
                }
                else -> {
                    Util.getUniqueDrugsForBrandFilter(brandName, form, dosage, displayQuantity, mainDrug?.drugsDosages)
                }
            }
    }

   /**
    * Matches on the stored drugId, not on anything in the argument. A null drugId or a null form
    * yields null, and only the first matching drug is returned.
    */
   fun findDrugWithDrugId(form: RxForm?): Drug? {
        return form?.drugs?.firstOrNull {
            drugId != null && drugId == it.drugId
        }
    }

    /**
     * Applies the server's isDisplayTop defaults from the forms response, in order: brand, then
     * form, then dosage with the NDC drug id, then quantity values. Every flagged brand and form
     * is applied in turn, so with several flags the later ones overwrite the earlier ones.
     */
    fun getTopDrugToBeDisplayed(rxform: RxFormResponse.Data.Rxform?) {
        rxform?.data?.forEachIndexed { position, rxData ->
            if(rxData.isDisplayTop) {
                // rxform.data is the list being iterated, so this index lookup returns rxData
                // itself.
                setDrugBrandName(rxform.data!![position].drug)
                getTopFormToBeDisplayed(rxData)
            }
        }
    }

    private fun getTopFormToBeDisplayed(rxData: RxFormResponse.Data.Rxform.Data?) {
        rxData?.forms?.forEachIndexed { position, rxForms ->
            if(rxForms.isDisplayTop){
                setForm(rxForms.form)
                getTopDosageToBeDisplayed(rxForms)
            }
        }
    }

    /**
     * Stops at the first flagged strength, because the return inside the inline forEachIndexed
     * leaves this whole method.
     */
    private fun getTopDosageToBeDisplayed(rxForms: RxFormResponse.Data.Rxform.Data.Form?) {
        rxForms?.strengths?.forEachIndexed { position, rxStrengths ->
            if(rxStrengths.isDisplayTop){
                setDosage(rxForms.strengths[position].strength)
                // The strength's first NDC becomes drugId. An empty ndc list throws
                // IndexOutOfBoundsException.
                setDrugId(rxStrengths.ndc[0])
                getTopQuantityToBeDisplayed(rxStrengths)
                return
            }
        }
    }

    /**
     * Every flagged quantity is applied, so the last flagged one wins. A flagged quantity with a
     * null priceQuantity throws NullPointerException at the !! operator.
     */
    private fun getTopQuantityToBeDisplayed(rxStrengths: RxFormResponse.Data.Rxform.Data.Form.Strength?) {
        rxStrengths?.quantity?.forEachIndexed { position, quantity ->
            if(quantity.isDisplayTop){
                packageSize = quantity.packageSize
                displayQuantity = quantity.priceQuantity!!
                priceQuantity = quantity.priceQuantity!!
            }
        }
    }

    /**
     * Builds a search result from a monograph, with gp10 used as both the drug id and the seo
     * name. The comma-separated tBrandNames become other names without trimming, so "A, B" gives
     * "A" and " B". A null monograph, or a gp10 that fails the isNullOrEmpty check, returns an
     * empty DrugSearchResult.
     */
    fun setDrugFromMonograph(monograph: DrugMonograph?): DrugSearchResult {
        val drugSearchResult = DrugSearchResult()
        if (monograph != null && !monograph.gp10.isNullOrEmpty()) {
            drugSearchResult.setDrugId(monograph.gp10)
            drugSearchResult.setSeoName(monograph.gp10)
            if (!monograph.tBrandNames.isNullOrEmpty()) {
                val drugNames = ArrayList<DrugSearchResult>()
                val tBrandNames = monograph.tBrandNames
                val names = tBrandNames.split(",")
                for (name in names) {
                    val result = DrugSearchResult()
                    result.setDrugName(name)
                    drugNames.add(result)
                }
                drugSearchResult.setOtherNames(drugNames)
            }
        }
        return drugSearchResult
    }

    /**
     * OK only closes the dialog, while Settings opens the system location source settings.
     */
    private fun showTurnOnLocationDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.turn_on_location_title)
        builder.setMessage(R.string.turn_on_location_text)
        builder.setNegativeButton(activity.getString(R.string.ok)){ dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(activity.getString(R.string.settings)){ _, _ ->
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        builder.create().show()
    }

    private fun isLocationPermissionGranted(): Boolean {
        return Permissions.isLocationPermissionAvailable(activity)
    }

    private fun requestLocationPermissions(requestCode: Int) {
        Permissions.requestLocationPermissions(activity, requestCode)
    }

    /**
     * Entry point for location. A saved location is reported at once through the listener without
     * touching permissions or GPS; otherwise the live lookup starts.
     */
    fun getLocationPermissions() {
        if (isLocationCached()) {
            val location = Util.getSavedLocation(activity)
            onGetUserLocationSuccess(location)
        } else {
            getCurrentLocation()
        }
    }

    /**
     * A granted permission continues to the GPS check. A missing coarse permission triggers the
     * system request with LOCATION_REQUEST_CODE, and any remaining case shows the turn-on dialog.
     */
    fun getCurrentLocation() {
        if (isLocationPermissionGranted())
            onLocationPermissionEnabled()
        else if (shouldOpenPermissionDialog())
            requestLocationPermissions(LOCATION_REQUEST_CODE)
        else showTurnOnLocationDialog()
    }

    /**
     * Counts as cached when both saved coordinates are non-zero, or when the saved zip has at
     * least one character. So a saved latitude of 0.0 still counts as cached if a zip is stored.
     */
    private fun isLocationCached() : Boolean {
        val lastSavedLocation = Util.getSavedLocation(activity)
        return (lastSavedLocation.latitude != 0.0 && lastSavedLocation.longitude != 0.0) || (lastSavedLocation.getZip() != null && lastSavedLocation.getZip().length > 0)
    }

    /**
     * Not cancelable. The dialog reports back only through this ViewModel's onShareLocationCancel
     * and onShareLocationEnter.
     */
    fun showZipCodeDialog() {
        val dialog = ShareLocationDialog(activity)
        dialog.setUpShareLocationCallback(this)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Hides the keyboard before starting the search screen; the current Activity is not finished
     * here.
     */
    private fun cancelDialogAndGoBackToRxLanding() {
        KeyboardUtil.hideKeyboard(activity)
        activity.startActivity(getRxSearchActivityIntent())
    }

    /**
     * True whenever coarse location is not granted.
     */
    private fun shouldOpenPermissionDialog(): Boolean {
        return ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Called once permission is held. With GPS off, the user is asked either to enable it or to
     * enter a zip.
     */
    fun onLocationPermissionEnabled() {
        if (isLocationGPSEnabled()) onGPSServiceEnabled()
        else requestGPSServiceDialog()
    }

    /**
     * Checks only the GPS provider, so network-based location being on does not count.
     */
    fun isLocationGPSEnabled(): Boolean {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun onGPSServiceEnabled() {
        onLocationPermissionAndGPSReady()
    }

    private fun onLocationPermissionAndGPSReady() {
        getUserGPSLocation()
    }

    /**
     * Sends fused-location results to the forwarding methods below, which pass them to the
     * listener.
     */
    private fun getUserGPSLocation() {
        fusedLocationClient?.let {
            getUserCurrentLocation(it, ::onGetUserLocationSuccess, ::onGetUserLocationError)
        }
    }

    internal fun onGetUserLocationSuccess(rxLocation: RxLocation) {
        iGetCurrentLocationListener?.onGetUserLocationSuccess(rxLocation)
    }

    internal fun onGetUserLocationError() {
        iGetCurrentLocationListener?.onGetUserLocationError()
    }


    /**
     * The permission is checked again through the Permissions helper. With permission, the last
     * known fused location is reverse-geocoded and the first address becomes the RxLocation passed
     * to onLocationSuccess. A null last location, no addresses, or a geocoder exception all end in
     * onLocationError. Without permission, a stored non-empty locationZip is geocoded instead, and
     * nothing is reported when the zip is empty or no address matches.
     */
    @SuppressLint("MissingPermission")
    private fun getUserCurrentLocation(
        fusedLocationClient: FusedLocationProviderClient,
        onLocationSuccess: (location: RxLocation) -> Unit,
        onLocationError: () -> Unit
    ) {
        if (isLocationPermissionGranted()) {

            var geoCoder: Geocoder?
            geoCoder= Geocoder(activity, Locale.getDefault())

            fusedLocationClient.lastLocation.addOnSuccessListener { location : Location? ->
                var addressList: MutableList<Address>? = null


                if (location != null) {
                    try {
                        // Up to radius (50) addresses are requested, but only the first is used.
                        addressList = geoCoder?.getFromLocation(
                            location.latitude,
                            location.longitude,
                            radius
                        )
                        if (!addressList.isNullOrEmpty()) {
                            // true marks the result as a current-location fix.
                            onLocationSuccess(getAddressesAndAssignToRxLocation(addressList,true))
                        } else {
                            onLocationError()
                        }
                    } catch (ex: Exception) {
                        onLocationError()
                    }
                } else {
                    onLocationError()
                }
            }

            } else {
                val zip = locationZip
                if (!zip.isNullOrEmpty()) {
                    getLocationFromZip(zip)?.let { onLocationSuccess(it) }
                }
            }

            }

    /**
     * getAddressesAndAssignToRxLocation stores the location and zip; the RxLocation it builds is
     * returned, or null when nothing matches the zip.
     */
    fun getLocationFromZip(zipCode: String): RxLocation? {
        // Forward-geocodes the zip and keeps only the first of up to five matches. The geocoder
        // runs on the caller's thread and its exceptions are not caught here, which is why
        // onShareLocationEnter wraps this call.
        val geocoder = Geocoder(activity, Locale.getDefault())
        val addressList = geocoder.getFromLocationName(zipCode, 5)
        if (!addressList.isNullOrEmpty()) {
            return getAddressesAndAssignToRxLocation(addressList, false)
        }
        return null
    }

    /**
     * Applies the first address as the app's location. Besides returning it as an RxLocation, it
     * replaces location and locationZip, sets selectedLocationOption, saves the result through
     * Util and updates the group zip. An empty list returns a blank RxLocation with none of these
     * side effects.
     */
    internal fun getAddressesAndAssignToRxLocation(addressesList: List<Address>, isCurrentLocationAllowed: Boolean): RxLocation {
        val rxLocation = RxLocation()
        if (addressesList.isNotEmpty()) {
            var county = addressesList[0].subAdminArea
            // Only a trailing "County" is removed and the space before it stays, so "Orange
            // County" becomes "Orange ".
            county = county?.removeSuffix("County")
            rxLocation.setCityState(county)
            rxLocation.setState(addressesList[0].adminArea)
            val zipCode = addressesList[0].postalCode
            // A missing postal code is passed on as an empty string.
            rxLocation.setZip(zipCode ?: "")
            rxLocation.setLatitude(addressesList[0].latitude)
            rxLocation.setLongitude(addressesList[0].longitude)
            // This Location has an empty provider name. It carries the coordinates that
            // getQueryMapForPricingApi receives later in fetchRxPricesApi.
            val loc = Location("")
            loc.setLatitude(addressesList[0].latitude)
            loc.setLongitude(addressesList[0].longitude)
            location = loc
            setLocationZip(rxLocation.getZip())
                rxLocation.setCurrentLocation(isCurrentLocationAllowed)
            selectedLocationOption = 1
            Util.saveUserLocation(activity, rxLocation)
            val zipCodeIfAny = rxLocation.getZip()
            Util.updateRxGroupZipCode(activity,zipCodeIfAny)
        }
        return rxLocation
    }

    /**
     * Not cancelable. Yes opens location settings for a result with LOCATION_REQUEST_CODE; No
     * closes this dialog and falls back to the zip dialog.
     */
    private fun requestGPSServiceDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.share_your_location))
            .setMessage(activity.getString(R.string.can_we_use_your_location))
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.yes)) { _, _ ->
                activity.startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    LOCATION_REQUEST_CODE
                )
            }
            .setNegativeButton(activity.getString(R.string.no)) { dialog, _ ->
                dialog.cancel()
                showZipCodeDialog()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Builds the dialog on the Activity passed in, not on the stored one.
     */
    fun showErrorDialog(activity: Activity, message: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(activity.getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    fun getRxSearchActivityIntent(): Intent{
        return Intent(activity, RxSearchActivity::class.java)
    }

    /**
     * Keeps the displayed and priced quantities in step after a picker change.
     */
    fun updateDisplayAndPriceQuantity(quantity: Quantity) {
        displayQuantity = quantity.quantity
        quantity.priceQuantity?.let { priceQuantity = it }
    }

    /**
     * The optional ids and brand name are overwritten only when the new drug has them, so a drug
     * without a variantId keeps the previous variantId. Form and strength are always replaced.
     */
    fun updateDrugValues(drug: Drug) {
        this.drug = drug
        drug.variantId?.let { variantId = drug.variantId}
        drug.drugId?.let { drugId = drug.drugId }
        drug.value?.let { drugBrandName = drug.value }
        setForm(drug.form)
        setDosage(drug.strength)
    }

    /**
     * Folds all forms and strengths into a single Drug. Scalar fields and the quantity list end up
     * holding the last strength's values, while NDCs, strengths and forms accumulate across every
     * pass. The result is also appended to rxForm when one is set.
     */
    private fun convertDataToDrugObject(rxData: RxFormResponse.Data.Rxform.Data): Drug {
        val drug = Drug()
        drug.setValue(rxData.drug)
        for (rxForm in rxData.forms){
            drug.setForm(rxForm.form)
            for (rxStrength in rxForm.strengths) {
                drug.setStrength(rxStrength.strength)
                drug.setGPI(rxStrength.gpi)
                drug.setIsGeneric(rxStrength.isGeneric)
                drug.setIsAutoPackageSelect(rxStrength.autoPackageSelect)
                drug.setPackageDescription(rxStrength.packageDescription)
                drug.setDeaClassCode(rxStrength.deaClassCode)
                for (ndc in rxStrength.ndc){
                    drug.addToNDCList(ndc)
                }
                val arrayList = arrayListOf<Quantity>()
                for (rxQuantity in rxStrength.quantity){
                    arrayList.add(convertNewQuantityToOldQuantity(rxQuantity))
                }
                drug.setQuantityList(arrayList)
                drug.addStrengthsToList(rxStrength)
                drug.addFormsToList(rxForm)
            }
        }
        rxForm?.addDrugToList(drug)
        return drug
    }

    /**
     * Maps the response quantity onto the Quantity model; the response's value becomes quantity.
     */
    private fun convertNewQuantityToOldQuantity(newQuantity: RxFormResponse.Data.Rxform.Data.Form.Strength.Quantity): Quantity {
        val quantity = Quantity()
        quantity.setRank(newQuantity.rank)
        quantity.setPriceQuantity(newQuantity.priceQuantity)
        quantity.setQuantity(newQuantity.value)
        quantity.setDisplay(newQuantity.display)
        quantity.setPackageSize(newQuantity.packageSize)
        quantity.setPackageUnit(newQuantity.packageUnit)
        return quantity
    }

    /**
     * The IO dispatch only covers building and enqueuing the call. enqueue runs the request
     * asynchronously and answers through the Retrofit callback.
     */
    fun fetchRxForms(iRxFormListener: IRxFormListener) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fetchRxFormsApi(iRxFormListener)
            }
        }
    }

    /**
     * Looks up forms by hippoSlugSeoName when it is non-empty, otherwise by drugId. If ApiManager
     * or its service is unavailable, no request is made and the listener is never called.
     */
    internal fun fetchRxFormsApi(iRxFormListener: IRxFormListener) {
        val apiManager = ApiManager.getInstance()
        val services = apiManager?.provideRetrofitService(activity)
        if (apiManager != null && services != null) {
            services.getRxFormsForDrugNdc(if(!hippoSlugSeoName.isNullOrEmpty()) hippoSlugSeoName else drugId, apiManager.getRequestHeaders(activity))?.enqueue(object : Callback<RxFormResponse> {
                override fun onResponse(call: Call<RxFormResponse>, response: Response<RxFormResponse>) {
                    // Success needs a 2xx status and a body. Any other response, or a transport
                    // failure, goes to onRxFormReceivedError.
                    if (response.isSuccessful && response.body() != null) {
                        iRxFormListener.onRxFormReceived(response.body())
                    } else {
                        iRxFormListener.onRxFormReceivedError()
                    }
                }
                override fun onFailure(call: Call<RxFormResponse>, t: Throwable) {
                    iRxFormListener.onRxFormReceivedError()
                }
            })
        }
    }

    /**
     * The result arrives through manufacturerCouponSms rather than a return value.
     */
    fun sendManufacturerCouponSms(phoneNumber: String){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                sendManufacturersCouponSmsApi(phoneNumber)
            }
        }
    }

    /**
     * Sends drugId and the phone number in ManufacturerSmsBody. A non-2xx or bodyless response
     * posts an Error with an empty message, while a transport failure carries the throwable's
     * message.
     */
    internal fun sendManufacturersCouponSmsApi(phoneNumber: String){
        val apiManager = ApiManager.getInstance()
        val services = apiManager?.provideRetrofitService(activity)
        if (apiManager != null && services != null) {
            services.sendManufacturerCouponSms(drugId, apiManager.getRequestHeaders(activity), ManufacturerSmsBody(phoneNumber))
                ?.enqueue(
                    object : Callback<ManufacturerSmsResponse>{
                        override fun onResponse(call: Call<ManufacturerSmsResponse>, response: Response<ManufacturerSmsResponse>) {
                            if(response.isSuccessful && response.body() != null){
                                handleSmsResponse(response)
                            }else{
                                _manufacturerCouponSms.value = ManufacturerSmsResponses.Error(BelteNexException(""))
                            }
                        }

                        override fun onFailure(call: Call<ManufacturerSmsResponse>, t: Throwable) {
                            _manufacturerCouponSms.value = ManufacturerSmsResponses.Error(BelteNexException(t.message))
                        }

                    }
                )
        }
    }

    /**
     * A status that matches the localized OK string, ignoring case, posts Success. Statuses
     * matching GENERIC_ERROR or SUCCESS post an Error only when data is a String, used as its
     * message; other data types post nothing. Any other status, including null, posts an Error
     * with an empty message.
     */
    private fun handleSmsResponse(response: Response<ManufacturerSmsResponse>) {
        val status = response.body()?.status
        if (status != null && status.equals(activity.getString(R.string.ok), true)) {
            _manufacturerCouponSms.value = ManufacturerSmsResponses.Success
        } else if (status != null && status.equals(GENERIC_ERROR, true) || status != null && status.equals(
                SUCCESS,true)){
            when (val data = response.body()?.data) {
                is String -> {
                    _manufacturerCouponSms.value = ManufacturerSmsResponses.Error(BelteNexException(data))
                }
            }
        } else {
            _manufacturerCouponSms.value = ManufacturerSmsResponses.Error(BelteNexException(""))
        }
    }

    fun fetchManufacturersCoupon(){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                fetchManufacturersCouponApi()
            }
        }
    }

    /**
     * A successful body stores the coupon detail and posts Success. A non-2xx or bodyless response
     * posts nothing, and only a transport failure posts Error.
     */
    internal fun fetchManufacturersCouponApi(){
        val apiManager = ApiManager.getInstance()
        val services = apiManager?.provideRetrofitService(activity)
        if (apiManager != null && services != null) {
            services.getManufacturersCoupon(drugId, apiManager.getRequestHeaders(activity))
                ?.enqueue(
                object : Callback<ManufacturerCouponResponse> {
                    override fun onResponse(call: Call<ManufacturerCouponResponse>, response: Response<ManufacturerCouponResponse>) {
                        if(response.isSuccessful && response.body() != null) {
                            manufacturersCouponDetail = response.body()?.data
                                _manufacturerCoupon.value = ManufacturerResponses.Success(manufacturersCouponDetail)
                        }
                    }
                    override fun onFailure(call: Call<ManufacturerCouponResponse>, t: Throwable) {
                        _manufacturerCoupon.value = ManufacturerResponses.Error(BelteNexException(t.message))
                    }
                })
        }
    }

    fun fetchRxPrices(iPricingReceivedListener: IPricingReceivedListener){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                fetchRxPricesApi(iPricingReceivedListener)
            }
        }
    }

    /**
     * Pricing is keyed either by variant_id with variantId or by ndc with drugId, depending on
     * hippoSlugSeoName. The zip falls back to the saved location's zip when locationZip is null,
     * and the stored Location feeds the extra query map.
     */
    internal fun fetchRxPricesApi(iPricingReceivedListener: IPricingReceivedListener){
        val apiManager = ApiManager.getInstance()
        val services = apiManager?.provideRetrofitService(activity)
        if (apiManager != null && services != null) {
            services.getPricesForNDC(
                if(!hippoSlugSeoName.isNullOrEmpty()) "variant_id" else "ndc",
                if(!hippoSlugSeoName.isNullOrEmpty()) variantId else drugId,
                packageSize,
                priceQuantity,
                locationZip ?: Util.getSavedLocation(activity).zip,
                apiManager.getRequestHeaders(activity),
                apiManager.getQueryMapForPricingApi(location)
            )
                ?.enqueue(
                    object : Callback<PricingResponse> {
                        override fun onResponse(call: Call<PricingResponse>, response: Response<PricingResponse>) {
                            if (response.isSuccessful && response.body() != null) {
                                iPricingReceivedListener.onPricingReceived(response.body())
                            } else {
                                iPricingReceivedListener.onPricingReceivedError()
                            }
                        }

                        override fun onFailure(call: Call<PricingResponse>, t: Throwable) {
                            iPricingReceivedListener.onPricingReceivedError()
                        }
                    }
                )
        }
    }

    /**
     * Leaves the zip flow and goes to the search screen.
     */
    override fun onShareLocationCancel() {
        cancelDialogAndGoBackToRxLanding()
    }

    /**
     * A null zip keeps the previous one. A non-empty zip is geocoded directly, and otherwise
     * getUserGPSLocation is used.
     */
    override fun onShareLocationEnter(zipCode: String?) {
        // An empty string is still stored as locationZip before the GPS path runs.
        if (zipCode != null)
            locationZip = zipCode
        if (!zipCode.isNullOrEmpty()) {
            try {
                // A geocoder exception is reported as a location error, while a zip with no match
                // reports nothing.
                getLocationFromZip(zipCode)?.let { onGetUserLocationSuccess(it) }
            } catch (ex: Exception) {
                onGetUserLocationError()
            }
        } else {
            getUserGPSLocation()
        }
    }

    /**
     * Keeps digits only, so "(12) 345-67" becomes "1234567".
     */
    fun getUnformattedPhoneNumber(phoneNumber: String): String {
        return phoneNumber.replace("\\D+".toRegex(), "")
    }

    /** Splits an omniture value of the form "moduleId_linkId" into an omniture module. */
    private fun splitOmnitureValuesAndReturnWBMDOmnitureModule(omniture: String) : WBMDOmnitureModule {
        // Only the first two underscore-separated parts are used, so "a_b_c" gives module "a" and
        // link "b". A value without an underscore throws IndexOutOfBoundsException at split[1].
        val split = omniture.split("_")
        val moduleId = split[0]
        val linkId = split[1]
        // Same fixed context as sendManufacturerCouponSuccessCall, attached to the last page the
        // manager sent.
        val contextHashMap: HashMap<String, Any?> = hashMapOf(
            "wapp.section" to "rx",
            "site" to "app-wbmd",
        )

        return WBMDOmnitureModule(moduleId, linkId, WBMDOmnitureManager.shared.lastSentPage, contextHashMap)
    }

    /**
     * Reports the coupon under the fixed module id "mancpn", with the drug name as the link id.
     */
    fun sendManufacturerCouponSuccessCall(manufacturerCoupon: ManufacturerCoupon) {
        val drugName = manufacturerCoupon.drugInfo.drugName
        val contextHashMap: HashMap<String, Any?> = hashMapOf(
            "wapp.section" to "rx",
            "site" to "app-wbmd",
        )
        WBMDOmnitureManager.sendModuleAction(
            WBMDOmnitureModule(
                "mancpn",
                drugName,
                WBMDOmnitureManager.shared.lastSentPage,
                contextHashMap)
        )
    }

    fun sendButtonClickActionCall(questionOptions : QuestionOptions){
            WBMDOmnitureManager.sendModuleAction(splitOmnitureValuesAndReturnWBMDOmnitureModule(questionOptions.omniture))
    }

    fun getCouponButtonClickActionCall(cta: Cta) {
        WBMDOmnitureManager.sendModuleAction(splitOmnitureValuesAndReturnWBMDOmnitureModule(cta.omniture))    }

    /**
     * Sends only the parsed module and link ids, against a fixed page name.
     */
    fun sendPageViewForSmsDialog(ctaQuestionPass: CtaQuestionPass) {
        val omnitureModule = splitOmnitureValuesAndReturnWBMDOmnitureModule(ctaQuestionPass.omniture)
        RxOmnitureSender().sendPageView("drug-prices/mancpn-sms", omnitureModule.moduleId, omnitureModule.linkId)
    }

    /**
     * Lowercases with the root locale, then uppercases with the default locale. Sentence case
     * capitalizes only the first word character; any other type also capitalizes each character
     * that follows a single space. "RETAIL PRICE" gives "Retail price" or "Retail Price".
     */
    fun getCaseFormattedString(label: String, type: Int = CASE_TITLE) : String {
        return if (type == CASE_SENTENCE) {
            label.lowercase(Locale.ROOT).replace("^\\w".toRegex()) {
                it.value.uppercase(Locale.getDefault())
            }
        } else {
            label.lowercase(Locale.ROOT).replace("^\\w| \\w".toRegex()) {
                it.value.uppercase(Locale.getDefault())
            }
        }
    }

    /**
     * Title-cases the trimmed label and appends one colon unless it already ends with one, so
     * "retail price" becomes "Retail Price:". A blank label throws NoSuchElementException at
     * last().
     */
    fun getFormattedStringWithColon(retailPriceLabel: String) : String {
        val formattedStringForDisplay = getCaseFormattedString(retailPriceLabel.trim(), CASE_TITLE)
        return if (formattedStringForDisplay.last() != CHAR_COLON) {
            "$formattedStringForDisplay$CHAR_COLON"
        } else{
            formattedStringForDisplay
        }
    }

    /**
     * Returns the text between the first colon and any second one, with its leading space kept.
     * "E12: Not covered" gives " Not covered", and text without a colon comes back whole.
     */
    fun getFormattedStringWithoutColonAndErrorCode(dataString: String): String {
        val splitString = dataString.split(CHAR_COLON)
        return if (splitString.size > 1) {
            splitString[1]
        } else {
            splitString[0]
        }
    }

    /**
     * Builds the ViewModel reflectively through a constructor that takes exactly one Activity. A
     * class without such a constructor throws NoSuchMethodException.
     */
    class PricingActivityViewModelFactory(val activity: Activity): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(Activity::class.java).newInstance(activity)
        }
    }

    companion object {
         const val LAT = "lat"
         const val LNG = "lng"
         const val RADIUS = "rad"
         const val ROLLUP = "rollup"
         const val ROLLUP_VALUE = true
         const val SUCCESS = "success"
         const val GENERIC_ERROR = "generic error"
         const val CASE_TITLE: Int = 1
         const val CASE_SENTENCE: Int = 2
         const val RADIUS_50: Int = 50
         const val CHAR_COLON = ':'
    }
}
