/*
 * Exposes the profile screen's argument-free navigation action to the results destination as
 * NavDirections for a NavController.
 */
package com.welrafen.wbmddirectory.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;

public class ProfileErrorDialogDirections {
  private ProfileErrorDialogDirections() {
  }

  @NonNull
  public static NavDirections actionProfileToResults() {
    return new ActionOnlyNavDirections(R.id.action_profile_to_results);
  }
}
