/*
 * Binds a book-appointment disclaimer laid out as a LinearLayout root with a header, a sub-header
 * and a continue button. inflate builds the tree from book_appointment_disclaimer, and bind
 * resolves the three children, button first, before calling the private constructor. No public
 * field refers to the root; only getRoot returns it.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Binding for book_appointment_disclaimer.xml
 */
public final class BookAppointmentDisclaimerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as Button, so the view with this ID must be a Button or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final Button bookAppointmentContinue;

    @NonNull
    public final TextView bookAppointmentHeaderTxt;

    @NonNull
    public final TextView bookAppointmentSubHeaderTxt;

    private BookAppointmentDisclaimerBinding(@NonNull LinearLayout rootView,
                                             @NonNull Button bookAppointmentContinue, @NonNull TextView bookAppointmentHeaderTxt,
                                             @NonNull TextView bookAppointmentSubHeaderTxt) {
        this.rootView = rootView;
        this.bookAppointmentContinue = bookAppointmentContinue;
        this.bookAppointmentHeaderTxt = bookAppointmentHeaderTxt;
        this.bookAppointmentSubHeaderTxt = bookAppointmentSubHeaderTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookAppointmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookAppointmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the disclaimer root rather than
        // parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.book_appointment_disclaimer, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookAppointmentDisclaimerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one throws with its resource name.
        int id;
        missingId: {
            id = R.id.book_appointment_continue;
            // The button is checked first. If it is missing, the error names
            // book_appointment_continue even when both text views are also absent.
            Button bookAppointmentContinue = ViewBindings.findChildViewById(rootView, id);
            if (bookAppointmentContinue == null) {
                break missingId;
            }

            id = R.id.book_appointment_header_txt;
            TextView bookAppointmentHeaderTxt = ViewBindings.findChildViewById(rootView, id);
            if (bookAppointmentHeaderTxt == null) {
                break missingId;
            }

            id = R.id.book_appointment_sub_header_txt;
            TextView bookAppointmentSubHeaderTxt = ViewBindings.findChildViewById(rootView, id);
            if (bookAppointmentSubHeaderTxt == null) {
                break missingId;
            }

            // The cast is the only root-type check; a non-LinearLayout root fails here after all
            // three children are found.
            return new BookAppointmentDisclaimerBinding((LinearLayout) rootView,
                    bookAppointmentContinue, bookAppointmentHeaderTxt, bookAppointmentSubHeaderTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
