/*
 * Binds a news home list row: the click listener, an upper-cased title and, when an image is
 * given, a thumbnail. The image URL is the image path with http upgraded to https, plus a downsize
 * query sized from Device.getDeviceWidthInDp, with a fixed host prefix for relative paths; Picasso
 * loads it.
 */
package com.beltenex.android.activity.news.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Device;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;
import com.beltenex.android.R;

public class NewsHomeItemViewHolder extends RecyclerView.ViewHolder {

    private TextView mTitleTextView;
    private ImageView mThumbnailImageView;
    private Context mContext;
    private View mRootView;

    public NewsHomeItemViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        this.mRootView = itemView;

        // Get the reference to the views
        this.mTitleTextView = itemView.findViewById(R.id.text_view_title);
        this.mThumbnailImageView = itemView.findViewById(R.id.image_view_thumbnail);
    }

    public void bind(String title, View.OnClickListener onClickListener, NewsFeedImage newsFeedImage) {
        // The title and listener are always bound; with a null image no thumbnail is loaded.
        mRootView.setOnClickListener(onClickListener);
        // toUpperCase() uses the default locale, so the shown casing can vary with the device
        // language.
        mTitleTextView.setText(title.toUpperCase());
        if (newsFeedImage != null){

            int w = Device.getDeviceWidthInDp(mContext,1.2f);
            Trace.d("akamai", "getDeviceWidthInDp - " +w );
            if(newsFeedImage.getPath().startsWith("http")){
                // setPath writes the https path back into the image object that was passed in.
                newsFeedImage.setPath(newsFeedImage.getPath().replace("http://", "https://"));
            }
            String imagePath = "?interpolation=lanczos-none&downsize=%spx:*";
            imagePath = newsFeedImage.getPath() + String.format(imagePath, w);
            Trace.d("akamai", "NewsTopStoryViewHolder imagePath - " + imagePath);

            // The two branches differ only in their error image: relative paths fall back to
            // news_default, full URLs to empty_set.
            if(!imagePath.startsWith("http")){
                imagePath = String.format("https://img.media.example/dtmcms/live%s", imagePath);
                Picasso.get().load(imagePath).error(R.drawable.news_default).into(mThumbnailImageView);
            }else{
                Picasso.get().load(imagePath).error(R.drawable.empty_set).into(mThumbnailImageView);
            }
        }
    }
}
