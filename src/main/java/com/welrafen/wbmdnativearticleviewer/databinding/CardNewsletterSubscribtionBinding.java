/*
 * Binds the card_newsletter_subscribtion layout to its subscribe button, two text views and a
 * vertical guideline under a LinearLayout root. inflate creates the tree and passes it to bind.
 * FragmentArticleBinding and FragmentArticleNewsBinding also call bind directly for the card
 * included in their layouts, so the four ids it checks must exist wherever that card is used.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmdnativearticleviewer.R;

/**
 * Every public field is final and filled once in bind, so a held binding keeps pointing at the
 * same views; it holds no other state.
 */
public final class CardNewsletterSubscribtionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final AppCompatTextView txtSubscribeCardBody;

  @NonNull
  public final AppCompatTextView txtSubscribeCardTitle;

  @NonNull
  public final Guideline verticalGuideline;

  private CardNewsletterSubscribtionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull AppCompatTextView txtSubscribeCardBody,
      @NonNull AppCompatTextView txtSubscribeCardTitle, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.txtSubscribeCardBody = txtSubscribeCardBody;
    this.txtSubscribeCardTitle = txtSubscribeCardTitle;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNewsletterSubscribtionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNewsletterSubscribtionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent,
    // which is the view bind expects to cast to LinearLayout.
    View root = inflater.inflate(R.layout.card_newsletter_subscribtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNewsletterSubscribtionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if both the body text
    // and the title are absent, the exception names only txt_subscribe_card_body, since that check
    // comes first.
    missingId: {
      id = R.id.btn_subscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.txt_subscribe_card_body;
      AppCompatTextView txtSubscribeCardBody = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeCardBody == null) {
        break missingId;
      }

      id = R.id.txt_subscribe_card_title;
      AppCompatTextView txtSubscribeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeCardTitle == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied view is not a LinearLayout, even
      // though all four children were found.
      return new CardNewsletterSubscribtionBinding((LinearLayout) rootView, btnSubscribe,
          txtSubscribeCardBody, txtSubscribeCardTitle, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
