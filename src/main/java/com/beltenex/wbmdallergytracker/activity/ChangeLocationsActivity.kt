/*
 * Screen that lists the user's locations and lets them add, delete or activate one. Each action
 * writes through SharedPrefUtil first and then calls getLocations, which rebuilds the whole list
 * from the location permission and stored preferences and hands it to LocationAdapter. The
 * floating button and an empty list both open the zip code dialog, whose result comes back through
 * onZipCodeEntered.
 */
package com.beltenex.wbmdallergytracker.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.adapter.LocationAdapter
import com.beltenex.wbmdallergytracker.callback.IOnDeleteListener
import com.beltenex.wbmdallergytracker.callback.IOnUpdateListener
import com.beltenex.wbmdallergytracker.fragment.ZipCodeDialog
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.util.Constants
import com.beltenex.wbmdallergytracker.util.PermissionsUtil
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil

class ChangeLocationsActivity : BaseActivity(), ZipCodeDialog.ZipCodeListener {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: LocationAdapter
    private lateinit var mFAB: FloatingActionButton
    lateinit var mToolbar: Toolbar
    private var mLocationAllowed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_location)

        mRecyclerView = findViewById(R.id.recycler_view)
        mFAB = findViewById(R.id.fab)
        mToolbar = findViewById(R.id.toolbar)

        mFAB.setOnClickListener { showZipCodeDialog() }

        setUpToolbar()
        setUpRecyclerView()
    }


    /**
     * Finishes directly; the toolbar's home button is routed here as well.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun setUpToolbar() {
        setSupportActionBar(mToolbar)

        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }

        ab?.title = getString(R.string.change_location)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setUpRecyclerView() {

        val context: Context = this
        // The delete and update callbacks change the stored locations first, then reload so the
        // list reflects the change.
        mAdapter = LocationAdapter(context, object : IOnDeleteListener {
            override fun onDeleteClicked(userLocation: UserLocation) {
                SharedPrefUtil.create().removeLocationFromPrefs(applicationContext, userLocation)
                getLocations()
            }

        }, object : IOnUpdateListener {

            override fun onUpdateClicked(userLocation: UserLocation) {
                SharedPrefUtil.create().setLocationToActiveInPrefs(applicationContext, userLocation)
                getLocations()
            }
        }

        )

        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter

        // Runs only after the adapter is created and attached, because getLocations calls
        // updateAdapter on the lateinit mAdapter.
        getLocations()
    }

    private fun getLocations() {

        val activeLocationsList = ArrayList<UserLocation>()

        // With location permission granted, a current-location entry goes first, ahead of the
        // saved ones; for example, permission plus two saved locations gives three rows.
        if (PermissionsUtil.getInstance().checkLocationPermission(applicationContext)) {
            mLocationAllowed = true
            activeLocationsList.add(UserLocation(Constants.getInstance().CURRENT_LOCATION, null, null, true, null))
        }
        activeLocationsList.addAll(SharedPrefUtil.create().readLocationsFromPrefs(this))

        // No permission and nothing saved leaves the list empty, so the dialog prompts for a zip
        // code; this also happens after deleting the last saved location.
        if (activeLocationsList.size < 1) {
            showZipCodeDialog()
        }

        mAdapter.updateAdapter(activeLocationsList, mLocationAllowed)
    }

    override fun onZipCodeEntered(userLocation: UserLocation?) {
        // A null result closes the screen rather than leaving it open on an unchanged list.
        if (userLocation != null) {
            SharedPrefUtil.create().saveLocationSetToActiveInPrefs(this, userLocation)
            getLocations()
        } else {
            finish()
        }
    }

}
