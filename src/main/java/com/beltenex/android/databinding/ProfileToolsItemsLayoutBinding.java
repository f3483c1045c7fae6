/*
 * Binds the profile_tools_items_layout layout, a ConstraintLayout row with three
 * AppCompatImageView children and one AppCompatTextView. inflate produces the root, and bind
 * resolves the four children by id in a fixed order and stores them in final public fields. The
 * root is kept private and exposed only through getRoot.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ProfileToolsItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView toolItemArrow;

  @NonNull
  public final AppCompatImageView toolItemBadge;

  @NonNull
  public final AppCompatImageView toolItemImage;

  @NonNull
  public final AppCompatTextView toolItemText;

  private ProfileToolsItemsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView toolItemArrow, @NonNull AppCompatImageView toolItemBadge,
      @NonNull AppCompatImageView toolItemImage, @NonNull AppCompatTextView toolItemText) {
    this.rootView = rootView;
    this.toolItemArrow = toolItemArrow;
    this.toolItemBadge = toolItemBadge;
    this.toolItemImage = toolItemImage;
    this.toolItemText = toolItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileToolsItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileToolsItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this row's root, not parent.
    // attachToParent then adds it, which throws if parent is null.
    View root = inflater.inflate(R.layout.profile_tools_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileToolsItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each null lookup breaks out with id holding
    // the id just searched. With the badge and the text both absent, the message carries the
    // resource name of tool_item_badge, since it is looked up first.
    missingId: {
      id = R.id.tool_item_arrow;
      AppCompatImageView toolItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (toolItemArrow == null) {
        break missingId;
      }

      id = R.id.tool_item_badge;
      AppCompatImageView toolItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (toolItemBadge == null) {
        break missingId;
      }

      id = R.id.tool_item_image;
      AppCompatImageView toolItemImage = ViewBindings.findChildViewById(rootView, id);
      if (toolItemImage == null) {
        break missingId;
      }

      id = R.id.tool_item_text;
      AppCompatTextView toolItemText = ViewBindings.findChildViewById(rootView, id);
      if (toolItemText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ProfileToolsItemsLayoutBinding((ConstraintLayout) rootView, toolItemArrow,
          toolItemBadge, toolItemImage, toolItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
