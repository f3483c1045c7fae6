/*
 * Binds the news-article viewer layout, rooted in a CoordinatorLayout, to six typed fields.
 * inflate creates the tree from activity_news_article_viewer and always routes it through bind,
 * which looks up layout_qna_previous_next, layout_swipe_article_hint, news_article_count,
 * news_toolbar, toolbar_shadow and viewpager in that order. The first lookup that returns null
 * breaks out of the labelled block, and bind throws a NullPointerException carrying that view's
 * resource name. Otherwise the private constructor stores every reference.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdcommons.customviews.DisableableViewPager;
import com.beltenex.android.R;

/**
 * Instances come only from bind, and the final fields keep pointing at the views found then.
 */
public final class ActivityNewsArticleViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout layoutQnaPreviousNext;

  @NonNull
  public final LinearLayout layoutSwipeArticleHint;

  /**
   * The view with this ID must be a CustomFontTextView or a subclass; a plain TextView throws
   * ClassCastException at the lookup's assignment instead of the missing-view error.
   */
  @NonNull
  public final CustomFontTextView newsArticleCount;

  @NonNull
  public final Toolbar newsToolbar;

  /**
   * Typed as plain View, so any view carrying the ID toolbar_shadow satisfies the lookup.
   */
  @NonNull
  public final View toolbarShadow;

  /**
   * Must be a DisableableViewPager or a subclass, for the same assignment reason as
   * newsArticleCount.
   */
  @NonNull
  public final DisableableViewPager viewpager;

  private ActivityNewsArticleViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout layoutQnaPreviousNext, @NonNull LinearLayout layoutSwipeArticleHint,
      @NonNull CustomFontTextView newsArticleCount, @NonNull Toolbar newsToolbar,
      @NonNull View toolbarShadow, @NonNull DisableableViewPager viewpager) {
    this.rootView = rootView;
    this.layoutQnaPreviousNext = layoutQnaPreviousNext;
    this.layoutSwipeArticleHint = layoutSwipeArticleHint;
    this.newsArticleCount = newsArticleCount;
    this.newsToolbar = newsToolbar;
    this.toolbarShadow = toolbarShadow;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsArticleViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsArticleViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, then adds the root by hand
    // when attachToParent is true, a case that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_article_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsArticleViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If only viewpager is missing, the five earlier lookups succeed and the message names
    // viewpager.
    missingId: {
      id = R.id.layout_qna_previous_next;
      FrameLayout layoutQnaPreviousNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutQnaPreviousNext == null) {
        break missingId;
      }

      id = R.id.layout_swipe_article_hint;
      LinearLayout layoutSwipeArticleHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeArticleHint == null) {
        break missingId;
      }

      id = R.id.news_article_count;
      CustomFontTextView newsArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleCount == null) {
        break missingId;
      }

      id = R.id.news_toolbar;
      Toolbar newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.viewpager;
      DisableableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens here, after all six lookups, so a root that isn't a
      // CoordinatorLayout throws ClassCastException even when every ID is present.
      return new ActivityNewsArticleViewerBinding((CoordinatorLayout) rootView,
          layoutQnaPreviousNext, layoutSwipeArticleHint, newsArticleCount, newsToolbar,
          toolbarShadow, viewpager);
    }
    // The message carries the full resource name, such as "com.beltenex.android:id/news_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
