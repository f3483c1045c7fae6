/*
 * Shared helpers for symptom-checker fragments. The UI helpers show a scroll hint when a row is
 * wider than the screen, show an error dialog that can go back or open an email chooser, and hide
 * the keyboard. Other helpers build a ConditionsRequestBuilder from chosen items and refinements
 * and test for Wi-Fi or mobile connectivity. Several analytics senders build WBMDOmnitureModule
 * objects tagged with the manager's last sent page. showErrorDialog uses mAlertDialog, which this
 * class never assigns, so a subclass must create it first. The app version is cached in a static
 * field as a side effect of building the feedback email.
 */
package com.welrafen.wbmdsymptomchecker.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.builders.ConditionsRequestBuilder;
import com.welrafen.wbmdsymptomchecker.models.Refinement;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetric;
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetricBuilder;
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseFragment extends Fragment {
    protected static final int MAX_RESUlTS = 4;

    protected AlertDialog mAlertDialog;
    protected SymptomCheckerUsersSettings mUserSettings;
    protected Snackbar mErrorSnackBar;
    /**
     * Static, so shared by all fragments; it is written only by getSoftwareVersion.
     */
    private static String mAppVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Measured width is only known after layout, so the check runs in a global-layout callback.
     * Example: a 1400px row on a 1080px screen shows the icon.
     */
    protected void setHorizontalScrollIconVisibility(final LinearLayout linearLayout, final View icon, final Activity activity) {
        if (linearLayout != null) {
            ViewTreeObserver vto = linearLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the check run once, not on every layout.
                    linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = linearLayout.getMeasuredWidth();

                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int screenWidth = size.x;
                    // A row exactly as wide as the screen counts as fitting and hides the icon.
                    if (width > screenWidth) {
                        icon.setVisibility(View.VISIBLE);
                    } else {
                        icon.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    protected void showErrorDialog() {
        // Skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {

            mAlertDialog.setTitle(getString(R.string.alert_something_went_wrong));
            mAlertDialog.setMessage(getString(R.string.alert_error_429));
            // Not cancelable, so the user must pick one of the two buttons.
            mAlertDialog.setCancelable(false);
            mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // OK dismisses the dialog and navigates back.
                    getActivity().onBackPressed();
                }
            });
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.alert_email), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The email button also navigates back, then opens the mail chooser.
                    getActivity().onBackPressed();
                    dialog.dismiss();
                    launchGmail();
                }
            });

            mAlertDialog.show();
        }

    }

    private void launchGmail() {

        String[] TO = new String[]{"android@healthapp.example"};

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        // If getSoftwareVersion returns null, String.format writes "null" into the subject.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("Android Feedback: HealthApp V-%s", getSoftwareVersion(getContext())));
        // Html.fromHtml turns the <br/> tags into line breaks and &gt; into ">".
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(String.format("<br/><br/><br/><br/>--------------------------------------<br/>Android &gt; HealthApp version %s Issue: 429", getSoftwareVersion(getContext()))));

        // The chooser lets the user pick any app that handles ACTION_SEND.
        getContext().startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }


    /**
     * Reads versionName from the package manager and caches it. Any exception is printed and null
     * is returned, leaving the cache unchanged.
     */
    private static String getSoftwareVersion( Context c ) {

        PackageInfo info = null;
        try {
            PackageManager manager = c.getPackageManager();
            info = manager.getPackageInfo(
                    c.getPackageName(), 0);


            String version = info.versionName;
            setAppVersion(version);
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void setAppVersion(String version){
        mAppVersion = version;
    }

    public static String getAppVersion(){
        // Yields an empty string when no version was cached or it was empty, so callers never get
        // null.
        return mAppVersion != null && !mAppVersion.isEmpty() ? mAppVersion : "";
    }

    protected void hideSoftKeyBoard(View view) {

        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides only when the keyboard is accepting text and a view supplies a window token.
        if (inputMethodManager.isAcceptingText() && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected ConditionsRequestBuilder getConditionsRequestBuilder(List<SymptomCheckerTypeAheadResponse> choiceList, List<Refinement> refinementList, int sort) {
        Object[] objects = choiceList.toArray();
        // copyOf with an array class yields a typed SymptomCheckerTypeAheadResponse[] of the same
        // length, which the builder needs.
        SymptomCheckerTypeAheadResponse[] shorterArray = Arrays.copyOf(objects, objects.length, SymptomCheckerTypeAheadResponse[].class);

        // User settings are read from shared preferences on each call.
        ConditionsRequestBuilder builder = new ConditionsRequestBuilder(shorterArray, SharedPreferencesManager.getUserSettings(this.getContext()), sort);

        // Refinements are set only when the list is non-empty; an empty list leaves the builder
        // without them.
        if (refinementList.size() > 0) {
            Object[] refinementObjects = refinementList.toArray();
            Refinement[] refinementArray = Arrays.copyOf(refinementObjects, refinementObjects.length, Refinement[].class);
            builder.refinements(refinementArray);
        }

        return builder;
    }

    /**
     * Builds a search-action metric, wraps it in a module named by the metric's action with a null
     * value, copies its data as properties and sends it immediately.
     */
    protected void sendOmnitureSearchAction(String choiceName, String actionName, boolean useCSSError) {
        OmnitureMetric searchAction =
                OmnitureMetricBuilder.buildSearchAction(WBMDOmnitureManager.shared.getLastSentPage(), actionName, choiceName, useCSSError);
        WBMDOmnitureModule searchModule =
                new WBMDOmnitureModule(searchAction.getActionName(), null, WBMDOmnitureManager.shared.getLastSentPage());
        searchModule.setProperties(searchAction.getData());
        WBMDOmnitureManager.sendModuleAction(searchModule);
    }


    /**
     * Same flow as sendOmnitureSearchAction, but with the clear-all-symptoms metric.
     */
    protected void sendOmnitureClearAllAction(String actionName) {
        OmnitureMetric searchAction =
                OmnitureMetricBuilder.buildClearAllSymtpomsAction(WBMDOmnitureManager.shared.getLastSentPage(), actionName);
        WBMDOmnitureModule searchModule =
                new WBMDOmnitureModule(searchAction.getActionName(), null, WBMDOmnitureManager.shared.getLastSentPage());
        searchModule.setProperties(searchAction.getData());
        WBMDOmnitureManager.sendModuleAction(searchModule);
    }

    /**
     * Builds the property map by hand instead of from a metric. The section is always "sc"; topic
     * and busRef are added only when non-empty. The pageName entry is prefixed and suffixed around
     * the last sent page.
     */
    protected void sendOmnitureActionPing(String pageName, String value, String topic, String busRef) {
        // update omniture
        Map data = new HashMap();

        data.put("wapp.section", "sc");

        if (!StringExtensions.isNullOrEmpty(topic)) {
            data.put("wapp.topic", topic);
        }
        if (!StringExtensions.isNullOrEmpty(busRef)) {
            data.put("wapp.busref", busRef);
        }
        data.put("&&pageName", "healthapp.example/" + WBMDOmnitureManager.shared.getLastSentPage() + "/");


        WBMDOmnitureModule searchModule =
                new WBMDOmnitureModule(pageName, value, WBMDOmnitureManager.shared.getLastSentPage());
        searchModule.setProperties(data);
        WBMDOmnitureManager.sendModuleAction(searchModule);

    }

    /**
     * Removes every "dx_" occurrence, then parses: "dx_123" gives 123. Text that is not an integer
     * after removal throws NumberFormatException.
     */
    protected int removeDrugIdPrefix(String drugId) {
        return Integer.parseInt(drugId.replace("dx_", ""));
    }

    /**
     * Returns true if any network whose type name is WIFI or MOBILE reports connected; other
     * network types are ignored.
     */
    protected boolean isNetworkConnected() {
        boolean mobileDataEnabled = false;
        boolean wifiEnabled = false;

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] network = cm.getAllNetworkInfo();
        for (NetworkInfo ni : network) {
            if ((ni.getTypeName().equalsIgnoreCase("WIFI")) && ni.isConnected())
                wifiEnabled = true;
            if ((ni.getTypeName().equalsIgnoreCase("MOBILE")) && ni.isConnected())
                mobileDataEnabled = true;
        }
        if (wifiEnabled || mobileDataEnabled) {
            return true;
        }
        return false;
    }

    /**
     * Builds the same module as sendOmnitureSearchAction, but does not send it. Its module id is
     * stored with choiceName through setDefferedModule.
     */
    protected void sendDeferredActionCall(String choiceName, String actionName, boolean useCSSError) {
        OmnitureMetric searchAction =
                OmnitureMetricBuilder.buildSearchAction(WBMDOmnitureManager.shared.getLastSentPage(), actionName, choiceName, useCSSError);
        WBMDOmnitureModule searchModule =
                new WBMDOmnitureModule(searchAction.getActionName(), null, WBMDOmnitureManager.shared.getLastSentPage());
        searchModule.setProperties(searchAction.getData());
        OmnitureMetricBuilder.setDefferedModule(searchModule.getModuleId(), choiceName);
    }

    protected void sendOmniturePingByPage(int page, Integer previousPage, String actionName, String value) {
        // Read before sendPageView, so the attached module carries the page that was last sent
        // before this page view.
        String lastSentPage = WBMDOmnitureManager.shared.getLastSentPage();
        SymptomCheckerUsersSettings settings = SharedPreferencesManager.getUserSettings(getActivity());

        // The page view is built from the page numbers and the current user settings; the false
        // argument is passed unchanged.
        OmnitureMetric omnitureMetric = OmnitureMetricBuilder.buildPageView(page, previousPage, false, settings);
        WBMDOmnitureManager.sendPageView(omnitureMetric.getPageName(), omnitureMetric.getData(),
                new WBMDOmnitureModule(actionName, value, lastSentPage));
    }
}
