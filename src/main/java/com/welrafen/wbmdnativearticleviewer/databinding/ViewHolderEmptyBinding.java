/*
 * Binds a layout whose only bound view is its root LinearLayout, exposed again as contentWrapper.
 * bind does no id lookup, only a null check and a cast.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentWrapper;

  private ViewHolderEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWrapper) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only on request, so the returned binding always
    // wraps the layout root rather than parent.
    View root = inflater.inflate(R.layout.view_holder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentWrapper = (LinearLayout) rootView;

    // contentWrapper and the root are one object, so children added to contentWrapper go directly
    // into the root.
    return new ViewHolderEmptyBinding((LinearLayout) rootView, contentWrapper);
  }
}
