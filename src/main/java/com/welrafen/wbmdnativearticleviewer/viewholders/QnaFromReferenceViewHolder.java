/*
 * Shows "From: <channel title>" with the label coloured, and on tap sends the channel's url,
 * switched to https, to the link callback with the displayed text as title. A null channel leaves
 * the text and any earlier click listener as they were.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.QnaChannel;

public class QnaFromReferenceViewHolder extends RecyclerView.ViewHolder {
    private TextView mTextView;

    public QnaFromReferenceViewHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.text_parent_source);
    }

    public void bind(final QnaChannel channel, final IOnLinkClicked onLinkClicked) {
        if (channel != null) {
            final String refName = "From: " + channel.getTitle();
            SpannableString commentString = new SpannableString(refName);
            ForegroundColorSpan fontColor = new ForegroundColorSpan(ContextCompat.getColor(mTextView.getContext(), R.color.webmdblue));
            // The colour covers indices 0 to 6, which is exactly "From: " with its trailing space.
            commentString.setSpan(fontColor, 0, 6, 0x12);
            mTextView.setText(commentString);
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The url is read at tap time from the captured channel and not at bind time.
                    String url = channel.getUrl();
                    onLinkClicked.onLinkClicked(secureUrlLink(url), refName);
                }
            });
        }
    }

    private String secureUrlLink(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        if (!url.contains("http")) {
            return String.format("https://%s", url);
        } else if (url.startsWith("http://")) {
            return url.replace("http://", "https://");
        }
        return url;
    }
}
