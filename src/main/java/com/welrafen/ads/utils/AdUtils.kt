package com.welrafen.ads.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.Random
import java.util.concurrent.TimeUnit

class AdUtils {

    companion object {
        /**
         * Minimum length specifications for a valid PPID
         */
        private const val MIN_VALID_PPID_LENGTH = 0

        /**
         * Maximum length specifications for a valid PPID
         */
        private const val MAX_VALID_PPID_LENGTH = 150
        /**
         * 42 random characters plus the 10-digit seconds timestamp gives a 52-character PPID.
         */
        private const val PPID_STUFFING_LENGTH = 42
    }

    /**
     * Generates a PPID made of random lowercase letters and digits followed by the current time in
     * seconds, cut to at most 150 characters.
     * @return the generated PPID
     */
    fun generatePPID(): String {
        val alphabet = "0123456789abcdefghijklmnopqrstuvwxyz"
        val sb = StringBuilder()
        val random = Random()
        for (i in 0 until PPID_STUFFING_LENGTH) {
            val index = random.nextInt(alphabet.length)
            val randomChar: Char = alphabet[index]
            sb.append(randomChar)
        }
        var timeStamp: String = TimeUnit.SECONDS.convert(
            System.currentTimeMillis(),
            TimeUnit.MILLISECONDS
        ).toString()
        timeStamp = sb.append(timeStamp).toString()
        // With a 42-character prefix this cut only applies once the timestamp exceeds 108 digits,
        // so it only bounds the length if the constants change.
        if (timeStamp.length > MAX_VALID_PPID_LENGTH) {
            // MIN_VALID_PPID_LENGTH is 0, so this keeps the first 150 characters.
            timeStamp = timeStamp.substring(MIN_VALID_PPID_LENGTH, MAX_VALID_PPID_LENGTH)
        }
        return timeStamp
    }

    /***
     * This method is used to decide whether PPID should be logged along with ad calls.
     * @param isPrivacyOptedIn whether the user has opted in
     * @return true if limit ad tracking is disabled and the user has opted in.
     */
    @Throws(GooglePlayServicesNotAvailableException::class, GooglePlayServicesRepairableException::class)
    fun shouldAddPPIDInAdCalls(context: Context, isPrivacyOptedIn: Boolean): Boolean {
        try {
            // getAdvertisingIdInfo blocks and throws IllegalStateException on the main thread, so
            // callers must use a background thread.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            return !adInfo.isLimitAdTrackingEnabled && isPrivacyOptedIn
        } catch (e: IOException) {
            // Advertising info unavailable; PPID is left out
        }
        // Reached only on IOException; the two Play Services exceptions propagate to the caller.
        return false
    }
}
