/*
 * Binds the reminder_list_view_holder layout: a LinearLayout root holding an ad FrameLayout, a
 * RelativeLayout containing a RecyclerView, and a title TextView. bind resolves the children by id
 * in order and builds the holder. headerLayout is not looked up but is the root itself, so
 * headerLayout and getRoot return the same view.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ReminderListViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout remindersLayout;

  @NonNull
  public final RecyclerView remindersRecyclerView;

  @NonNull
  public final TextView remindersTitle;

  private ReminderListViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull LinearLayout headerLayout,
      @NonNull RelativeLayout remindersLayout, @NonNull RecyclerView remindersRecyclerView,
      @NonNull TextView remindersTitle) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.headerLayout = headerLayout;
    this.remindersLayout = remindersLayout;
    this.remindersRecyclerView = remindersRecyclerView;
    this.remindersTitle = remindersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives this layout's root. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.reminder_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderListViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks out with it still set, so the
    // exception names the first missing view. For example, it names reminders_layout if the
    // RelativeLayout is absent but the ad frame exists.
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      // The header is the root view itself, which the child lookup searches beneath rather than
      // returning, so it is cast directly; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.reminders_layout;
      RelativeLayout remindersLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindersLayout == null) {
        break missingId;
      }

      id = R.id.reminders_recycler_view_;
      RecyclerView remindersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (remindersRecyclerView == null) {
        break missingId;
      }

      id = R.id.reminders_title;
      TextView remindersTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindersTitle == null) {
        break missingId;
      }

      return new ReminderListViewHolderBinding((LinearLayout) rootView, adContentFrame,
          headerLayout, remindersLayout, remindersRecyclerView, remindersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
