/*
 * Wraps one cursor: AlphabetIndexer answers the SectionIndexer calls, while getHeaderId groups
 * rows by getFirstCharacter. The cursor must already be sorted by the name column, or the
 * indexer's positions will be wrong.
 */
package com.welrafen.wbmdcommons.adapters;

import android.database.Cursor;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

import java.util.Locale;

/**
 * Alphabetical sections over a cursor sorted by a name column: rows are grouped by the first
 * character of their name, letters upper-cased, anything else under '#'.
 */
public class IndexedCursorAdapter implements SectionIndexer {

    private static final String ALPHABET = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Cursor mCursor;
    private final int mNameColumn;
    private final AlphabetIndexer mIndexer;

    public IndexedCursorAdapter(Cursor cursor, int nameColumn) {
        mCursor = cursor;
        mNameColumn = nameColumn;
        mIndexer = new AlphabetIndexer(cursor, nameColumn, ALPHABET);
    }

    public int getCount() {
        return mCursor.getCount();
    }

    /**
     * The cursor moved to the row at position.
     */
    public Cursor getItem(int position) {
        // This moves the one shared cursor, so position must lie between 0 and getCount() minus
        // one, and rows returned earlier see the move.
        mCursor.moveToPosition(position);
        return mCursor;
    }

    public char getFirstCharacter(String name) {
        // Examples: "apple" gives 'A', "3M" and "" give '#', and null gives '#'.
        if (name == null || name.isEmpty() || !Character.isLetter(name.charAt(0))) {
            return '#';
        }
        return name.substring(0, 1).toUpperCase(Locale.US).charAt(0);
    }

    /**
     * Rows with the same header id belong to the same section.
     */
    public long getHeaderId(int position) {
        // The char widens to a long, so every name starting with A or a shares header id 65.
        return getFirstCharacter(getItem(position).getString(mNameColumn));
    }

    @Override
    public Object[] getSections() {
        return mIndexer.getSections();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return mIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mIndexer.getSectionForPosition(position);
    }
}
