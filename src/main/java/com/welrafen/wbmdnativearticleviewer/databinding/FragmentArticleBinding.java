/*
 * Binds fragment_article: a NestedScrollView root holding a RecyclerView, a progress bar, a
 * TextOverlayLayout and an included newsletter card. bind checks each id in order. For the card,
 * it hands the found view to CardNewsletterSubscribtionBinding.bind, so the fragment binding
 * exposes the card as a nested binding rather than a plain view. A missing id in either the
 * fragment or the card aborts the whole bind with a NullPointerException.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.TextOverlayLayout;
import com.welrafen.wbmdnativearticleviewer.R;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView articleRecycleView;

  /**
   * Nested binding whose getRoot is the view found under news_letter_card; its own fields give the
   * card's button, texts and guideline.
   */
  @NonNull
  public final CardNewsletterSubscribtionBinding newsLetterCard;

  @NonNull
  public final TextOverlayLayout olSaveOverlay;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentArticleBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView articleRecycleView,
      @NonNull CardNewsletterSubscribtionBinding newsLetterCard,
      @NonNull TextOverlayLayout olSaveOverlay, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.articleRecycleView = articleRecycleView;
    this.newsLetterCard = newsLetterCard;
    this.olSaveOverlay = olSaveOverlay;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_recycle_view;
      RecyclerView articleRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (articleRecycleView == null) {
        break missingId;
      }

      id = R.id.news_letter_card;
      // Looked up as a plain View because its type is checked only by the nested bind, which casts
      // it to LinearLayout.
      View newsLetterCard = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterCard == null) {
        break missingId;
      }
      // If the card lacks one of its own ids, the exception thrown here names that child, such as
      // btn_subscribe, not news_letter_card, and the later lookups never run.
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

      return new FragmentArticleBinding((NestedScrollView) rootView, articleRecycleView,
          binding_newsLetterCard, olSaveOverlay, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
