/*
 * Holds a radio-style filter row with a label and a radio button. onBind sets the label text and
 * attaches the caller's listener to the radio button itself, not to the label. Both views are
 * public fields.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public RadioButton radioButton;

    public FilterViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.radio_text);
        this.radioButton = itemView.findViewById(R.id.radio_button);
    }

    public void onBind(String radioText, View.OnClickListener onClickListener) {
        textView.setText(radioText);
        radioButton.setOnClickListener(onClickListener);
    }
}
