/*
 * Shows drug interactions passed in the launching Intent as tabs grouped by severity, and sends
 * analytics page views for the tab on screen. onCreate reads the "interactions_data" list and an
 * optional "interactions_title" from the intent. When extras are present, separateData copies the
 * list into allData and sorts each non-null item into one of four buckets by severity id. The tab
 * for the full list is built first, followed by one tab per non-empty bucket in the order
 * contraindicated, serious, monitor closely, minor. mCurrentOmnitureListGroup holds the group of
 * the selected tab; onResume and the page listener both report it through the
 * "interactions/list/%s" page name.
 */
package com.welrafen.wbmddruginteractions.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.adapters.SectionPageAdapter;
import com.welrafen.wbmddruginteractions.fragments.InteractionSectionFragment;
import com.welrafen.wbmddruginteractions.model.DrugInteractionInfo;

import java.util.ArrayList;
import java.util.List;

public class InteractionInfoActivity extends BaseActivity {

    /**
     * List read from the intent; setIntentData replaces this empty default only when the intent
     * has extras.
     */
    private List<DrugInteractionInfo> interactionInfo = new ArrayList<DrugInteractionInfo>();
    private List<DrugInteractionInfo> allData = new ArrayList<DrugInteractionInfo>();
    /**
     * Severity buckets filled by separateData: id 4 goes to contraindicated, 3 to serious, 2 to
     * monitorClosely and 1 to minor.
     */
    private List<DrugInteractionInfo> contraindicated = new ArrayList<DrugInteractionInfo>();
    private List<DrugInteractionInfo> serious = new ArrayList<DrugInteractionInfo>();
    private List<DrugInteractionInfo> monitorClosely = new ArrayList<DrugInteractionInfo>();
    private List<DrugInteractionInfo> minor = new ArrayList<DrugInteractionInfo>();
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private SectionPageAdapter tabLayoutAdapter;
    private ViewPager viewPager;

    private static final String OMNITURE_DEFAULT_LIST_GROUP = "all";
    private static final String OMNITURE_PAGE_NAME = "interactions/list/%s";

    /**
     * Analytics group of the tab on screen; null until the first onResume or the first page
     * selection sets it.
     */
    private String mCurrentOmnitureListGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_info);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Display the up button in the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Runs after setSupportActionBar so the title from the intent can be set on the action
        // bar.
        setIntentData();
        setUpViews();

        final Intent intent = getIntent();
        // Tabs are built only when the intent has extras; otherwise the pager gets no adapter.
        if (intent != null && intent.getExtras() != null) {
            separateData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the group is unset, so "all" is reported and stored; later resumes
        // report the tab selected last, e.g. "minor" after coming back to the minor tab.
        if (!StringExtensions.isNullOrEmpty(mCurrentOmnitureListGroup)) {
            sendOmniturePageView(String.format(OMNITURE_PAGE_NAME, mCurrentOmnitureListGroup));
        } else {
            sendOmniturePageView(String.format(OMNITURE_PAGE_NAME, OMNITURE_DEFAULT_LIST_GROUP));
            mCurrentOmnitureListGroup = OMNITURE_DEFAULT_LIST_GROUP;
        }
    }

    private void setUpViews() {
        viewPager = findViewById(R.id.interactions_view_pager);
        tabLayout = findViewById(R.id.interactions_tab_layout);
    }

    private void setIntentData() {
        final Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            interactionInfo = intent.getParcelableArrayListExtra("interactions_data");
            String actionBarTitle = intent.getStringExtra("interactions_title");

            if (actionBarTitle != null && !actionBarTitle.isEmpty()) {
                if (getSupportActionBar() != null)
                    getSupportActionBar().setTitle(actionBarTitle);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void separateData() {

        // allData is a separate list holding the same items, and it feeds both the bucket sort and
        // the full-list tab.
        allData.addAll(interactionInfo);

        for (DrugInteractionInfo data: allData) {
            if (data != null) {
                // Ids outside 1 to 4 fall to default and appear only in the full-list tab; null
                // items skip the buckets but stay in allData.
                int key = data.getSeverityId();
                switch (key) {
                    case 1: minor.add(data); break;
                    case 2: monitorClosely.add(data); break;
                    case 3: serious.add(data); break;
                    case 4: contraindicated.add(data); break;
                    default: break;
                }
            }
        }


        tabLayoutAdapter = new SectionPageAdapter(getSupportFragmentManager());
        InteractionSectionFragment allFragment = new InteractionSectionFragment();
        allFragment.setData(allData);
        allFragment.showHeader(true);
        tabLayoutAdapter.addFragment(allFragment, getString(R.string.interaction_activity_section0));
        // The adapter is set again after each addFragment below, so the pager picks up the new tab
        // count.
        viewPager.setAdapter(tabLayoutAdapter);

        if (!contraindicated.isEmpty()) {
            InteractionSectionFragment contraindicatedFragment = new InteractionSectionFragment();
            contraindicatedFragment.setData(contraindicated);
            contraindicatedFragment.showHeader(false);
            tabLayoutAdapter.addFragment(contraindicatedFragment, getString(R.string.interaction_activity_section1));
            viewPager.setAdapter(tabLayoutAdapter);
        }

        if (!serious.isEmpty()) {
            InteractionSectionFragment seriousFragment = new InteractionSectionFragment();
            seriousFragment.setData(serious);
            seriousFragment.showHeader(false);
            tabLayoutAdapter.addFragment(seriousFragment, getString(R.string.interaction_activity_section2));
            viewPager.setAdapter(tabLayoutAdapter);
        }

        if (!monitorClosely.isEmpty()) {
            InteractionSectionFragment monitorCloselyFragment = new InteractionSectionFragment();
            monitorCloselyFragment.setData(monitorClosely);
            monitorCloselyFragment.showHeader(false);
            tabLayoutAdapter.addFragment(monitorCloselyFragment, getString(R.string.interaction_activity_section3));
            viewPager.setAdapter(tabLayoutAdapter);
        }

        if (!minor.isEmpty()) {
            InteractionSectionFragment minorFragment = new InteractionSectionFragment();
            minorFragment.setData(minor);
            minorFragment.showHeader(false);
            tabLayoutAdapter.addFragment(minorFragment, getString(R.string.interaction_activity_section4));
            viewPager.setAdapter(tabLayoutAdapter);
        }

        // Tab count is 1 plus the number of non-empty buckets: e.g. two non-empty buckets give 3
        // fixed tabs, and all four give 5 scrollable tabs.
        if (tabLayoutAdapter.getCount() <= 3) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The title of the selected page is turned back into an analytics group, stored
                // for onResume, and reported right away.
                mCurrentOmnitureListGroup = getOmnitureGroupName(tabLayoutAdapter.getPageTitle(position).toString());
                sendOmniturePageView(String.format(OMNITURE_PAGE_NAME, mCurrentOmnitureListGroup));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Compares the title, ignoring case, with section strings 1 to 4 and returns the matching
     * group; any other title, including the full-list section, yields "all".
     */
    private String getOmnitureGroupName(String title) {
        if (title.equalsIgnoreCase(getApplicationContext().getResources().getString(R.string.interaction_activity_section1))) {
            return "contraindicated";
        } else if (title.equalsIgnoreCase(getApplicationContext().getResources().getString(R.string.interaction_activity_section2))) {
            return "serious---use-alternative";
        } else if (title.equalsIgnoreCase(getApplicationContext().getResources().getString(R.string.interaction_activity_section3))) {
            return "monitor-closely";
        } else if (title.equalsIgnoreCase(getApplicationContext().getResources().getString(R.string.interaction_activity_section4))) {
            return "minor";
        } else {
            return OMNITURE_DEFAULT_LIST_GROUP;
        }
    }

}
