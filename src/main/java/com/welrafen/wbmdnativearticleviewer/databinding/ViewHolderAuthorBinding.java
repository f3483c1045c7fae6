/*
 * Binds an author layout made of a single AppCompatTextView, which serves as both the root and
 * txtAuthor. There is no child lookup, so bind only null-checks and casts the view it is given.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderAuthorBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtAuthor;

  private ViewHolderAuthorBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtAuthor) {
    this.rootView = rootView;
    this.txtAuthor = txtAuthor;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAuthorBinding bind(@NonNull View rootView) {
    // This check is explicit because there is no child lookup that would fail first. A null view
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView txtAuthor = (AppCompatTextView) rootView;

    // rootView and txtAuthor are the same object, so getRoot() and txtAuthor can be used
    // interchangeably. A view that is not an AppCompatTextView has already thrown
    // ClassCastException at the earlier cast.
    return new ViewHolderAuthorBinding((AppCompatTextView) rootView, txtAuthor);
  }
}
