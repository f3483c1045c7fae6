/*
 * Wraps a SlideShowEmbeddedView inside a recycled list row. The holder keeps no state of its own:
 * each bind hands the slide show, the starting image offset and the listener straight to the
 * custom view, which does all the drawing and paging.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.callbacks.IEmbeddedSlideShowListener;
import com.welrafen.wbmdnativearticleviewer.customviews.SlideShowEmbeddedView;
import com.welrafen.wbmdnativearticleviewer.model.SlideShow;

public class SlideShowEmbeddedViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "SlideShowViewHolder";

    private SlideShowEmbeddedView mSlideShowView;

    public SlideShowEmbeddedViewHolder(View itemView) {
        super(itemView);
        mSlideShowView = itemView.findViewById(R.id.slide_show);;
    }

    public void bind(Context context,
                     SlideShow slideShow,
                     int imageOffsetIndex,
                     IEmbeddedSlideShowListener slideShowListener) {
        // The context argument is not passed on. The offset and listener go to the view exactly as
        // received.
        mSlideShowView.bindView(slideShow, imageOffsetIndex, slideShowListener);
    }
}
