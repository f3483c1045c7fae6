/*
 * Binds a current-location list item whose LinearLayout root holds a single text label. bind
 * aliases the root as root, looks up text_label and builds the binding; inflate creates the item
 * from current_location_list_item first.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Binding for current_location_list_item.xml
 */
public final class CurrentLocationListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView and as getRoot's result.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textLabel;

    private CurrentLocationListItemBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout root, @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.root = root;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrentLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrentLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching gives back the item root itself, which bind needs.
        View root = inflater.inflate(R.layout.current_location_list_item, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrentLocationListItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one throws with its resource name.
        int id;
        missingId: {
            // The cast comes before text_label is checked. A wrong root type therefore surfaces as
            // ClassCastException even when the label is also missing.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.text_label;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            return new CurrentLocationListItemBinding((LinearLayout) rootView, root, textLabel);
        }
        // Only the text_label lookup can reach this path, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
