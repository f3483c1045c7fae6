package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdnativearticleviewer.R;

public class CopyrightImageViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private ImageView mImageView;

    public CopyrightImageViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        mContext = context;
        mImageView = itemView.findViewById(R.id.copyright_image_view);
    }

    /**
     * A null URL, or one without the marker, hides the view. A URL not starting with "http" is
     * treated as a path on the image server, so "/a/b.png" becomes the server base followed by
     * "/a/b.png". Full URLs load unchanged.
     */
    public void bind(String assetUrl) {
        if (assetUrl != null && assetUrl.contains("healthday")) {
            mImageView.setVisibility(View.VISIBLE);


            if (!assetUrl.startsWith("http")) {
                //Adding default image server url
                assetUrl = String.format("https://img.healthsite.example/dtmcms/live%s", assetUrl);
                Picasso.get()
                        .load(assetUrl)
                        .into(mImageView);
            } else {
                Picasso.get()
                        .load(assetUrl)
                        .into(mImageView);
            }
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }
}
