/*
 * Binds one news feed item into a list row: the title, the description when it adds text, and a
 * thumbnail from the item's first image that is at least 650 wide. The image URL is the image path
 * plus a downsize query sized from Device.getDeviceWidthInDp, with a fixed host prefix for
 * relative paths, and Picasso loads it into the row's ImageView.
 */
package com.beltenex.android.activity.news.viewholders;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Device;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.beltenex.android.R;

public class NewsFeedItemViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private ImageView mImageView;
    private TextView mTextViewTitle;
    private TextView mTextViewDescription;
    private View mRootView;

    public NewsFeedItemViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;

        this.mRootView = itemView;
        this.mImageView = itemView.findViewById(R.id.image_view_thumbnail);
        this.mTextViewTitle = itemView.findViewById(R.id.text_view_title);
        this.mTextViewDescription = itemView.findViewById(R.id.text_view_description);
    }

    public void bind(NewsFeedItem newsFeedItem, View.OnClickListener onClickListener) {
        // The listener goes on the row's root view, so a tap anywhere in the row fires it.
        mRootView.setOnClickListener(onClickListener);

        String title = newsFeedItem.getTitle();
        String subTitle = newsFeedItem.getDescription();

        mTextViewTitle.setText(title);

        // The description is hidden when it is missing or equals the title ignoring case, so the
        // same text is not shown twice.
        if (subTitle == null || title.equalsIgnoreCase(subTitle)) {
            mTextViewDescription.setVisibility(View.GONE);
        } else {
            mTextViewDescription.setVisibility(View.VISIBLE);
            // The check above compares the raw description text, while here it is rendered with
            // Html.fromHtml, so any markup in it shows as formatted text.
            mTextViewDescription.setText(Html.fromHtml(newsFeedItem.getDescription()));
        }

        if (newsFeedItem != null && newsFeedItem.getImages() != null) {
            for (NewsFeedImage newsFeedImage : newsFeedItem.getImages()) {
                // Images with a null or empty width are skipped. For widths "400" then "800", the
                // second image is chosen.
                if (!StringExtensions.isNullOrEmpty(newsFeedImage.getWidth()) && Integer.parseInt(newsFeedImage.getWidth()) >= 650){
                    int w = Device.getDeviceWidthInDp(mContext,1.2f);
                    Trace.d("akamai", "getDeviceWidthInDp - " +w );
                    if(newsFeedImage.getPath().startsWith("http")){
                        // setPath writes the https path back into the image model, so the item
                        // keeps the rewritten path for later binds.
                        newsFeedImage.setPath(newsFeedImage.getPath().replace("http://", "https://"));
                    }
                    String imagePath = "?interpolation=lanczos-none&downsize=%spx:*";
                    // For path "/a.jpg" and w of 360, imagePath becomes
                    // "/a.jpg?interpolation=lanczos-none&downsize=360px:*".
                    imagePath = newsFeedImage.getPath() + String.format(imagePath, w);
                    Trace.d("akamai", "imagePath - " + imagePath);
                    mImageView.setVisibility(View.VISIBLE);

                    if(!newsFeedImage.getPath().startsWith("http")){
                        imagePath = "https://img.media.example/dtmcms/live"+imagePath;
                    }

                    Picasso.get().load(imagePath).error(R.drawable.news_default).into(mImageView);
                    // Returning here skips the clearing below, and later images are never checked.
                    return;
                }
            }
            // No image met the width rule, so the drawable is cleared; a recycled row would
            // otherwise keep the thumbnail of the item it showed before.
            mImageView.setImageDrawable(null);
        } else {
            mImageView.setImageDrawable(null);
        }
    }
}
