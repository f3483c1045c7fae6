/*
 * Binds the search item header layout: inflating it, finding its image and title children by id,
 * and keeping them with the root in final fields so callers use fields instead of repeated
 * lookups. Both inflate overloads end in bind, and bind is the only place an instance is built, so
 * every binding has passed the same checks. bind can also be called directly on a view that is
 * already inflated.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ViewHolderSeachItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final AppCompatImageView imgSearchItem;

  @NonNull
  public final AppCompatTextView txtSearchItemTitle;

  private ViewHolderSeachItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWrapper, @NonNull AppCompatImageView imgSearchItem,
      @NonNull AppCompatTextView txtSearchItemTitle) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.imgSearchItem = imgSearchItem;
    this.txtSearchItemTitle = txtSearchItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSeachItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself. attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ViewHolderSeachItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_seach_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, checking the image before the
   * title. A root that is not a LinearLayout fails with ClassCastException before any lookup.
   */
  @NonNull
  public static ViewHolderSeachItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      LinearLayout contentWrapper = (LinearLayout) rootView;

      id = R.id.img_search_item;
      AppCompatImageView imgSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchItem == null) {
        break missingId;
      }

      id = R.id.txt_search_item_title;
      AppCompatTextView txtSearchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchItemTitle == null) {
        break missingId;
      }

      return new ViewHolderSeachItemHeaderBinding((LinearLayout) rootView, contentWrapper,
          imgSearchItem, txtSearchItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
