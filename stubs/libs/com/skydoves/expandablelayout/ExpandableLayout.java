/*
 * Stand-in for skydoves' ExpandableLayout (library not served here): a vertical layout whose first
 * child is the always shown parent layout and whose second child, the second layout, is shown
 * only while expanded. It starts collapsed and does not animate.
 */
package com.skydoves.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {

    private boolean mExpanded = false;
    private OnExpandListener mOnExpandListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSecondLayout();
    }

    /**
     * The parent and second layouts are just the first two children here; skydoves'
     * ExpandableLayout inflates them from the layouts named by its expandable_parentLayout and
     * expandable_secondLayout attributes.
     */
    public View getParentLayout() {
        return getChildAt(0);
    }

    public View getSecondLayout() {
        return getChildAt(1);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /** Expands when collapsed and collapses when expanded, then tells the listener the new state. */
    public void toggleLayout() {
        mExpanded = !mExpanded;
        showSecondLayout();
        if (mOnExpandListener != null) {
            mOnExpandListener.onExpand(mExpanded);
        }
    }

    public void setOnExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    private void showSecondLayout() {
        View second = getSecondLayout();
        if (second != null) {
            second.setVisibility(mExpanded ? VISIBLE : GONE);
        }
    }

    public interface OnExpandListener {
        void onExpand(boolean isExpanded);
    }
}
