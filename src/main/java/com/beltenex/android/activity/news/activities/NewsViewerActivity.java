/*
 * Shows one or more news or Q&A articles in a swipeable pager. When no feed arrives in the intent,
 * it first resolves a single article from a push, screening or view link. onCreate reads intent
 * extras into fields, then builds the pager at once, or only after the cache manager returns an
 * article response that becomes a one-item feed. setUpViewPager and setListeners depend on mFeed
 * being set first. Fragment callbacks and page listeners keep shared fields current (mArticle,
 * mName, mPrimaryId and the two saved flags), and the options menu reads those fields on each
 * invalidate. Analytics helpers record the last sent page name, which the later share and save
 * pings reuse.
 */
package com.beltenex.android.activity.news.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdcommons.customviews.DisableableViewPager;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Util;
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager;
import com.welrafen.wbmdnativearticleviewer.callbacks.IFullscreenToggle;
import com.welrafen.wbmdnativearticleviewer.callbacks.IPageChangedCallback;
import com.welrafen.wbmdnativearticleviewer.callbacks.IPrivacyClickCallback;
import com.welrafen.wbmdnativearticleviewer.exceptions.IncompatibleArticleException;
import com.welrafen.wbmdnativearticleviewer.fragments.ArticleWebViewFragment;
import com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragment;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdnativearticleviewer.model.Article;
import com.welrafen.wbmdnativearticleviewer.model.ArticleResponse;
import com.welrafen.wbmdnativearticleviewer.model.ArticleUrl;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.welrafen.wbmdnativearticleviewer.model.Qna;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.BaseShareActivity;
import com.beltenex.android.activity.healthtools.articles.activities.RelatedArticlesWebViewActivity;
import com.beltenex.android.activity.healthtools.omnitureextensions.OmnitureData;
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager;
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener;
import com.beltenex.android.activity.home.HomeActivity;
import com.beltenex.android.activity.news.adapters.NewsViewPagerAdapter;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.onetrust.OneTrustEventsHandler;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.viewmodel.NewsViewerViewModel;
import com.beltenex.android.viewmodel.NewsViewerViewModelFactory;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdsimullytics.constants.NotificationConstants;
import com.beltenex.wbmdsimullytics.platform.PlatformConfigurationManager;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

import static com.welrafen.wbmdcommons.extensions.StringExtensions.capitalizeEachWord;
import static com.welrafen.wbmdcommons.extensions.StringExtensions.isNotEmpty;
import static com.welrafen.wbmdcommons.extensions.StringExtensions.isNullOrEmpty;
import static com.welrafen.wbmdcommons.extensions.StringExtensions.removeTrailingSlash;
import static com.beltenex.wbmdomnituremanager.WBMDOmnitureManager.normalizeNameForOmniturePageName;

/**
 * Implements the fragment listener interfaces so article fragments can report Q&A navigation,
 * newly shown articles and previous/next visibility. The web view fragment reports its title and
 * URL through sendWebViewDataToSave, which switches the save button to web content.
 */
public class NewsViewerActivity extends BaseShareActivity implements NewsArticleViewerFragment.QnaArticleListener, ArticleWebViewFragment.IWebViewCallback {
    private static final String TAG = NewsViewerActivity.class.getSimpleName();
    /**
     * Compared with the content_type extra: case-insensitively in most places, but exactly in
     * getDataToSave and sendOmnitureSaveActionPing.
     */
    private static final String QNA = "qna";
    /**
     * Only when the content type equals this value is the primary_id extra read in onCreate.
     */
    private static final String WEB_CONTENT = "web";
    /**
     * Content type given to the new activity that handleLinkClicked opens for an in-app article
     * link.
     */
    private static final String NEWS = "news";
    /**
     * Section and module names passed to the analytics helpers; the Q&A section replaces the news
     * section whenever the content type matches QNA.
     */
    private static final String OMNITURE_SECTION_NAME = "news";
    private static final String OMNITURE_VIDEO_MMODULE = "news-vidsite-ctl";
    private static final String OMNITURE_FULLSCREEN = "fullscreen";
    private static final String OMNITURE_SECTION_QNA = "qa";

    /**
     * Source of every pager page. It is null until the single-article fetch finishes when the
     * intent carries no feed, and setUpViewPager does nothing while it is null.
     */
    private NewsFeed mFeed;
    private Qna mQna;
    private Article mArticle;
    private AdSettings mAdSettings;
    /**
     * Article of the fragment found in the first posted pass after the pager is built; it stays
     * null when that fragment has not parsed an article yet.
     */
    private Article firstLoadArticle;

    /**
     * Key given to the cache manager for the single-article fetch: the push id when one is
     * present, otherwise the full target URI string. It also becomes the item id on fallback and
     * the web view URL for single-item push or link views.
     */
    private String mDeepLinkPath;
    private String mContentType;
    /**
     * Stays null when content_type is empty; it is passed to the pager adapter.
     */
    private String appSectionId;

    /**
     * Toolbar text view, set up by setUpActionBar before anything else. It shows a page counter,
     * an article title or the Q&A channel name, and several callbacks fill it only while it is
     * still empty.
     */
    private TextView mToolbarTitle;
    private TextView mPreviousText;
    private TextView mNextText;
    private FrameLayout mQnaPreviousNextLayout;
    private ImageView mPreviousImage;
    private ImageView mNextImage;

    private NewsViewPagerAdapter mViewPagerAdapter;
    private DisableableViewPager mViewPager;
    /**
     * Fragment for the selected page. It is null until onPageSelected or the posted first-load
     * runnable finds one, and the previous/next listeners ignore clicks while it is null.
     */
    private NewsArticleViewerFragment mCurrentFragment;


    private Toolbar mToolbar;
    private Uri targetUri;
    private NewsFeedItem mFeedItem;

    /**
     * Set after a successful push fetch. It sends back navigation to the home screen and lets
     * pager callbacks fill an empty toolbar title.
     */
    private boolean mIsFromDeepLink;
    private boolean mIsFromPush;
    private boolean mIsFromBackPressed = false;
    /**
     * Page to open first, read from the article_position extra with 0 as default; onResume also
     * uses it to pick a fallback title.
     */
    private int mCurrentItemPosition = 0;
    /**
     * Campaign codes cut from the push URL; sendOmniturePageViewPing adds one of them to the first
     * push page view and then clears it.
     */
    private String mIcd = null;
    private String mEcd = null;
    /**
     * Saved state of a news or Q&A item (mIsSaved) and of web content (mIsWebViewSaved). The menu
     * icon shows filled when either is true.
     */
    private boolean mIsSaved = false;
    private boolean mIsWebViewSaved = false;
    /**
     * Chooses which save record the save menu item builds: web content when true, news or Q&A when
     * false.
     */
    private boolean mIsWebView;
    private String mPrimaryId;
    private String mPrimaryTopicId;
    private String mChannelId;
    private String mName;
    private boolean isFromScreenings = false;
    private ArticleCacheManager cacheManager;
    private String mPreviousQnaTitle;
    private boolean mIsSponsored;
    private NewsViewerViewModel viewModel;
    private Activity mActivity;
    /**
     * Set by onPageSelected so that setUpViewPager can tell whether the read event was already
     * routed while the start page was being selected.
     */
    private boolean mIsSwipeEventCaptured;
    /**
     * True when the tag extra is "from_save"; onResume then sends a profile page view instead of a
     * news one.
     */
    private boolean isFromProfile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window does not resize or pan when the keyboard opens.
        setContentView(R.layout.activity_news_article_viewer);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mQnaPreviousNextLayout = findViewById(R.id.layout_qna_previous_next);
        // Previous/next controls start hidden and are shown below only for Q&A content, or later
        // through onDisplayPreviousNext.
        mQnaPreviousNextLayout.setVisibility(View.GONE);

        mPreviousImage = findViewById(R.id.image_previous);
        mNextImage = findViewById(R.id.image_next);
        mPreviousText = findViewById(R.id.text_previous);
        mNextText = findViewById(R.id.text_next);
        mViewPager = findViewById(R.id.viewpager);
        mActivity = this;

        // Swiping is allowed only in portrait. Landscape is the fullscreen mode, where
        // setUpActionBar hides the toolbar and the pager's touch listener consumes touches.
        if((getResources().getConfiguration().orientation) ==  Configuration.ORIENTATION_PORTRAIT){
            mViewPager.setPagingEnabled(true);
        }else{
            mViewPager.setPagingEnabled(false);
        }

        //Setup ViewModel
        NewsViewerViewModelFactory factory = new NewsViewerViewModelFactory();
        // The view model is kept across configuration changes; sendOmniturePageViewPing uses it to
        // add Q&A properties.
        viewModel = ViewModelProviders.of(this, factory).get(NewsViewerViewModel.class);
        cacheManager = ArticleCacheManager.getInstance(this);
        // Must run before the intent handling, because setUpActionBar assigns mToolbarTitle, which
        // the fetch and pager callbacks read.
        setUpActionBar();

        // A null feed selects the single-article fetch branch further down.
        mFeed = getIntent().getParcelableExtra("feed");
        mContentType = getIntent().getStringExtra("content_type");
        mPrimaryTopicId = getIntent().getStringExtra("primary_topic_id");


        if(getIntent().hasExtra("channel_id")){
            mChannelId = getIntent().getStringExtra("channel_id");
        }
        if(getIntent().hasExtra("is_sponsored")){
            mIsSponsored = getIntent().getBooleanExtra("is_sponsored", false);
        }
        if (getIntent().hasExtra("primary_id")  && mContentType.equals(WEB_CONTENT)) {
            mPrimaryId = getIntent().getStringExtra("primary_id");
        }
        if(getIntent().hasExtra("tag")){
            // Only the exact tag "from_save" (case-insensitive) marks the view as opened from the
            // profile.
            isFromProfile = getIntent().getStringExtra("tag").equalsIgnoreCase("from_save");
        }

        // Early saved check keyed only by the first feed item's title and a type: qa for Q&A, news
        // for news, webContent for anything else. The article id is not known yet at this point,
        // and the result shows in the first menu draw.
        if (mContentType != null) {
            if (mContentType.equals(SavedPapixContentType.news.toString()) || mContentType.equals(QNA)) {
                if (mContentType.equals(QNA)) {
                    mIsWebViewSaved = SavedPapixManager.getInstance().isSavedWithTitle(getWebViewDataToSaveId(mFeed.getFeedItems().get(0).getTitle(), SavedPapixContentType.qa.toString()), this);
                } else {
                    mIsWebViewSaved = SavedPapixManager.getInstance().isSavedWithTitle(getWebViewDataToSaveId(mFeed.getFeedItems().get(0).getTitle(), SavedPapixContentType.news.toString()), this);
                }
            } else {
                mIsWebViewSaved = SavedPapixManager.getInstance().isSavedWithTitle(getWebViewDataToSaveId(mFeed.getFeedItems().get(0).getTitle(), SavedPapixContentType.webContent.toString()), this);
            }
        }

        // Q&A content gets one section id and every other non-empty type gets the other. An empty
        // content type leaves appSectionId null.
        if (!isNullOrEmpty(mContentType)) {
            //For Qna Articles
            if (mContentType.equalsIgnoreCase(QNA)) {
                Trace.d("qna:", "Article content type is Qna");
                mQnaPreviousNextLayout.setVisibility(View.VISIBLE);
                appSectionId = "632";
            } else {
                appSectionId = "628";
            }
        }


        // Ad settings are built only when settings exist. The section argument repeats the choice
        // above, except that an empty content type falls back to the non-Q&A id.
        Settings settings = Settings.singleton(getApplicationContext());
        if (settings != null) {
            //Set up ad settings
            mAdSettings = new AdSettings(BelteNexEnvironment.getAdsEnvironment(),
                    settings.getSetting("AppVersion", ""),
                    settings.getSetting("gender", ""),
                    Settings.isPhone(),
                    settings.getSessions(),
                    Build.VERSION.RELEASE, (isNullOrEmpty(mContentType) || !mContentType.equalsIgnoreCase(QNA)) ? "628" : "632",
                    "1030");
        }

        // No feed was passed in, so one article is resolved from the intent and the pager is built
        // later, inside the fetch callbacks.
        if (mFeed == null) {
            try {
                if (getIntent() != null) {
                    Intent singleArticleIntent = getIntent();
                    String action = singleArticleIntent.getAction();
                    // Push and screening launches carry the target URI and an optional id as
                    // extras; other launches rely on the intent's data URI.
                    boolean isFromPush = singleArticleIntent.getBooleanExtra("push_is_deep_link", false);
                    isFromScreenings = singleArticleIntent.getBooleanExtra("is_from_screenings", false);
                    if (isFromPush || isFromScreenings) {
                        String url = singleArticleIntent.getStringExtra(NotificationConstants.PUSH_DEEP_LINK_URI);
                        String id = singleArticleIntent.getStringExtra(NotificationConstants.PUSH_DEEP_LINK_ID);
                        targetUri = Uri.parse(url);
                        // Called only for its side effect of filling mIcd or mEcd from the URL.
                        getIcdOrEcdFromUrl(url);
                        if(id != null && !id.isEmpty()){
                            mDeepLinkPath = id;
                        }else{
                            mDeepLinkPath = targetUri.toString();
                        }
                        if (isFromPush) {
                            mIsFromPush = true;
                        }
                    } else {
                        // Only VIEW intents are resolved here; any other action leaves targetUri
                        // and mDeepLinkPath null.
                        if (action.equals(Intent.ACTION_VIEW)) {
                            targetUri = getUrlFromDeepLink();
                            if (targetUri != null)
                                mDeepLinkPath = targetUri.toString();
                        }
                    }
                    // A qa second path segment forces Q&A handling whatever the content_type extra
                    // said; see isQaPath.
                    if (isQaPath(targetUri))
                        mContentType = QNA;
                    ArticleCacheManager cacheManager = ArticleCacheManager.getInstance(getApplicationContext());

                    // The fetch is asynchronous, so the pager has no adapter until onError or
                    // onCompleted builds it.
                    cacheManager.getNewsArticleResponseContent(mDeepLinkPath, new ICallbackEvent<ArticleResponse, Exception>() {

                        @Override
                        public void onError(Exception exception) {
                            // A failed fetch still opens a page: a one-item feed whose id is the
                            // target URI string.
                            handleArticleFetchFailure(targetUri.toString());
                        }

                        @Override
                        public void onCompleted(ArticleResponse articleResponse) {
                            if (articleResponse != null) {
                                try {
                                    // Publication "questions & answers - sponsored" (any case)
                                    // marks the content sponsored, which hides the save item and
                                    // picks the friendly URL for sharing.
                                    if (articleResponse.getPublication() != null && articleResponse.getPublication().equalsIgnoreCase("questions & answers - sponsored"))
                                        mIsSponsored = true;
                                    mPrimaryTopicId = articleResponse.getPrimaryTopicId();
                                    mChannelId = articleResponse.getChannelId();
                                    // A response without a topic id and a channel id is handled as a failed fetch
                                    if ((mPrimaryTopicId != null && !mPrimaryTopicId.isEmpty()) || (mChannelId != null && !mChannelId.isEmpty())) {
                                        // With an id, the feed item is filled from the response.
                                        // Without one, it carries only the deep link path, and the
                                        // pager is built here as well as at the end of the
                                        // callback.
                                        if (articleResponse.getId() != null) {
                                            mFeed = createSingleArticleNewsFeed(articleResponse);
                                        } else {
                                            mFeed = createSingleArticleNewsFeed(mDeepLinkPath);
                                            mCurrentItemPosition = getIntent().getIntExtra("article_position", 0);
                                            new OmnitureData(getApplicationContext());

                                            setUpViewPager();

                                            setListeners();
                                        }
                                        // The response title is used only when no title is shown
                                        // yet. runOnUiThread puts the text update on the main
                                        // thread whichever thread delivers the callback.
                                        if (mToolbarTitle != null && isNullOrEmpty(mToolbarTitle.getText().toString())) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mToolbarTitle.setText(articleResponse.getTitle());
                                                }
                                            });

                                            sendOmniturePageViewPing(articleResponse.getTitle());
                                        }
                                        // Records the first feed item as recently viewed, stamped
                                        // with the current date.
                                        saveNewsRecentlyViewed();
                                        // Push launches now count as deep links, so back goes home
                                        // and the pager callbacks may fill the title.
                                        if(isFromPush){
                                            mIsFromDeepLink=true;
                                        }
                                    } else {
                                        // handleArticleFetchFailure has already built the pager,
                                        // so the return skips the second setup below.
                                        handleArticleFetchFailure(targetUri.toString());
                                        return;
                                    }
                                } catch (Exception e) {
                                    // Any failure while reading the response falls back to a
                                    // one-item feed keyed by the deep link path, and setup then
                                    // continues below.
                                    Trace.e(TAG, e.getMessage());
                                    mFeed = createSingleArticleNewsFeed(mDeepLinkPath);
                                }
                            }
                            // Also reached for a null response. mFeed is then still null,
                            // setUpViewPager does nothing, and only the click listeners are set.
                            mCurrentItemPosition = getIntent().getIntExtra("article_position", 0);
                            setUpViewPager();
                            setListeners();
                        }
                    });
                }
            } catch (Exception e) {
                // A failure while reading the intent is logged, and the screen stays without a
                // pager.
                Trace.e(TAG, e.getMessage());
            }
        } else {
            // A feed was passed in, so the pager is built at once at the requested position.
            mCurrentItemPosition = getIntent().getIntExtra("article_position", 0);
            new OmnitureData(getApplicationContext());
            setUpViewPager();
            setListeners();
        }
    }

    /**
     * Fallback used when no usable article response arrives: one item whose id is the given URL,
     * set up the same way as a passed-in feed.
     */
    private void handleArticleFetchFailure(String url) {
        mFeed = createSingleArticleNewsFeed(url);
        mCurrentItemPosition = getIntent().getIntExtra("article_position", 0);
        new OmnitureData(getApplicationContext());
        setUpViewPager();
        setListeners();
    }

    /**
     * Only the first item is stored, because this is called for single-article feeds; an empty or
     * missing feed stores nothing.
     */
    private void saveNewsRecentlyViewed() {
        if (mFeed != null && mFeed.getFeedItems() != null && mFeed.getFeedItems().size() > 0) {
            NewsFeedItem articleRecentlyViewed = mFeed.getFeedItems().get(0);
            articleRecentlyViewed.setViewedDate(Util.currentDateToString());
            cacheManager.saveNewsRecentlyViewed(Collections.singletonList(articleRecentlyViewed));
        }
    }

    /**
     * The second path segment is checked. For example, the path /health/qa/item has the segments
     * health, qa and item, so it counts as Q&A, while /qa/item does not.
     */
    private boolean isQaPath(Uri target) {
        // check uri if the second part /qa/ is present
        if (target != null && target.getPathSegments() != null && target.getPathSegments().size() > 1 && target.getPathSegments().get(1).equals("qa")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always returns a feed of exactly one item. An ArticleResponse fills it, a String becomes its
     * id, and any other object leaves the item empty.
     */
    private NewsFeed createSingleArticleNewsFeed(Object object) {
        List<NewsFeedItem> items = new ArrayList<>();
        NewsFeedItem newsFeedItem = new NewsFeedItem();
        if(object instanceof ArticleResponse) {
            newsFeedItem = setNewsFeedItemData((ArticleResponse) object);
        }
        else if(object instanceof String){
            newsFeedItem.setId((String) object);
        }
        items.add(newsFeedItem);
        NewsFeed feed = new NewsFeed();
        feed.setFeedItems(items);
        return feed;

    }

    /**
     * Copies id, title, description, images, publication date and channel from the response. A
     * null response gives an empty item.
     */
    private NewsFeedItem setNewsFeedItemData(ArticleResponse articleResponse) {
        NewsFeedItem newsFeedItem = new NewsFeedItem();
        if (articleResponse != null) {
            newsFeedItem.setId(articleResponse.getId());
            newsFeedItem.setTitle(articleResponse.getTitle());
            newsFeedItem.setDescription(articleResponse.getDescription());
            newsFeedItem.setImages(articleResponse.getImages());
            newsFeedItem.setDate(articleResponse.getPublicationDate());
            newsFeedItem.setChannel(articleResponse.getChannelId());
        }
        return newsFeedItem;
    }

    /**
     * A data URI with three or more path segments is rebuilt on the site's base address using the
     * encoded path, so /a/b/c becomes the base followed by /a/b/c. With fewer segments, the url
     * query parameter is used only when isSiteUrl accepts it. In every other case the raw data URI
     * is returned, and null only when the intent has no data.
     */
    private Uri getUrlFromDeepLink() {
        // if uri has more than two parts get full Url else get this query parameter
       if (getIntent().getData() != null && getIntent().getData().getEncodedPath() != null && getIntent().getData().getPathSegments() != null) {
           if (getIntent().getData().getPathSegments().size() >= 3) {
                try {
                    return Uri.parse("https://www.health-news.example" + getIntent().getData().getEncodedPath());
                } catch (Exception e) {
                    Trace.e(TAG, e.getMessage());
                }
            } else if (!isNullOrEmpty(getIntent().getData().getQueryParameter("url"))) {
                Uri queryUri = Uri.parse(getIntent().getData().getQueryParameter("url"));
                if (isSiteUrl(queryUri)) {
                    return queryUri;
                }
            }
        }
       if (getIntent() != null && getIntent().getData() != null)
            return Uri.parse(getIntent().getData().toString());
        return null;
    }

    /**
     * Accepts only http or https URLs whose host, lowercased with a fixed locale, is the site
     * domain itself or ends with a dot followed by that domain. A host that merely ends with the
     * domain text, with no dot in front of it, does not match.
     */
    private boolean isSiteUrl(Uri uri) {
        if (uri == null || uri.getHost() == null) {
            return false;
        }
        String scheme = uri.getScheme();
        String host = uri.getHost().toLowerCase(Locale.US);
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && (host.equals("health-news.example") || host.endsWith(".health-news.example"));
    }

    /**
     * Everything after "icd=" (or "ecd=") up to the end of the string is kept, including any later
     * parameters. The icd check comes first, so ecd is read only when "icd" does not appear; a URL
     * ending in ?icd=abc stores abc in mIcd. The return value is always null, and callers use the
     * fields.
     */
    private String getIcdOrEcdFromUrl(String targetIcdEcdUrl) {
        if (targetIcdEcdUrl.contains("icd")) {
            mIcd = targetIcdEcdUrl.substring(targetIcdEcdUrl.indexOf("icd=") + 4, targetIcdEcdUrl.length());
        } else if (targetIcdEcdUrl.contains("ecd")) {
            mEcd = targetIcdEcdUrl.substring(targetIcdEcdUrl.indexOf("ecd=") + 4, targetIcdEcdUrl.length());
        }
        return null;
    }

    /**
     * Image and text are separate click targets for each direction, and all four delegate to the
     * current fragment. Clicks before a fragment is selected do nothing.
     */
    private void setListeners() {
        mPreviousImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.loadPreviousQna();
                }
            }
        });
        mPreviousText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.loadPreviousQna();
                }
            }
        });

        mNextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.loadNextQna();
                }
            }
        });
        mNextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.loadNextQna();
                }
            }
        });
    }

    /**
     * Acts only when the article has a channel display name, which then replaces the toolbar
     * title. A page view is sent only when a previous Q&A title is known and differs from the new
     * one, ignoring case. An empty previous title blocks the ping and is not updated here;
     * onPageScrolled seeds it for single-item Q&A feeds.
     */
    @Override
    public void onQnaArticleNavigated(Article article, Boolean isSponsored) {
        if (article != null && article.getMetaData() != null) {
            if (!isNullOrEmpty(article.getMetaData().getChannelDispNm())) {
                if (mToolbarTitle != null)
                    mToolbarTitle.setText(article.getMetaData().getChannelDispNm());
                mArticle = article;
                mIsSponsored = isSponsored;
                if (!isNullOrEmpty(mPreviousQnaTitle) && !article.getMetaData().getTitle().equalsIgnoreCase(mPreviousQnaTitle)) {
                    mPreviousQnaTitle = article.getMetaData().getTitle();
                    sendOmniturePageViewPing(article.getMetaData().getTitle());
                }
            }
        }
    }

    @Override
    public void onNewArticleItem(Article article) {
        setIsFeedItemSaved(article);
    }

    /**
     * isNotLast true shows the previous/next bar, false hides it.
     */
    @Override
    public void onDisplayPreviousNext(Boolean isNotLast) {
        if (mQnaPreviousNextLayout != null) {
            mQnaPreviousNextLayout.setVisibility(isNotLast ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * In portrait, the up arrow is tinted gray and the built-in title is hidden, because
     * mToolbarTitle shows the text. In landscape, the toolbar and action bar are hidden and the
     * status bar is dropped for fullscreen. Any other orientation leaves the toolbar as inflated.
     */
    private void setUpActionBar() {
        mToolbar = findViewById(R.id.news_toolbar);
        mToolbarTitle = (TextView) mToolbar.findViewById(R.id.news_article_count);
        setSupportActionBar(mToolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if ((getResources().getConfiguration().orientation) ==  Configuration.ORIENTATION_PORTRAIT) {
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
            final Drawable upArrow = AppCompatDrawableManager.get().getDrawable(this, R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(getResources().getColor(R.color.toolbar_icon_gray), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }else if ((getResources().getConfiguration().orientation) ==  Configuration.ORIENTATION_LANDSCAPE) {
            if ( mToolbar != null) {
               mToolbar.setVisibility(View.GONE);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Does nothing for a null or empty feed. Otherwise it builds the adapter with callbacks for
     * links, article load results, page changes and the privacy link, then wires the pager and
     * marks the start page's fragment as in view.
     */
    private void setUpViewPager() {
        if (mFeed != null) {
            if (mFeed.getFeedItems() != null && mFeed.getFeedItems().size() > 0) {
                final LinearLayout hintLayout = findViewById(R.id.layout_swipe_article_hint);
                mViewPagerAdapter = new NewsViewPagerAdapter(getSupportFragmentManager(), mFeed, mAdSettings, new IOnLinkClicked() {
                    @Override
                    public void onLinkClicked(String urlAddress, String title) {
                        handleLinkClicked(urlAddress,title);
                    }
                }, new ICallbackEvent<Article, IncompatibleArticleException>() {
                    @Override
                    public void onError(IncompatibleArticleException e) {
                        // Load failures can only fill an empty toolbar, and only on the deep link
                        // path, using the exception's title capitalized word by word.
                        mToolbarTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mIsFromDeepLink && e != null && isNullOrEmpty(mToolbarTitle.getText().toString()) && !isNullOrEmpty(e.getTitle())) {
                                    mToolbarTitle.setText(capitalizeEachWord(e.getTitle()).trim());
                                }
                            }
                        });
                    }

                    @Override
                    public void onCompleted(Article article) {
                        // Each loaded article refreshes both saved flags. On deep link or
                        // screening launches, an empty toolbar title also gets the article title
                        // and a page view is sent.
                        mArticle = article;
                        setIsFeedItemSaved(article);
                        setIsWebViewItemSaved(article);
                        if ((mIsFromDeepLink || isFromScreenings)  && mToolbarTitle != null && isNullOrEmpty(mToolbarTitle.getText().toString()) && article != null && article.getMetaData() != null) {
                            mToolbarTitle.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (StringExtensions.isNotEmpty(article.getMetaData().getTitle())) {
                                        runOnUiThread(() -> mToolbarTitle.setText(article.getMetaData().getTitle()));
                                    }
                                    Trace.d("push-not", "Toolbar title set: " + article.getMetaData().getTitle());
                                    sendOmniturePageViewPing(article.getMetaData().getTitle(), article);
                                }
                            });
                        }
                    }
                }, new IFullscreenToggle() {
                    // Fullscreen switching is not handled here; landscape behaviour comes from
                    // setUpActionBar and the pager's touch listener.
                    @Override
                    public void enterFullScreen() {

                    }

                    @Override
                    public void exitFullScreen() {

                    }
                }, new IPageChangedCallback() {
                    // Page changes inside the current article send a page view with a one-based
                    // pagination value, so pageIndex 0 is reported as 1.
                    @Override
                    public void onPageSet(int pageIndex) {
                        if (mCurrentFragment != null) {
                            Article article = mCurrentFragment.getCurrentArticle();
                            mArticle = article;
                            if (article != null) {
                                setIsFeedItemSaved(mArticle);
                                setIsWebViewItemSaved(mArticle);
                                sendOmniturePageViewPing(article.getMetaData().getTitle(), article, pageIndex + 1);
                            }
                        }
                    }
                }, mContentType, mPrimaryTopicId, mChannelId, mIsSponsored, appSectionId, new IPrivacyClickCallback() {
                    @Override
                    public void onPrivacyClicked() {
                        // The privacy link opens through the same path as article links, which
                        // shows a URL containing "http" in the in-app web view.
                        handleLinkClicked(getString(R.string.privacy_policy_url), getString(R.string.beltenex_privacy_policy));
                    }
                });
                mViewPager.setAdapter(mViewPagerAdapter);
                // The adapter's in-view flags are cleared before any fragment is marked in view
                // below.
                mViewPagerAdapter.resetFragmentsInViewFlags();
                // Keeps two pages on each side alive, so neighbouring fragments exist when
                // getArticleFragmentAtPosition is asked for them.
                mViewPager.setOffscreenPageLimit(2);
                // Orientation is read at touch time. Returning true consumes every touch in
                // landscape, which blocks swiping together with setPagingEnabled(false).
                mViewPager.setOnTouchListener((v, event) -> {
                    if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                        return true;
                    }else
                        return false;
                });
                mViewPager.setPageTransformer(true, new DepthPageTransformer());
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // For multi-item feeds the toolbar shows a one-based counter, so position
                        // 2 of 5 reads 3/5. For a single Q&A item, its title is stored as
                        // mPreviousQnaTitle and the toolbar is cleared. Any other single item
                        // shows its title unless its content type is a slide show.
                        if (mFeed.getFeedItems().size() > 1) {
                            mToolbarTitle.setText(String.valueOf(position + 1) + "/" + mFeed.getFeedItems().size());
                        } else if (mFeed.getFeedItems().size() == 1) {
                            if (mContentType != null && mContentType.equalsIgnoreCase(QNA)) {
                                mPreviousQnaTitle = mFeed.getFeedItems().get(0).getTitle();
                                mToolbarTitle.setText("");
                            } else if (mFeed.getFeedItems().get(0) == null || (mFeed.getFeedItems().get(0).getContentType() == null) || !mFeed.getFeedItems().get(0).getContentType().equalsIgnoreCase(getString(R.string.slide_show))) {
                                mToolbarTitle.setText(mFeed.getFeedItems().get(0).getTitle());
                            }
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Each selected page routes the read event and sets mIsSwipeEventCaptured.
                        PlatformRouteDispatcher platformRouteDispatcher = new PlatformRouteDispatcher(mActivity);
                        platformRouteDispatcher.routeEvent("wbmd_news_read");
                        mIsSwipeEventCaptured = true;
                        // All in-view flags are cleared and the old fragment is unmarked, so only
                        // the newly selected fragment counts as in view.
                        if (mViewPagerAdapter != null)
                            mViewPagerAdapter.resetFragmentsInViewFlags();
                        if (mCurrentFragment != null)
                            mCurrentFragment.setIsFragmentInView(false);
                        // May be null when the adapter has not created that fragment yet; nothing
                        // more is done in that case.
                        mCurrentFragment = mViewPagerAdapter.getArticleFragmentAtPosition(position);
                        if (mViewPagerAdapter != null && mCurrentFragment != null) {
                            mCurrentFragment.setIsFragmentInView(true);
                            mCurrentFragment.showSpinnerForWebView();
                            Article article = mCurrentFragment.getCurrentArticle();
                            // A parsed article updates the saved state and sends a page view plus
                            // a swipe action. An incompatible article sends the swipe action with
                            // the exception's title and may switch the fragment to a web view.
                            // Otherwise a fragment that asks for a web view and has a URL is
                            // switched to it.
                            if (article != null) {
                                setIsFeedItemSaved(article);
                                sendOmniturePageViewPing(article.getMetaData().getTitle(), article);
                                sendOmnitureActionPing("news-swipe",  article.getMetaData().getTitle());

                            } else if (mCurrentFragment.getIncompatibleArticleException() != null) {
                                sendOmnitureActionPing("news-swipe",  mCurrentFragment.getIncompatibleArticleException().getTitle());

                                if (mCurrentFragment.isDisplayWebView()) {
                                    String webviewUrl = mCurrentFragment.getWebviewUrl();
                                    Trace.d("web", "NewsViewerActivity - showWebviewFragment - " + webviewUrl);
                                    if (!isNullOrEmpty(webviewUrl)) {
                                        setIsWebViewItemSaved(article);
                                        mCurrentFragment.showWebviewFragment(webviewUrl, "", false);
                                    }
                                }
                            }else{
                                if (mCurrentFragment.isDisplayWebView() && article == null) {

                                    String webviewUrl = mCurrentFragment.getWebviewUrl();
                                    if (!isNullOrEmpty(webviewUrl)) {
                                        setIsWebViewItemSaved(article);
                                        mCurrentFragment.showWebviewFragment(webviewUrl, "", false);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // For start position 0 the pager fires no selection event here. The posted
                // runnable below is then what marks the first fragment in view.
                mViewPager.setCurrentItem(mCurrentItemPosition);
                // When setCurrentItem already fired onPageSelected, the read event was routed
                // there and the flag is only reset. Otherwise the event is routed after the
                // platforms are fetched, and only when targeting events are enabled.
                if(!mIsSwipeEventCaptured){
                    if(OneTrustEventsHandler.INSTANCE.isTargetingEventsEnabled()) {
                        PlatformConfigurationManager platformConfigurationManager = PlatformConfigurationManager.getInstance();
                        if (platformConfigurationManager != null) {
                            platformConfigurationManager.fetchPlatforms(this, platformList -> {
                                PlatformRouteDispatcher platformRouteDispatcher = new PlatformRouteDispatcher(this);
                                platformRouteDispatcher.routeEvent("wbmd_news_read");
                            });
                        }
                    }
                }else{
                    mIsSwipeEventCaptured = false;
                }
                mViewPager.getCurrentItem();
                // Posted so it runs after layout, when the adapter has created the fragment at
                // mCurrentItemPosition. That fragment becomes mCurrentFragment and its article
                // sets the save state, or an incompatible article opens its web view URL.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewPagerAdapter != null && mViewPagerAdapter.getArticleFragmentAtPosition(mCurrentItemPosition) != null) {
                            if (mCurrentFragment != null)
                                mCurrentFragment.setIsFragmentInView(false);
                            mCurrentFragment = mViewPagerAdapter.getArticleFragmentAtPosition(mCurrentItemPosition);
                            if (mViewPagerAdapter != null && mCurrentFragment != null) {
                                mCurrentFragment.setIsFragmentInView(true);
                                firstLoadArticle = mCurrentFragment.getCurrentArticle();
                                if (firstLoadArticle != null) {
                                    setIsFeedItemSaved(firstLoadArticle);
                                } else if (mCurrentFragment.getIncompatibleArticleException() != null) {
                                    if (mCurrentFragment.isDisplayWebView()) {
                                        String webviewUrl = mCurrentFragment.getWebviewUrl();
                                        Trace.d("web", "NewsViewerActivity - showWebviewFragment - " + webviewUrl);
                                        if (!isNullOrEmpty(webviewUrl)) {
                                            setIsWebViewItemSaved(firstLoadArticle);
                                            mIsWebView = true;
                                            mCurrentFragment.showWebviewFragment(webviewUrl, "", false);
                                        }
                                    }
                                }
                                //Update toolbar title
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        final Article article = mCurrentFragment.getCurrentArticle();
                                        if (article != null && mToolbarTitle != null && isNullOrEmpty(mToolbarTitle.getText().toString()) && article.getMetaData() != null) {
                                            runOnUiThread(() -> mToolbarTitle.setText(article.getMetaData().getTitle()));
                                            Trace.d("push-not", "sendOmniturePageViewPing in mViewPager.postDelayed: " + article.getMetaData().getTitle());
                                            sendOmniturePageViewPing(article.getMetaData().getTitle(), article);
                                        }
                                    }
                                }, 1500);
                            }
                        }
                    }
                });

                //Hint to user they can swipe the article
                if (mFeed.getFeedItems().size() > 1 && !Settings.singleton(this).hasSeenArticleSwipeHint()) {
                    hintLayout.setVisibility(View.VISIBLE);
                    hintLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hintLayout.setVisibility(View.GONE);
                        }
                    }, 4000);
                    Settings.singleton(this).saveHasSeenArticleSwipeHint();
                }
               // A single article from a push or link whose fragment asks for a web view loads the
               // deep link path directly, under the fixed title "News Article".
               if (mFeed.getFeedItems() != null && mFeed.getFeedItems().size() == 1 && (mIsFromPush || mIsFromDeepLink)) {
                   if (mCurrentFragment == null) {
                       // The posted runnable has not run yet here, so unless onPageSelected
                       // already set mCurrentFragment, the fragment comes from the adapter.
                       mCurrentFragment = mViewPagerAdapter.getCurrentArticleFragment();
                   }
                   if (mCurrentFragment != null && !isNullOrEmpty(mDeepLinkPath)) {
                       if (mCurrentFragment.isDisplayWebView()) {
                           mCurrentFragment.showWebviewFragment(mDeepLinkPath, "News Article", true);
                           mToolbarTitle.setText("News Article");
                           mToolbarTitle.setVisibility(View.VISIBLE);
                       }
                   }
               }
            }
        }
    }

    /**
     * Empty addresses are ignored. An address containing "http" opens in the in-app web view
     * activity. Any other address is treated as a content id: "abc" becomes a one-item feed with
     * id DCTM_abc in a new instance of this activity.
     */
    private void handleLinkClicked(String urlAddress, String title) {
        if (!urlAddress.isEmpty()) {
            if (urlAddress.contains("http")) {
                Intent relatedArticleWebViewIntent = new Intent(this, RelatedArticlesWebViewActivity.class);
                relatedArticleWebViewIntent.putExtra("BUNDLE_WEB_VIEW_URL", urlAddress);
                relatedArticleWebViewIntent.putExtra("BUNDLE_KEY_NAME", title);
                startActivity(relatedArticleWebViewIntent);
            } else {
                List<NewsFeedItem> items = new ArrayList<>();
                NewsFeedItem newsFeedItem = new NewsFeedItem();
                newsFeedItem.setId("DCTM_" + urlAddress);
                newsFeedItem.setTitle(title);
                items.add(newsFeedItem);
                NewsFeed feed = new NewsFeed();
                feed.setFeedItems(items);
                Intent newsArticleIntent = new Intent(this, NewsViewerActivity.class);
                newsArticleIntent.putExtra("feed", feed);
                newsArticleIntent.putExtra("content_type", NEWS);
                startActivity(newsArticleIntent);
            }
        }
    }

    /**
     * Called by the web view fragment. It switches the save button to web content, uses the page
     * URL as the item id, looks up its saved state, and redraws the menu.
     */
    @Override
    public void sendWebViewDataToSave(String title, String url) {
        mIsWebView = true;
        mName = title;
        mPrimaryId = url;
        mIsWebViewSaved = SavedPapixManager.getInstance().isSaved(getWebViewDataToSave(mPrimaryId, mName), this);
        invalidateOptionsMenu();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.news_share, menu);
        return true;
    }

    /**
     * Sponsored content hides the save item. Otherwise it stays visible and shows filled when
     * either saved flag is set.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem saveArticleItem = menu.findItem(R.id.menu_item_save);

        if (saveArticleItem != null) {
            if (!mIsSponsored) {
                if (mIsSaved || mIsWebViewSaved) {
                    saveArticleItem.setVisible(true);
                    saveArticleItem.setChecked(true);
                    saveArticleItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_fav_filled));
                } else {
                    saveArticleItem.setVisible(true);
                    saveArticleItem.setChecked(false);
                    saveArticleItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_fav_empty));
                }
            } else {
                saveArticleItem.setVisible(false);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The toolbar up arrow follows the same path as the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Sharing needs the adapter and its current fragment; without them nothing is shared, but
        // the click is still consumed.
        if (itemId == R.id.menu_item_share) {
            try {
                if (mViewPagerAdapter != null) {
                    NewsArticleViewerFragment currentArticleFragment = mViewPagerAdapter.getCurrentArticleFragment();
                    if (currentArticleFragment != null && (currentArticleFragment instanceof NewsArticleViewerFragment)) {
                        NewsArticleViewerFragment currentNewsArticleFragmentBeingViewed = (NewsArticleViewerFragment) currentArticleFragment;


                        String shareUrl = "";
                        Article article = currentArticleFragment.getCurrentArticle();

                        // For Q&A, sponsored items share their first friendly URL and others share
                        // the Q&A article URL. A URL not starting with the site base is prefixed
                        // with it, then url: becomes / and _ becomes /, so url:a_b turns into the
                        // base followed by /a/b.
                        if (!isNullOrEmpty(mContentType) && mContentType.equalsIgnoreCase(QNA)) {
                            NewsArticleViewerFragment qnaCurrentNewsArticleFragmentBeingViewed = (NewsArticleViewerFragment) currentArticleFragment;
                            Qna qna = currentArticleFragment.getCurrentQnaArticle();
                            if (qna != null) {
                                if (article != null && !isNullOrEmpty(article.getMetaData().getTitle())) {
                                    mName = article.getMetaData().getTitle();
                                }
                                if(mIsSponsored && article != null && article.getFriendlyUrls() != null && article.getFriendlyUrls().size() > 0){
                                    shareUrl = article.getFriendlyUrls().get(0);
                                }else if (!mIsSponsored && !isNullOrEmpty(qna.getArticleUrl())) {
                                    shareUrl = qna.getArticleUrl();
                                }

                                if (shareUrl != null && !shareUrl.startsWith("https://www.health-news.example") && !shareUrl.startsWith("http://www.health-news.example")) {
                                    shareUrl = ("https://www.health-news.example" + shareUrl).replace("url:", "/").replace("_", "/");
                                }
                            }
                        } else {

                            // For news, the share title is the title of the feed item at the
                            // pager's current index, falling back to the metadata title or an
                            // empty string. The URL is the first one typed Desktop (any case), or
                            // else the first URL.
                            if (article != null && article.getUrls() != null && article.getUrls().size() > 0) {
                                if (mFeed != null) {
                                    mName = mFeed.getFeedItems().get(mViewPager.getCurrentItem()).getTitle();
                                    if (mName == null) {
                                        if (article.getMetaData() != null) {
                                            mName = article.getMetaData().getTitle();
                                        } else {
                                            mName = "";
                                        }
                                    }
                                }
                                //get desktop url from urls, otherwise the first one
                                Boolean hasDesktopUrl = false;
                                for (ArticleUrl urls : article.getUrls()) {
                                    if (urls.getType().equalsIgnoreCase("Desktop")) {
                                        hasDesktopUrl = true;
                                        shareUrl = urls.getUrl();
                                        break;
                                    }
                                }
                                if (!hasDesktopUrl) {
                                    shareUrl = article.getUrls().get(0).getUrl();
                                }
                            }

                        }

                        // Last fallback: the first URL that is non-empty and not the literal text
                        // "null".
                        if ((isNullOrEmpty(shareUrl) || shareUrl.equalsIgnoreCase("null")) && article != null && article.getUrls() != null) {
                            for (ArticleUrl urls : article.getUrls()) {
                                if (urls != null && !isNullOrEmpty(urls.getUrl()) && !urls.getUrl().equalsIgnoreCase("null")) {
                                    shareUrl = urls.getUrl();
                                    break;
                                }
                            }
                        }
                        // The share action is reported against the last sent page before the share
                        // sheet opens.
                        WBMDOmnitureModule shareModule = new WBMDOmnitureModule("news-share", null, removeTrailingSlash(WBMDOmnitureManager.shared.getLastSentPage()));
                        HashMap map = new HashMap();
                        map.put("wapp.section", "news");
                        map.put("&&pageName", "health-news.example/" + WBMDOmnitureManager.shared.getLastSentPage());
                        shareModule.setProperties(map);
                        WBMDOmnitureManager.sendModuleAction(shareModule);
                        share(shareUrl, mName, OMNITURE_SECTION_NAME);
                    }
                }
                // Returns true even when nothing was shared. An exception is logged and falls
                // through to the save check and the superclass.
                return true;
            } catch (Exception e) {
                Trace.e(TAG, e.getMessage());
            }
        }

        // Sponsored content consumes the click without saving. The icon first reflects the current
        // state, then the save manager's onSaved or onRemoved callback updates the flags and
        // redraws the menu.
        if (itemId == R.id.menu_item_save) {
            if (!mIsSponsored) {
                if (mIsWebView) {
                    if (mIsWebViewSaved) {
                        item.setChecked(true);
                        item.setIcon(getResources().getDrawable(R.drawable.ic_fav_filled));
                    } else {
                        item.setChecked(false);
                        item.setIcon(getResources().getDrawable(R.drawable.ic_fav_empty));
                    }
                    // A web save with no known name uses the first feed item's title.
                    if (mName == null && mFeed != null)
                        mName = mFeed.getFeedItems().get(0).getTitle();
                    SavedPapixData webContent = getWebViewDataToSave(mPrimaryId, mName);
                    savetoPapiX(webContent);
                } else {
                    if (mIsSaved) {
                        item.setChecked(true);
                        item.setIcon(getResources().getDrawable(R.drawable.ic_fav_filled));
                    } else {
                        item.setChecked(false);
                        item.setIcon(getResources().getDrawable(R.drawable.ic_fav_empty));
                    }
                    SavedPapixData news = getDataToSave(mPrimaryId, mName, mPrimaryTopicId, mContentType);
                    savetoPapiX(news);
                }
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Slide shows are named by their slide show title, other articles by the metadata title. The
     * ids and the news/Q&A saved state come from the metadata, the toolbar shows the name, and the
     * menu is redrawn.
     */
    public void setIsFeedItemSaved(Article article) {
        if (article != null && article.getMetaData() != null) {
            if (article.hasSlideShow()) {
                mName = article.getSlideShow().getTitle();
            } else {
                mName = article.getMetaData().getTitle();
            }
            mPrimaryId = article.getMetaData().getArticleId();
            mPrimaryTopicId = article.getMetaData().getPrimaryId();
            mIsSaved = SavedPapixManager.getInstance().isSaved(getDataToSave(mPrimaryId, mName, mPrimaryTopicId, mContentType), this);
            mToolbarTitle.setText(mName);
            supportInvalidateOptionsMenu();
        }
    }

    /**
     * Same as setIsFeedItemSaved but for the web-content save record, and the toolbar is left
     * unchanged.
     */
    public void setIsWebViewItemSaved(Article article) {
        if (article != null && article.getMetaData() != null) {
            mName = article.getMetaData().getTitle();
            mPrimaryId = article.getMetaData().getArticleId();
            mIsWebViewSaved = SavedPapixManager.getInstance().isSaved(getWebViewDataToSave(mPrimaryId, mName), this);
            supportInvalidateOptionsMenu();
        }
    }

    /**
     * The type is qa only when contentType equals "qna" exactly, with matching case; anything
     * else, null included, is saved as news.
     */
    private SavedPapixData getDataToSave(String primaryId, String mName, String primaryTopicId, String contentType) {
        SavedPapixData item = new SavedPapixData();
        item.setItemId(primaryId);
        item.setTitle(mName);
        if (contentType != null && contentType.equals(QNA)) {
            item.setType(SavedPapixContentType.qa);
        } else {
            item.setType(SavedPapixContentType.news);
        }
        return item;
    }

    private SavedPapixData getWebViewDataToSave(String primaryId, String mName) {
        SavedPapixData item = new SavedPapixData();
        item.setItemId(primaryId);
        item.setTitle(mName);
        item.setType(SavedPapixContentType.webContent);
        return item;
    }

    /**
     * Record with only a title and a type string, used by onCreate to look up saved state by title
     * before any id is known.
     */
    private SavedPapixData getWebViewDataToSaveId(String mName, String type) {
        SavedPapixData item = new SavedPapixData();
        item.setTitle(mName);
        item.setType(type);
        return item;
    }

    /**
     * Each save-manager callback is moved onto the main thread because it touches views and menu
     * state. onSaved sets the flag for the item's type. onRemoved and onError clear both flags,
     * and onRemoved shows its toast only when mIsSaved was true.
     */
    private void savetoPapiX(SavedPapixData item) {
        SavedPapixManager.getInstance().save(this, item, new OnSavedListener() {
            @Override
            public void onSaved(long id, String message) {
                runOnUiThread(() -> {
                    if (isNotEmpty(message))
                        Toast.makeText(NewsViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                    Trace.e("onSaved: ", message);
                    if (item.getType() == SavedPapixContentType.webContent) {
                        mIsWebViewSaved = true;
                    } else {
                        mIsSaved = true;
                    }
                    sendOmnitureSaveActionPing("save");
                    supportInvalidateOptionsMenu();
                });
            }

            @Override
            public void onRemoved(int rowsDeleted, String message) {
                runOnUiThread(() -> {
                    if (mIsSaved)
                        Toast.makeText(NewsViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                    Trace.e("onRemove", message);
                    mIsWebViewSaved = false;
                    mIsSaved = false;
                    sendOmnitureSaveActionPing("unsave");
                    supportInvalidateOptionsMenu();
                });
            }

            @Override
            public void onError(long itemId, String message) {
                runOnUiThread(() -> {
                    Toast.makeText(NewsViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                    Trace.e("onError", message);
                    mIsWebViewSaved = false;
                    mIsSaved = false;
                    supportInvalidateOptionsMenu();
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        handleOnUpOrBackPressed();
    }

    /**
     * Content opened from a link or push returns to the home screen, reordered to the front,
     * before finishing. Otherwise a fragment back stack with more than one entry is popped at
     * once; with one entry or none, the activity finishes.
     */
    private void handleOnUpOrBackPressed() {
        if (!mIsFromDeepLink) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().executePendingTransactions();
            } else {
                Trace.e("handleUpOrBackPressed", removeTrailingSlash(WBMDOmnitureManager.shared.getLastSentPage()));
                finish();
            }
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            mIsFromDeepLink = false;
            finish();
        }
    }

    /**
     * The first matching title is used for the page view: profile launches, then mName, then
     * mFeedItem, then the item just before mCurrentItemPosition (position 3 gives index 2), then
     * the first item. The profile branch reads mFeed directly, so it expects a feed passed in the
     * intent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isFromProfile){
            if(mFeed.getFeedItems().size() > 0){
                String omnitureNewsArticleUrl = "profile/articles/" +  mFeed.getFeedItems().get(0).getTitle();
                if(!isNullOrEmpty(omnitureNewsArticleUrl)){
                    OmnitureSender.sendPageView(omnitureNewsArticleUrl, "profile");
                }

            }
        }else if(mName != null){
            sendOmniturePageViewPing(mName);
        }else if(mFeedItem != null && mFeedItem.getTitle() != null){
            sendOmniturePageViewPing(mFeedItem.getTitle());
        }else if(mCurrentItemPosition > 0 && mFeed != null && mFeed.getFeedItems() != null &&  mFeed.getFeedItems().get(mCurrentItemPosition - 1) != null) {
            sendOmniturePageViewPing(mFeed.getFeedItems().get(mCurrentItemPosition - 1).getTitle());
        }else if(mFeed != null && mFeed.getFeedItems() != null && mFeed.getFeedItems().get(0) != null && mFeed.getFeedItems().get(0).getTitle() != null){
            sendOmniturePageViewPing(mFeed.getFeedItems().get(0).getTitle());
        }
    }

    /**
     * main function to send omniture page view ping
     *
     * @param title / page title to send to omniture
     */
    private void sendOmniturePageViewPing(String title, Article article, Integer slidePosition) {
        String titleSuffix = normalizeNameForOmniturePageName(title);
        if(article != null && article.hasQuiz()){
            titleSuffix = article.getMetaData().getTitle() + "/quest";
        }
        HashMap<String, String> newsmoduleProperties = new HashMap<>();
        String pageName = "";
        String pageSection = (mContentType != null && mContentType.equalsIgnoreCase(QNA))? OMNITURE_SECTION_QNA : OMNITURE_SECTION_NAME;
        String searchTerm = null;
        String resPos = null;

        //this section is only for push notification
        if (mIsFromPush) {
            if (mContentType != null && mContentType.equalsIgnoreCase(QNA)) {
                pageName = String.format("%s/%s", OMNITURE_SECTION_QNA, titleSuffix);
                if (viewModel != null)
                    newsmoduleProperties = viewModel.getQnaDataMap(newsmoduleProperties, article, mIsSponsored);
            } else {
                pageName = String.format("%s/%s", OMNITURE_SECTION_NAME, titleSuffix);
            }

            WBMDOmnitureManager.shared.setLastSentPage(pageName);
            if(!StringExtensions.isNullOrEmpty(mIcd)){
                newsmoduleProperties.put("wapp.icd", mIcd);
                mIcd = null;
            }else if(!StringExtensions.isNullOrEmpty(mEcd)){
                newsmoduleProperties.put("wapp.ecd", mEcd);
                mEcd = null;
            }

        } else {
            String tag = null;
            Intent intent = getIntent();
            if(intent != null)
                tag = intent.getStringExtra("tag");
            // A search launch adds the query text. The result position is the click_position extra
            // only when the all tab was used, so click_position 4 gives "4", otherwise null. The
            // search term value becomes the fixed "search-term".
            if ((tag != null && tag.equals("from_search")))  {
                newsmoduleProperties.put("wapp.query", intent.getStringExtra("search_text"));
                if(intent.getBooleanExtra("is_all_tab", false))
                    searchTerm = String.valueOf(intent.getIntExtra("click_position", -1));
                resPos = searchTerm;
                searchTerm = "search-term";
            }

            if (mContentType != null && mContentType.equalsIgnoreCase(QNA)) {
                pageName = String.format("%s/%s/", OMNITURE_SECTION_QNA, titleSuffix);
                if (viewModel != null)
                    newsmoduleProperties = viewModel.getQnaDataMap(newsmoduleProperties, article, mIsSponsored);
            } else {
                pageName = String.format("%s/%s/", OMNITURE_SECTION_NAME, titleSuffix);
            }

        }

        if (article != null && article.getMetaData() != null) {
            newsmoduleProperties.put("wapp.topic", article.getMetaData().getPrimaryId());
            newsmoduleProperties.put("wapp.subsection", article.getMetaData().getChannelDispNm());
            newsmoduleProperties.put("wapp.pubsource", article.getMetaData().getPublication());
        }

        // Quizzes always report page 1 and a business reference, lowercased, or "ntc" when it is
        // empty. Other articles report slidePosition when one is given.
        if (article != null && article.hasQuiz()) {
            newsmoduleProperties.put("pagination", String.valueOf(1));
            newsmoduleProperties.put("wapp.busref", (isNullOrEmpty(article.getMetaData().getBusinessReference())) ? "ntc" : article.getMetaData().getBusinessReference().toLowerCase());
        } else if (slidePosition != null) {
            newsmoduleProperties.put("pagination", slidePosition.toString());

        }
        int orientation = getResources().getConfiguration().orientation;
        // A landscape view also sends a fullscreen video action for the same page.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Trace.e(TAG, "orientation - " + String.valueOf(orientation));
            OmnitureSender.sendAction(OMNITURE_VIDEO_MMODULE, pageName, OMNITURE_SECTION_NAME, OMNITURE_FULLSCREEN);
        }

        OmnitureSender.sendPageView(pageName, pageSection, searchTerm, resPos, newsmoduleProperties);
        // The stored page name is what the share and save pings read as the last sent page.
        WBMDOmnitureManager.shared.setLastSentPage(pageName);
        Trace.d("omni", pageName);
    }

    /**
     * Page view without pagination.
     */
    private void sendOmniturePageViewPing(final String title, Article article) {
        sendOmniturePageViewPing(title, article, null);
    }

    /**
     * Page view with a title only, so no article metadata or quiz handling is added.
     */
    private void sendOmniturePageViewPing(final String title) {
        sendOmniturePageViewPing(title, null, null);
    }


    /**
     * Action ping whose page argument is the section name, qa or news, rather than a full page
     * name.
     */
    protected void sendOmnitureActionPing(String moduleName, String title) {
        String pageName = (mContentType != null && mContentType.equalsIgnoreCase(QNA)) ? OMNITURE_SECTION_QNA : OMNITURE_SECTION_NAME;
        OmnitureSender.sendAction(moduleName,  title, pageName, null);
        Trace.d("omni", title);
    }

    /**
     * saveState becomes part of the module name, so "save" sends save-content and "unsave" sends
     * unsave-content, both against the last sent page with its trailing slash removed. The mlink
     * value is qa only for an exact "qna" content type.
     */
    private void sendOmnitureSaveActionPing(String saveState) {
        String pageName = (mContentType != null && mContentType.equalsIgnoreCase(QNA)) ? OMNITURE_SECTION_QNA : OMNITURE_SECTION_NAME;
        String lastSentPage = removeTrailingSlash(WBMDOmnitureManager.shared.getLastSentPage());
        Trace.d("omni:", "lastSentPage " + lastSentPage);
        WBMDOmnitureModule saveModule = new WBMDOmnitureModule(saveState + "-content", null, lastSentPage);
        HashMap map = new HashMap();
        map.put("wapp.section", String.format("%s", pageName));
        map.put("&&pageName", "health-news.example/" + WBMDOmnitureManager.shared.getLastSentPage());
        map.put("wapp.mlink", (mContentType != null && mContentType.equals(QNA)) ?  "qa" : "news" );
        saveModule.setProperties(map);
        WBMDOmnitureManager.sendModuleAction(saveModule);
    }

    /**
     * Position is a page's offset from the centre: 0 is fully shown, -1 one page to the left, 1
     * one page to the right. Pages at or beyond one page away, and the page moving left, are drawn
     * at normal size. The page coming in from the right is shifted back by its offset, so it stays
     * in place while it fades and grows: at 0.5 it has alpha 0.5, is moved left by half its width,
     * and is scaled to 0.75 + 0.25 × 0.5 = 0.875.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.75f;

        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position >= 1 || position <= -1) {
                view.setAlpha(1);

                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 0) {
                view.setAlpha(1);

                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) {
                view.setAlpha(1 - position);

                view.setTranslationX(pageWidth * -position);
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else {
                view.setAlpha(0);
            }
        }
    }

}
