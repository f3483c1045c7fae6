/*
 * Looks up its single text view once in the constructor; bind only replaces that view's text with
 * the given string.
 */
package com.welrafen.wbmdsymptomchecker.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdsymptomchecker.R;

public class SingleTextViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextView;


    public SingleTextViewHolder(View itemView) {
        super(itemView);

        mTextView = itemView.findViewById(R.id.text_single_item);
    }

    public void bind(final String text){
        mTextView.setText(text);
    }
}
