/*
 * Computes a whole-number adherence percentage by comparing doses marked taken against the number
 * of scheduled dose opportunities. getAdherencePercentage walks times and adherences in parallel
 * by index, so entry i of each list must describe the same schedule. For each schedule it clips
 * the range to now, gets the opportunity count from getNumTakeOpportunitiesInRange (full weeks
 * plus one trailing partial week), and counts taken entries that fall inside the range on enabled
 * weekdays. Counts from all schedules are summed before the single division.
 */
package com.beltenex.wbmdrxreminders.util

import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.model.Time
import org.joda.time.DateTime
import org.joda.time.MutableDateTime
import kotlin.math.min
import kotlin.math.roundToInt

class AdherenceCalc {
    companion object {
        private const val DAYS_IN_WEEK = 7;

        fun getAdherencePercentage(
            times: List<Time>,
            adherences: List<List<Adherence>>,
            start: MutableDateTime,
            timeStampNow: MutableDateTime
        ): Int {
            // A start later than now leaves no elapsed range to measure.
            if (start.isAfter(timeStampNow)) {
                return 0
            }

            // The lists are paired by index, so empty or unequal lists give 0 rather than a wrong
            // pairing or an out-of-bounds read.
            if (times.isEmpty() || adherences.isEmpty() || times.size != adherences.size) {
                return 0
            }

            var totalAdherenceCount = 0
            var totalMeds = 0

            var timeIndex = 0
            while (timeIndex < times.size) {
                val time = times[timeIndex]
                var computedEndDate = time.endDate
                // Clips the range to now, so doses scheduled after today are never counted; a
                // schedule whose endDate has already passed keeps that endDate.
                if (timeStampNow.isBefore(time.endDate)) {
                    computedEndDate = timeStampNow
                }

                // Both bounds are widened to whole days, and the checks below are inclusive, so an
                // entry at any time on the first or last day counts.
                val startDateJoda = start.toDateTime().withTimeAtStartOfDay()
                val endMrDateJoda = computedEndDate.toDateTime().withTime(23, 59, 59, 99)
                totalMeds += getNumTakeOpportunitiesInRange(
                    startDateJoda,
                    endMrDateJoda,
                    time.dayOfWeeks
                )

                // count the number of med taken via adherence list

                val adherenceArray = adherences[timeIndex]

                var includesTimeNow = false
                var adherenceIndex = 0
                while (adherenceIndex < adherenceArray.size) {
                    val adherenceJoda = adherenceArray[adherenceIndex].actionDate.toDateTime()
                    // Only status 1 counts as taken; any other status is skipped but still updates
                    // includesTimeNow.
                    val taken = adherenceArray[adherenceIndex].status == 1
                    val isAfterStart = !adherenceJoda.isBefore(startDateJoda)
                    val isBeforeEnd = !adherenceJoda.isAfter(endMrDateJoda)

                    // Joda numbers days 1 (Monday) to 7 (Sunday); Sunday maps to index 0, so
                    // dayOfWeeks is indexed Sunday 0 through Saturday 6.
                    val day_of_week =
                        if (adherenceJoda.dayOfWeek == 7) 0 else adherenceJoda.dayOfWeek
                    val dayEnabled = time.dayOfWeeks[day_of_week].isEnabledBool
                    if (taken && isAfterStart && isBeforeEnd && dayEnabled) {
                        totalAdherenceCount += 1
                    }
                    // only the last adherence entry decides whether today is covered
                    val calculation =
                        adherenceJoda.toLocalDate() ==
                                timeStampNow.toDateTime().toLocalDate()
                    includesTimeNow = calculation
                    ++adherenceIndex
                }
                // Moves the schedule's time of day onto the clipped end date. Example: dose at
                // 20:00, end clipped to today, now 09:00 and no entry today, so 20:00 today is
                // still ahead and one opportunity is removed. isAfterNow uses the system clock,
                // not timeStampNow.
                val startDate = DateTime(time.startDate)
                val startDateWithComputedEndDate = startDate.withDate(
                    computedEndDate.year,
                    computedEndDate.monthOfYear,
                    computedEndDate.dayOfMonth
                )
                if (!includesTimeNow &&
                    startDateWithComputedEndDate.isAfterNow &&
                    startDateWithComputedEndDate.isBefore(endMrDateJoda)
                ) {
                    totalMeds -= 1;
                }
                ++timeIndex
            }
            // Guards the division when no opportunities remain.
            if (totalMeds == 0) {
                return 0
            }

            val adherence = totalAdherenceCount / totalMeds.toDouble()
            // Example: 5 taken of 7 gives 0.714, rounded to 71. The cap holds the result at 100
            // when taken entries outnumber opportunities.
            return min((adherence * 100).roundToInt(), 100)
        }

        private fun getNumTakeOpportunitiesInRange(
            startDate: DateTime,
            endDate: DateTime,
            listDaysOfWeek: List<DayOfWeek>
        ): Int {

            // Do totally full weeks
            val enabledDaysInEachWeek = (getNumberEnabledDays(listDaysOfWeek))
            // Integer division drops leftover days; those are counted one by one in
            // getThisWeekNumPastWeekdays.
            val fullWeeksApart =
                (CalendarUtil.daysBetweenEndInclusive(DateTime(startDate), DateTime(endDate))) / DAYS_IN_WEEK
            val numTimesInFullWeek = fullWeeksApart * (enabledDaysInEachWeek)

            // Do the partial weeks
            val numTimesInPartialWeek =
                getThisWeekNumPastWeekdays(startDate, endDate, fullWeeksApart, listDaysOfWeek)
            return numTimesInFullWeek + numTimesInPartialWeek
        }

        private fun getThisWeekNumPastWeekdays(
            beginDate: DateTime,
            endDate: DateTime,
            fullWeeksThatHavePast: Int,
            listDaysOfWeek: List<DayOfWeek>
        ): Int {
            // figure out if we are still in the same week
            val weekStartDate = DateTime(beginDate).plusWeeks(fullWeeksThatHavePast)
            // No partial week is left when the full weeks already reach past endDate.
            if (weekStartDate.isAfter(endDate)) {
                return 0
            }
            val daysLeft = CalendarUtil.daysBetweenEndInclusive(weekStartDate, DateTime(endDate))
            // Minus one turns the value into a zero-based index into listDaysOfWeek.
            val weekStartIndex = CalendarUtil.getMrWeekdayFromJoda(weekStartDate) - 1
            var enabledDaysSoFar = 0;
            for (i in 0 until daysLeft) {
                // Modulo 7 wraps a partial week that runs past the last weekday entry back to
                // index 0.
                val day_idx = (weekStartIndex + i) % DAYS_IN_WEEK
                if (listDaysOfWeek[day_idx].isEnabledBool) {
                    enabledDaysSoFar += 1
                }
            }
            return enabledDaysSoFar;
        }

        /**
         * Reads the raw isEnabled value through Util.convertIntToBoolean, whereas the other checks
         * use isEnabledBool.
         */
        private fun getNumberEnabledDays(listDaysOfWeek: List<DayOfWeek>) = listDaysOfWeek.filter { Util.convertIntToBoolean(it.isEnabled) }.size
    }
}
