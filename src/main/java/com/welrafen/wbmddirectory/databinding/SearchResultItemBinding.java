/*
 * Binds the search_result_item layout, whose LinearLayout root holds a LinearLayout, an ImageView
 * and two TextViews. inflate builds the tree and hands it to bind. bind casts the root first and
 * then looks up the four child views by id, in order. The binding is created only when all four
 * are found; otherwise bind throws, naming the first id that was missing.
 */
package com.welrafen.wbmddirectory.databinding;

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

import com.welrafen.wbmddirectory.R;

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * root and the private rootView are the same object, because bind passes its single cast root
   * for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout searchDoctorExtraText;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView searchSpecialityText;

  @NonNull
  public final TextView searchTextLabel;

  private SearchResultItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull LinearLayout searchDoctorExtraText, @NonNull ImageView searchImage,
      @NonNull TextView searchSpecialityText, @NonNull TextView searchTextLabel) {
    this.rootView = rootView;
    this.root = root;
    this.searchDoctorExtraText = searchDoctorExtraText;
    this.searchImage = searchImage;
    this.searchSpecialityText = searchSpecialityText;
    this.searchTextLabel = searchTextLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater, so parent only supplies layout params. addView below attaches
    // the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when child views are also missing.
    LinearLayout root = (LinearLayout) rootView;

    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order. For example, if search_image and search_text_label are both
      // missing, search_image is reported because it is checked first.
      id = R.id.search_doctor_extra_text;
      LinearLayout searchDoctorExtraText = ViewBindings.findChildViewById(rootView, id);
      if (searchDoctorExtraText == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_speciality_text;
      TextView searchSpecialityText = ViewBindings.findChildViewById(rootView, id);
      if (searchSpecialityText == null) {
        break missingId;
      }

      id = R.id.search_text_label;
      TextView searchTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchTextLabel == null) {
        break missingId;
      }

      // The one cast root fills both the rootView and root parameters.
      return new SearchResultItemBinding(root, root, searchDoctorExtraText, searchImage,
          searchSpecialityText, searchTextLabel);
    }
    // The resource name of the first missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
