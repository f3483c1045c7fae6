/*
 * Wraps an AlphabetIndexer over the given cursor and forwards the SectionIndexer calls to it, so a
 * ListView's fast scroller can show letters and jump between them.
 */
package com.beltenex.android.custom.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;

/**
 * A cursor list of names (the first of the given columns) with an A to Z index, so the list's
 * fast scroller shows and jumps to the letters.
 */
public class CustomIndexCursorAdapter extends SimpleCursorAdapter implements SectionIndexer {

	private final AlphabetIndexer indexer;

	@SuppressWarnings("deprecation")
	public CustomIndexCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to) {
		super(context, layout, cursor, from, to);
		// The cursor must be non-null and must hold the from[0] column, or this throws. It must
		// also be sorted on that column for the positions to be right. The leading space gives a
		// section before A.
		indexer = new AlphabetIndexer(cursor, cursor.getColumnIndexOrThrow(from[0]), " ABCDEFGHIJKLMNOPQRSTUVWXYZ");
	}

	/**
	 * Points the index at a new cursor (after changeCursor).
	 */
	public void setCursor(Cursor cursor) {
		// The indexer keeps its own cursor, so without this call it goes on reading the old one.
		indexer.setCursor(cursor);
	}

	@Override
	public int getPositionForSection(int section) {
		return indexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return indexer.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		return indexer.getSections();
	}
}
