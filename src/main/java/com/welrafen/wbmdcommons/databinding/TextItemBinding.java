/*
 * Gives typed access to a list-row layout with a LinearLayout root, an icon, an inner LinearLayout
 * section and two TextViews. The no-parent inflate delegates to the three-argument inflate. That
 * overload inflates without attaching, optionally adds the root to the parent, and calls bind.
 * Bind resolves the four children in a fixed order and fails on the first that cannot be found.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.R;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossLinkIcon;

  @NonNull
  public final LinearLayout sectionItem;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textDetail;

  private TextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossLinkIcon,
      @NonNull LinearLayout sectionItem, @NonNull TextView text, @NonNull TextView textDetail) {
    this.rootView = rootView;
    this.crossLinkIcon = crossLinkIcon;
    this.sectionItem = sectionItem;
    this.text = text;
    this.textDetail = textDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params and
    // still returns the row itself.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    // parent must not be null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The lookups run in field order. If crossLinkIcon and text are both absent, only
    // crossLinkIcon's id reaches the exception, because the first break ends the search.
    missingId: {
      id = R.id.crossLinkIcon;
      ImageView crossLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossLinkIcon == null) {
        break missingId;
      }

      id = R.id.section_item;
      LinearLayout sectionItem = ViewBindings.findChildViewById(rootView, id);
      if (sectionItem == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textDetail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast assumes the row's root is a
      // LinearLayout.
      return new TextItemBinding((LinearLayout) rootView, crossLinkIcon, sectionItem, text,
          textDetail);
    }
    // Builds a readable resource name from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
