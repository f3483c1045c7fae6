/*
 * Shows a RecyclerView list whose items are either symptom responses or one of three marker
 * strings, and picks a row layout for each item. getItemViewType tells markers from results by
 * string equality, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * only the header and result rows. The list is replaced or emptied from outside through
 * setResponses and clearItems. Neither call notifies the RecyclerView, so the caller must do that
 * afterwards. Taps on result rows go back to the activity given at construction.
 */
package com.welrafen.wbmdsymptomchecker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerSearchActivity;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.viewholders.CommonSymptomsHeaderViewHolder;
import com.welrafen.wbmdsymptomchecker.viewholders.SearchTipsViewHolder;
import com.welrafen.wbmdsymptomchecker.viewholders.TypeAheadResultViewHolder;
import com.welrafen.wbmdsymptomchecker.viewmodels.LastRowMarginViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's rows: type-ahead results, or, while the field is empty, the marker rows
 * "SEARCH_INSTRUCTIONS_TYPE", "COMMON_SYMPTOMS_HEADER" and "LAST_ROW_MARGIN". A tap on a result is
 * handed to the search screen's onItemClick with the row's position.
 */
public class TypeAheadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Marker items: when one of these strings sits among the responses, it gets its fixed row in
     * place of a result.
     */
    private static final String SEARCH_INSTRUCTIONS_TYPE = "SEARCH_INSTRUCTIONS_TYPE";
    private static final String COMMON_SYMPTOMS_HEADER = "COMMON_SYMPTOMS_HEADER";
    private static final String LAST_ROW_MARGIN = "LAST_ROW_MARGIN";

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any id not
     * listed there gets a result row.
     */
    private static final int VIEW_TYPE_RESULT = 0;
    private static final int VIEW_TYPE_SEARCH_TIPS = 1;
    private static final int VIEW_TYPE_COMMON_SYMPTOMS_HEADER = 2;
    private static final int VIEW_TYPE_LAST_ROW_MARGIN = 3;

    private final SymptomCheckerSearchActivity mActivity;
    /**
     * Used only by the common-symptoms header holder.
     */
    private final FragmentManager mFragmentManager;
    /**
     * A raw list because it holds both marker strings and SymptomCheckerTypeAheadResponse objects.
     */
    private List mResponses = new ArrayList<>();

    public TypeAheadAdapter(SymptomCheckerSearchActivity activity, FragmentManager fragmentManager) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
    }

    public void setResponses(List<?> responses) {
        // Copies the given list, so later changes to the caller's list do not show in the rows; a
        // null list throws here.
        mResponses = new ArrayList<>(responses);
    }

    public List getResponses() {
        // Returns the live list, not a copy, so a later clearItems empties what an earlier caller
        // got back.
        return mResponses;
    }

    public void clearItems() {
        mResponses.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not one of the three marker strings is treated as a result row.
        Object item = mResponses.get(position);
        if (SEARCH_INSTRUCTIONS_TYPE.equals(item)) {
            return VIEW_TYPE_SEARCH_TIPS;
        } else if (COMMON_SYMPTOMS_HEADER.equals(item)) {
            return VIEW_TYPE_COMMON_SYMPTOMS_HEADER;
        } else if (LAST_ROW_MARGIN.equals(item)) {
            return VIEW_TYPE_LAST_ROW_MARGIN;
        }
        return VIEW_TYPE_RESULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_SEARCH_TIPS:
                return new SearchTipsViewHolder(inflater.inflate(R.layout.view_holder_search_tips, parent, false));
            case VIEW_TYPE_COMMON_SYMPTOMS_HEADER:
                return new CommonSymptomsHeaderViewHolder(
                        inflater.inflate(R.layout.view_holder_common_symptoms_header, parent, false), mFragmentManager);
            case VIEW_TYPE_LAST_ROW_MARGIN:
                return new LastRowMarginViewHolder(inflater.inflate(R.layout.view_holder_last_row_margin, parent, false));
            default:
                return new TypeAheadResultViewHolder(inflater.inflate(R.layout.view_holder_type_ahead_result, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Search-tips and last-row margin holders take no data, so they fall through both
        // branches.
        if (holder instanceof CommonSymptomsHeaderViewHolder) {
            ((CommonSymptomsHeaderViewHolder) holder).bind();
        } else if (holder instanceof TypeAheadResultViewHolder) {
            // Every item that reaches a result row must be a SymptomCheckerTypeAheadResponse, or
            // this cast throws.
            SymptomCheckerTypeAheadResponse response = (SymptomCheckerTypeAheadResponse) mResponses.get(position);
            ((TypeAheadResultViewHolder) holder).bind(response.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right after rows shift; it is -1 if the row has already left the
                    // adapter. The item id is RecyclerView's NO_ID, because the adapter does not
                    // use stable ids.
                    mActivity.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Marker rows count toward the total along with the results.
        return mResponses.size();
    }
}
