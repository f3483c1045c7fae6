/*
 * Shows a drug's prices near the user by passing work between the view model and this activity's
 * callbacks. onCreate reads the drug from the intent and starts the location flow. The first
 * location fetches the drug's forms; later locations only refetch prices. The forms pick a dosage
 * and quantity, then start the coupon and price requests, and each filter choice repeats the price
 * request. The prices field feeds both the list and the map markers, and both the map and the
 * price callbacks draw the markers, so markers appear whichever of the two arrives last.
 */
package com.beltenex.webmdrx.activities.pricing

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welrafen.wbmdcommons.utils.Permissions
import com.beltenex.webmdrx.Constants.OmnitureConstants
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.activities.CouponActivity
import com.beltenex.webmdrx.adapters.FiltersAdapter
import com.beltenex.webmdrx.adapters.PharmacyInfoWindowAdapter
import com.beltenex.webmdrx.adapters.PricingListAdapter
import com.beltenex.webmdrx.databinding.ActivityPricingBinding
import com.beltenex.webmdrx.databinding.PricingFilterBottomsheetDialogBinding
import com.beltenex.webmdrx.fragments.ChangeLocationDialog
import com.beltenex.webmdrx.fragments.ControlledSubstanceDialog
import com.beltenex.webmdrx.fragments.ManufacturerCouponSmsDialogFragment
import com.beltenex.webmdrx.intf.IGetCurrentLocationListener
import com.beltenex.webmdrx.intf.IPricingReceivedListener
import com.beltenex.webmdrx.intf.IRxFormListener
import com.beltenex.webmdrx.intf.OnFilterItemSelectedListener
import com.beltenex.webmdrx.models.Drug
import com.beltenex.webmdrx.models.DrugSearchResult
import com.beltenex.webmdrx.models.MarkerWindow
import com.beltenex.webmdrx.models.RxForm
import com.beltenex.webmdrx.models.RxFormResponse
import com.beltenex.webmdrx.models.RxLocation
import com.beltenex.webmdrx.models.manufacturercoupon.ManufacturerCoupon
import com.beltenex.webmdrx.models.manufacturercoupon.ManufacturerResponses
import com.beltenex.webmdrx.models.rxpricingmodels.Price
import com.beltenex.webmdrx.models.rxpricingmodels.PricingResponse
import com.beltenex.webmdrx.models.rxpricingmodels.Rxpricing
import com.beltenex.webmdrx.omnitureextensions.RxOmnitureSender
import com.beltenex.webmdrx.parsers.PricingDetailsParser
import com.beltenex.webmdrx.pricing.filters.FilterTypes
import com.beltenex.webmdrx.util.BelteNexException
import com.beltenex.webmdrx.util.Constants
import com.beltenex.webmdrx.util.Util
import com.beltenex.webmdrx.viewmodels.PricingActivityViewModel
import com.beltenex.webmdrx.viewmodels.SendSmsMailViewModel
import java.util.Locale

/**
 * The prices of a drug near the user: the drug found by the search (or a top drug savings card)
 * comes in the intent; the place is the saved one, the device's or an entered zip; the forms API
 * gives the drug's names, forms, strengths and quantities (the filters), and the prices of the
 * chosen dosage are listed by pharmacy and marked on the map, with the manufacturer's coupon when
 * it has one.
 */
class PricingActivity : AppCompatActivity(), IRxFormListener, IPricingReceivedListener,
    IGetCurrentLocationListener, PricingListAdapter.PharmacyClickListener,
    ChangeLocationDialog.ChangeLocationListener, ManufacturerCouponSmsDialogFragment.SmsResponseListener,
    OnMapReadyCallback {

    /**
     * Built lazily, so the producers are first asked for the store and factory in onCreate, where
     * setMainDrugSearchResult is the first use.
     */
    val viewModel: PricingActivityViewModel by ViewModelLazy(
        PricingActivityViewModel::class,
        ViewModelStoreProducer(this),
        DefaultViewModelFactoryProducer(this),
        CreationExtrasProducer(null, this)
    )
    private lateinit var binding: ActivityPricingBinding
    private lateinit var sendSmsMailViewModel: SendSmsMailViewModel
    private lateinit var pricingListAdapter: PricingListAdapter
    /**
     * Null until onMapReady. While it is null, showPricesOnMap returns early, and onMapReady then
     * draws the prices already held.
     */
    private var map: GoogleMap? = null
    /**
     * The current result, shared by the list adapter and the map markers. It is emptied whenever a
     * new request starts.
     */
    private var prices: List<Price> = emptyList()
    /**
     * Null until onCreateOptionsMenu runs, so showLocation does nothing before then.
     */
    private var locationMenuItem: MenuItem? = null

    /** The screen's view models are made with this activity (the coupon SMS dialog shares them). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PricingActivityViewModel.PricingActivityViewModelFactory(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pricing)
        setSupportActionBar(binding.aPricingToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.title_activity_pricing_map)
        binding.aPricingToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Made with NewInstanceFactory, not the activity's default factory. The adapter gets it,
        // and onGetUserLocationSuccess keeps its zipcode current.
        sendSmsMailViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[SendSmsMailViewModel::class.java]
        // Starts empty. Prices are later put in by assigning mData and notifying.
        pricingListAdapter = PricingListAdapter(emptyList(), this, this, sendSmsMailViewModel, supportFragmentManager)
        binding.pricingRecyclerView.adapter = pricingListAdapter
        (supportFragmentManager.findFragmentById(R.id.a_pharmacy_map) as? SupportMapFragment)?.getMapAsync(this)

        // A missing extra gives an empty DrugSearchResult, so the screen still runs, and the drug
        // id and first dosage below are both optional.
        val drugSearchResult = intent.getParcelableExtra<DrugSearchResult>(Constants.EXTRA_DRUG_SEARCH_RESULT)
            ?: DrugSearchResult()
        viewModel.setMainDrugSearchResult(drugSearchResult)
        drugSearchResult.drugId?.let { viewModel.setDrugId(it) }
        binding.aPricingTextViewDrugName.text = drugSearchResult.drugName
        // Shows the search's first dosage until the forms API supplies the real drug list.
        drugSearchResult.drugsDosages.firstOrNull()?.let { showDrugDetails(it) }

        setUpFilters()
        // The coupon card stays hidden until a Success arrives, and the controlled-substance label
        // stays hidden until showDrugDetails decides.
        binding.cardManufacturerCoupon.root.visibility = View.GONE
        binding.cardYellowBanner.root.visibility = View.GONE
        binding.tvControlledSubstance.visibility = View.GONE
        binding.tvControlledSubstance.setOnClickListener {
            ControlledSubstanceDialog.newInstance().show(supportFragmentManager, "controlled_substance")
        }
        // Each new coupon value re-renders the card; a value that is not a success hides it.
        viewModel.manufacturerCoupon.observe(this, LiveDataObserver { showManufacturerCoupon(it) })
        // The shimmer runs through the whole location and forms lookup, until prices or an error
        // replace it.
        clearPricingListAndShowShimmer()

        // The activity and the location listener are set before the permission request, because
        // that request leads to onGetUserLocationSuccess or the zip dialog.
        viewModel.activity = this
        viewModel.setFusedLocation(this)
        viewModel.setIGetCurrentLocationListener(this)
        viewModel.getLocationPermissions()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from CouponActivity logs the Firebase event and
        // page view again.
        Util.logFirebaseEvent(this, Constants.FIRE_BASE_RX_PRICING_SCREEN)
        RxOmnitureSender().sendPageView(OmnitureConstants.OMNITURE_PAGE_DRUG_PRICES, null, null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.a_pricing_menu, menu)
        locationMenuItem = menu.findItem(R.id.change_location_icon)
        // A location may arrive before the menu exists, so the title is set here as well as in
        // onGetUserLocationSuccess.
        showLocation()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.change_location_icon) {
            // The dialog reports back through onEnterClicked, onSavedZipCodeClicked and
            // onCurrentLocationClicked.
            val dialog = ChangeLocationDialog(this)
            dialog.setupCallbackListener(this)
            dialog.show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showLocation() {
        // Shows the saved zip when there is one, otherwise the "set location" label.
        locationMenuItem?.title = viewModel.getLocationZip() ?: getString(R.string.set_location)
    }

    // Location

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied location permission falls back to typing a zip.
        if (requestCode == viewModel.LOCATION_REQUEST_CODE) {
            if (Permissions.isLocationPermissionGranted(grantResults)) {
                viewModel.onLocationPermissionEnabled()
            } else {
                viewModel.showZipCodeDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back with the location request code re-checks GPS; if GPS is still off, the user
        // is asked for a zip instead.
        if (requestCode == viewModel.LOCATION_REQUEST_CODE) {
            if (viewModel.isLocationGPSEnabled()) viewModel.onGPSServiceEnabled() else viewModel.showZipCodeDialog()
        }
    }

    override fun onGetUserLocationSuccess(rxLocation: RxLocation) {
        // A null or empty zip keeps the zip already stored.
        rxLocation.getZip()?.takeIf { it.isNotEmpty() }?.let { viewModel.setLocationZip(it) }
        // Only 0.0 for both coordinates counts as no position. For example, 40.7 and 0.0 is still
        // stored.
        if (rxLocation.latitude != 0.0 || rxLocation.longitude != 0.0) {
            viewModel.setLocation(Location("").apply {
                latitude = rxLocation.latitude
                longitude = rxLocation.longitude
            })
        }
        // Without a zip, the SMS view model gets an empty string.
        sendSmsMailViewModel.zipcode = viewModel.getLocationZip() ?: ""
        showLocation()
        val drug = viewModel.getDrug()
        // Without a form or a drug, as on the first location, the forms are fetched. Once both
        // exist, a new place only refetches prices for the same dosage.
        if (viewModel.getRxForm() == null || drug == null) {
            viewModel.fetchRxForms(this)
        } else {
            clearPricingListAndShowShimmer()
            fetchPricesUsingFilters(drug)
        }
    }

    override fun onGetUserLocationError() {
        viewModel.showZipCodeDialog()
    }

    override fun onEnterClicked(zipcode: String) {
        // Resolves the typed zip, then reruns the success path with the location saved on the
        // device.
        viewModel.getLocationFromZip(zipcode)
        onGetUserLocationSuccess(Util.getSavedLocation(this))
    }

    override fun onSavedZipCodeClicked() {
        onGetUserLocationSuccess(Util.getSavedLocation(this))
    }

    override fun onCurrentLocationClicked() {
        viewModel.getCurrentLocation()
    }

    // Forms

    override fun onRxFormReceived(rxFormResponse: RxFormResponse?) {
        // A null response, data or rxform goes to the error path and shows no results.
        val rxforms = rxFormResponse?.data?.rxform
        if (rxforms == null) {
            onRxFormReceivedError()
        } else {
            onRxFormSuccess(PricingDetailsParser.getFormFromRxForms(rxforms), rxforms)
        }
    }

    override fun onRxFormSuccess(rxForm: RxForm, rxform: RxFormResponse.Data.Rxform) {
        onDataReceivedFromRxFormApi(rxForm, rxform)
    }

    override fun onRxFormReceivedError() {
        showNoResults()
    }

    /**
     * Like the plain error, this shows no results, and it also shows a dialog with the exception's
     * message.
     */
    override fun onRxFormFailed(belteNexException: BelteNexException) {
        showNoResults()
        viewModel.showErrorDialog(this, belteNexException.message)
    }

    /**
     * The dosage shown first is the one the server marks as top, or, when it names none, the
     * first of the dosages.
     */
    internal fun onDataReceivedFromRxFormApi(rxForm: RxForm, rxform: RxFormResponse.Data.Rxform) {
        // The form must be set before findDrugWithDrugId, which is passed it. The search result's
        // dosages are replaced by the form's drugs.
        viewModel.setRxForm(rxForm)
        viewModel.getMainDrugSearchResult()?.drugsDosages = rxForm.drugs
        viewModel.getTopDrugToBeDisplayed(rxform)
        val drug = viewModel.findDrugWithDrugId(rxForm) ?: rxForm.drugs.firstOrNull()
        // A form with no drugs shows no results and fetches neither the coupon nor prices.
        if (drug == null) {
            showNoResults()
            return
        }
        viewModel.updateDrugValues(drug)
        // A display quantity of 0.0 takes the drug's first quantity and its package size when
        // present. A quantity already set, for example before a location change, is kept.
        if (viewModel.displayQuantity == 0.0) {
            drug.quantityList.firstOrNull()?.let {
                viewModel.updateDisplayAndPriceQuantity(it)
                it.packageSize?.let { size -> viewModel.packageSize = size }
            }
        }
        viewModel.fetchManufacturersCoupon()
        fetchPricesUsingFilters(drug)
    }

    // Filters

    private fun setUpFilters() {
        // Each button opens the list for one filter with the current selection marked. The wrapper
        // listeners are given this activity.
        binding.brandButton.setOnClickListener {
            showFilter(viewModel.getBrandNamesStringList(), viewModel.selectedDrugItemPosition, BrandFilterListener(this))
        }
        binding.formButton.setOnClickListener {
            showFilter(viewModel.getFormNamesList(), viewModel.selectedFormItemPosition, FormFilterListener(this))
        }
        binding.dosageButton.setOnClickListener {
            showFilter(viewModel.getDosageStringList(), viewModel.selectedDosageItemPosition, DosageFilterListener(this))
        }
        binding.quantityButton.setOnClickListener {
            showFilter(viewModel.getDrugQuantitiesList(), viewModel.selectedQuantityItemPosition, QuantityFilterListener(this))
        }
    }

    private fun showFilter(list: List<String>, selected: Int, listener: OnFilterItemSelectedListener) {
        val dialog = BottomSheetDialog(this)
        val sheet = PricingFilterBottomsheetDialogBinding.inflate(LayoutInflater.from(this))
        // Picking an item dismisses the sheet, and the listener set on the next line receives the
        // choice.
        val adapter = FiltersAdapter(list, selected) { dialog.dismiss() }
        adapter.setFilterItemSelectedListener(listener)
        sheet.filtersList.adapter = adapter
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    fun onFilterItemSelected(filterType: FilterTypes, value: String) {
        clearPricingListAndShowShimmer()
        // Only the first entry of the returned map is used. An empty map returns without a price
        // request.
        val (drug, quantity) = viewModel.getDrugAfterFilterChange(filterType, value).entries.firstOrNull()
            ?: return
        viewModel.updateDrugValues(drug)
        viewModel.updateDisplayAndPriceQuantity(quantity)
        quantity.packageSize?.let { viewModel.packageSize = it }
        fetchPricesUsingFilters(drug)
    }

    fun clearPricingListAndShowShimmer() {
        // Old pharmacies are cleared before the new request, so they never show beside a new
        // dosage.
        prices = emptyList()
        pricingListAdapter.mData = prices
        pricingListAdapter.notifyDataSetChanged()
        binding.pricingRecyclerView.visibility = View.GONE
        binding.rxNoResultLayout.root.visibility = View.GONE
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.shimmerViewContainer.startShimmer()
    }

    /** Shows the chosen dosage and asks for its prices near the place. */
    fun fetchPricesUsingFilters(drug: Drug) {
        // The quantity label is set first because showDrugDetails and the buttons read it back
        // with getmQuantity.
        drug.setmQuantity(currentQuantityDisplay(drug))
        showDrugDetails(drug)
        pricingListAdapter.setDrug(drug)
        // The answer comes back to this activity's onPricingReceived or its error callbacks.
        viewModel.fetchRxPrices(this)
    }

    private fun currentQuantityDisplay(drug: Drug): String {
        // Matches the drug's quantities by exact Double equality. Without a match, the number is
        // printed with no decimals, so 30.0 becomes "30". Locale.US keeps the digits ASCII.
        return drug.quantityList.firstOrNull { it.quantity == viewModel.displayQuantity }?.display
            ?: String.format(Locale.US, "%.0f", viewModel.displayQuantity)
    }

    private fun showDrugDetails(drug: Drug) {
        drug.value?.let { binding.aPricingTextViewDrugName.text = it }
        binding.aPricingTextViewDrugDetails.text =
            listOfNotNull(drug.strength, drug.form, drug.getmQuantity()).joinToString(", ")
        binding.brandButton.text = drug.value ?: getString(R.string.brand)
        binding.formButton.text = drug.form ?: getString(R.string.form)
        binding.dosageButton.text = drug.strength ?: getString(R.string.prescription_detail_dosage)
        binding.quantityButton.text = drug.getmQuantity() ?: getString(R.string.quantity)
        val deaClass = drug.deaClassCode
        // A DEA class of "2" shows the label; null, "" or "0" hides it.
        binding.tvControlledSubstance.visibility =
            if (!deaClass.isNullOrEmpty() && deaClass != "0") View.VISIBLE else View.GONE
    }

    // Prices

    override fun onPricingReceived(pricingResponse: PricingResponse?) {
        // Both overloads end in the Rxpricing one, which does all the rendering.
        onPricingReceived(pricingResponse?.data?.rxpricing)
    }

    override fun onPricingReceived(rxpricing: Rxpricing?) {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
        // A null at any level becomes an empty list and so shows no results.
        prices = rxpricing?.data?.prices ?: emptyList()
        if (prices.isEmpty()) {
            showNoResults()
            return
        }
        pricingListAdapter.mData = prices
        pricingListAdapter.notifyDataSetChanged()
        binding.rxNoResultLayout.root.visibility = View.GONE
        binding.pricingRecyclerView.visibility = View.VISIBLE
        // Redraws the markers for the new prices; this does nothing until the map is ready.
        showPricesOnMap()
    }

    override fun onPricingReceivedError() {
        showNoResults()
    }

    override fun onPricingRequestFailed(belteNexException: BelteNexException) {
        showNoResults()
        viewModel.showErrorDialog(this, belteNexException.message)
    }

    /**
     * Error paths do not pass through onPricingReceived, so the shimmer is stopped here as well.
     */
    private fun showNoResults() {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
        binding.pricingRecyclerView.visibility = View.GONE
        binding.rxNoResultLayout.sorryNoResultsFoundText.setText(R.string.no_pricing_results)
        binding.rxNoResultLayout.root.visibility = View.VISIBLE
    }

    /**
     * A row click and a coupon click open the same coupon.
     */
    override fun onPharmacyClick(item: Price) {
        onPharmacyCouponClick(item)
    }

    /** Opens the coupon of the pharmacy's price for the dosage shown. */
    override fun onPharmacyCouponClick(item: Price) {
        // Without a chosen drug there is no coupon to open, so the click does nothing.
        val drug = viewModel.getDrug() ?: return
        val pharmacy = item.pharmacy
        val intent = Intent(this, CouponActivity::class.java)
        intent.putExtra(Constants.EXTRA_DRUG_NAME, drug.value)
        intent.putExtra(Constants.EXTRA_FORM, drug.form)
        intent.putExtra(Constants.EXTRA_DOSAGE, drug.strength)
        intent.putExtra(Constants.EXTRA_QUANTITY, viewModel.displayQuantity)
        intent.putExtra(Constants.EXTRA_DRUG_NDC_ID, viewModel.getDrugId())
        intent.putExtra(Constants.EXTRA_RX_PHARM_ID, pharmacy.id)
        intent.putExtra(Constants.EXTRA_PHARMACY_NAME, pharmacy.name)
        intent.putExtra(Constants.EXTRA_PHARMACY_ADDRESS, address(item))
        // The price gets two decimals, so 12.5 becomes "12.50", and a missing price becomes
        // "0.00".
        intent.putExtra(Constants.EXTRA_DRUG_PRICE, String.format(Locale.US, "%.2f", item.drugPriceInfo.discountPricing ?: 0.0))
        startActivity(intent)
    }

    private fun address(price: Price): String {
        val pharmacy = price.pharmacy
        // For example, city "Austin", state "TX" and zip "78701" give "Austin, TX 78701". The
        // street is then put in front, joined with ", ".
        val cityStateZip = listOfNotNull(pharmacy.city, listOfNotNull(pharmacy.state, pharmacy.zip).joinToString(" "))
            .joinToString(", ")
        return listOfNotNull(pharmacy.address, cityStateZip).joinToString(", ")
    }

    // Map

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The info window adapter is set before any marker is added, so every marker uses it.
        googleMap.setInfoWindowAdapter(PharmacyInfoWindowAdapter(this))
        showPricesOnMap()
    }

    /** One marker a pharmacy, its window showing the pharmacy's name, address and price. */
    private fun showPricesOnMap() {
        val googleMap = map ?: return
        // Removes the previous markers so a refetch does not stack them.
        googleMap.clear()
        for (price in prices) {
            val pharmacy = price.pharmacy
            val position = LatLng(pharmacy.latitude, pharmacy.longitude)
            // addMarker can return null, and then the marker window data is simply not attached.
            googleMap.addMarker(MarkerOptions().position(position).title(pharmacy.name))?.tag =
                MarkerWindow(
                    pharmacy.name, pharmacy.address,
                    listOfNotNull(pharmacy.city, pharmacy.state, pharmacy.zip).joinToString(" "),
                    price.drugPriceInfo.discountPricing
                )
        }
        // Centres on the first price's pharmacy at zoom 11. An empty list leaves the camera where
        // it is.
        prices.firstOrNull()?.let {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.pharmacy.latitude, it.pharmacy.longitude), 11f))
        }
    }

    // Manufacturer coupon

    private fun showManufacturerCoupon(response: ManufacturerResponses) {
        val card = binding.cardManufacturerCoupon
        // Any response other than Success, or a Success without a coupon, hides the card.
        val coupon = (response as? ManufacturerResponses.Success)?.manufacturerCoupon
        if (coupon == null) {
            card.root.visibility = View.GONE
            return
        }
        card.root.visibility = View.VISIBLE
        card.couponHeaderText.text = coupon.ctaHeader.titleText
        card.titleBestOffer.text = coupon.savings.toString()
        card.couponDescDrug.text = coupon.drugInfo.drugName
        card.couponDescription.text = coupon.ctaQuestions.question
        card.labelRetailPrice.text = viewModel.getFormattedStringWithColon(coupon.pricing.retailPriceText)
        card.valueRetailPrice.text = coupon.pricing.retail
        card.labelLowestPrice.text = viewModel.getFormattedStringWithColon(coupon.pricing.rxPriceText)
        card.valueLowestPrice.text = coupon.pricing.rxPrice
        card.labelCouponInsurance.text = coupon.ctaQuestions.questionHeader
        val options = coupon.ctaQuestions.questionOptions
        // The first two options map to Yes and No by position. A missing option hides its button,
        // and any option past the second is ignored; for example, one option shows only Yes.
        listOf(card.btnYes, card.btnNo).forEachIndexed { index, button ->
            val option = options.getOrNull(index)
            button.visibility = if (option == null) View.GONE else View.VISIBLE
            option ?: return@forEachIndexed
            button.text = option.questionText
            button.setOnClickListener {
                viewModel.sendButtonClickActionCall(option)
                // An answer that passes opens the SMS dialog. Otherwise the card shows the
                // not-eligible message instead of the question.
                if (option.questionPass) {
                    val dialog = ManufacturerCouponSmsDialogFragment.newInstance()
                    dialog.setSmsCallbackListener(this)
                    dialog.show(supportFragmentManager, ManufacturerCouponSmsDialogFragment.TAG)
                } else {
                    showManufacturerCouponMessage(getString(R.string.error_not_eligible_for_manufacturer_coupon))
                }
            }
        }
    }

    private fun showManufacturerCouponMessage(message: String, title: String? = null) {
        val card = binding.cardManufacturerCoupon
        // The title changes only when one is given. Both buttons are hidden so the question cannot
        // be answered again.
        title?.let { card.couponHeaderText.text = it }
        card.couponDescription.text = message
        card.btnYes.visibility = View.GONE
        card.btnNo.visibility = View.GONE
    }

    /** The coupon was texted: the card shows the coupon's success message. */
    override fun onSuccess() {
        // Without coupon details, nothing is sent or shown.
        val coupon: ManufacturerCoupon = viewModel.getManufacturersCouponDetail() ?: return
        viewModel.sendManufacturerCouponSuccessCall(coupon)
        showManufacturerCouponMessage(coupon.successCard.message, coupon.successCard.title)
    }
}
