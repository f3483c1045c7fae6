/*
 * Base fragment that switches an activity's toolbar between a title view and a search layout, with
 * mInSearchMode recording which one is showing. setUpToolbarTitle finds the title and search views
 * in the activity and shows the title. onSearchImageClick and onCancelSearchClick attach listeners
 * to mSearchImage and mClearSearch, which a subclass must assign first because both are
 * dereferenced without a null check. mToolbarSearchEditText is also left for a subclass to set.
 */
package com.beltenex.android.activity.healthtools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.android.activity.healthtools.omnitureextensions.BaseOmnitureFragment;
import com.beltenex.android.activity.views.EditTextBackEvent;
import com.beltenex.android.omniture.OmnitureSender;

public class BaseTabHostFragment extends BaseOmnitureFragment {

    protected TextView mToolbarTitle;
    protected EditTextBackEvent mToolbarSearchEditText;

    protected ImageView mSearchImage;
    protected ImageView mClearSearch;

    protected LinearLayout mToolbarSearchLayout;

    /**
     * True while the search layout is showing; the search button's listener sets it and cancelling
     * clears it.
     */
    protected boolean mInSearchMode = false;

    /**
     * Hides the soft keyboard through the window token of the activity's focused view; with
     * nothing focused it does nothing.
     */
    protected void closeKeyboard() {
        View view = this.getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void setUpToolbarTitle(int toolbarTitleResId, int toolbarSeachLayoutResId, String title) {
        // While searching, the views are neither looked up nor changed, so a call made during a
        // search leaves the search layout showing.
        if (!mInSearchMode) {
            mToolbarTitle = getActivity().findViewById(toolbarTitleResId);
            if (mToolbarTitle != null) {
                mToolbarTitle.setVisibility(View.VISIBLE);
                mToolbarTitle.setText(title);
            }
            mToolbarSearchLayout = getActivity().findViewById(toolbarSeachLayoutResId);
            if (mToolbarSearchLayout != null) {
                mToolbarSearchLayout.setVisibility(View.GONE);
            }
        }
    }

    protected void setCancelSearchLayout(String title) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.VISIBLE);
            mToolbarTitle.setText(title);
        }
        if (mToolbarSearchLayout != null) {
            mToolbarSearchLayout.setVisibility(View.GONE);
        }
        if (mSearchImage != null) {
            mSearchImage.setVisibility(View.VISIBLE);
        }

        // The field is cleared and search mode left only when it holds non-blank text; the cancel
        // listener below resets search mode in every case.
        if (mToolbarSearchEditText != null && StringExtensions.isNotEmpty(mToolbarSearchEditText.getText().toString().trim())){
            mToolbarSearchEditText.setText("");
            mInSearchMode = false;
        }
    }

    /**
     * Calling this again replaces the earlier listener, since a View keeps a single click
     * listener.
     */
    protected void onCancelSearchClick(final String title, final String omnitureContentType) {
        mClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClearSearch.setVisibility(View.GONE);
                setCancelSearchLayout(title);
                mInSearchMode = false;
                OmnitureSender.sendAction("cancel-btn");
                closeKeyboard();
            }
        });
    }

    /**
     * Requires mSearchImage to be assigned, and it is hidden once tapped until
     * setCancelSearchLayout shows it again.
     */
    protected void onSearchImageClick() {
        mSearchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchImage.setVisibility(View.GONE);
                mInSearchMode = true;
                if (mToolbarTitle != null) {
                    mToolbarTitle.setVisibility(View.GONE);
                }
                if (mToolbarSearchLayout != null) {
                    mToolbarSearchLayout.setVisibility(View.VISIBLE);
                }
                if (mToolbarSearchEditText != null) {
                    // Focus is requested before showSoftInput so the keyboard opens for the search
                    // field; SHOW_IMPLICIT marks the request as not explicitly made by the user.
                    mToolbarSearchEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mToolbarSearchEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
