/*
 * Keeps a home-screen widget showing allergen levels for the user's active location. A refresh
 * starts in onUpdate or on a location-changed broadcast. updateData asks the weather repository
 * for dust indices and a daily forecast, first resolving a location key from the zip code if none
 * is stored, and the repository answers through the IResponseAccWeather callbacks on this same
 * object. Once both answers are mapped to levels and written to shared preferences, a done
 * broadcast makes onReceive rebuild the views from those preferences and push them to every widget
 * instance. Other broadcasts switch the header text to updating or error, and the companion holds
 * the context and location key that the callbacks need.
 */
package com.beltenex.wbmdallergytracker.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.activity.HeatMapBaseAllergyActivity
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
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil
import com.beltenex.wbmdallergytracker.util.ZipCodeUtil

/**
 * The repository is handed this instance as its callback target, so its answers reach the same
 * object whose fields made the request; those fields live only as long as that object.
 */
class AllergyWidgetProvider : AppWidgetProvider(), IResponseAccWeather {

    /**
     * Maps the forecast and dust responses into the LocalLevel list and picks each level's number
     * colour; while it is null, no colour is set.
     */
    private var mLevelHelper: LevelHelper? = LevelHelper.create()
    private val sharedPrefUtil: SharedPrefUtil = SharedPrefUtil.create()
    /**
     * Created lazily in updateData with this object as the callback receiver; until then, every
     * service?. call in the callbacks does nothing.
     */
    private var service: AccuWeatherRepository? = null
    /**
     * Collects the dust and forecast responses, which arrive separately; loadWidgetData reads both
     * from here.
     */
    private val forecastAndIndicesModel: ForecastAndIndicesModel = ForecastAndIndicesModel()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Stored in the companion because the repository callbacks get no Context but must still
        // send broadcasts.
        AllergyWidgetProvider.context = context

        appWidgetIds.forEach { appWidgetId ->
            val views = configureViews(context, false, false)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            // Runs once per widget id, so with two widgets placed the same requests are issued
            // twice.
            updateData(context)
        }

        val eventFilter = IntentFilter()
        eventFilter.addAction(CURRENT_LOCATION_UPDATED_ACTION)
    }

    /**
     * Starts a refresh only when the active location passes isValidLocation; otherwise nothing is
     * requested and the widget keeps showing its cached levels.
     */
    private fun updateData(context: Context) {
        if (service == null) {
            service = AllergyServicesAccessRepository.getAccWeatherInstance(this, context)
        }
        val activeUserLocation: UserLocation? = sharedPrefUtil.getActiveLocationFromPrefs(context)
        if (isValidLocation(activeUserLocation)) {
            // onReceive handles this action by redrawing with the updating header while the
            // requests are in flight.
            context.sendBroadcast(Intent(WIDGET_UPDATING_ALLERGENS))
            // With a location key, indices and forecast are requested together and the widget
            // renders once both have answered. Without one, the zip-code lookup resolves the key first and then
            // issues the same two requests.
            if (!activeUserLocation?.locKey.isNullOrEmpty()) {
                activeUserLocation?.locKey?.let {
                    service?.getAccWLocalIndiciesByLocKey(it)
                }
                activeUserLocation?.locKey?.let {
                    service?.getAccWLocalForecastDailyByLocKey(it)
                }
            } else {
                // No location key yet, resolve it from the zip code first
                activeUserLocation?.zipcode?.let {
                    // The answer arrives in onSuccessAccWeatherByZipCode, which stores the
                    // resolved key and sends the indices and forecast requests.
                    service?.getAccWeatherLocalDataByZipCode(it)
                }
            }
        }
    }

    /**
     * Rebuilds the whole RemoteViews from preferences on every call; the two flags only change the
     * header text, not the levels shown.
     */
    private fun configureViews(context: Context, isLoadingAllergens: Boolean, isNetworkError: Boolean): RemoteViews {
        val allergensList = sharedPrefUtil.readAllergensFromPrefs(context)
        // An empty stored list selects the empty-state layout, so the widget shows only the header
        // until levels have been saved once.
        val cancelLayout: Int = if (allergensList.isEmpty()) {
            R.layout.empty_state_allergy_levels_appwidget
        } else {
            R.layout.allergy_levels_appwidget
        }

        val views = RemoteViews(context.packageName, cancelLayout)
        configureClickHandler(context, views)
        configureCityState(context, views, isLoadingAllergens, isNetworkError)
        // Only the full layout contains the per-allergen views, so levels are filled in only for
        // that layout.
        if (cancelLayout == R.layout.allergy_levels_appwidget) {
            configureAllergenLevels(context, views)
        }

        return views
    }

    /**
     * Each stored level updates its own progress circle, level text and number, chosen by matching
     * its title against the Constants titles.
     */
    private fun configureAllergenLevels(context: Context, views: RemoteViews) {
        sharedPrefUtil.readAllergensFromPrefs(context)?.let {
            val levels = it
            for (i in levels.indices) {
                val level = levels[i]
                configureAllergenLevelViews(context, views, level)
            }
        }
    }

    private fun configureAllergenLevelViews(context: Context?, views: RemoteViews?, level: LocalLevel) {
        // Scales the level onto the 0-100 progress range; dust uses a smaller factor than pollen
        val multiplicationFactor: Int = if (level.title == Constants.getInstance().DUST_TITLE) {
            10
        } else {
            20
        }
        // For example, a pollen displayValue of 3 draws 60 out of 100, and a dust displayValue of
        // 3 draws 30.
        views!!.setProgressBar(getAllergyCircleViewResource(level.title),
                100, level.displayValue * multiplicationFactor, false)
        // The colour depends on the level and comes from LevelHelper; when no colour is returned,
        // the layout's own text colour stays.
        val numberColor: Int? = mLevelHelper?.getLevelTextColorForWidget(context!!, level)
        numberColor?.let {
            views.setTextColor(getAllergyLevelNumberTextResource(level.title), it)
        }
        views.setTextViewText(getAllergyLevelTextResource(level.title), level.level)
        views.setTextViewText(getAllergyLevelNumberTextResource(level.title), level.displayValue.toString() + "")
    }

    /**
     * Returns the progress-circle view id for an allergen title, or 0 when the title matches none
     * of the five Constants titles.
     */
    private fun getAllergyCircleViewResource(name: String): Int {
        if (name == Constants.getInstance().WEED_TITLE) {
            return R.id.widget_ragweed
        } else if (name == Constants.getInstance().DUST_TITLE) {
            return R.id.widget_dust
        } else if (name == Constants.getInstance().GRASS_TITLE) {
            return R.id.widget_grass
        } else if (name == Constants.getInstance().TREE_TITLE) {
            return R.id.widget_tree
        } else if(name == Constants.getInstance().MOLD_TITLE) {
            return R.id.widget_mold
        }

        return 0
    }

    /**
     * Same title matching as getAllergyCircleViewResource, but returns the id of the level-name
     * text view.
     */
    private fun getAllergyLevelTextResource(name: String): Int {
        if (name == Constants.getInstance().WEED_TITLE) {
            return R.id.widget_ragweed_level
        } else if (name == Constants.getInstance().DUST_TITLE) {
            return R.id.widget_dust_level
        } else if (name == Constants.getInstance().GRASS_TITLE) {
            return R.id.grass_level
        } else if (name == Constants.getInstance().TREE_TITLE) {
            return R.id.widget_tree_level
        } else if(name == Constants.getInstance().MOLD_TITLE) {
            return R.id.widget_mold_level
        }

        return 0
    }

    /**
     * Same title matching again, returning the id of the numeric text view that also receives the
     * colour.
     */
    private fun getAllergyLevelNumberTextResource(name: String): Int {
        if (name == Constants.getInstance().WEED_TITLE) {
            return R.id.widget_ragweed_level_number
        } else if (name == Constants.getInstance().DUST_TITLE) {
            return R.id.widget_dust_level_number
        } else if (name == Constants.getInstance().GRASS_TITLE) {
            return R.id.widget_grass_level_number
        } else if (name == Constants.getInstance().TREE_TITLE) {
            return R.id.widget_tree_level_number
        } else if(name == Constants.getInstance().MOLD_TITLE) {
            return R.id.widget_mold_level_number
        }

        return 0
    }

    /**
     * Tapping anywhere on the widget root opens HeatMapBaseAllergyActivity, and the action and
     * extra let that activity tell the launch came from the widget.
     */
    private fun configureClickHandler(context: Context, views: RemoteViews) {
        val launchApp = Intent(context, HeatMapBaseAllergyActivity::class.java)
        launchApp.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        launchApp.action = WIDGET_LAUNCHED_APP
        launchApp.putExtra(WIDGET_LAUNCHED_APP, true)
        // Android 12 and later refuse a PendingIntent that names no mutability.
        val launchAppPending = PendingIntent.getActivity(context, 0, launchApp, PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.widget_widget_root, launchAppPending)
    }

    /**
     * Header text priority is error, then updating, then the location title; for example, with a
     * stored title and isLoadingAllergens true, the later branch overwrites the title with the
     * updating text and clears the city line.
     */
    private fun configureCityState(context: Context, views: RemoteViews,
                                   isLoadingAllergens: Boolean, isNetworkError: Boolean) {
        val activeUserLocation: UserLocation? = SharedPrefUtil.create().getActiveLocationFromPrefs(context)
        // With no stored title the header shows the waiting-for-data text and an empty city line.
        if (!activeUserLocation?.title.isNullOrEmpty()) {
            views.setTextViewText(R.id.widget_todays_allergy_levels, context.resources?.getString(R.string.todays_allergy_levels_for))
            views.setTextViewText(R.id.widget_display_city_state, activeUserLocation?.title)
        } else {
            views.setTextViewText(R.id.widget_todays_allergy_levels, context.resources?.getString(R.string.waiting_for_data))
            views.setTextViewText(R.id.widget_display_city_state, "")
        }
        if (isLoadingAllergens) {
            views.setTextViewText(R.id.widget_todays_allergy_levels, context.resources?.getString(R.string.updating_allergy_levels))
            views.setTextViewText(R.id.widget_display_city_state, "")
        }
        if (isNetworkError) {
            views.setTextViewText(R.id.widget_todays_allergy_levels, context.resources?.getString(R.string.error_updating_allergy_levels))
            views.setTextViewText(R.id.widget_display_city_state, "")
        }
    }

    /**
     * Each broadcast refreshes the companion context before any handling, so later repository
     * callbacks can still send broadcasts.
     */
    override fun onReceive(context: Context, intent: Intent) {
        AllergyWidgetProvider.context = context

        // Actions not handled here, such as the standard widget update broadcast, go to super,
        // which dispatches them to onUpdate and the other AppWidgetProvider hooks.
        if (intent.action != null) {
            when (intent.action) {
                CURRENT_LOCATION_UPDATED_ACTION -> {
                    updateData(context)
                }

                WIDGET_NETWORK_ERROR -> {
                    onReceiveUpdate(context, false, true)
                }

                WIDGET_NETWORK_DONE -> {
                    onReceiveUpdate(context, false, false)
                }

                WIDGET_UPDATING_ALLERGENS -> {
                    onReceiveUpdate(context, true, false)
                }

                else -> super.onReceive(context, intent)
            }
        } else {
            super.onReceive(context, intent)
        }
    }

    /**
     * Redraws every instance of this provider through its ComponentName, unlike onUpdate, which
     * redraws only the ids it was given.
     */
    private fun onReceiveUpdate(context: Context, isLoadingAllergens: Boolean, isNetworkError: Boolean) {
        val component = ComponentName(context, AllergyWidgetProvider::class.java)
        val views = configureViews(context, isLoadingAllergens, isNetworkError)
        AppWidgetManager.getInstance(context).updateAppWidget(component, views)
    }

    private fun configureWeatherView(context: Context, views: RemoteViews, circleView: View, viewId: Int) {
        val dimensionSize = context.resources
                .getDimension(R.dimen.widget_size)
                .toInt()
        circleView.measure(dimensionSize, dimensionSize)
        circleView.layout(0, 0, dimensionSize, dimensionSize)
        circleView.isDrawingCacheEnabled = true

        views.setImageViewBitmap(viewId, circleView.drawingCache)
    }

    /**
     * Only the first item whose country passes ZipCodeUtil.isLocationSupported is used; when none
     * pass, no further request or broadcast is made.
     */
    override fun onSuccessAccWeatherByZipCode(response: AccWeatherLocalDataResponse) {

        val filterNullItems = response.filter { it ->
            ZipCodeUtil.isLocationSupported(it.administrativeArea.countryID)
        }

        if (filterNullItems.isNotEmpty()) {
            val locationItem: AccWeatherLocalDataResponseItem = filterNullItems.first()
            val activeUserLocation = UserLocation().fromAccResponse(locationItem)
            activeUserLocation.active = true
            // Kept in the companion so onSuccessGetLocDataByKey can reissue requests with the same
            // key.
            locationKey = "${activeUserLocation.locKey}"
            // The resolved location is held only in the model here; the saved levels are later
            // keyed by the location read from preferences.
            forecastAndIndicesModel?.activeUserLocation = activeUserLocation
            service?.getAccWLocalIndiciesByLocKey(locationKey)
            service?.getAccWLocalForecastDailyByLocKey(locationKey)
        }
    }

    /**
     * The response body is not read; the last stored locationKey is reused for both requests.
     */
    override fun onSuccessGetLocDataByKey(response: AccWeatherLocalDataResponseItem) {
        service?.getAccWLocalIndiciesByLocKey(locationKey)
        service?.getAccWLocalForecastDailyByLocKey(locationKey)
    }

    override fun onSuccessLocalDustIndices(response: AwDustIndicesResponse) {
        forecastAndIndicesModel.dustIndicesResponse = response
        if (forecastAndIndicesModel.hasForecast()) loadWidgetData()
    }

    /**
     * The indices and the forecast are requested together and may answer in either order; the
     * widget is rendered once both have arrived (loadWidgetData reads both).
     */
    override fun onSuccessForecastDaily(response: AWForecastDailyResponse) {
        forecastAndIndicesModel.forecastResponse = response
        if (forecastAndIndicesModel.hasForecast()) loadWidgetData()
    }

    /**
     * The error broadcast makes onReceive redraw with the error header; it is sent through the
     * companion context, so nothing is sent if that context is still null.
     */
    override fun onErrorAccWeather(throwable: Throwable) {
        Log.e(TAG, "onErrorAccWeather: $throwable")
        val intent = Intent(WIDGET_NETWORK_ERROR)
        context?.sendBroadcast(intent)
    }

    /**
     * Uses only the first daily forecast's airAndPollen together with the dust response, and saves
     * the result against the active location read from preferences.
     */
    private fun loadWidgetData() {
        val level = mLevelHelper!!.mapToPollenLocalLevel(forecastAndIndicesModel.forecastResponse?.dailyForecasts?.first()?.airAndPollen,
                forecastAndIndicesModel.dustIndicesResponse!!)
        context?.let {
            updateAllergyWidgetData(it,
                    sharedPrefUtil.getActiveLocationFromPrefs(it), level)
        }
    }

    /**
     * Saving happens before the broadcast because the WIDGET_NETWORK_DONE redraw reads the levels
     * back from preferences.
     */
    private fun updateAllergyWidgetData(activity: Context, location: UserLocation?, data: List<LocalLevel>) {
        saveDataForWidget(activity, location, data)
        // An explicit intent naming this class, so the done action is delivered to this provider.
        val intent = Intent(activity, AllergyWidgetProvider::class.java)
        intent.action = WIDGET_NETWORK_DONE
        activity.sendBroadcast(intent)
    }

    companion object {
        const val TAG = "AllergyWidgetProvider"
        const val WIDGET_LAUNCHED_APP = "com.beltenex.android.WIDGET_STARTED_APP"
        const val WIDGET_UPDATING_ALLERGENS = "com.beltenex.android.UPDATING_ALLERGY_LEVELS"
        const val WIDGET_NETWORK_ERROR = "com.beltenex.android.WIDGET_NETWORK_ERROR"
        const val WIDGET_NETWORK_DONE = "com.beltenex.android.WIDGET_NETWORK_DONE"
        const val CURRENT_LOCATION_UPDATED_ACTION = "com.beltenex.allergy.CURRENT_LOCATION_UPDATED"

        /**
         * Set on every onUpdate and onReceive, and read by callbacks that have no Context
         * parameter.
         */
        private var context: Context? = null
        /**
         * Stays empty until a zip-code lookup resolves a key.
         */
        private var locationKey = ""

        /**
         * A location is valid only with a non-null, non-empty zip code other than "0"; for
         * example, a null location, "" and "0" all give false.
         */
        fun isValidLocation(location: UserLocation?): Boolean {
            return location?.zipcode != null
                    && location.zipcode?.isNotEmpty()!!
                    && location?.zipcode != "0"
        }

        /**
         * Levels are written only for a valid location and a non-null context; otherwise nothing
         * is saved, and the following redraw shows the previously stored levels.
         */
        fun saveDataForWidget(context: Context?, location: UserLocation?, data: List<LocalLevel>) {
            if (isValidLocation(location) && context != null) {
                SharedPrefUtil.create().writeAllergensToPrefs(context, data)
            }
        }
    }
}
