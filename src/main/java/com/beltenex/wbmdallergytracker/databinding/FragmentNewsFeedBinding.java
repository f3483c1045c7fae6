/*
 * Binds the fragment_news_feed layout, a LinearLayout root holding one RecyclerView. Both inflate
 * overloads lead to bind, which finds allergy_news_list and either returns the binding or throws
 * NullPointerException naming allergyNewsList.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class FragmentNewsFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allergyNewsList;

  /**
   * Takes the root and its single child; called only from bind once the lookup has succeeded.
   */
  private FragmentNewsFeedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allergyNewsList) {
    this.rootView = rootView;
    this.allergyNewsList = allergyNewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_feed, parent, false);
    // Needs a non-null parent when attachToParent is true; the view is added before bind runs, so
    // it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its binding field name so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.allergy_news_list;
      missingId = "allergyNewsList";
      RecyclerView allergyNewsList = rootView.findViewById(id);
      if (allergyNewsList == null) {
        break missingId;
      }

      // The root is cast without a check, so bind on a view that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentNewsFeedBinding((LinearLayout) rootView, allergyNewsList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
