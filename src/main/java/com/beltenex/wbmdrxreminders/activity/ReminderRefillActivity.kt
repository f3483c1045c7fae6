/*
 * Edits the refill settings of a medication reminder (pills remaining, per bottle, per dose, and
 * the count at which to send the reminder) and hands them back to the calling screen. onCreate
 * reads a RefillReminder and flags from the launching intent into the m* fields, shows them, then
 * wires listeners. Number pickers and the refill switch update those fields and their text views.
 * The save menu item packs the fields into a result intent and finishes. Date pickers change only
 * the displayed end date, and each resume sends an analytics page view.
 */
package com.beltenex.wbmdrxreminders.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.constants.ReqResConstants
import com.beltenex.wbmdrxreminders.databinding.FragmentRefillReminderBinding
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.fragment.RefillPickerDialog
import com.beltenex.wbmdrxreminders.fragment.ReminderAlertDialog
import com.beltenex.wbmdrxreminders.model.RefillReminder
import com.beltenex.wbmdrxreminders.util.OmnitureReminderHelper
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class ReminderRefillActivity : AppCompatActivity(),
    RefillPickerDialog.NumberSelectedListener {
    /**
     * Working copies of the reminder's values; only these fields, not the text views, are read
     * when the result is built.
     */
    private var mPillsRemainingCount = 0
    private var mPillsPerBottleCount = 0
    private var mPillsPerDoseCount = 0
    private var mSendReminderAtCount = 0
    private var mRefillReminderIsSet = 0
    /**
     * Shown in the pills-remaining row at start but never returned; saving returns
     * mPillsRemainingCount instead.
     */
    private var mPillsRemainingToDisplay = 0
    /**
     * Whether the refill switch was on at launch, kept so saving can tell when it was turned off.
     */
    private var wasInitOn = false

    private lateinit var binding: FragmentRefillReminderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentRefillReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        // The launching intent must carry a RefillReminder; a missing extra makes this cast throw,
        // and a null pillsPerBottle makes the next line throw.
        val refillReminder =
            intent.getSerializableExtra(EXTRA_REFILL_REMINDER) as RefillReminder
        val wasRefillSet = intent.getBooleanExtra(EXTRA_WAS_REFILL_SET, false)

        //set the values
        mPillsPerBottleCount = refillReminder.pillsPerBottle!!
        mPillsPerDoseCount = refillReminder.pillsTakenPerDose
        mPillsRemainingCount = refillReminder.pillsRemaining
        mSendReminderAtCount = refillReminder.sendReminderAt
        // A true wasRefillSet flag forces the switch on, whatever the stored reminder says.
        mRefillReminderIsSet = if (wasRefillSet) DBConstants.ENABLED else refillReminder.refillReminderIsSet
        // Falls back to the stored count when the caller sends no separate display value.
        mPillsRemainingToDisplay =
            intent.getIntExtra(EXTRA_PILLS_REMAINING_TO_DISPLAY, mPillsRemainingCount)
        wasInitOn = Util.convertIntToBoolean(mRefillReminderIsSet)
        // Runs before setClickListeners, so setting the switch here fires no listener and
        // changeRefillReminderViewsVisibility is not run for the initial state.
        setViewStates()

        setUpActionBar()
        setClickListeners()
        tagAppboyCustomEvent()
    }

    private fun tagAppboyCustomEvent() {
        PlatformRouteDispatcher(this).routeEvent("wbmd_mr_refill_create")
        Trace.d("appboy", "tagged : wbmd_mr_refill_create in ReminderRefillActivity")
    }

    private fun setViewStates() {
        with(binding.additionalOptionsLayout) {
            pillsPerBottleText.text = mPillsPerBottleCount.toString()
            pillsPerDoseText.text = mPillsPerDoseCount.toString()
            pillsRemainingText.text = mPillsRemainingToDisplay.toString()
            sendReminderAtText.text = mSendReminderAtCount.toString()
            refillSwitch.isChecked = Util.convertIntToBoolean(mRefillReminderIsSet)
        }

        // Both start-date rows always show today in the device's time zone.
        binding.dateTop.startDateTime.text = getDateToDisplay(Calendar.getInstance())
        binding.dateBottom.startDateTime.text = getDateToDisplay(Calendar.getInstance())
    }

    private fun getDateToDisplay(calendar: Calendar): String {
        // Full month name, unpadded day and four-digit year, in the device's default locale and
        // the calendar's time zone.
        return SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).apply { timeZone = calendar.timeZone }
            .format(calendar.time)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    protected fun setUpActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    /**
     * Does not call super, so Back never finishes the activity directly; leaving is up to the
     * discard-changes dialog.
     */
    override fun onBackPressed() {
        ReminderAlertDialog.showAlertDialog(
            this, null, null, null, getString(R.string.discard_changes),
            getString(R.string.are_you_sure_you_want_to_discard), false
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Save consumes the event; the home arrow routes to the same discard dialog as Back and
        // then falls through to super.
        if (itemId == R.id.save_reminder_button) {
            sendRefillReminderToBuilder()
            return true
        } else if (itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the five edited values under the EXTRA_* keys with the REFILL_RESULT code; the
     * caller reads them from the intent.
     */
    private fun sendRefillReminderToBuilder() {
        val data = Intent()
        data.putExtra(EXTRA_PILLS_REMAINING, mPillsRemainingCount)
        data.putExtra(EXTRA_PILLS_PER_BOTTLE, mPillsPerBottleCount)
        data.putExtra(EXTRA_PILLS_PER_DOSE, mPillsPerDoseCount)
        data.putExtra(EXTRA_SEND_REMINDER_AT_COUNT, mSendReminderAtCount)
        data.putExtra(EXTRA_REFILL_REMINDER_IS_SET, mRefillReminderIsSet)

        // Queues the refill-off module only when the switch went from on at launch to off now;
        // turning it on, or leaving it, queues nothing.
        if (wasInitOn && !Util.convertIntToBoolean(mRefillReminderIsSet)) {
            val module = OmnitureReminderHelper.generateMModule("mr-refilloff", null)
            WBMDOmnitureManager.setDefferedModule(module)
        }

        setResult(ReqResConstants.REFILL_RESULT, data)
        finish()
    }

    /**
     * Each row opens the same picker dialog, with the row's title string as the key that
     * onNumberSelected later matches.
     */
    private fun setClickListeners() {
        binding.additionalOptionsLayout.pillsRemainingLayout.setOnClickListener {
            showNumberPickerDialog(
                PILLS_REMAINING, mPillsRemainingCount
            )
        }

        binding.additionalOptionsLayout.pillsPerBottleLayout.setOnClickListener {
            showNumberPickerDialog(
                PILLS_PER_BOTTLE, mPillsPerBottleCount
            )
        }

        binding.additionalOptionsLayout.pillsPerDoseLayout.setOnClickListener {
            showNumberPickerDialog(
                PILLS_PER_DOSE, mPillsPerDoseCount
            )
        }

        binding.additionalOptionsLayout.sendReminderAtLayout.setOnClickListener {
            showNumberPickerDialog(
                SEND_REMINDER_AT, mSendReminderAtCount
            )
        }

        binding.additionalOptionsLayout.resetToDefaultsLayout.setOnClickListener { resetToDefaults() }

        // Storing the switch as an int keeps it in the form returned to the caller; any non-zero
        // value counts as on when showing or hiding the rows.
        binding.additionalOptionsLayout.refillSwitch.setOnCheckedChangeListener { _, isChecked ->
            mRefillReminderIsSet = Util.convertBooleanToInt(isChecked)
            changeRefillReminderViewsVisibility(mRefillReminderIsSet != 0)
        }
        // All four date rows open the same picker, and every selection updates only the end dates.
        binding.dateTop.startDateLayout.setOnClickListener { showDatePicker() }
        binding.dateBottom.startDateLayout.setOnClickListener { showDatePicker() }
        binding.dateTop.endDateLayout.setOnClickListener { showDatePicker() }
        binding.dateBottom.endDateLayout.setOnClickListener { showDatePicker() }
    }

    private fun showDatePicker() {
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.select_a_date))
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setTheme(R.style.ThemeBelteNexMaterialCalendar)
                .build()

        datePicker.show(supportFragmentManager, TAG_DATE_PICKER_DIALOG)
        // The listener is attached after show; it still fires, because a selection can only come
        // from a later user click.
        datePicker.addOnPositiveButtonClickListener { selection: Long ->
            onDateSelected(selection)
        }
    }

    /**
     * selection is the picker's value, the chosen day at midnight UTC. Only the end-date text
     * changes; the start dates keep the value set in setViewStates.
     */
    private fun onDateSelected(selection: Long) {
        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = selection
        binding.dateTop.endDateTime.text = getDateToDisplay(calendar)
        binding.dateBottom.endDateTime.text = getDateToDisplay(calendar)
    }

    /**
     * Shows or hides all option rows and their dividers together, so no row is visible while the
     * switch is off.
     */
    private fun changeRefillReminderViewsVisibility(isVisible: Boolean) {
        with(binding.additionalOptionsLayout) {
            dividerline1.visibility = if (isVisible) View.VISIBLE else View.GONE
            dividerline2.visibility = if (isVisible) View.VISIBLE else View.GONE
            dividerline3.visibility = if (isVisible) View.VISIBLE else View.GONE
            dividerline4.visibility = if (isVisible) View.VISIBLE else View.GONE
            dividerline5.visibility = if (isVisible) View.VISIBLE else View.GONE
            pillsPerBottleLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            pillsRemainingLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            pillsPerDoseLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            sendReminderAtLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            resetToDefaultsLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Resets only the four counts (30 remaining, 30 per bottle, 1 per dose, reminder at 5); the
     * switch keeps its state.
     */
    private fun resetToDefaults() {
        val defaultCount = 30
        mPillsRemainingCount = defaultCount
        mPillsPerBottleCount = defaultCount
        mPillsPerDoseCount = 1
        mSendReminderAtCount = 5
        with(binding.additionalOptionsLayout) {
            pillsPerBottleText.text = mPillsPerBottleCount.toString()
            pillsPerDoseText.text = mPillsPerDoseCount.toString()
            // Replaces any separate display value from the intent, so after a reset the shown and
            // returned remaining counts match.
            pillsRemainingText.text = mPillsRemainingCount.toString()
            sendReminderAtText.text = mSendReminderAtCount.toString()
        }
    }

    /**
     * The picker gets the row title and its current value; the title comes back through
     * onNumberSelected to say which field to set.
     */
    private fun showNumberPickerDialog(title: String, value: Int) {
        val numberPickerDialog = RefillPickerDialog.newInstance(title, value)
        numberPickerDialog.show(supportFragmentManager, TAG_REFILL_REM_DIALOG)
    }

    /**
     * A null title, or one that matches none of the four picker titles, changes nothing.
     */
    override fun onNumberSelected(number: Int, title: String?) {
        title?.let {
            when (it) {
                PILLS_REMAINING -> {
                    mPillsRemainingCount = number
                    binding.additionalOptionsLayout.pillsRemainingText.text = number.toString()
                }
                PILLS_PER_DOSE -> {
                    mPillsPerDoseCount = number
                    binding.additionalOptionsLayout.pillsPerDoseText.text = number.toString()
                }
                PILLS_PER_BOTTLE -> {
                    mPillsPerBottleCount = number
                    binding.additionalOptionsLayout.pillsPerBottleText.text = number.toString()
                }
                SEND_REMINDER_AT -> {
                    mSendReminderAtCount = number
                    binding.additionalOptionsLayout.sendReminderAtText.text = number.toString()
                }
            }
        }
    }

    /**
     * Sends Omniture Ping
     */
    private fun sendOmniturePing() {

        // Adds the section and build tags; for a version name V the build value is
        // "app-beltenex_V_android".
        val contextData: MutableMap<String, String> = HashMap()
        contextData["wapp.section"] = "mr"
        val appVersion = Util.getVersionName(this)
        contextData["wapp.build"] = "app-beltenex_" + appVersion + "_android"

        val lastSentPage = WBMDOmnitureManager.shared.lastSentPage
        // When a previous page name is recorded, it goes into the module sent with this page view;
        // otherwise no module is attached.
        if (!StringExtensions.isNullOrEmpty(lastSentPage)) {
            WBMDOmnitureManager.sendPageView(
                "mr/refillreminder", contextData,
                WBMDOmnitureModule(null, null, lastSentPage)
            )
        } else {
            WBMDOmnitureManager.sendPageView("mr/refillreminder", contextData, null)
        }
    }

    /**
     * The ping is sent before super.onResume, once on every resume, including returns from the
     * picker dialogs.
     */
    override fun onResume() {
        // Adobe Omniture Ping
        sendOmniturePing()

        super.onResume()
    }

    companion object {

        // Constants for the refill reminder and the relevant information
        private const val EXTRA_REFILL_REMINDER = "refillReminder"
        // Extras for the data returned to the builder
        private const val EXTRA_PILLS_REMAINING = "pillsRemaining"
        private const val EXTRA_PILLS_PER_DOSE = "pillsPerDose"
        private const val EXTRA_PILLS_PER_BOTTLE = "pillsPerBottle"
        private const val EXTRA_SEND_REMINDER_AT_COUNT = "sendReminderAtCount"
        private const val EXTRA_REFILL_REMINDER_IS_SET = "refillReminderIsSet"
        private const val EXTRA_WAS_REFILL_SET = "wasRefillSet"
        private const val EXTRA_PILLS_REMAINING_TO_DISPLAY = "pillsRemainingToDisplay"
        /**
         * These display titles also serve as the keys in onNumberSelected, so changing one changes
         * the matching there too.
         */
        private const val PILLS_REMAINING = "Pills Remaining"
        private const val PILLS_PER_BOTTLE = "Pills Per Bottle"
        private const val PILLS_PER_DOSE = "Pills Per Dose"
        private const val SEND_REMINDER_AT = "Send Refill Reminder At"

        /**
         * Fragment-manager tags under which the date picker and the number picker are shown.
         */
        private const val TAG_DATE_PICKER_DIALOG = "datePicker"
        private const val TAG_REFILL_REM_DIALOG = "refillPickerDialog"
    }
}
