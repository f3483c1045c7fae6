/*
 * Turns a symptom's tracked details into chart points. Each point's x is the number of days since
 * a window start plus the hour as a fraction of a day, and its y is the severity value from Util.
 * The window length comes from maximumNumberOfDaysToShow, which depends on login state, page and
 * remainder. getCalendarRange derives the window's midnight start from that length, and both the
 * date-range query and getEntries use this start, so changing page or remainder shifts both
 * together. getEntries also records selected entries on lineDataSet and in lastSelectedEntry, and
 * two further methods send analytics page-view and action events.
 */
package com.welrafen.wbmdtracksymptom.viewmodels

import android.app.Application
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.EntryXComparator
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.util.TrackSymptomDataSet
import com.welrafen.wbmdtracksymptom.util.Util
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

class TrackSymptomChartViewModel(application: Application) :
    BaseTrackSymptomViewModel(application) {

    var lastSelectedTSDetail: TSDetail? = null
    var lastSelectedEntry: Entry? = null
    var isUserLoggedIn: Boolean = false
    var isLoadMoreInitiated: Boolean = false
    var maxNumberOfDays = 90f
    var maxNumberOfDaysWithoutLogin = 37f
    var allDataLoaded = false
    var page = 0
    var remainder = 0
    var lineDataSet: TrackSymptomDataSet? = null
    val numberOfDaysPerStep = 90

    companion object {
        const val MODULE_ID = "ts-chart-tap"
        const val PAGE_NAME_CHART = "tracksymptoms/chart"

        const val WAPP_SECTION = "wapp.section"
        const val WAPP_SECTION_VALUE = "ts"

        const val MIN_RANGE = 0f
        const val MAX_RANGE = 24f
        const val MIN_DOMAIN = 0f
        const val MAX_DOMAIN = 1f
    }

    /**
     * True only for the exact window length, which is the x value of the last day.
     */
    fun hideLastDayOnXAxisForDisplay(value: Float) =
        value == maximumNumberOfDaysToShow()

    fun maximumNumberOfDaysToShow(): Float {
        val numberOfDays =
            (if (isUserLoggedIn) maxNumberOfDays else maxNumberOfDaysWithoutLogin)
        // Example: logged in, page 1 and remainder 5 give 90 + 1 * 90 - 5 = 175 days.
        return numberOfDays + page * numberOfDaysPerStep - remainder
    }

    fun getDaysBetween(startDate: Calendar?, detailsCurrentDate: Calendar?): Float {
        val d1 = setMidnightTimeToDate(detailsCurrentDate)
        val d2 = setMidnightTimeToDate(startDate)
        // Both calendars are truncated to midnight first, so the difference counts calendar days;
        // a null for either date gives 0.
        val diff = d2?.timeInMillis?.let { d1?.timeInMillis?.minus(it) }
        // Rounded to the nearest whole day, so a daylight-saving shift of an hour does not lose a day.
        return diff?.let { Math.round(it.toDouble() / TimeUnit.DAYS.toMillis(1)) }?.toFloat() ?: 0f
    }

    /**
     * Changes the passed calendar in place and returns that same object, so callers' calendars
     * lose their time of day.
     */
    fun setMidnightTimeToDate(date: Calendar?): Calendar? {
        date?.set(Calendar.MILLISECOND, 0)
        date?.set(Calendar.SECOND, 0)
        date?.set(Calendar.MINUTE, 0)
        date?.set(Calendar.HOUR_OF_DAY, 0)
        return date
    }

    fun getDateFromUTC(dateInString: String?): Calendar? {
        return dateInString?.let {
            val date: Date? = Util.getDatabaseDateFormat().parse(it)
            val calendar = Calendar.getInstance()
            // If parsing yields null, the returned calendar keeps the current time.
            date?.let { date ->
                calendar.time = date
            }
            calendar
        }
    }

    suspend fun getActiveDetailsForSymptom(symptomGuid: String) =
        database?.getActiveDetailsForSymptom(symptomGuid)

    suspend fun getActiveDetailsForSymptomForDataRange(
        symptomGuid: String,
        endDate: String
    ): List<TSDetail>? {
        // The query starts at the window's midnight start from getCalendarRange; the caller
        // supplies the end.
        val startDate: String = Util.getDatabaseDateFormat().format(getCalendarRange().time)
        return database?.getActiveDetailsForSymptomForDateRange(symptomGuid, startDate, endDate)
    }

    suspend fun getMasterByGuid(guid: String): TSMaster? {
        return database?.getMasterByGuid(guid)
    }

    /**
     * Both ends are excluded, so a detail on the start day itself (offset 0) is not plotted.
     */
    private fun checkIfDataInRange(actualData: Float): Boolean =
        actualData < maximumNumberOfDaysToShow() && actualData > 0

    fun getCalendarRange(): Calendar {
        val calendar: Calendar = Calendar.getInstance()
        // The net shift is +1 - (max - 1) days; with a 90-day window the start is 88 days before
        // today, at midnight.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        // remove amount of days back in time
        calendar.add(Calendar.DAY_OF_YEAR, -(maximumNumberOfDaysToShow() - 1).toInt())

        // reformat hours, minutes, seconds and milliseconds
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)

        return calendar
    }

    fun sendOmniturePageView() {
        WBMDOmnitureManager.sendPageView(
            PAGE_NAME_CHART,
            hashMapOf(WAPP_SECTION to WAPP_SECTION_VALUE),
            WBMDOmnitureModule(
                pageNameLastSentPage = WBMDOmnitureManager.shared.lastSentPage
            )
        )
    }

    fun sendOmnitureActionCall() {
        val module = WBMDOmnitureModule(
            MODULE_ID,
            pageNameLastSentPage = WBMDOmnitureManager.shared.lastSentPage
        )
        module.setProperties(hashMapOf(WAPP_SECTION to WAPP_SECTION_VALUE))
        WBMDOmnitureManager.sendModuleAction(module)
    }

    fun getEntries(listDetails: List<TSDetail>?): ArrayList<Entry> {
        val values: ArrayList<Entry> = ArrayList()
        val startDate = getCalendarRange()
        listDetails?.let {
            for (item in it) {
                val detailsCurrentDate = getDateFromUTC(item.date)
                val actualData = getDaysBetween(startDate, detailsCurrentDate)
                // The date is parsed a second time because getDaysBetween truncated
                // detailsCurrentDate to midnight in place; this copy keeps the hour.
                val currentHour = getDateFromUTC(item.date)
                if (checkIfDataInRange(actualData)) {
                    val hourOfDay: Float? = currentHour?.get(Calendar.HOUR_OF_DAY)?.toFloat()
                    val severityByColor: Int = Util.getSeverity(item.severity)
                    val value = hourOfDay?.let { map(it) }
                    // a new entry is added only when the hour of the detail is known
                    if (value != null) {
                        // Example: a detail 5 days after the start at 18:00 gives x = 5 + 0.75 =
                        // 5.75.
                        val entry = Entry(
                            actualData + value,
                            severityByColor.toFloat()
                        )
                        entry.data = item
                        // Overwritten for each plotted entry, so it ends as the last one in list
                        // order, not the last one after sorting.
                        lineDataSet?.selectedEntry = entry
                        values.add(entry)
                        // Matching by GUID ties the previously selected detail to its newly built
                        // entry.
                        lastSelectedTSDetail?.let { lastDetails ->
                            if (item.GUID == lastDetails.GUID) {
                                lastSelectedEntry = entry
                            }
                        }
                    }
                }
            }
        }
        // Sorting by x puts the points in ascending order whatever order the details arrived in.
        Collections.sort(values, EntryXComparator())
        return values
    }

    /**
     * Linearly maps an hour in 0..24 onto 0..1 of a day; for example, 18 gives 18 / 24 = 0.75.
     */
    fun map(x: Float): Float {
        val max = MAX_RANGE - MIN_RANGE
        val area = x - MIN_RANGE
        val procent = area / max
        val mapValue = procent * MAX_DOMAIN
        return mapValue + MIN_DOMAIN
    }
}
