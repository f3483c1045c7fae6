/*
 * Shows pollen and dust levels for one user location as a list and copies the same levels to the
 * home-screen widget. Data arrives through a chain of repository callbacks: when no location key
 * is known, a zip-code lookup resolves one, and then location data, dust indices and the daily
 * forecast are requested in turn, each success starting the next request and the last one
 * rendering. Results collect in forecastAndIndicesModel and locationKey, which the later steps
 * read. Timeouts and lost connectivity show a retry snackbar that re-enters the chain.
 */
package com.beltenex.wbmdallergytracker.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.welrafen.wbmdcommons.network.NoConnectivityException
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.activity.BaseAllergyActivity
import com.beltenex.wbmdallergytracker.activity.HeatMapBaseAllergyActivity
import com.beltenex.wbmdallergytracker.adapter.ViewAdapter
import com.beltenex.wbmdallergytracker.model.ForecastAndIndicesModel
import com.beltenex.wbmdallergytracker.model.LocalLevel
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponseItem
import com.beltenex.wbmdallergytracker.model.response.forecast.AWForecastDailyResponse
import com.beltenex.wbmdallergytracker.repository.AccuWeatherRepository
import com.beltenex.wbmdallergytracker.repository.IResponseAccWeather
import com.beltenex.wbmdallergytracker.service.AllergyServicesAccessRepository
import com.beltenex.wbmdallergytracker.util.Constants
import com.beltenex.wbmdallergytracker.util.LevelHelper
import com.beltenex.wbmdallergytracker.widget.AllergyWidgetProvider
import java.net.SocketTimeoutException

/**
 * Hands itself to the repository in onCreate as the IResponseAccWeather target, so every response
 * and error comes back to the on* methods below.
 */
class LocalLevelsFragment : Fragment(), IResponseAccWeather {

    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: ViewAdapter
    lateinit var service: AccuWeatherRepository
    val TAG = Constants.getInstance().LOCAL_LEVELS_FRAGMENT

    lateinit var mCurrentLocationText: TextView
    lateinit var mCurrentTempText: TextView

    var mLevelHelper = LevelHelper.create()
    var activeUserLocaiton: UserLocation? = null

    /**
     * Holds the dust-indices and forecast responses across separate callbacks; loadLevels reads
     * both and force-unwraps the dust response.
     */
    val forecastAndIndicesModel = ForecastAndIndicesModel()
    /**
     * Location key used by every key-based request, taken from the user location or from the first
     * supported zip-code result; later callbacks read it rather than the response they received.
     */
    var locationKey: String = ""

    interface ILevelSelected {
        fun onLevelSelected(localLevel: LocalLevel)
    }

    /**
     * The host activity, cast in setUpListener and passed into the adapter, so it has to exist
     * before setUpRecyclerView runs.
     */
    lateinit var mListener: ILevelSelected

    /**
     * Returns a separate fragment that carries the given location and leaves the instance it is
     * called on unchanged.
     */
    fun newInstance(userLocation: UserLocation?): LocalLevelsFragment {
        val fragment = LocalLevelsFragment()
        fragment.activeUserLocaiton = userLocation;
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the callback target is what routes responses here; onDestroy
        // calls onClear on the repository.
        service =
            AllergyServicesAccessRepository.getAccWeatherInstance(this, requireContext())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_local_levels, container, false)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        mCurrentLocationText = view.findViewById(R.id.current_location_text)
        mCurrentTempText = view.findViewById(R.id.current_temperature_text)

        // The order matters because the adapter is built with mListener, which would still be
        // uninitialized if the two calls were swapped.
        setUpListener()
        setUpRecyclerView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun launchWithLocationKey() {
        if (activeUserLocaiton?.locKey != null) {
            setNewKeyValues()
            // setNewKeyValues first copies the key into locationKey, which the indices and
            // forecast steps then reuse.
            service.getAccWLocalDataByLocKey(activeUserLocaiton?.locKey!!)
        }
    }

    private fun setLocationText(title: String) {
        mCurrentLocationText.setText(title)
    }

    private fun setTemperature(high: Double?, low: Double?) {
        // toInt truncates, so low 54.7 and high 71.2 display as "54°/71°F", with the low first.
        var temp = low?.toInt().toString() + "\u00B0"
        temp += "/"
        temp += high?.toInt().toString() + "\u00B0"
        temp += "F"
        mCurrentTempText.setText(temp)
    }

    private fun setUpRecyclerView() {
        // mAdapter is assigned only while the fragment has an activity with an application
        // context.
        activity?.let {
            it?.applicationContext?.let {
                mAdapter = ViewAdapter(it, mListener)
            }
        }

        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = mAdapter
    }

    private fun setUpListener() {
        try {
            // The host activity must implement ILevelSelected; otherwise the cast fails and is
            // rethrown with a clearer message.
            mListener = activity as ILevelSelected
        } catch (e: ClassCastException) {
            throw ClassCastException("${activity.toString()} must implement onLevelSelected")
        }
    }

    override fun onSuccessAccWeatherByZipCode(response: AccWeatherLocalDataResponse) {
        // The first result in US, CA or PR is used. Otherwise the host shows the
        // unsupported-country dialog.
        val filtered = response.filter { it -> isLocationSupported(it.administrativeArea.countryID) }
        if (filtered.isNotEmpty()) {
            val item = filtered.first()
            setLocationText(
                UserLocation().fromAccResponse(item)?.title!!
            )
            // Stored so the indices and forecast requests that follow target this same location.
            locationKey = item.key
            service.getAccWLocalDataByLocKey(locationKey)
        } else {
            (requireActivity() as BaseAllergyActivity).unsupportedCountryDialog()
        }
    }

    override fun onSuccessGetLocDataByKey(response: AccWeatherLocalDataResponseItem) {
        // The location-data body is not read; its arrival only moves the chain on to the dust
        // indices.
        service.getAccWLocalIndiciesByLocKey(locationKey)
    }

    override fun onSuccessLocalDustIndices(response: AwDustIndicesResponse) {
        service.getAccWLocalForecastDailyByLocKey(locationKey)
        // Must be stored before the forecast callback runs loadLevels, which force-unwraps this
        // response.
        forecastAndIndicesModel.dustIndicesResponse = response
    }

    override fun onSuccessForecastDaily(response: AWForecastDailyResponse) {
        forecastAndIndicesModel.forecastResponse = response
        loadLevels()
    }

    private fun loadLevels() {
        setTemperature(forecastAndIndicesModel.maxTemp, forecastAndIndicesModel.minTemp)
        // Only the first daily forecast's air-and-pollen data is mapped, together with the dust
        // indices, into the displayed levels.
        val list = mLevelHelper.mapToPollenLocalLevel(
            forecastAndIndicesModel.forecastResponse?.dailyForecasts?.first()?.airAndPollen,
            forecastAndIndicesModel.dustIndicesResponse!!
        )
        // The widget receives the same list as the adapter, along with the current location.
        updateAllergyWidgetData(activeUserLocaiton, list)
        mAdapter.updateAdapter(list)
    }

    override fun onErrorAccWeather(throwable: Throwable) {
        // Only these two error types produce a message and a retry; any other throwable is dropped
        // silently.
        when (throwable) {
            is SocketTimeoutException -> {
                showOfflineSnackbar()
            }
            is NoConnectivityException -> {
                showOfflineSnackbar()
            }
        }
    }

    private fun showOfflineSnackbar() {
        // The host must be a HeatMapBaseAllergyActivity, since the snackbar attaches to its
        // coordinator layout.
        val activityRootView = (requireActivity() as HeatMapBaseAllergyActivity).coordinatorLayout()
        Snackbar.make(
            activityRootView,
            getString(R.string.snackbar_message_offline_allergy),
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(getString(R.string.snackbar_retry_button_allergy)) {
                handleRetryButton()
            }.show()
    }

    private fun handleRetryButton() {
        activeUserLocaiton?.let {
            when {
                // With a key, the retry resumes at the dust-indices step using the stored
                // locationKey; with only a zip code, it restarts from the lookup, and with neither
                // it does nothing.
                it.locKey != null -> service.getAccWLocalIndiciesByLocKey(locationKey)
                it.zipcode != null -> service.getAccWeatherLocalDataByZipCode(it.zipcode!!)
            }
        }
    }

    override fun onDestroy() {
        // Releases the repository, which holds this fragment as its callback target.
        service.onClear()
        super.onDestroy()
    }

    /**
     * Matching ignores case, so "us" and "Pr" also pass; a null country code is rejected.
     */
    private fun isLocationSupported(countryCode: String?): Boolean {
        return countryCode != null && (countryCode.equals(
            "US",
            true
        ) || countryCode.equals("CA", true) || countryCode.equals("PR", true))
    }

    /**
     * Renders responses that were already fetched, with no network request; the location title and
     * key are refreshed first.
     */
    fun loadDataWithForecast(newforecastAndIndicesModel: ForecastAndIndicesModel) {
        this.activeUserLocaiton = newforecastAndIndicesModel.activeUserLocation
        setNewKeyValues()
        this.forecastAndIndicesModel.dustIndicesResponse =
            newforecastAndIndicesModel.dustIndicesResponse
        this.forecastAndIndicesModel.forecastResponse = newforecastAndIndicesModel.forecastResponse
        loadLevels()
    }

    private fun setNewKeyValues() {
        // Each value is copied only when it is non-null, so a location without a key keeps the
        // previous locationKey.
        activeUserLocaiton?.let { location ->
            location.title?.let { title ->
                setLocationText(title)
            }
        }
        activeUserLocaiton?.let { location ->
            location.locKey?.let { key ->
                locationKey = key
            }
        }
    }

    fun loadDataWithLocation(mActiveUserLocation: UserLocation?) {
        this.activeUserLocaiton = mActiveUserLocation

        // The broadcast is sent before any request starts, to announce that levels are being
        // refreshed.
        val intent =
            Intent("com.beltenex.android.UPDATING_ALLERGY_LEVELS")
        activity?.sendBroadcast(intent)

        if (activeUserLocaiton?.locKey != null) {
            launchWithLocationKey()
        } else {
            // A zip code of "0" is replaced with the default zip code before the lookup; the
            // location object itself is changed.
            if (activeUserLocaiton?.zipcode == "0") {
                activeUserLocaiton?.zipcode =
                    Constants.getInstance().DEFAULT_ZIPCODE
            }
            service.getAccWeatherLocalDataByZipCode(activeUserLocaiton?.zipcode!!)
        }
    }

    private fun updateAllergyWidgetData(
        location: UserLocation?,
        list: List<LocalLevel>
    ) {
        // The data is saved before the broadcast, so the widget provider can read it once it is
        // notified.
        AllergyWidgetProvider.saveDataForWidget(activity as Context, location, list)
        val updateWidgetIntent =
            Intent(activity as Context, AllergyWidgetProvider::class.java)
        // The intent names AllergyWidgetProvider explicitly, so only that receiver gets this
        // action.
        updateWidgetIntent.setAction("com.beltenex.android.WIDGET_NETWORK_DONE")
        activity?.sendBroadcast(updateWidgetIntent)
    }

}
