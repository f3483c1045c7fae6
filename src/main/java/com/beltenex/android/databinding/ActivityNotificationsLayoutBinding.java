/*
 * Binds the notifications layout, which has a ConstraintLayout root. inflate creates the tree from
 * R.layout.activity_notifications_layout, and bind resolves four plain child views plus one
 * included section, which it wraps in its own ContentLayoutNotificationsActivityBinding. The
 * result exposes each part as a public final field and the root through getRoot(). Any missing id
 * stops bind with a NullPointerException that names the id.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.beltenex.android.R;

public final class ActivityNotificationsLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot(); bind casts the inflated view to ConstraintLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final TextView activityNotificationsHeaderText;

  /**
   * Holds a nested binding rather than a View, so callers reach the section's children through
   * that binding's own fields.
   */
  @NonNull
  public final ContentLayoutNotificationsActivityBinding notificationActivityNewsSection;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton turnOnNotifications;

  private ActivityNotificationsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout actionBar, @NonNull TextView activityNotificationsHeaderText,
      @NonNull ContentLayoutNotificationsActivityBinding notificationActivityNewsSection,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton turnOnNotifications) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.activityNotificationsHeaderText = activityNotificationsHeaderText;
    this.notificationActivityNewsSection = notificationActivityNewsSection;
    this.toolbar = toolbar;
    this.turnOnNotifications = turnOnNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment, when requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order written, and the first one that returns null breaks out with id
    // still pointing at it.
    missingId: {
      id = R.id.action_bar;
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.activityNotificationsHeaderText;
      TextView activityNotificationsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationsHeaderText == null) {
        break missingId;
      }

      id = R.id.notificationActivityNewsSection;
      View notificationActivityNewsSection = ViewBindings.findChildViewById(rootView, id);
      if (notificationActivityNewsSection == null) {
        break missingId;
      }
      // The included view is first found by its own id, then bound as a whole. An exception from
      // this nested bind leaves the method directly and skips the missing-id message below,
      // because the labelled block only handles breaks.
      ContentLayoutNotificationsActivityBinding binding_notificationActivityNewsSection = ContentLayoutNotificationsActivityBinding.bind(notificationActivityNewsSection);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.turn_on_notifications;
      MaterialButton turnOnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (turnOnNotifications == null) {
        break missingId;
      }

      return new ActivityNotificationsLayoutBinding((ConstraintLayout) rootView, actionBar,
          activityNotificationsHeaderText, binding_notificationActivityNewsSection, toolbar,
          turnOnNotifications);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
