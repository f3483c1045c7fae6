/*
 * Full-screen activity whose onCreate only inflates the activity_full_screen layout as its content
 * view.
 */
package com.welrafen.wbmdnativearticleviewer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welrafen.wbmdnativearticleviewer.customviews.SlideShowView;
import com.welrafen.wbmdnativearticleviewer.customviews.VideoPlayerView;
import com.welrafen.wbmdnativearticleviewer.model.Article;

public class FullScreenActivity extends AppCompatActivity {

    private SlideShowView mSlideShowView;
    private VideoPlayerView mVideoPlayerView;

    private Article mArticle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate so the AppCompat theme and window setup are in
        // place before views are inflated.
        setContentView(R.layout.activity_full_screen);


    }
}
