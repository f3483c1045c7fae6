/*
 * Shows an underlined link whose label toggles a disclaimer text view between a five-line
 * ellipsized view and its full length.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;

public class DisclaimerLinkViewHolder extends RecyclerView.ViewHolder {

    private TextView mLink;
    private TextView mTargetContent;

    public DisclaimerLinkViewHolder(@NonNull View itemView) {
        super(itemView);
        mLink = itemView.findViewById(R.id.expand_hide_link_text_view);
        mTargetContent = itemView.findViewById(R.id.disclaimer_text_view);
    }

    /**
     * The link's own label holds the state. "Hide" means the text is expanded, so a click
     * collapses it and relabels the link "Expand"; "Expand" expands the text and relabels the link
     * "Hide". Matching ignores case, and copy that is neither word makes clicks do nothing. The
     * click listener is replaced on each bind.
     */
    public void bind(String copy) {
        mLink.setText(copy);
        mLink.setPaintFlags(mLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLink.getText().toString().equalsIgnoreCase("Hide")) {
                    mTargetContent.setEllipsize(TextUtils.TruncateAt.END);
                    mTargetContent.setMaxLines(5);
                    mLink.setText("Expand");
                    mTargetContent.setVisibility(View.VISIBLE);
                } else if (mLink.getText().toString().equalsIgnoreCase("Expand")){
                    mTargetContent.setEllipsize(null);
                    mTargetContent.setMaxLines(Integer.MAX_VALUE);
                    mLink.setText("Hide");
                }
            }
        });
    }
}
