/*
 * Builds its rows in code when the view is created, one row per share action whose intent was set
 * beforehand. The setters must be called before the sheet is shown, because onCreateView reads the
 * fields only once. Tapping a row dismisses the sheet and starts that row's intent.
 */
package com.welrafen.wbmddirectory.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrafen.wbmddirectory.R;

/**
 * The share sheet of a map listing: send by e-mail, open in the maps app, or copy the text.
 */
public class BottomSheetShareDialog extends BottomSheetDialogFragment {

    private Intent mGmailIntent;
    private Intent mMapsIntent;
    private Intent mCopyIntent;
    private Drawable mGmailIcon;
    private Drawable mMapsIcon;

    public void setGmailIntent(Intent gmailIntent) {
        mGmailIntent = gmailIntent;
    }

    public void setMapsIntent(Intent mapsIntent) {
        mMapsIntent = mapsIntent;
    }

    public void setCopyIntent(Intent copyIntent) {
        mCopyIntent = copyIntent;
    }

    public void setGmailIcon(Drawable gmailIcon) {
        mGmailIcon = gmailIcon;
    }

    public void setMapsIcon(Drawable mapsIcon) {
        mMapsIcon = mapsIcon;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout sheet = new LinearLayout(inflater.getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        // Rows are added in a fixed order: e-mail, maps, then copy.
        addRow(sheet, getString(R.string.lhd_share_email), mGmailIcon, mGmailIntent);
        addRow(sheet, getString(R.string.lhd_share_maps), mMapsIcon, mMapsIntent);
        // The copy row gets no icon, so a null drawable leaves its left side empty.
        addRow(sheet, getString(R.string.copy_to_clipboard), null, mCopyIntent);
        return sheet;
    }

    private void addRow(LinearLayout sheet, String label, Drawable icon, Intent intent) {
        // A missing intent drops the row entirely, so the sheet can show fewer than three rows, or
        // none.
        if (intent == null) {
            return;
        }
        // The inflated layout's root must be a TextView for this cast. Passing false for attach
        // lets addView below attach it exactly once.
        TextView row = (TextView) LayoutInflater.from(sheet.getContext()).inflate(R.layout.share_adapter_item, sheet, false);
        row.setText(label);
        row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        row.setOnClickListener(v -> {
            dismiss();
            startActivity(intent);
        });
        sheet.addView(row);
    }
}
