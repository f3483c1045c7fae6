/*
 * Shows local allergy levels for one active location in a fragment under a toolbar, with a switch
 * for opting into high-level alerts. The active location starts as the default city, state and zip
 * code. It is then replaced by the device location when location permission is granted, or by the
 * active location stored in preferences. Every path that may change that location ends in
 * initFragments, which rebuilds the levels fragment. The permission request codes decide what
 * happens after a denial. ZipCodeDialog and LocalLevelsFragment report back through
 * onZipCodeEntered and onLevelSelected, and analytics pings are sent along each path.
 */
package com.beltenex.wbmdallergytracker.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.extensions.show
import com.beltenex.wbmdallergytracker.fragment.LocalDetailsDialog
import com.beltenex.wbmdallergytracker.fragment.LocalLevelsFragment
import com.beltenex.wbmdallergytracker.fragment.ZipCodeDialog
import com.beltenex.wbmdallergytracker.model.LocalLevel
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.util.Constants
import com.beltenex.wbmdallergytracker.util.OmnitureBuilder
import com.beltenex.wbmdallergytracker.util.OmnitureConstants
import com.beltenex.wbmdallergytracker.util.PermissionsUtil
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil

class HeatMapBaseActivity: BaseActivity(), ZipCodeDialog.ZipCodeListener, LocalLevelsFragment.ILevelSelected {
    /**
     * Location handed to each new LocalLevelsFragment; it is nullable because the permission and
     * preference helpers assign their results to it directly.
     */
    private var mActiveUserLocation: UserLocation? = null
    val TAG = Constants.getInstance().BASE_ACTIVITY
    lateinit var mToolbar: Toolbar
    private lateinit var mOmnitureBuilder: OmnitureBuilder
    lateinit var mNotificationToggle: Switch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heatmap_base)
        mToolbar = findViewById(R.id.toolbar)
        mNotificationToggle = findViewById(R.id.notification_toggle_button)
        // The default location is set before anything else, so initFragments has a location even
        // when neither permission nor preferences supply one.
        mActiveUserLocation = UserLocation(Constants.getInstance().DEFAULT_CITY,
                Constants.getInstance().DEFAULT_STATE, Constants.getInstance().DEFAULT_ZIPCODE, false, null)
        mOmnitureBuilder = OmnitureBuilder.create()
        setUpToolbar()
        setUpNotificationToggle()
        // Without permission, no fragment is built here; the result arrives in
        // onRequestPermissionsResult with LOCATION_REQUEST. onResume also calls initFragments
        // unconditionally.
        if (!PermissionsUtil.getInstance().checkLocationPermission(applicationContext)) {
            PermissionsUtil.getInstance().requestLocationPermissions(this,
                    Constants.getInstance().LOCATION_REQUEST)
        } else {
            initFragments()
        }
    }

    private fun setUpNotificationToggle() {
        val shouldShowNotification = SharedPrefUtil.create().readNotificationPreferenceFromPrefs(this)
        val toggleLayout = findViewById<View>(R.id.notification_toggle_layout)
        // Once the stored preference is true, the toggle row is hidden and gets no listener;
        // otherwise it stays visible until the next onCreate reads the preference again.
        if (shouldShowNotification) {
            toggleLayout.visibility = View.GONE
        } else {
            toggleLayout.visibility = View.VISIBLE

            // Checking the switch shows the explanation dialog and stores true, and unchecking it
            // stores false.
            mNotificationToggle.setOnCheckedChangeListener({ _, isChecked ->
                if (isChecked) {
                    showSettingsDialog(this)?.show()
                    SharedPrefUtil.create().writeNotificationPreferenceToPrefs(this, true)
                } else {
                    SharedPrefUtil.create().writeNotificationPreferenceToPrefs(this, false)
                }
            })
        }
    }

    /**
     * Returns null if building the dialog throws, which is why the caller uses a safe call before
     * show().
     */
    private fun showSettingsDialog(context: Context): AlertDialog? {
        try {
            val dialog = AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                    .setTitle(context.getString(R.string.settings))
                    .setMessage("You will now receive alerts when allergy levels are high in your area. You can always turn off Allergy notifications in the app settings.")
                    .setPositiveButton(context.getString(R.string.ok)) { dialogInterface, _ ->
                        OmnitureBuilder.create().sendOmnitureAction(OmnitureConstants.getInstance().SECTION, OmnitureConstants.getInstance().ACTION_PUSH_ON)
                        dialogInterface.cancel()
                    }
                    .setNegativeButton(context.getString(R.string.settings)) { dialogInterface, _ ->
                        OmnitureBuilder.create().sendOmnitureAction(OmnitureConstants.getInstance().SECTION, OmnitureConstants.getInstance().ACTION_TAP_SETTINGS)
                        // The negative button is labelled settings and opens this package's app
                        // details screen in system settings, so the user can change permissions or
                        // notifications there.
                        val intent = Intent()
                        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", context.packageName, null)
                        intent.data = uri
                        context.startActivity(intent)
                        dialogInterface.cancel()
                    }.create()
            // Touching outside cannot dismiss the dialog, so leaving it goes through one of the
            // buttons, each of which sends its own analytics action.
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        // With permission, the device location replaces the active one. Without it, the stored
        // active location is used only if the preferences hold any entry at all; otherwise the
        // current value, such as the default, is kept.
        if (PermissionsUtil.getInstance().checkLocationPermission(this)) {
            mActiveUserLocation = PermissionsUtil.getInstance().getUserCurrentLocation(this, mFusedLocationClient)
        } else {
            if (mPrefs.all.isNotEmpty()) {
                mActiveUserLocation = SharedPrefUtil.create().getActiveLocationFromPrefs(this)
            }
        }
        // The fragment is rebuilt on every resume, so a location chosen in ChangeLocationsActivity
        // shows up on return.
        initFragments()
        mOmnitureBuilder.sendOmniturePing(OmnitureConstants.getInstance().SECTION, OmnitureConstants.getInstance().PAGE_NAME_MAIN)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_base, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.location_button -> startChangeLocationActivity()
            android.R.id.home -> onBackPressed()
        }
        // The superclass result is returned for every item, including the two handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun startChangeLocationActivity() {
        mOmnitureBuilder.sendOmniturePing(OmnitureConstants.getInstance().SECTION, OmnitureConstants.getInstance().PAGE_NAME_CHANGE_LOCATION)
        if (PermissionsUtil.getInstance().checkLocationPermission(this)) {
            startActivity(Intent(this, ChangeLocationsActivity::class.java))
        } else {
            // On API 23 and later, when the rationale check returns false, the settings dialog is
            // shown instead of a new request. Below 23, or when a rationale applies, permission is
            // requested with CHANGE_LOCATION_REQUEST, so that onRequestPermissionsResult can open
            // ChangeLocationsActivity afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionsUtil.getInstance().showPermissionSettingsDialog(this, ChangeLocationsActivity())?.show()
            } else {
                PermissionsUtil.getInstance().requestLocationPermissions(this,
                        Constants.getInstance().CHANGE_LOCATION_REQUEST)
            }
        }
    }

    fun setUpToolbar() {
        setSupportActionBar(mToolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = getString(R.string.app_title)

    }

    override fun onBackPressed() {
        this.finish()
        super.onBackPressed()
    }

    private fun initFragments() {
        val localLevelsFragment = findViewById<FrameLayout>(R.id.local_levels_fragment)
        // A new LocalLevelsFragment instance is built from the current mActiveUserLocation each
        // time and passed to the show extension with the container's id.
        supportFragmentManager.show(localLevelsFragment.id, LocalLevelsFragment().newInstance(mActiveUserLocation))
    }

    /**
     * A non-null location becomes active and is written to preferences as a one-element list. A
     * null location falls back to the device location. Both branches end in initFragments.
     */
    override fun onZipCodeEntered(userLocation: UserLocation?) {
        if (userLocation != null) {
            mActiveUserLocation = userLocation
            val locations: MutableList<UserLocation> = listOf(userLocation).toMutableList()
            SharedPrefUtil.create().writeLocationsToPrefs(this, locations)
        } else {
            mActiveUserLocation = PermissionsUtil.getInstance()
                    .getUserCurrentLocation(this,
                            mFusedLocationClient)
            initFragments()
        }
        initFragments()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mOmnitureBuilder.sendOmniturePing(OmnitureConstants.getInstance().SECTION, OmnitureConstants.getInstance().PAGE_NAME_MAIN + OmnitureConstants.getInstance().PAGE_NAME_SHARE_LOCATION)

        // Only the first grant result is checked, and a request code of -1 is always treated as a
        // denial.
        if (requestCode != -1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mActiveUserLocation = PermissionsUtil.getInstance()
                    .getUserCurrentLocation(this, mFusedLocationClient)
            initFragments()
            mOmnitureBuilder.sendOmniturePing(OmnitureConstants.getInstance().SECTION, OmnitureConstants.getInstance().PAGE_NAME_MAIN + OmnitureConstants.getInstance().PAGE_NAME_SHARE_LOC_YES)
        } else {
            // An empty preference store means no saved location exists, so the zip code dialog
            // asks for one; its answer comes back through onZipCodeEntered.
            if (mPrefs.all.isEmpty()) {
                showZipCodeDialog()
                mOmnitureBuilder.sendOmniturePing(OmnitureConstants.getInstance().SECTION, OmnitureConstants.getInstance().PAGE_NAME_MAIN + OmnitureConstants.getInstance().PAGE_NAME_SHARE_LOC_NO)
            } else {
                // When a denial happens with saved data, the request code picks the path.
                // LOCATION_REQUEST, sent from onCreate, shows levels for the stored location.
                // CHANGE_LOCATION_REQUEST, sent from startChangeLocationActivity, opens the change
                // screen anyway.
                if (requestCode == Constants.getInstance().LOCATION_REQUEST) {
                    mActiveUserLocation = SharedPrefUtil.create().getActiveLocationFromPrefs(this)
                    initFragments()
                } else if (requestCode == Constants.getInstance().CHANGE_LOCATION_REQUEST) {
                    mActiveUserLocation = SharedPrefUtil.create().getActiveLocationFromPrefs(this)
                    startActivity(Intent(this, ChangeLocationsActivity::class.java))
                }
                mOmnitureBuilder.sendOmniturePing(OmnitureConstants.getInstance().SECTION, OmnitureConstants.getInstance().PAGE_NAME_MAIN + OmnitureConstants.getInstance().PAGE_NAME_SHARE_LOC_NO)
            }

        }
    }

    override fun onLevelSelected(localLevel: LocalLevel) {
        // The tapped level opens in a details dialog tagged with
        // mConstants.LOCAL_DETAILS_FRAGMENT.
        LocalDetailsDialog().newInstance(localLevel).show(supportFragmentManager, mConstants.LOCAL_DETAILS_FRAGMENT)
    }

}
