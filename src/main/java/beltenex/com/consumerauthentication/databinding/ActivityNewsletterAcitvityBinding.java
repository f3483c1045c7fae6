/*
 * Gives typed access to eleven views of the activity_newsletter_acitvity layout, among them an
 * email field, its warning text, a subscribe button, a progress bar and a RecyclerView. Either
 * inflate method creates the layout and hands its root to bind. bind looks up each child by id in
 * a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. A successful bind returns an instance whose final fields hold those views. None of
 * them wraps a nested binding.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import beltenex.com.consumerauthentication.R;

public final class ActivityNewsletterAcitvityBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * It is typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView newsLetterEditEmailAddWarning;

  @NonNull
  public final AppCompatEditText newsLetterFieldEmail;

  @NonNull
  public final Button newsLetterSubBtn;

  @NonNull
  public final ConstraintLayout newsletterSignUpEmailLayout;

  @NonNull
  public final AppBarLayout nlActionBar;

  @NonNull
  public final MaterialToolbar nlToolbar;

  @NonNull
  public final ProgressBar progressBarNewsletter;

  @NonNull
  public final RecyclerView recyclerViewNewsletter;

  @NonNull
  public final TextView shareTerms;

  @NonNull
  public final TextView title;

  private ActivityNewsletterAcitvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull TextView newsLetterEditEmailAddWarning,
      @NonNull AppCompatEditText newsLetterFieldEmail, @NonNull Button newsLetterSubBtn,
      @NonNull ConstraintLayout newsletterSignUpEmailLayout, @NonNull AppBarLayout nlActionBar,
      @NonNull MaterialToolbar nlToolbar, @NonNull ProgressBar progressBarNewsletter,
      @NonNull RecyclerView recyclerViewNewsletter, @NonNull TextView shareTerms,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.newsLetterEditEmailAddWarning = newsLetterEditEmailAddWarning;
    this.newsLetterFieldEmail = newsLetterFieldEmail;
    this.newsLetterSubBtn = newsLetterSubBtn;
    this.newsletterSignUpEmailLayout = newsletterSignUpEmailLayout;
    this.nlActionBar = nlActionBar;
    this.nlToolbar = nlToolbar;
    this.progressBarNewsletter = progressBarNewsletter;
    this.recyclerViewNewsletter = recyclerViewNewsletter;
    this.shareTerms = shareTerms;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsletterAcitvityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent-derived layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsletterAcitvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attaching is left to the
    // check below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_newsletter_acitvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsletterAcitvityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing:
      // divider_line is checked first and title last.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.newsLetterEditEmailAddWarning;
      TextView newsLetterEditEmailAddWarning = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterEditEmailAddWarning == null) {
        break missingId;
      }

      id = R.id.newsLetterFieldEmail;
      AppCompatEditText newsLetterFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterFieldEmail == null) {
        break missingId;
      }

      id = R.id.newsLetterSubBtn;
      Button newsLetterSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterSubBtn == null) {
        break missingId;
      }

      id = R.id.newsletterSignUpEmailLayout;
      // This nested ConstraintLayout is looked up like any other view. No nested binding is built
      // for it.
      ConstraintLayout newsletterSignUpEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSignUpEmailLayout == null) {
        break missingId;
      }

      id = R.id.nl_action_bar;
      AppBarLayout nlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (nlActionBar == null) {
        break missingId;
      }

      id = R.id.nl_toolbar;
      MaterialToolbar nlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nlToolbar == null) {
        break missingId;
      }

      id = R.id.progressBarNewsletter;
      ProgressBar progressBarNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNewsletter == null) {
        break missingId;
      }

      id = R.id.recyclerViewNewsletter;
      RecyclerView recyclerViewNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewsletter == null) {
        break missingId;
      }

      id = R.id.share_terms;
      TextView shareTerms = ViewBindings.findChildViewById(rootView, id);
      if (shareTerms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root's type is only checked here. A root of another type passes every lookup and then
      // fails this cast with ClassCastException.
      return new ActivityNewsletterAcitvityBinding((ConstraintLayout) rootView, dividerLine,
          newsLetterEditEmailAddWarning, newsLetterFieldEmail, newsLetterSubBtn,
          newsletterSignUpEmailLayout, nlActionBar, nlToolbar, progressBarNewsletter,
          recyclerViewNewsletter, shareTerms, title);
    }
    // getResourceName turns the int held in id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
