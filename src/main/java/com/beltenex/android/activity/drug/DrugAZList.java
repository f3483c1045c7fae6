/*
 * Lists the drugs whose names start with one letter. The "drugId" extra holds a letter index, not
 * a drug id, and 'A' plus that index gives the letter. onCreate shows the letter in the header.
 * onResume queries the Drugs provider for names beginning with the letter and passes the cursor to
 * setAdapter. Two click paths lead to DrugDetailsActivity with drugId, name and isTopSearch:
 * onListItemClick reads the letter cursor, and onItemClick reads searchResult when the click comes
 * from searchListView.
 */
package com.beltenex.android.activity.drug;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AlphabetIndexer;
import android.widget.ImageView;
import android.widget.ListView;

import com.beltenex.android.R;
import com.beltenex.android.listactivity.SearchListActivity;
import com.beltenex.android.model.Drug;

/**
 * Lists drugs whose name starts with the selected letter.
 */
public class DrugAZList extends SearchListActivity {

    /**
     * Declared in this class, so onResume stores the letter query here and onListItemClick reads
     * it from here.
     */
    private Cursor cursor;

    private int pos;

    public AlphabetIndexer alphaIndexer;

    /**
     * Shows the selected letter in the header.
     *
     * @param savedInstanceState
     *            - retrieve the previous application state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_azlist);
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();

        // The extras bundle must be present. Bundle.getInt returns 0 for a missing key, which
        // shows "A". For example, an index of 3 gives 'A' + 3, which is 'D'.
        int pos = extras.getInt("drugId");
        char ch = (char) ('A' + pos);
        searchTextView.setText(String.valueOf(ch));
        searchTextView.setTag(Integer.valueOf(2));
        ImageView imgView = this.findViewById(R.id.hl_section);
        imgView.setImageResource(R.drawable.quickmeny_icon_3);

    }

    /**
     * Opens the details of the selected drug.
     *
     * @param l
     *            - listView
     * @param v
     *            - view
     * @param position
     *            - position of listView
     * @param id
     *            - id of listView
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // moveToPosition returns false for an out-of-range position, so such a click does nothing.
        if (null != cursor && cursor.moveToPosition(position)) {
            String drugId = cursor.getString(cursor.getColumnIndex("drugId"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String isTopSearch = cursor.getString(cursor.getColumnIndex("isTopSearch"));
            // The row values are read first, and then the superclass handler runs before the
            // details screen starts.
            super.onListItemClick(l, v, position, id);
            Intent i = new Intent(this, DrugDetailsActivity.class);
            i.putExtra("drugId", drugId);
            i.putExtra("name", name);
            i.putExtra("isTopSearch", isTopSearch);
            startActivity(i);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Only clicks from the search-results list are handled. Clicks from any other adapter view
        // are ignored.
        if(this.searchListView.equals(parent)) {
            this.getDrugDetail(this.searchResult, position);
        }
    }

    private void getDrugDetail(Cursor c, int position) {
        // Same lookup as onListItemClick, but on the search cursor passed in. A null cursor or bad
        // position starts nothing.
        if(null != c && c.moveToPosition(position)){
            String drugId = c.getString(c.getColumnIndex("drugId"));
            String name = c.getString(c.getColumnIndex("name"));
            String isTopSearch = c.getString(c.getColumnIndex("isTopSearch"));
            Intent intent = new Intent(this, DrugDetailsActivity.class);
            intent.putExtra("drugId", drugId);
            intent.putExtra("name", name);
            intent.putExtra("isTopSearch", isTopSearch);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        // The letter is worked out again from the intent instead of reusing the one shown in
        // onCreate, with the same 0-means-"A" rule.
        int pos = extras.getInt("drugId");
        char ch = (char) ('A' + pos);

        // SQLite's LIKE ignores case for ASCII, so "D%" matches names starting with "d" as well.
        // Running this on every resume refreshes the list when the user comes back from details.
        cursor = this.managedQuery(Drug.Drugs.CONTENT_URI, DrugSearchMainActivity.tableColumns, "name like ?", new String[] { ch+"%"}, "name COLLATE NOCASE ASC;");
        setAdapter(cursor);

    }
}
