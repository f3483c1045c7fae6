/*
 * Drives the profile tab: a header that follows sign-in state, a banner asking for missing sex or
 * age, a menu of tools and saved items with counts, and profile photo capture and upload. onCreate
 * gets the activity-scoped view model and subscribes to photo URL events. onCreateView builds the
 * menu into the shared listOfMenuItems, and later database and LiveData results patch counts into
 * that same list and notify the adapter. A photo goes from the media dialog through
 * onActivityResult into onSuccessGetImage, which shows it and starts a two-step upload that stores
 * the returned URL.
 */
package com.beltenex.android.activity.healthtools.saved.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.Picasso
import com.welrafen.omniture.Action
import com.welrafen.omniture.OmnitureTracker
import com.welrafen.omniture.PageView
import com.welrafen.wbmdcommons.callbacks.RxBus
import com.welrafen.wbmdcommons.omniture.OmnitureLinkRepo
import com.welrafen.wbmdcommons.utils.BitmapScaler
import com.welrafen.wbmdcommons.utils.IMediaManagerImages
import com.welrafen.wbmdcommons.utils.MediaManager
import com.welrafen.wbmdcommons.utils.image.CropCircleTransformation
import com.welrafen.wbmdtracksymptom.dbhelper.TSDbHelper
import com.welrafen.wbmdtracksymptom.util.TrackSymptomUpdater
import com.welrafen.wbmdtracksymptom.views.ui.activities.ProfileActiveAndInactiveSymptomsActivity
import com.beltenex.android.R
import com.beltenex.android.activity.directory.LHDirectoryMainActivity
import com.beltenex.android.activity.healthtools.saved.activity.EditProfileGenderAlertActivity
import com.beltenex.android.activity.healthtools.saved.activity.HomeSavedActivity
import com.beltenex.android.activity.healthtools.saved.viewmodel.ScreeningsProfileViewModel
import com.beltenex.android.activity.healthtools.screenings.viewmodel.ScreeningsProceduresFactory
import com.beltenex.android.adapter.ProfileMenuItemsAdapter
import com.beltenex.android.databinding.FragmentHomeSavedTabHostBinding
import com.beltenex.android.model.ProfileMenuItem
import com.beltenex.android.util.SharedPreferenceManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureData
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.beltenex.android.omniture.OmnitureManager
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.profile.GetUserServicesManager
import beltenex.com.consumerauthentication.profile.photo.SignInNewPhotoUrlEvent
import beltenex.com.consumerauthentication.profile.photo.listener.IGeneratePhotoURLListener
import beltenex.com.consumerauthentication.profile.photo.listener.IUserUpdatePhotoListener
import beltenex.com.consumerauthentication.profile.photo.model.CreateProfilePhotoResponse
import beltenex.com.consumerauthentication.profile.photo.model.ProfileUpdatePhotoRequest
import beltenex.com.consumerauthentication.profile.photo.model.ProfileUpdatePhotoResponse
import beltenex.com.consumerauthentication.profile.photo.model.UploadUserPhotoRequest
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * The getSavedDbDataFor*, getSavedActiveScreenings and getSavedDataFromLocalDatabase calls are not
 * declared in this class. The fragment must be hosted by HomeSavedActivity, because several
 * methods cast the activity to it without a check.
 */
class HomeProfileTabHostFragment : SavedBaseFragment() {
    private lateinit var binding: FragmentHomeSavedTabHostBinding
    /**
     * Stays null until onCreate runs; every use goes through a safe call, so a missing view model
     * just skips the menu build.
     */
    private var viewModel: ScreeningsProfileViewModel? = null

    /**
     * Created in onCreate before registerObserverPhoto adds to it, since touching a lateinit
     * before assignment throws; cleared in onDetach.
     */
    lateinit var compositeDisposable: CompositeDisposable
    var lastTabPosition = 0
        private set

    /**
     * This same instance is handed to ProfileMenuItemsAdapter, so count updates written into its
     * items show up after notifyItemChanged without building a new adapter.
     */
    private val listOfMenuItems: MutableList<ProfileMenuItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is built from the application context and the fragment's fragmentManager.
        val viewModelFactory = requireActivity().applicationContext?.let {
            ScreeningsProceduresFactory(it,
            fragmentManager)
        }
        // Scoped to the activity, so this fragment and any other fragment in the same activity
        // share one instance, and isFromScreenings is read from it.
        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(
                ScreeningsProfileViewModel::class.java
            )

        // RxJava
        compositeDisposable = CompositeDisposable()
        registerObserverPhoto()
    }

    override fun onStart() {
        super.onStart()
        // Re-evaluated on every start, so a sex saved in EditProfileGenderAlertActivity hides the
        // banner when the user comes back.
        setScAlertView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The menu is built here, so the adapter exists before onViewCreated casts it for the
        // symptom observer.
        binding = FragmentHomeSavedTabHostBinding.inflate(inflater, container, false)
        viewModel?.let {
            val isFromScreenings = it.isFromScreenings
            setupMenuList(binding.toolsSavedItemsList, isFromScreenings)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adds the divider once per created view; setupMenuList only swaps the adapter, so the
        // decoration is not duplicated.
        binding.toolsSavedItemsList.addItemDecoration(
            ProfileMenuItemsAdapter.DividerDecorator(requireContext())
        )
        super.onViewCreated(view, savedInstanceState)
        // The tap is tracked before the dialog opens.
        binding.signedInUserHeaderLayout.photoLayout.setOnClickListener {
            sendOmnitureAction()
            showMediaDialog()
        }

        // A cached URL is only shown to a signed-in user; otherwise the image view keeps its
        // layout default.
        if (LogInManager.isUserLoggedIn(requireContext())) {
            loadCachedProfileImage()
        }
        // Bound to viewLifecycleOwner, so the observer goes away with the view; each emission
        // recounts tracked symptoms against the adapter installed by setupMenuList.
        TrackSymptomUpdater.trackSymptomLiveData.observe(viewLifecycleOwner) {
            getSizeOfActiveTrackSymptomFromDB(
                listOfMenuItems,
                binding.toolsSavedItemsList.adapter as ProfileMenuItemsAdapter
            )
        }
    }

    override fun onResume() {
        // Runs on every resume, so returning from a sub-section restores the profile title and
        // hides the toolbar back button.
        super.onResume()
        (activity as HomeSavedActivity).setToolbarTitle(getString(R.string.bottom_nav_menu_profile))
        (activity as HomeSavedActivity).toolbarBackButton(false)
        setMenuVisibility(true)
    }

    override fun onDetach() {
        super.onDetach()
        // clear() disposes the RxBus subscription but leaves the container usable; a re-created
        // fragment makes a new one in onCreate anyway.
        compositeDisposable.clear()
    }

    private fun sendProfileTrackSymptomsPageView() {
        val pageViewArray: MutableList<String?> = java.util.ArrayList()
        pageViewArray.add(getString(R.string.bottom_nav_menu_profile))
        pageViewArray.add(getString(R.string.mlink_tracked_symptoms))
        // The page name has two parts, profile then tracked symptoms, and the section key is
        // written after the defaults so it overrides any default value.
        val pageView = PageView.PageViewBuilder().page(pageViewArray).build()
        pageView.dataMap.putAll(OmnitureManager.getDefaultData(context))
        pageView.dataMap["wapp.section"] = getString(R.string.bottom_nav_menu_profile)
        OmnitureTracker().sendPageView(pageView)
    }

    private fun sendOmnitureAction() {
        // The link is empty and the module is profile-photo; default data is fetched with a null
        // context here.
        val actionBuilder = Action.ActionBuilder().mlink("").mmodule("profile-photo")
        val action = actionBuilder.build()
        action.dataMap.putAll(OmnitureManager.getDefaultData(null))
        action.dataMap["wapp.section"] = getString(R.string.bottom_nav_menu_profile)
        OmnitureTracker().sendAction(action)
    }

    private fun sendDeferredActionOmniture() {
        val dict = hashMapOf<String, String>("wapp.section" to getString(R.string.bottom_nav_menu_profile))
        val sectionName: String = "profile-photo-add"
        val pageLinkName = ""
        // Stored under profile-photo-add with an empty link name; it is set from onActivityResult
        // whenever a result comes back OK.
        OmnitureTracker().setDeferredAction(sectionName, pageLinkName, dict)
    }

    private fun loadCachedProfileImage(){
        val profileImageURL = SavedDataHandler.getProfileImageURL(requireContext())
        // Null or empty means no URL has been saved yet, so the current image is left as it is.
        if (!profileImageURL.isNullOrEmpty()) {
            loadProfileImage(profileImageURL)
        }
    }

    private fun loadProfileImage(url: String) {
        // The profile drawable is used both while loading and when the load fails, and the result
        // is cropped to a circle.
        val requestCreator = Picasso
            .get()
            .load(url)
            .transform(CropCircleTransformation())
            .error(R.drawable.profile)
            .placeholder(R.drawable.profile)
        requestCreator.into(binding.signedInUserHeaderLayout.profileImage)
    }

    private fun setScAlertView() {
        // A saved gender of 0 counts as unset. Example: gender 0 with an empty birthday shows the
        // age-and-sex text and a tap starts createAccount; gender 0 with a birthday set shows the
        // sex-only text and a tap opens EditProfileGenderAlertActivity; any other gender hides the
        // banner.
        if (SavedDataHandler.getSavedUserGender(requireContext()) != 0) {
            binding.loginYellowBar.root.visibility = View.GONE
        } else {
            binding.loginYellowBar.root.visibility = View.VISIBLE
            binding.loginYellowBar.bannerText.text = getString(if (SavedDataHandler.getSavedUserBirthday(requireContext()).isEmpty()) R.string.save_age_sex_sc_alert else R.string.save_sex_sc_alert)

            binding.loginYellowBar.root.setOnClickListener {
                // The birthday is read again at tap time, not captured when the banner was built.
                if (SavedDataHandler.getSavedUserBirthday(requireContext()).isEmpty()) {
                    createAccount()
                } else {
                    startActivity(Intent(requireContext(), EditProfileGenderAlertActivity::class.java))
                }
            }
        }
    }

    /*
     * Set up menu list
     * starts with section title
     * Item types: 0 section header, 1 menu item.
     * Item ids: 1 reminders, 2 directory, 3 Rx, 4 conditions, 5 drugs,
     * 6 articles, 7 screenings, 8 tracked symptoms.
     * */
    private fun setupMenuList(mOptionsList: RecyclerView?, fromScreenings: Boolean) {
        // A detached fragment returns here before the list is cleared, so the old menu stays in
        // place.
        if (activity == null) {
            return
        }
        // Cleared first because refreshData calls this again; without it every refresh would
        // append a second copy of each row.
        listOfMenuItems.clear()

        // Header rows use type 0 with no icon, no id and a zero count.
        listOfMenuItems.add(ProfileMenuItem(0, 0, 0, "My Tools", 0, false))
        // Reminders are always listed, with 0 when the query returns null, unlike the rows below,
        // which are left out entirely on a null result.
        listOfMenuItems.add(
            ProfileMenuItem(
                1,
                R.drawable.pro_mr,
                1,
                getString(R.string.med_reminders),
                getSavedDbDataForReminderTimes(false)?.size ?: 0,
                SharedPreferenceManager.getUserHaveNewMedicationReminders(context)
            )
        )
        getSavedDbDataForDirectory(false)?.size?.let {
            listOfMenuItems.add(
                ProfileMenuItem(
                    1,
                    R.drawable.pro_doctor,
                    2,
                    getString(R.string.home_search_tab_medical_team),
                    it,
                    SharedPreferenceManager.getUserHaveNewDoctors(context)
                )
            )
        }
        getSavedDbDataForMyRx(false)?.size?.let {
            listOfMenuItems.add(
                ProfileMenuItem(
                    1,
                    R.drawable.pro_rx,
                    3,
                    getString(R.string.home_search_tab_rx),
                    it,
                    SharedPreferenceManager.getUserHaveNewRxCoupons(context)
                )
            )
        }

        // Kept in a local so the screenings section can be opened straight away when
        // fromScreenings is set.
        var screeningsMenuItem: ProfileMenuItem? = null
        // One check hides both the screenings row and the tracked symptoms row, even if the config
        // names only one of them.
        if (!shouldHideForEU()) {
            // Without a view model the count is null, so no screenings row is added.
            val screeningsCount = viewModel?.let { getSavedActiveScreenings(it) }?.toInt()
            screeningsCount?.let {
                screeningsMenuItem = ProfileMenuItem(
                    1,
                    R.drawable.ic_pro_screening,
                    7,
                    "Screenings & Procedures",
                    it,
                    SharedPreferenceManager.getUserHaveNewScreenings(context)
                )
            }
            screeningsMenuItem?.let {
                listOfMenuItems.add(it)
            }
           // Starts at 0; getSizeOfActiveTrackSymptomFromDB fills in the real counts later.
           listOfMenuItems.add(
                ProfileMenuItem(
                    1,
                    R.drawable.ic_track_symptom_icon,
                    8,
                    getString(R.string.tracked_symptoms_title),
                    0,
                    SharedPreferenceManager.getUserHaveNewTrackedSymptoms(context)
                )
           )

        }

        listOfMenuItems.add(
            ProfileMenuItem(0, 0, 0, "Saved", 0, false)
        )
        getSavedDbDataForConditions(false)?.size?.let {
            listOfMenuItems.add(
                ProfileMenuItem(
                    1,
                    R.drawable.pro_conditions,
                    4,
                    "Conditions",
                    it,
                    SharedPreferenceManager.getUserHaveNewConditions(context)
                )
            )
        }
        getSavedDbDataForDrugs(false)?.size?.let {
            listOfMenuItems.add(
                ProfileMenuItem(
                    1,
                    R.drawable.pro_drugs,
                    5,
                    "Drugs",
                    it,
                    SharedPreferenceManager.getUserHaveNewDrugs(context)
                )
            )
        }
        // Always listed; the count is news and Q&A items merged by getArticlesData.
        listOfMenuItems.add(
            ProfileMenuItem(
                1,
                R.drawable.pro_articles,
                6,
                "Articles",
                getArticlesData().size, SharedPreferenceManager.getUserHaveNewQa(context)
            )
        )

        // Every row click goes through openProfileSubSectionFragmentWithBackstack.
        val adapter = ProfileMenuItemsAdapter(listOfMenuItems, object :
            ProfileMenuItemsAdapter.OnItemClickListener {
            override fun onItemClick(item: ProfileMenuItem) {
                openProfileSubSectionFragmentWithBackstack(item)
            }
        })

        mOptionsList?.layoutManager = LinearLayoutManager(context)
        mOptionsList?.adapter = adapter
        // The order matters: the adapter is installed before the async counters run, because they
        // notify it by position in the list.
        getSizeOfActiveScreenings(listOfMenuItems, adapter)
        // Opens screenings by replacing this fragment with no back stack entry, so Back does not
        // return to the menu. It is skipped when the row was hidden for EU users.
        if(fromScreenings && screeningsMenuItem != null) {
            openProfileSubSectionFragmentWithoutBackstack(screeningsMenuItem!!)
        }
        getSizeOfActiveTrackSymptomFromDB(listOfMenuItems, adapter)
    }

    // Set track symptom active count from DB
    private fun getSizeOfActiveTrackSymptomFromDB(listOfMenuItems: List<ProfileMenuItem>, adapter: ProfileMenuItemsAdapter) {
        // Launched in lifecycleScope, so the work is cancelled once the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            val activeDbTracks = TSDbHelper.getInstance(requireContext()).getAllActiveTrackSymptoms()
            val allDbTracks = TSDbHelper.getInstance(requireContext()).getAllActiveAndInactiveSymptoms()
            // A null active list leaves both counts as they were.
            if(activeDbTracks != null && (listOfMenuItems.isNotEmpty())) {
                for (i in listOfMenuItems.indices) {
                    // Id 8 is the tracked symptoms row. The badge shows active tracks while
                    // actualItemCount holds active plus inactive. Example: 2 active and 5 total
                    // give a badge of 2, and a tap opens the symptoms activity. If the row was
                    // hidden for EU users, the loop finds nothing.
                    if(listOfMenuItems[i].itemId ==  8) {
                        listOfMenuItems[i].displayItemCount = activeDbTracks.size
                        allDbTracks?.size?.let { listOfMenuItems[i].actualItemCount = it }
                        withContext(Dispatchers.Main) {
                            adapter.notifyItemChanged(i)
                        }
                        // Ids are unique in the list built by setupMenuList, so the first match is
                        // the only one.
                        break
                    }
                }
            }
        }
    }

    // Set Active screening from Room DB
    private fun getSizeOfActiveScreenings(listOfMenuItems: List<ProfileMenuItem>, adapter: ProfileMenuItemsAdapter) {
        // Observed with the activity as owner. A null or empty result skips the update, so the
        // count from setupMenuList stays; 3 active screenings set the screenings row to 3.
        viewModel?.allActiveScreenings?.observe(requireActivity()) { dbActiveScreenings ->
            if((dbActiveScreenings != null && dbActiveScreenings.isNotEmpty()) && (listOfMenuItems.isNotEmpty())) {
                for (i in listOfMenuItems.indices) {
                    if(listOfMenuItems[i].itemId ==  7) {
                        listOfMenuItems[i].displayItemCount = dbActiveScreenings.size
                        adapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        }
    }

    /*
     * Opens a profile sub item, adding it to the back stack
     * */
    private fun openProfileSubSectionFragmentWithBackstack(item: ProfileMenuItem) {
        // Tracked symptoms open their own activity only when at least one symptom exists; with
        // none they fall through to the generic sub-section below.
        if(item.itemId == 8 && item.actualItemCount > 0) {
            startActivity(Intent(requireContext(), ProfileActiveAndInactiveSymptomsActivity::class.java))
            sendProfileTrackSymptomsPageView()
        } else if (item.itemId == 2) {
            // The directory opens in its own activity
            SharedPreferenceManager.setUserHaveNewDoctors(context, false)
            val intent = Intent(requireContext(), LHDirectoryMainActivity::class.java).apply {
                putExtra("tag", "from_save")
            }
            startActivity(intent)
        } else {
            // A null fragment from getInstance means the click does nothing.
            val fragment: Fragment? = ProfileSubSectionFragment.getInstance(item.itemId)

            fragment?.let {
                activity?.supportFragmentManager?.beginTransaction()?.let { ft ->
                    ft.addToBackStack(item.itemId.toString())
                    ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out)
                    // add, not replace, keeps this fragment underneath, so popping the back stack
                    // shows the menu again.
                    ft.add(R.id.saved_tab_host_fragment, it)
                    ft.commit()
                }
            }
        }
    }

    /**
     * Replaces this fragment with no back stack entry; used only for the direct jump to
     * screenings.
     */
    private fun openProfileSubSectionFragmentWithoutBackstack(item: ProfileMenuItem) {
        val fragmentManager: FragmentManager? = this.activity?.supportFragmentManager
        val fragment: Fragment? = ProfileSubSectionFragment.getInstance(item.itemId)
        fragment?.let {
            val ft = fragmentManager?.beginTransaction()
            if (ft != null) {
                ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out)
            }
            if (ft != null) {
                ft.replace(R.id.saved_tab_host_fragment, it)
            }
            if (ft != null) {
                ft.commit()
            }
        }
    }

    private fun shouldHideForEU(): Boolean {
        // Non-EU users get null, so nothing is hidden. For EU users the remote config string is
        // checked for either substring, case-sensitively: a value containing "Screening" alone
        // still returns true.
        val hideForEUUsersValue = if(SharedPreferenceManager.IsUserInEu(requireContext())) { FirebaseRemoteConfig.getInstance().getString(HIDE_FOR_EU_USERS) } else null
        return hideForEUUsersValue?.contains(SCREENING) == true || hideForEUUsersValue?.contains(SYMPTOM_TRACKING) == true
    }

    /*
     * Article Data is from Db
     * */
    private fun getArticlesData(): List<Any?> {
        // News items come first, then Q&A items; null or empty results are skipped.
        val articles: MutableList<Any?> = ArrayList()
        val newsItems = getSavedDbDataForNews(false)
        if (newsItems != null && newsItems.isNotEmpty()) articles.addAll(newsItems)
        val qaItems = getSavedDbDataForQna(false)
        if (qaItems != null && qaItems.isNotEmpty()) articles.addAll(qaItems)
        return articles
    }

    fun showNoSavedContentLayout() {
        if (!doesSavedContentExist()) {
            binding.signedOutUserHeaderLayout.root.visibility = View.VISIBLE
            binding.signedInUserHeaderLayout.root.visibility = View.GONE
        } else {
            binding.signedOutUserHeaderLayout.root.visibility = View.GONE
            binding.signedInUserHeaderLayout.root.visibility = View.VISIBLE
        }
        // Each branch of this login check sets both headers, so sign-in state decides which header
        // the user finally sees.
        if (!LogInManager.isUserLoggedIn(context)) {
            binding.signedInUserHeaderLayout.root.visibility = View.GONE
            binding.signedOutUserHeaderLayout.root.visibility = View.VISIBLE
            binding.signOutButton.visibility = View.GONE
            // A signed-out user gets the create account button and no sign out button.
            binding.signedOutUserHeaderLayout.btnCreateAccount.setOnClickListener { createAccount() }
        } else {
            setLoggedUserName()
            binding.signedInUserHeaderLayout.root.visibility = View.VISIBLE
            binding.signedOutUserHeaderLayout.root.visibility = View.GONE
            binding.signOutButton.visibility = View.VISIBLE
            // handles sign out...
            binding.signOutButton.setOnClickListener {
                (activity as HomeSavedActivity?)?.handleSignOutButtonClick()
                // After sign out is handed to the activity, the header image goes back to the
                // default profile drawable.
                Glide.with(this)
                    .load(R.drawable.profile)
                    .into(binding.signedInUserHeaderLayout.profileImage)
            }
        }
        (activity as HomeSavedActivity).setToolbarTitle(getString(R.string.bottom_nav_menu_profile))
    }

    private fun setLoggedUserName() {
        // The guard avoids the lateinit exception if this runs before onCreateView has inflated
        // the binding.
        if(::binding.isInitialized) {
            binding.signedInUserHeaderLayout.currentUserLoggedIn.text =
                SavedDataHandler.getSavedUsername(context)
        }
    }

    private fun createAccount() {
        val rxAppName = WBMDOmnitureData.getAppName()
        var app = rxAppName
        // Example: app name "WRX-APP" becomes "wrx" and the module is "wrx-acct"; any other app
        // name gets "create-account".
        if (app.equals("wrx-app", ignoreCase = true)) {
            app = "wrx"
        }
        val createAccountLInk = "profile"
        // The link name "profile" is saved both in the link repo and on the shared omniture
        // manager before the register screen starts.
        OmnitureLinkRepo.saveRegLink(createAccountLInk)
        val intent = Intent(context, RegisterActivity::class.java)
        intent.putExtra(getString(R.string.create_account_extra_navigated_from), true)
        val module = if (app.equals("wrx", ignoreCase = true)) "$app-acct" else "create-account"
        WBMDOmnitureManager.shared.module = module
        WBMDOmnitureManager.shared.link = createAccountLInk
        // Request code 1 is not one of the photo codes handled in onActivityResult.
        startActivityForResult(intent, 1)
    }

    private fun doesSavedContentExist(): Boolean {
        // Goes through fetchSavedResults to the local database query; an empty result means no
        // saved content.
        return fetchSavedResults().isNotEmpty()
    }

    private fun fetchSavedResults(): List<Any?> {
        return getSavedDataFromLocalDatabase()
    }

    fun refreshData() {
        // Returns early when the fragment is not attached, because every step below needs the
        // activity or its context.
        if (activity == null || !isAdded) {
            return
        }
        // Header first, then the menu rebuilt with the view model's screenings flag, then the
        // banner.
        showNoSavedContentLayout()
        viewModel?.let {
            setupMenuList(binding.toolsSavedItemsList, it.isFromScreenings)
        }
        setScAlertView()
    }

    /* User Profile Photo Update - Start */

    private fun showMediaDialog() {
        // The dialog calls back into mediaImplementation to start the camera or gallery and to ask
        // for camera permission.
        MediaManager.showMediaOptionsDialog(mediaImplementation)
    }

    // 775: camera capture, 776: gallery pick
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results, such as a cancelled camera, are ignored.
        if(resultCode == Activity.RESULT_OK) {
            sendDeferredActionOmniture()
            if (requestCode == 775) {
                // A null bitmap from MediaManager skips the update and the upload.
                MediaManager.getBitmap(1024f, 768f)?.let { onSuccessGetImage(it) }
            } else if (requestCode == 776) {
                // The gallery image is decoded from the returned URI, then scaled to a height of
                // 768 before it is shown and uploaded.
                val imageBitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, data?.data)
                onSuccessGetImage(BitmapScaler.scaleToFitHeight(imageBitmap!!, 768))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 777 is the only request code handled here.
        when (requestCode) {
            777 -> {
                // An empty result, which happens when the request is interrupted, is treated like
                // a denial: nothing happens.
                if (grantResults.isEmpty() ||
                    grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                } else {
                    MediaManager.getDispatchTakePictureIntent(mediaImplementation)
                }
            }
        }
    }

    // Set up media from lib
    private val mediaImplementation = object : IMediaManagerImages {
        override val mediaActivity: Activity
            get() = requireActivity()

        override val mediaContext: Context
            get() = requireContext()

        override fun startMediaActivity(intent: Intent?, requestCode: Int) {
            // A null intent means nothing is launched.
            intent ?: return
            startActivityForResult(intent, requestCode)
        }

        override fun onCameraReady() {}

        override fun requestCameraPermission(requestCode: Int) {
            // The request is made on the fragment, so the answer arrives in this fragment's
            // onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA),requestCode)
        }

        override val title: String
            get() = "Update your profile image"
    }

    private fun onSuccessGetImage(imageBitmap: Bitmap) {
        // The upload starts first, and the local bitmap is shown at once with a circle crop
        // without waiting for the server.
        uploadBitmap(imageBitmap)
        // now set taken picture to be the appropriate image from user
        Glide.with(this)
            .load(imageBitmap)
            .transform(CircleCrop())
            .skipMemoryCache(false)
            .into(binding.signedInUserHeaderLayout.profileImage)
    }

    private fun uploadBitmap(imageBitmap: Bitmap) {
        val stream = ByteArrayOutputStream()
        // Quality 100 JPEG compressed into memory.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray = stream.toByteArray()
        generateImageURL(byteArray)
        // The bytes were already copied out by toByteArray, and closing a ByteArrayOutputStream
        // has no effect on them.
        stream.flush()
        stream.close()
    }

    private fun generateImageURL(byteArray: ByteArray) {
        // On success the external URL is saved locally, so loadCachedProfileImage shows it on
        // later visits, and it is then linked to the profile. An error leaves the saved URL
        // unchanged while the local image stays on screen.
        val listener: IGeneratePhotoURLListener =
            object :
                IGeneratePhotoURLListener {
                override fun onSuccess(responseModel: CreateProfilePhotoResponse) {
                    SavedDataHandler.saveProfileImageURl(responseModel.photoData.externalUrl, context)
                    updateProfileImageUrl(responseModel)
                }

                override fun onError(error: Throwable) {
                    // Errors are ignored
                }
            }
        val repo = GetUserServicesManager.getGeneratePhotoURLRepository(listener,
            EnvironmentManager.getInstance(requireContext()))
        // The file name is the current time in milliseconds plus ".jpg".
        val name = "${System.currentTimeMillis()}.jpg"
        val saveUserId = SavedDataHandler.getSavedUserId(requireContext())
        val savedAccessToken = SavedDataHandler.getSavedToken(requireContext()).accessToken
        val personId = SavedDataHandler.getPersonID(requireContext())
        // The request carries the saved user id, access token and person id along with the raw
        // JPEG bytes.
        repo.uploadUserPhoto(UploadUserPhotoRequest(name, saveUserId, savedAccessToken, personId), byteArray)
    }

    private fun updateProfileImageUrl(responseModel: CreateProfilePhotoResponse) {
        // The result of linking the photo to the profile is not acted on either way.
        val listener: IUserUpdatePhotoListener = object : IUserUpdatePhotoListener {
            override fun onSuccess(responseModel: ProfileUpdatePhotoResponse) {
                // Nothing to do on success
            }

            override fun onError(error: Throwable) {
                // Errors are ignored
            }
        }

        val repo = GetUserServicesManager.getUpdateProfileImageDataRepository(
            listener,
            EnvironmentManager.getInstance(requireContext())
        )
        val personId = SavedDataHandler.getPersonID(context)
        val photoUrl = responseModel.photoData.externalUrl
        val userId = SavedDataHandler.getSavedUserId(context)
        // Sends the person id, the new photo URL and the user id in one request.
        repo.updateUserProfileImage(ProfileUpdatePhotoRequest(personId, photoUrl, userId))
    }

    /* User Profile Photo Update - End */
    
    private fun registerObserverPhoto() {
        // Events are delivered on the main thread, and an empty URL is ignored.
        val observer = RxBus.listen(SignInNewPhotoUrlEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe { signInPhotoEvent ->
                    if (signInPhotoEvent.photoUrl.isNotEmpty()) {
                        loadProfileImage(signInPhotoEvent.photoUrl)
                    }
                }
        // Added to the container so that onDetach ends the subscription.
        compositeDisposable.add(observer)
    }
    
    companion object {
        /**
         * The remote config key read by shouldHideForEU, and the two substrings it looks for in
         * that value.
         */
        private const val HIDE_FOR_EU_USERS = "hide_for_eu_users"
        private const val SCREENING = "Screening"
        private const val SYMPTOM_TRACKING = "Symptom Tracking"
    }
}
