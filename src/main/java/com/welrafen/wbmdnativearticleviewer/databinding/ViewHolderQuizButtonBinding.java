/*
 * Binds the quiz-button layout to typed fields. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds the one required button under the root and
 * wraps the root and the button in a holder whose fields never change. bind can also be called
 * directly on a tree that is already inflated.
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

import com.welrafen.wbmdcommons.customviews.CustomFontButton;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderQuizButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton quizButton;

  private ViewHolderQuizButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton quizButton) {
    this.rootView = rootView;
    this.quizButton = quizButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderQuizButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuizButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container. The
    // false flag keeps the root detached, so the addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.view_holder_quiz_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuizButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quiz_button;
      CustomFontButton quizButton = ViewBindings.findChildViewById(rootView, id);
      // A missing button leaves the labelled block and goes to the throw. id still holds the id
      // that failed there, so the message can name it.
      if (quizButton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ViewHolderQuizButtonBinding((LinearLayout) rootView, quizButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
