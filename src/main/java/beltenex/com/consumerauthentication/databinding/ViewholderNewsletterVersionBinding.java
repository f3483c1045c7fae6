/*
 * Binds the viewholder_newsletter_version layout: a ConstraintLayout root with a divider, two
 * AppCompat text views and a SwitchCompat. inflate builds the tree and passes it to bind, which
 * finds the four views by ID and throws naming the first one absent. Its three text and switch IDs
 * share names with the item layout, but each binding searches only under its own root, so the two
 * layouts stay separate.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltenex.com.consumerauthentication.R;

public final class ViewholderNewsletterVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any kind of view carrying this ID.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView viewHolderNewsletterDescription;

  @NonNull
  public final AppCompatTextView viewHolderNewsletterSubtitle;

  /**
   * An AndroidX SwitchCompat; a platform Switch with this ID under this root would fail the cast
   * in bind.
   */
  @NonNull
  public final SwitchCompat viewHolderNewsletterSwitchTitle;

  private ViewholderNewsletterVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull AppCompatTextView viewHolderNewsletterDescription,
      @NonNull AppCompatTextView viewHolderNewsletterSubtitle,
      @NonNull SwitchCompat viewHolderNewsletterSwitchTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.viewHolderNewsletterDescription = viewHolderNewsletterDescription;
    this.viewHolderNewsletterSubtitle = viewHolderNewsletterSubtitle;
    this.viewHolderNewsletterSwitchTitle = viewHolderNewsletterSwitchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNewsletterVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNewsletterVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_newsletter_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNewsletterVersionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The divider is checked first, so if both it and a text view are absent, the message names
      // divider_line.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.viewHolderNewsletterDescription;
      AppCompatTextView viewHolderNewsletterDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderNewsletterDescription == null) {
        break missingId;
      }

      id = R.id.viewHolderNewsletterSubtitle;
      AppCompatTextView viewHolderNewsletterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderNewsletterSubtitle == null) {
        break missingId;
      }

      id = R.id.viewHolderNewsletterSwitchTitle;
      SwitchCompat viewHolderNewsletterSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderNewsletterSwitchTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the ConstraintLayout cast throws
      // ClassCastException if the root is of another type.
      return new ViewholderNewsletterVersionBinding((ConstraintLayout) rootView, dividerLine,
          viewHolderNewsletterDescription, viewHolderNewsletterSubtitle,
          viewHolderNewsletterSwitchTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
