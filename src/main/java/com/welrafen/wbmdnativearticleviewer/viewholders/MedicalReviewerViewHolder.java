/*
 * Builds a "Reviewed By <name> <date>" line where the reviewer's name is a tappable span that
 * reports the reviewer's chronic id, switched to https, with the name as title. The span offsets
 * are worked out from the prefix length and the name length, so the text must be appended in
 * exactly this order for them to line up.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.viewmodels.MedicalReviewerViewModel;

public class MedicalReviewerViewHolder extends RecyclerView.ViewHolder {
    private TextView mTextViewReviewedBy;

    public MedicalReviewerViewHolder(View itemView) {
        super(itemView);
        mTextViewReviewedBy = itemView.findViewById(R.id.review_text);
    }

    public void bind(
            final MedicalReviewerViewModel model,
            final IOnLinkClicked onLinkClicked) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        String reviewed_by = "Reviewed By";
        span.append(reviewed_by);
        span.append(" ");
        // getFullName() must not be null; it is used again for the span end and for the click
        // title.
        span.append(model.getFullName());
        span.append(" ");
        // The date is optional, and the space after the name is added either way.
        if (model.getReviewedOnDate() != null) {
            span.append(model.getReviewedOnDate());
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onLinkClicked.onLinkClicked(secureUrlLink(model.getMedicalReviewer().getChronicId()), model.getFullName());
            }
        };
        // The start is 12, just past "Reviewed By" and its space; the end is 11 + name length + 2.
        // A 5-character name gives 12 to 18, covering the name and the space after it.
        span.setSpan(clickableSpan, reviewed_by.length() + 1, reviewed_by.length() + model.getFullName().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        mTextViewReviewedBy.setText(span);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan's onClick.
        mTextViewReviewedBy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private String secureUrlLink(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }

        if (url.startsWith("http://")) {
            return url.replace("http://", "https://");
        }
        return url;
    }
}
