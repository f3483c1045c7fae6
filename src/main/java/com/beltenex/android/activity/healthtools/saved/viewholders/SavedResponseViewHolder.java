/*
 * Finds the icon and title views once, at construction, and fills them on each bind from a
 * SavedPapixData, choosing the icon by content type. The caller passes in the click and long-click
 * listeners and calls setBackgroundForSelected to show selection.
 */
package com.beltenex.android.activity.healthtools.saved.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.R;

import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * A saved item row (drug, condition, article, doctor...): the icon of its type and its title.
 */
public class SavedResponseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used only to read the colour for selected rows.
     */
    private final Context mContext;
    private final ImageView mSaveTypeIcon;
    private final TextView mTitle;

    public SavedResponseViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mSaveTypeIcon = itemView.findViewById(R.id.save_type_icon);
        mTitle = itemView.findViewById(R.id.text_view_item);
    }

    public void bind(SavedPapixData data, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        mTitle.setText(data.getTitle());
        mSaveTypeIcon.setImageResource(iconFor(data.getType()));
        // Set on every bind, so these listeners replace those of the item the recycled row showed
        // before.
        itemView.setOnClickListener(onClickListener);
        itemView.setOnLongClickListener(onLongClickListener);
    }

    public void setBackgroundForSelected(boolean selected, SavedPapixData data) {
        // Unselected rows are set to transparent, so a recycled row that was selected loses its
        // colour when it is rebound unselected.
        itemView.setBackgroundColor(selected ? mContext.getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
    }

    private static int iconFor(SavedPapixContentType type) {
        if (type == null) {
            // A missing type falls back to the news icon, as does any type not listed below.
            return R.drawable.ic_news_search_icon;
        }
        switch (type) {
            // Types share icons by kind: drug and coupon entries get the drug icon, and physician
            // and practice entries get the physician icon.
            case drugs:
            case rx_coupon:
                return R.drawable.ic_drug_search_icon;
            case conditions:
            case sc_symptom:
                return R.drawable.ic_condition_search_icon;
            case lhd_physician:
            case lhd_practice:
                return R.drawable.search_physician;
            case lhd_hospital:
                return R.drawable.search_hospital;
            case lhd_pharmacy:
            case rx_pharmacy:
                return R.drawable.search_pharmacy;
            default:
                return R.drawable.ic_news_search_icon;
        }
    }
}
