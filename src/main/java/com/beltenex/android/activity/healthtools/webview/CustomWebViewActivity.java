/*
 * Hosts a CustomWebViewFragment in the content frame and passes every intent extra on to it as its
 * arguments. The name extra serves as both the window title and the page name the fragment
 * reports, and the up button simply finishes the activity.
 */
package com.beltenex.android.activity.healthtools.webview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.base.GetPageName;

/**
 * A web page in the app (a search result, a policy, a listing's information page): the extras'
 * url (EXTRAS_WEBVIEW_URL) in a CustomWebViewFragment, the name (EXTRAS_WEBVIEW_NAME) as the
 * title, with an ad when EXTRAS_WEBVIEW_LOAD_AD asks for one.
 */
public class CustomWebViewActivity extends BaseActionBarActivity implements GetPageName {

    /**
     * The tag is used both to look the fragment up and as its transition tag. Finding it again
     * after recreation stops a second fragment from being added.
     */
    private static final String WEBVIEW_FRAGMENT_TAG = "3";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("com.beltenex.android.EXTRAS_WEBVIEW_NAME");
        if (name != null) {
            setTitle(name);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After a configuration change the fragment manager restores the fragment under this tag,
        // so a new one is built only on first creation.
        Fragment existing = getSupportFragmentManager().findFragmentByTag(WEBVIEW_FRAGMENT_TAG);
        if (existing == null) {
            CustomWebViewFragment fragment = new CustomWebViewFragment();
            // All extras go through as arguments, so the fragment reads the URL extra itself in
            // onActivityCreated.
            fragment.setArguments(getIntent().getExtras());
            fragment.setLoadAd(getIntent().getBooleanExtra("com.beltenex.android.EXTRAS_WEBVIEW_LOAD_AD", false));
            fragment.setTransitionTag(WEBVIEW_FRAGMENT_TAG);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, WEBVIEW_FRAGMENT_TAG).commit();
        }
    }

    /**
     * Up closes this screen instead of navigating to a parent activity, and returning true marks
     * the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * The fragment reads this through GetPageName for its page-view ping; when there is no name
     * extra the page name is empty.
     */
    @Override
    public String getPageName() {
        String name = getIntent().getStringExtra("com.beltenex.android.EXTRAS_WEBVIEW_NAME");
        return name != null ? name : "";
    }
}
