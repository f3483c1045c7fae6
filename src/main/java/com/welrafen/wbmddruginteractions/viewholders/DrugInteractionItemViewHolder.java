/*
 * Fills one RecyclerView row from a DrugInteractionInfo: both drug names joined by " + ", a
 * details line built from both drugs' names and effects plus the mechanism, and an optional
 * comment line.
 */
package com.welrafen.wbmddruginteractions.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.model.DrugInteractionInfo;

public class DrugInteractionItemViewHolder extends RecyclerView.ViewHolder {
    private TextView drugNames;
    private TextView details;
    private TextView additionalInfo;

    public DrugInteractionItemViewHolder(View itemView) {
        super(itemView);

        drugNames = itemView.findViewById(R.id.interaction_item_drugs_names);
        details = itemView.findViewById(R.id.interaction_item_details);
        additionalInfo = itemView.findViewById(R.id.interaction_item_additinal_info);
    }

    public void bindInteraction(DrugInteractionInfo interaction) {
        // A null interaction changes nothing, so the row keeps whatever a previous bind set.
        if (interaction != null) {
            // The parts are joined with no separators, so any spacing must come from the values
            // themselves.
            String detailsText = interaction.getDrug1Name() + interaction.getEffect1() + interaction.getDrug2Name() + interaction.getEffect2() + interaction.getMechanism();
            drugNames.setText(interaction.getDrug1Name() + " + " + interaction.getDrug2Name());
            details.setText(detailsText);
            // The comment view is set on every bind, shown or GONE, because recycled rows would
            // otherwise keep an older comment; GONE also frees the space it took.
            if (interaction.getComment() != null && !interaction.getComment().isEmpty()){
                additionalInfo.setVisibility(View.VISIBLE);
                additionalInfo.setText("Additional Info: " + interaction.getComment());
            }
            else
                additionalInfo.setVisibility(View.GONE);
        }
    }
}
