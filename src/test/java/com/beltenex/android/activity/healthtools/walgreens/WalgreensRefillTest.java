/*
 * Drives the refill flow through real screens under Robolectric, building each one from the intent
 * the screen before it started: the Rx screen leads to the scan screen, and the scan screen leads
 * either to the typed entry screen or to the refill page. The first test types a split Rx number
 * and checks the length check before the refill page intent. The second test feeds decoded frames
 * straight into the scan screen's handleResult. The decoded helper builds those frames in the
 * Bundle shape the scan screen reads, so both paths end at the same intent, with its PostData
 * JSON.
 */
package com.beltenex.android.activity.healthtools.walgreens;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.android.walgreens.scanner.CaptureHandler;
import com.beltenex.testing.StandIn;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/**
 * The Walgreens refill, opened as the health tools menu opens it: from the scanner screen, a typed or
 * scanned Rx number goes with a Walgreens session to the refill page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalgreensRefillTest {

    /**
     * As a JUnit rule, StandIn wraps every test method here; its waitUntil is used wherever the
     * next intent is started only later.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aTypedRxNumberGoesToTheRefillPage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready before the click.
        WalgreensRxActivity rx = Robolectric.buildActivity(WalgreensRxActivity.class,
                new Intent(app, WalgreensRxActivity.class)).setup().get();
        rx.findViewById(R.id.top_button).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the scan screen is
        // built from exactly what the Rx screen sent.
        Intent scanIntent = shadowOf(rx).getNextStartedActivity();
        WalgreensRefillRxActivity scan = Robolectric.buildActivity(WalgreensRefillRxActivity.class, scanIntent).setup().get();
        scan.findViewById(R.id.walgreens_rx_entry_button).performClick();
        Intent entryIntent = shadowOf(scan).getNextStartedActivity();
        WalgreensRefillRxEntryActivity entry = Robolectric.buildActivity(WalgreensRefillRxEntryActivity.class, entryIntent).setup().get();

        // A number a digit short is refused.
        ((EditText) entry.findViewById(R.id.rx_no1)).setText("1234567");
        ((EditText) entry.findViewById(R.id.rx_no2)).setText("8901");
        // The two fields hold 7 + 4 = 11 digits, one short of the twelve the refill page gets
        // below, so Next shows a dialog instead of starting anything.
        shadowOf(entry).clickMenuItem(R.id.next_menu);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // A null here proves the refused number started no screen, not even after the dialog was
        // dismissed.
        assertNull(shadowOf(entry).getNextStartedActivity());

        ((EditText) entry.findViewById(R.id.rx_no2)).setText("89012");
        shadowOf(entry).clickMenuItem(R.id.next_menu);
        // peek leaves the intent queued, so the getNextStartedActivity on the next line still
        // finds it.
        waitUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Intent page = shadowOf(entry).getNextStartedActivity();
        assertEquals(WalgreensWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("Url"), page.getStringExtra("Url").contains("/mweb5/landing"));
        // PostData travels as raw bytes; it is decoded as UTF-8 and parsed as JSON to read the
        // fields the page receives.
        JSONObject refill = new JSONObject(new String(page.getByteArrayExtra("PostData"), StandardCharsets.UTF_8));
        assertEquals("123456789012", refill.getString("rxNo"));
        // ManualRefill is true for a typed number, while the scanned case below has no such extra
        // at all.
        assertTrue(page.getBooleanExtra("ManualRefill", false));
        // After starting the page, the entry screen has finished itself.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aScannedLabelGoesToTheRefillPageAndACode128OneAsksForTheNumber() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        WalgreensRxActivity rx = Robolectric.buildActivity(WalgreensRxActivity.class,
                new Intent(app, WalgreensRxActivity.class)).setup().get();
        rx.findViewById(R.id.top_button).performClick();
        WalgreensRefillRxActivity scan = Robolectric.buildActivity(WalgreensRefillRxActivity.class,
                shadowOf(rx).getNextStartedActivity()).setup().get();

        // A Code 128 label does not carry the Rx number: the typed entry opens and asks for it.
        scan.handleResult(decoded(true, "W0123"));
        // Flagged as Code 128, the frame's data is not used as the number; the scan screen starts
        // the entry screen, and building it is what raises the alert checked next.
        Intent entryIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals(WalgreensRefillRxEntryActivity.class.getName(), entryIntent.getComponent().getClassName());
        Robolectric.buildActivity(WalgreensRefillRxEntryActivity.class, entryIntent).setup();
        assertEquals("Please enter the 12 digit Rx number from the front of the label.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A frame that is not Code 128 and carries all twelve digits goes straight to the refill
        // page, marked with appId refillByScan.
        scan.handleResult(decoded(false, "123456789012"));
        waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent page = shadowOf(scan).getNextStartedActivity();
        JSONObject refill = new JSONObject(new String(page.getByteArrayExtra("PostData"), StandardCharsets.UTF_8));
        assertEquals("123456789012", refill.getString("rxNo"));
        assertEquals("refillByScan", refill.getString("appId"));
        assertFalse(page.hasExtra("ManualRefill"));
    }

    /** A decoded frame, as the scanner's decode task hands it to the screen. */
    private static Message decoded(boolean code128, String data) {
        // Only the Bundle carries data; what and target stay unset, because the tests call
        // handleResult directly rather than posting the message.
        Bundle bundle = new Bundle();
        bundle.putBoolean(CaptureHandler.IS_BARCODE_FORMAT_128, code128);
        bundle.putString(CaptureHandler.DECODED_DATA, data);
        Message message = Message.obtain();
        message.setData(bundle);
        return message;
    }
}
