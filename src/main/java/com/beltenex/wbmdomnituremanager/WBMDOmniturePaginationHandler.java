/*
 * Registers a scroll listener on a RecyclerView or NestedScrollView and turns each scroll position
 * into a page number by dividing the scroll offset by the visible height. When that number passes
 * the highest page already sent, it sends a page view through WBMDOmnitureManager.sendPageView.
 * That page view carries the section, the topic, the page number and the extras from setData.
 * lastPageSent is the only state kept between scrolls, and resetPagination sets it back to 1.
 */
package com.beltenex.wbmdomnituremanager;

import android.app.Activity;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports scrolling through a long screen as pages: each time the user first reaches another
 * screen height of it, a page view of the same page goes out with wapp.pagination (2, 3, ...)
 * under the module pg-n-swipe. The screen sends its own first page view.
 */
public class WBMDOmniturePaginationHandler {

    private static final String MODULE_PAGINATION = "pg-n-swipe";

    private final String section;
    private String pageName;
    private String topicId;
    private Map<String, String> data = new HashMap<>();
    /**
     * Page 1 counts as already sent, because the screen reports it itself.
     */
    private int lastPageSent = 1;

    public WBMDOmniturePaginationHandler(Activity activity, RecyclerView recyclerView, String pageName, String section) {
        this(activity, recyclerView, pageName, section, null);
    }

    public WBMDOmniturePaginationHandler(Activity activity, RecyclerView recyclerView, String pageName, String section, String topicId) {
        this.pageName = pageName;
        this.section = section;
        this.topicId = topicId;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    onScrolledTo(view.computeVerticalScrollOffset(), view.getHeight());
                }
            });
        }
    }

    /** For a scroll view whose top pageOffset pixels are covered (e.g. by a toolbar). */
    public WBMDOmniturePaginationHandler(Activity activity, NestedScrollView scrollView, String pageName, String section, int pageOffset) {
        this.pageName = pageName;
        this.section = section;
        if (scrollView != null) {
            // This constructor sets no topic, so no wapp.topic goes out until resetPagination
            // supplies one.
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, x, y, oldX, oldY) ->
                    onScrolledTo(y, view.getHeight() - pageOffset));
        }
    }

    /** Starts counting again for another page shown in the same view. */
    public void resetPagination(String pageName, String topicId) {
        this.pageName = pageName;
        this.topicId = topicId;
        lastPageSent = 1;
    }

    /** Extra data sent with each pagination page view. */
    public void setData(Map<String, String> data) {
        this.data = data == null ? new HashMap<>() : data;
    }

    private void onScrolledTo(int scrollOffset, int pageHeight) {
        // Skips calls made before layout, while the height is still 0, which also avoids dividing
        // by zero.
        if (pageHeight <= 0) {
            return;
        }
        // For example, a height of 1000 and an offset of 2500 give page 3; with lastPageSent at 1,
        // only page 3 is sent and page 2 never is.
        int page = scrollOffset / pageHeight + 1;
        if (page > lastPageSent) {
            lastPageSent = page;
            // Works on a copy, so the map the caller gave setData isn't changed by the puts below.
            HashMap<String, String> pageData = new HashMap<>(data);
            pageData.put("wapp.section", section);
            if (topicId != null && !topicId.isEmpty()) {
                pageData.put("wapp.topic", topicId);
            }
            pageData.put("wapp.pagination", String.valueOf(page));
            WBMDOmnitureManager.sendPageView(pageName, pageData, new WBMDOmnitureModule(MODULE_PAGINATION, null, pageName));
        }
    }
}
