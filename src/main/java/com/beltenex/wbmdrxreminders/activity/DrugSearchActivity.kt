/*
 * Lets the user search for a medication from the toolbar and turns the choice into a reminder
 * setup. Each edit to the search box schedules a callback 50 ms later. That callback either runs a
 * search in the A-to-Z drug fragment or, when the trimmed text is empty, clears it, and it also
 * toggles the widget for adding an unlisted med. Picking a listed drug or tapping the add button
 * starts CustomizeReminderActivity with the drug, the selected date and a custom flag, then
 * finishes this screen. Back and the toolbar close icon instead return to ReminderMainActivity.
 */
package com.beltenex.wbmdrxreminders.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.welrafen.wbmddrugscommons.model.Drug
import com.beltenex.wbmddrugviewer.view.drug.DrugAtoZFragment
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.databinding.ActivityDrugSearchBinding
import com.beltenex.wbmdrxreminders.fragment.FragmentHandler
import com.beltenex.wbmdrxreminders.util.Util

import java.io.Serializable
import java.util.Calendar

class DrugSearchActivity : AppCompatActivity(), DrugAtoZFragment.DrugSelectedListener {

    /**
     * Date the reminder is for; read from the "selectedDate" extra in onCreate and forwarded to
     * CustomizeReminderActivity in createReminder.
     */
    private var mSelectedDate: Calendar? = null
    private var mSearchEditText: EditText? = null
    private var mLoadingDialog: ProgressDialog? = null
    private var mDrugAtoZFragment: DrugAtoZFragment? = null
    private var mToolbar: Toolbar? = null
    /**
     * Last trimmed search text; it is set inside the delayed callback, not at keystroke time.
     */
    private var mQuery: String = ""
    private lateinit var binding: ActivityDrugSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrugSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        mSearchEditText = binding.toolbarSearchEdittext
        mToolbar = binding.toolbar
        mSelectedDate = Calendar.getInstance()
        // The current time is the default value, so a launch without the "selectedDate" extra
        // keeps the current date and time.
        mSelectedDate!!.timeInMillis = intent.getLongExtra("selectedDate", mSelectedDate!!.timeInMillis)
        mDrugAtoZFragment = FragmentHandler.getDrugAtoZFragment(supportFragmentManager)
        // Must run after mToolbar and mSearchEditText are assigned, since loadToolbarBar works
        // only through those fields.
        loadToolbarBar()
        setClickListeners()
    }

    private fun setClickListeners() {
        mSearchEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Each keystroke posts its own 50 ms callback and earlier ones are not removed, so
                // they run in order and the last one leaves the final query in place.
                mSearchEditText?.postDelayed({
                    mQuery = charSequence.toString().trim { it <= ' ' }
                    // Empty input, including text of only spaces such as "  ", dims the widget and
                    // empties the result list instead of searching.
                    if (mQuery.isEmpty() && mDrugAtoZFragment != null) {
                        enableMedWidget(false)
                        mDrugAtoZFragment?.clearData()
                    } else {
                        // The add-med widget is enabled whenever the trimmed query is not empty.
                        if (mQuery.trim { it <= ' ' }.isNotEmpty()) {
                            enableMedWidget(true)
                        }
                        if (mDrugAtoZFragment != null) {
                            mDrugAtoZFragment?.searchDrugs(mQuery)
                        }
                    }
                }, 50)
            }
        })

        // Returns true only for the search action, consuming it after hiding the keyboard; any
        // other action returns false and gets default handling.
        mSearchEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.closeKeyboard(this)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun clearSearch() {
        mSearchEditText?.setText("")
    }

    /**
     * Fades the "don't see your med" layout to full or half opacity and attaches or removes the
     * add button's listener, so the button acts only while there is query text.
     */
    private fun enableMedWidget(isEnabled: Boolean) {
        val addMedBtn = findViewById<View>(R.id.add_new_med)
        val dontSeeMedLayout = findViewById<View>(R.id.layout_dont_see_your_med)
        if (isEnabled) {
            dontSeeMedLayout.animate().alpha(1.0f)
            addMedBtn.setOnClickListener {
                Util.closeKeyboard(this)
                val customDrug = Drug()
                // The name comes from the text box at tap time, not from mQuery, so surrounding
                // spaces are kept.
                customDrug.drugName = mSearchEditText?.text.toString()
                createReminder(customDrug, true)
            }
        } else {
            dontSeeMedLayout.animate().alpha(0.5f)
            addMedBtn.setOnClickListener(null)
        }
    }

    override fun onDrugSelected(item: Drug) {
        Util.closeKeyboard(this)
        createReminder(item, false)
    }

    /**
     * Sends the drug as Serializable, the date as epoch milliseconds and the custom flag, then
     * finishes so this screen leaves the back stack.
     */
    private fun createReminder(drug: Drug, isCustom: Boolean) {
        val customizeReminderIntent = Intent(this, CustomizeReminderActivity::class.java)
        customizeReminderIntent.putExtra("intentDrug", drug as Serializable)
        customizeReminderIntent.putExtra("selectedDate", mSelectedDate?.timeInMillis)
        customizeReminderIntent.putExtra("isCustomDrug", isCustom)
        startActivity(customizeReminderIntent)
        finish()
    }

    override fun onDrugsDisplayComplete() {
        hideLoadingDialog()
    }

    private fun showLoadingDialog() {
        mLoadingDialog = ProgressDialog.show(this, "", "Loading...", true)
    }

    private fun hideLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    private fun loadToolbarBar() {
        setSupportActionBar(mToolbar)
        mToolbar?.setTitle(R.string.search_for_a_medication)
        // The close icon is tinted black and used as the home-as-up indicator; tapping it arrives
        // in onOptionsItemSelected as android.R.id.home.
        val upArrow = AppCompatDrawableManager.get().getDrawable(this, com.welrafen.wbmdcommons.R.drawable.ic_close_x_black_24)
        upArrow.setTint(ContextCompat.getColor(this, R.color.black))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(upArrow)
        }
        // Starts with an empty, focused box and the keyboard open.
        mSearchEditText?.setText("")
        mSearchEditText?.visibility = View.VISIBLE
        mSearchEditText?.requestFocus()
        Util.openKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Back starts ReminderMainActivity as a new launch and finishes this screen, instead of simply
     * popping the stack.
     */
    override fun onBackPressed() {
        returnToReminderMainActivity()
    }

    private fun returnToReminderMainActivity() {
        startActivity(Intent(this, ReminderMainActivity::class.java))
        finish()
    }

    /**
     * The superclass result is returned for every item, including home after it has navigated
     * away.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Util.closeKeyboard(this)
                returnToReminderMainActivity()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
