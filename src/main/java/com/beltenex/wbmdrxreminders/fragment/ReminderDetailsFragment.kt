/*
 * Shows the details of one medication reminder: drug name, dosage and schedule, refill status,
 * photo, week/month/lifetime adherence rings, a banner ad and a link to a drug viewer in another
 * app package. onViewCreated copies the drug id and selected date from the host activity's intent
 * into the activity-scoped view model, calls its initialize, then registers two LiveData
 * observers. Most of the screen is filled in only when the view model reports that details were
 * fetched or that a refill reminder was added. An ad is requested on every resume. State such as
 * mReminder, mRefill, mTime and the percentages lives in the shared view model, not in this
 * fragment.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.adobe.mobile.Config
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.utils.AdContainerViewBinder
import com.welrafen.wbmddrugscommons.ads.AdParamsDefault
import com.welrafen.wbmddrugscommons.model.DrugIdType
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.ads.AdParams
import com.beltenex.wbmdrxreminders.databinding.FragmentReminderDetailsBinding
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import com.beltenex.wbmdrxreminders.util.ImageManager
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.viewmodel.ReminderViewerActivityViewModel
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher

import java.util.HashMap

class ReminderDetailsFragment : Fragment() {

    private lateinit var binding: FragmentReminderDetailsBinding
    /**
     * Scoped to the host activity, so this fragment reads the same mDrugId, mReminder, mRefill and
     * percentages that the activity's view model holds.
     */
    private val viewModel: ReminderViewerActivityViewModel by activityViewModels()
    /**
     * Replaced with a fresh instance in onViewCreated, so requestAD always uses the manager
     * created for the current view.
     */
    private var adManager: AdManager? = AdManager()
    private val TAG = ReminderDetailsFragment::class.java.simpleName

    companion object {
        fun newInstance() = ReminderDetailsFragment()
        /**
         * Doubled percent sign yields a literal one, so "75" becomes "75%".
         */
        private const val ADHERENCE_PERCENT_FORMAT = "%s%%"
        /**
         * Explicit target in another package (PACKAGE_NAME), started by handleLearnMoreClick.
         */
        private const val CLASS_PATH_DRUG_VIEWER_ACTIVITY =
            "com.beltenex.android.activity.healthtools.drugs.activity.DrugViewerActivity"
        private const val PACKAGE_NAME = "com.beltenex.android"
        private const val REFILL_REM_BOTTOMSHEET = "refill_rem"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentReminderDetailsBinding.inflate(inflater,container,false)
        // binding is lateinit and assigned only here, so every later use must come after
        // onCreateView.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Config.setContext(activity?.applicationContext)
        adManager = AdManager()
        val intent = activity?.intent
        // Null when the launching intent has no "drugId" extra; that case falls back to the
        // reminder's drugId below.
        viewModel.mDrugId = intent?.getStringExtra("drugId")
        intent?.let {
            // A missing "selectedDate" extra yields 0L.
            viewModel.mSelectedDateTimeStamp = it.getLongExtra(
                "selectedDate",
                0L
            )
            // initialize must run before the fallback below, because the fallback reads mReminder.
            activity?.let { currentActivity -> viewModel.initialize(currentActivity) }
            // Only null triggers the fallback; an empty string from the intent is kept and hides
            // the learn-more link.
            if (viewModel.mDrugId == null) {
                viewModel.mDrugId = viewModel.mReminder.drugId
            }
        }

        // Observers are bound to viewLifecycleOwner, so they stop with this view and are
        // registered again for each new view.
        setDetailsFetchedObserver()
        setRefillReminderAddedObserver()
        binding.learnMoreTitle.visibility =
            if (viewModel.mDrugId.isNullOrEmpty()) View.GONE else View.VISIBLE
        logFirebaseEvent()
        setEnableButtonListener()
    }

    private fun setEnableButtonListener(){
        binding.enableButton.setOnClickListener{
            handleRefillReminderEnableClicked()
        }
    }

    private fun handleRefillReminderEnableClicked() {
        activity?.supportFragmentManager?.let {
            val refillReminderSheet = RefillReminderBottomSheet()
            refillReminderSheet.show(it,REFILL_REM_BOTTOMSHEET)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen loads a new banner.
        requestAD()
    }

    private fun setDetailsFetchedObserver(){
        // Only a true value fills the UI; false leaves the views as they are.
        viewModel.isReminderDetailsFetched().observe(viewLifecycleOwner){ isFetched ->
            if (isFetched) {
                setUIFromReminder()
                setAdherences()
            }
        }
    }

    private fun setRefillReminderAddedObserver(){
        viewModel.isRefillReminderAdded().observe(viewLifecycleOwner){ isAdded ->
            if (isAdded) {
                // Refreshes the header lines only; adherence rings keep their earlier values.
                setUIFromReminder()
            }
        }
    }

    private fun requestAD(){
        val defaultAdParams = AdParamsDefault.defaultData
        val extendedParamsMap: HashMap<String, String> = HashMap()
        val defaultParams = defaultAdParams?.adParams
        // Default ad params may be absent, leaving the map empty.
        if (defaultParams != null) extendedParamsMap.putAll(defaultParams)
        val adUnitId: String = getString(R.string.banner_ad_unit_id)
        val bannerAdSizes: Array<AdSize> = arrayOf(
            AdSize(300, 250),
            AdSize(320, 100),
            AdSize(300, 50),
            AdSize(320, 50)
        )
        // Captures mDrugId as it is at resume time.
        val adParams = AdParams(adUnitId, 1030,bannerAdSizes,extendedParamsMap,viewModel.mDrugId, null)
        activity?.let {
            // A loaded ad is bound into adLayout; a failure is only logged and the layout is left
            // unchanged.
            adManager?.loadAd(it, adParams, object : IAdListener {
                override fun onAdLoaded(adContainer: AdContainer) {
                    AdContainerViewBinder.bindAdContainerView(adContainer, binding.adLayout)
                    Log.d(TAG, "AD Loaded" )
                }

                override fun onAdFailed(adContainer: AdContainer, googleErrorCode: Int) {
                    Log.d(TAG, "AD Load Failed, Google Error code: $googleErrorCode")
                }
            })
        }
    }



    private fun logFirebaseEvent() {
        PlatformRouteDispatcher(activity).routeEvent(
                "wbmd_mr_view")
    }
    /**
     * The learn-more click listener is set here, so the link does nothing until details have been
     * fetched.
     */
    private fun setAdherences(){
        setAdherencePercentageView(
            binding.weekAdherence.circularProgressBar,
            binding.weekAdherence.adherenceText,
            viewModel.weekPercentage
        )
        setAdherencePercentageView(
            binding.monthAdherence.circularProgressBar,
            binding.monthAdherence.adherenceText,
            viewModel.monthlyPercentage
        )
        setAdherencePercentageView(
            binding.lifetimeAdherence.circularProgressBar,
            binding.lifetimeAdherence.adherenceText,
            viewModel.lifetimePercentage
        )
        binding.weekAdherence.timeText.text = getString(R.string.week)
        binding.monthAdherence.timeText.text = getString(R.string.month)
        binding.lifetimeAdherence.timeText.text = getString(R.string.lifetime)
        binding.learnMoreTitle.setOnClickListener {
            handleLearnMoreClick()
        }
    }
    private fun setAdherencePercentageView(
        progressBar: ProgressBar,
        adherencePercentage: TextView,
        percent: Int
    ) {
        // The percent goes straight into progress; 75 sets progress 75 and text "75%".
        progressBar.progress = percent
        val output: String = String.format(ADHERENCE_PERCENT_FORMAT, percent.toString())
        adherencePercentage.text = output
    }

    private fun setUIFromReminder() {
        // Uppercases only the first character, so "aspirin" becomes "Aspirin"; an empty name stays
        // empty.
        binding.drugTitle.text= viewModel.mReminder.drugName.replaceFirstChar {
                char -> char.uppercase()
        }
        configureFirstLineText()
        configureSecondLineText()
        setDrugPhotoVisibility()
    }

    private fun setRefillReminderVisibility(isRefillReminderSet: Boolean) {
        // This layout is the prompt to enable a refill reminder, so it is hidden once one is set.
        binding.refillReminderMainLayout.visibility =
            if (isRefillReminderSet) View.GONE else View.VISIBLE
    }

    private fun handleLearnMoreClick(){
        val intent = Intent()
        intent.setClassName(
            PACKAGE_NAME,
            CLASS_PATH_DRUG_VIEWER_ACTIVITY
        )
        intent.putExtra("drug_id_type", DrugIdType.DRUG_DB_ID)
        intent.putExtra("drug_id_type", DrugIdType.DRUG_DB_ID)
        intent.putExtra("drug_id", viewModel.mReminder.drugId)
        intent.putExtra("drug_name", viewModel.mReminder.drugName)
        intent.putExtra("mono_id", viewModel.mReminder.monoId)
        intent.putExtra("display_save_option", true)
        activity?.startActivity(intent)
        // The analytics action is sent after the start request, and only while attached.
        activity?.let { viewModel.sendOmnitureAction("mr-info",it) }
    }

    private fun configureFirstLineText() {
        val builder = StringBuilder()
        val userReminder: String = viewModel.mReminder.dosage
        // Joins the formatted time with the weekday list, which takes the end date only as input
        // alongside its enabled flag.
        val time =
            (CalendarUtil.formatTimeString(viewModel.mTime).toString() + " "
                    + CalendarUtil.getDayOfWeekUntilString(
                viewModel.mTime.dayOfWeeks,
                viewModel.mTime.endDate.toDateTime(), viewModel.mTime.endDateEnabled
            ))

        // A dosage D and time T give "D, T"; with an empty dosage the line is just T.
        if (userReminder.isNotEmpty()) {
            builder.append(userReminder)
            builder.append(", ")
        }
        builder.append(time)
        binding.drugDosageText.text = (builder.toString())
    }

    private fun configureSecondLineText() {
        // Skipped when detached, since getString needs an attached fragment.
        if (activity != null) {
            // One int flag drives both views: when set, the pills-remaining text shows and the
            // enable prompt hides, and the reverse when unset.
            val drugRefills = viewModel.mRefill.refillReminderIsSet
            setRefillReminderVisibility(
                Util.convertIntToBoolean(drugRefills)
            )
            val remaining: String = getString(
                R.string.reminder_detail_pills_remaining,
                viewModel.mRefill.pillsRemaining
            )
            binding.drugStatusText.text = (remaining)
            binding.drugStatusText.visibility =
                if (Util.convertIntToBoolean(drugRefills)) View.VISIBLE else View.GONE
        }
    }

    private fun setDrugPhotoVisibility(){
        val nextPhoto = viewModel.mReminder.photo
        // An empty photo string hides the whole image area; otherwise the same string is handed to
        // ImageManager to load into drugPhoto.
        if (nextPhoto.isNotEmpty()) {
            binding.imageLayout.visibility = View.VISIBLE
            val drugImageID: String = viewModel.mReminder.photo
            ImageManager.loadImage(
                activity, drugImageID,
                binding.drugPhoto
            )
        } else {
            binding.imageLayout.visibility = View.GONE
        }
    }
}
