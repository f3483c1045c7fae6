/*
 * Shows a web article in an ArticleWebViewFragment under a custom toolbar, and lets the user share
 * it or add it to or remove it from saved content. onCreate reads the URL, name and push flag from
 * the intent and builds a RelatedArticle from them. It then checks whether that article is already
 * saved, sets up the toolbar and loads the fragment. The fragment's callbacks later replace the
 * article's URL, title and type, after which the saved state is checked again and the options menu
 * rebuilt. mIsSaved drives the save icon, and mIsFromPush decides whether leaving pops the
 * fragment stack or goes to the home screen.
 */
package com.beltenex.android.activity.healthtools.articles.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.fragments.ArticleWebViewFragment;
import com.welrafen.wbmdnativearticleviewer.model.Link;
import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.BaseShareActivity;
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager;
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener;
import com.beltenex.android.activity.home.HomeActivity;
import com.beltenex.android.model.RelatedArticle;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;

import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

public class RelatedArticlesWebViewActivity extends BaseShareActivity implements
        ArticleWebViewFragment.IWebViewCallback {
    private static final String TAG = "RelatedArticlesWebViewActivity";

    /**
     * Tag under which loadFragment adds the article fragment.
     */
    private static final String RELATED_ARTICLE_FRAGMENT_TAG = "RELATED";

    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    /**
     * Current article used by share and save; its URL and title are what getDataToSave turns into
     * the saved-item record.
     */
    private RelatedArticle mRelatedArticled;
    /**
     * Current page URL, null when the intent has no URL extra; it feeds the whitelist check in
     * isBelteNexSite and decides whether the save item is enabled.
     */
    private String mUrl;
    private boolean mIsSaved;
    /**
     * True when opened from a push deep link; back then goes to HomeActivity instead of popping
     * the fragment stack, and handleOnUpOrBackPressed clears it on the way out.
     */
    private boolean mIsFromPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_conditions);
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = mToolbar.findViewById(R.id.itemName);
        mUrl = getIntent().getStringExtra("BUNDLE_WEB_VIEW_URL");
        String name = getIntent().getStringExtra("BUNDLE_KEY_NAME");

        boolean isFromPush = getIntent().getBooleanExtra("push_is_deep_link", false);
        if (isFromPush){
            mIsFromPush = true;
        }


        // Fallback title for saving and sharing only; the toolbar below still gets the raw extra,
        // and loadFragment puts a placeholder there when that extra gave no text.
        if (StringExtensions.isNullOrEmpty(name)) {
            name = "BelteNex";
        }

        mRelatedArticled = new RelatedArticle();
        mRelatedArticled.setRemoteUrl(mUrl);
        mRelatedArticled.setTitle(name);

        mToolbarTitle.setText(getIntent().getStringExtra("BUNDLE_KEY_NAME"));

        // Must run after mRelatedArticled has its URL and title, because getDataToSave reads both.
        setIsRelatedArticleSaved();

        setUpActionBar();
        loadFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // On a page outside the whitelist, the first inflated item is hidden and the method
        // returns at once, so the save icon is not updated and the superclass is not called.
        if (!isBelteNexSite() && menu.size() > 0) {
            menu.getItem(0).setVisible(false);
            return true;
        }

        // Saved articles get the filled icon, others the empty one; the save item is enabled only
        // while mUrl has text.
        if (mIsSaved) {
            MenuItem saveItem = menu.findItem(R.id.menu_item_save);
            if (StringExtensions.isNullOrEmpty(mUrl)) {
                saveItem.setEnabled(false);
            } else {
                saveItem.setEnabled(true);
            }
            if (saveItem != null) {

                saveItem.setIcon(getResources().getDrawable(R.drawable.ic_fav_filled));
            }

        } else {
            MenuItem saveItem = menu.findItem(R.id.menu_item_save);
            if (saveItem != null) {
                saveItem.setIcon(getResources().getDrawable(R.drawable.ic_fav_empty));
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            handleOnUpOrBackPressed();
            return true;
        } else if (itemId == R.id.menu_item_share) {

            // Sends an "article-share" analytics action for the last sent page before the share
            // sheet opens.
            WBMDOmnitureModule wbmdOmnitureModule = new WBMDOmnitureModule("article-share", null, WBMDOmnitureManager.shared.getLastSentPage());
            WBMDOmnitureManager.sendModuleAction(wbmdOmnitureModule);

            // Uses the article's current URL and title, which the fragment callback may have
            // replaced since onCreate.
            share(mRelatedArticled.getRemoteUrl(), mRelatedArticled.getTitle(), "article");
            return true;
        } else if (itemId == R.id.menu_item_save) {
            saveRelatedArticle();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the toolbar up button.
        handleOnUpOrBackPressed();
    }

    /**
     * Left empty; the fragment callback interface requires it.
     */
    @Override
    public void sendWebViewDataToSave(String source, String target) {
    }

    private void loadFragment() {

        // The first callback gets the Link the fragment reports, the second the article type; each
        // only logs the message on error.
        ArticleWebViewFragment articleWebViewFragment = ArticleWebViewFragment.getInstance(new ICallbackEvent<Link, Exception>() {
            @Override
            public void onError(Exception ex) {
                Trace.e(TAG, ex.getMessage());
            }

            @Override
            public void onCompleted(Link entity) {

                if(mRelatedArticled!=null) {
                    mRelatedArticled.setRemoteUrl(entity.getUrl());
                }else{
                    mRelatedArticled  = new RelatedArticle();
                    mRelatedArticled.setRemoteUrl(entity.getUrl());
                }
                mUrl = entity.getUrl();
                // Title and name change only when the link has text, so the earlier title stays
                // otherwise.
                if (!StringExtensions.isNullOrEmpty(entity.getText())) {
                    mRelatedArticled.setTitle(entity.getText());
                    mRelatedArticled.setName(entity.getText());

                }

                // Checks the saved state again against the new URL and title, then rebuilds the
                // menu so the save icon and whitelist check match the new page.
                setIsRelatedArticleSaved();
                invalidateOptionsMenu();
            }
        }, new ICallbackEvent<RelatedArticleType, Exception>() {
            @Override
            public void onError(Exception ex) {
                Trace.e(TAG, ex.getMessage());
            }

            @Override
            public void onCompleted(RelatedArticleType entity) {
                if(mRelatedArticled!=null) {
                    mRelatedArticled.setType(entity);
                }else{
                    mRelatedArticled  = new RelatedArticle();
                    mRelatedArticled.setType(entity);
                }
            }
        });
        Bundle bundle = new Bundle();
        // The fragment gets the intent's URL under the same key the intent used.
        bundle.putString("BUNDLE_WEB_VIEW_URL", mUrl);
        articleWebViewFragment.setArguments(bundle);

        // A placeholder title is shown only when the name extra gave no text: "BelteNex" for push
        // opens, "Related Article" otherwise.
        if (mToolbarTitle.getText().toString().isEmpty()) {
            mToolbarTitle.setText(mIsFromPush? "BelteNex" : "Related Article");
        }
        // The first fragment is also added to the back stack, so one entry is the normal minimum;
        // that is why handleOnUpOrBackPressed pops only when there are more than one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, articleWebViewFragment, RELATED_ARTICLE_FRAGMENT_TAG).addToBackStack(null).commit();
    }

    private void setIsRelatedArticleSaved() {
        // Looks up the current URL and title in the shared manager; it needs calling after each
        // change to mRelatedArticled.
        mIsSaved = SavedPapixManager.getInstance().isSaved(getDataToSave(mRelatedArticled), this);
    }

    private void saveRelatedArticle() {
        SavedPapixManager savedManager = new SavedPapixManager();
        // The manager answers with either onSaved or onRemoved, so the same menu action saves and
        // unsaves; each outcome sets mIsSaved, redraws the menu and sends an analytics action.
        savedManager.save(this, getDataToSave(mRelatedArticled), new OnSavedListener() {
            @Override
            public void onSaved(long saveId, String message) {
                // Toasts and menu invalidation are UI work, so every listener outcome is posted to
                // the main thread.
                runOnUiThread(() -> {
                    Trace.d("onSaved", message + " save id: " + saveId);

                    // A toast appears here only when the message has text; onRemoved and onError
                    // show theirs unconditionally.
                    if (StringExtensions.isNotEmpty(message)) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                    mIsSaved = true;
                    supportInvalidateOptionsMenu();
                    sendOmnitureActionPing("save");
                });
            }

            @Override
            public void onRemoved(int saveId, String message) {

                runOnUiThread(() -> {
                    Trace.d("saved:", "onRemoved Save id: " + saveId);

                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    mIsSaved = false;
                    supportInvalidateOptionsMenu();
                    sendOmnitureActionPing("unsave");
                });
            }

            @Override
            public void onError(long saveId, String message) {

                // An error shows the message but leaves mIsSaved and the menu unchanged.
                runOnUiThread(() -> {
                    Trace.d("saved:", "onError Save id: " + saveId);
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                });
            }
        });

    }

    private void sendOmnitureActionPing(String action) {
        // For example, action "save" with last page "x" sends module "save-content" with pageName
        // "beltenex.com/x/".
        WBMDOmnitureModule wbmdOmnitureModule = new WBMDOmnitureModule(action + "-content", null, WBMDOmnitureManager.shared.getLastSentPage());
        HashMap contextData = new HashMap<>();
        // Every save or unsave action is tagged with the "news" section.
        contextData.put("wapp.section", "news");
        contextData.put("&&pageName", "beltenex.com/" + WBMDOmnitureManager.shared.getLastSentPage() + "/");
        wbmdOmnitureModule.setProperties(contextData);
        WBMDOmnitureManager.sendModuleAction(wbmdOmnitureModule);
    }

    private SavedPapixData getDataToSave(RelatedArticle relatedArticled) {
        SavedPapixData savedMedicineData = new SavedPapixData();
        // The URL serves as the item id, so the saved lookup and toggle are keyed on it, always
        // with the web-content type.
        savedMedicineData.setItemId(relatedArticled.getRemoteUrl());
        savedMedicineData.setTitle(relatedArticled.getTitle());
        savedMedicineData.setType(SavedPapixContentType.webContent);
        return savedMedicineData;
    }

    private void setUpActionBar() {
        // Looks up the toolbar and title view again, as onCreate already did.
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        Drawable drawableBack = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        if (drawableBack != null) {
            // Tints the standard back arrow gray; SRC_ATOP keeps the arrow's shape and replaces
            // its color.
            drawableBack.setColorFilter(getResources().getColor(R.color.toolbar_icon_gray), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawableBack);
        }
        this.mToolbarTitle = mToolbar.findViewById(R.id.itemName);
    }

    private void handleOnUpOrBackPressed() {
        if (!mIsFromPush) {
            // With more than one entry, a page beyond the first is stacked: pop it and apply the
            // pop at once before the saved state is checked again and the menu redrawn.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().executePendingTransactions();
                setIsRelatedArticleSaved();
                invalidateOptionsMenu();
            } else {
                // Only the first fragment remains, so the activity closes.
                finish();
            }
        } else {
            Intent home = new Intent(this, HomeActivity.class);
            // REORDER_TO_FRONT brings an existing HomeActivity instance forward instead of
            // stacking a new one.
            home.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(home);
            mIsFromPush = false;
            finish();
        }
    }

    private boolean isBelteNexSite() {
        String[] whiteListSites = getResources().getStringArray(R.array.white_list);
        boolean isWhiteListedWebSite = false;

        if (mUrl != null) {
            for (String site : whiteListSites) {
                if (mUrl.contains(site + "/")) {
                    isWhiteListedWebSite = true;
                }
            }
        }
        return isWhiteListedWebSite;
    }
}
