/*
 * Stand-in for SuperSLiM's LayoutManager (library not served here): lays the rows out one below
 * the other, section headers scrolling with their rows (no sticky headers).
 */
package com.tonicartos.superslim;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Reads no section params; SuperSLiM's manager lays each section out by them.
 */
public class LayoutManager extends LinearLayoutManager {

    public LayoutManager(Context context) {
        super(context);
    }
}
