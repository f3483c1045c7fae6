/*
 * Gives typed access to a row layout with a RelativeLayout root, two ImageViews and a title
 * TextView. inflate builds the tree and hands it to bind. bind checks the three child ids in order
 * and throws, naming the first missing one, or builds the instance. The row field is the root view
 * itself, so two fields hold the same object.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

/**
 * A view binding class for the <strong>icon_single_textview_black_row.xml</strong> layout.
 *
 * This class provides references to all views in the layout that are either given an 'id' in the layout xml file, or are required to be bound by the data binding expressions within the
 * layout file.
 */
@SuppressWarnings("ALL")
public final class IconSingleTextviewBlackRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView logo;

  /**
   * Holds the same object as rootView, because the row's id sits on the root of the layout rather
   * than on a child.
   */
  @NonNull
  public final RelativeLayout physicianDetailsSubMenuRow;

  @NonNull
  public final TextView textViewTitle;

  private IconSingleTextviewBlackRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull ImageView logo,
      @NonNull RelativeLayout physicianDetailsSubMenuRow, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.logo = logo;
    this.physicianDetailsSubMenuRow = physicianDetailsSubMenuRow;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconSingleTextviewBlackRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconSingleTextviewBlackRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and only then adds the view to parent, so the returned root is always
    // the row itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.icon_single_textview_black_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return IconSingleTextviewBlackRowBinding.bind(root);
  }

  @NonNull
  public static IconSingleTextviewBlackRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No lookup is done for the row: ViewBindings.findChildViewById searches only below
      // rootView, so the root has to be taken directly.
      RelativeLayout physicianDetailsSubMenuRow = (RelativeLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView is cast twice, once as the root and once as the row. A root that is not a
      // RelativeLayout fails with ClassCastException.
      return new IconSingleTextviewBlackRowBinding((RelativeLayout) rootView, imageViewIcon, logo,
          physicianDetailsSubMenuRow, textViewTitle);
    }
    // Converts the failing id to its resource name so the exception says which view the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
