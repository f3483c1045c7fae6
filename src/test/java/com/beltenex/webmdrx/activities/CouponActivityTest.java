package com.beltenex.webmdrx.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import beltenex.com.papixinteractionmodule.models.RxCoupon;

import com.beltenex.webmdrx.R;
import com.beltenex.webmdrx.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon's save to the profile: the coupon goes to the app in its broadcasts, whose answers
 * the screen shows; a coupon opened from the saved items shows its own card numbers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void savingSendsTheCouponToTheAppAndItsAnswerShowsWhetherItIsSaved() {
        List<Intent> saves = listen(R.string.broadcast_event_save_data);
        List<Intent> checks = listen(R.string.broadcast_event_check_if_is_data_saved);
        Intent intent = new Intent(context, CouponActivity.class)
                .putExtra(Constants.EXTRA_DRUG_NAME, "Lipitor").putExtra(Constants.EXTRA_FORM, "tablet")
                .putExtra(Constants.EXTRA_DOSAGE, "10 mg").putExtra(Constants.EXTRA_QUANTITY, 30.0)
                .putExtra(Constants.EXTRA_DRUG_NDC_ID, "00071015523").putExtra(Constants.EXTRA_RX_PHARM_ID, "102")
                .putExtra(Constants.EXTRA_PHARMACY_NAME, "Valley Pharmacy").putExtra(Constants.EXTRA_DRUG_PRICE, "228.95");
        CouponActivity coupon = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
        idle();
        assertEquals(1, checks.size());
        assertEquals("10 mg tablet, 30", text(coupon, R.id.show_coupon_drug_detail_beltenex));
        assertEquals("$228.95", text(coupon, R.id.text_coupon_drug_price_beltenex));

        View save = coupon.findViewById(R.id.save_to_profile);
        save.performClick();
        idle();
        assertEquals(1, saves.size());
        RxCoupon saved = saves.get(0).getParcelableExtra("extra_data_for_saving");
        assertEquals("00071015523102228.95", saved.getItemId());
        assertEquals("single_care", saved.getVendor());
        assertEquals(1, saved.getVersion());
        assertEquals("Valley Pharmacy", saved.getData().getPharmacyName());
        assertEquals(30.0, saved.getData().getQuantity(), 0);

        answer(true);
        assertTrue(save.isSelected());
        assertEquals(coupon.getString(R.string.remove_from_my_rx), ((TextView) ((ViewGroup) save).getChildAt(0)).getText().toString());
        answer(false);
        assertFalse(save.isSelected());
        assertEquals(coupon.getString(R.string.save_to_my_profile), ((TextView) ((ViewGroup) save).getChildAt(0)).getText().toString());
    }

    @Test
    public void aCouponFromTheSavedItemsShowsItsCardNumbersAndIsNotSavedAgain() {
        Intent intent = new Intent(context, CouponActivity.class)
                .putExtra(Constants.EXTRA_COMING_FROM_SAVE, true)
                .putExtra(Constants.EXTRA_DRUG_NAME, "Amoxicillin").putExtra(Constants.EXTRA_PHARMACY_NAME, "Corner Drug")
                .putExtra(Constants.EXTRA_DRUG_PRICE, "4.52")
                .putExtra(Constants.EXTRA_MEMBER_NUMBER_FROM_SAVE, "CXAF12345").putExtra(Constants.EXTRA_GROUP_NUMBER_FROM_SAVE, "WBMD0716")
                .putExtra(Constants.EXTRA_PCN_FROM_SAVE, "PCN9").putExtra(Constants.EXTRA_BIN_FROM_SAVE, "123456");
        CouponActivity coupon = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
        assertEquals("CXAF12345", text(coupon, R.id.coupon_auth_number_beltenex));
        assertEquals("WBMD0716", text(coupon, R.id.coupon_grp_number_beltenex));
        assertEquals("PCN9", text(coupon, R.id.coupon_pcn_number_beltenex));
        assertEquals("123456", text(coupon, R.id.coupon_bin_number_beltenex));
        assertEquals("Corner Drug", text(coupon, R.id.text_coupon_pharmacy_name_beltenex));
        assertEquals(View.GONE, coupon.findViewById(R.id.save_to_profile).getVisibility());
    }

    private List<Intent> listen(int action) {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(context.getString(action)));
        return received;
    }

    /** The app's answer to a save or "is it saved", as its home screen sends it. */
    private void answer(boolean saved) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent(context.getString(R.string.broadcast_event_did_data_save)).putExtra("extra_is_data_saved", saved));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(CouponActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
