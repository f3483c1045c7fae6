/*
 * Checks what ZipCodeDialog accepts by passing each input to isZipCodeValid and then reading
 * isValid, the state that call leaves on the dialog.
 */
package com.beltenex.wbmdallergytracker.fragment

import android.app.Application

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the zip code dialog accepts: a US ZIP (or ZIP+4), a Canadian postal code or its first half. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZipCodeDialogTest {

    @Test
    fun acceptsUsZipCodesAndCanadianPostalCodes() {
        val dialog = ZipCodeDialog()
        val accepted = listOf("10014", "10014-1234", "K1A 0B1", "k1a0b1", "M5V", "M5V ")
        val refused = listOf("1001", "100145", "10014-12", "D1A 0B1", "K1A 0B", "K1A0B1X", "")
        // One dialog is reused, so each isValid must reflect only the last call; comparing whole
        // maps lets a failure show every input with its result.
        val results = (accepted + refused).associateWith { dialog.isZipCodeValid(it); dialog.isValid }
        assertEquals(accepted.associateWith { "valid" } + refused.associateWith { "invalid" }, results)
    }
}
