/*
 * Shows a specialty name in a search result row and reports taps on the row to a listener.
 * setListener must run before bindSpecialtyView, because the click handler is attached only during
 * a bind that already has a listener.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.intf.ISpecialtyObjectSelectedListener;
import com.welrafen.wbmddirectory.model.Specialty;

public class SearchResultSpecialtyViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextLabel;
    private ISpecialtyObjectSelectedListener mListener;
    private View mRootView;
    public SearchResultSpecialtyViewHolder(View itemView, Context context){
        super(itemView);
        mTextLabel = itemView.findViewById(R.id.text_label);
        mRootView = itemView.findViewById(R.id.root);

    }

    /**
     * Returns early on a null specialty or a layout without text_label. In both cases the click
     * handler is left alone, so the row keeps any handler from an earlier bind.
     */
    public void bindSpecialtyView(final Specialty specialty){
        if(null == specialty){
            return;
        }
        if(null != mTextLabel){
            mTextLabel.setText(specialty.getName());
        }else{
            return;
        }

        if(null != mListener){
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onSpecialtySelected(specialty);
                }
            });
        }
    }

    public void setListener(ISpecialtyObjectSelectedListener listener){
        this.mListener = listener;
    }

}
