/*
 * Shows a pull quote's title and description. A null value leaves that view's earlier text in
 * place, so a recycled holder can keep the previous item's text.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;

public class PullQuotesViewHolder extends RecyclerView.ViewHolder {

    private TextView mTitle, mDescription;

    public PullQuotesViewHolder(View itemView) {
        super(itemView);

        mTitle = itemView.findViewById(R.id.pull_quotes_module_title);
        mDescription = itemView.findViewById(R.id.pull_quotes_module_description);
    }

    public void bind(String title, String description) {

        // An empty string is still set and clears the text; only null is skipped.
        if (title != null) {
            mTitle.setText(title);
        }

        if (description != null) {
            mDescription.setText(description);
        }


    }

}
