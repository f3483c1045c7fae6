/*
 * Shows one health condition in a hosted viewer fragment, taking its id, name and ad settings from
 * a deep-link URI or from intent extras. handleIntent fills the fields, checks whether the item is
 * saved, sets up the toolbar and then adds the fragment, whose callbacks send link clicks,
 * location searches and privacy-policy taps to other screens. The toolbar menu offers share and a
 * save toggle whose icon follows mIsSaved, and share, save, unsave and link taps each send an
 * analytics action tied to the last sent page. Back and Up pop inner fragments first, then finish
 * or, for deep-link launches, open the home screen.
 */
package com.beltenex.android.activity.healthtools.conditions.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.model.ConditionsLhdDriver;
import com.welrafen.wbmdnativearticleviewer.callbacks.ILocationSearchCallback;
import com.welrafen.wbmdnativearticleviewer.fragments.ConditionsViewerFragment;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.beltenex.android.R;
import com.beltenex.android.activity.directory.LHDirectoryMainActivity;
import com.beltenex.android.activity.healthtools.BaseShareActivity;
import com.beltenex.android.activity.healthtools.articles.activities.RelatedArticlesWebViewActivity;
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager;
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener;
import com.beltenex.android.activity.info.InformationWebViewActivity;
import com.beltenex.android.activity.news.activities.NewsViewerActivity;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.settings.Settings;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * The fragment reports the loaded condition's title through setToolbarTitleListener, which can
 * also supply the name when the launch did not.
 */
public class ConditionViewerActivity extends BaseShareActivity implements ConditionsViewerFragment.ActivityToolbarTitleListner {

    /**
     * Content id used as the saved-item id, the share link suffix and a fragment argument; for
     * deep links it is the URI's last path segment.
     */
    private String mChronicId;
    private String mConditionsId;
    /**
     * Stays null for deep-link launches until the fragment reports a title.
     */
    private String mName;
    private AdSettings mAdSettings;
    private int mReferringSetcion;
    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    /**
     * Drives the save icon; set from the saved-content lookup and from the save and remove
     * callbacks.
     */
    private boolean mIsSaved;



    /**
     * Used both as the fragment tag and as the back-stack entry name.
     */
    private static final String CONDITION_VIEWER_FRAGMENT_TAG = "CONDITION";
    private static final String RELATED_ARTICLE_FRAGMENT_TAG = "RELATED";

    private static final String TAG = "ConditionViewerActivity";
    private static final String OMNITURE_SECTION_NAME = "conditions";

    /**
     * True for URI launches or when the extra flag is set; it makes the last back press open the
     * home screen instead of only finishing.
     */
    private boolean isFromDeepLink;
    private boolean mCameFromSymptomChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conditions_viewer);
        // Keeps the window from resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mToolbar =  findViewById(R.id.toolbar);
        mToolbarTitle = mToolbar.findViewById(R.id.itemName);
        // All remaining setup, including adding the fragment, happens inside handleIntent.
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // A URI with path segments takes the deep-link branch; an intent without data reads its
        // extras instead.
        if (intent != null && intent.getData() != null && intent.getData().getPathSegments() != null) {
            // When the path or last segment is empty, no fields are set here and setup still runs
            // with a null id.
            if (!StringExtensions.isNullOrEmpty(intent.getData().getPath()) && !StringExtensions.isNullOrEmpty(intent.getData().getLastPathSegment())) {
                // For example, a path ending in "/abc" gives the id "abc".
                mChronicId = intent.getData().getLastPathSegment();
                isFromDeepLink = true;
                Settings settings = Settings.singleton(getApplicationContext());
                // A deep link carries no ad settings, so they are built from stored settings, with
                // app version and gender defaulting to "" when unset.
                mAdSettings = new AdSettings(BelteNexEnvironment.getAdsEnvironment(), settings.getSetting("AppVersion", ""), settings.getSetting("gender", ""), Settings.isPhone(), settings.getSessions(), Build.VERSION.RELEASE, "600", "1006");
                mCameFromSymptomChecker = false;
            }

        } else {
            // Missing extras leave null strings, a referring section of 0 and false flags.
            mChronicId = intent.getStringExtra("BUNDLE_KEY_CONTENT_ID");
            mConditionsId = intent.getStringExtra("BUNDLE_CONDITIONS_ID");
            mName = intent.getStringExtra("BUNDLE_KEY_NAME");
            mAdSettings = intent.getParcelableExtra("BUNDLE_AD_SETTINGS");
            mReferringSetcion = intent.getIntExtra("BUNDLE_REFERRING_SECTION", 0);
            mCameFromSymptomChecker = intent.getBooleanExtra("BUNDLE_KEY_SYMPTOM_CHECKER", false);
            isFromDeepLink = intent.getBooleanExtra("from_push_deep_link", false);
        }

        // The saved check runs before the menu is built, and the title is set last; with a null
        // mName it stays empty until the fragment reports one.
        setIsConditionSaved();
        setUpActionBar();
        loadConditionsViewerFragment();
        mToolbarTitle.setText(mName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        intent.getBooleanExtra("BUNDLE_KEY_SYMPTOM_CHECKER", false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem;
        // The icon is picked from mIsSaved each time the menu is prepared, so invalidating the
        // menu refreshes it.
        if(mIsSaved) {
            menuItem = menu.findItem(R.id.menu_item_save);
            if(menuItem != null) {
                menuItem.setIcon(getResources().getDrawable(R.drawable.ic_fav_filled));
            }
        } else {
            menuItem = menu.findItem(R.id.menu_item_save);
            if(menuItem != null) {
                menuItem.setIcon(getResources().getDrawable(R.drawable.ic_fav_empty));
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up is routed through the same back handling as the system back key.
            onBackPressed();
            return true;
        }

        if(id == R.id.menu_item_share) {
            WBMDOmnitureModule module = new WBMDOmnitureModule("condition-share", null,
                    WBMDOmnitureManager.shared.getLastSentPage());
            HashMap<String,String> properties = new HashMap<String,String>();
            properties.put("wapp.section", OMNITURE_SECTION_NAME);
            properties.put("&&pageName", "beltenex.com/" + WBMDOmnitureManager.shared.getLastSentPage() + "/");
            module.setProperties(properties);
            WBMDOmnitureManager.sendModuleAction(module);

            // The share link ends with the chronic id; the name and section are passed to the base
            // class's share.
            share("https://www.m.beltenex.com/sc-condition-viewer#condition/" + mChronicId , mName, OMNITURE_SECTION_NAME);
            return true;
        }

        if(id == R.id.menu_item_save) {
            // The listener handles both outcomes, so the one menu item adds or removes the item
            // depending on the manager's reply.
            saveCondition();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        handleOnUpOrBackPressed();
    }

    private void saveCondition() {
        // getDataToSave returns null when the id or name is empty, and that null is what gets
        // passed here.
        SavedPapixManager.getInstance().save(getApplicationContext(), getDataToSave(mChronicId, mName), new OnSavedListener() {
            @Override
            public void onSaved(long articleId, String message) {
                // Each callback is posted to the UI thread before it touches toasts, the flag or
                // the menu.
                runOnUiThread(() -> {
                    // A save shows its toast only for a non-empty message, while a removal shows
                    // its message unconditionally.
                    if(StringExtensions.isNotEmpty(message)) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                    mIsSaved = true;
                    // Invalidating reruns onPrepareOptionsMenu, which flips the icon to match the
                    // new flag.
                    supportInvalidateOptionsMenu();
                    sendOmnitureActionPing("save");
                });
            }

            @Override
            public void onRemoved(int articleId, String message) {
                runOnUiThread(() -> {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    mIsSaved = false;
                    supportInvalidateOptionsMenu();
                    sendOmnitureActionPing("unsave");
                });
            }

            @Override
            public void onError(long articleId, String message) {
                // Errors only show a toast; mIsSaved and the icon keep their state.
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show());
            }
        });
    }

    private void sendOmnitureActionPing(String action) {
        WBMDOmnitureModule module = new WBMDOmnitureModule(action + "-content", null,
                WBMDOmnitureManager.shared.getLastSentPage());
        HashMap<String,String> properties = new HashMap<String,String>();
        properties.put("wapp.section", OMNITURE_SECTION_NAME);
        // The page name wraps the last sent page. For example, "conditions/x" becomes
        // "beltenex.com/conditions/x/".
        properties.put("&&pageName", "beltenex.com/" + WBMDOmnitureManager.shared.getLastSentPage() + "/");
        // The link value tells launches from the symptom checker apart from other launches.
        properties.put("wapp.mlink", (mCameFromSymptomChecker) ? "condition-sc" : "condition");
        module.setProperties(properties);

        WBMDOmnitureManager.sendModuleAction(module);
    }

    /**
     * Returns null if either value is null or empty, as in a deep-link launch before the fragment
     * has supplied a title.
     */
    private SavedPapixData getDataToSave(String chornicId, String conditionName) {
        if(StringExtensions.isNullOrEmpty(chornicId) || StringExtensions.isNullOrEmpty(conditionName)) {
            return null;
        }
        SavedPapixData data = new SavedPapixData();
        data.setItemId(chornicId);
        data.setTitle(conditionName);
        data.setType(SavedPapixContentType.conditions);
        return data;
    }

    private void loadConditionsViewerFragment() {
        // The fragment receives a load callback, the link handler, a location callback, a fixed
        // "606" value and a privacy-policy callback, in that order.
        ConditionsViewerFragment conditionsViewerFragment = ConditionsViewerFragment.getInstance(new ICallbackEvent<String, Exception>() {
            @Override
            public void onCompleted(String result) {
                Trace.i(TAG, "Condition parse successful");
            }

            @Override
            public void onError(Exception error) {
                // Any load error shows its message and closes the activity.
                Toast.makeText(getApplicationContext(), "Error!! " + error.getMessage(), Toast.LENGTH_SHORT).show();
                Trace.e(TAG, error.getMessage());
                finish();
            }
        }, this::handleLinkClicked, new ILocationSearchCallback() {
            @Override
            public void onLocationRequested() {
                // not needed in this class
            }

            @Override
            public void onLocationSearch(ConditionsLhdDriver conditionsLhdDriver) {
                // A location search opens the directory screen, passing the fragment's driver
                // object and a source tag.
                Intent looonIntent = new Intent(ConditionViewerActivity.this, LHDirectoryMainActivity.class);
                looonIntent.putExtra("tag", "from_condition");
                looonIntent.putExtra("ConditionLhdDriver", conditionsLhdDriver);
                startActivity(looonIntent);
            }
        }, "606", () -> {
            // Privacy-policy taps reuse the link handler with a URL and label taken from string
            // resources.
            handleLinkClicked(getString(R.string.privacy_policy_url), getString(R.string.beltenex_privacy_policy));
        });

        // The argument keys repeat the extra keys read in handleIntent, so the fragment sees the
        // same values.
        Bundle conditionsBundle = new Bundle();
        conditionsBundle.putString("BUNDLE_KEY_CONTENT_ID", mChronicId);
        conditionsBundle.putString("BUNDLE_CONDITIONS_ID", mConditionsId);
        conditionsBundle.putString("BUNDLE_KEY_NAME", mName);
        conditionsBundle.putParcelable("BUNDLE_AD_SETTINGS", mAdSettings);
        conditionsBundle.putInt("BUNDLE_REFERRING_SECTION", mReferringSetcion);
        conditionsViewerFragment.setArguments(conditionsBundle);

        // The first fragment is itself a back-stack entry, which is why back handling pops only
        // when more than one entry exists.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, conditionsViewerFragment, CONDITION_VIEWER_FRAGMENT_TAG)
                .addToBackStack(CONDITION_VIEWER_FRAGMENT_TAG)
                .commit();

    }

    private void handleLinkClicked(String linkUrl, String title) {
        WBMDOmnitureModule module = new WBMDOmnitureModule("webview", null, WBMDOmnitureManager.shared.getLastSentPage());
        HashMap<String,String> properties = new HashMap<String,String>();
        properties.put("wapp.section", OMNITURE_SECTION_NAME);
        properties.put("wapp.mmodule", "webview");
        properties.put("&&pageName", "beltenex.com/" + WBMDOmnitureManager.shared.getLastSentPage() + "/");
        module.setProperties(properties);
        WBMDOmnitureManager.sendModuleAction(module);

        Intent intent;
        // Any link containing "http" opens a web view; anything else is treated as an article id,
        // so "12345" opens the news viewer.
        if(linkUrl.contains("http")) {
            // The "Brought To You By" title gets the information web view with the URL as intent
            // data and the title as its header.
            if (title != null && title.equalsIgnoreCase("Brought To You By")) {
                intent = new Intent(ConditionViewerActivity.this, InformationWebViewActivity.class);
                intent.setData(Uri.parse(linkUrl));
                intent.putExtra("header", title);
            } else {
                intent = new Intent(ConditionViewerActivity.this, RelatedArticlesWebViewActivity.class);
                intent.putExtra("BUNDLE_WEB_VIEW_URL", linkUrl);
                intent.putExtra("BUNDLE_KEY_NAME", title);
            }
        } else {
            intent = loadRelatedArticle(linkUrl, title);
        }
        startActivity(intent);
    }

    private Intent loadRelatedArticle(String relatedArticleId, String title) {
        List<NewsFeedItem> newsFeedItemList = new ArrayList<>();
        NewsFeedItem newsFeedItem = new NewsFeedItem();
        // The id is prefixed, so "123" becomes "DCTM_123", and wrapped in a one-item feed for the
        // news viewer.
        newsFeedItem.setId("DCTM_" + relatedArticleId);
        newsFeedItem.setTitle(title);
        newsFeedItemList.add(newsFeedItem);
        NewsFeed newsFeed = new NewsFeed();
        newsFeed.setFeedItems(newsFeedItemList);
        Intent intent = new Intent(this, NewsViewerActivity.class);
        intent.putExtra("feed", newsFeed);
        intent.putExtra("content_type", "news");
        return intent;
    }

    private void setUpActionBar() {
        mToolbar = findViewById(R.id.toolbar);
        // The toolbar is fetched again because the action bar is set from it here.
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden because the toolbar's own text view shows the name.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        Drawable toolbarIcon = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);

        if (toolbarIcon != null) {
            // The back arrow is tinted gray with SRC_ATOP, which keeps its shape and replaces its
            // color.
            toolbarIcon.setColorFilter(getResources().getColor(R.color.toolbar_icon_gray), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(toolbarIcon);
        }

        mToolbarTitle = mToolbar.findViewById(R.id.itemName);
    }

    private void setIsConditionSaved() {
        // The lookup uses the current id and name; it runs again once the fragment supplies a
        // missing name.
        mIsSaved = SavedPapixManager.getInstance().isSaved(getDataToSave(mChronicId, mName), getApplicationContext());
        invalidateOptionsMenu();
    }

    private void handleOnUpOrBackPressed() {
        // More than one entry means a fragment sits above the viewer; it is popped at once by
        // executing pending transactions before the title is reset.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().executePendingTransactions();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(mName);
            }
        } else if(isFromDeepLink) {
            returnToHomeActivity();
        } else {
            finish();
        }
    }

    private void returnToHomeActivity() {
        Intent intent = new Intent();
        // The home screen is started by explicit class name in a new task before this activity
        // finishes.
        intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.home.HomeActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void setToolbarTitleListener(String name) {
        // Every reported title is shown, but only one arriving while mName is null fills it and
        // rechecks the saved state, so a deep-linked condition gets the right save icon.
        mToolbarTitle.setText(name);
        if (mName == null) {
            mName = name;
            setIsConditionSaved();
        }
    }

}
