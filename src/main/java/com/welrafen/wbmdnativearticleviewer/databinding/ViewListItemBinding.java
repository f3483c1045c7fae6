/*
 * Binds the list-item layout, holding its root RelativeLayout and two custom-font text views,
 * prefix and value. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * the two views up in order, prefix first, and throws a NullPointerException naming the first one
 * missing, so a returned binding always has all three references set.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView listItemPrefixTextView;

  @NonNull
  public final CustomFontTextView listItemValueTextView;

  private ViewListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView listItemPrefixTextView,
      @NonNull CustomFontTextView listItemValueTextView) {
    this.rootView = rootView;
    this.listItemPrefixTextView = listItemPrefixTextView;
    this.listItemValueTextView = listItemValueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      id = R.id.list_item_prefix_text_view;
      CustomFontTextView listItemPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemPrefixTextView == null) {
        break missingId;
      }

      // Runs only after the prefix was found; with both views absent, id is still
      // R.id.list_item_prefix_text_view and only that name appears in the message.
      id = R.id.list_item_value_text_view;
      CustomFontTextView listItemValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemValueTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewListItemBinding((RelativeLayout) rootView, listItemPrefixTextView,
          listItemValueTextView);
    }
    // Whichever id was set last before the break is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
