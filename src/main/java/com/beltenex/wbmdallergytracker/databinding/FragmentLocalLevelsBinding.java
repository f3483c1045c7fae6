/*
 * Binds the fragment_local_levels layout: a LinearLayout root with two TextViews and a
 * RecyclerView, each exposed as a final non-null field. inflate inflates without attaching,
 * optionally adds the result to parent, then calls bind, which finds the three views by ID in
 * field order and throws NullPointerException naming the first one not found.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class FragmentLocalLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentLocationText;

  @NonNull
  public final TextView currentTemperatureText;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLocalLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentLocationText, @NonNull TextView currentTemperatureText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.currentLocationText = currentLocationText;
    this.currentTemperatureText = currentTemperatureText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view as the layout root while still letting the
    // inflater build layout params for parent.
    View root = inflater.inflate(R.layout.fragment_local_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalLevelsBinding bind(@NonNull View rootView) {
    // Each lookup records its binding field name so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.current_location_text;
      missingId = "currentLocationText";
      TextView currentLocationText = rootView.findViewById(id);
      if (currentLocationText == null) {
        break missingId;
      }

      id = R.id.current_temperature_text;
      missingId = "currentTemperatureText";
      TextView currentTemperatureText = rootView.findViewById(id);
      if (currentTemperatureText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      // A view with this ID that is not a RecyclerView fails here with ClassCastException instead
      // of the missing-view message.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; another root type fails here
      // after all lookups passed.
      return new FragmentLocalLevelsBinding((LinearLayout) rootView, currentLocationText,
          currentTemperatureText, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
