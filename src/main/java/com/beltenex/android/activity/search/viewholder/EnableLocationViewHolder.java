/*
 * Holds a row with one button; bind attaches the caller's click listener to it, replacing any
 * listener from an earlier bind.
 */
package com.beltenex.android.activity.search.viewholder;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.R;

public class EnableLocationViewHolder extends RecyclerView.ViewHolder {

    private Button mEnableLocationButton;

    public EnableLocationViewHolder(View itemView) {
        super(itemView);
        mEnableLocationButton = itemView.findViewById(R.id.enable_location_btn);
    }

    public void bind(View.OnClickListener clickListener) {
        mEnableLocationButton.setOnClickListener(clickListener);
    }
}
