/*
 * Gives typed access to the drug search screen: the edit field, cancel and clear icons,
 * recent-search label and group, no-result text, progress bar, result list and toolbar. inflate
 * creates the tree from activity_rx_drug_search, and bind looks up ten required views in turn,
 * failing on the first one absent. The ConstraintLayout root is kept both in rootView_ for getRoot
 * and in the public rootView field.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public final class ActivityRxDrugSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout containerSearchView;

  @NonNull
  public final AppCompatEditText editSearchView;

  @NonNull
  public final AppCompatImageView imgCancelSearch;

  @NonNull
  public final AppCompatImageView imgClearRecent;

  @NonNull
  public final CustomFontTextView labelRecentSearch;

  @NonNull
  public final CustomFontTextView noResultTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvSearchList;

  /**
   * A ConstraintLayout helper that sets the visibility of the views it references; it is found by
   * id like any other view.
   */
  @NonNull
  public final Group recentSearchWrapper;

  /**
   * The same object as rootView_, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar rxDrugSearchToolbar;

  private ActivityRxDrugSearchBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout containerSearchView, @NonNull AppCompatEditText editSearchView,
      @NonNull AppCompatImageView imgCancelSearch, @NonNull AppCompatImageView imgClearRecent,
      @NonNull CustomFontTextView labelRecentSearch, @NonNull CustomFontTextView noResultTextView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvSearchList,
      @NonNull Group recentSearchWrapper, @NonNull ConstraintLayout rootView,
      @NonNull Toolbar rxDrugSearchToolbar) {
    this.rootView_ = rootView_;
    this.containerSearchView = containerSearchView;
    this.editSearchView = editSearchView;
    this.imgCancelSearch = imgCancelSearch;
    this.imgClearRecent = imgClearRecent;
    this.labelRecentSearch = labelRecentSearch;
    this.noResultTextView = noResultTextView;
    this.progressBar = progressBar;
    this.rcvSearchList = rcvSearchList;
    this.recentSearchWrapper = recentSearchWrapper;
    this.rootView = rootView;
    this.rxDrugSearchToolbar = rxDrugSearchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRxDrugSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRxDrugSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rx_drug_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRxDrugSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, each one setting id first, so a failure reports the earliest
    // missing view.
    missingId: {
      id = R.id.container_search_view;
      ConstraintLayout containerSearchView = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchView == null) {
        break missingId;
      }

      id = R.id.edit_search_view;
      AppCompatEditText editSearchView = ViewBindings.findChildViewById(rootView, id);
      if (editSearchView == null) {
        break missingId;
      }

      id = R.id.img_cancel_search;
      AppCompatImageView imgCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelSearch == null) {
        break missingId;
      }

      id = R.id.img_clear_recent;
      AppCompatImageView imgClearRecent = ViewBindings.findChildViewById(rootView, id);
      if (imgClearRecent == null) {
        break missingId;
      }

      id = R.id.label_recent_search;
      CustomFontTextView labelRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (labelRecentSearch == null) {
        break missingId;
      }

      id = R.id.no_result_text_view;
      CustomFontTextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv_search_list;
      RecyclerView rcvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearchList == null) {
        break missingId;
      }

      id = R.id.recent_search_wrapper;
      // A Group has an id like any view, so a missing one fails bind the same way.
      Group recentSearchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchWrapper == null) {
        break missingId;
      }

      // The cast comes between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the toolbar is even checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.rx_drug_search_toolbar;
      // The last required view; it is found only after the nine before it.
      Toolbar rxDrugSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rxDrugSearchToolbar == null) {
        break missingId;
      }

      // The root goes in twice, once for rootView_ and once as rootView1 for the public rootView
      // field.
      return new ActivityRxDrugSearchBinding((ConstraintLayout) rootView, containerSearchView,
          editSearchView, imgCancelSearch, imgClearRecent, labelRecentSearch, noResultTextView,
          progressBar, rcvSearchList, recentSearchWrapper, rootView1, rxDrugSearchToolbar);
    }
    // Turns the id of the first missing view into its resource name, such as
    // com.beltenex.webmdrx:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
