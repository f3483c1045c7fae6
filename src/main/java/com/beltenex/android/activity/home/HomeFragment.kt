/*
 * Shows the home feed: a RecyclerView inside a SwipeRefreshLayout, filled by
 * HomeItemRecyclerViewAdapter. The data comes from three view models: an activity-scoped
 * HomeFragmentViewModel, and a HomeNetworkViewModel and SharedPreferenceHomeViewModel owned by
 * this fragment. onCreate must create networkVM before onCreateView hands it to the adapter, and
 * it registers most observers. The observers route network lists, error codes, diff callbacks and
 * reminders into the adapter or back into vm. Carousel taps come back through LiveData and open
 * other activities. For screenings, the login state and saved gender decide which screen opens.
 */
package com.beltenex.android.activity.home

import android.content.DialogInterface
import android.content.Intent
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomLandingActivity
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.screenings.activity.ScreeningsProceduresActivity
import com.beltenex.android.activity.home.homecarousal.EntityType
import com.beltenex.android.activity.home.viewmodels.HomeFragmentViewModel
import com.beltenex.android.activity.home.viewmodels.HomeNetworkViewModel
import com.beltenex.android.activity.home.viewmodels.HomeVMDiffCallback
import com.beltenex.android.activity.home.viewmodels.SharedPreferenceHomeViewModel
import com.beltenex.android.ads.AdUtils
import com.beltenex.android.util.Trace
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler
import com.beltenex.wbmdrxreminders.activity.ReminderMainActivity
import com.beltenex.wbmdrxreminders.model.ReminderBundle
import com.beltenex.webmdrx.activities.search.RxSearchActivity
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.profile.IProfileUpdateListener
import beltenex.com.consumerauthentication.profile.UpdateProfileService
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity
import beltenex.com.consumerauthentication.utils.ChooseGenderDialog
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class HomeFragment : Fragment() {

    private val TAG = javaClass.simpleName
    /**
     * Scoped to the host activity, so other fragments of that activity share the same instance.
     */
    private val vm: HomeFragmentViewModel by activityViewModels()
    private var recyclerView: RecyclerView? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var prefVM: SharedPreferenceHomeViewModel
    private lateinit var networkVM: HomeNetworkViewModel

    /**
     * Passes each diff callback to the adapter; callbacks are skipped while no adapter is
     * attached.
     */
    private val diffObserver =
        Observer<HomeVMDiffCallback?> { callback ->
            if (recyclerView?.adapter != null) {
                (recyclerView!!.adapter as HomeItemRecyclerViewAdapter).update(callback)
            }
        }

    /**
     * Maps network error codes to the error card: 0 removes it, 1 and 2 show it with false or
     * true, and scroll to the top so it is visible. Any other code is ignored.
     */
    private val errorObserver = Observer<Int> { errorCode ->
        when (errorCode) {
            0 -> vm.removeErrorCard()
            1 -> {
                vm.showErrorCard(false)
                recyclerView?.scrollToPosition(0)
            }
            2 -> {
                vm.showErrorCard(true)
                recyclerView?.scrollToPosition(0)
            }
        }
    }

    /**
     * the data observer is responsible for swiperefresh layout refreshing
     */
    private val dataObserver = Observer<List<NewsFeedItem>> {
        // Shimmer placeholders are cleared on the first delivery, even when the list is empty.
        if (vm.hasShimmer()) vm.removeShimmers()
        // An empty result keeps whatever news is already shown instead of replacing it.
        if (it.isNotEmpty())
            vm.provideHomeNews(it)
        // Runs for every delivery, so both the pull-to-refresh and the onResume loads stop the
        // spinner.
        swipeRefreshLayout.isRefreshing = false
    }

    private val recentlyViewedObserver = Observer<List<NewsFeedItem>> {
        // Depends on the adapter set in onCreateView being present when recently viewed items
        // arrive.
        val adapter = recyclerView?.adapter as HomeItemRecyclerViewAdapter
        if (it.isNotEmpty())
            adapter.updateRecentlyViewedRv(it)
    }

    private val reminderObserver = Observer<List<ReminderBundle>> {
        val adapter = recyclerView?.adapter as HomeItemRecyclerViewAdapter
        adapter.updateReminderRecyclerView(it)
    }

    /**
     * Each carousel entity opens its screen first and then sends a deferred analytics event with a
     * short key.
     */
    private val carousalCardObserver = Observer<EntityType> {
        when (it) {
            EntityType.RX -> {
                openRxScreen()
                vm.sendDeferredCarousalOmniture("rx")
            }
            EntityType.MED_REMINDERS -> {
                onMedicationRemindersClick()
                vm.sendDeferredCarousalOmniture("mr")
            }
            EntityType.TRACK_SYMPTOMS -> {
                onTrackSymptomsClicked()
                vm.sendDeferredCarousalOmniture("ts")
            }
            EntityType.SCREENINGS -> {
                // Screenings take one of three paths: registration when logged out, the gender
                // dialog when the saved gender is 0, and otherwise the screenings activity. All
                // three paths send the same "screenings" key.
                if (!LogInManager.isUserLoggedIn(requireContext())) {
                    startRegistrationActivity()
                    vm.sendDeferredCarousalOmniture("screenings")
                } else {
                    if (SavedDataHandler.getSavedUserGender(requireContext()) == 0) {
                        showGenderDialog()
                        vm.sendDeferredCarousalOmniture("screenings")
                    } else {
                        startActivity(Intent(requireContext(), ScreeningsProceduresActivity::class.java))
                        vm.sendDeferredCarousalOmniture("screenings")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater
            .inflate(R.layout.fragment_home_item_list, container, false) as SwipeRefreshLayout
        swipeRefreshLayout = view
        recyclerView = view.findViewById(R.id.home_content_list)
        // onCreate has already run here, so networkVM is initialized when the adapter is built.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter =
            HomeItemRecyclerViewAdapter(vm, networkVM)
        // A pull refresh reloads only recently viewed items and top news through
        // getTopNewsFromApi. The RSS feed is reloaded only in onResume.
        swipeRefreshLayout.setOnRefreshListener {
            networkVM.getRecentlyViewed()
            networkVM.getTopNewsFromApi()
        }
        // The handler is built from the activity, the list and the two screen names, and no
        // reference to it is kept.
        WBMDOmniturePaginationHandler(
            activity,
            recyclerView,
            "home-screen",
            "home"
        )
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers registered here use the fragment as their lifecycle owner, so they last until
        // the fragment is destroyed rather than only its view.
        vm.diffLiveData.observe(this, diffObserver)

        // Both view models are scoped to this fragment, unlike vm.
        prefVM =
            ViewModelProviders.of(this).get(SharedPreferenceHomeViewModel::class.java)
        networkVM =
            ViewModelProviders.of(this).get(HomeNetworkViewModel::class.java)

        networkVM.errorCodeLiveData.observe(this, errorObserver)
        networkVM.list.observe(this, dataObserver)
        networkVM.recentlyViewed.observe(this, recentlyViewedObserver)
        vm.getHomeReminderFeedLiveData().observe(this, reminderObserver)
        Trace.d(TAG, "Reminder observer registered")
        // Each emission shows a new dialog whose only button dismisses it.
        vm.screeningDialogLiveData.observe(this) {
            val dialog =
                AlertDialog.Builder(requireContext(), R.style.SaveToProfileDialogStyle)
                    .setView(
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.dialog_saved_to_my_profile, null)
                    )
                    .setPositiveButton(R.string.got_it) { dialogInterface: DialogInterface?, i: Int -> dialogInterface?.dismiss() }
                    .create()
            dialog.show()
        }
    }

    /**
     * called when the screen is shown
     */
    override fun onStart() {
        super.onStart()
        Trace.d(TAG, "onStart called")

        val defaultPreference = PreferenceManager.getDefaultSharedPreferences(activity)
        // The count is only incremented once the key already exists; this method never creates it.
        // For example, a stored 3 becomes 4 each time onStart runs.
        if (defaultPreference.contains("SHOWN_HOME_COUNT")) {
            //increase home shown count
            defaultPreference.edit().putInt(
                "SHOWN_HOME_COUNT",
                defaultPreference.getInt("SHOWN_HOME_COUNT", 0) + 1
            ).apply()
        }
        Trace.d(TAG, "Home screen reminders: onStart refresh async called")
        // Reminders are refreshed on every start, and the result arrives through reminderObserver.
        vm.refreshRemindersListAsync()
    }

    /**
     * called on activity resume
     */
    override fun onResume() {
        super.onResume()
        // These three loads run on every resume, including a return from any activity opened by
        // the carousel.
        networkVM.getTopsNews()
        networkVM.getRecentlyViewed()
        networkVM.getRecentRssFeed(getString(R.string.rss_feed_url))
        activity?.let { AdUtils.setDefaultAdsData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Carousel observers use viewLifecycleOwner, so they are registered again with each new
        // view and dropped when it is destroyed.
        setCarousalUpdateObserver()
    }

    private fun setCarousalUpdateObserver() {
        // Rebuilds the carousel cards and the Rx driver card whenever an update is posted, for
        // example after a gender save succeeds.
        vm.updateCarousalLiveData.observe(viewLifecycleOwner) {
            vm.setCarousalCards(requireContext())
            vm.handleRxDriverCard()
        }

        vm.getCarousalCardListener().observe(viewLifecycleOwner, carousalCardObserver)

    }

    private fun showGenderDialog() {
        // The selected item ID is sent to the profile service as the gender. The dialog is created
        // with -1 as its second argument.
        val dialog = ChooseGenderDialog(object : ChooseGenderDialog.OnGenderItemSelected {
            override fun onItemSelected(itemID: Int) {

                UpdateProfileService.updateGender(
                    requireContext(),
                    itemID,
                    object : IProfileUpdateListener {
                        override fun onProfileUpdateSuccess() {
                            // postValue lets the listener run off the main thread, and the
                            // carousel observer rebuilds the cards from it.
                            vm.updateCarousalLiveData.postValue(true)
                        }

                        override fun onProfileUpdateFailure(e: Throwable?) {
                            val errorMessage =
                                if (e is UnknownHostException || e is SocketTimeoutException) {
                                    getString(R.string.no_network_message_profile)
                                } else {
                                    getString(R.string.general_error_message_update_user)
                                }

                            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT)
                                .show()
                        }
                    })
            }
        }, -1)

        // Shown on the activity's fragment manager without a tag.
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Public entry point that only delegates to the shared view model.
     */
    fun handleScreenings() {
        vm.handleScreenings()
    }

    private fun openRxScreen() {
        val intent = Intent(requireContext(), RxSearchActivity::class.java)
        // Flag telling the Rx search screen it was opened from home.
        intent.putExtra("extra_is_rx_from_home", true)
        startActivity(intent)
    }

    private fun onMedicationRemindersClick() {
        startActivity(Intent(requireContext(), ReminderMainActivity::class.java))
    }

    private fun onTrackSymptomsClicked() {
        startActivity(Intent(requireContext(), TrackSymptomLandingActivity::class.java))
    }

    private fun startRegistrationActivity() {
        startActivity(
            Intent(requireContext(), RegisterActivity::class.java).apply {
                // Both extra keys come from string resources: the registration is marked as coming
                // from the screenings flow, not from the profile.
                putExtra(getString(R.string.registration_navigated_from_profile), false)
                putExtra(getString(R.string.registration_navigated_from_sc), true)
            }
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            // Takes no arguments, so the fragment needs no Bundle setup.
            return HomeFragment()
        }
    }

}
