/*
 * Subclasses supply the section title, and the adapter itself keeps no section state.
 */
package com.welrafen.wbmdcommons.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that names the section being scrolled through, for the fast-scroll bubble.
 */
public abstract class FastScrollerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract String getCurrentSectionTitle();
}
