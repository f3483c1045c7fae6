/*
 * Binds the text_line_item layout, a LinearLayout root containing a cross-link icon, a nested
 * LinearLayout section and two text views. inflate builds the tree and calls bind, which finds
 * each child by id and is the only route to the private constructor, so all four child fields are
 * set on every instance.
 */
package com.beltenex.wbmddrugviewer.databinding;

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

import com.beltenex.wbmddrugviewer.R;

public final class TextLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossLinkIcon;

  /**
   * sectionItem is a separate LinearLayout inside the root, found by R.id.section_item, and is not
   * the root itself.
   */
  @NonNull
  public final LinearLayout sectionItem;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textDetail;

  private TextLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossLinkIcon,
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
  public static TextLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets inflation use the parent's layout params; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.text_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLineItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run crossLinkIcon, section_item, text, textDetail, and the block is left at the
    // first null; if both text and textDetail are missing, only text is reported.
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

      // The root must be a LinearLayout; any other root type throws ClassCastException on this
      // cast.
      return new TextLineItemBinding((LinearLayout) rootView, crossLinkIcon, sectionItem, text,
          textDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
