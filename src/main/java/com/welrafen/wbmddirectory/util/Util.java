/*
 * Gathers helpers shared by the directory screens. They show the error dialog, convert units, hide
 * the keyboard, check location settings and permission, parse name-value JSON entries, and turn
 * state names into abbreviations. The tellAFriend overloads each take a physician, hospital,
 * pharmacy or practice location and reduce it to a name, address and phone. They then pass these
 * to one private method, which builds the share list and handles the user's choice.
 */
package com.welrafen.wbmddirectory.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.welrafen.wbmdcommons.activities.ClipboardCopyActivity;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.utils.KeyboardUtil;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.adapter.ShareAdapter;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocation;
import com.welrafen.wbmddirectory.fragments.ErrorFragmentDialog;
import com.welrafen.wbmddirectory.fragments.ErrorFragmentDialogArgs;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers shared by the directory screens.
 */
public class Util {

    /**
     * The count of available processors, read once when the class loads.
     */
    public static final int NO_OF_THREADS = Runtime.getRuntime().availableProcessors();

    /**
     * Total results of the last list search, as its parser read it.
     */
    public static int TOTAL_RESULTS_COUNT = 0;

    /**
     * The share list's entry for copying to the clipboard (ShareAdapter shows names containing
     * "beltenex" as that action).
     */
    private static final String COPY_TO_CLIPBOARD = "com.beltenex.copy";

    /**
     * Maps each full state name to its two-letter abbreviation. getStateAbbreviationFromState
     * scans it in order.
     */
    private static final String[][] STATES = {
            {"Alabama", "AL"}, {"Alaska", "AK"}, {"Arizona", "AZ"}, {"Arkansas", "AR"}, {"California", "CA"},
            {"Colorado", "CO"}, {"Connecticut", "CT"}, {"Delaware", "DE"}, {"District of Columbia", "DC"},
            {"Florida", "FL"}, {"Georgia", "GA"}, {"Hawaii", "HI"}, {"Idaho", "ID"}, {"Illinois", "IL"},
            {"Indiana", "IN"}, {"Iowa", "IA"}, {"Kansas", "KS"}, {"Kentucky", "KY"}, {"Louisiana", "LA"},
            {"Maine", "ME"}, {"Maryland", "MD"}, {"Massachusetts", "MA"}, {"Michigan", "MI"}, {"Minnesota", "MN"},
            {"Mississippi", "MS"}, {"Missouri", "MO"}, {"Montana", "MT"}, {"Nebraska", "NE"}, {"Nevada", "NV"},
            {"New Hampshire", "NH"}, {"New Jersey", "NJ"}, {"New Mexico", "NM"}, {"New York", "NY"},
            {"North Carolina", "NC"}, {"North Dakota", "ND"}, {"Ohio", "OH"}, {"Oklahoma", "OK"}, {"Oregon", "OR"},
            {"Pennsylvania", "PA"}, {"Puerto Rico", "PR"}, {"Rhode Island", "RI"}, {"South Carolina", "SC"},
            {"South Dakota", "SD"}, {"Tennessee", "TN"}, {"Texas", "TX"}, {"Utah", "UT"}, {"Vermont", "VT"},
            {"Virginia", "VA"}, {"Washington", "WA"}, {"West Virginia", "WV"}, {"Wisconsin", "WI"}, {"Wyoming", "WY"}};

    /**
     * Shows the error dialog with its message; option 4 keeps the screen open on OK, any other
     * option goes back.
     */
    public static void showErrorDialog(String message, int option, FragmentActivity activity) {
        // Showing a dialog fragment after the activity has saved its state throws
        // IllegalStateException. So a finishing or already-saved activity gets no dialog.
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        ErrorFragmentDialog dialog = new ErrorFragmentDialog();
        dialog.setArguments(new ErrorFragmentDialogArgs.Builder()
                .setLhdErrorDialogMessage(message != null ? message : activity.getString(R.string.general_error))
                .setLhdErrorDialogOptions(option)
                .build().toBundle());
        dialog.show(activity.getSupportFragmentManager(), "lhd_error_dialog");
    }

    public static float convertDpToPixel(float dp, Context context) {
        // For example, 16 dp on a screen with density 2.0 gives 32 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            KeyboardUtil.hideKeyboard(activity);
        }
    }

    public static void hideKeyboardByView(Activity activity, View view) {
        if (activity != null && view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes the keyboard through the window token of the given view, so it works
            // whichever view holds focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True for a non-empty string of digits, such as a zip code.
     */
    public static boolean isNumeric(String text) {
        // "12345" is true; "12a", "-1", "" and null are false.
        return !StringExtensions.isNullOrEmpty(text) && text.matches("\\d+");
    }

    public static boolean isGPSOn(Context context, ContentResolver contentResolver) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as on.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean checkLocationPermissionGranted(Context context) {
        // Only fine location is checked, so an app granted only coarse location gets false.
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One *_nimvs entry (a JSON object as text) as a map of its values; null when it is no JSON
     * object.
     */
    public static Map<String, String> convertToMap(String nimv) {
        try {
            JSONObject object = new JSONObject(nimv);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns each value into text. Numbers become their digits, and nested
                // objects or arrays become their JSON text.
                map.put(key, object.optString(key));
            }
            return map;
        } catch (Exception e) {
            // Any exception while parsing gives null rather than a partial map.
            return null;
        }
    }

    /**
     * "California" gives "CA"; a name that is already an abbreviation, or unknown, is returned as
     * given.
     */
    public static String getStateAbbreviationFromState(String state) {
        if (state != null) {
            for (String[] entry : STATES) {
                // The input is trimmed and compared without regard to case, so " california "
                // gives "CA". An input that matches nothing, such as "CA", is returned untrimmed.
                if (entry[0].equalsIgnoreCase(state.trim())) {
                    return entry[1];
                }
            }
        }
        return state;
    }

    public static void tellAFriend(AppCompatActivity activity, PhysicianProfileResponse physician, ICallbackEvent<String, Exception> callback) {
        if (physician == null || physician.getData() == null || physician.getData().isEmpty()) {
            return;
        }
        // Only the first data entry is used, and only its full name is shared, with no address or
        // phone.
        Data data = physician.getData().get(0);
        tellAFriend(activity, data.getFullName(), null, null, callback);
    }

    public static void tellAFriend(AppCompatActivity activity, Hospital hospital, ICallbackEvent<String, Exception> callback) {
        if (hospital == null || hospital.getProfile() == null) {
            return;
        }
        // A hospital without a location shares its name and phone only.
        tellAFriend(activity, hospital.getProfile().getName(),
                hospital.getProfile().getLocation() != null ? hospital.getProfile().getLocation().getFullAddressIn2Lines() : null,
                hospital.getProfile().getPhone(), callback);
    }

    public static void tellAFriend(AppCompatActivity activity, PharmacyModel pharmacy, ICallbackEvent<String, Exception> callback) {
        if (pharmacy == null) {
            return;
        }
        tellAFriend(activity, pharmacy.getPharmacyName(), pharmacy.getFullAddressIn2Lines(), pharmacy.getPrettyPhoneNumber(), callback);
    }

    public static void tellAFriend(AppCompatActivity activity, LHDirectoryPracticeLocation practiceLocation, ICallbackEvent<String, Exception> callback) {
        if (practiceLocation == null || practiceLocation.getProfile() == null) {
            return;
        }
        tellAFriend(activity, practiceLocation.getProfile().getPracticeName(),
                practiceLocation.getProfile().getLocation() != null ? practiceLocation.getProfile().getLocation().getFullAddressIn2Lines() : null,
                practiceLocation.getProfile().getPhone(), callback);
    }

    /**
     * Lists the apps that share text, and the copy to clipboard action, in ShareAdapter; the choice
     * gets the name, address and phone, and the callback the chosen package name.
     */
    private static void tellAFriend(AppCompatActivity activity, String name, String address, String phone,
                                    ICallbackEvent<String, Exception> callback) {
        if (activity == null) {
            return;
        }
        // The text is the name followed by each non-empty address and phone on its own line. For
        // example, name "A", no address and phone "555" gives "A\n555".
        StringBuilder text = new StringBuilder(name != null ? name : "");
        for (String line : new String[]{address, phone}) {
            if (StringExtensions.isNotEmpty(line)) {
                text.append('\n').append(line);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        List<String> packages = new ArrayList<>();
        // The clipboard entry goes first, so it is always the top row of the dialog.
        packages.add(COPY_TO_CLIPBOARD);
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(send, 0)) {
            // Several activities of one app can accept ACTION_SEND, so each package is listed
            // once.
            if (!packages.contains(info.activityInfo.packageName)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        ShareAdapter adapter = new ShareAdapter(activity, R.layout.share_adapter_item, android.R.id.text1, packages);
        new AlertDialog.Builder(activity)
                .setAdapter(adapter, (dialog, which) -> {
                    // The adapter was built from this same list, so which indexes it directly.
                    String chosen = packages.get(which);
                    if (COPY_TO_CLIPBOARD.equals(chosen)) {
                        activity.startActivity(new Intent(activity, ClipboardCopyActivity.class)
                                .putExtra(Intent.EXTRA_TEXT, text.toString()));
                    } else {
                        // A copy of the send intent is limited to the chosen package, so the
                        // system picks that app's share activity.
                        activity.startActivity(new Intent(send).setPackage(chosen));
                    }
                    if (callback != null) {
                        // The callback gets the package name in lower case. For the clipboard row
                        // this is "com.beltenex.copy".
                        callback.onCompleted(chosen.toLowerCase(Locale.US));
                    }
                })
                .show();
    }
}
