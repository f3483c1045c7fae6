package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;

public class QuizCopyWriteViewHolder extends RecyclerView.ViewHolder {
    private TextView mCopyWriteTextView;

    public QuizCopyWriteViewHolder(View itemView) {
        super(itemView);
        mCopyWriteTextView = itemView.findViewById(R.id.copy_write_text_view);
    }

    public void bind(String copyRights) {
        mCopyWriteTextView.setText( copyRights);
    }
}
