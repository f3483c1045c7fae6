/*
 * Binds fragment_article_news, the fullest article layout: a RecyclerView, a FrameLayout, a
 * progress bar, a TextOverlayLayout, a slide show, a video player and the included newsletter
 * card, all under a NestedScrollView root. bind resolves seven ids in order, delegates the card to
 * CardNewsletterSubscribtionBinding.bind, and throws on the first id that is missing. The root is
 * exposed twice, once through getRoot and once as articleContainerScrollView.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.TextOverlayLayout;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.customviews.SlideShowView;
import com.welrafen.wbmdnativearticleviewer.customviews.VideoPlayerView;

public final class FragmentArticleNewsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same object as rootView rather than a separate child, so scroll calls through either
   * reference act on the one view.
   */
  @NonNull
  public final NestedScrollView articleContainerScrollView;

  @NonNull
  public final RecyclerView articleRecycleView;

  @NonNull
  public final FrameLayout frameWebview;

  @NonNull
  public final CardNewsletterSubscribtionBinding newsLetterCard;

  @NonNull
  public final TextOverlayLayout olSaveOverlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SlideShowView slideShow;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Takes nine arguments in declaration order. Adding a view to the layout means extending this
   * list, the fields and the single call in bind together.
   */
  private FragmentArticleNewsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView articleContainerScrollView,
      @NonNull RecyclerView articleRecycleView, @NonNull FrameLayout frameWebview,
      @NonNull CardNewsletterSubscribtionBinding newsLetterCard,
      @NonNull TextOverlayLayout olSaveOverlay, @NonNull ProgressBar progressBar,
      @NonNull SlideShowView slideShow, @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.articleContainerScrollView = articleContainerScrollView;
    this.articleRecycleView = articleRecycleView;
    this.frameWebview = frameWebview;
    this.newsLetterCard = newsLetterCard;
    this.olSaveOverlay = olSaveOverlay;
    this.progressBar = progressBar;
    this.slideShow = slideShow;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleNewsBinding bind(@NonNull View rootView) {
    // The root view is the article container scroll view itself.
    NestedScrollView articleContainerScrollView = (NestedScrollView) rootView;

    // The cast just above runs before any lookup, so a root of another type fails with
    // ClassCastException even when every child is present.
    int id;
    missingId: {
      id = R.id.article_recycle_view;
      RecyclerView articleRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (articleRecycleView == null) {
        break missingId;
      }

      id = R.id.frame_webview;
      FrameLayout frameWebview = ViewBindings.findChildViewById(rootView, id);
      if (frameWebview == null) {
        break missingId;
      }

      id = R.id.news_letter_card;
      View newsLetterCard = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterCard == null) {
        break missingId;
      }
      // A failure inside the card's bind propagates from here with the card's own missing id,
      // leaving ol_save_overlay and the later ids unchecked.
      CardNewsletterSubscribtionBinding binding_newsLetterCard = CardNewsletterSubscribtionBinding.bind(newsLetterCard);

      id = R.id.ol_save_overlay;
      TextOverlayLayout olSaveOverlay = ViewBindings.findChildViewById(rootView, id);
      if (olSaveOverlay == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slide_show;
      SlideShowView slideShow = ViewBindings.findChildViewById(rootView, id);
      if (slideShow == null) {
        break missingId;
      }

      // Worked case: with every id present except video_player_view, the six earlier checks pass,
      // id is left as R.id.video_player_view, and the message names that entry.
      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root is cast again here; it is the same reference already stored in
      // articleContainerScrollView.
      return new FragmentArticleNewsBinding((NestedScrollView) rootView,
          articleContainerScrollView, articleRecycleView, frameWebview, binding_newsLetterCard,
          olSaveOverlay, progressBar, slideShow, videoPlayerView);
    }
    // Reached only through a break; rootView's resources translate the stored id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
