/*
 * Shows a single topic string as plain text in the text_channel view, which the constructor looks
 * up once before bind is called.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;

public class ChannelViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextView;

    public ChannelViewHolder(@NonNull View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.text_channel);
    }

    public void bind(String topic) {
        mTextView.setText(topic);
    }
}
