/*
 * Renders one search-result row that shows either a physician or a specialty, chosen by the list
 * type passed to bindSpecialtyView. Both paths put the name in the label with the first
 * case-insensitive match of the query in bold. Both also set a row click that hands the bound
 * model object to the listener. The physician path also loads a round photo through Picasso and
 * builds a specialty, city and state line. setListener has to be called before binding, because
 * the click handler is attached only when a listener is present at bind time.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.intf.IDoctorSpecialityObjectSelectedListener;
import com.welrafen.wbmddirectory.model.Physician;
import com.welrafen.wbmddirectory.model.Specialty;
import com.welrafen.wbmdcommons.utils.image.CropCircleTransformation;

import org.apache.commons.lang3.StringUtils;

public class DoctorSpecialityViewHolder extends RecyclerView.ViewHolder {
    private TextView mTextLabel;
    private ImageView mImageView;
    private TextView mSpecialityView;
    private LinearLayout mDoctorExtraLayout;
    /**
     * The most recently bound physician or specialty. The click handlers read these fields when
     * tapped, so they report whatever this holder shows at that moment.
     */
    private Physician phy;
    private Specialty spec;
    private IDoctorSpecialityObjectSelectedListener mListener;
    private Context context;
    private View mRootView;

    /**
     * Looks up the row's children once. An id missing from the inflated layout leaves that field
     * null, and binding checks this only for the label.
     */
    public DoctorSpecialityViewHolder(View itemView, Context context) {
        super(itemView);
        mTextLabel = itemView.findViewById(R.id.search_text_label);
        mImageView = itemView.findViewById(R.id.search_image);
        mSpecialityView = itemView.findViewById(R.id.search_speciality_text);
        mDoctorExtraLayout = itemView.findViewById(R.id.search_doctor_extra_text);
        mRootView = itemView.findViewById(R.id.root);

        this.context = context;
    }

    // list type 0 is the doctor list, 1 the specialty list
    public void bindSpecialtyView(Object object, int mListType, String query) {
        // Nothing is bound for a null item or when the layout has no label view. A list type other
        // than 0 or 1 also leaves the row untouched.
        if (object == null || mTextLabel == null)
            return;
        if (mListType == 0) {
            bindDoctorList(object, query);
        } else if (mListType == 1) {
            bindSpecialityList(object, query);
        }
    }

    private void bindSpecialityList(Object object, String query) {
        // For list type 1 the caller must pass a Specialty; any other type fails this cast with a
        // ClassCastException.
        spec = (Specialty) object;

        mTextLabel.setText(boldSearchResult(spec.getName(), query));
        if (mListener != null) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemSelected(spec);
                }
            });
        }
    }

    private Spannable boldSearchResult(String name, String query) {
        Spannable spanable;
        // Only the first match is bolded, using indexes found on lower-cased copies. Example: name
        // "Dr. Ann Lee" with query "ann" gives start 4 and end 7, so "Ann" turns bold. A null
        // query does not match, and the plain name is returned.
        if (StringUtils.containsIgnoreCase(name, query)) {
            int start = name.toLowerCase().indexOf(query.toLowerCase());
            int end = start + query.length();
            spanable = new SpannableString(name);
            // With no family, size -1 and no colors, the span changes only the style to bold.
            TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, null, null);
            spanable.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanable = new SpannableString(name);
        }
        return spanable;
    }

    private void bindDoctorList(Object object, String query) {
        phy = (Physician) object;

        mTextLabel.setText(boldSearchResult(phy.getFullName(), query));
        mImageView.setVisibility(View.VISIBLE);
        if (phy.getmPhotoUrl() != null && !phy.getmPhotoUrl().isEmpty()) {
            Picasso.get().load(phy.getmPhotoUrl())
                    .placeholder(R.drawable.ic_doctor_profile_empty)
                    .error(R.drawable.ic_doctor_profile_empty)
                    .transform(new CropCircleTransformation())
                    .into(mImageView);
        } else {
            // Cancelling any pending load stops an earlier request for this recycled view from
            // replacing the placeholder later.
            Picasso.get().cancelRequest(mImageView);
            mImageView.setImageResource(R.drawable.ic_doctor_profile_empty);
        }
        String data = "";
        // Cleared first so a recycled row never keeps the previous physician's line when this one
        // has none of the three parts.
        mSpecialityView.setText(data);
        // Each part that is present sets the text again and makes the line and its container
        // visible. Example: specialty "Cardiology", city "Austin" and state "TX" give "Cardiology
        // - Austin, TX".
        if (phy.getSpecialty() != null && !phy.getSpecialty().isEmpty()) {
            mDoctorExtraLayout.setVisibility(View.VISIBLE);
            mSpecialityView.setVisibility(View.VISIBLE);
            data = phy.getSpecialty();

            mSpecialityView.setText(data);
        }

        if (phy.getCity() != null && !phy.getCity().isEmpty()) {
            mDoctorExtraLayout.setVisibility(View.VISIBLE);
            mSpecialityView.setVisibility(View.VISIBLE);
            data = data + " - " + phy.getCity();
            mSpecialityView.setText(data);
        }

        if (phy.getState() != null && !phy.getState().isEmpty()) {
            mDoctorExtraLayout.setVisibility(View.VISIBLE);
            mSpecialityView.setVisibility(View.VISIBLE);
            data = data + ", " + phy.getState();
            mSpecialityView.setText(data);
        }

        if (mListener != null) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemSelected(phy);
                }
            });
        }
    }

    public void setListener(IDoctorSpecialityObjectSelectedListener mListener) {
        this.mListener = mListener;
    }
}
