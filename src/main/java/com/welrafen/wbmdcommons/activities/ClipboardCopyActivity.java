/*
 * Does all its work in onCreate and finishes there, so it never shows a layout.
 */
package com.welrafen.wbmdcommons.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * The "Copy to clipboard" choice of the share list: puts the shared text (EXTRA_TEXT) on the
 * clipboard, says so, and closes without a screen of its own.
 */
public class ClipboardCopyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharSequence text = getIntent().getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (text != null) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is labelled "link", and newPlainText stores the text itself as plain text.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        // The activity finishes even when no text came, so a bare launch closes silently without a
        // toast.
        finish();
    }
}
