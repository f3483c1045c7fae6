package com.beltenex.android.activity.healthtools.refresh;

import android.view.Menu;
import android.view.MenuItem;

import com.beltenex.android.R;

/**
 * Controls one refresh item in an options menu. configureRefreshMenuItem finds the item by id,
 * hides it and wraps the caller's click listener, so each click sets the refreshing flag before
 * delegating. Show and hide do nothing until configuration has found the item. Within this class
 * the flag goes back to false only through setIsRefreshing(false).
 */
public class RefresherMenuItemHandler {

    protected MenuItem mRefreshMenuItem = null;

    private final int mXmlId;

    private boolean mIsRefreshing = false;

    public RefresherMenuItemHandler() {
        // The default id points at the health tool refresh action in the app's menu resources.
        mXmlId = R.id.action_health_tool_refresh;
    }

    public RefresherMenuItemHandler(int xmlId) {
        this.mXmlId = xmlId;
    }

    public void showRefreshMenuItem() {
        if (mRefreshMenuItem != null) {
            mRefreshMenuItem.setVisible(true);
        }
    }

    public void hideRefreshMenuItem() {
        if (mRefreshMenuItem != null) {
            mRefreshMenuItem.setVisible(false);
        }
    }

    public void configureRefreshMenuItem(Menu menu, MenuItem.OnMenuItemClickListener listener) {
        MenuItem menuItem = menu.findItem(mXmlId);
        // Stored even when null, so a menu without this id turns later show and hide calls into
        // no-ops.
        mRefreshMenuItem = menuItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
            menuItem.setOnMenuItemClickListener(new OnMenuItemClickListenerWrapper(listener));
        }
    }

    public boolean isRefreshing() {
        return mIsRefreshing;
    }

    public void setIsRefreshing(boolean isRefreshing) {
        mIsRefreshing = isRefreshing;
    }

    private class OnMenuItemClickListenerWrapper implements MenuItem.OnMenuItemClickListener {
        private final MenuItem.OnMenuItemClickListener listener;
        public OnMenuItemClickListenerWrapper(MenuItem.OnMenuItemClickListener listener) {
            this.listener = listener;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The flag is set before the caller's listener runs, so that listener already sees
            // isRefreshing() return true.
            setIsRefreshing(true);
            return listener.onMenuItemClick(item);
        }

    }

}
