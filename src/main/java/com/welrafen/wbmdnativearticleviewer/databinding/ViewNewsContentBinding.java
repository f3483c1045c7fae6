/*
 * Binds the news-content layout, holding its root LinearLayout and an inner LinearLayout found by
 * id. The inflate overloads inflate the layout and pass the root to bind. bind throws a
 * NullPointerException naming the id when the inner container is absent, so a returned binding
 * always has both layouts set.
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

import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewNewsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout textContainer;

  private ViewNewsContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only; the addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_news_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      id = R.id.text_container;
      // The inner container is typed as LinearLayout, so a view of another type under this id
      // throws ClassCastException on assignment.
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root itself must also be a LinearLayout for this cast to succeed.
      return new ViewNewsContentBinding((LinearLayout) rootView, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
