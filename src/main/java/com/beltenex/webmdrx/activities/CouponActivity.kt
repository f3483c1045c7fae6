/*
 * Builds one RxCoupon from the intent extras in onCreate and uses it throughout: it fills the card
 * views, becomes the card of the message body kept in the activity-scoped SendSmsMailViewModel,
 * and rides in every broadcast. Saving happens elsewhere. The activity broadcasts the coupon
 * locally and waits for a reply that sets the save row's label, asking for that reply in each
 * onStart. The receiver is registered only between onStart and onStop, so replies update only a
 * visible screen.
 */
package com.beltenex.webmdrx.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants
import beltenex.com.papixinteractionmodule.models.RxCoupon
import beltenex.com.papixinteractionmodule.models.RxCouponData
import com.beltenex.webmdrx.Constants.IntentConstants
import com.beltenex.webmdrx.Constants.OmnitureConstants
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.databinding.ActivityCouponBinding
import com.beltenex.webmdrx.fragments.SendSmsMailDialogFragment
import com.beltenex.webmdrx.models.rxsms.Card
import com.beltenex.webmdrx.models.rxsms.RxSMSBody
import com.beltenex.webmdrx.omnitureextensions.RxOmnitureSender
import com.beltenex.webmdrx.util.Constants
import com.beltenex.webmdrx.util.Util
import com.beltenex.webmdrx.viewmodels.SendSmsMailViewModel
import java.util.Locale

/**
 * The discount coupon of a pharmacy's price for a dosage, to show at the pharmacy: the drug, price,
 * pharmacy and the card's BIN, PCN, group and member numbers. It can be texted or e-mailed, kept
 * in the photos and saved to (or removed from) the profile; the app answers the save and "is it
 * saved" broadcasts. A coupon opened from the saved items carries its own card numbers.
 */
class CouponActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCouponBinding
    private lateinit var sendSmsMailViewModel: SendSmsMailViewModel
    /**
     * Set in onCreate before any listener or broadcast can read it.
     */
    private lateinit var coupon: RxCoupon

    /**
     * Handles the reply broadcast; a missing extra reads as not saved.
     */
    private val savedStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showSaved(intent.getBooleanExtra(IntentConstants.EXTRA_IS_DATA_SAVED, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.lhdMainActivityToolbarText.setText(R.string.title_activity_rx_coupon)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.progressBar.visibility = View.GONE

        coupon = couponFromIntent(intent)
        showCoupon(coupon.data, coupon.price)

        sendSmsMailViewModel = ViewModelProvider(this)[SendSmsMailViewModel::class.java]
        // A saved location without a zip gives an empty string, not null.
        sendSmsMailViewModel.zipcode = Util.getSavedLocation(this).zip ?: ""
        // The view model gets its body before either send button can be tapped.
        sendSmsMailViewModel.rxSendRxSMSBody = RxSMSBody(card = card(coupon))

        val content = binding.layoutContentCoupon
        content.sendViaText.setOnClickListener {
            // The two send buttons differ only in the mode string given to newInstance.
            SendSmsMailDialogFragment.newInstance(SMS).show(supportFragmentManager, "dialog")
        }
        content.sendViaEmail.setOnClickListener {
            SendSmsMailDialogFragment.newInstance(EMAIL).show(supportFragmentManager, "dialog")
        }
        content.saveToMyPhotos.setOnClickListener { saveToPhotos() }
        // A coupon from the saved items has no ids to save it by again.
        val fromSave = intent.getBooleanExtra(Constants.EXTRA_COMING_FROM_SAVE, false)
        content.saveToProfile.visibility = if (fromSave) View.GONE else View.VISIBLE
        content.saveToProfile.setOnClickListener {
            RxOmnitureSender().sendActionCall(OmnitureConstants.OMNITURE_MODULE_SAVE_COUPON, null)
            // Only the request is sent here; the row's label changes when the reply broadcast
            // arrives.
            broadcast(R.string.broadcast_event_save_data)
        }
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(savedStateReceiver, IntentFilter(getString(R.string.broadcast_event_did_data_save)))
        broadcast(R.string.broadcast_event_check_if_is_data_saved)
    }

    override fun onStop() {
        // Unregistered before super.onStop to pair with onStart; replies that come while stopped
        // are missed, and the next onStart asks again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(savedStateReceiver)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        Util.logFirebaseEvent(this, Constants.FIRE_BASE_RX_COUPON_SCREEN)
        // A page view is logged on every resume, including each return from the background.
        RxOmnitureSender().sendPageView(OmnitureConstants.OMNITURE_PAGE_DRUG_PRICES + "/coupon", null, null)
    }

    private fun broadcast(action: Int) {
        val intent = Intent(getString(action))
        // Save and check requests both carry the whole coupon, so they name the same one.
        intent.putExtra(IntentConstants.EXTRA_DATA_FOR_SAVING, coupon)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    private fun showSaved(saved: Boolean) {
        val row = binding.layoutContentCoupon.saveToProfile
        // isSelected marks the row; the label is set only when the first child is a TextView,
        // because otherwise the safe cast gives null and nothing is set.
        row.isSelected = saved
        (row.getChildAt(0) as? TextView)
            ?.setText(if (saved) R.string.remove_from_my_rx else R.string.save_to_my_profile)
    }

    private fun couponFromIntent(intent: Intent): RxCoupon {
        // Absent string extras become empty strings, but the member, group, PCN and BIN numbers
        // fall back to default values from resources and Util.getRxGroup, so a coupon opened
        // without saved numbers shows the defaults.
        val data = RxCouponData(
            intent.getStringExtra(Constants.EXTRA_DRUG_NAME) ?: "",
            intent.getStringExtra(Constants.EXTRA_DOSAGE) ?: "",
            intent.getStringExtra(Constants.EXTRA_FORM) ?: "",
            intent.getDoubleExtra(Constants.EXTRA_QUANTITY, 0.0),
            intent.getStringExtra(Constants.EXTRA_PHARMACY_NAME) ?: "",
            intent.getStringExtra(Constants.EXTRA_PHARMACY_ADDRESS) ?: "",
            intent.getStringExtra(Constants.EXTRA_MEMBER_NUMBER_FROM_SAVE) ?: getString(R.string.cxxxxxxxxx),
            intent.getStringExtra(Constants.EXTRA_GROUP_NUMBER_FROM_SAVE) ?: Util.getRxGroup(this),
            intent.getStringExtra(Constants.EXTRA_PCN_FROM_SAVE) ?: getString(R.string.value_rx_pcn),
            intent.getStringExtra(Constants.EXTRA_BIN_FROM_SAVE) ?: getString(R.string.value_rx_bin)
        )
        // Only the NDC id, pharmacy id and price come from extras; the other positions are fixed
        // for every coupon built here.
        return RxCoupon(
            null, "", RxCouponConstants.VERSION_NUMBER, RxCouponConstants.SINGLE_CARE,
            intent.getStringExtra(Constants.EXTRA_DRUG_NDC_ID) ?: "",
            intent.getStringExtra(Constants.EXTRA_RX_PHARM_ID) ?: "",
            intent.getStringExtra(Constants.EXTRA_DRUG_PRICE) ?: "",
            0, data, null, null, null
        )
    }

    private fun showCoupon(data: RxCouponData, price: String) {
        val card = binding.layoutContentCoupon.layoutContentCouponBeltenex
        card.showCouponDrugNameBeltenex.text = data.drugName
        card.showCouponDrugDetailBeltenex.text = details(data)
        // The price extra is shown as given behind a dollar sign: "12.34" shows as $12.34.
        card.textCouponDrugPriceBeltenex.text = "$$price"
        card.textCouponPharmacyNameBeltenex.text = data.pharmacyName
        card.couponBinNumberBeltenex.text = data.bin
        card.couponPcnNumberBeltenex.text = data.pcn
        card.couponGrpNumberBeltenex.text = data.groupNumber
        card.couponAuthNumberBeltenex.text = data.memberNumber
        // Only one card layout is filled, so the other is hidden.
        binding.layoutContentCoupon.layoutContentCouponCvs.root.visibility = View.GONE
        binding.layoutContentCoupon.rxLegalDisclaimer.text =
            Html.fromHtml(getString(R.string.rx_landing_legal_text), Html.FROM_HTML_MODE_LEGACY)
    }

    /** e.g. "10 mg tablet, 30" */
    private fun details(data: RxCouponData): String {
        // The quantity is printed with no decimals and rounds half up: 30.0 gives "30" and 2.5
        // gives "3"; zero or less leaves it out.
        val quantity = if (data.quantity > 0) String.format(Locale.US, "%.0f", data.quantity) else null
        return listOfNotNull("${data.dosage} ${data.form}".trim(), quantity).joinToString(", ")
    }

    private fun card(coupon: RxCoupon): Card {
        val data = coupon.data
        // Same formatting as details, with an empty string in place of a missing quantity.
        val quantity = if (data.quantity > 0) String.format(Locale.US, "%.0f", data.quantity) else ""
        return Card(
            data.form, coupon.price, coupon.ndcId, data.drugName, data.pharmacyName, quantity, "",
            data.dosage, "${data.dosage} $quantity ${data.form}", "", data.drugName
        )
    }

    /** A picture of the coupon card, kept in the photos. */
    private fun saveToPhotos() {
        val view = binding.layoutContentCoupon.layoutContentCouponBeltenex.root
        // A card that hasn't been laid out has zero size and createBitmap would throw, so nothing
        // is saved and no toast shows.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Drawing the view onto a canvas backed by the bitmap copies the card at its current
        // on-screen size.
        view.draw(Canvas(bitmap))
        // The picture is titled with the activity title and described with the drug name.
        MediaStore.Images.Media.insertImage(contentResolver, bitmap, getString(R.string.title_activity_rx_coupon), coupon.data.drugName)
        Toast.makeText(this, R.string.coupon_saved_to_photos, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Mode strings the two send buttons pass to SendSmsMailDialogFragment.newInstance.
         */
        private const val SMS = "sms"
        private const val EMAIL = "email"
    }
}
