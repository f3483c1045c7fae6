/*
 * Holds a single TextView and sets its text on bind.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;

public class SingleTextViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextView;

    public SingleTextViewHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.text_single);
    }

    public void bind(String text){
        mTextView.setText(text);
    }
}
