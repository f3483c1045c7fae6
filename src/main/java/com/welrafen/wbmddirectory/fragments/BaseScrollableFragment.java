package com.welrafen.wbmddirectory.fragments;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.IScrollEvent;
import com.welrafen.wbmdcommons.customviews.OffSetScrollView;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.views.OffSetNestedScrollView;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Counts scrolling in pages one device height tall and sends an Omniture page view carrying the
 * page number. For a RecyclerView it can also signal every two screen heights scrolled.
 */
public class BaseScrollableFragment extends Fragment{

	protected HashSet<Integer> mAdPositions = new HashSet<>();
    private Activity mActivity;
    private String mPage;
    private int mPreviousSectionHeight = 0;
    private int mNextSectionHeight = 0;
    private int mDeviceHeight;
    private OffSetScrollView mScrollView;
    private OffSetNestedScrollView mNestedScrollView;
    private RecyclerView mRecyclerView;
    private int mLastAdPlacementY = 0;
    private int mCurrentScrollY = 0;
    protected boolean mIsResumedFromProfile = false;
    private int mScrollState = -1;
    private int mPageNoSent;

    /**
     * Set the page name for omniture
     * @param pageName
     */
    protected void setMPageName(String pageName) {
        mPage = pageName;
    }

    /**
     * Set the current activity - used for knowing height of the device
     * @param activity
     */
    protected void setActivity(Activity activity) {
        // Until this runs with a non-null activity, mDeviceHeight stays 0 and no page or ad check
        // does anything. The next boundary is only raised, so a window already moved further is
        // kept.
        if (activity != null) {
            mActivity = activity;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            mDeviceHeight = displayMetrics.heightPixels;
            if (mNextSectionHeight < displayMetrics.heightPixels) {
                mNextSectionHeight = displayMetrics.heightPixels;
            }
        }
    }

    protected String normalizeNameForOmniturePageName(String str){
        // "St. Mary's Clinic" becomes "st-marys-clinic". Null is returned as is.
        if(str != null)
            return str.toLowerCase().replaceAll(" ","-").replaceAll("[^A-Za-z0-9-]","");
        else
            return str;
    }


    /**
     * Set the scroll object that will track the users scroll and call omniture
     * page views when the users scroll in increments of their device height
     * @param scrollView
     */
    protected void setOnScrollView(OffSetScrollView scrollView) {
        this.mScrollView = scrollView;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Scroll views report an absolute offset, so it is passed straight to the check.
                final int offset = mScrollView.getComputedVerticleScrollOffset();

                makeScrollDistanceCheck(offset);
            }
        });
    }

    /**
     * Set the scroll object that will track the users scroll and call omniture
     * page views when the users scroll in increments of their device height
     * @param nestedScrollView
     */
    protected void setOnScrollView(OffSetNestedScrollView nestedScrollView) {
        mNestedScrollView = nestedScrollView;
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                final int offset = mNestedScrollView.getComputedVerticleScrollOffset();
                makeScrollDistanceCheck(offset);
            }
        });
    }

    protected void setOnScrollView(RecyclerView recyclerView) {
        setOnScrollView(recyclerView, null, false);
    }

    /**
     * Set the recycle view for the fragment
     * @param recyclerView
     */
    protected void setOnScrollView(RecyclerView recyclerView, final IScrollEvent scrollEvent, final boolean isMakingAdCallback) {
        this.mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView gives only deltas, so the absolute position is summed here.
                // resetCurrentScrollCheck zeroes the sum and the ad marker.
                mCurrentScrollY += dy;

                makeScrollDistanceCheck(mCurrentScrollY);

                if (scrollEvent != null && isMakingAdCallback) {
                    isHeightScrolledTwice(mCurrentScrollY, scrollEvent);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                setScrollState(newState);
                Trace.d("omni", "Recycler state: " + newState);

                // Pages crossed while the list was settling queue no ping in
                // makeScrollDistanceCheck. This idle check sends them instead, after 1000 ms, if
                // the state recorded by then is still idle.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    /**
                     *  Need to fire an omniture ping only if user has scrolled more than one record.
                     *  If RecyclerView scroll state is idle and we still don't have the omniture ping fired.
                     *  Add a delay here, so scroll flag is back set to idle for the final delta
                     */
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Sends only when the page count has moved past the last page sent.
                            if(mPageNoSent != mScrollCount && (mPageNoSent < mScrollCount) && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                //Scroll state is idle in delay, fire ping if page number has not been sent yet.
                                Trace.d("omni","onScrollStateChanged, Recycler scroll State variable: "+ getScrollState() +" Recycler scroll state: " + mRecyclerView.getScrollState() +" fire omniture " + mScrollCount + " Page sent " + mPageNoSent);
                                sendOmniturePing();
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Holds scroll state of Recycler view
     */
    private final Object lock = new Object();
    /**
     * Written by scroll callbacks and read by the delayed runnables, hence the lock.
     */
    public void setScrollState(int scrollState) {
        synchronized(lock) {
            mScrollState = scrollState;
        }
    }

    /**
     * Get the scroll state of Recycler view and reset it
     */
    public int getScrollState() {
        int retVal;
        synchronized(lock) {
            retVal = mScrollState;
            // Each read consumes the recorded state. A second read before the next state change
            // returns -1.
            mScrollState = -1;
        }

        return retVal;
    }

    protected void resetCurrentScrollCheck() {
        mCurrentScrollY = 0;
        mLastAdPlacementY = 0;
    }

    private void isHeightScrolledTwice(int scrollY, IScrollEvent scrollEvent) {
        Trace.d("___ad___scroll", "========================================");
        Trace.d("___ad___scroll", "scrollY               : " + scrollY);
        Trace.d("___ad___scroll", "lapY + (dh * 2)        : " + (mLastAdPlacementY + (mDeviceHeight * 2)));
        Trace.d("___ad___scroll", "last ad placement Y : " + mLastAdPlacementY);
        Trace.d("___ad___scroll", "one");
        Trace.d("___ad___scroll", "========================================");

        // Device height 2000, last marker 0: this fires once scrollY passes 4000, and next past
        // scrollY + 4000.
        if (mDeviceHeight > 0 && scrollY > mLastAdPlacementY + (mDeviceHeight * 2)) {
            Trace.d("___ad___scroll", "two");
            mLastAdPlacementY = scrollY;
            Trace.d("___ad___scroll", "three");
            scrollEvent.onScrollThresholdReached();
        }
    }

    private int mScrollCount = 0;

    /**
     * Does the calculation to determine whether to send to omniture or not
     * @param y
     */
    private void makeScrollDistanceCheck(int y) {
        //if the device height hasn't yet been set, return
	    if (mDeviceHeight <= 0)
            return;

        // Device height 2000 starts the window at 0 to 2000. y = 2100 moves it to 2000 to 4000,
        // and the page becomes 1. One call moves at most one page, so a long jump is caught up by
        // later events.
        if (y > mNextSectionHeight) {
            /**
             * increment the previous and next scroll lengths
             * increment the new scroll count
             */
            mPreviousSectionHeight += mDeviceHeight;
            mNextSectionHeight += mDeviceHeight;
            mScrollCount++;

            // A ping is queued only while the list is idle or dragging. It goes out 1000 ms later
            // if the state recorded then is idle.
            if ((mRecyclerView != null)) {
                /**
                 * Case when scroll state is not identified and scroll event comes, queue it up to \
                 * check for scroll state after some time.
                 * Hit omniture if user only scrolls through one record, by flinging/fast.
                 */
                if((mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) || (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mPageNoSent < mScrollCount && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                Trace.d("omni","makeScrollDistanceCheck, Recycler State: " + mRecyclerView.getScrollState() +" getScrollstate: " + getScrollState() +" " + " Omniture call made: " + mScrollCount);
                                sendOmniturePing();
                            }
                        }
                    }, 1000);
                }
            }
            else {
                /**
                 * check to see that the omniture ping hasn't already gone out, then call it
                 */
                if (mPageNoSent != mScrollCount && (mPageNoSent < mScrollCount)) {
                    sendOmniturePing();
                }
            }
        }
        else if (mPreviousSectionHeight > 0 && y < mPreviousSectionHeight) {
            // Scrolling back lowers the page count without a ping. With page 3 already sent, going
            // back to 1 and forward to 3 sends nothing; page 4 sends.
            mScrollCount --;
            mPreviousSectionHeight -= mDeviceHeight;
            mNextSectionHeight -= mDeviceHeight;
        }
    }

    /**
     * sends the omniture ping
     */
    private void sendOmniturePing() {
        boolean sendPing = false;
        // With no page name nothing is sent and mPageNoSent stays unchanged, so a later crossing
        // tries again.
        if ((mPage != null) && (!mPage.equals(""))) {
            //send the page number along with the page view
            final HashMap<String, String> data = new HashMap<>();
            data.put("wapp.pagination", String.valueOf(mScrollCount));
            data.put("wapp.section", "directory");
            sendPing = true;
            WBMDOmnitureManager.sendPageView(mPage, data, new WBMDOmnitureModule("pg-n-swipe", null, mPage));

        }

        if (sendPing)
            mPageNoSent = mScrollCount;
    }
}
