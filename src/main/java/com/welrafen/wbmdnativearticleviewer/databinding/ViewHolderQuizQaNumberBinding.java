/*
 * Binds the QA-number layout: a LinearLayout root holding one required text view, exposed as
 * textSingle. The inflate overloads inflate that layout and delegate to bind, which resolves the
 * text view and builds the holder. The holder's two references are final, so each instance serves
 * exactly one inflated tree.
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

public final class ViewHolderQuizQaNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textSingle;

  private ViewHolderQuizQaNumberBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderQuizQaNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuizQaNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but not attaching here gives the root correct layout params. Attachment
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.view_holder_quiz_qa_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuizQaNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      // A missing text_single view exits the block. id still holds its value, so the exception
      // below can report it.
      if (textSingle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException before any
      // holder exists.
      return new ViewHolderQuizQaNumberBinding((LinearLayout) rootView, textSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
