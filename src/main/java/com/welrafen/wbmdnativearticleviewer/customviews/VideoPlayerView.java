/*
 * Wraps a video view in a frame layout, together with a thumbnail, play arrow, progress bar and
 * title inflated from a layout. bind wires the player up once: it builds the playback URL,
 * restores the saved seek time and registers listeners. When the media is prepared, the spinner
 * gives way to the play arrow, and playback resumes if the shared VideoPlayBackSettings says it
 * was playing. play, pause and reset post their work onto the video view and keep the settings'
 * playing flag in step with the player, sending an analytics action on each play or pause
 * transition. A 100 ms loop copies the position into the settings, reports it and sends one-time
 * progress milestones.
 */
package com.welrafen.wbmdnativearticleviewer.customviews;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Device;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.callbacks.IVideoControlCallback;
import com.welrafen.wbmdnativearticleviewer.model.Video;
import com.welrafen.wbmdnativearticleviewer.model.VideoPlayBackSettings;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerView extends FrameLayout {

    private static final String TAG = "VideoPlayerView";
    private static final String OMNITURE_VIDEO_TRACKING_MMODULE = "news-vidsite";
    private static final String OMNITURE_VIDEO_MMODULE = "news-vidsite-ctl";
    private static final String OMNITURE_PAGE_NAME = "news-vidsite";
    private static final String OMNITURE_PLAY = "play";
    private static final String OMNITURE_PAUSE = "pause";
    private static final String OMNITURE_25 = "25pct";
    private static final String OMNITURE_50 = "50pct";
    private static final String OMNITURE_75 = "75pct";
    private static final String OMNITURE_100 = "100pct";
    public boolean mSent25 = false;
    public boolean mSent50 = false;
    public boolean mSent75 = false;
    public boolean mSent100 = false;
    private Context mContext;
    /**
     * Length of the media in milliseconds, taken from MediaPlayer.getDuration in onPrepared; it
     * stays 0 until then, so no milestones fire before preparation.
     */
    private int mDuration = 0;
    /**
     * Highest playback position already checked for milestones; only moves forward, and reset
     * returns it to 0.
     */
    private int mTimeElapsed = 0;
    private View mPlayArrowView;
    private ProgressBar mProgressBar;
    private CustomVideoView mVideoView;
    /**
     * Set by suspend and cleared in onPrepared; while true the progress loop skips its updates but
     * keeps rescheduling itself.
     */
    private boolean mIsSuspended;
    private boolean mIsVideoPrepared;
    private MediaController mMediaController;
    private ImageView mThumbnailView;
    /**
     * Playback state owned by the caller, holding the playing flag, seek time and the sent
     * milestone flags, so it outlives this view across rebinds.
     */
    private VideoPlayBackSettings mVideoPlayBackSettings;
    private IVideoControlCallback mVideoControlCallback;
    private TextView mTitleTextView;
    /**
     * Playback URL computed on the first bind and written back into the Video model.
     */
    private String mUrl;
    /**
     * Lets the prepared listener pass this view to onVideoLoaded.
     */
    private VideoPlayerView mThis;
    /**
     * Guards bind so listeners, the URL and the progress loop are set up only on the first call.
     */
    private boolean mIsBound;
    private static final String OMNITURE_EMBEDDED_VIDEO_MMODULE = "embvideo";
    private boolean mIsEmbedded = false;

    /**
     * Progress loop started by bind: when not suspended and the settings say playing, it stores
     * the current position as the seek time, notifies the callback and checks milestones. It then
     * reschedules itself 100 ms later in every case, so it keeps running while paused.
     */
    private Runnable onSeekProgressUpdate = new Runnable() {
        @Override
        public void run() {
            if (!mIsSuspended && null != mVideoPlayBackSettings && null != mVideoControlCallback && mVideoPlayBackSettings.isPlaying()) {
                mVideoPlayBackSettings.setSeekTime(mVideoView.getCurrentPosition());
                mVideoControlCallback.onSeekTimeUpdated(mVideoPlayBackSettings.getSeekTime());
                handleOmniturePlayerCalls();
            }
            mVideoView.postDelayed(onSeekProgressUpdate, 100L);
        }
    };

    public VideoPlayerView(final Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public VideoPlayerView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        initView();
    }

    /**
     * Stops progress reporting and hides the media controller; playback itself is left as is, and
     * the flag stays set until the media is prepared again.
     */
    public void suspend() {
        mIsSuspended = true;
        if (mMediaController != null) {
            mMediaController.hide();
        }
    }

    public void bind(final boolean isEmbedded, final Video video, final VideoPlayBackSettings videoPlayBackSettings,
                     final IVideoControlCallback videoControlCallback) {

        // Updated on every call, even when the rest of bind is skipped, so the play action's
        // module follows the latest embedded state.
        mIsEmbedded = isEmbedded;
        if (!mIsBound) {
            mIsBound = true;
            if (null != mTitleTextView && !StringExtensions.isNullOrEmpty(video.getTitle())) {
                mTitleTextView.setText(video.getTitle());
            }

            mVideoPlayBackSettings = videoPlayBackSettings;
            mVideoControlCallback = videoControlCallback;
            // Prepared state is reset so taps and play/pause callbacks are ignored until
            // onPrepared runs.
            mIsVideoPrepared = false;
            handleImageThumbNailDisplay(video);
            // A URL computed on an earlier bind is kept; otherwise the raw model URL is formatted,
            // and an absent URL becomes an empty string.
            if (mUrl == null || mUrl.trim().isEmpty()) {
                if (null != video.getUrl() && !video.getUrl().isEmpty()) {
                    mUrl = formatVideoUrl(video.getUrl());
                } else {
                    mUrl = "";
                }
            }
            video.setUrl(mUrl);
            // An empty URL leaves the video view without a source, so it never prepares and the
            // spinner stays up.
            if (null != video.getUrl() && !video.getUrl().isEmpty()) {
                mVideoView.setVideoURI(Uri.parse(video.getUrl()));
            }

            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mDuration = mp.getDuration();
                    // The UI changes are posted onto the progress bar, so they run on the view's
                    // thread.
                    mProgressBar.post(new Runnable() {
                        @Override
                        public void run() {
                            mIsVideoPrepared = true;
                            mIsSuspended = false;
                            mProgressBar.setVisibility(GONE);
                            mPlayArrowView.setVisibility(VISIBLE);
                            mVideoView.setVisibility(VISIBLE);
                            mMediaController.hide();
                            // Resumes playback when the saved settings were playing, for example
                            // after the view was rebuilt mid-video.
                            if (mVideoPlayBackSettings.isPlaying()) {
                                play();
                            }
                            videoControlCallback.onVideoLoaded(mThis);
                        }
                    });
                }
            });

            // Restores the saved position; handleImageThumbNailDisplay has already hidden the
            // thumbnail when this position is above 0.
            mVideoView.seekTo(mVideoPlayBackSettings.getSeekTime());
            // Player control events are honoured only after preparation, and only when they change
            // the playing flag, so repeated onPlay or onPause calls send no duplicate actions.
            mVideoView.setVideoControlCallback(new IVideoControlCallback() {
                @Override
                public void onPlay() {
                    Trace.e(TAG, "onPlay");
                    if (mIsVideoPrepared) {
                        if (!mVideoPlayBackSettings.isPlaying()) {
                            play();
                        }
                    }
                }

                @Override
                public void onPause() {
                    Trace.e(TAG, "onPause");
                    if (mIsVideoPrepared) {
                        if (mVideoPlayBackSettings.isPlaying()) {
                            pause();
                        }
                    }
                }

                @Override
                public void onVideoLoaded(VideoPlayerView videoPlayerView) {
                }

                @Override
                public void onSeekTimeUpdated(int seekTime) {
                }
            });

            mVideoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Starts the progress loop; because of the bind guard it is posted only once per view.
            mVideoView.post(onSeekProgressUpdate);
            mPlayArrowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Trace.e(TAG, "playArrow onClick");
                    if (mIsVideoPrepared) {
                        play();
                    }
                }
            });

            // At the end of the media the player rewinds and the overlay returns, which also
            // clears the milestone flags so a replay reports them again.
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Trace.e(TAG, "onCompletion");
                    reset();
                }
            });
        }
    }

    public VideoView getVideoView() {
        return mVideoView;
    }

    /**
     * Shows the remote thumbnail only when playback starts from the beginning; a saved seek time
     * above 0 hides it. The downsize width is the device height in landscape or its width in
     * portrait, each scaled by 1.2. Any other orientation leaves the size at 0.
     */
    private void handleImageThumbNailDisplay(final Video video) {

        if (mVideoPlayBackSettings.getSeekTime() <= 0) {

            int size = 0;
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                size = Device.getDeviceHeightInDp(mContext, 1.2f);
            } else if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                size = Device.getDeviceWidthInDp(mContext, 1.2f);
            }

            String options = String.format("?interpolation=lanczos-none&downsize=*:%spx", size);

            if (null != video.getVideoThumbNail()) {
                String imageUrl = String.format("https://img.site.example/dtmcms/live%s", video.getVideoThumbNail().getPath() + options);
                // Picasso loads into the thumbnail asynchronously; a failed load hides the view
                // rather than leaving it empty.
                Picasso.get().load(imageUrl).into(mThumbnailView, new Callback() {
                    @Override
                    public void onSuccess() {
                        mThumbnailView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        mThumbnailView.setVisibility(GONE);
                    }
                });
            } else {
                mThumbnailView.setVisibility(GONE);
            }
        } else {
            mThumbnailView.setVisibility(GONE);
        }
    }

    /**
     * Compares the played fraction against fixed thresholds and sends each milestone once,
     * recording it in the settings. For example, with a duration of 200000 ms and a seek time of
     * 60000 ms the fraction is 0.3, so only the 25 percent action is sent. The 100 percent action
     * needs a fraction above 0.98, since the last reported position may fall short of the full
     * duration.
     */
    private void handleOmniturePlayerCalls() {
        // Only report progress when the playback position has advanced.
        if (mVideoPlayBackSettings.getSeekTime() > mTimeElapsed) {
            mTimeElapsed = mVideoPlayBackSettings.getSeekTime();
            float duration = mDuration;
            float elapsed = mVideoPlayBackSettings.getSeekTime();
            // Update Omniture stats.
            if ((duration > 0) && (elapsed > 0)) {
                float percentage = calculatePercentage(duration, elapsed);

                if (!mVideoPlayBackSettings.is25Sent() && percentage > 0.25) {
                    mVideoPlayBackSettings.setis25Sent(true);
                    sendOmnitureAction(OMNITURE_VIDEO_TRACKING_MMODULE, OMNITURE_25);
                }

                if (!mVideoPlayBackSettings.is50Sent() && percentage > 0.50) {
                    mVideoPlayBackSettings.setis50Sent(true);
                    sendOmnitureAction(OMNITURE_VIDEO_TRACKING_MMODULE, OMNITURE_50);
                }

                if (!mVideoPlayBackSettings.is75Sent() && percentage > 0.75) {
                    mVideoPlayBackSettings.setis75Sent(true);
                    sendOmnitureAction(OMNITURE_VIDEO_TRACKING_MMODULE, OMNITURE_75);
                }

                if (!mVideoPlayBackSettings.is100Sent() && percentage > 0.98) {
                    mVideoPlayBackSettings.setis100Sent(true);
                    sendOmnitureAction(OMNITURE_VIDEO_TRACKING_MMODULE, OMNITURE_100);
                }
            }
        }
    }

    /**
     * Posted so it runs on the view's thread in order with play and reset. It shows the thumbnail
     * again, and it sends a pause action only if the settings were playing.
     */
    public void pause() {
        Trace.e(TAG, "pause");
        mVideoView.post(new Runnable() {
            @Override
            public void run() {
                if (mThumbnailView.getVisibility() != VISIBLE) {
                    mThumbnailView.setVisibility(VISIBLE);
                }

                if (mVideoPlayBackSettings.isPlaying()) {
                    mVideoPlayBackSettings.setIsPlaying(false);
                    sendOmnitureAction(OMNITURE_VIDEO_MMODULE, OMNITURE_PAUSE);
                }
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
            }
        });
    }

    /**
     * Returns the view to its unplayed state: the controller is hidden, the arrow and thumbnail
     * are shown, and the video is paused, rewound to 0 and hidden. It also clears the playing flag
     * and all four milestone flags, and sets mTimeElapsed to 0 so progress can be reported again
     * from the start.
     */
    public void reset() {
        Trace.e(TAG, "reset");
        mVideoView.post(new Runnable() {
            @Override
            public void run() {
                if (null != mMediaController) {
                    mMediaController.hide();
                }
                if (mPlayArrowView.getVisibility() != VISIBLE) {
                    mPlayArrowView.setVisibility(VISIBLE);
                }
                if (mThumbnailView.getVisibility() != VISIBLE) {
                    mThumbnailView.setVisibility(VISIBLE);
                }
                if (null != mVideoView) {
                    mVideoView.pause();
                    mVideoView.seekTo(0);
                    mTimeElapsed = 0;
                    if (mVideoView.getVisibility() != GONE) {
                        mVideoView.setVisibility(GONE);
                    }
                }
                if (null != mVideoPlayBackSettings) {
                    mVideoPlayBackSettings.setIsPlaying(false);
                    mVideoPlayBackSettings.setis100Sent(false);
                    mVideoPlayBackSettings.setis75Sent(false);
                    mVideoPlayBackSettings.setis50Sent(false);
                    mVideoPlayBackSettings.setis25Sent(false);
                }
            }
        });
    }

    /**
     * Hides the overlay and shows the video. On a transition to playing it sends a play action,
     * whose module depends on whether the view is embedded, then starts the player if it is not
     * already running.
     */
    private void play() {
        Trace.e(TAG, "play");
        mVideoView.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayArrowView.getVisibility() != GONE) {
                    mPlayArrowView.setVisibility(GONE);
                }
                if (mThumbnailView.getVisibility() != GONE) {
                    mThumbnailView.setVisibility(GONE);
                }
                if (mVideoView.getVisibility() != VISIBLE) {
                    mVideoView.setVisibility(VISIBLE);
                }
                if (!mVideoPlayBackSettings.isPlaying()) {
                    mVideoPlayBackSettings.setIsPlaying(true);
                    if (!mIsEmbedded) {
                        sendOmnitureAction(OMNITURE_VIDEO_MMODULE, OMNITURE_PLAY);
                    } else {
                        sendOmnitureAction(OMNITURE_EMBEDDED_VIDEO_MMODULE, OMNITURE_PLAY);
                    }
                }
                if (!mVideoView.isPlaying()) {
                    mVideoView.start();
                }
            }
        });
    }

    /**
     * The layout is inflated without a parent and then added as the only child of this frame, and
     * the controller is attached before any source is set.
     */
    private void initView() {
        mThis = this;
        mMediaController = new MediaController(getContext());
        View root = inflate(getContext(), R.layout.video_player_view, null);
        mProgressBar = root.findViewById(R.id.progress_bar);
        mPlayArrowView = root.findViewById(R.id.play_arrow_view);
        mThumbnailView = root.findViewById(R.id.thumbnail_view);
        mVideoView = root.findViewById(R.id.video_view);
        mTitleTextView = root.findViewById(R.id.title_text_view);
        mVideoView.setMediaController(mMediaController);
        addView(root);
    }

    /**
     * Turns a model path into a full playback URL, or returns an empty string for a null or blank
     * path. A path starting with "/delivery" is split on commas, and the first part, the "750k"
     * rendition and the last part are joined after the delivery host. For example,
     * "/delivery/a/,400k,750k,.mp4" gives "/delivery/a/" + "750k" + ".mp4". Without a "750k" entry
     * the part at index 1 is used, and fewer than three parts give an empty string. Other paths
     * are appended to the video host.
     */
    private String formatVideoUrl(final String originalUrl) {

        if (null != originalUrl && !originalUrl.isEmpty() && !originalUrl.isBlank()) {
            // Delivery paths list their renditions separated by commas; the "750k" one is preferred.
            if (originalUrl.startsWith("/delivery")) {
                String[] split = originalUrl.split(",");
                if (null != split && split.length > 2) {
                    int foundItem = 1;

                    for (int i = 0; i < split.length; i++) {
                        if (split[i].equals("750k")) {
                            foundItem = i;
                            break;
                        }
                    }

                    return String.format("https://cdn.site.example/delivery%s%s%s", split[0], split[foundItem],
                            split[split.length - 1]);
                } else {
                    return "";
                }
            } else {
                return String.format("https://video.site.example%s", originalUrl);
            }
        } else {
            return "";
        }
    }

    /**
     * Builds the property map of module, link and news section, then sends it as a module action
     * for the last page reported to the analytics manager.
     */
    private void sendOmnitureAction(String module, String link) {

        Map<String, String> omnitureMap = new HashMap<>();
        omnitureMap.put("wapp.mmodule", module);
        omnitureMap.put("wapp.mlink", link);
        omnitureMap.put("wapp.section", "news");

        String pageName = WBMDOmnitureManager.shared.getLastSentPage();
        // The trailing slash is removed only from the page name given to the module; the
        // "&&pageName" entry reads getLastSentPage() again.
        if (pageName.endsWith("/")) {
            pageName = pageName.substring(0, pageName.length() - 1);
        }

        omnitureMap.put("&&pageName", "site.example/" + WBMDOmnitureManager.shared.getLastSentPage());

        WBMDOmnitureModule omnitureModule = new WBMDOmnitureModule(null, null, pageName);
        omnitureModule.setProperties(omnitureMap);
        WBMDOmnitureManager.sendModuleAction(omnitureModule);
    }

    /**
     * Returns the played fraction of the video.
     */
    private static float calculatePercentage(float total, float obtained) {
        return obtained / total;
    }

}
