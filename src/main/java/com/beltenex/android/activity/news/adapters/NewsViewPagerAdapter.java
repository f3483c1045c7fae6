/*
 * Supplies one NewsArticleViewerFragment page per item of a NewsFeed to a ViewPager, with page
 * titles taken from the items. FragmentPagerAdapter.instantiateItem reuses a fragment the
 * FragmentManager already holds, or calls getItem to build one, and every page it returns is
 * recorded in mPageFragmentMap by position. getArticleFragmentAtPosition reads that map, and a
 * miss sets isInView, which changes how the next getItem builds its fragment. setPrimaryItem
 * tracks the visible page and, when its article id changes, pushes that id to each recorded
 * fragment.
 */
package com.beltenex.android.activity.news.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdnativearticleviewer.callbacks.IFullscreenToggle;
import com.welrafen.wbmdnativearticleviewer.callbacks.IPageChangedCallback;
import com.welrafen.wbmdnativearticleviewer.callbacks.IPrivacyClickCallback;
import com.welrafen.wbmdnativearticleviewer.exceptions.IncompatibleArticleException;
import com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragment;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdnativearticleviewer.model.Article;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NewsViewPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = "NewsViewPagerAdapter";

    /**
     * Its item list decides the page count, the titles and the article id handed to each fragment.
     */
    private NewsFeed mFeed;
    private AdSettings mAdSettings;
    private IOnLinkClicked mOnLinkClicked;
    private ICallbackEvent<Article, IncompatibleArticleException> mArticleLoadEvent;
    /**
     * Last page passed to setPrimaryItem; null until the first call, which is what
     * getCurrentArticleFragment returns before then.
     */
    private NewsArticleViewerFragment mCurrentFragment;
    private IFullscreenToggle mFullScreenToggleCallback;
    private IPageChangedCallback mPageChangeCallback;
    private String mContentType, mPrimaryTopicId, mChannelId;
    private Boolean mIsSponsored;
    private String appSectionId = null;

    // Fragments cached by page position
    private Map<Integer, NewsArticleViewerFragment> mPageFragmentMap = new HashMap<>();

    /**
     * Set when no fragment is cached for a requested position
     */
    private boolean isInView = false;

    /**
     * Article id last pushed to the cached fragments; setPrimaryItem compares against it ignoring
     * case to skip repeated broadcasts.
     */
    private String mVisibleArticleId = "";

    private IPrivacyClickCallback iPrivacyClickCallback;

    public NewsViewPagerAdapter(FragmentManager fm, NewsFeed feed, AdSettings settings, IOnLinkClicked callback,
                                ICallbackEvent<Article, IncompatibleArticleException> mArticleLoadEvent,
                                IFullscreenToggle mFullScreenToggleCallback,
                                IPageChangedCallback mPageChangeCallback, String mContentType,
                                String mPrimaryTopicId, String mChannelId, Boolean mIsSponsored, String appSectionId,
                                IPrivacyClickCallback iPrivacyClickCallback) {
        super(fm);
        this.mFeed = feed;
        this.mFeed.setFeedItems(feed.getFeedItems());
        this.mAdSettings = settings;
        this.mOnLinkClicked = callback;
        this.mArticleLoadEvent = mArticleLoadEvent;
        this.mFullScreenToggleCallback = mFullScreenToggleCallback;
        this.mPageChangeCallback = mPageChangeCallback;
        this.mContentType = mContentType;
        this.mPrimaryTopicId = mPrimaryTopicId;
        this.mChannelId = mChannelId;
        this.mIsSponsored = mIsSponsored;
        this.appSectionId = appSectionId;
        this.iPrivacyClickCallback = iPrivacyClickCallback;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when the feed or its items are absent or empty; otherwise position must be
        // below the item count, since get(position) is not range-checked.
        if (mFeed != null && mFeed.getFeedItems() != null && mFeed.getFeedItems().size() > 0) {
            NewsArticleViewerFragment fragment;

            // A miss in getArticleFragmentAtPosition routes here. The fragment is built with the
            // extra true argument and is not stored by getItem. isInView is then cleared, so later
            // calls take the other branch.
            if (isInView) {
                isInView = false;


                fragment = NewsArticleViewerFragment.newInstance(mFeed.getFeedItems().get(position).getId(), mAdSettings, mOnLinkClicked, true,
                        mArticleLoadEvent, mFullScreenToggleCallback, mPageChangeCallback, mContentType, mPrimaryTopicId, mChannelId, mIsSponsored,
                        appSectionId, iPrivacyClickCallback);
            } else {
                // Normal path: built without the extra true argument and recorded in the map at
                // once.
                fragment = NewsArticleViewerFragment.newInstance(mFeed.getFeedItems().get(position).getId(), mAdSettings,
                        mOnLinkClicked, mArticleLoadEvent, mFullScreenToggleCallback, mPageChangeCallback, mContentType, mPrimaryTopicId, mChannelId,
                        mIsSponsored, appSectionId, iPrivacyClickCallback);
                isInView = false;
                mPageFragmentMap.put(position, fragment);
            }
            return fragment;
        }
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass looks up an existing fragment for this position in the FragmentManager
        // and calls getItem only if none is found, so the map also receives fragments the
        // FragmentManager restored.
        NewsArticleViewerFragment fragment = (NewsArticleViewerFragment) super.instantiateItem(container, position);
        // Overwrites any earlier entry for the position, including a fragment that getItem built
        // on its isInView path without storing.
        mPageFragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only delegates; the position's map entry stays in place until instantiateItem runs for
        // it again, so the map can hold fragments whose pages were destroyed.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        if (mFeed != null) {
            // A non-null feed is taken to have a non-null item list here, unlike getItem and
            // getPageTitle, which check it.
            return mFeed.getFeedItems().size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title is returned when there are no items.
        if (mFeed != null && mFeed.getFeedItems() != null && mFeed.getFeedItems().size() > 0) {
            return mFeed.getFeedItems().get(position).getTitle();
        }
        return "";
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        mCurrentFragment = (NewsArticleViewerFragment) object;
        // The chain of null checks stops a page whose article has not loaded yet from changing the
        // visible id.
        if (mCurrentFragment != null && mCurrentFragment.getCurrentArticle() != null && mCurrentFragment.getCurrentArticle().getMetaData() != null
                && mCurrentFragment.getCurrentArticle().getMetaData().getArticleId() != null) {
            String currentArticleId = mCurrentFragment.getCurrentArticle().getMetaData().getArticleId();
            // setPrimaryItem can be called many times for the same page; this check makes the
            // broadcast run once per change, so moving from article a1 to a2 pushes a2 once, and
            // settling again on a2 pushes nothing.
            if (!mVisibleArticleId.equalsIgnoreCase(currentArticleId)) {
                mVisibleArticleId = currentArticleId;
                Set<Integer> keys = mPageFragmentMap.keySet();
                //Tell each cached fragment which article is visible
                if (keys != null) {
                    // Every map entry receives the id, the visible fragment itself included.
                    for (Integer key : keys) {
                        NewsArticleViewerFragment item = mPageFragmentMap.get(key);

                        item.setVisibleArticleId(mCurrentFragment.getCurrentArticle().getMetaData().getArticleId());
                    }
                }
            }
        }
    }

    /**
     * Method that will get current fragment displayed
     */
    public NewsArticleViewerFragment getCurrentArticleFragment() {
        return mCurrentFragment;
    }

    /**
     * Used to get a fragment at a position even if it is not the one being currently visible
     */
    public NewsArticleViewerFragment getArticleFragmentAtPosition(int position) {
        NewsArticleViewerFragment fragment = null;
        if (mPageFragmentMap != null) {
            fragment = mPageFragmentMap.get(position);
        }

        // The flag stays set until the next getItem call, whatever position that call is for, so
        // the first fragment built afterwards takes the true-argument path.
        if (fragment == null) {
            isInView = true;
        }

        return fragment;
    }

    public void resetFragmentsInViewFlags() {
        Set<Integer> keys = mPageFragmentMap.keySet();
        for (int j : keys) {
            mPageFragmentMap.get(j);
        }
    }
}
