/*
 * Hosts the first browse-symptoms screen. onCreate reads whether the screen was opened from the
 * body list, sets up the action bar from that flag, then puts a BrowseSymptomsFragment into
 * fragment_container. The same flag decides how the close item leaves the screen and which value
 * the page-view ping sends on each resume. init depends on isFromBodyList being read before it
 * runs.
 */
package com.welrafen.wbmdsymptomchecker.activities

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.databinding.DataBindingUtil
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.databinding.ActivityBrowseSymptomListBinding
import com.welrafen.wbmdsymptomchecker.fragments.BrowseSymptomsFragment
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetricBuilder

class BrowseSymptomActivity : AppCompatActivity() {


    private lateinit var browseSymptomBinding: ActivityBrowseSymptomListBinding
    /**
     * Divides by the system display density and truncates, so 4 gives 2 at density 2.0 and 1 at
     * density 3.0.
     */
    fun getDp(dp: Int): Int {
        val r: Resources = Resources.getSystem()
        return (dp / r.displayMetrics.density).toInt()
    }

    /**
     * Multiplies by the system display density and truncates, so 4 gives 10 at density 2.5.
     */
    fun getPx(px: Int): Int {
        val r: Resources = Resources.getSystem()
        return (px * r.displayMetrics.density).toInt()
    }

    private var isFromBodyList: Boolean = false

    companion object NewIntent {
        const val EXTRA_IS_FROM_BODY_LIST = "IS_FROM_BODY_LIST"

        /**
         * Starts the activity at once instead of returning the intent; the flag travels under
         * EXTRA_IS_FROM_BODY_LIST.
         */
        fun createIntent(context: Context, isFromBodyList: Boolean) {
            val intent = Intent(context, BrowseSymptomActivity::class.java).putExtra(EXTRA_IS_FROM_BODY_LIST, isFromBodyList)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        browseSymptomBinding = DataBindingUtil.setContentView(this, R.layout.activity_browse_symptom_list)
        // Defaults to false when the extra is missing, which shows the up button and sends close
        // to the parent activity.
        isFromBodyList = intent.getBooleanExtra(EXTRA_IS_FROM_BODY_LIST, false)
        init()
        setFragment()
    }

    /**
     * Set browse symptoms fragment
     */
    private fun setFragment() {
        // inject first fragment to container
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, BrowseSymptomsFragment.getInstance(true))
        transaction.commit()
    }

    /**
     * Initialize activity
     */
    private fun init() {
        // Set title to actionbar
        supportActionBar?.title = getString(R.string.browse_symptoms)

        // When opened from the body list, the up arrow is hidden and close simply finishes back to
        // the caller.
        if (isFromBodyList)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
        }
        // Set elevation of action bar
        supportActionBar?.elevation = getDp(4).toFloat()
    }

    /**
     * Inflate menu
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.sc_close_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen sends another page view.
        sendOmniturePing()
    }

    /**
     * Menu click handler
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> {
                if (isFromBodyList)
                    finish()
                else {
                    // The parent comes from the manifest declaration, and CLEAR_TOP with
                    // SINGLE_TOP brings an existing parent instance forward instead of stacking a
                    // new one. If no parent is declared, nothing happens, yet the click is still
                    // reported as handled.
                    val navigationIntent = NavUtils.getParentActivityIntent(this)
                    navigationIntent?.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    if (navigationIntent != null)
                        NavUtils.navigateUpTo(this, navigationIntent)
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Send omniture ping
     */
    private fun sendOmniturePing() {
        // Only the fourth argument varies: browse-body when opened from the body list, otherwise
        // browse-search.
        OmnitureMetricBuilder.sendPageView("sc/list/symptoms", "sc", "sc-browse", if (isFromBodyList) "browse-body" else "browse-search", null)
    }
}
