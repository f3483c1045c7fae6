/*
 * Flattens a list of interaction records into header and item rows grouped by severity, then binds
 * them to a RecyclerView laid out by SuperSlim. The constructor does all the work once:
 * convertData sorts the caller's list in place in its natural order and inserts a header row
 * wherever the severity id changes. At bind time each row gets LinearSLM layout params whose first
 * position is the index of its section's header, which is how the layout manager groups rows into
 * sections. With headers off, every row reports 0, so the whole list forms one section.
 */
package com.welrafen.wbmddruginteractions.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.model.DrugInteractionDisplayItem;
import com.welrafen.wbmddruginteractions.model.DrugInteractionInfo;
import com.welrafen.wbmddruginteractions.viewholders.DrugInteractionHeaderViewHolder;
import com.welrafen.wbmddruginteractions.viewholders.DrugInteractionItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrugInteractionSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned only in the constructor, so getItemCount and the view types stay the same for the
     * adapter's lifetime.
     */
    private List<DrugInteractionDisplayItem> mData = new ArrayList<>();
    private final int ITEM_VIEW = 1;
    private final int HEADER_VIEW = 2;

    public DrugInteractionSectionAdapter(List<DrugInteractionInfo> dataList, boolean includeHeaders){
        mData = convertData(dataList, includeHeaders);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;

        if(viewType == HEADER_VIEW){
            itemView = inflater.inflate(R.layout.drug_interaction_header_layout, parent, false);
            viewHolder = new DrugInteractionHeaderViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.drug_interaction_item_layout, parent, false);
            viewHolder = new DrugInteractionItemViewHolder(itemView);
        }

        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows carry a null info and item rows a null header text, so the holder type
        // chosen through getItemViewType decides which of the two is read.
        if(mData.get(position) != null){
            if(holder instanceof DrugInteractionHeaderViewHolder){
                ((DrugInteractionHeaderViewHolder)holder).bindHeader(mData.get(position).getHeaderText());
            } else {
                ((DrugInteractionItemViewHolder)holder).bindInteraction(mData.get(position).getInfo());
            }
            //Style each item with SuperSlim LayoutParams
            GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(holder.itemView.getLayoutParams());
            lp.setSlm(LinearSLM.ID);
            lp.setFirstPosition(getFirstPosition(position));
            holder.itemView.setLayoutParams(lp);
        }
    }

    /**
     * Walks back from the given row to the nearest header. For rows [H, I, I, H, I], position 2
     * returns 0 and position 4 returns 3. If no header comes before the row, as when headers are
     * off, it returns 0. Each call costs time in proportion to the distance back to that header.
     */
    private int getFirstPosition(int currentPosition){
        if(mData.get(currentPosition).isHeader()){
            return currentPosition;
        } else {
            for(int i = currentPosition-1; i >= 0; i--){
                if(mData.get(i).isHeader()) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).isHeader()) {
            return HEADER_VIEW;
        }
        return ITEM_VIEW;
    }

    private List<DrugInteractionDisplayItem> convertData(List<DrugInteractionInfo> dataList, boolean includeHeaders){
        //Add headers if necessary
        List<DrugInteractionDisplayItem> outputData = new ArrayList<>();
        if(dataList != null && dataList.size() > 0) {
            //First sort by severity
            Collections.sort(dataList);
            // The first header is added before the loop for the first sorted id, so the loop's
            // first item matches lastId and does not add a second header.
            int lastId = dataList.get(0).getSeverityId();

            if (includeHeaders) {
                String headerText = severityToText(lastId);
                outputData.add(new DrugInteractionDisplayItem(null, true, headerText));
            }

            // Example: severity ids 2, 2, 4 give [Monitor Closely, item, item, Contraindicated,
            // item]. A header is added for each run of equal ids, so the grouping relies on the
            // sort placing equal ids side by side.
            for (DrugInteractionInfo item : dataList) {
                //add headers
                if (includeHeaders && lastId != item.getSeverityId()) {
                    // When headers are requested, a new header is added each time the severity id
                    // differs from the previous item's id.
                    lastId = item.getSeverityId();
                    String headerText = severityToText(lastId);
                    outputData.add(new DrugInteractionDisplayItem(null, true, headerText));
                }

                outputData.add(new DrugInteractionDisplayItem(item, false, null));
            }
        }

        return outputData;
    }

    /**
     * Ids outside 1 to 4 give an empty header text, but the header row is still added.
     */
    private String severityToText(int severityId){
        String headerText = "";

        switch (severityId){
            case 1:
                headerText = "Minor";
                break;
            case 2:
                headerText = "Monitor Closely";
                break;
            case 3:
                headerText = "Serious - Use Alternative";
                break;
            case 4:
                headerText = "Contraindicated";
                break;
            default:
                break;
        }

        return headerText;
    }
}
