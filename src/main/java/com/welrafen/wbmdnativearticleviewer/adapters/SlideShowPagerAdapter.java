/*
 * Supplies the pages of a ViewPager from a SlideShow. For each page it inflates a slide layout,
 * picks an image width based on the current screen orientation, and loads the slide's image into
 * the layout's ImageView with Picasso. The number of pages follows the slide list. Each page View
 * is added to and removed from the container directly, and that View is also the key object the
 * pager tracks.
 */
package com.welrafen.wbmdnativearticleviewer.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Device;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.Slide;
import com.welrafen.wbmdnativearticleviewer.model.SlideShow;

public class SlideShowPagerAdapter extends PagerAdapter{

    private static final String TAG = SlideShowPagerAdapter.class.getSimpleName();

    private Context mContext;
    private SlideShow mSlideShow;

    public SlideShowPagerAdapter(Context context, SlideShow slideShow) {
        mContext = context;
        mSlideShow = slideShow;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View slideLayout = LayoutInflater.from(mContext).inflate(R.layout.slide_view, container, false);
        ImageView imageView = slideLayout.findViewById(R.id.image_view);

        // The pager only asks for positions below getCount(), so position always indexes the same
        // slide list that getCount() measures.
        Slide slide = mSlideShow.getSlides().get(position);

        // The width stays 0 when the orientation is neither landscape nor portrait, and then the
        // query reads "downsize=*:0px".
        int customImageWidth = 0;
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape takes its width from the device-height helper and portrait from the
            // device-width helper, both with the same 1.2f factor.
            customImageWidth = Device.getDeviceHeightInDp(mContext, 1.2f);
        } else if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            customImageWidth = Device.getDeviceWidthInDp(mContext, 1.2f);
        }

        String queryParams = String.format("?interpolation=lanczos-none&downsize=*:%spx", customImageWidth); //TODO Investigate to make this dynamic
        String imageUrl = slide.getImageUrl() + queryParams;

        // Newlines are stripped only when the slide URL is non-empty, which removes any line
        // breaks inside the stored path.
        if (!StringExtensions.isNullOrEmpty(slide.getImageUrl())) {
            imageUrl = imageUrl.replace("\n", ""); //Removing new line characters
        }

        Trace.d("akamai", "SlideShowPagerAdapter imagePath - " + imageUrl);

        // The image URL is used as a path appended to a fixed host prefix. fit() scales the image
        // to the ImageView's size, and news_default is shown if loading fails.
        Picasso.get().load(String.format("https://img.media.example/dtmcms/live%s", imageUrl)).fit().error(R.drawable.news_default).into(imageView);
        // The layout must be added to the container here. The returned object is the same View,
        // which isViewFromObject and destroyItem rely on.
        container.addView(slideLayout);
        return slideLayout;
    }

    @Override
    public int getCount() {
        return mSlideShow.getSlides().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page key is the View itself, so comparing it to the object is enough.
        return view.equals(o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
