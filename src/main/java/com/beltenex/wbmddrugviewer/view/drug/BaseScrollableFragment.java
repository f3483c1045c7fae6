/*
 * Tracks how far a RecyclerView or OffSetScrollView has scrolled, measured in whole screen
 * heights, and sends an analytics page view that carries that section number. Subclasses call
 * setActivity first, because it measures the display height that every threshold uses. They then
 * set the page and section names and attach one of the setOnScrollView overloads. Scroll listeners
 * pass positions to makeScrollDistanceCheck, which moves a one-screen window and counts sections;
 * on the RecyclerView path they also go to isHeightScrolledTwice for ad placement. Delayed checks
 * call sendOmniturePing once scrolling is idle, and the shared scroll state is guarded by a lock
 * and cleared on each read.
 */
package com.beltenex.wbmddrugviewer.view.drug;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.customviews.OffSetScrollView;
import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.wbmddrugviewer.interfaces.IScrollEvent;
import com.beltenex.wbmddrugviewer.util.OmnitureUtil;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;

public class BaseScrollableFragment extends Fragment {
    /**
     * Bottom and top of the current one-screen window: an offset above mNextSectionHeight moves
     * the window down, and an offset below mPreviousSectionHeight moves it up.
     */
    private int mPreviousSectionHeight = 0;
    private int mNextSectionHeight = 0;
    /**
     * Scroll offset at which the ad threshold last fired; resetCurrentScrollCheck zeroes it
     * together with mCurrentScrollY.
     */
    private int mLastAdPlacementY = 0;
    private int mDeviceHeight;
    /**
     * Sum of RecyclerView dy deltas since the last reset, used as the list's absolute scroll
     * offset.
     */
    private int mCurrentScrollY = 0;
    /**
     * -1 means no state change has been recorded since the last read.
     */
    private int mScrollState = -1;
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private OffSetScrollView mScrollView;
    private String mPage, mSectionName;
    private final Object lock = new Object(); // synchronization lock
    /**
     * Number of screen heights currently scrolled past; mPageNoSent holds the count sent in the
     * last page view, so an idle ping only goes out when the count has grown beyond it.
     */
    private int mScrollCount = 0;
    private int mPageNoSent = 0;
    private static final String ON_SCROLL_PAGE_NAME_SUFFIX = "pg-n-swipe";

    protected void setMPageName(String mPage) {
        this.mPage = mPage;
    }

    protected void setSectionName(String mSectionName) {
        this.mSectionName = mSectionName;
    }

    protected void setActivity(final Activity mActivity) {
        this.mActivity = mActivity;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mDeviceHeight = displayMetrics.heightPixels;

        // Raising the first threshold to a full screen height means a section is only counted
        // after scrolling past one screen; for example, on a 2000 px display the window starts at
        // 0..2000.
        if (mNextSectionHeight < displayMetrics.heightPixels) mNextSectionHeight = displayMetrics.heightPixels;
    }

    protected void setOnScrollView(final OffSetScrollView mScrollView) {
        this.mScrollView = mScrollView;

        this.mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The scroll view reports an absolute offset, so no accumulation is needed here,
                // unlike the RecyclerView path.
                int scrollY = mScrollView.getComputedVerticleScrollOffset();
                makeScrollDistanceCheck(scrollY);
            }
        });
    }

    protected void setOnScrollView(final RecyclerView recyclerView) {
        setOnScrollView(recyclerView, null);
    }

    protected void setOnScrollView(final RecyclerView recyclerView, final IScrollEvent scrollEvent) {
        this.mRecyclerView = recyclerView;
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                // RecyclerView reports only the change per scroll event, so the absolute offset is
                // rebuilt by summing dy.
                mCurrentScrollY += dy;

                makeScrollDistanceCheck(mCurrentScrollY);
                if (scrollEvent != null) {
                    isHeightScrolledTwice(mCurrentScrollY, scrollEvent);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                setScrollState(newState);
                Trace.d("omni", "onScrollStateChanged, Recycler new State: "+newState);

                // When the list settles, wait one second, then send only if more sections were
                // scrolled than last reported and the stored state still reads IDLE; a newer
                // state, or an earlier read that clears it, blocks the ping.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPageNoSent != mScrollCount && mPageNoSent < mScrollCount ) {
                                if (getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                    Trace.d("omni", "onScrollStateChanged, Recycler scroll State variable: "+getScrollState() + " Recycler scroll state: "+mRecyclerView.getScrollState() + " fire omniture "+ mScrollCount + " Page sent " + mPageNoSent);
                                    sendOmniturePing();
                                }
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    public void setScrollState(int scrollState) {
        synchronized(lock) {
            mScrollState = scrollState;
        }
    }

    /**
     * Reads and clears the stored state, so only the first caller after a change sees it; later
     * reads return -1 until setScrollState runs again.
     */
    public int getScrollState() {
        synchronized(lock) {
            int returnState = mScrollState;
            mScrollState = -1;
            return returnState;
        }
    }

    protected void resetCurrentScrollCheck() {
        mCurrentScrollY = 0;
        mLastAdPlacementY = 0;
    }

    /**
     * Fires the callback each time the offset passes two screen heights beyond the last firing
     * point. With a 2000 px screen it fires above 4000, records that offset (say 4050), and next
     * fires above 8050.
     */
    private void isHeightScrolledTwice(int scrollY, IScrollEvent scrollEvent) {
        Trace.d("___ad___scroll", "========================================");
        Trace.d("___ad___scroll", "scrollY               : " + scrollY);
        Trace.d("___ad___scroll", "lapY + (dh * 2)        : " + (mLastAdPlacementY + (mDeviceHeight * 2)));
        Trace.d("___ad___scroll", "last ad placement Y : " + mLastAdPlacementY);
        Trace.d("___ad___scroll", "one");
        Trace.d("___ad___scroll", "========================================");

        if (mDeviceHeight > 0 && scrollY > mLastAdPlacementY + (mDeviceHeight * 2)) {
            Trace.d("___ad___scroll", "two");
            mLastAdPlacementY = scrollY;
            Trace.d("___ad___scroll", "three");
            scrollEvent.onScrollThresholdReached();
        }
    }

    /**
     * Moves the window one step per call. With a 2000 px height and a 0..2000 window, offset 2100
     * shifts it to 2000..4000 and sets the count to 1; a later offset of 1900 shifts it back and
     * sets the count to 0. A jump of several screens still advances only one step per event.
     */
    private void makeScrollDistanceCheck(int scrollY) {
        if (mDeviceHeight > 0 && scrollY > mNextSectionHeight) {
            //Add mDeviceHeight to pre and next section heights to recalculate offsets
            mPreviousSectionHeight += mDeviceHeight;
            mNextSectionHeight += mDeviceHeight;

            // Parses as assignment of +(mScrollCount + 1), so this adds one.
            mScrollCount =+ mScrollCount + 1;

            // A delayed ping is queued only while the list is idle or being dragged, not while it
            // is settling; after one second it sends only if the stored state reads IDLE.
            if (mRecyclerView != null && (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            Trace.d("omni", "makeScrollDistanceCheck, Recycler State: "+mRecyclerView.getScrollState()+" getScrollstate: "+getScrollState()+"  Omniture call made: "+mScrollCount);
                            sendOmniturePing();
                        }
                    }
                }, 1000);
            }
        } else if (mDeviceHeight > 0 && mPreviousSectionHeight > 0 && scrollY < mPreviousSectionHeight){
            mScrollCount =+ mScrollCount - 1;
            mPreviousSectionHeight -= mDeviceHeight;
            mNextSectionHeight -= mDeviceHeight;
        }
    }

    /**
     * Sends the page name and the current scroll section number
     */
    private void sendOmniturePing() {
        // No page view is sent without a page name.
        if (mPage == null || mPage.equals("")) return;

        HashMap<String, String> extraData = new HashMap<String, String>();
        extraData.put("wapp.pagination", Integer.toString(mScrollCount));

        if (StringExtensions.isNotEmpty(mSectionName)) {
            extraData.put("wapp.section", mSectionName);
        }

        Trace.d("omni", "getActivity() status " + getActivity());
        // Stops when the fragment is detached, because the back stack lookup below needs the
        // activity.
        if (getActivity() == null) return;

        int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();

        // Pages are only reported while the host's fragment back stack holds at least one entry.
        if (count > 0) {
            String page;
            // A page named "drugs" sends the appendDrugs() text minus its last character; a
            // "drugs" section puts that text in front of the page name; otherwise the page name is
            // sent unchanged.
            if (mPage.equalsIgnoreCase("drugs")) {
                String drugs = OmnitureUtil.appendDrugs();
                page = drugs.substring(0, OmnitureUtil.appendDrugs().length()-1);
            } else {
                if(mSectionName!=null && mSectionName.equalsIgnoreCase("drugs")){
                    page = OmnitureUtil.appendDrugs() + mPage;
                }else{
                    page = mPage;
                }
            }

            Trace.d("omni", "Omniture fired " + mScrollCount + " Page sent " + mPageNoSent);

            WBMDOmnitureManager.sendPageView(page, extraData, new WBMDOmnitureModule(ON_SCROLL_PAGE_NAME_SUFFIX, null, WBMDOmnitureManager.shared.getLastSentPage()));
            // Records the count just reported so the idle check in onScrollStateChanged does not
            // resend it.
            mPageNoSent = mScrollCount;
        }
    }
}
