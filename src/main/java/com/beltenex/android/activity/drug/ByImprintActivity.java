/*
 * Collects a pill imprint and hands it back to the calling activity. The text box is prefilled
 * from the "Imprint" extra. Releasing Enter sends the text back under "imprintname" with result
 * code 3 and finishes the activity. Tapping the logo sets result code 6 and shows dialog 1, which
 * onCreateDialog builds. The magnifier button opens the search-all screen for the drugs section.
 */
package com.beltenex.android.activity.drug;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.base.BaseActivity;
import com.beltenex.android.listactivity.SearchAllMainActivity;

/**
 * Lets the user enter a pill imprint and returns it to the caller.
 *
 */
public class ByImprintActivity extends BaseActivity implements View.OnClickListener {

    protected TextView searchTextView;

    protected RelativeLayout logoLayout;
    /**
     * Section type for drugs
     */
    public static final int DRUGS = 2;

    private Button searchResultButton;

    private EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_by_imprint);
        Bundle bundle = getIntent().getExtras();

        searchTextView = findViewById(R.id.searchTextView);
        ImageView imageView = findViewById(R.id.hl_section);
        imageView.setImageResource(R.drawable.quickmeny_icon_3);
        searchTextView.setText("Drugs & Treatments");
        // Tag 2 marks the drugs section and is the same value as DRUGS.
        searchTextView.setTag(ByImprintActivity.DRUGS);
        searchResultButton = findViewById(R.id.magnifier);
        searchResultButton.setOnClickListener(this);

        logoLayout = findViewById(R.id.RelativeLogoLayout);
        logoLayout.setOnClickListener(this);

        editText = findViewById(R.id.imprintinput);
        // A missing extras bundle is tolerated. A null or empty imprint leaves the field blank.
        // append puts the cursor after the prefilled text.
        String imprint = bundle != null ? bundle.getString("Imprint") : null;
        if(imprint != null && !imprint.equalsIgnoreCase("")) {
            editText.append(imprint);
        }

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter is handled. Returning true for both its down and up events consumes
                // the key, so the EditText never gets it as input.
                boolean keyIsHandled = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Acting only on ACTION_UP means one key press gives exactly one setResult
                        // and finish, even though the down event also comes through here.
                        if ((event.getAction()) == KeyEvent.ACTION_UP) {
                            String editTextResult = editText.getText().toString();
                            Intent stats = new Intent();
                            stats.putExtra("imprintname", editTextResult);
                            // The custom code 3 is used instead of RESULT_OK, so the caller has to
                            // check for 3 to read "imprintname".
                            setResult(3, stats);
                            finish();
                        }
                        keyIsHandled = true;
                        break;
                }
                return keyIsHandled;
            }
        });
    }

    @Override
    public void onClick( View v ){
        if (logoLayout.equals(v)) {
            // The activity does not finish here. Code 6 is only delivered if nothing replaces it
            // before finishing, and a later Enter would overwrite it with 3.
            setResult( 6, null );
            // With managed dialogs, the first showDialog(1) calls onCreateDialog and later calls
            // reuse that dialog.
            showDialog(1);
        } else if(searchResultButton.equals(v)) {
            SearchAllMainActivity.startActivity(this, DRUGS);
        }
    }

    /**
     * A dialog is built here only when the superclass returns none for this id. Id 1 gives the
     * BelteNexDialog for "dt-byimp".
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        Dialog dialog = super.onCreateDialog(id, args);
        if(null == dialog) {
            // Any id other than 1 returns whatever the superclass gave, which may be null.
            switch(id) {
                case 1:
                    LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    factory.inflate(R.layout.layout_dialog, null);
                    BelteNexDialog.Builder builder = new BelteNexDialog.Builder(this);
                    dialog = builder.create("dt-byimp");
                    break;
            }
        }
        return dialog;
    }
}
