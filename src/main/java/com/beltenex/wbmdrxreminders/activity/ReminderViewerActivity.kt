package com.beltenex.wbmdrxreminders.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welrafen.wbmdcommons.utils.animateFadeOut
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.databinding.ActivityReminderViewerBinding
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.fragment.ReminderAlertDialog
import com.beltenex.wbmdrxreminders.fragment.ReminderDetailsFragment
import com.beltenex.wbmdrxreminders.managers.MedReminderSharedPreferenceManager
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.util.Trace
import com.beltenex.wbmdrxreminders.viewmodel.ReminderViewerActivityViewModel
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ReminderViewerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityReminderViewerBinding
    private val TAG = ReminderViewerActivity::class.java.simpleName
    private val viewModel: ReminderViewerActivityViewModel by viewModels()

    private var isButtonClicked = false
    private var mFromNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReminderViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        retrieveIntentValues()
        setUpActionBar()
        setupViews()
        setDetailsFetchedObserver()
        setRefillReminderAddedObserver()
        setActionClickListeners()
        // Runs after setupViews so that a future day hides the buttons even when setupViews showed
        // them. A timestamp of 0 (no "selectedDate" extra) skips the check.
        checkForFutureDate(viewModel.mSelectedDateTimeStamp)
        openFragment()
    }

    private fun retrieveIntentValues() {
        viewModel.mSelectedDateTimeStamp = intent.getLongExtra("selectedDate", 0L)
        val fromNotification = intent.getStringExtra("notification")
        // True only when the "notification" extra is exactly "Notification". A missing extra or
        // any other string gives false.
        mFromNotification = !(fromNotification == null || fromNotification != "Notification")

        viewModel.setCurrentReminderData(
            this,
            intent.getLongExtra("reminderId", 0L),
            intent.getLongExtra("timeId", 0L),
            intent.getBooleanExtra("isFromProfile", false)
        )
    }

    private fun setDetailsFetchedObserver() {
        viewModel.isReminderDetailsFetched().observe(this) {
            if (it == true) {
                configureButtonsFromAdherence(viewModel.mAdherence)
            }
        }
    }

    private fun setRefillReminderAddedObserver() {
        viewModel.isRefillReminderAdded().observe(this) {
            if (it == true) {
                showRefillReminderTooltip()
            }
        }
    }

    private fun showRefillReminderTooltip() {
        val tooltipView = binding.tooltipLayout.root
        tooltipView.visibility = View.VISIBLE
        tooltipView.bringToFront()
        tooltipView.animateFadeOut()
    }

    private fun openFragment() {
        // commitNow attaches the fragment synchronously, so it exists before onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.reminder_details_frag_container, ReminderDetailsFragment.newInstance())
            .commitNow()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The notification action is sent again each time, because
        // mFromNotification is never cleared.
        viewModel.sendOmniturePing(this)
        if (mFromNotification) viewModel.sendOmnitureAction("mr-notification", this)
    }

    protected fun setUpActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.overflow, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            R.id.edit_button -> {
                startEditActivity()
                viewModel.sendOmnitureAction("mr-edit", this)
                true
            }
            R.id.delete_button -> {
                ReminderAlertDialog.showAlertDialog(
                    this, null, viewModel.mReminder,
                    DateTime(viewModel.mSelectedDateTimeStamp).toCalendar(Locale.US),
                    getString(R.string.alert_title_delete_reminder),
                    getString(R.string.alert_message_delete_reminder),
                    viewModel.isFromProfileScreen
                )
                true
            }
            android.R.id.home -> {
                // onBackPressed already finishes the activity. The super call only supplies the
                // return value.
                onBackPressed()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupViews() {
        if (!viewModel.isFromProfileScreen) {
            binding.buttonLayout.visibility = View.VISIBLE
        } else {
            binding.buttonLayout.visibility = View.GONE
        }
        val fragmentString = getString(R.string.medication_snoozed_body)
        val snoozeTimerString = updateSnoozeTimerText(fragmentString)
        binding.snoozeBody.text = snoozeTimerString
    }

    private fun setActionClickListeners() {
        binding.takeButton.setOnClickListener {
            isButtonClicked = true
            viewModel.onAdherenceAction(
                this,
                DBConstants.STATUS_TAKEN
            )
            // Only taking a dose can raise the refill dialog.
            if (viewModel.mRefill.isRefillable) {
                showRefillReminderDialog()
            }
            viewModel.initialize(this)
            syncToPapiX()
            viewModel.sendOmnitureAction("take", this)
        }

        binding.skipButton.setOnClickListener {
            isButtonClicked = true
            viewModel.onAdherenceAction(
                this,
                DBConstants.STATUS_SKIPPED
            )
            viewModel.sendOmnitureAction("skip", this)
            syncToPapiX()
            viewModel.initialize(this)
        }

        binding.snoozeButton.setOnClickListener {
            isButtonClicked = true
            // Status 3 is snoozed, matching the status codes used in
            // configureButtonsFromAdherence. Unlike take and skip, snooze sends no sync broadcast.
            viewModel.onAdherenceAction(this, DBConstants.STATUS_SNOOZE)
            viewModel.sendOmnitureAction("snooze", this)
            viewModel.initialize(this)
        }
    }

    private fun syncToPapiX() {
        // The broadcast goes through LocalBroadcastManager, so only receivers in this app process
        // get it.
        val mrSyncReceiverName =
            Intent(resources.getString(R.string.broadcast_event_save_mr)).apply {
                putExtra("EXTRAS_MR_EMS_PUSH_CALL", false)
            }
        LocalBroadcastManager.getInstance(this).sendBroadcast(mrSyncReceiverName)
    }

    private fun checkForFutureDate(selectedDate: Long) {
        if (selectedDate > 0L)
            if (viewModel.isFutureDaySelected(selectedDate))
                binding.buttonLayout.visibility = View.GONE
    }

    private fun configureButtonsFromAdherence(adherence: Adherence) {
        val defaultDtz = DateTimeZone.getDefault()
        val adherenceHourMin = viewModel.getAdherenceHourMin(defaultDtz)
        val takeTitle: String
        val skipTitle: String
        // status 1 = taken, 0 = skipped, 3 = snoozed
        when (adherence.status) {
            DBConstants.STATUS_TAKEN -> {
                takeTitle = getString(R.string.taken, adherenceHourMin)
                skipTitle = getString(R.string.skip)
            }
            DBConstants.STATUS_SKIPPED -> {
                takeTitle = getString(R.string.take)
                skipTitle = getString(R.string.skipped, adherenceHourMin)
            }
            else -> {
                takeTitle = getString(R.string.take)
                skipTitle = getString(R.string.skip)
            }
        }
        binding.takeButton.apply {
            // The button for the current status is disabled and marked selected, so the same
            // action cannot be recorded twice in a row.
            isEnabled = (adherence.status != DBConstants.STATUS_TAKEN)
            isSelected = (adherence.status == DBConstants.STATUS_TAKEN)
            text = takeTitle
        }
        binding.skipButton.apply {
            isEnabled = (adherence.status != DBConstants.STATUS_SKIPPED)
            isSelected = (adherence.status == DBConstants.STATUS_SKIPPED)
            text = skipTitle
        }

        resizeActionButtons(adherence.status)

        binding.snoozeButton.apply {
            isSelected = (adherence.status == DBConstants.STATUS_SNOOZE)
            isEnabled = (adherence.status != DBConstants.STATUS_SNOOZE)
            visibility = if (viewModel.isSnoozeButtonVisible()) View.VISIBLE else View.GONE
        }
        // isButtonClicked keeps the snooze layout from appearing when the details load with a
        // reminder that was already snoozed. It appears only after a tap on this screen.
        if (binding.snoozeButton.isSelected && isButtonClicked) {
            handleSnoozeButtonTransformation()
        }
    }

    private fun handleSnoozeButtonTransformation() {
        binding.run {
            skipButton.visibility = View.GONE
            takeButton.visibility = View.GONE
            snoozeInfoLayout.visibility = View.VISIBLE

            // After SNOOZE_TIMEOUT (5000 ms) take and skip come back and the snooze info is hidden
            // again.
            Handler(Looper.getMainLooper()).postDelayed({
                skipButton.visibility = View.VISIBLE
                takeButton.visibility = View.VISIBLE
                snoozeInfoLayout.visibility = View.GONE
            }, SNOOZE_TIMEOUT)
        }
    }

    /**
     * resize skip and take button.
     * state skipped: skipButton is primary, takeButton is secondary
     * state taken: takeButton is primary, skipButton is secondary
     * state button is clicked: primary button is full width and secondary button is hidden
     *
     * return to previous activity if a button was clicked, the state is not snoozed
     * and the medication is not refillable
     * @param adherenceStatus --> skipped or taken
     */
    private fun resizeActionButtons(adherenceStatus: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.buttonLayout)
        // Only skipped (0) and taken (1) change the weights. Any other status, such as snoozed
        // (3), reapplies the cloned constraints unchanged.
        when (adherenceStatus) {
            DBConstants.STATUS_SKIPPED -> {
                setConstraintForStatusSkipped(constraintSet)
            }

            DBConstants.STATUS_TAKEN -> {
                setConstraintForStatusTaken(constraintSet)
            }
        }
        constraintSet.applyTo(binding.buttonLayout)

        // Go back to previous activity
        if (isButtonClicked && (adherenceStatus != DBConstants.STATUS_SNOOZE) && !viewModel.mRefill.isRefillable) {
            Handler(Looper.getMainLooper()).postDelayed({
                onBackPressed()
            }, RETURN_TIMEOUT)
        }
    }

    /**
     * With a tap and no refill pending, take fills the row (1.0) and skip collapses (0.0).
     * Otherwise the split is 0.7 to take and 0.3 to skip.
     */
    private fun setConstraintForStatusTaken(constraintSet: ConstraintSet) {
        constraintSet.setHorizontalWeight(
            binding.skipButton.id,
            if (isButtonClicked && !viewModel.mRefill.isRefillable) WEIGHT_HIDDEN else SECONDARY_BUTTON_WEIGHT
        )
        constraintSet.setHorizontalWeight(
            binding.takeButton.id,
            if (isButtonClicked && !viewModel.mRefill.isRefillable) WEIGHT_FULL_WIDTH else PRIMARY_BUTTON_WEIGHT
        )
    }

    /**
     * Refill is not checked here because only the take action opens the refill dialog.
     */
    private fun setConstraintForStatusSkipped(constraintSet: ConstraintSet) {
        constraintSet.setHorizontalWeight(
            binding.skipButton.id,
            if (isButtonClicked) WEIGHT_FULL_WIDTH else PRIMARY_BUTTON_WEIGHT
        )
        constraintSet.setHorizontalWeight(
            binding.takeButton.id,
            if (isButtonClicked) WEIGHT_HIDDEN else SECONDARY_BUTTON_WEIGHT
        )
    }

    /**
     * Replaces every "15" in the message with the stored snooze value. It returns null when no
     * value is stored, so the snooze body is left without text.
     */
    private fun updateSnoozeTimerText(snoozeToastMessage: String): String? {
        val snoozeTimerValue =
            MedReminderSharedPreferenceManager.getSnoozeTimerValue(this)
        return snoozeTimerValue?.let {
            snoozeToastMessage.replace(
                SNOOZE_TIME_LIMIT,
                snoozeTimerValue
            )
        }
    }

    private fun showRefillReminderDialog() {
        val alertDialog = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
            .setTitle(R.string.refill_alert)
            .setCancelable(true)
            .setMessage(R.string.time_to_refill)
            .setPositiveButton(R.string.refill_now) { dialog, _ ->
                viewModel.handleRefill()
                syncToPapiX()
                viewModel.setOmnitureDeferredModule("refill-now")
                dialog.dismiss()
            }.setNegativeButton(R.string.refill_later) { dialog, _ ->
                viewModel.setOmnitureDeferredModule("refill-later")
                dialog.dismiss()
            }.setNeutralButton(R.string.refill_and_search_prices) { _, _ ->
                viewModel.setOmnitureDeferredModule("refill-rxsearch")
                viewModel.handleRefill()
                goToDrugDetailsActivity()
            }
            .setOnDismissListener {
                // Every way the dialog closes, whether a button or a cancel, ends this activity.
                finish()
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
        alertDialog.show()
    }

    private fun startEditActivity() {
        val intent = Intent(this, EditReminderActivity::class.java)
        intent.putExtra("isFromProfile", viewModel.isFromProfileScreen)
        intent.putExtra("selectedDate", viewModel.mSelectedDateTimeStamp)
        intent.putExtra("drugId", viewModel.mDrugId)
        intent.putExtra("reminderId", viewModel.mReminder.id)
        intent.putExtra("isCreate", false)
        startActivity(intent)
    }

    private fun goToDrugDetailsActivity() {
        val rxClassName: String
        // The target classes are loaded by name. If a class cannot be found, the exception is
        // logged and nothing is started.
        try {
            val rxIntent: Intent?
            if (viewModel.mReminder.drugId.isNotEmpty()) {
                rxClassName = RX_PRICING_ACTIVITY_CLASS_PATH
                rxIntent = Intent(
                    this,
                    Class.forName(rxClassName)
                )
                rxIntent.apply {
                    putExtra("drugId", viewModel.mReminder.drugId)
                    putExtra("monoID", viewModel.mReminder.monoId)
                    putExtra("drugName", viewModel.mReminder.drugName)
                    putExtra("cameFromReminder", true)
                }
            } else {
                rxClassName =
                    RX_LANDING_ACTIVITY_CLASS_PATH
                rxIntent = Intent(
                    this,
                    Class.forName(rxClassName)
                )
            }

            startActivity(rxIntent)
        } catch (e: Exception) {
            Trace.e(TAG, e.message)
        }
    }

    override fun onBackPressed() {
        // When opened from a notification, going back brings the main reminder screen forward with
        // FLAG_ACTIVITY_REORDER_TO_FRONT instead of only closing this one.
        if (mFromNotification) {
            val creationActivityForResultsIntent =
                Intent(this, ReminderMainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    putExtra("Notification", mFromNotification)
                }
            startActivity(creationActivityForResultsIntent)
        }
        finish()
    }

    companion object {
        /**
         * Primary and secondary weights add up to 1.0, so the two buttons share the row in a 70/30
         * split.
         */
        const val PRIMARY_BUTTON_WEIGHT = 0.7f
        const val SECONDARY_BUTTON_WEIGHT = 0.3f
        const val WEIGHT_HIDDEN = 0.0f
        const val WEIGHT_FULL_WIDTH = 1.0f
        const val SNOOZE_TIMEOUT = 5_000L
        const val RETURN_TIMEOUT = 1_000L
        const val RX_LANDING_ACTIVITY_CLASS_PATH =
            "com.beltenex.webmdrx.activities.search.RxSearchActivity"
        const val RX_PRICING_ACTIVITY_CLASS_PATH =
            "com.beltenex.webmdrx.activities.pricing.PricingActivity"
        const val LINK_PRIVACY_POLICY =
            "https://www.company.example/about-policies/about-privacy-policy"
        const val SNOOZE_TIME_LIMIT = "15"
    }
}
