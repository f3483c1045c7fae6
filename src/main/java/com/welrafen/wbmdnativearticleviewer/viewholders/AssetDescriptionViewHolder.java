/*
 * Binds a title and a description, each given as HTML, to two text views. Each is rendered with
 * Html.fromHtml in legacy mode, and a view whose text is null or empty is hidden.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdnativearticleviewer.R;

public class AssetDescriptionViewHolder extends RecyclerView.ViewHolder {

    private TextView mTitle;
    private TextView mDescription;

    public AssetDescriptionViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.asset_title_text_view);
        mDescription = itemView.findViewById(R.id.asset_description_text_view);
    }

    /**
     * Visibility is set on every call, so a recycled holder that showed text before is hidden
     * again when the new value is empty. The title and description are handled independently of
     * each other.
     */
    public void bind(String assetTitle, String assetDescription) {
        if (!StringExtensions.isNullOrEmpty(assetTitle)) {
            Spanned titleText = Html.fromHtml(assetTitle, Html.FROM_HTML_MODE_LEGACY);

            mTitle.setText(titleText);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        if (!StringExtensions.isNullOrEmpty(assetDescription)) {
            Spanned descriptionText = Html.fromHtml(assetDescription, Html.FROM_HTML_MODE_LEGACY);

            mDescription.setText(descriptionText);
            mDescription.setVisibility(View.VISIBLE);
        } else {
            mDescription.setVisibility(View.GONE);
        }
    }
}
