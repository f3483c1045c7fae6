/*
 * Gives typed access to the item_viewpager layout, a RelativeLayout holding an image, a progress
 * bar and a page counter with current and total image-number texts. Both inflate overloads end in
 * bind, which looks up five children by id in a fixed order and takes the root itself as the main
 * field. bind returns a binding only when all five children are found; otherwise it throws naming
 * the first missing id.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class ItemViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentImageNumber;

  @NonNull
  public final ImageView image;

  /**
   * Not a child: bind stores the root here, so main and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * A LinearLayout that contains, or at least sits beside, the two number texts; only its presence
   * is checked here.
   */
  @NonNull
  public final LinearLayout pageCounter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView totalNumberOfImages;

  private ItemViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentImageNumber, @NonNull ImageView image,
      @NonNull RelativeLayout main, @NonNull LinearLayout pageCounter,
      @NonNull ProgressBar progressBar, @NonNull TextView totalNumberOfImages) {
    this.rootView = rootView;
    this.currentImageNumber = currentImageNumber;
    this.image = image;
    this.main = main;
    this.pageCounter = pageCounter;
    this.progressBar = progressBar;
    this.totalNumberOfImages = totalNumberOfImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root; attaching happens
    // next only on request and then needs parent non-null.
    View root = inflater.inflate(R.layout.item_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Checks run in the order current_image_number, image, page_counter, progressBar,
      // total_number_of_images, and that order decides which id is reported when several are
      // missing.
      id = R.id.current_image_number;
      TextView currentImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentImageNumber == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Placed between lookups without changing id, so a failure after this point still reports
      // the id set just before it; the cast throws ClassCastException for a non-RelativeLayout
      // root.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.page_counter;
      LinearLayout pageCounter = ViewBindings.findChildViewById(rootView, id);
      if (pageCounter == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others, so R.id.progressBar must match the layout's
      // spelling exactly.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.total_number_of_images;
      TextView totalNumberOfImages = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberOfImages == null) {
        break missingId;
      }

      return new ItemViewpagerBinding((RelativeLayout) rootView, currentImageNumber, image, main,
          pageCounter, progressBar, totalNumberOfImages);
    }
    // id holds the failed lookup, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
