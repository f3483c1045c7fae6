/*
 * Gathers static helpers used across the app: network and camera checks, stream and asset reading,
 * bitmap down-sampling, a persisted device id, web view user agent changes, an email chooser, a
 * version comparison, and the update unzip and privacy policy screens that read from the app
 * directory. It also holds public static counters and flags that any caller can read and change.
 * Most helpers stand alone; a few build on others. getExtraPara uses getDeviceId and
 * getVersionName, handleMailTo uses sharedToEmail, forceMobile uses getForceMobileUserAgentString,
 * and decodeSampledBitmapFromResource uses calculateInSampleSize.
 */
package com.beltenex.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.MailTo;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolUtils;
import com.beltenex.android.settings.Settings;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Pattern;

public class Util {

    public static final int MAX_TRIAL = 3;
    public static final int TIMEOUT = 60000;

    public static final int SCR_PORTRAIT = 0;
    public static final int SCR_LANDSCAPE = 1;

    /**
     * The older screens' ad rotation: each screen counts its pending rotation timers and notes
     * whether it is in the foreground, so only the last timer of a shown screen asks for an ad.
     */
    public static int adConditionAcounter, adConditionListCounter, adDrugDetailCounter, adDrugImageCounter,
            adDrugMonoCounter, adFACounter, adHospitalSearchCounter, adLHLCounter, adPharmacySearchCounter,
            adPhysicianSearchCounter, adSavedCounter, adSymptomListCounter;
    public static boolean isConditionListResume, isConditionResume, isDrugDetailResume, isDrugImageResume,
            isDrugMonoResume, isFAResume, isHospitalSearchResume, isLHLResume, isPharmacySearchResume,
            isPhysicianSearchResume, isSavedResume, isSymptomListResume;

    /**
     * Returns true when an active network exists and is connected or connecting; with no active
     * network, getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static String convertStreamToString(java.io.InputStream is) {
        Scanner s = null;
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty stream gives "". Closing the Scanner also closes the
            // passed stream.
            s = new java.util.Scanner(is).useDelimiter("\\A");
            return s.hasNext() ? s.next() : "";
        } finally {
            if (s != null)
                s.close();
        }
    }

    /**
     * Looks up the package that cls belongs to and returns its versionName; an unknown package
     * gives null.
     */
    public static String getVersionName(Context context, Class<?> cls) {
        try {
            ComponentName comp = new ComponentName(context, cls);
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
            return pinfo.versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Rejects a null or empty field and any text that parseInt refuses, such as "12a" or " 30"
     * with a leading space. Of the rest, "0" and "100" fail the range check and "45" passes.
     */
    public static boolean requiredFieldValidAge(EditText field) {
        if (field.getText() == null || (field.getText().length() <= 0)) {
            return false;
        }

        int age;
        try {
            age = Integer.parseInt(field.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        // Accepted ages are 1 to 99.
        if (age > 99 || age < 1) {
            return false;
        }

        return true;
    }

    // Calculate scale factor to shrink large images before processing
    public static int calculateInSampleSize(
        BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Starting at 1 means no shrinking, which is also the result when the image already fits
        // both requested sizes.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Half of the raw height and width
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            while ((heightRatio / inSampleSize) > reqHeight && (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                         int reqWidth, int reqHeight, int minInSampleSize) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Stream won't be available if using id
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Still probably better to have a minimum "inSampleSize"
        if (options.inSampleSize < minInSampleSize) {
            // The caller's minimum wins when it is larger; a computed 2 with minInSampleSize 4
            // decodes at 4.
            options.inSampleSize = minInSampleSize;
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // Second pass decodes the pixels at the chosen factor; BitmapFactory returns null if the
        // resource cannot be decoded.
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Decodes a drawable at 1/sampleSize of its size, keeping the size it has at full scale.
     */
    public static BitmapSampled getInSampledBitmap(Resources res, int resId, int sampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // Taken from the bounds-only pass, so BitmapSampled gets the size before sampling; an
        // 800x600 drawable with sampleSize 2 gives a 400x300 bitmap paired with 800 and 600.
        int width = options.outWidth;
        int height = options.outHeight;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return new BitmapSampled(BitmapFactory.decodeResource(res, resId, options), width, height);
    }

    /**
     * Returns the id stored under "uuid" in Settings. On the first call nothing is stored yet, so
     * a random UUID is generated and saved, and later calls return that same value.
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.singleton(context).getSetting("uuid", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            Settings.singleton(context).saveSetting("uuid", deviceId);
        }
        return deviceId;
    }

    //given the locaion of db copy to the phone dbfile
    public static void copyDatabase(Context context, String assetName, String dbPath) throws IOException {
        // Copies the asset byte for byte in 1 KB chunks. FileOutputStream creates or truncates the
        // file at dbPath, so an existing file there is replaced, and an IOException from opening,
        // reading or writing reaches the caller.
        InputStream inputStream = context.getAssets().open(assetName);
        OutputStream string = new FileOutputStream(dbPath);
        //transfer
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) > 0)
            string.write(buffer, 0, length);
        string.flush();
        string.close();
        inputStream.close();
    }

    public static String readJSONFile(Context context, String filename) {
        String json = null;
        AssetManager manager = context.getAssets();
        try {
            InputStream is = manager.open(filename);
            // The buffer is sized from available() and filled by one read, then decoded with the
            // platform default charset. On IOException the stack trace is printed and null is
            // returned.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    public static void addConnectionFailedView(Activity act, ViewGroup layout) {
        // Nothing is added when the activity is missing or finishing.
        if (act == null || act.isFinishing())
            return;
        ImageView imageView = new ImageView(act);
        imageView.setImageResource(R.drawable.connect_failed2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        int width = outMetrics.widthPixels;
        // The view is sized to the full display in pixels, and CENTER_INSIDE keeps the drawable's
        // aspect ratio within that box.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        layout.addView(imageView);
    }

    /**
     * Parses a mailto URL and opens an email chooser addressed to its recipients. It returns false
     * if parsing or starting the chooser throws, and true otherwise, including when the context is
     * null and nothing is shown.
     */
    public static boolean handleMailTo(Context context, String url) {
        boolean ret = false;
        try {
            MailTo mailTo = MailTo.parse(url);
            Util.sharedToEmail(context, mailTo.getTo());
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static void sharedToEmail(Context context, String email) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // A null or empty recipient falls back to the fixed feedback address; otherwise the
        // mailto's whole To text becomes a single address entry.
        if (email == null || (email != null && (email.equalsIgnoreCase("")))) {
            //if email address is empty
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{"feedback@app.example"});
        } else {
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{email});
        }
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
            "App Feedback");
        // The message/rfc822 type limits the chooser to apps that handle email.
        emailIntent.setType("message/rfc822");
        // call the email action
        if (context != null) {
            context.startActivity(Intent.createChooser(emailIntent,
                "Choose an Email client :"));
        }
    }

    public static void forceMobile(WebView webView) {
        final String currentUesrAgentString = webView.getSettings().getUserAgentString();
        final String userAgent = getForceMobileUserAgentString(currentUesrAgentString);
        webView.getSettings().setUserAgentString(userAgent);
    }

    /**
     * Prefixes "Mobile " to every occurrence of the browser token through replaceAll. A string
     * that already holds the mobile form is returned unchanged, so applying this twice does not
     * add a second "Mobile".
     */
    public static String getForceMobileUserAgentString(String currentUesrAgentString) {
        String userAgent = currentUesrAgentString;

        // this is the only change we need to force mobile.
        if (currentUesrAgentString.contains("Safari") && !currentUesrAgentString.contains("Mobile Safari")) {
            userAgent = currentUesrAgentString.replaceAll("Safari", "Mobile Safari");
        }

        return userAgent;
    }


    /**
     * Appends a space, the app marker token, a slash and the health tools software version to the
     * web view's user agent. This happens only once: if the marker is already present, the
     * settings are untouched. Either way the resulting user agent is returned.
     */
    public static String addUserAgent(WebView webView, Context context) {
        final WebSettings settings = webView.getSettings();
        final String currentUserAgentString = settings.getUserAgentString();

        String userAgent = currentUserAgentString;

        if (currentUserAgentString.indexOf("webmdapp_wbmd") == -1) {
            // Using version of the healthtools as app version.
            String appVersion = HealthToolUtils.getSoftwareVersion(context);
            userAgent = currentUserAgentString + " " + "webmdapp_wbmd" + "/" + appVersion;
            settings.setUserAgentString(userAgent);
        }

        return userAgent;
    }

    /**
     * Gives false when the context or its package manager is null; otherwise reports whether the
     * device declares the camera feature.
     */
    public static boolean isCameraAvailable(Context context) {
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            if (pm != null)
                return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        }
        return false;
    }

    /**
     * Shows a ready-made Dialog as a DialogFragment. setDialog must be called before the fragment
     * creates its dialog, since onCreateDialog returns exactly the stored instance.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        private Dialog mDialog = null;

        public void setDialog(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return mDialog;
        }
    }

    /**
     * Compares a dotted version with 4.3. With three or more parts only major and minor count, so
     * "4.2.9" gives true and "4.3.0" and "5.0.1" give false. With fewer parts the text is read as
     * a float: "4.25" gives true, and "4.3" gives false because 4.3f is slightly above the double
     * 4.3. Null, empty or unparseable input yields true.
     */
    public static boolean isAppVersionLessThan4Dot3(String appVersion) {
        Boolean result = true;
        try {

            if (appVersion != null && appVersion.length() > 0) {
                String[] splittedAppVersion = appVersion.split(Pattern.quote("."));
                if (splittedAppVersion.length > 2) {
                    int mayor = Integer.parseInt(splittedAppVersion[0]);
                    int minor = Integer.parseInt(splittedAppVersion[1]);

                    if (mayor < 4) {
                        result = true;
                    } else {
                        if (mayor == 4 && minor < 3) {
                            result = true;
                        } else {
                            result = false;
                        }
                    }
                } else {
                    Float versionFloat = Float.valueOf(appVersion);

                    if (versionFloat < 4.3) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        } catch (Exception ex) {
            result = true;
        }

        return result;

    }

    // The older dashboard's state: whether it is in front, whether the maps library is there for
    // local health listings, and how many ad and text-link rotations are in progress.
    public static boolean isMainResume = false;
    public static boolean isLHLSupported = true;
    public static int adMainAcounter = 0;
    public static int tlMainAcounter = 0;
    // The same for the older article screen's ads.
    public static boolean isArticleResume = false;
    public static int adArticleCounter = 0;

    /**
     * Width of the current display metrics, in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The query parameters the legacy ad and text-link servers are asked with: the device id, the
     * app's version and the platform.
     */
    public static String getExtraPara(Context context) {
        // Starts with "&", so it is appended to a URL that already has a query. It may create and
        // save the device id, and a null version name appears as the text "null".
        return "&udid=" + getDeviceId(context) + "&appver=" + getVersionName(context, Util.class) + "&os=android";
    }

    /**
     * Unzips an update zip, already copied from its source (path) into the app folder, in that
     * folder, telling the listener the progress.
     */
    public static void saveToFile(String fileName, String path, Context context, com.beltenex.android.updater.OnUpdateListener listener) throws Exception {
        // Unzips fileName into the app directory with the update password, reporting progress to
        // the listener; any exception from the unzip reaches the caller.
        com.beltenex.android.helper.ZipUtils.unzip1(fileName, MemoryUtil.getAppDirectoryPath(context), com.beltenex.android.updater.UpdateConstants.PASSWORD, listener);
    }

    /**
     * Shows the privacy policy of the legal files in the app directory, as the sign-up notice
     * shows it.
     */
    public static void viewPrivacyPolicy(Activity activity) {
        Intent intent = new Intent(activity, com.beltenex.android.activity.info.InformationWebViewActivity.class);
        // The file name is joined straight onto getAppDirectoryPath's result, so that path must
        // end with a separator; the "header" extra carries the screen title.
        intent.setData(android.net.Uri.fromFile(new java.io.File(MemoryUtil.getAppDirectoryPath(activity) + "privacypolicy.html")));
        intent.putExtra("header", "Privacy Policy");
        activity.startActivity(intent);
    }
}
