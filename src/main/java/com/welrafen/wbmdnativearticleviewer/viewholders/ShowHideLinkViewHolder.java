/*
 * Binds a tappable, underlined label that shows or hides a block of HTML-rendered text in one
 * recycled list row. bind sets the label, installs the toggle listener and fills the hidden block
 * from the given value pairs; it never sets the block's starting visibility, so that comes from
 * the layout or from the holder's last use.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.ContentValueTypePair;

import java.util.ArrayList;

public class ShowHideLinkViewHolder extends RecyclerView.ViewHolder {

    private TextView mTargetContent;
    private TextView mLink;

    public ShowHideLinkViewHolder(View itemView) {
        super(itemView);
        mLink = itemView.findViewById(R.id.link_text_view);;
        mTargetContent = itemView.findViewById(R.id.target_content_text_view);;
    }

    public void bind(final String target, final ArrayList<ContentValueTypePair> content){
        mLink.setText(target);
        mLink.setPaintFlags(mLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only GONE and VISIBLE are swapped; a block left INVISIBLE by the layout stays
                // INVISIBLE on every tap.
                if(mTargetContent.getVisibility() == View.GONE){
                    mTargetContent.setVisibility(View.VISIBLE);
                }else if(mTargetContent.getVisibility() == View.VISIBLE){
                    mTargetContent.setVisibility(View.GONE);
                }
            }
        });

        // Each pair's value is appended with a newline and the whole string is parsed once as
        // HTML, where those newlines are ordinary whitespace. A null list yields empty text.
        StringBuilder scrapbook = new StringBuilder();
        if(content!= null){
            for(ContentValueTypePair pair: content){
                scrapbook.append(pair.getValue()+"\n");
            }
        }

        mTargetContent.setText(Html.fromHtml(scrapbook.toString(), Html.FROM_HTML_MODE_LEGACY));
    }
}
