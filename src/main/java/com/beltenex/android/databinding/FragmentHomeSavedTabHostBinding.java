/*
 * Binds the fragment_home_saved_tab_host layout, a FrameLayout root with a sign-out button, a
 * RecyclerView of saved items and three included sub-layouts. The sub-layouts are stored as their
 * own binding objects rather than as raw views. inflate builds the tree and calls bind. bind
 * checks each required view in order and wraps each included view with its binding as soon as the
 * view is found, before the next lookup. Both the signed-in and the signed-out header are
 * required, so the layout must contain both at once. Which header is visible is not decided in
 * this class.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmdcommons.databinding.EmptyStateYellowBarBinding;
import com.beltenex.android.R;

public final class FragmentHomeSavedTabHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding for the included view, not the view itself; its root view is reached through
   * that binding.
   */
  @NonNull
  public final EmptyStateYellowBarBinding loginYellowBar;

  @NonNull
  public final MaterialButton signOutButton;

  @NonNull
  public final SignedInUserHeaderLayoutBinding signedInUserHeaderLayout;

  @NonNull
  public final SignedOutUserHeaderLayoutBinding signedOutUserHeaderLayout;

  @NonNull
  public final RecyclerView toolsSavedItemsList;

  private FragmentHomeSavedTabHostBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateYellowBarBinding loginYellowBar,
      @NonNull MaterialButton signOutButton,
      @NonNull SignedInUserHeaderLayoutBinding signedInUserHeaderLayout,
      @NonNull SignedOutUserHeaderLayoutBinding signedOutUserHeaderLayout,
      @NonNull RecyclerView toolsSavedItemsList) {
    this.rootView = rootView;
    this.loginYellowBar = loginYellowBar;
    this.signOutButton = signOutButton;
    this.signedInUserHeaderLayout = signedInUserHeaderLayout;
    this.signedOutUserHeaderLayout = signedOutUserHeaderLayout;
    this.toolsSavedItemsList = toolsSavedItemsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSavedTabHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSavedTabHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params; attachToRoot stays false
    // so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_home_saved_tab_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSavedTabHostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.login_yellow_bar;
      // Looked up as a plain View because the stored field is the binding object made from it on
      // the next step.
      View loginYellowBar = ViewBindings.findChildViewById(rootView, id);
      if (loginYellowBar == null) {
        break missingId;
      }
      // Runs right after the null check, so the included layout is wrapped before any later
      // lookup; a failure inside this call happens before the remaining views are checked.
      EmptyStateYellowBarBinding binding_loginYellowBar = EmptyStateYellowBarBinding.bind(loginYellowBar);

      id = R.id.sign_out_button;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.signed_in_user_header_layout;
      // Example: if the login bar and the button are found but this header is absent, id holds
      // signed_in_user_header_layout and the exception names it.
      View signedInUserHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (signedInUserHeaderLayout == null) {
        break missingId;
      }
      // Wraps the found header view with SignedInUserHeaderLayoutBinding.bind and stores the
      // wrapper in place of the raw view.
      SignedInUserHeaderLayoutBinding binding_signedInUserHeaderLayout = SignedInUserHeaderLayoutBinding.bind(signedInUserHeaderLayout);

      id = R.id.signed_out_user_header_layout;
      View signedOutUserHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (signedOutUserHeaderLayout == null) {
        break missingId;
      }
      // The signed-out header is wrapped the same way, so both header bindings exist together in
      // every instance.
      SignedOutUserHeaderLayoutBinding binding_signedOutUserHeaderLayout = SignedOutUserHeaderLayoutBinding.bind(signedOutUserHeaderLayout);

      id = R.id.tools_saved_items_list;
      // Last lookup; the saved-items list is checked only after all three included layouts were
      // found and wrapped.
      RecyclerView toolsSavedItemsList = ViewBindings.findChildViewById(rootView, id);
      if (toolsSavedItemsList == null) {
        break missingId;
      }

      // Passes the wrapper objects, not the raw included views, into the constructor; the root
      // must be a FrameLayout for the cast to succeed.
      return new FragmentHomeSavedTabHostBinding((FrameLayout) rootView, binding_loginYellowBar,
          signOutButton, binding_signedInUserHeaderLayout, binding_signedOutUserHeaderLayout,
          toolsSavedItemsList);
    }
    // id holds the last value assigned before the break, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
