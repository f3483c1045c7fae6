/*
 * Hosts the second browse level for one BodyDataItem. The launcher passes the item and the
 * body-list flag as extras, and onCreate reads both. It then sets the action bar to always show
 * the up button and puts a fresh BrowseSymptomsSecondLevelFragment into fragment_container. Close
 * and home both navigate up to the manifest parent or fall back to back navigation, and each
 * resume sends a page view whose path ends with the item's name.
 */
package com.welrafen.wbmdsymptomchecker.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.databinding.DataBindingUtil
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.adapters.BrowseSymptomSecondLevelAdapter
import com.welrafen.wbmdsymptomchecker.databinding.ActivityBrowseSymptomListBinding
import com.welrafen.wbmdsymptomchecker.fragments.BrowseSymptomsSecondLevelFragment
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetricBuilder
import io.reactivex.disposables.Disposable

class BrowseSymptomSecondLevelActivity : AppCompatActivity() {


    private lateinit var browseSymptomBinding: ActivityBrowseSymptomListBinding
    private var browseSymptomDataItem: BodyDataItem? = null
    private var isFromBodyList: Boolean = false
    var adapter: BrowseSymptomSecondLevelAdapter =
            BrowseSymptomSecondLevelAdapter(ArrayList<BodyDataItem>())

    companion object NewIntent {
        const val EXTRA_BROWSE_SYMPTOM_DATA = "extra_browse_symptom_data"

        fun createIntent(
                context: Context,
                browseSymptomData: BodyDataItem,
                isFromBodyList: Boolean
        ) {
            val intent = Intent(
                    context,
                    BrowseSymptomSecondLevelActivity::class.java
            )
            // The item is read back with getParcelableExtra, so BodyDataItem travels as a
            // Parcelable. The flag reuses the first browse screen's key, so both activities read
            // it the same way.
            intent.putExtra(EXTRA_BROWSE_SYMPTOM_DATA, browseSymptomData)
            intent.putExtra(BrowseSymptomActivity.EXTRA_IS_FROM_BODY_LIST, isFromBodyList)
            context.startActivity(intent)
        }


    }

    private var subscribe: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        browseSymptomBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_browse_symptom_list)
        isFromBodyList =
                intent.getBooleanExtra(BrowseSymptomActivity.EXTRA_IS_FROM_BODY_LIST, false)
        // This is null when the extra is absent. The page path then becomes sc/list/symptoms/null,
        // because a string template prints null as text.
        browseSymptomDataItem = intent.getParcelableExtra(EXTRA_BROWSE_SYMPTOM_DATA)
        init()
        setFragment()
    }

    /**
     * Set browse symptoms fragment
     */
    private fun setFragment() {
        // inject first fragment to container
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
                R.id.fragment_container,
                BrowseSymptomsSecondLevelFragment()
        )
        transaction.commit()
    }


    /**
     * Initialize activity
     */
    private fun init() {
        // Set title to actionbar
        supportActionBar?.title = getString(R.string.select_area)
        // Unlike the first browse screen, the up button is shown whatever isFromBodyList holds.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    /**
     * Inflate menu
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.sc_close_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Menu click handler
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> {
                // Close and home share one path. With a declared parent, CLEAR_TOP plus SINGLE_TOP
                // reuses that parent instance; without one, onBackPressed pops this screen. Both
                // branches return true, so the superclass handling is skipped.
                val navigationIntent = NavUtils.getParentActivityIntent(this)
                if (navigationIntent != null) {
                    navigationIntent.flags =
                            (Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    NavUtils.navigateUpTo(this, navigationIntent)
                } else onBackPressed()
                return true
            }
            android.R.id.home -> {
                val navigationIntent = NavUtils.getParentActivityIntent(this)
                if (navigationIntent != null) {
                    navigationIntent.flags =
                            (Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    NavUtils.navigateUpTo(this, navigationIntent)
                } else onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The safe call does nothing when no subscription is stored. Disposing happens before
        // super.onDestroy.
        subscribe?.dispose()
        super.onDestroy()
    }

    /**
     * Send omniture ping
     */
    private fun sendOmniturePing(item: String?) {
        OmnitureMetricBuilder.sendPageView("sc/list/symptoms/$item", "sc", "sc-browse-list", null, null)
    }


    override fun onResume() {
        super.onResume()
        // The name comes from the item read once in onCreate, so every resume sends the same path.
        sendOmniturePing(browseSymptomDataItem?.name)
    }
}
