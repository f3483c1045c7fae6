/*
 * Loads an appointment booking page in a WebView and, after each page finishes, injects JavaScript
 * that hides page elements chosen by id, class name and tag name. Those selectors, the
 * confirmation path segment and the back button class come from Firebase Remote Config, fetched in
 * onCreateView. The fetch callback writes them to fields that the WebView client reads in
 * onPageFinished, which falls back to built-in defaults while they are unset. When a finished URL
 * contains the confirmation segment, the page's own back button is removed, the static
 * mIsSubmitted flag is set, and a native return button appears that logs an analytics event and
 * navigates back.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.R;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

public class WebViewFragmentAppointmentRequest extends Fragment {

    private View rootView;
    private WebView webView;
    private String url;
    private ProgressDialog mLoadingDialog;
    private TextView mToolbarTitle;
    private String title;
    private String mAppointmentProviderUrl;
    /**
     * Static, so every instance shares it. It is only ever set to true, in onResume.
     */
    public static boolean mIsCreated;
    /**
     * Static and shared across instances. It is reset to false in each onCreateView and set to
     * true once a confirmation page loads.
     */
    public static boolean mIsSubmitted;
    private Button mReturnButton;
    private String[] classes = null;
    private String[] ids = null;
    private String[] tags = null;
    private String confirmUrlPathSegment = null;
    private String backButtonClassName = null;


    private static final String TAG = "WebViewFragmentAppointmentRequest";


    public WebViewFragmentAppointmentRequest() {
        super();
    }

    /**
     * Sets the provider URL on a fresh instance, but onCreateView later overwrites it from the
     * navigation arguments.
     */
    public static WebViewFragmentAppointmentRequest getInstance(String appointmentUrl) {

        WebViewFragmentAppointmentRequest webViewFragmentAppointmentRequest
                    = new WebViewFragmentAppointmentRequest();
        webViewFragmentAppointmentRequest.mAppointmentProviderUrl = appointmentUrl;

        return webViewFragmentAppointmentRequest;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsCreated = true;
        setUpToolbarTitle();
        PlatformRouteDispatcher platformRouteDispatcher = new PlatformRouteDispatcher(requireActivity());
        // The screen name is reported on every resume, not just the first.
        platformRouteDispatcher.routeScreen("lhd_appt-form", TAG)  ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView =
                inflater.inflate(R.layout.fragment_web_view_appointment_request,
                        container, false);

        // Cleared on every view creation, so a new booking starts unsubmitted even though the flag
        // is static.
        mIsSubmitted = false;
        showLoadingDialog();
        mReturnButton = rootView.findViewById(R.id.return_button);

        // 3600 * 24 = 86400 seconds, the minimum age cached remote values must reach before fetch
        // contacts the server again.
        long cacheExpiration = 3600 * 24; // 24 hours in seconds

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Trace.d(TAG, "Fetch Succeeded");
                    // Activation makes the fetched values visible to getString. On failure the
                    // reads below still run, using whatever values are already active.
                    mFirebaseRemoteConfig.activate();

                } else {
                    Trace.d(TAG, "Fetch Failed");
                }
                // An empty remote string splits into one empty element, not an empty array. The
                // length-zero defaults in onPageFinished then do not apply, and the loops skip
                // that element instead.
                ids = mFirebaseRemoteConfig.getString("make_appointment_ids").split(",");
                classes = mFirebaseRemoteConfig.getString("make_appointment_class_names").split(",");
                tags = mFirebaseRemoteConfig.getString("make_appointment_tag_names").split(",");

                confirmUrlPathSegment = mFirebaseRemoteConfig.getString("make_appointment_comnfirm_path_segment");
                backButtonClassName = mFirebaseRemoteConfig.getString("make_appointment_back_button_class_name");
            }
        });

        webView = rootView.findViewById(R.id.lhd_web_view);

        //get args
        WebViewFragmentAppointmentRequestArgs args =
                WebViewFragmentAppointmentRequestArgs.fromBundle(getArguments());
        // A null argument falls back to a fixed not-found page below.
        mAppointmentProviderUrl = args.getAppointmentProviderUrl();

        if (mAppointmentProviderUrl != null) webView.loadUrl(mAppointmentProviderUrl);
        else webView.loadUrl("https://www.portal.example/notfound");

        // The title is applied only if the argument text does not contain the literal "lhTitle".
        // Otherwise title stays null and the toolbar text is cleared in onResume.
        if (!args.getLhTitle().contains("lhTitle")) setTitle(args.getLhTitle());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BookingAppointmentWebViewClient());

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()) {
            // Returning false leaves the selection unconsumed after onBackPressed has already been
            // triggered.
            case android.R.id.home:
                onBackPressed();
                return false;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the dialog is dismissed afterwards,
        // so it does not outlive the fragment.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void showLoadingDialog() {
        mLoadingDialog = ProgressDialog.show(getContext() , "" , "Loading..." , true);
        mLoadingDialog.setCancelable(true);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void setUpToolbarTitle() {
        mToolbarTitle = getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);

        if (mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.VISIBLE);
            if (title != null) {
                mToolbarTitle.setText(title);
            } else {
                mToolbarTitle.setText("");
            }
        }
    }

    /**
     * Runs the element-hiding scripts after each page finish. It reads the remote-config fields
     * and fills in defaults for any that are still unset, for example when a page finishes before
     * the fetch callback has run.
     */
    private class BookingAppointmentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView  view, String url)  {
            super.onPageFinished(view, url);
            // evaluateJavascript needs a callback, but the scripts' results are not used.
            ValueCallback ignore = new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    //the return value from javascript is ignored
                }
            };


            if (ids == null || ids.length == 0) {
                ids = new String[0];
            }

            if (classes == null || classes.length == 0) {
                // Default class names are used only when the remote list is missing or
                // zero-length.
                classes = new String[]{"global-nav-container", "global-container-1", "module-f-hs", "module-f-idc"};
            }

            if (StringExtensions.isNullOrEmpty(confirmUrlPathSegment)) {
                confirmUrlPathSegment = "confirm";
            }

            if (StringExtensions.isNullOrEmpty(backButtonClassName)) {
                backButtonClassName = "sem-confirmation-btn";
            }



            // url here is the callback parameter, the page that just finished, not the fragment's
            // url field.
            if (url.contains(confirmUrlPathSegment)) { // the URL contains the confirm segment once the appointment is booked
                // Remove back/return button on the confirmation screen
                String removeElement3 = "javascript: var back_btn = document.getElementsByClassName('"+backButtonClassName+"')";
                // Reads the global back_btn declared by the previous script, so the two must run
                // in this order within the same page.
                String removeElement3a = "javascript: back_btn[0].parentNode.removeChild(back_btn[0])";
                executeJavascript(removeElement3, ignore);
                executeJavascript(removeElement3a, ignore);

                mIsSubmitted = true;
                // The return button stays hidden until a confirmation URL is seen. From then on it
                // logs the success event and triggers the activity's back handling.
                mReturnButton.setVisibility(View.VISIBLE);
                mReturnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics fbAnalytics = FirebaseAnalytics.getInstance(getContext());
                        fbAnalytics.logEvent("lhd_appt_success_done", null);
                        onBackPressed();
                    }
                });
            }


            // Start removing nav and footer on page loaded
            // Remove navigation header
            for (int i = 0; i < ids.length; i++) {
                if (!StringExtensions.isNullOrEmpty(ids[i])) {
                    // Each id hides one element through its hidden property. The nav variable is
                    // declared by the first script and used by the second.
                    String removeElement = "javascript: var nav = document.getElementById('" + ids[i] + "')";
                    String removeElementA = "javascript: nav.hidden = true";
                    executeJavascript(removeElement, ignore);
                    executeJavascript(removeElementA, ignore);
                }
            }


            for (int i=0;i<classes.length;i++){
                if (!StringExtensions.isNullOrEmpty(classes[i])) {
                    String removeElement1 = "javascript: var nav = document.getElementsByClassName('"+classes[i]+"')";
                    // Only the first element with each class name is hidden.
                    String removeElement1a = "javascript:nav[0].hidden = true";

                    executeJavascript(removeElement1, ignore);
                    executeJavascript(removeElement1a, ignore);
                }
            }



            if (tags == null || tags.length == 0) {
                // Unlike the other defaults, the tag fallback is applied just before its loop, so
                // "footer" is used whenever the remote list is missing or zero-length.
                tags = new String[]{"footer"};
            }

            for (int i=0;i<tags.length;i++) {
                if (!StringExtensions.isNullOrEmpty(tags[i])) {
                    // Redact footer
                    String removeElement2 = "javascript: var ftr = document.getElementsByTagName('"+tags[i]+"')";
                    // Only the first element with each tag is hidden, using display none instead
                    // of the hidden property.
                    String removeElement2a = "javascript:ftr[0].style.display = 'none'";

                    executeJavascript(removeElement2, ignore);
                    executeJavascript(removeElement2a, ignore);
                }
            }

            // The dialog is dismissed once all scripts are queued, without waiting for their
            // results.
            hideLoadingDialog();

        }

        private void executeJavascript(@NonNull String javascript, @NonNull ValueCallback ignore) {
            // Runs the script asynchronously in the current page and passes its result to the
            // given callback.
            webView.evaluateJavascript(javascript, ignore);
        }
    }


}
