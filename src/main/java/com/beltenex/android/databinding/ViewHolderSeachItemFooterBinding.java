/*
 * Binds the view_holder_seach_item_footer layout: a LinearLayout root exposed as contentWrapper,
 * and a child AppCompatTextView, txtSeeAll. bind casts the root first and then looks up
 * txt_see_all. A wrong root type therefore throws ClassCastException before the child is checked,
 * and a missing child throws with its resource name.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ViewHolderSeachItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final AppCompatTextView txtSeeAll;

  private ViewHolderSeachItemFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWrapper, @NonNull AppCompatTextView txtSeeAll) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.txtSeeAll = txtSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSeachItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSeachItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent, if any, only supplies layout params, and the root is added to
    // it next when asked.
    View root = inflater.inflate(R.layout.view_holder_seach_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSeachItemFooterBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // contentWrapper is the root itself, so it can only be of the wrong type, never missing.
      LinearLayout contentWrapper = (LinearLayout) rootView;

      id = R.id.txt_see_all;
      AppCompatTextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      return new ViewHolderSeachItemFooterBinding((LinearLayout) rootView, contentWrapper,
          txtSeeAll);
    }
    // Only txt_see_all can reach here, since it is the sole child looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
