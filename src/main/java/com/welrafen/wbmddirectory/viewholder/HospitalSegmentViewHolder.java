/*
 * Holds a hospital row that shows one specialty name beside an arrow image. bindItem writes the
 * name only when it is non-null, so a null keeps whatever text a recycled row showed. The row
 * layout and the arrow are public fields that adapters can reach.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;

public class HospitalSegmentViewHolder extends RecyclerView.ViewHolder{
    private TextView specialtyName;
    public LinearLayout specialtyRow;
    public ImageView arrow;

    public HospitalSegmentViewHolder(View itemView) {
        super(itemView);

        specialtyName = itemView.findViewById(R.id.hospital_segment_row_specialty_name);
        specialtyRow = itemView.findViewById(R.id.hospital_segment_row_specialty_name_row);
        arrow = itemView.findViewById(R.id.hospital_segment_arrow_image);
    }

    public void bindItem(String segment) {
        if(segment != null) {
            specialtyName.setText(segment);
        }
    }
}
