/*
 * Holds a row that lists another physician by full name and specialty; the row layout and arrow
 * image are public fields that adapters can reach. bindItem writes each text only when its
 * argument is non-null, so a null leaves the earlier text of a recycled row in place.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;

public class OtherDoctorsViewHolder extends RecyclerView.ViewHolder {

    private TextView mFullName;
    private TextView mSpecialty;
    public LinearLayout mOtherDoctorsRow;
    public ImageView mArrow;

    public OtherDoctorsViewHolder(View itemView) {
        super(itemView);

        mFullName = itemView.findViewById(R.id.other_physician_segment_row_full_name);
        mSpecialty = itemView.findViewById(R.id.other_physician_segment_row_specialty);
        mOtherDoctorsRow = itemView.findViewById(R.id.other_physician_segment_row);
        mArrow = itemView.findViewById(R.id.other_physician_segment_arrow_image);
    }

    public void bindItem(String fullName, String segment) {
        if(fullName != null) {
            mFullName.setText(fullName);
        }

        if (segment != null) {
            mSpecialty.setText(segment);
        }
    }
}
