/*
 * Holds one title TextView and sets its text on bind.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    private TextView mTitleTextView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        mTitleTextView = itemView.findViewById(R.id.title_text_view);
    }

    public void bind(String title){
        mTitleTextView.setText(title);
    }
}
