/*
 * Base behaviour for health-tool screens with a saved-items tab and an action-bar search. onResume
 * checks whether the selected tab needs authentication, then fetches saved items, reloads them, or
 * clears the list. Two one-shot flags set in onActivityResult adjust that choice and are reset at
 * the end of every onResume. onActivityResult handles the sign-in result (1006) and retries a
 * pending save or remove (1007). Save, remove and retrieve callbacks report through toasts and
 * reload the list. shouldShowNoSavedItemsFragment decides when the empty-state fragment goes into
 * frame_top, and subclasses supply fetch state and data through the abstract methods.
 */
package com.beltenex.android.activity.healthtools;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;
import com.beltenex.android.R;
import com.beltenex.android.ads.AdFragment;
import com.beltenex.android.activity.healthtools.adapters.DBSearchResultsAdapter;
import com.beltenex.android.activity.healthtools.refresh.RefresherMenuItemHandler;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.model.AuthenticationModel;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.MedicalTerm;
import com.beltenex.android.model.RelatedArticle;
import com.beltenex.android.model.TestProcedure;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.OnSavedHealthToolRemovedListener;
import com.beltenex.android.task.OnSavedHealthToolRetrievedListener;
import com.beltenex.android.task.OnSavedHealthToolSavedListener;
import com.beltenex.android.user.UserEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * This is an abstract class that all HealthTool ActionBarActivities that have
 * Saved items and a search ActionBar interface at the top should subclass.
 */
public abstract class SearchAndSavedItemsActionBarActivity extends BaseActionBarActivity implements OnSavedHealthToolSavedListener, OnSavedHealthToolRemovedListener, OnSavedHealthToolRetrievedListener, UpdateArticleName {

    protected HealthToolListFragment mListFragment;
    protected List<HealthTool> mHealthToolList = new ArrayList<HealthTool>();
    /**
     * Starts at 2 until a subclass changes it; onResume passes it to isIndexSecureArea to decide
     * whether to check authentication.
     */
    protected int mSelectedNavIndex = 2;

    protected RefresherMenuItemHandler mRefresher = new RefresherMenuItemHandler();

    protected SavedNoItemsFragment mSavedNoItemsFragment;
    /**
     * Set when onActivityResult has already started a fetch, so the onResume that follows does not
     * also call reloadSavedItems.
     */
    private boolean mWillReloadBeCalledByTask = false;
    /**
     * Set when sign-in failed but the result asked not to finish; the next onResume then skips the
     * automatic fetch.
     */
    private boolean mShouldSkipGettingSavedItems = false;

    protected AdFragment mAdFragment;
    protected SearchView mSearchView;
    protected SearchView.SearchAutoComplete mSearchAutoComplete;
    protected MenuItem mSearchMenuItem;
    protected DBSearchResultsAdapter mSearchResultsAdapter;

    /**
     * Item retried with saveRemoveItem when request 1007 returns successfully.
     */
    protected HealthTool mCurrentHealthTool;
    /**
     * Item renamed or retyped by updateArticleName and updateArticleType.
     */
    protected HealthTool mLinkHealthTool;

    @Override
    public void onResume() {
        super.onResume();

        boolean authRequired = false;

        // Only indices the subclass marks as secure trigger the authentication check; other tabs
        // go straight to the saved-items logic.
        if (isIndexSecureArea(mSelectedNavIndex)) {
            authRequired = AuthenticationModel.checkAuthenticationRequired(this);
        }
        if (!authRequired) {
            // Example: last fetch failed and no skip flag, so fetch again. Last fetch succeeded,
            // saved tab selected and no fetch just started, so only reload.
            if (!wasLastGetSavedItemsSuccessful()) {
                if (!mShouldSkipGettingSavedItems) {
                    executeGetSavedItemsTask();
                }
            } else if (getSupportActionBar().getSelectedNavigationIndex() == savedAreaIndex() && !mWillReloadBeCalledByTask) {
                reloadSavedItems();
            }
        } else {
            // Authentication required: drop cached items so nothing saved stays visible.
            mHealthToolList.clear();
        }
        // Both flags last for one onResume only and are cleared on every path.
        mWillReloadBeCalledByTask = false;
        mShouldSkipGettingSavedItems = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1006 is the request code the SavedNoItemsFragment buttons use for sign-in and sign-up.
        if (requestCode == 1006) {
            // RESULT_OK and 111412 are both treated as success here and for 1007.
            if (resultCode == RESULT_OK || resultCode == 111412) {
                onSuccessfulReauth();
                // onActivityResult runs before onResume, so setting this before the fetch stops
                // onResume from adding a second reload.
                mWillReloadBeCalledByTask = true;
                executeGetSavedItemsTask();
            } else {
                // Finishing is the default; only returned data carrying
                // should_not_finish_on_webreg=true keeps the activity open.
                boolean shouldFinish = true;
                if (data != null) {
                    boolean shouldNotFinishOnWebRegFailure = data.getBooleanExtra("should_not_finish_on_webreg", false);
                    shouldFinish = !shouldNotFinishOnWebRegFailure;
                    mShouldSkipGettingSavedItems = shouldNotFinishOnWebRegFailure;
                }
                if (shouldFinish) {
                    finish();
                }
            }
        } else if (requestCode == 1007) {
            if (resultCode == RESULT_OK || resultCode == 111412) {
                // Retries the save/remove for mCurrentHealthTool, passing this activity as both
                // saved and removed listener and the type string from getTypeForTool.
                HealthToolUtils.saveRemoveItem(this, mCurrentHealthTool, this, this, getTypeForTool(mCurrentHealthTool));
            }

        }

        // Runs for every request code after the specific handling; a reauth failure signs the user
        // out.
        AuthenticationModel.handleActivityResult(this, resultCode, new AuthenticationModel.OnReauthFailure() {

            @Override
            public void onReauthFailure() {
                UserEvents.signOut(SearchAndSavedItemsActionBarActivity.this, null);
            }
        });
    }

    private String getTypeForTool(HealthTool tool) {
        // A tool matching none of the types gets an empty string.
        String type = "";
        if (tool instanceof Condition) {
            type = "cond";
        } else if (tool instanceof Drug) {
            type = "medicine";
        } else if (tool instanceof MedicalTerm) {
            type = "terms";
        } else if (tool instanceof TestProcedure) {
            type = "tests";
        } else if (tool instanceof FirstAid) {
            type = "firstaid";
        } else if (tool instanceof RelatedArticle) {
            type = "art";
        }

        return type;
    }

    abstract protected boolean wasLastGetSavedItemsSuccessful();

    abstract protected void executeGetSavedItemsTask();

    abstract protected void reloadSavedItems();

    abstract protected int savedAreaIndex();

    abstract protected boolean isIndexSecureArea(int selectedNavIndex);

    abstract protected int getBackgroundForConversion(SavedNoItemsFragment.NoItemsReason noItemsReason);

    abstract protected void onSuccessfulReauth();

    abstract protected String getSearchQueryHint();

    abstract protected boolean wasGetSavedItemsEverRun();

    abstract protected boolean isRunningGetSavedItems();

    abstract protected List<HealthTool> getSavedHealthToolFromDatabase();

    abstract protected String getTypeForAdHoc();


    @Override
    public void onHealthToolRemoved(int result, String name) {
        // 0 is success, 401 sends the user to sign in again with a message, and any other code is
        // a failure toast; only removal reloads the list.
        if (result == 0) {
            Toast.makeText(this, "Successfully removed " + name, Toast.LENGTH_SHORT).show();
            supportInvalidateOptionsMenu();
            reloadSavedItems();
        } else if (result == 401) {
            Intent i = new Intent(this, SignInActivity.class);
            i.putExtra(SignInActivity.DIALOG_MESSAGE_KEY, getString(R.string.sign_in_again));
            startActivity(i);

        } else {
            Toast.makeText(this, "Failed to remove " + name, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHealthToolSaved(int result, String name) {
        if (result == 0) {
            Toast.makeText(this, "Successfully saved " + name, Toast.LENGTH_SHORT).show();
            supportInvalidateOptionsMenu();
        } else if (result == 401) {
            Intent i = new Intent(this, SignInActivity.class);
            i.putExtra(SignInActivity.DIALOG_MESSAGE_KEY, getString(R.string.sign_in_again));
            startActivity(i);
        } else {
            Toast.makeText(this, "Failed to save " + name, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nothing happens unless navigation index 0 is selected; in that case the list is reloaded
     * whether or not the retrieval succeeded.
     */
    @Override
    public void onHealthToolRetrieved(boolean success) {
        /*  While a refresh is running: on success the refreshing indicator is hidden,
            on failure the user is told about it. */
        if (getSupportActionBar().getSelectedNavigationIndex() == 0) {
            if (mRefresher.isRefreshing()) {
                if (success) {
                    mRefresher.hideRefreshMenuItem();
                } else {
                    mRefresher.setIsRefreshing(false);
                    Toast.makeText(this, "Refresh was unsuccessful", Toast.LENGTH_SHORT).show();
                }
            }
            reloadSavedItems();
        }
    }

    protected void removeSavedNoItemsFragment() {
        // isAdded prevents removing a fragment that was never committed; the field is cleared so
        // showSavedNoItemsFragment builds a new instance next time.
        if (mSavedNoItemsFragment != null && mSavedNoItemsFragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(mSavedNoItemsFragment);
            transaction.commit();
            // Apply the removal right away
            fm.executePendingTransactions();
            mSavedNoItemsFragment = null;
        }
    }

    protected void configureSearchMenuItem(Context context, Menu menu, String searchMenuItemName, String searchHint, View.OnClickListener onSearchClickListener,
                                           SearchView.OnQueryTextListener onQueryTextListener, AdapterView.OnItemClickListener itemClickListener) {

        // Everything below is skipped when the menu has no search item.
        mSearchMenuItem = menu.findItem(R.id.action_health_tool_search);

        if (mSearchMenuItem != null) {
            mSearchMenuItem.setTitle(searchMenuItemName);

            mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchMenuItem);

            mSearchView.setQueryHint(searchHint);
            mSearchView.setOnSearchClickListener(onSearchClickListener);
            mSearchView.setOnQueryTextListener(onQueryTextListener);

            mSearchAutoComplete = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
            mSearchAutoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            // Suggestions start after the first typed character.
            mSearchAutoComplete.setThreshold(1);

            mSearchResultsAdapter = new DBSearchResultsAdapter(context);

            mSearchAutoComplete.setAdapter(mSearchResultsAdapter);
            mSearchAutoComplete.setOnItemClickListener(itemClickListener);

            // Hide the ad while searching and bring it back afterwards
            mSearchAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // The ad is paused only if it was visible, and restored only if it is
                        // gone; restoring also collapses the search action view.
                        if (mAdView != null && mAdView.getVisibility() == View.VISIBLE && mAdFragment != null) {
                            mAdView.setVisibility(View.GONE);
                            mAdFragment.pauseAd();
                        }
                    } else {
                        if (mAdView != null && mAdView.getVisibility() == View.GONE && mAdFragment != null) {
                            mAdView.setVisibility(View.VISIBLE);
                            mAdFragment.resumeAd();
                            if (mSearchMenuItem != null) {
                                MenuItemCompat.collapseActionView(mSearchMenuItem);
                            }
                        }
                    }
                }
            });
        }
    }

    protected void showSavedNoItemsFragment() {
        // The existing instance is reused until removeSavedNoItemsFragment clears it.
        if (mSavedNoItemsFragment == null) {
            mSavedNoItemsFragment = new SavedNoItemsFragment();
        }

        boolean isLoggedIn = Settings.singleton(this).isLoggedIn();
        // Success needs both a completed run and a successful last run; example: never run gives
        // false, so the fragment shows the fetch-failed reason.
        boolean lastGetSuccessful = wasLastGetSavedItemsSuccessful() && wasGetSavedItemsEverRun();
        // A logged-in user without a successful fetch gets the refresh menu item to retry.
        if (isLoggedIn && !lastGetSuccessful) {
            mRefresher.showRefreshMenuItem();
        }
        mSavedNoItemsFragment.lastGetWasSuccessful(lastGetSuccessful);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Replaces whatever is in frame_top, tagging the fragment "10".
        transaction.replace(R.id.frame_top, mSavedNoItemsFragment, "10");
        transaction.commit();

        /* Covers up the list view to make sure that we only show one background */
        if (isInLandscape()) {
            findViewById(R.id.content_frame).setVisibility(View.GONE);
        }
    }

    /**
     * Example: saved tab selected and logged out gives true regardless of the list; a logged-in
     * user with an empty list gives true only once a successful fetch has finished.
     */
    protected boolean shouldShowNoSavedItemsFragment(int itemPosition) {

        boolean isLoggedIn = Settings.singleton(this).isLoggedIn();

        boolean isLoggedInWithEmptyHealthTools = isLoggedIn && (mHealthToolList == null || mHealthToolList.size() == 0) &&
                !isRunningGetSavedItems() && wasGetSavedItemsEverRun() && wasLastGetSavedItemsSuccessful();

        // A failed fetch counts only after it has run and is no longer running, so the placeholder
        // does not flash during a fetch.
        boolean wasLastGetUnsuccessful = !wasLastGetSavedItemsSuccessful() && !isRunningGetSavedItems() && wasGetSavedItemsEverRun();
        boolean isLoggedOut = !isLoggedIn;

        return itemPosition == savedAreaIndex() && (isLoggedInWithEmptyHealthTools || isLoggedOut || wasLastGetUnsuccessful);
    }

    @Override
    public void updateArticleName(String name) {
        // No-op until a link target has been set.
        if (mLinkHealthTool != null) {
            mLinkHealthTool.setName(name);
        }
    }

    public void updateArticleType(RelatedArticleType type) {
        // Only RelatedArticle targets take a type; others are left unchanged.
        if (mLinkHealthTool != null && mLinkHealthTool instanceof RelatedArticle) {
            ((RelatedArticle) mLinkHealthTool).setType(type);
        }
    }
}
