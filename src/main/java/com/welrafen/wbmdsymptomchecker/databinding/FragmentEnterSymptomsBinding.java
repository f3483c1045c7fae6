/*
 * Binds the enter-symptoms layout, whose root is a LinearLayout: inflate builds the view tree and
 * bind looks up seven required children by id. The result holds those children as final fields.
 * The lookups run in a fixed order inside a labeled block, and the first missing view breaks out
 * and becomes the message of a NullPointerException. A binding object therefore exists only when
 * every child was found.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

public final class FragmentEnterSymptomsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout. bind casts the root to that type,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentWarpper;

  @NonNull
  public final FrameLayout currentSymptomsFragment;

  @NonNull
  public final ImageView imageViewNoSymptoms;

  @NonNull
  public final LinearLayout nonSearchViewsWrapper;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final CustomFontTextView textViewNoSymptoms;

  @NonNull
  public final CustomFontTextView textViewSubHeader;

  /**
   * Private, so instances come only from bind and only after every lookup has succeeded.
   */
  private FragmentEnterSymptomsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWarpper, @NonNull FrameLayout currentSymptomsFragment,
      @NonNull ImageView imageViewNoSymptoms, @NonNull LinearLayout nonSearchViewsWrapper,
      @NonNull TextView searchTextView, @NonNull CustomFontTextView textViewNoSymptoms,
      @NonNull CustomFontTextView textViewSubHeader) {
    this.rootView = rootView;
    this.contentWarpper = contentWarpper;
    this.currentSymptomsFragment = currentSymptomsFragment;
    this.imageViewNoSymptoms = imageViewNoSymptoms;
    this.nonSearchViewsWrapper = nonSearchViewsWrapper;
    this.searchTextView = searchTextView;
    this.textViewNoSymptoms = textViewNoSymptoms;
    this.textViewSubHeader = textViewSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent build layout params for the root.
    // Attaching by hand afterwards means bind always receives the layout's own root and not the
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_enter_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterSymptomsBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.content_warpper;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing has this id.
      LinearLayout contentWarpper = ViewBindings.findChildViewById(rootView, id);
      if (contentWarpper == null) {
        break missingId;
      }

      id = R.id.current_symptoms_fragment;
      FrameLayout currentSymptomsFragment = ViewBindings.findChildViewById(rootView, id);
      if (currentSymptomsFragment == null) {
        break missingId;
      }

      id = R.id.image_view_no_symptoms;
      ImageView imageViewNoSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoSymptoms == null) {
        break missingId;
      }

      id = R.id.non_search_views_wrapper;
      LinearLayout nonSearchViewsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nonSearchViewsWrapper == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.text_view_no_symptoms;
      CustomFontTextView textViewNoSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoSymptoms == null) {
        break missingId;
      }

      id = R.id.text_view_sub_header;
      CustomFontTextView textViewSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all seven children were found.
      return new FragmentEnterSymptomsBinding((LinearLayout) rootView, contentWarpper,
          currentSymptomsFragment, imageViewNoSymptoms, nonSearchViewsWrapper, searchTextView,
          textViewNoSymptoms, textViewSubHeader);
    }
    // Example: if search_text_view were absent, the first four lookups succeed and the fifth
    // breaks out with id equal to R.id.search_text_view. The message then ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
