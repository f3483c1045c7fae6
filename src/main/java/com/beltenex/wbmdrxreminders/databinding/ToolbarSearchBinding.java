/*
 * Binds a search toolbar layout whose root is a Toolbar holding an EditText for the query and an
 * ImageButton icon. bind treats the root itself as the toolbarSearch view and looks up only the
 * two children by id. If either child is absent, it throws with that view's resource name.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdrxreminders.R;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as rootView: bind assigns the cast root to both, so getRoot() and
   * toolbarSearch are interchangeable.
   */
  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final EditText toolbarSearchEdittext;

  @NonNull
  public final ImageButton toolbarSearchIcon;

  private ToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarSearch,
      @NonNull EditText toolbarSearchEdittext, @NonNull ImageButton toolbarSearchIcon) {
    this.rootView = rootView;
    this.toolbarSearch = toolbarSearch;
    this.toolbarSearchEdittext = toolbarSearchEdittext;
    this.toolbarSearchIcon = toolbarSearchIcon;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, so bind always gets the Toolbar root rather
    // than the parent container.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so it is taken before the first id assignment. A non-Toolbar
      // root throws a ClassCastException here, not the missing-view exception.
      Toolbar toolbarSearch = (Toolbar) rootView;

      id = R.id.toolbar_search_edittext;
      EditText toolbarSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchEdittext == null) {
        break missingId;
      }

      id = R.id.toolbar_search_icon;
      ImageButton toolbarSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchIcon == null) {
        break missingId;
      }

      return new ToolbarSearchBinding((Toolbar) rootView, toolbarSearch, toolbarSearchEdittext,
          toolbarSearchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
