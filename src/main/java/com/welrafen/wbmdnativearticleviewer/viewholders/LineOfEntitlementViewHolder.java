/*
 * Renders the line of entitlement: fixed copy from resources, then, when an attribution type is
 * present, that type as a tappable link without underline, followed by a space and the display
 * name. Tapping the type sends a fixed page link and title to IOnLinkClicked.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.Attribution;

public class LineOfEntitlementViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private String mLineOfEntitlementCopy;
    private TextView mTextViewLineOfEntitlement;
    private IOnLinkClicked mOnLinkClicked;

    public LineOfEntitlementViewHolder(Context context, @NonNull View itemView, IOnLinkClicked onLinkClicked) {
        super(itemView);
        mContext = context;
        mLineOfEntitlementCopy = context.getResources().getString(R.string.line_of_entitlement_copy);
        mTextViewLineOfEntitlement = itemView.findViewById(R.id.text_view_line_of_entitlement);
        mOnLinkClicked = onLinkClicked;
    }

    public void bind(Attribution attribution) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(mLineOfEntitlementCopy);

        // Without an attribution or a type, only the copy is shown.
        if (attribution != null && attribution.getType() != null) {
            // Hyphens become spaces, which keeps the length the same, so span ends computed from
            // getType().length() still cover the text. For example, type "a-b" shows as "a b",
            // three characters either way.
            spannableString.append(attribution.getType().replace("-", " "));
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    mOnLinkClicked.onLinkClicked("https://www.healthsite.example/brought-to-you-by", "Brought To You By");
                }
            }, mLineOfEntitlementCopy.length(), mLineOfEntitlementCopy.length() + attribution.getType().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Covers the same range as the clickable span; this span only switches off the
            // underline on the paint.
            spannableString.setSpan(new SpanNoUnderline(), mLineOfEntitlementCopy.length(), mLineOfEntitlementCopy.length() + attribution.getType().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(" ");
            spannableString.append(attribution.getDisplayName());
        }

        mTextViewLineOfEntitlement.setText(spannableString);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it the type
        // would not respond to taps.
        mTextViewLineOfEntitlement.setMovementMethod(LinkMovementMethod.getInstance());

        mTextViewLineOfEntitlement.setLinkTextColor(mContext.getResources().getColor(R.color.webmdblue));
    }

    private class SpanNoUnderline extends UnderlineSpan {
        public SpanNoUnderline() {
        }

        @Override public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
