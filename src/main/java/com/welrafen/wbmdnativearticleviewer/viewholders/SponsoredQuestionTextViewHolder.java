package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.interfaces.IOnSponsoredClicked;
import com.welrafen.wbmdnativearticleviewer.model.QnaSponsored;

public class SponsoredQuestionTextViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextTitle;
    private TextView mTextSponsoredContent;
    private TextView mTextSponsoredBy;
    private LinearLayout mLayout;

    public SponsoredQuestionTextViewHolder(View itemView) {
        super(itemView);
        mTextTitle = itemView.findViewById(R.id.text_single);
        mTextSponsoredContent = itemView.findViewById(R.id.text_from_beltenex);
        mTextSponsoredBy = itemView.findViewById(R.id.text_sponsored_by);
        mLayout = itemView.findViewById(R.id.layout_text_single);
    }

    public void bind(final QnaSponsored qnaSponsored, final IOnSponsoredClicked sponsoredClicked, Boolean isSponsor, Context context) {

            // With a null qnaSponsored nothing is touched, so a recycled row keeps the values from
            // its previous bind.
            if (qnaSponsored != null) {
                mTextTitle.setText(qnaSponsored.getTitle());
                // isSponsor is unboxed by the conditional, so it must not be null. True selects
                // R.string.sponsor_content and false selects R.string.sponsored_content.
                mTextSponsoredContent.setText(isSponsor
                        ?context.getResources().getString(R.string.sponsor_content)
                        :context.getResources().getString(R.string.sponsored_content));

                mTextSponsoredBy.setText("By " + qnaSponsored.getCopyright());
                mLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // qnaSponsored is captured as final, so the listener reports the id of the
                        // item bound at that time.
                        sponsoredClicked.onSponsoredQuestionClicked(qnaSponsored.getId());
                    }
                });
            }
    }
}
