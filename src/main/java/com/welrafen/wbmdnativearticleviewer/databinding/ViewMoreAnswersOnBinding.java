/*
 * Binds the more-answers layout, keeping its root LinearLayout and a custom-font text view under
 * the id text_single. inflate builds the layout and forwards to bind, which returns a binding only
 * when that view exists and otherwise throws a NullPointerException naming the id.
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

public final class ViewMoreAnswersOnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textSingle;

  private ViewMoreAnswersOnBinding(@NonNull LinearLayout rootView,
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
  public static ViewMoreAnswersOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreAnswersOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false at inflation so that attaching happens only through addView below,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.view_more_answers_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreAnswersOnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      // The same id is used by the news-disclaimer binding; each lookup is scoped to its own
      // rootView, so the two do not clash.
      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      if (textSingle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ViewMoreAnswersOnBinding((LinearLayout) rootView, textSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
