/*
 * Loads an article image into the holder's image view with Picasso, adding a query that asks the
 * image server to downsize it to a width taken from the device. Relative paths are placed under a
 * fixed image prefix and fall back to a default drawable on error, while absolute paths load as
 * given with no error image. When the image or its path is null or empty nothing is loaded, so the
 * view keeps whatever it last showed.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Device;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;

import java.util.IllegalFormatConversionException;

public class MediaAssetViewHolder extends RecyclerView.ViewHolder {

    private ImageView mImageView;
    /**
     * Used only to measure the device width for the downsize parameter.
     */
    private Context mContext;

    public MediaAssetViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mImageView = itemView.findViewById(R.id.parallax_image_view);
    }

    public void bind(NewsFeedImage newsFeedImage) {
        if (newsFeedImage != null &&
                !StringExtensions.isNullOrEmpty(newsFeedImage.getPath())) {
            String imagePath = null;
            // The returned integer becomes the px target of the downsize query built below.
            int width = Device.getDeviceWidthInDp(mContext, 1.2f);
            Trace.d("akamai", "getDeviceWidthInDp - " + width);

            try {
                // Example: path "/img/a.jpg" with width 400 gives
                // "/img/a.jpg?interpolation=lanczos-none&downsize=400px:*". The query is always
                // joined with "?".
                imagePath = newsFeedImage.getPath() + String.format("?interpolation=lanczos-none&downsize=%spx:*", width);
                Trace.d("akamai", "imagePath - " + imagePath);

                // In case we have a relative path
                if (!newsFeedImage.getPath().startsWith("http")) {
                    // The relative path, query included, follows the fixed prefix; if loading
                    // fails, news_default is shown.
                    Picasso.get()
                            .load(String.format("https://img.beltenex.com/dtmcms/live%s", imagePath))
                            .error(R.drawable.news_default)
                            .into(mImageView);
                } else {
                    Picasso.get()
                            .load(imagePath)
                            .into(mImageView);
                }
            } catch (IllegalFormatConversionException e) {
                e.printStackTrace();
            }
        }
    }

}
