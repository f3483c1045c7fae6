/*
 * Holds the two required children of the fragment_reminder_drug_list layout: a FrameLayout
 * container and the nested binding of an included search toolbar. inflate builds the view tree,
 * and bind looks up both ids, throwing a NullPointerException that names the first one not found.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdrxreminders.R;

public final class FragmentReminderDrugListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ToolbarSearchBinding fragmentToolbarSearch;

  private FragmentReminderDrugListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragment, @NonNull ToolbarSearchBinding fragmentToolbarSearch) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.fragmentToolbarSearch = fragmentToolbarSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderDrugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderDrugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards, so bind receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_reminder_drug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderDrugListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.fragment_toolbar_search;
      // The toolbar is an included layout, found as a plain View whose root is then passed to
      // ToolbarSearchBinding.bind.
      View fragmentToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbarSearch == null) {
        break missingId;
      }
      ToolbarSearchBinding binding_fragmentToolbarSearch = ToolbarSearchBinding.bind(fragmentToolbarSearch);

      // Casting the root to RelativeLayout throws when the view comes from a layout with another
      // root type.
      return new FragmentReminderDrugListBinding((RelativeLayout) rootView, fragment,
          binding_fragmentToolbarSearch);
    }
    // This is reached only after a lookup breaks out; id then holds the missing one, such as
    // fragment if the container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
