/*
 * Keeps typed references to the views of the imprint search layout, so callers need no per-view
 * lookups. inflate builds the layout and hands it to bind. bind finds each required child by ID in
 * a fixed order and builds the holder only if every one is present. Otherwise it throws, naming
 * the first ID that was absent.
 */
package com.beltenex.wbmdpillidentifier2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beltenex.wbmdpillidentifier2.R;

public final class ActivityImprintSearchBinding implements ViewBinding {
  /**
   * rootView is kept private and exposed through getRoot as a LinearLayout, so callers get the
   * exact type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView imprintAutoComplete;

  @NonNull
  public final RecyclerView imprintRecyclerView;

  @NonNull
  public final TextView noResultTextView;

  @NonNull
  public final AppBarLayout pillidAppbar;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final View shadowView;

  @NonNull
  public final MaterialToolbar toolbarImprint;

  private ActivityImprintSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView imprintAutoComplete, @NonNull RecyclerView imprintRecyclerView,
      @NonNull TextView noResultTextView, @NonNull AppBarLayout pillidAppbar,
      @NonNull ProgressBar searchProgressBar, @NonNull View shadowView,
      @NonNull MaterialToolbar toolbarImprint) {
    this.rootView = rootView;
    this.imprintAutoComplete = imprintAutoComplete;
    this.imprintRecyclerView = imprintRecyclerView;
    this.noResultTextView = noResultTextView;
    this.pillidAppbar = pillidAppbar;
    this.searchProgressBar = searchProgressBar;
    this.shadowView = shadowView;
    this.toolbarImprint = toolbarImprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprintSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImprintSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and parent only lets the inflater create fitting layout
    // params. Attaching, if wanted, is done by addView below.
    View root = inflater.inflate(R.layout.activity_imprint_search, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImprintSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so after any break it still names the view that was not
      // found.
      id = R.id.imprint_auto_complete;
      AutoCompleteTextView imprintAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (imprintAutoComplete == null) {
        break missingId;
      }

      id = R.id.imprint_recycler_view;
      RecyclerView imprintRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imprintRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_result_text_view;
      TextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      id = R.id.pillid_appbar;
      AppBarLayout pillidAppbar = ViewBindings.findChildViewById(rootView, id);
      if (pillidAppbar == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.toolbar_imprint;
      MaterialToolbar toolbarImprint = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImprint == null) {
        break missingId;
      }

      // This is reached only when all seven lookups return non-null. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityImprintSearchBinding((LinearLayout) rootView, imprintAutoComplete,
          imprintRecyclerView, noResultTextView, pillidAppbar, searchProgressBar, shadowView,
          toolbarImprint);
    }
    // getResourceName maps the numeric ID to its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
