/*
 * Shows a sponsor logo and a sponsor-type label in a list row. The logo is loaded from a URL with
 * Picasso. The label is built from the attribution's type and, when tapped, reports a fixed link
 * and the title "Brought To You By" through the IOnLinkClicked given to the constructor.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.Attribution;

public class SponsorLogoViewholder extends RecyclerView.ViewHolder {

    private ImageView mSponsorLogoImageView;
    private TextView mType;
    private IOnLinkClicked mOnLinkClicked;

    public SponsorLogoViewholder(View itemView, IOnLinkClicked onLinkClicked) {
        super(itemView);
        mSponsorLogoImageView = itemView.findViewById(R.id.sponor_logo);
        mType = itemView.findViewById(R.id.type);
        mOnLinkClicked = onLinkClicked;
    }

    public void bind(Attribution attribution, Context context){

        if(attribution.getType() != null) {
            // Hyphens become spaces before StringExtensions.capitalizeFirstWord runs, so a type of
            // "brought-to-you-by" reaches it as "brought to you by". If the type is null, the
            // label's text and listener are left as they were.
            mType.setText(StringExtensions.capitalizeFirstWord(attribution.getType().replace("-"," ")));
            mType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnLinkClicked.onLinkClicked("https://www.beltenex.com/brought-to-you-by",
                            "Brought To You By");
                }
            });
        }

        // Picasso loads the image asynchronously into the view. On a load error the image view is
        // set to GONE and the error is logged; success needs no extra step.
        Picasso.get().load(attribution.getLogo()).into(mSponsorLogoImageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                mSponsorLogoImageView.setVisibility(View.GONE);
                Trace.e("lsponsorLogoViewHolder","image load error");
            }
        });
    }
}
