/*
 * Runs the home search screen: a toolbar text field drives searches through HomeSearchViewModel,
 * while recent searches and an RSS feed list are shown when the field is idle. Each text change
 * sends the trimmed query to the view model and switches between the recent-searches card and the
 * tabbed results in HomeSearchTabHostFragment. A LiveData observer shows the past-search list when
 * the view model reports it, and clicks on recent items or feed items turn into intents the view
 * model builds. Page-view and button pings go through WBMDOmnitureManager, named after the current
 * tab. On back, the query is saved to shared preferences before leaving.
 */
package com.beltenex.android.activity.home;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.utils.KeyboardUtil;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.beltenex.android.R;
import com.beltenex.android.activity.search.adapter.MainRecentSearchListAdapter;
import com.beltenex.android.activity.search.adapter.RssFeedListAdapter;
import com.beltenex.android.activity.search.viewmodel.HomeSearchViewModel;
import com.beltenex.android.databinding.ActivityHomeSearchBinding;
import com.beltenex.android.model.SearchResponse;
import com.beltenex.android.model.SearchResultObject;
import com.beltenex.android.task.OnSearchListener;
import com.beltenex.android.util.SharedPreferenceManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeSearchActivity extends AppCompatActivity implements
        TextWatcher,
        OnSearchListener {
    private static final String TAG = HomeSearchActivity.class.getSimpleName();
    /**
     * Holds the bundle from onCreate only until the first page-view ping, which it suppresses once
     * after the activity is recreated.
     */
    private Bundle mSavedInstanceState;
    private HomeSearchTabHostFragment mSearchTabHostFragment;
    /**
     * Set on the first text change so that only one page-view ping is sent for typing.
     */
    private boolean mIsSearching;
    private Float mSourceLong = 0f;
    private Float mSourceLat = 0f;
    private Snackbar mSnackBar;
    private MainRecentSearchListAdapter recentSearchListAdapter;
    private RssFeedListAdapter rssFeedListAdapter;
    private boolean isFromProfileScreen = false;
    private HomeSearchViewModel searchViewModel = null;
    private ActivityHomeSearchBinding binding = null;

    /**
     * setObserver must run after setUpRecyclerViews, because its callback uses
     * recentSearchListAdapter. The tab host fragment is only taken when it has the expected type;
     * otherwise it stays null and the tab-related code falls back to empty page names and tab 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isFromProfileScreen = getIntent().getBooleanExtra("isFromProfile", false);
        searchViewModel = new ViewModelProvider(this).get(HomeSearchViewModel.class);
        searchViewModel.initPastSearchCache(this);
        mSavedInstanceState = savedInstanceState;
        setUpActionBar();
        setupToolbarSearchEditText();
        final Fragment searchFragment = getSupportFragmentManager().findFragmentById(R.id.home_tab_host_fragment);
        if (searchFragment != null && searchFragment instanceof HomeSearchTabHostFragment) {
            mSearchTabHostFragment = (HomeSearchTabHostFragment) searchFragment;
        }
        setUpRecyclerViews();
        setObserver();
    }

    private void setUpRecyclerViews() {
        // Clearing empties both the "homeSearch" cache and the adapter, then hides the header and
        // the card together.
        binding.recentHeaderView.recentlyViewedClearTextView.setOnClickListener(view -> {
            searchViewModel.clearPastSearchCache("homeSearch");
            recentSearchListAdapter.clearItems();
            binding.recentHeaderView.getRoot().setVisibility(View.GONE);
            binding.cardRecentList.setVisibility(View.GONE);
        });

        // Search types 1012, 1013 and 1014 go to the conditions, drugs and news handlers; any
        // other type opens nothing but still sends the deferred recent-item ping.
        recentSearchListAdapter = new MainRecentSearchListAdapter((SearchResponse response) -> {
            switch (response.getSearchType()) {
                case 1012:
                    handleConditionsItemClick(response);
                    break;
                case 1013:
                    handleDrugsItemClick(response);
                    break;
                case 1014:
                    handleNewsItemClick(response);
                    break;
            }
            searchViewModel.sendDeferredModuleOmnitureForRecent();
        });
        binding.listRecentSearchedResults.setAdapter(recentSearchListAdapter);
        // The feed list is shown only when the view model returns more than one item, so a feed
        // with a single item stays hidden.
        if (searchViewModel.fetchRssFeed().size() > 1) {
            binding.listRssFeed.setVisibility(View.VISIBLE);
            rssFeedListAdapter = new RssFeedListAdapter(item -> {
                handleRssFeedItemClick(item);
                searchViewModel.sendDeferredModuleOmnitureForRssFeed();
            });
            binding.listRssFeed.setAdapter(rssFeedListAdapter);
            rssFeedListAdapter.setItems(searchViewModel.fetchRssFeed());
        } else {
            binding.listRssFeed.setVisibility(View.GONE);
        }
    }

    private void setObserver() {
        // The LiveData carries a Boolean; true swaps the tabs for the recent card and reloads the
        // past list, while false changes nothing on screen.
        searchViewModel.getRecentSearchListLiveData().observe(this, recentSearchList -> {
            if (recentSearchList) {
                binding.mainSearchTabsContainer.setVisibility(View.GONE);
                binding.cardRecentList.setVisibility(View.VISIBLE);
                binding.recentHeaderView.getRoot().setVisibility(View.VISIBLE);
                recentSearchListAdapter.setItems(searchViewModel.getDataListSource().getPastList());
            }
        });
    }

    /**
     * One leading and one trailing double quote are stripped before trimming and lower-casing,
     * e.g. "\"Aspirin\"" becomes "aspirin"; a quote with a space before it is therefore kept.
     */
    public String getSearchText() {
        // Remove encasing quotes from the search text
        return binding.homeSearchToolbarEditText.getText().toString().replaceAll("^\"|\"$", "").trim().toLowerCase();
    }

    private void setupToolbarSearchEditText() {
        binding.homeSearchToolbarEditText.addTextChangedListener(this);
        binding.homeSearchToolbarEditText.requestFocus();
        openKeyboard();
        // Search on the keyboard re-runs the current text through afterTextChanged, pings
        // "-search-btn" and hides the keyboard. Returning false leaves the default editor handling
        // in place.
        binding.homeSearchToolbarEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resumeSearch();
                    sendOmnitureActionPing("-search-btn");
                    closeKeyboard();
                }
                return false;
            }
        });
        // The clear button starts hidden and appears once afterTextChanged sees text.
        binding.conditionsSearchImageViewClearRecent.setVisibility(View.GONE);
        binding.conditionsSearchImageViewClearRecent.setOnClickListener(view -> {
            binding.conditionsSearchImageViewClearRecent.setVisibility(View.GONE);
            // Setting empty text also fires afterTextChanged, which runs an empty search and
            // clears the tab results before the cancel ping and the recent list follow.
            binding.homeSearchToolbarEditText.setText(StringExtensions.EMPTY);
            sendOmnitureActionPing("-cancel-btn");
            if (mSearchTabHostFragment != null) {
                mSearchTabHostFragment.clearItems();
            }
            showRecentlyViewed();
        });
    }

    private void showSearchTabsView() {
        binding.mainSearchTabsContainer.setVisibility(View.VISIBLE);
        binding.cardRecentList.setVisibility(View.GONE);
        binding.recentHeaderView.getRoot().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recent list is refreshed on every resume, so it reflects searches made on screens
        // opened from here.
        showRecentlyViewed();
        sendOmniturePing("search/index");
    }

    /**
     * Asks the view model to load the "homeSearch" cache only when it reports that past searches
     * should be shown.
     */
    private void showRecentlyViewed() {
        if (searchViewModel.showPastSearchList()) {
            searchViewModel.addCachedResponsesToView("homeSearch");
        }
    }

    /**
     * When the activity was rebuilt from saved state, the first call sends nothing; the bundle is
     * then cleared so later calls always send. The module carries the last sent page with its
     * trailing slash removed.
     */
    private void sendOmniturePing(String pageName) {
        //used when resuming the activity
        if (mSavedInstanceState == null) {
            Map<String, String> omnitureMap = new HashMap();
            omnitureMap.put("wapp.section", "search");
            String lastPage = StringExtensions.removeTrailingSlash(
                    WBMDOmnitureManager.shared.getLastSentPage());
            WBMDOmnitureManager.sendPageView(pageName,
                    omnitureMap, new WBMDOmnitureModule(null, null, lastPage));
        }
        mSavedInstanceState = null;
    }

    //actionPingName: either -cancel-btn or -search-btn
    private void sendOmnitureActionPing(String actionPingName) {
        // No action ping is sent when no tab page name is known, that is, when the fragment is
        // missing or its tab position is outside 0 to 3.
        String currentPageName = getPageName();
        if (!StringExtensions.isNullOrEmpty(currentPageName)) {

            // The current tab becomes the last sent page, so both the module and &&pageName carry
            // it, e.g. "beltenex.com/search/drugs/".
            WBMDOmnitureManager.shared.setLastSentPage(currentPageName);

            WBMDOmnitureModule omnitureModule = new WBMDOmnitureModule(actionPingName, null,
                    WBMDOmnitureManager.shared.getLastSentPage());

            HashMap<String, Object> additionalData = new HashMap<>();
            additionalData.put("wapp.section", "search");
            additionalData.put("&&pageName", "beltenex.com/" + WBMDOmnitureManager.shared.getLastSentPage() + '/');
            omnitureModule.setProperties(additionalData);
            WBMDOmnitureManager.sendModuleAction(omnitureModule);
        }
    }

    /**
     * Tab positions map as 0 all, 1 drugs, 2 conditions, 3 news; any other position gives an empty
     * name.
     */
    private String getPageName() {
        String pageName = "";
        if (mSearchTabHostFragment != null) {
            int pos = mSearchTabHostFragment.getLastTabPosition();
            if (pos == 0) {
                pageName = "search/all";
            } else if (pos == 2) {
                pageName = "search/conditions";
            } else if (pos == 1) {
                pageName = "search/drugs";
            } else if (pos == 3) {
                pageName = "search/news";
            }
        }
        return pageName;
    }

    public int getCurrentTabPosition() {
        if (mSearchTabHostFragment != null) {
            return mSearchTabHostFragment.getLastTabPosition();
        }
        return 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the app's own home id and the platform home id act as back; other items are left
        // unhandled.
        if (item != null && (item.getItemId() == R.id.home || item.getItemId() == android.R.id.home)) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * The stored flag and the normalized query let the screen opened after back know that the user
     * came from search and what was typed.
     */
    private void setSearchSharedPreference() {
        SharedPreferenceManager.setIsFromSearch(true, getApplicationContext());
        String searchText = getSearchText();
        SharedPreferenceManager.setSearchText(searchText, getApplicationContext());
    }

    /**
     * Preferences are written first, so they are set before any other screen starts. Unless opened
     * from the profile screen, HomeActivity is brought forward with REORDER_TO_FRONT instead of
     * starting a new copy; this screen finishes in both cases.
     */
    @Override
    public void onBackPressed() {
        setSearchSharedPreference();
        if (!isFromProfileScreen) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    /**
     * Only the first change after creation sends a ping for the current tab; the flag is set even
     * when no page name is known.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!mIsSearching) {
            String currentPageName = getPageName();
            if (!StringExtensions.isNullOrEmpty(currentPageName)) {
                sendOmniturePing(currentPageName);
            }
            mIsSearching = true;
        }
    }

    /**
     * The query is trimmed before searching, but the empty check uses the raw text: typing only
     * spaces searches for "" yet still shows the clear button and the tabs.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String searchText = editable.toString();
        proceedToSearch(searchText.trim());
        if (StringExtensions.isNullOrEmpty(searchText)) {
            if (mSearchTabHostFragment != null) {
                mSearchTabHostFragment.clearItems();
            }
        } else {
            binding.conditionsSearchImageViewClearRecent.setVisibility(View.VISIBLE);
            if (binding.mainSearchTabsContainer.getVisibility() == View.GONE) {
                showSearchTabsView();
            }
        }
    }

    /**
     * This activity is passed as the OnSearchListener, and its onSearchCompleted does nothing.
     */
    private void proceedToSearch(String searchText) {
        searchViewModel.fetchSearchResults(searchText, this);
    }

    @Override
    public void onSearchCompleted(String searchQuery, ArrayList<SearchResultObject> searchTabObjects) { }

    private void closeKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    private void openKeyboard() {
        KeyboardUtil.showKeyboard(this);
    }

    protected void setUpActionBar() {
        setSupportActionBar(binding.searchMainToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The back arrow is tinted white with SRC_ATOP so it shows on the toolbar's colour.
        Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        if (backArrow != null) {
            backArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(backArrow);
        }
    }

    /**
     * Empty text is skipped, so pressing search on an empty field does not run a search.
     */
    private void resumeSearch() {
        if (!binding.homeSearchToolbarEditText.getText().toString().equals("")) {
            afterTextChanged(binding.homeSearchToolbarEditText.getEditableText());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void handleRssFeedItemClick(final NewsFeedItem item) {
        startActivity(searchViewModel.fetchRssFeedIntent(item, this));
    }

    /**
     * Drug results open for a result with request code 1000, along with the item's click position
     * and the normalized query.
     */
    private void handleDrugsItemClick(SearchResponse item) {
        Intent intent = searchViewModel.fetchDrugIntent(item, this, item.getClickPosition(), getSearchText());
        startActivityForResult(intent, 1000);
    }

    private void handleConditionsItemClick(SearchResponse item) {
        startActivity(searchViewModel.fetchConditionsIntent(this, getSearchText(), item));
    }

    private void handleNewsItemClick(SearchResponse item) {
        startActivity(searchViewModel.fetchNewsIntent(this, item, getSearchText()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
