/*
 * Hosts the conditions section: a tab strip over a view pager with A to Z, top searches and saved
 * lists, plus a toolbar search that filters the A to Z list in memory. The A to Z fragment hands
 * the full list back through a callback into mAllConditions. Each text change searches that list
 * and, while the text is non-empty, swaps the pager for a result RecyclerView. A pick from a tab
 * or from the results reaches onConditionsSelected and opens ConditionViewerActivity with the ad
 * settings built in setUpAds. Tab changes and typing send Omniture page views keyed by page index.
 */
package com.beltenex.android.activity.healthtools.conditions.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdnativearticleviewer.model.ConditionsListItem;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.AToZViewPagerAdapter;
import com.beltenex.android.activity.healthtools.MainTabbedActivityBase;
import com.beltenex.android.activity.healthtools.conditions.adapters.ConditionsListAdapter;
import com.beltenex.android.activity.healthtools.conditions.fragments.ConditionsAToZFragment;
import com.beltenex.android.activity.healthtools.conditions.fragments.SavedConditionsFragment;
import com.beltenex.android.activity.healthtools.conditions.fragments.TopConditionsFragment;
import com.beltenex.android.activity.views.EditTextBackEvent;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.settings.Settings;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The activity serves as the TextWatcher for the search field and as the item callback handed to
 * the tab fragments, so selections from the tabs arrive in onCompleted.
 */
public class ConditionsMainTabbedActivity extends MainTabbedActivityBase implements TextWatcher, ICallbackEvent<ConditionsListItem, Exception> {

    public static final String SECTION_NAME = "conditions";
    private static final String TAG = ConditionsMainTabbedActivity.class.getSimpleName();

    protected ImageView mSearchImage;
    protected ImageView mClearSearch;
    protected LinearLayout mToolbarSearchLayout;
    protected EditTextBackEvent mToolbarSearchEditText;
    protected TextView mToolbarTitle;
    /**
     * Checked by setUpToolbarTitle; the cancel paths set it back to false.
     */
    protected boolean mInSearchMode = false;

    /**
     * Pager positions follow the order in which setUpViewPager adds the tabs; index 3 has no tab
     * and only selects the search breadcrumb for page view pings.
     */
    private static final int A_TO_Z_PAGE_INDEX = 0;
    private static final int TOP_SEARCHES_PAGE_INDEX = 1;
    private static final int SAVED_CONDITIONS_PAGE_INDEX = 2;
    private static final int SEARCH_CONDITIONS_PAGE_INDEX = 3;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private RecyclerView mSearchRecyclerView;
    private ConditionsListAdapter mAdapter;

    /**
     * Last selected tab, sent to the viewer as the referring section; it stays 0 until the user
     * changes tabs.
     */
    private int mCurrentPage = 0;

    /**
     * Initial backing list for the search adapter; later results are handed over through setItems.
     */
    private List<ConditionsListItem> mConditionsSearchResults = new ArrayList<>();
    private AToZViewPagerAdapter mViewPagerAdapter;
    private ConditionsAToZFragment mConditionsAToZFragment;
    private TopConditionsFragment mTopConditionsFragment;
    private SavedConditionsFragment mSavedConditionsFragment;
    /**
     * Set by the A to Z fragment's callback; until then it is null and searchConditions returns
     * null.
     */
    private List<ConditionsListItem> mAllConditions;
    private AdSettings mAdSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conditions_main_tabbed);
        // Stops the window from resizing or panning when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setAdSectionId("606");
        setUpAds();
        // setUpViews must come before setUpSearchToolbar and setUpViewPager, which use mTabLayout,
        // mViewPager and the adapter found or built there; setUpAds fills mAdSettings, which is
        // used when a condition is opened.
        setUpViews();
        setUpActionBar(R.id.conditions_main_toolbar);
        setUpSearchToolbar();
        setUpViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a page view for the visible tab on every resume, including returns from the
        // condition viewer.
        if(mViewPager != null) {
            sendOmniturePageViewPing(mViewPager.getCurrentItem());
        }
    }

    private void setUpSearchToolbar() {
        setUpToolbarTitle(R.id.conditions_main_activity_toolbar_text, R.id.conditions_main_activity_toolbar_search_layout,
                getResources().getString(R.string.title_text_conditions));
        mClearSearch = findViewById(R.id.conditions_search_image_view_clear_recent);
        mClearSearch.setVisibility(View.GONE);
        mSearchImage = findViewById(R.id.conditions_search_image_view);
        onCancelSearchClick(getResources().getString(R.string.title_text_conditions), "conditions/search");
        onSearchImageClick();
        mToolbarSearchEditText = findViewById(R.id.conditions_main_activity_toolbar_edit_text);

        if (null != mToolbarSearchEditText) {
            mToolbarSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the search key pings and hides the keyboard; returning false leaves the
                    // event unconsumed so default handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        sendOmnitureActionPing("search-btn", "conditions/search");
                        closeKeyboard();
                    }

                    return false;
                }
            });

            // The activity's own beforeTextChanged, onTextChanged and afterTextChanged drive the
            // search.
            mToolbarSearchEditText.addTextChangedListener(this);
        }
    }

    private void setUpViewPager(){
        mViewPagerAdapter = new AToZViewPagerAdapter(getSupportFragmentManager());
        // Tab fragments restored after a rotation or process restore have no callbacks; they go,
        // so the pager takes the new ones made below.
        FragmentTransaction removeRestoredTabs = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConditionsAToZFragment || fragment instanceof SavedConditionsFragment) {
                removeRestoredTabs.remove(fragment);
            }
        }
        // commitNow removes them at once, before the new instances are added to the adapter.
        removeRestoredTabs.commitNow();

        ICallbackEvent<List<ConditionsListItem>, Exception> conditionsCallback = new ICallbackEvent<List<ConditionsListItem>, Exception>() {
            @Override
            public void onCompleted(List<ConditionsListItem> conditionsAToZResult) {
                // Keeps the fragment's list by reference as the source for every later search.
                mAllConditions = conditionsAToZResult;
            }

            @Override
            public void onError(Exception exception) {
                Trace.e(TAG, exception.getMessage());
            }
        };

        // Passing the activity as the item callback routes taps inside the tabs to onCompleted.
        mConditionsAToZFragment = ConditionsAToZFragment.getInstance(conditionsCallback, this);
        mTopConditionsFragment = TopConditionsFragment.getInstance(this);
        mSavedConditionsFragment = SavedConditionsFragment.getInstance(this);

        mViewPagerAdapter.addFragment(mConditionsAToZFragment, getString( R.string.atozlist));
        mViewPagerAdapter.addFragment(mTopConditionsFragment, getString( R.string.top_searches));
        mViewPagerAdapter.addFragment(mSavedConditionsFragment, getString( R.string.my_conditions));

        mViewPager.setAdapter(mViewPagerAdapter);
        // A limit of 2 keeps all three tabs alive whichever page is selected; from page 0 it
        // covers pages 1 and 2.
        mViewPager.setOffscreenPageLimit(2);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs leaves search: the title comes back, any typed text is cleared,
                // the keyboard closes and the ad reloads.
                mCurrentPage = position;
                sendOmniturePageViewPing(position);

                setCancelSearchLayout(getResources().getString(R.string.title_text_conditions));
                closeKeyboard();
                loadAd("606");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // count 0 with after 1 means one character was inserted without replacing anything. Each
        // such keystroke reloads the ad and sends the search page view, while deletions and
        // multi-character pastes do not.
        if( count == 0 && after == 1 ){

            loadAd(mAdSectionId);
            // send omniture page view event
            sendOmniturePageViewPing(SEARCH_CONDITIONS_PAGE_INDEX);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String constraint = s.toString();

        // Non-empty text shows the filtered list in place of the pager, and empty text shows the
        // tabs and pager again. Typing "as" therefore searches twice, once for "a" and once for
        // "as".
        if (!StringExtensions.isNullOrEmpty(constraint)) {
            List<ConditionsListItem> results = searchConditions(constraint);
            mAdapter.setItems(results);
            mAdapter.notifyDataSetChanged();
            mSearchRecyclerView.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            mSearchRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        String constraint = s.toString();
        if (!StringExtensions.isNullOrEmpty(constraint)) {
            mClearSearch.setVisibility(View.VISIBLE);
        } else if (StringExtensions.isNullOrEmpty(constraint)) {
            mClearSearch.setVisibility(View.GONE);
        }
    }

    private void setUpViews(){

        mTabLayout = findViewById(R.id.conditions_tab_layout);
        mViewPager = findViewById(R.id.conditions_viewPager);

        mSearchRecyclerView = findViewById(R.id.search_recycler_view);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Taps in the search results take the same path as taps inside the tabs.
        ICallbackEvent<ConditionsListItem, Exception> mCallBack = new ICallbackEvent<ConditionsListItem, Exception>() {
            @Override
            public void onCompleted(ConditionsListItem item) {
                onConditionsSelected(item);
            }

            @Override
            public void onError(Exception exception) {
                Trace.e(TAG, exception.getMessage());
            }
        };

        mAdapter = new ConditionsListAdapter(mConditionsSearchResults, mCallBack);
        mSearchRecyclerView.setAdapter(mAdapter);

        new WBMDOmniturePaginationHandler(this, mSearchRecyclerView, "search", "conditions");
    }

    /**
     * Sends the name, the first chronic id as content id, the first conditions id when that list
     * exists, the ad settings and the current tab index. The chronic id list must hold at least
     * one entry for get(0) to succeed.
     */
    private void onConditionsSelected(ConditionsListItem item){
        Intent intent = new Intent(this, ConditionViewerActivity.class);
        intent.putExtra("BUNDLE_KEY_NAME", item.getName());
        intent.putExtra("BUNDLE_KEY_CONTENT_ID", item.getConditionsChronicIds().get(0));

        if (null != item.getConditionsIds())
            intent.putExtra("BUNDLE_CONDITIONS_ID", item.getConditionsIds().get(0));

        intent.putExtra("BUNDLE_AD_SETTINGS", mAdSettings);
        intent.putExtra("BUNDLE_REFERRING_SECTION", mCurrentPage);
        startActivity(intent);
    }

    protected void closeKeyboard() {
        // The focused view supplies the window token; with nothing focused, the keyboard is left
        // as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void setUpToolbarTitle(int titleId, int searchLayoutId, String name) {
        // Skipped in search mode so an open search field is not replaced by the title.
        if(!mInSearchMode) {
            mToolbarTitle = findViewById(titleId);
            if (null != mToolbarTitle) {
                mToolbarTitle.setVisibility(View.VISIBLE);
                mToolbarTitle.setText(name);
            }

            mToolbarSearchLayout = findViewById(searchLayoutId);
            if (null != mToolbarSearchLayout) {
                mToolbarSearchLayout.setVisibility(View.GONE);
            }
        }
    }

    protected void setCancelSearchLayout(String name) {
        if (null != mToolbarTitle) {
            mToolbarTitle.setVisibility(View.VISIBLE);
            mToolbarTitle.setText(name);
        }

        if (null != mToolbarSearchLayout) {
            mToolbarSearchLayout.setVisibility(View.GONE);
        }

        if (null != mSearchImage) {
            mSearchImage.setVisibility(View.VISIBLE);
        }

        // Clearing the text triggers onTextChanged, which brings back the pager and hides the
        // results. mInSearchMode is reset here only when there was text to clear.
        if (null != mToolbarSearchEditText &&
                StringExtensions.isNotEmpty(mToolbarSearchEditText.getText().toString().trim())) {
            mToolbarSearchEditText.setText("");
            mInSearchMode = false;
        }
    }

    protected void onCancelSearchClick(final String name, final String breadcrumb) {

        mClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear icon is hidden here directly, because afterTextChanged runs only if
                // setCancelSearchLayout actually changes the text.
                mClearSearch.setVisibility(View.GONE);
                setCancelSearchLayout(name);
                mInSearchMode = false;
                sendOmnitureActionPing("cancel-btn", breadcrumb);
                closeKeyboard();
            }
        });
    }

    protected void sendOmnitureActionPing(String link, String breadcrumb) {
        // Each action is tagged with wapp.section set to the section name.
        Map<String, String> data = new HashMap<>();
        data.put("wapp.section", SECTION_NAME);
        OmnitureSender.sendAction(link, data);
    }

    private void sendOmniturePageViewPing(int index){
        // Maps a pager index to its breadcrumb, e.g. 1 gives "conditions/top-searches/" and 2
        // gives "conditions/my-conditions/". Any other index leaves it empty. The same breadcrumb
        // is then recorded as the last sent page.
        String breadcrumb = "";
        if( index == A_TO_Z_PAGE_INDEX ){
            breadcrumb = String.format("%s/", SECTION_NAME);
        } else if( index == TOP_SEARCHES_PAGE_INDEX ) {
            breadcrumb = String.format("%s/top-searches/", SECTION_NAME);
        } else if ( index == SAVED_CONDITIONS_PAGE_INDEX ) {
            breadcrumb = String.format("%s/my-%s/", SECTION_NAME, SECTION_NAME);
        } else if ( index == SEARCH_CONDITIONS_PAGE_INDEX ) {
            breadcrumb = String.format("%s/search", SECTION_NAME);
        }

        OmnitureSender.sendPageView(breadcrumb, SECTION_NAME);
        WBMDOmnitureManager.shared.setLastSentPage(breadcrumb);
    }

    protected void onSearchImageClick() {
        // Replaces the title with the search field, focuses it and asks for the keyboard.
        mSearchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchImage.setVisibility(View.GONE);
                if (null != mToolbarTitle) {
                    mToolbarTitle.setVisibility(View.GONE);
                }
                if (null != mToolbarSearchLayout) {
                    mToolbarSearchLayout.setVisibility(View.VISIBLE);
                }
                if (null != mToolbarSearchEditText) {
                    mToolbarSearchEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mToolbarSearchEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    @Override
    public void onError(Exception exception) {
        Trace.e(TAG, exception.getMessage());
    }

    @Override
    public void onCompleted(ConditionsListItem item) {
        onConditionsSelected(item);
    }

    /**
     * Matches are case-insensitive: names that start with the text come first, then names that
     * contain it elsewhere. The LinkedHashSet keeps the first position and drops the duplicates
     * that prefix matches produce in the second pass.
     */
    private List<ConditionsListItem> searchConditions(String constraint){

        List<ConditionsListItem> searchResult = null;
        if (mAllConditions == null)
            return null;

        ArrayList<ConditionsListItem> items = new ArrayList<>();
        if (constraint != null) {
            String constraintString = constraint.toLowerCase();

            LinkedHashSet<ConditionsListItem> list = new LinkedHashSet<>();

            for (ConditionsListItem item : mAllConditions) {
                String itemName = item.getName().toLowerCase();
                if (itemName.startsWith(constraintString)) {
                    list.add(item);
                }
            }

            for (ConditionsListItem item : mAllConditions) {
                String itemName = item.getName().toLowerCase();
                if (itemName.contains(constraintString)) {
                    list.add(item);
                }
            }

            items.addAll(list);
            // don't bother re-ordering very large result sets
            if (items.size() > 400) {
                searchResult = items;
            } else {
                // Sorting by match position keeps prefix matches first, since their index is 0.
                searchResult = sortSearchedConditionsList(items, constraintString);
            }
        }
        else
            searchResult = mAllConditions;

        return searchResult;
    }

    private List<ConditionsListItem> sortSearchedConditionsList (List<ConditionsListItem>searchedConditionsList,
                                                         final String searchedText) {
        // sort searched conditions by the position of the searched string in the name,
        // conditions with the same position are sorted alphabetically
        Collections.sort(searchedConditionsList, new Comparator<ConditionsListItem>() {
            @Override
            public int compare(ConditionsListItem cond1, ConditionsListItem cond2) {
                // For "ast", "Asthma" (index 0) sorts before "Fast Heart Rate" (index 1). Two
                // names with the same index fall back to case-insensitive alphabetical order.
                int firstComparisonVal = cond1.getName().toLowerCase().indexOf(searchedText.toLowerCase());
                int secondComparisonVal = cond2.getName().toLowerCase().indexOf(searchedText.toLowerCase());
                if(firstComparisonVal < secondComparisonVal){
                    return -1;
                }
                else if(firstComparisonVal >  secondComparisonVal){
                    return 1;
                }
                else
                    return  cond1.getName().compareToIgnoreCase(cond2.getName());
            }
        });

        return searchedConditionsList;
    }

    protected void setUpAds() {
        // Builds the ad settings once from stored settings and device info; every viewer opened by
        // onConditionsSelected receives them.
        Settings settings = Settings.singleton(getApplicationContext());
        int adEnv = BelteNexEnvironment.getAdsEnvironment();
        String appVer = settings.getSetting("AppVersion", "");
        String gender = settings.getSetting("gender", "");
        Boolean isMobile = Settings.isPhone();
        int sessions = settings.getSessions();
        String osVer = Build.VERSION.RELEASE;

        mAdSettings = new AdSettings(
                adEnv, appVer, gender, isMobile, sessions, osVer,
                "606", "1030");

        // mAdView is found here, so setUpAds must run after setContentView.
        mAdView = (FrameLayout) findViewById(R.id.ad_content_frame);
    }
}
