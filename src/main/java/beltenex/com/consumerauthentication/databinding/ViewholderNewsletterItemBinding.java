/*
 * Binds the viewholder_newsletter_item layout: a ConstraintLayout root with two text views and a
 * platform Switch. inflate builds the tree and hands it to bind, which finds the three views by ID
 * in order. It returns a binding only when all three are present, otherwise it throws naming the
 * first one missing.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltenex.com.consumerauthentication.R;

public final class ViewholderNewsletterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewHolderNewsletterDescription;

  @NonNull
  public final TextView viewHolderNewsletterSubtitle;

  /**
   * A platform android.widget.Switch, unlike the version binding, which uses SwitchCompat under
   * the same ID name.
   */
  @NonNull
  public final Switch viewHolderNewsletterSwitchTitle;

  private ViewholderNewsletterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewHolderNewsletterDescription,
      @NonNull TextView viewHolderNewsletterSubtitle,
      @NonNull Switch viewHolderNewsletterSwitchTitle) {
    this.rootView = rootView;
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
  public static ViewholderNewsletterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNewsletterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_newsletter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNewsletterItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before each search, so a break reports the first absent view; if only the
    // subtitle is absent, the description is found and the break leaves id as
    // R.id.viewHolderNewsletterSubtitle.
    missingId: {
      id = R.id.viewHolderNewsletterDescription;
      TextView viewHolderNewsletterDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderNewsletterDescription == null) {
        break missingId;
      }

      id = R.id.viewHolderNewsletterSubtitle;
      TextView viewHolderNewsletterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderNewsletterSubtitle == null) {
        break missingId;
      }

      id = R.id.viewHolderNewsletterSwitchTitle;
      Switch viewHolderNewsletterSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderNewsletterSwitchTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException for a root of another type.
      return new ViewholderNewsletterItemBinding((ConstraintLayout) rootView,
          viewHolderNewsletterDescription, viewHolderNewsletterSubtitle,
          viewHolderNewsletterSwitchTitle);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
