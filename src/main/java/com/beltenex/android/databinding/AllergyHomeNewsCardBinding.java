/*
 * Binds a news card laid out as a CardView root with a title, a description and an image. bind
 * finds description and image, aliases the root as newsCard, then finds title, and only then
 * builds the binding. inflate just produces the tree for bind, and getRoot and newsCard return the
 * same CardView.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Binding for allergy_home_news_card.xml
 */
public final class AllergyHomeNewsCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated or supplied root itself.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CardView newsCard;

    @NonNull
    public final TextView title;

    private AllergyHomeNewsCardBinding(@NonNull CardView rootView, @NonNull TextView description,
                                       @NonNull ImageView image, @NonNull CardView newsCard, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.newsCard = newsCard;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AllergyHomeNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllergyHomeNewsCardBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The card is added to it below when attachToParent is
        // true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.allergy_home_news_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllergyHomeNewsCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one throws with its resource name.
        int id;
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast sits between the image and title lookups. A root that is not a CardView but
            // has description and image throws ClassCastException before title is even checked.
            CardView newsCard = (CardView) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast again here, so newsCard and the root field refer to one object.
            return new AllergyHomeNewsCardBinding((CardView) rootView, description, image,
                    newsCard, title);
        }
        // Resolves the failing ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
