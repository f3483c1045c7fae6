package com.beltenex.android.activity.search.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.android.R;
import com.beltenex.android.model.SearchResponse;

public class SearchResponseSponsoredViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private ImageView mSearchIconImageView;
    private TextView mItemTextView;
    private TextView mOffMarketText;
    private TextView mSponsoredContentLabel;
    private TextView mSponsoredTextView;
    private View mRootView;

    public SearchResponseSponsoredViewHolder(View itemView, Context context) {
        super(itemView);

        mContext = context;
        mSearchIconImageView = itemView.findViewById(R.id.search_type_icon);
        mItemTextView = itemView.findViewById(R.id.text_view_item);
        mOffMarketText = itemView.findViewById(R.id.text_view_off_market);
        mSponsoredContentLabel = itemView.findViewById(R.id.text_view_sponsored_content_label);
        mSponsoredTextView = itemView.findViewById(R.id.text_view_sponsor);

        // The root is kept so the click listener covers the whole row, not just one child view.
        mRootView = itemView;
    }

    /**
     * Because holders are recycled, each visibility is set in both branches; otherwise a label
     * shown for an earlier result would stay visible on this one.
     */
    public void bind(SearchResponse response, String origin, View.OnClickListener onClickListener) {

        // The null check comes first; the comparison ignores case, so "INACTIVE" and "inactive"
        // both show the off-market label.
        if (response.getStatusCode()!=null && response.getStatusCode().equalsIgnoreCase("Inactive")){
            mOffMarketText.setVisibility(View.VISIBLE);
        }else{
            mOffMarketText.setVisibility(View.GONE);
        }

        if(!StringExtensions.isNullOrEmpty(response.getCopyRight())){
            mSponsoredContentLabel.setVisibility(View.VISIBLE);
            mSponsoredTextView.setVisibility(View.VISIBLE);
            mSponsoredTextView.setText(String.format("By %s", response.getCopyRight()));
        }else{
            mSponsoredContentLabel.setVisibility(View.GONE);
            mSponsoredTextView.setVisibility(View.GONE);
        }

        // The origin must be non-null, since equalsIgnoreCase is called on it. In home search the
        // type icon is shown even for recent searches; elsewhere recent searches get the clock
        // icon instead.
        if (origin.equalsIgnoreCase("homeSearch")) {

            // Only codes 1012, 1013, 1014 and 1018 load an icon; any other code leaves the image
            // view untouched.
            switch (response.getSearchType()) {
                case 1012: // conditions
                    Picasso.get().load(R.drawable.conditions_home_icon).into(mSearchIconImageView);
                    break;
                case 1013: // drugs
                    Picasso.get().load(R.drawable.search_drugs).into(mSearchIconImageView);
                    break;
                case 1014: // news
                    Picasso.get().load(R.drawable.search_news).into(mSearchIconImageView);
                    break;
                case 1018: // questions and answers
                    Picasso.get().load(R.drawable.search_qna).into(mSearchIconImageView);
                    break;
                default:
                    break;
            }

        } else {

            if (!response.isRecentSearch()) {

                switch (response.getSearchType()) {
                    case 1012: // conditions
                        Picasso.get().load(R.drawable.conditions_home_icon).into(mSearchIconImageView);
                        break;
                    case 1013: // drugs
                        Picasso.get().load(R.drawable.search_drugs).into(mSearchIconImageView);
                        break;
                    case 1014: // news
                        Picasso.get().load(R.drawable.search_news).into(mSearchIconImageView);
                        break;
                    case 1018: // questions and answers
                        Picasso.get().load(R.drawable.search_qna).into(mSearchIconImageView);
                        break;
                    default:
                        break;
                }
            } else {
                // Outside home search, a recent search shows a clock whatever its search type.
                Picasso.get().load(R.drawable.search_clock).into(mSearchIconImageView);
            }

        }

        mItemTextView.setText(response.getTitle());
        mRootView.setOnClickListener(onClickListener);

    }
}
