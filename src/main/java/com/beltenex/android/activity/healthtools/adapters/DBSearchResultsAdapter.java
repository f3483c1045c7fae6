/*
 * Backs a search suggestion list of HealthTool entries, showing each name with the typed query in
 * bold. Callers replace or extend the list through setNewList, add and clear. Each of these posts
 * its change to the UI thread of the Activity passed as context and then notifies the list view.
 * getView reads the stored query and the list to build each row. The nested filter hands back the
 * current list as it is, so filtering triggers a refresh without narrowing the results.
 */
package com.beltenex.android.activity.healthtools.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.model.HealthTool;

import java.util.ArrayList;
import java.util.List;

public class DBSearchResultsAdapter extends BaseAdapter implements Filterable {
    private ArrayList<HealthTool> mSearchResultsList = new ArrayList<HealthTool>();
    private Context mContext;
    private SearchResultsFilter mSearchResultFilter;
    /**
     * The query last stored by setNewList. getView reads it for every row, so rows should only be
     * drawn after setNewList has run.
     */
    private String mInputString;

    public DBSearchResultsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends on the UI thread so the list never changes while the view is reading it. The context
     * must be an Activity, or the cast throws ClassCastException.
     */
    public void add(final ArrayList<HealthTool> newList) {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                mSearchResultsList.addAll(newList);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears the list, stores the query and adds the new items inside one runnable, so getView
     * never sees a query paired with the wrong results. With a null context nothing is posted and
     * the list stays as it was.
     */
    public void setNewList(final String input, final List<HealthTool> newList) {
        if(mContext != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (mSearchResultsList != null) {
                        mSearchResultsList.clear();
                        mInputString = input;
                        mSearchResultsList.addAll(newList);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public void clear() {
        if(mContext != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (mSearchResultsList != null) {
                        mSearchResultsList.clear();
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getCount() {
        return (mSearchResultsList != null) ? mSearchResultsList.size() : 0;
    }

    @Override
    public HealthTool getItem(int position) {
        return mSearchResultsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // There are no stable ids, so the id is simply the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            rowView = inflater.inflate(R.layout.search_result, null);

        }

        // bold the part of the name that matches the typed input
        String currentInput = getItem(position).getName();
        // The match is found case-insensitively. For the name "Headache" and the input "ACHE", the
        // index is 4.
        int matchingIndex = currentInput.toLowerCase().indexOf(mInputString.toLowerCase());
        String inputString = currentInput.substring(matchingIndex, matchingIndex + mInputString.length());
        
        // Cuts the original name around the match so its case is kept. "Headache" at index 4 with
        // input length 4 gives "Head<b>ache</b>", because substring(8, 8) is empty.
        String suggestString = currentInput.substring(0, matchingIndex) + "<b>" 
            + inputString + "</b>" + (matchingIndex < currentInput.length() - 1 ? 
                    currentInput.substring(matchingIndex + mInputString.length(), currentInput.length()) : "");

        TextView input = rowView.findViewById(R.id.search_result_input);
        input.setText(Html.fromHtml(suggestString));
        return rowView;
    }

    @Override
    public SearchResultsFilter getFilter() {
        // The filter is created lazily and then reused, so callFiltering relies on getFilter
        // having been called first.
        if (mSearchResultFilter == null) {
            mSearchResultFilter = new SearchResultsFilter();
        }
        return mSearchResultFilter;
    }

    /**
     * Calls performFiltering directly on the caller's thread, so publishResults does not run from
     * this path.
     */
    public void callFiltering(String inputKeyword) {
        mSearchResultFilter.performFiltering(inputKeyword);
    }

    private class SearchResultsFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null constraint gives empty results with a count of 0. Any other constraint
            // returns the whole current list and its size.
            if (constraint != null) {
                results.values = mSearchResultsList;
                results.count = mSearchResultsList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A count above zero refreshes the rows. Zero or null results invalidate the list view
            // instead.
            if (results != null && results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
