/*
 * Binds one search result row in a RecyclerView list. The constructor looks up the icon, header,
 * subheader and location views once. bind then fills them from a SearchResponse according to its
 * numeric search type and attaches the caller's click listener to the whole row. Three type codes
 * are handled. Any other code leaves the icon and texts as they were set by an earlier bind of
 * this recycled holder.
 */
package com.beltenex.android.activity.search.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.R;
import com.beltenex.android.model.SearchResponse;

public class DirectoryViewHolder extends RecyclerView.ViewHolder {

    private ImageView mSearchIconImageView;
    private TextView mHeaderText;
    private TextView mSubHeaderText;
    private TextView mLocationText;
    private View mRootView;
    Context mContext;

    public DirectoryViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mSearchIconImageView = itemView.findViewById(R.id.search_type_icon);
        mHeaderText = itemView.findViewById(R.id.text_view_header_item);
        mSubHeaderText = itemView.findViewById(R.id.text_view_subheader_item);
        mLocationText = itemView.findViewById(R.id.text_view_location_item);
        mRootView = itemView;
    }

    public void bind(SearchResponse searchResponse, View.OnClickListener clickListener) {

        // City and state are joined with a comma and space, so "Austin" and "TX" give "Austin,
        // TX".
        final String location = searchResponse.getCity() + ", " +
                searchResponse.getState();
        String formattedPhysicianTitle = searchResponse.getPhysicianFormattedTitle();

        switch (searchResponse.getSearchType()) {
            case 1015:
                com.squareup.picasso.Picasso.get()
                        .load(R.drawable.search_physician)
                        .into(mSearchIconImageView);
                mHeaderText.setText(formattedPhysicianTitle);

                String title = searchResponse.getTitle();
                // An empty title both clears and hides the subheader, so a recycled row cannot
                // show a title left from an earlier result.
                if (title.isEmpty()) {
                    mSubHeaderText.setText("");
                    mSubHeaderText.setVisibility(View.GONE);
                } else {
                    mSubHeaderText.setText(title);
                    mSubHeaderText.setVisibility(View.VISIBLE);
                }

                mLocationText.setText(location);
                break;
            case 1016:
                com.squareup.picasso.Picasso.get()
                        .load(R.drawable.search_pharmacy)
                        .into(mSearchIconImageView);
                // For this type and the next one, the plain title goes in the header instead of
                // the formatted physician title, and the subheader is always hidden.
                mHeaderText.setText(searchResponse.getTitle());
                mLocationText.setText(location);
                mSubHeaderText.setVisibility(View.GONE);
                break;
            case 1017:
                com.squareup.picasso.Picasso.get()
                        .load(R.drawable.search_hospital)
                        .into(mSearchIconImageView);
                mHeaderText.setText(searchResponse.getTitle());
                mLocationText.setText(location);
                mSubHeaderText.setVisibility(View.GONE);
                break;
            // Unknown types change no views, but the click listener below is still attached.
            default:
                break;
        }

        mRootView.setOnClickListener(clickListener);
    }
}
