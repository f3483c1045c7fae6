/*
 * Accepts a country code only if it is US, CA or PR, ignoring case; null is never accepted.
 */
package com.beltenex.wbmdallergytracker.util

object ZipCodeUtil {

    fun isLocationSupported(countryCode: String?): Boolean {
        return countryCode != null &&
                (countryCode.equals("US", true) ||
                        countryCode.equals("CA", true) ||
                        countryCode.equals("PR", true))
    }
}
