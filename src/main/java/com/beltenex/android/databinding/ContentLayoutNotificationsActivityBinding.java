/*
 * Binds a notification settings row built on a ConstraintLayout root: a leading image, a title, a
 * subtitle and a toggle switch. bind resolves the four children in the order image, switch,
 * subtitle, title, stopping at the first missing one. Only then does it cast the root and
 * construct the binding. inflate wraps layout inflation from content_layout_notifications_activity
 * around bind.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Binding for content_layout_notifications_activity.xml
 */
public final class ContentLayoutNotificationsActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView contentImageViewStart;

    /**
     * A platform Switch with this ID is not a SwitchCompat and would fail the typed lookup with
     * ClassCastException.
     */
    @NonNull
    public final SwitchCompat contentSectionSwtich;

    @NonNull
    public final TextView contentSubtitleSection;

    @NonNull
    public final TextView contentTitleSection;

    private ContentLayoutNotificationsActivityBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull AppCompatImageView contentImageViewStart,
                                                      @NonNull SwitchCompat contentSectionSwtich,
                                                      @NonNull TextView contentSubtitleSection,
                                                      @NonNull TextView contentTitleSection) {
        this.rootView = rootView;
        this.contentImageViewStart = contentImageViewStart;
        this.contentSectionSwtich = contentSectionSwtich;
        this.contentSubtitleSection = contentSubtitleSection;
        this.contentTitleSection = contentTitleSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLayoutNotificationsActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Single-argument form: with no parent, the row gets no parent-derived layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLayoutNotificationsActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. The false
        // flag keeps the inflater from attaching and makes it return the row root.
        View root = inflater.inflate(R.layout.content_layout_notifications_activity, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException
            // before any binding is created.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLayoutNotificationsActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one throws with its resource name.
        int id;
        // All four lookups run before the cast, so a missing child is reported ahead of any wrong
        // root type.
        missingId: {
            id = R.id.content_image_view_start;
            AppCompatImageView contentImageViewStart = ViewBindings.findChildViewById(rootView, id);
            if (contentImageViewStart == null) {
                break missingId;
            }

            id = R.id.content_section_swtich;
            SwitchCompat contentSectionSwtich = ViewBindings.findChildViewById(rootView, id);
            if (contentSectionSwtich == null) {
                break missingId;
            }

            id = R.id.content_subtitle_section;
            TextView contentSubtitleSection = ViewBindings.findChildViewById(rootView, id);
            if (contentSubtitleSection == null) {
                break missingId;
            }

            // Title is checked last. If subtitle and title are both absent, the message names
            // content_subtitle_section.
            id = R.id.content_title_section;
            TextView contentTitleSection = ViewBindings.findChildViewById(rootView, id);
            if (contentTitleSection == null) {
                break missingId;
            }

            return new ContentLayoutNotificationsActivityBinding((ConstraintLayout) rootView,
                    contentImageViewStart, contentSectionSwtich, contentSubtitleSection,
                    contentTitleSection);
        }
        // getResourceName gives the package, type and entry name for id, so the message identifies
        // the exact view ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
