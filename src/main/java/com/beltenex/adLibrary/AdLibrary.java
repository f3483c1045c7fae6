/*
 * Loads ads for one activity. Callers set an ad type and a screen-specific parameter map, then
 * getAd or loadAd inflates a layout for that type and finds the MASTAdView in it. The parameters
 * are copied into that view's request, the view is wrapped in a MASTAdViewHandler, and the fetch
 * starts. Each handler is kept in a list that receives pause, resume and destroy calls, and a
 * cleaning load tears the list down. For banners a Timer re-runs loadAd at the setup's refresh
 * period, and mSetAdLibraryRefresh records whether such a timer may be started.
 */
package com.beltenex.adLibrary;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.moceanmobile.mast.AdDescriptor;
import com.moceanmobile.mast.MASTAdView;
import com.moceanmobile.mast.MASTAdViewDelegate;
import com.beltenex.adLibrary.adInterface.IAdHandler;
import com.beltenex.adLibrary.adInterface.IAppAdCallBack;
import com.beltenex.adLibrary.adType.AdType;
import com.beltenex.adLibrary.adType.Mocean.MASTAdViewHandler;
import com.beltenex.adLibrary.exception.MissingAdUrlParameterException;
import com.beltenex.adLibrary.setup.AdLibrarySetup;
import com.welrafen.wbmdcommons.logging.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementing the handler callback lets each MASTAdViewHandler, which is given this instance,
 * call cancelTimer to stop the banner refresh.
 */
public class AdLibrary implements MASTAdViewHandler.IAdLibaryCallback {

    /**
     * Static, so one switch gates the lifecycle log lines of every instance.
     */
    public static boolean SHOW_LOG = false;
    private static final String TAG = "AdLibrary";

    private AdType mAdType;
    /**
     * Handlers are only created while this reference still resolves; once it is cleared, loads
     * quietly fetch nothing.
     */
    private WeakReference<IAppAdCallBack> mAppCallBack;
    /**
     * While true, loadAd ignores every request, including those fired by the refresh timer.
     */
    private boolean isPause = false;
    private Random rg = new Random();
    /**
     * Holds the handlers from the latest load; loadAd replaces the list on every Mocean load.
     */
    private List<IAdHandler> mHandlerList = new ArrayList<IAdHandler>();
    /**
     * Applied to the inflated view only when the request map holds a "sponsorrow" entry.
     */
    private Object mViewTag = null;
    /**
     * Must be set through setScreenSpecificMap before any load, or loading throws
     * MissingAdUrlParameterException.
     */
    private HashMap<String, String> mAdUrlParameter;
    private Timer mTimer;
    /**
     * True means getAd may start a new refresh Timer and that the MASTAdView gets its own update
     * interval. It is false only while the library Timer drives banner refresh.
     */
    private boolean mSetAdLibraryRefresh = true;
    private final AdLibrarySetup mAdLibrarySetup;
    /**
     * Used for the inflater and display metrics, while mActivity is used for the UI thread,
     * isFinishing and the window manager.
     */
    private WeakReference<Context> mActivityContext;
    private Activity mActivity;

    public AdLibrary(AdLibrarySetup adLibrarySetup, IAppAdCallBack appAdCallBack, Activity activity) {
        this.mAppCallBack = new WeakReference<IAppAdCallBack>(appAdCallBack);
        mAdLibrarySetup = adLibrarySetup;
        mActivityContext = new WeakReference<Context>(activity);
        adLibrarySetup.isAdLibrarySetupComplete();
        mActivity = activity;
    }

    public void setAppAdCallBack(IAppAdCallBack appAdCallBack) {
        this.mAppCallBack = new WeakReference<IAppAdCallBack>(appAdCallBack);
    }

    public void setAdType(AdType adType) {
        this.mAdType = adType;
    }

    private AdType getAdType() {
        return this.mAdType;
    }

    /**
     * Only lifts the pause. The timer cancelled in onPause is not restarted here; the next getAd
     * call starts a new one because the flag was reset.
     */
    public void onResume() {
        isPause = false;
        Iterator<IAdHandler> it = mHandlerList.iterator();
        while (it.hasNext()) {
            if (SHOW_LOG) {
                Log.e("MoceanAd", "AdLibrary_onResume()");
            }
            it.next().onResume();
        }
    }

    public void onPause() {
        isPause = true;
        Iterator<IAdHandler> it = mHandlerList.iterator();
        while (it.hasNext()) {
            if (SHOW_LOG) {
                Log.e("MoceanAd", "AdLibrary_onPause()");
            }
            it.next().onPause();
        }
        // A cancelled Timer cannot be rescheduled, so the flag is reset to let getAd create a
        // fresh one.
        if (mTimer != null) {
            mTimer.cancel();
            mSetAdLibraryRefresh = true;
        }
    }

    /**
     * Destroys the handlers and stops the timer, but leaves the list and the refresh flag
     * unchanged.
     */
    public void onDestroy() {
        if (SHOW_LOG) {
            Log.d("Prisadex_test", "AdLibrary_onDestroy");
        }
        Iterator<IAdHandler> it = mHandlerList.iterator();
        while (it.hasNext()) {
            if (SHOW_LOG) {
                Log.e("MoceanAd", "AdLibrary_onDestroy()");
            }
            it.next().onDestroy();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void getAd() {

        // For a banner with no running timer and a live activity, the first load comes from the
        // timer's run at delay 0, not from a direct call. Every other case loads once directly.
        if (mAdType == AdType.MoceanBannerAd && mSetAdLibraryRefresh && mActivity != null && !mActivity.isFinishing()) {
            mSetAdLibraryRefresh = false;
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on a background thread, so the load is moved to the UI
                    // thread, where views are inflated.
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            Trace.d(TAG, "Running ad refresh");
                            loadAd(null, true);
                        }
                    });
                }
            };
            mTimer = new Timer();
            // The period is in milliseconds, so a refresh time of 30 gives 30000 ms. The refresh
            // time must be positive, because a period of zero or less makes scheduleAtFixedRate
            // throw IllegalArgumentException.
            mTimer.scheduleAtFixedRate(task, 0, mAdLibrarySetup.getRefreshTime() * 1000);
        } else {
            loadAd(null, true);
        }

    }

    /**
     * Replaces timer-driven refresh with a single cleaning load. Because the flag is now true, a
     * banner's MASTAdView gets the SDK's own update interval.
     */
    public void getAdMoceanRefresh() {
        cancelTimer();
        mSetAdLibraryRefresh = true;
        loadAd(null, true);
    }

    public void getAd(boolean cleanHandler) {
        cancelTimer();
        mSetAdLibraryRefresh = true;
        loadAd(null, cleanHandler);

    }

    /* load ad immediately without waiting for refresh interval. */
    public void loadAd(AdDescriptor ad, boolean cleanHandler) {
        // A paused instance drops the request silently.
        if (isPause == false) {
            if (mAdUrlParameter == null) {
                throw new MissingAdUrlParameterException("Please set ad ScreenSpecificMap by calling setScreenSpecificMap");
            }
            if (mAdLibrarySetup.getIsMocean()) {
                // With cleanHandler false, the old handlers are dropped from the list without
                // being destroyed, so later lifecycle calls no longer reach them.
                if (cleanHandler) {
                    Iterator<IAdHandler> it = mHandlerList.iterator();
                    while (it.hasNext()) {
                        IAdHandler adHandler = it.next();
                        adHandler.onPause();
                        adHandler.onDestroy();
                    }
                }
                mHandlerList = new ArrayList<IAdHandler>();
                this.handleMoceanAd(ad);
            }
        }
    }

    /** Load a Mocean ad using the built-in Mmobile SDK */
    public void handleMoceanAd(AdDescriptor ad) {
        // The weak context may have been collected after the activity went away, so the load is
        // abandoned with a log.
        if (mActivityContext == null || mActivityContext.get() == null) {
            Trace.e(TAG, "Context is null when using adLibrary!");
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(mActivityContext.get());
        if (inflater != null) {
            View v = createView(inflater);
            if (v != null) {
              // Every layout in createView must contain a MASTAdView with id image. An unset or
              // unlisted ad type gives a null view and only logs "Failed to inflate view".
              MASTAdView container = v.findViewById(R.id.image);
                if (container != null) {
                    // Can throw NumberFormatException when the zone parameter is not a plain
                    // integer.
                    Map<String, String> map = getRequestFromParams(container);
                    container.setLogListener(new MASTAdViewDelegate.LogListener() {
                        public boolean onLogEvent(MASTAdView master, String message, MASTAdView.LogLevel logLevel) {
                            Trace.i("MoceanAd", message);
                            return true;
                        }
                    });

                    if (map != null) {
                        if (map.get("sponsorrow") != null) {
                            v.setTag(mViewTag);
                        }
                        // Without a live app callback, no handler is created and no request is
                        // sent.
                        if (mAppCallBack != null && mAppCallBack.get() != null) {
                            createHandlerAndFetchAd(v, container, map, ad);
                        }
                    } else {
                        Trace.e(TAG, "No ad parameters");
                    }
                } else {
                    Trace.e(TAG, "Failed to create MASTAdView container");
                }
            } else {
                Trace.e(TAG, "Failed to inflate view");
            }
        } else {
            Trace.e(TAG, "Failed to create inflater");
        }
    }

    private void createHandlerAndFetchAd(View v, MASTAdView container, Map<String, String> map, AdDescriptor ad) {
        IAdHandler mastAdViewHandler = new MASTAdViewHandler(mAppCallBack.get(), v, mAdType, getDisplayMetrics(), this, getWindowManager());
        if (mastAdViewHandler != null && mHandlerList != null) {
            mHandlerList.add(mastAdViewHandler);
            container.setRequestListener((MASTAdViewHandler)mastAdViewHandler);
            container.setRichMediaListener((MASTAdViewHandler) mastAdViewHandler);
            // nextInt(900000) gives 0 to 899999, so the offset is 100000 to 999999 and is added to
            // the clock, not appended. For example, 5000 ms plus 123456 gives 128456.
            map.put("transactionID", String.valueOf(System.currentTimeMillis() + (100000 + rg.nextInt(900000))));
            // The SDK's own interval is set only when no library Timer drives the refresh, so a
            // banner is never refreshed by both.
            if (getAdType() == AdType.MoceanBannerAd && mSetAdLibraryRefresh) {
                container.setUpdateInterval(mAdLibrarySetup.getRefreshTime());
            }

            // A null descriptor asks the SDK for a new ad; otherwise the given descriptor is
            // rendered directly.
            if (ad == null) {
                container.update();
            } else {
                container.loadAd(ad);
            }
        } else {
            Trace.e(TAG, "Failed to create handler");
        }
    }

    /**
     * Chooses the layout by ad type and returns null for a null or unlisted type. A sponsor ad
     * takes the left-nav layout only when the zone parameter equals "238704", ignoring case.
     */
    private View createView(LayoutInflater inflater) {
        View v = null;
        if (getAdType() == AdType.MoceanBannerAd) {
            v = inflater.inflate(R.layout.mocean_banner_layout, null, false);
            if (v != null) {
                // Banner views are tagged "banner", and other types are left untagged.
                v.setTag("banner");
            }
        } else if (getAdType() == AdType.MoceanSponsorAd) {
            if (mAdUrlParameter != null && "238704".equalsIgnoreCase(mAdUrlParameter.get("zone"))) {
                v = inflater.inflate(R.layout.mocean_leftnav_sponsor, null, false);
            } else {
                v = inflater.inflate(R.layout.mocean_sponsor_layout, null, false);
            }
        } else if (getAdType() == AdType.MoceanSponsorCarouselAd) {
            v = inflater.inflate(R.layout.carousel_ad_layout, null, false);
        } else if (getAdType() == AdType.MoceanInterstitialAd) {
            v = inflater.inflate(R.layout.full_screen_ad_view, null, false);
        } else if (getAdType() == AdType.MoceanDynamicSponsorAd) {
            v = inflater.inflate(R.layout.mocean_dynamic_sponsor, null, false);
        }
        return v;
    }

    /**
     * Repeats loadAd's null check so that direct calls to handleMoceanAd fail the same way.
     */
    private Map<String, String> getRequestFromParams(MASTAdView container) {
        if (mAdUrlParameter == null) {
            throw new MissingAdUrlParameterException("Please set ad ScreenSpecificMap by calling setScreenSpecificMap");
        }
        // Mutates the container's own request map in place rather than building a copy.
        Map<String, String> map = container.getAdRequestParameters();
        for (Iterator<String> iterator = mAdUrlParameter.keySet().iterator(); iterator.hasNext();) {
            String key = iterator.next();
            String val = mAdUrlParameter.get(key);
            // The zone key, in any letter case, goes to setZone instead of the map. For example,
            // {"zone":"12","pos":null} gives setZone(12) and pos="".
            if (key.equalsIgnoreCase("zone")) {
                container.setZone(Integer.parseInt(val));
            } else {
            	// Null values become empty strings, so the request map never holds a null value.
            	if (val == null) {
            		val = "";
            	}
                map.put(key, val);
            }
        }
        return map;
    }

    public void setScreenSpecificMap(HashMap<String, String> screenSpecificMap) {
        // The map is kept by reference, so caller changes made before a later load, such as a
        // timer refresh, take effect there.
        this.mAdUrlParameter = screenSpecificMap;
    }

    public Object getViewTag() {
        return mViewTag;
    }

    /**
     * Takes effect only on the next load; views already inflated keep their tag.
     */
    public void setViewTag(Object mViewTag) {
        this.mViewTag = mViewTag;
    }

    private DisplayMetrics getDisplayMetrics() {
        // Null once the context is collected; that null is passed on to the handler.
        return (mActivityContext != null && mActivityContext.get() != null) ? mActivityContext.get().getResources().getDisplayMetrics() : null;
    }

    private WindowManager getWindowManager() {
        return (mActivity != null) ? mActivity.getWindowManager() : null;
    }

    @Override
    public void cancelTimer() {

        // Does nothing if no timer was ever started. Cancelling an already-cancelled Timer again
        // is harmless.
        if(mTimer != null){
            mTimer.cancel();
            mSetAdLibraryRefresh = true;
        }

    }
}
