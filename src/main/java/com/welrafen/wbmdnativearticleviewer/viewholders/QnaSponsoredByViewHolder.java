/*
 * Shows a sponsor line and an underlined tappable text that passes the sponsor name to
 * IOnSponsoredClicked. With a null or empty sponsor only the tappable text is hidden, and the
 * sponsor line keeps its previous text.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.interfaces.IOnSponsoredClicked;

public class QnaSponsoredByViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextView, mTextSponsoredBy;
    private Context mContext;

    public QnaSponsoredByViewHolder(View itemView, Context context) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.text_sponsored);
        mTextSponsoredBy = itemView.findViewById(R.id.text_sponsored_by);
        mContext = context;
    }

    public void bind(final String sponsoredBy, final IOnSponsoredClicked contentClicked) {
        // Stays empty when no context was supplied, so the sponsor line is cleared instead of
        // formatted.
        String sponsoredText = "";
        if (StringExtensions.isNullOrEmpty(sponsoredBy)) {
            mTextView.setVisibility(View.GONE);
        } else {
            if(mContext != null) {
                // The string resource is used as a format pattern, with the sponsor name as its
                // argument.
                sponsoredText = String.format(mContext.getResources().getString(R.string.sponsor_content_from_brand), sponsoredBy);
            }
            mTextView.setVisibility(View.VISIBLE);
            mTextSponsoredBy.setText(sponsoredText);
            // OR-ing keeps existing paint flags, so binding again does not change the underline.
            mTextView.setPaintFlags(mTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contentClicked.onSponsoredContentClicked(sponsoredBy);
                }
            });
        }
    }
}
