/*
 * Shows the condition search page with three views over the Conditions provider: top searches, A
 * to Z, and the user's saved list. onCreate sets the layout, relabels and configures the inherited
 * toggle buttons, and marks top search as the starting view. onResume picks a query from whichever
 * toggle is checked, passes the cursor to setAdapter, and then sends a page-view tracking event.
 * Both query methods store their cursor in the inherited cursor field and also return it.
 */
package com.beltenex.android.activity.condition;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.listactivity.SearchListActivity;
import com.beltenex.android.model.Condition;
import com.beltenex.android.util.Tracking;

import java.util.Hashtable;

/**
 * Displays the main page for Conditions
 */
public class ConditionMainActivity extends SearchListActivity {

    private String TAG = "ConditionMainActivity";

    private ToggleButton pdButton;

    /**
     * Aliasing id to _id matters because Android's CursorAdapter needs a column named _id, so the
     * list adapter can bind these rows.
     */
    private String[] tableColumns = new String[] {
            "id as _id",
            "name",
            "chronicId",
            "conditionId",
            "cui",
            "url",
            "topicId"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. The inherited views used below, such as
        // a2zButton, are then used without null checks.
        setContentView(R.layout.layout_search);
        super.onCreate(savedInstanceState);
        // The on, off and current text are all the same, so checking or unchecking the button
        // never changes its label.
        a2zButton.setTextOff("A-Z List");
        a2zButton.setTextOn("A-Z List");
        a2zButton.setText("A-Z List");
        mySavedListButton.setText("My Conditions");
        mySavedListButton.setTextOn("My Conditions");
        mySavedListButton.setTextOff("My Conditions");
        pdButton = findViewById(R.id.pdButton);
        pdButton.setVisibility(View.GONE);
        topSearchButton.setChecked(true);
        searchTextView.setText(this.getString(R.string.btn_text_conditions));
        // Tag 1 marks the conditions section, matching setCurrentType(1) below. The drug screens
        // use 2.
        searchTextView.setTag(Integer.valueOf(1));

        ImageView imageView = findViewById(R.id.hl_section);
        imageView.setImageResource(R.drawable.icon_conditions);

        signInButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);

        //Disable Search button on clicking
        BelteNexMenu.disableToggleButton(this, a2zButton, false);
        BelteNexMenu.disableToggleButton(this, mySavedListButton, false);
        // Only topSearchButton gets true here, and it is the one checked a few lines above.
        BelteNexMenu.disableToggleButton(this, topSearchButton, true);
        setCurrentType(1);
    }

    @Override
    public void onResume() {
        super.onResume();

        //Maintain same button states
        if (a2zButton != null && a2zButton.isChecked()) {
            setAdapter(getA2ZConditions());
        } else if (mySavedListButton != null && mySavedListButton.isChecked()) {
            displayMySavedList();
        } else {
            setAdapter(getTopSearchConditions());
        }

        // Hashtable rejects null keys and values, which is not a problem here because every entry
        // is a constant.
        Hashtable<String, Object> dic = new Hashtable<String, Object>();
        dic.put("pageName", "webmdandroid/con-main");
        dic.put("prop5", "a-con");
        dic.put("prop6", "a-con-toc");
        Tracking.getInstance(this).OmnitureTracking(dic);
    }

    @Override
    public Cursor getTopSearchConditions() {
        // Only rows with isCommon equal to "1" are selected, sorted by name ignoring case.
        // managedQuery ties the cursor's lifecycle to this activity.
        cursor = this.managedQuery(Condition.Conditions.CONTENT_URI, tableColumns, "isCommon = ?", new String[] { String.valueOf(1) }, "name COLLATE NOCASE ASC;");
        return cursor;
    }

    @Override
    public Cursor getA2ZConditions() {
        // No selection is given, so every condition is returned, in the same case-insensitive name
        // order.
        cursor = this.managedQuery(Condition.Conditions.CONTENT_URI, tableColumns, null, null, "name COLLATE NOCASE ASC;");
        return cursor;
    }
}
