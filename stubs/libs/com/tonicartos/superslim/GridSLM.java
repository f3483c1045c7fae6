/*
 * Stand-in for SuperSLiM's GridSLM (library not served here): only its LayoutParams, which carry a
 * row's section layout id and the position of its section's first row.
 */
package com.tonicartos.superslim;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSLM {

    private GridSLM() {
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {

        /**
         * Both values are stored only: the stub LayoutManager lays rows out as one list and reads
         * neither, whereas SuperSLiM groups rows into sections by them.
         */
        private int mSlm = LinearSLM.ID;
        private int mFirstPosition;

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** Section params copied from a row's current params (or new ones if it has none). */
        public static LayoutParams from(ViewGroup.LayoutParams other) {
            if (other == null) {
                return new LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            LayoutParams params = other instanceof ViewGroup.MarginLayoutParams
                    ? new LayoutParams((ViewGroup.MarginLayoutParams) other)
                    : new LayoutParams(other);
            if (other instanceof LayoutParams) {
                params.mSlm = ((LayoutParams) other).mSlm;
                params.mFirstPosition = ((LayoutParams) other).mFirstPosition;
            }
            return params;
        }

        public int getSlm() {
            return mSlm;
        }

        public void setSlm(int slm) {
            mSlm = slm;
        }

        public int getFirstPosition() {
            return mFirstPosition;
        }

        public void setFirstPosition(int firstPosition) {
            mFirstPosition = firstPosition;
        }
    }
}
