package com.beltenex.android.ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.moceanmobile.mast.AdDescriptor;
import com.beltenex.adLibrary.AdLibrary;
import com.beltenex.adLibrary.adInterface.AdCallBackErrorCode;
import com.beltenex.adLibrary.adInterface.IAdModel;
import com.beltenex.adLibrary.adInterface.IAppAdCallBack;
import com.beltenex.adLibrary.adType.AdType;
import com.beltenex.adLibrary.adType.Mocean.MASTAdViewHandler;
import com.beltenex.adLibrary.setup.AdLibrarySetup;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.lhl.LHLMainActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.db.SavedUserDatabase;
import com.beltenex.android.settings.Settings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts one banner ad. Load requests arrive as local broadcasts. Ad descriptors are cached per
 * cache key in Settings so a recreated screen can show the ad without a server call.
 */
public class AdFragment extends BaseFragment {

    private static final String AD_PARAMETERS = "AD_PARAMETERS";
    /**
     * The view which contains the ad
     */
    private View mAdView;
    private static final String AD_CACHE_KEY = "AD_CACHE_KEY";
    /**
     * AdCacheKey is used to cache the ad based on key passed. It is helpful in
     * case when we have multiple ads on same page.
     */
    private String adCacheKey = "";
    public static final String LOG_TAG = "AdFragment";
    public static final String LOAD_NEW_AD_EVENT = "LOAD_NEW_AD_EVENT";
    public static final String LOAD_CACHED_AD_EVENT = "LOAD_CACHED_AD_EVENT";
    /**
     * Keeps onPostResume from registering the receiver a second time; deregisterReceiver clears
     * it.
     */
    private boolean hasRegisteredReceivers = false;
    /**
     * Used to load the mAdLibrary.This particular instance will change across
     * rotation
     */
    private AdLibrary mAdLibrary;
    /**
     * True from onPause until onResume. While set, resumeAd and onAdClosed do not fetch a new ad.
     */
    private boolean mClosingDueToPause = false;
    /**
     * Use a key named IGNORE_AD_LOAD_KEY to save that we shouldn't try to load
     * the ad, since ad url is empty.
     */
    private static final String IGNORE_AD_LOAD = "IGNORE_AD_LOAD_KEY";
    /**
     * Android context
     */
    private Context mContext;
    /**
     * Contains the properties based on which the ad should be loaded. Regular
     * ad which needs to be called based on product ( e.g. App name) and
     * section. In case of SavedUser - App - Condition / Drug, articleId / drugId need to be set. This map will change based on app / section
     */
    private HashMap<String, String> mAdProperties;
    /**
     * An AppAdCallBack for callbacks of ad events
     */
    private AppAdCallBack mAppCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAdView = inflater.inflate(R.layout.fragment_ad, container, false);

        // The ad container starts hidden; it is shown once an ad loads
        mAdView.setVisibility(View.GONE);

        // Callbacks cast mContext to Activity to find the ad container in the activity layout.
        mContext = getActivity();
        SavedUserDatabase user = SavedUserDatabase.get();
        AdLibrarySetup setup = user.getAdLibrarySetup();

        mAppCallBack = new AppAdCallBack();
        // A new library instance is built each time the view is created, so after rotation it is
        // bound to the new activity.
        mAdLibrary = new AdLibrary(setup, mAppCallBack, getActivity());
        mAdLibrary.setAdType(AdType.MoceanBannerAd);
        return mAdView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart lets requests sent before onResume reach this fragment.
        registerReceivers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before onPostResume so a close event arriving during resume can load a new ad.
        mClosingDueToPause = false;
        onPostResume();
    }

    /**
     * This method should be called froom the parent activity where we are
     * setting up features like anatomy. Doing in this method as we don't need
     * to call resume ad again
     */
    public void pauseAd() {
        if (mAdLibrary != null) {
            mAdLibrary.onPause();
        }
        deregisterReceiver();
    }

    /**
     * This method should be called from the parent activity where we are
     * setting up features like anatomy. Doing in this method as we don't need
     * to call resume ad again
     */
    public void resumeAd() {
        // Does nothing between onPause and onResume.
        if (!mClosingDueToPause) {
            onPostResume();
            loadNewAd(getActivity());
        }
    }

    /**
     * Resumes the library, restores the receiver if needed and tells the listener loading is done.
     */
    private void onPostResume() {
        if (mAdLibrary != null) {
            mAdLibrary.onResume();
        }
        if (!hasRegisteredReceivers) {
            registerReceivers();
        }

        if (mOnFragmentLoadingComplete != null) {
            mOnFragmentLoadingComplete.onFragmentLoadingComplete(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before the library pauses, so an onAdClosed raised by the pause does not fetch a new
        // ad.
        mClosingDueToPause = true;
        if (mAdLibrary != null) {
            mAdLibrary.onPause();
        }
        deregisterReceiver();
    }

    @Override
    public void onDestroy() {
        // Deregisters before the library is destroyed so no request reaches a destroyed library.
        deregisterReceiver();
        if (mAdLibrary != null) {
            mAdLibrary.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * This is the central reception point for all ad request,
     * 
     * @param context
     *            - Current context for which the ad it to be loaded
     * @param action
     *            - Action which we want to call. Caller has to make sure this
     *            action is valid. AdFragment.LOAD_CACHED_AD_EVENT or
     *            AdFragment.LOAD_NEW_AD_EVENT. If not valid action we are
     *            passing LOAD_NEW_AD_EVENT as default.
     * @param adPos
     *            - Ad Position which is to be passed as parameter for omm
     *            script
     * @param appSectionParam
     *            - App and section which is to be passed as parameter for omm
     *            script
     * @param articleId
     *            - Article id parameter
     * @param drugId
     *            - Drug id parameter
     * @param cacheKey
     *            - In case of multiple ads / screen, this cachkey distinguishes
     *            those ads
     */
    public static void requestAd(Context context, String action, String adPos, String appSectionParam,
            String articleId, String drugId, String cacheKey, String sc) {
        // Null arguments are left unset on the parameters.
        AdParameters ap = new AdParameters();

        boolean isValidAction = false;
        if (action != null && (action.equals(LOAD_CACHED_AD_EVENT) || action.equals(LOAD_NEW_AD_EVENT))) {
            isValidAction = true;
        }

        isValidAction = !isValidAction;
        if (isValidAction) {
            action = LOAD_NEW_AD_EVENT;
        }
        if (appSectionParam != null) {
            ap.setApp(appSectionParam);
        }
        if (adPos != null) {
            ap.setPos(adPos);
        }
        if (articleId != null) {
            ap.setArticleId(articleId);
        }
        if (drugId != null) {
            ap.setDrugId(drugId);
        }
        if (sc != null) {
            ap.setSc(sc);
        }

        // The action becomes the intent action. Every registered AdFragment receives it, because
        // all register for both actions.
        Intent intent = new Intent(action);
        intent.putExtra(AD_PARAMETERS, ap);
        // Without a key the receiver uses "", so all keyless ads share one cache slot.
        if (cacheKey != null) {
            intent.putExtra(AD_CACHE_KEY, cacheKey);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Request an ad to be loaded from the server
     * 
     * @param context
     *            - Current context for which the ad it to be loaded
     * @param adPos
     *            - Ad Position which is to be passed as parameter for omm
     *            script
     * @param appSectionParam
     *            - App and section which is to be passed as parameter for omm
     *            script
     * @param cacheKey
     *            - In case of multiple ads / screen, this cachkey distinguishes
     *            those ads
     */
    public static void requestNewAd(Context context, String adPos, String appSectionParam, String cacheKey) {
        // Same as requestAd with no article id, drug id or search term.
        requestAd(context, LOAD_NEW_AD_EVENT, adPos, appSectionParam, cacheKey);
    }

    /**
     * Request an ad to be loaded from the server for articles
     * 
     * @param context
     *            - Current context for which the ad it to be loaded
     * @param adPos
     *            - Ad Position which is to be passed as parameter for omm
     *            script
     * @param appSectionParam
     *            - App and section which is to be passed as parameter for omm
     *            script
     * @param articleId
     *            - Article id which is to be passed as parameter for omm
     *            script
     * @param cacheKey
     *            - In case of multiple ads / screen, this cachkey distinguishes
     *            those ads
     */
    public static void requestNewAd(Context context, String adPos, String appSectionParam, String articleId,
            String cacheKey) {
        requestAd(context, LOAD_NEW_AD_EVENT, adPos, appSectionParam, articleId, null, cacheKey, null);
    }

    /**
     * Request an ad to be loaded from the server if comes from article search
     * screen
     * 
     * @param context
     *            - Current context for which the ad it to be loaded
     * @param adPos
     *            - Ad Position which is to be passed as parameter for omm
     *            script
     * @param appSectionParam
     *            - App and section which is to be passed as parameter for omm
     *            script
     * @param articleId
     *            - Article id which is to be passed as parameter for omm
     *            script
     * @param cacheKey
     *            - In case of multiple ads / screen, this cachkey distinguishes
     *            those ads
     * @param sc
     *            - Article search term
     */
    public static void requestNewAd(Context context, String adPos, String appSectionParam, String articleId,
            String cacheKey, String sc) {
        requestAd(context, LOAD_NEW_AD_EVENT, adPos, appSectionParam, articleId, null, cacheKey, sc);
    }

    /**
     * Request an ad to be loaded from the server
     * 
     * @param context
     *            - Current context for which the ad it to be loaded
     * @param action
     *            - Action which we want to call. Caller has to make sure this
     *            action is valid. AdFragment.LOAD_CACHED_AD_EVENT or
     *            AdFragment.LOAD_NEW_AD_EVENT. If not valid action we are
     *            passing LOAD_NEW_AD_EVENT as default.
     * @param adPos
     *            - Ad Position which is to be passed as parameter for omm
     *            script
     * @param appSectionParam
     *            - App and section which is to be passed as parameter for omm
     *            script
     * @param cacheKey
     *            - In case of multiple ads / screen, this cachkey distinguishes
     *            those ads
     */
    public static void requestAd(Context context, String action, String adPos, String appSectionParam, String cacheKey) {
        requestAd(context, action, adPos, appSectionParam, null, null, cacheKey, null);
    }

    public static void requestAdBasedOnRotationState(Context context, Bundle rotationState, String adPos,
            String adSection, String cacheKey) {
        String action = getAdAction(rotationState);
        requestAd(context, action, adPos, adSection, cacheKey);
    }

    /**
     * A non-null saved state means the screen is being recreated, so the cached ad is reused.
     * Null, as on first creation, gives LOAD_NEW_AD_EVENT.
     */
    public static String getAdAction(Bundle savedInstanceState) {
        boolean isRotating = savedInstanceState != null;
        return isRotating ? LOAD_CACHED_AD_EVENT : LOAD_NEW_AD_EVENT;
    }

    /**
     * Does Ad initialization based on caches context and other properties
     * 
     * @param context
     *            - Current context for which the ad it to be loaded
     * @param intent
     *            - The received intent in the broadcaster receiver.
     * @return the ad cache key carried by the intent
     */
    private String setupAdsAndGetCacheKey(Context context, Intent intent) {

        // Relies on the AD_PARAMETERS extra, which requestAd always adds.
        AdParameters ap = intent.getParcelableExtra(AD_PARAMETERS);
        initializeAdProperties(context, ap.getApp(), ap.getPos(), ap.getArticleId(), ap.getDrugId(), ap.getSc());

        return getAdCacheKey(intent);
    }

    /**
     * Get the ad cache key for current action. In case of multiple ads on same
     * screen. needs to call this.
     * 
     * @param intent
     *            - The received intent in the broadcaster receive
     * @return the cache key, or an empty string if none was passed
     */
    private String getAdCacheKey(Intent intent) {
        String adCacheKey = intent.getStringExtra(AD_CACHE_KEY);
        if (adCacheKey == null) {
            adCacheKey = "";
        }
        return adCacheKey;
    }

    private void deregisterReceiver() {
        // LocalBroadcastManager ignores a receiver that is not registered, so this can run from
        // pauseAd, onPause and onDestroy in any order.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        hasRegisteredReceivers = false;
    }

    /**
     * One receiver serves both actions, one filter each.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter(LOAD_CACHED_AD_EVENT));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter(LOAD_NEW_AD_EVENT));
        hasRegisteredReceivers = true;
    }

    /**
     * Load the ad based on AdDescriptor. This happens in case of rotation.
     * 
     * @param adData
     */
    private void loadCachedAd(AdDescriptor adData) {
        // Does nothing until a broadcast has set mAdProperties through initializeAdProperties.
        if (mAdLibrary != null && mAdProperties != null) {
            configureAdPropertiesAndLibrary();
            mAdLibrary.loadAd(adData, false);
        }
    }

    /**
     * Loads the ad and sets up the ad properties again.
     * 
     * @param context
     *            Android context
     */
    private void loadNewAd(Context context) {
        // Same precondition as loadCachedAd. The library timer is cancelled before a new request.
        if (mAdLibrary != null && mAdProperties != null) {
            if (mAdLibrary != null) {
                mAdLibrary.cancelTimer();
            }
            configureAdPropertiesAndLibrary();
            mAdLibrary.getAd();
        }

    }

    /**
     * Configure the ad properties and maintain library based on view rebuild
     * e.g. After rotation.
     */
    private void configureAdPropertiesAndLibrary() {
        // Refreshes the properties for the current activity and resumes the library before it gets
        // the map.
        mAdProperties = AdConstants.updateAdSpecificParameter(getActivity(), mAdProperties);
        mAdLibrary.onResume();
        mAdLibrary.setScreenSpecificMap(mAdProperties);
    }

    /**
     * Initializes the ad specific properties which are needed for further calls
     * 
     * @param context
     *            Android context
     * @param app
     *            Application name in which it is to be called. e.g. Remedy
     * @param pos
     *            Position name. Position based on the behavioral aspect for ads
     *            e.g. Today
     * @param articleId
     *            Article id for ad aspect
     * @param sc
     *            - Article search term
     * @param drugId
     *            Drug id for ad aspect
     * 
     */
    private void initializeAdProperties(Context context, String app, String pos, String articleId, String drugId,
            String sc) {
        // Here might be couple of cases where this app fragment is getting
        // called, from activity, During initial call, might not be attached to
        // it.
        // Views and other properties won't be set to activity. Check activity
        // and use it.
        Context contextPassed = getActivity();
        if (contextPassed == null) {
            contextPassed = context;
        }
        this.mAdProperties = AdConstants.getAdSpecificParameter(contextPassed, app, pos, articleId, sc, drugId);
    }

    /**
     * This is the central broadcast receiver object which will receive all ad
     * caches and load them accordingly. There will be one such object for each
     * ad on each screen.
     * 
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LOAD_NEW_AD_EVENT always asks the server. adCacheKey is updated first, so the
            // callbacks save under this request's key.
            if (intent.getAction().equals(LOAD_NEW_AD_EVENT)) {
                adCacheKey = setupAdsAndGetCacheKey(context, intent);
                loadNewAd(context);
            } else if (intent.getAction().equals(LOAD_CACHED_AD_EVENT)) {
                adCacheKey = setupAdsAndGetCacheKey(context, intent);
                // getSavedAd's result is used without a null check.
                AdDescriptor ad = Settings.singleton(context).getSavedAd(adCacheKey);
                // A saved non-empty descriptor is shown directly. An entry typed IGNORE_AD_LOAD,
                // written by onError, loads nothing. Any other empty entry falls back to the
                // server.
                if (!ad.isEmpty()) {
                    loadCachedAd(ad);
                } else if (ad.getType() == null || !ad.getType().equals(IGNORE_AD_LOAD)) {
                    loadNewAd(context);
                }
            }
        }
    };

    /**
     * The {@link com.beltenex.adLibrary.adInterface.IAppAdCallBack} instance. It
     * has 3 public methods.
     * 
     * {@link #onAdAvailable} This method will be called if ad is available
     * {@link #onError} This method will be called if any error occur while
     * calling the ad It depends on what error comes. Then based on
     * AdCallBackErrorCode it also does some action like remove fragment. In
     * this method we use generic logic if error comes , remove all views and
     * change their visibility to gone.
     * {@link #onAdClosed} In this method we load a new ad unless the ad was
     * closed because the fragment is pausing.
     * 
     */

    private class AppAdCallBack implements IAppAdCallBack {

        private IAdModel mAdModel;
        private List<View> mViews;

        @Override
        public void onAdAvailable(List<View> views, IAdModel adModel) {
            // An empty result is ignored and the container stays hidden.
            if (views == null || views.size() == 0) {
                return;
            }

            mViews = views;
            mAdModel = adModel;
            // Save the ad descriptor in the settings. This will be saved for
            // each activity once fetched. This will help in rotation. When ad is
            // rotated ( activity is destroyed and recreated), we have already
            // fetched the descriptor from server. Getting the ad from server
            // again is a expensive operation. So we save the ad data in
            // settings. Once the ad fragment is attached in activity again. The
            // load ad will check for cached ad and initialize it from there
            // instead of calling server again.
            Settings.singleton(getActivity()).saveAdData(adCacheKey, mAdModel.getAdDescriptor());

            switch (adModel.getAdType()) {
            case MoceanBannerAd:
                try {

                    // The container is looked up in the activity, not in this fragment's view. Any
                    // exception here is logged so an ad failure does not end the host screen.
                    final LinearLayout layout = ((Activity) mContext).findViewById(R.id.ad);
                    if (layout != null) {
                        layout.removeAllViews();
                        // From here mAdView is the library's view, not the inflated layout.
                        mAdView = views.get(0);
                        layout.addView(mAdView);
                        // Set the ad to visible as default state is GONE.
                        layout.setVisibility(View.VISIBLE);

                        addWalgreensBackgroundColor(layout, adModel);
                    }
                    View fragmentAd = ((Activity) mContext).findViewById(R.id.advertisement_fragment);
                    if (fragmentAd != null) {
                        fragmentAd.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        /**
         * Add the background color to the outer layout in case walgreens
         * 
         * @param v
         *            - The layout where the ad view has to be added
         * @param adModel
         *            - Ad model which has the src information
         */
        private void addWalgreensBackgroundColor(LinearLayout v, IAdModel adModel) {
            if (v != null) {

                // bgcolor comes from the ad's track query as hex without "#". Example: "ffcc00"
                // gives "#ffcc00". A malformed value makes Color.parseColor throw
                // IllegalArgumentException, which the catch in onAdAvailable logs.
                Map<String, String> adDescriptors = MASTAdViewHandler.getAdQuery(adModel.getAdDescriptor().getTrack());
                if (adDescriptors.containsKey("bgcolor")) {
                    String color = adDescriptors.get("bgcolor");
                    if (color != null) {
                        v.setBackgroundColor(Color.parseColor("#" + color));
                    }
                }

            }
        }

        @Override
        public void onError(View v, AdCallBackErrorCode errorCode, IAdModel adModel) {
            // Every error stores the IGNORE_AD_LOAD marker under the current key. Later cached
            // requests for that key load nothing until a real ad is saved there; new-ad requests
            // still reach the server.
            try {
                // Save this ad key, we should not call ad again from server,
                // since it does not have any ad for this
                Map<String, String> ignoreFutureAdCall = new HashMap<String, String>();
                ignoreFutureAdCall.put("type", IGNORE_AD_LOAD);
                AdDescriptor ignoreFutureAdCalls = new AdDescriptor(ignoreFutureAdCall);

                Settings.singleton(getActivity()).saveAdData(adCacheKey, ignoreFutureAdCalls);
                mAdModel = adModel;
                final LinearLayout layout = ((Activity) mContext).findViewById(R.id.ad);
                switch (errorCode) {
                case REMOVE_AD:
                    switch (mAdModel.getAdType()) {
                    case MoceanBannerAd:
                        if (layout != null) {
                            // View changes are posted to the UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    layout.removeAllViews();
                                    // Keeping it invisible. This will make room
                                    // for the ad when it chanage from invisible
                                    // to visible.
                                    // Whereas if we make it gone, then upon
                                    // changing to visible, that ad content
                                    // ( view loaded from url ) will not be
                                    // painted again. This only applies in case
                                    // of saved user ad. Therefore this is a
                                    // Special case on top of usual general
                                    // scenario of ad view layout visibility
                                    // gone.
                                    // Showing / hiding ad fragment doesn't work.
                                    if (getActivity() != null && getActivity() instanceof LHLMainActivity) {
                                        layout.setVisibility(View.INVISIBLE);
                                    } else {
                                        layout.setVisibility(View.GONE);
                                    }

                                    View fragmentAd = ((Activity) mContext)
                                            .findViewById(R.id.advertisement_fragment);
                                    if (fragmentAd != null) {
                                        if (getActivity() != null && getActivity() instanceof LHLMainActivity) {
                                            fragmentAd.setVisibility(View.INVISIBLE);
                                        } else {
                                            fragmentAd.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    }
                    break;
                case NOTIFY_DATA_SET_CHANGED:
                    switch (mAdModel.getAdType()) {
                    case MoceanSponsorAd:
                        // Needs the views kept by an earlier onAdAvailable; without them nothing
                        // is added.
                        if (layout != null && mViews != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layout.setBackgroundColor(15592941);
                                    View v = mViews.get(0);
                                    if (v.getParent() instanceof ViewGroup) {
                                        ((ViewGroup) v.getParent()).removeView(v);
                                    }
                                    layout.addView(v, lp);
                                    // Set the ad to visible as default state is
                                    // GONE.
                                    layout.setVisibility(View.VISIBLE);
                                }
                            });

                        }
                        break;
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdClosed(View v, IAdModel adModel) {

            // A close while pausing is left alone. Otherwise the library resumes and a new ad is
            // requested.
            if (!mClosingDueToPause) {
                onPostResume();
                loadNewAd(getActivity());
            }

        }
    }
}
