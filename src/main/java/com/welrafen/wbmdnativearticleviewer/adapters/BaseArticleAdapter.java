package com.welrafen.wbmdnativearticleviewer.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.IScrollEvent;

/**
 * The type an article screen holds its list adapter as: the news and the conditions adapters, each
 * told of the list's scrolling to load its ads.
 */
public abstract class BaseArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IScrollEvent {
}
