/*
 * Gives subclasses builders that read saved items from local databases and return them as flat
 * mixed lists ready for display. A header SavedPapixData can mark the start of each section.
 * getSavedDataFromLocalDatabase joins the sections in a fixed order: conditions, drugs, my Rx,
 * directory, news, then Q&A. Each section builder starts from a fresh list, so an empty section
 * adds nothing, not even a header. Two further helpers build a drug-name-sorted list of active
 * reminder bundles and count active screenings for a signed-in user.
 */
package com.beltenex.android.activity.healthtools.saved.fragments

import androidx.fragment.app.Fragment

import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.saved.viewmodel.ScreeningsProfileViewModel
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.RefillReminder
import com.beltenex.wbmdrxreminders.model.ReminderBundle
import com.beltenex.wbmdrxreminders.model.comparator.DrugNameComparator
import com.beltenex.wbmdrxreminders.util.CalendarUtil

import java.util.Calendar
import java.util.Collections

import org.joda.time.LocalDate

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper
import beltenex.com.papixinteractionmodule.local_data_storage.RxCouponDbHelper
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType
import beltenex.com.papixinteractionmodule.models.SavedPapixData

open class SavedBaseFragment : Fragment() {

    /**
     * Every section is requested with its header, so the result reads header, items, header,
     * items, and so on, in the order of the calls below.
     */
    protected fun getSavedDataFromLocalDatabase(): List<Any?> {
        val items: MutableList<Any?> = ArrayList()
        PapixDbHelper.getInstance(context)
        //conditions
        val conditions = getSavedDbDataForConditions(true)
        if (conditions != null) items.addAll(conditions)
        //drugs
        val drugs = getSavedDbDataForDrugs(true)
        if (drugs != null) items.addAll(drugs)
        //myRx
        val rx = getSavedDbDataForMyRx(true)
        if (rx != null) items.addAll(rx)
        //directory
        val directory = getSavedDbDataForDirectory(true)
        if (directory != null) items.addAll(directory)
        //news
        val news = getSavedDbDataForNews(true)
        if (news != null) items.addAll(news)
        //qna
        val qna = getSavedDbDataForQna(true)
        if (qna != null) items.addAll(qna)
        return items
    }

    /**
     * Appends rather than inserts, so the header lands first only because callers pass a list that
     * is still empty. The same list instance is returned, and a null list comes back as null with
     * no header added.
     */
    private fun addStickyHeader(headerTitle: String?, items: MutableList<Any?>?): MutableList<Any?>? {
        if (items == null) return items
        val headerItem = SavedPapixData()
        headerItem.setIsHeader(true)
        headerItem.setTitle(headerTitle)
        items.add(headerItem)
        return items
    }

    /**
     * Uses the same pattern as the other section builders: empty list when nothing is saved,
     * otherwise the optional header followed by the saved rows.
     */
    protected fun getSavedDbDataForQna(requireHeader: Boolean): MutableList<Any?>? {
        var items: MutableList<Any?>? = ArrayList()
        val db = PapixDbHelper.getInstance(context)
        val savedItems = db.getSavedDbDataForType(SavedPapixContentType.qa.toString())
        // Checking the count first keeps a header from appearing over an empty section.
        if (savedItems.size > 0) {
            if (requireHeader) items =
                addStickyHeader(getString(R.string.qna_header), items)
            // items is non-null here because addStickyHeader hands back the non-null list it was
            // given.
            items!!.addAll(savedItems)
        }
        return items
    }

    protected fun getSavedDbDataForDrugs(requireHeader: Boolean): MutableList<Any?>? {
        var items: MutableList<Any?>? = ArrayList()
        val db = PapixDbHelper.getInstance(context)
        val savedItems = db.getSavedDbDataForType(SavedPapixContentType.drugs.toString())
        if (savedItems.size > 0) {
            if (requireHeader) items =
                addStickyHeader(getString(R.string.drugs_header), items)
            items!!.addAll(savedItems)
        }
        return items
    }

    protected fun getSavedDbDataForConditions(requireHeader: Boolean): MutableList<Any?>? {
        var items: MutableList<Any?>? = ArrayList()
        val db = PapixDbHelper.getInstance(context)
        val savedItems = db.getSavedDbDataForType(SavedPapixContentType.conditions.toString())
        if (savedItems.size > 0) {
            if (requireHeader) items =
                addStickyHeader(getString(R.string.conditions_header), items)
            items!!.addAll(savedItems)
        }
        return items
    }

    /**
     * Merges three content types into one news section. The argument is a comma-separated string
     * of single-quoted type values built from each type's string form.
     */
    protected fun getSavedDbDataForNews(requireHeader: Boolean): MutableList<Any?>? {
        var items: MutableList<Any?>? = ArrayList()
        val db = PapixDbHelper.getInstance(context)
        val news = SavedPapixContentType.news
        val content = SavedPapixContentType.content
        val web_content = SavedPapixContentType.webContent
        val savedItems =
            db.getSavedDbDataForTypeIn("'$news', '$content', '$web_content'")
        if (savedItems.size > 0) {
            if (requireHeader) items =
                addStickyHeader(getString(R.string.news_header), items)
            items!!.addAll(savedItems)
        }
        return items
    }

    /**
     * Physicians, hospitals and pharmacies are joined in that order under one directory header,
     * and the header is added only if their combined count is above zero.
     */
    protected fun getSavedDbDataForDirectory(requireHeader: Boolean): MutableList<Any?>? {
        var items: MutableList<Any?>? = ArrayList()
        val db =
            PapixDbHelper.getInstance(context)
        val savedItemsPhysician =
            db.getSavedDbDataForType("lhd_physician")
        val savedItemsHospital =
            db.getSavedDbDataForType("lhd_hospital")
        val savedItemsPharmacy =
            db.getSavedDbDataForType("lhd_pharmacy")
        val savedItems: MutableList<Any?> = ArrayList()
        savedItems.addAll(savedItemsPhysician)
        savedItems.addAll(savedItemsHospital)
        savedItems.addAll(savedItemsPharmacy)
        if (savedItems.size > 0) {
            if (requireHeader) items =
                addStickyHeader(getString(R.string.directory_header), items)
            items!!.addAll(savedItems)
        }
        return items
    }

    /**
     * Reads from the coupon database instead of PapixDbHelper; with no context attached it returns
     * an empty list and no header.
     */
    protected fun getSavedDbDataForMyRx(requireHeader: Boolean): MutableList<Any?>? {
        var items: MutableList<Any?>? = ArrayList()
        if (context != null) {
            val db = RxCouponDbHelper.getInstance(context!!)
            val savedItems = db.getActiveData()
            if (savedItems!!.size > 0) {
                if (requireHeader) items =
                    addStickyHeader(getString(R.string.home_search_tab_rx), items)
                items?.addAll(savedItems)
            }
        }
        return items
    }

    /**
     * Returns ReminderBundles for each active, enabled reminder time, sorted by drug name. If no
     * refill reminder is stored, a new one is made from the reminder id, and it stays null when
     * that id is null. The date checks below choose which times to keep.
     */
    protected fun getSavedDbDataForReminderTimes(requireHeader: Boolean): MutableList<Any?>? {
        val orderedActiveTimes: MutableList<ReminderBundle> = ArrayList()
        val db = ReminderSQLHelper.getInstance(context)

        // today is a date-only value, so the checks below ignore time of day.
        val today = LocalDate(Calendar.getInstance())
        if (context != null) {
            for (time in db.allActiveTimesWithDays) {
                val reminder = db.getReminderByReminderId(time.reminderId)
                if (reminder.isActiveAndEnabled()) {
                    var refillReminder = db.getRefillReminder(time.reminderId)
                    if (refillReminder == null) {
                        val reminderId = time.reminderId
                        if (reminderId != null) {
                            refillReminder = RefillReminder(reminderId.toLong())
                        }
                    }
                    // Each bundle gets its own new, empty Adherence.
                    val adherence = Adherence()

                    val startDate = LocalDate(time.startDate)
                    val endDate = LocalDate(time.endDate)

                    // Covers times that started today or earlier; future-dated times go to the
                    // final else and are always kept.
                    if (!startDate.isAfter(today)) {
                        // A reminder that started before today and ended before today counts as
                        // finished and is skipped.
                        if (startDate.isBefore(today) && endDate.isBefore(today)) {
                            continue
                        }
                        // Example: a time that starts and ends today is kept only if today's
                        // weekday is enabled in dayOfWeeks. One that starts today and ends later
                        // is kept on any weekday. One that starts today but ends before today
                        // matches neither branch and is dropped.
                        if (startDate.isEqual(today)) {
                            if (endDate.isEqual(today)) {
                                if (CalendarUtil.isTodayEnabled(time.dayOfWeeks)) {
                                    orderedActiveTimes.add(
                                        ReminderBundle(
                                            reminder, time, adherence, refillReminder
                                        )
                                    )
                                }
                            } else if (endDate.isAfter(today)) {
                                orderedActiveTimes.add(
                                    ReminderBundle(
                                        reminder, time, adherence, refillReminder
                                    )
                                )
                            }
                        } else {
                            // started before today and still running
                            orderedActiveTimes.add(
                                ReminderBundle(
                                    reminder, time, adherence, refillReminder
                                )
                            )
                        }
                    } else {
                        // A future start is kept whatever its end date or weekday setting.
                        orderedActiveTimes.add(
                            ReminderBundle(
                                reminder, time, adherence, refillReminder
                            )
                        )
                    }
                } //end if active and enabled
            }
            // Sorting happens only when a context is present; otherwise the list stays empty.
            Collections.sort(orderedActiveTimes, DrugNameComparator())
        }
        // Copied into a list of Any? so the result matches the other section builders.
        val items: MutableList<Any?> = ArrayList()
        items.addAll(orderedActiveTimes)
        return items
    }

    /**
     * Counts active screenings only when the user is logged in and has age and gender saved.
     * Otherwise, or when the LiveData holds no value yet, it returns 0.
     */
    protected fun getSavedActiveScreenings(viewModel: ScreeningsProfileViewModel): Int? {
        return if (LogInManager.isUserLoggedIn(activity) && SavedDataHandler.userHasAgeAndGender(activity)) {
            if (viewModel.allActiveScreenings.value != null) viewModel.allActiveScreenings.value?.size else 0
        } else 0
    }
}
