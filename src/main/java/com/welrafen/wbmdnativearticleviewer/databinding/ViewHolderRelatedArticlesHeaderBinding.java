/*
 * Binds the related-articles header layout: a LinearLayout root and one required text view,
 * exposed as textSingle. The inflate overloads build the tree from that layout and delegate to
 * bind. bind resolves the text view and returns a holder of two final references, or throws if the
 * view is missing.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderRelatedArticlesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textSingle;

  private ViewHolderRelatedArticlesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView textSingle) {
    this.rootView = rootView;
    this.textSingle = textSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRelatedArticlesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRelatedArticlesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params suited to that container.
    // Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.view_holder_related_articles_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRelatedArticlesHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      // When text_single is absent, control breaks to the throw with id still holding that id, so
      // the message names the missing view.
      if (textSingle == null) {
        break missingId;
      }

      // The cast requires the header root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewHolderRelatedArticlesHeaderBinding((LinearLayout) rootView, textSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
