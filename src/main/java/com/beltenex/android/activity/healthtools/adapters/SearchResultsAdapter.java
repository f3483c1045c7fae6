/*
 * Backs a search suggestion list of SearchResultObject values and bolds the part of each value
 * that matches the typed query. add, setNewList and clear post their changes to the UI thread of
 * the Activity context before notifying the view, and setNewList also records the query used by
 * getView. The nested filter passes the current list through unchanged and serves only to refresh
 * or invalidate the view.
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
import com.beltenex.android.model.SearchResultObject;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends BaseAdapter implements Filterable {
	private ArrayList<SearchResultObject> mSearchResultsList = new ArrayList<SearchResultObject>();
	private Context mContext;
	private SearchResultsFilter mSearchResultFilter;
	/**
	 * The query recorded by setNewList. getView needs it to be non-null before any row is drawn.
	 */
	private String mInputString;

	public SearchResultsAdapter(Context context) {
		mContext = context;		
	}
	
	/**
	 * Runs on the UI thread of the Activity context and appends without touching the stored query.
	 */
	public void add(final ArrayList<SearchResultObject> newList) {
	    ((Activity)mContext).runOnUiThread(new Runnable() {
	        
	        @Override
	        public void run() {        
	            mSearchResultsList.addAll(newList);
	            notifyDataSetChanged();
	        }
	    });
	}
	
	/**
	 * The old list is always cleared and the query updated. Observers are notified only when
	 * newList is non-null, so a null list leaves the view unrefreshed.
	 */
	public void setNewList(final String input, final List<SearchResultObject> newList) {
	    ((Activity)mContext).runOnUiThread(new Runnable() {
	        
	        @Override
	        public void run() {
	            if (mSearchResultsList != null) {
	                mSearchResultsList.clear();
	                mInputString = input;
	                if (newList != null) {
	                    mSearchResultsList.addAll(newList);
	                    notifyDataSetChanged();
	                }
	            }
	        }
	    });
	}

	/**
	 * Clears on the UI thread. The cast needs an Activity context.
	 */
	public void clear() {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            
            @Override
            public void run() {        
                mSearchResultsList.clear();
                notifyDataSetChanged();
            }
        });
    }

	@Override
	public int getCount() {
		return (mSearchResultsList != null) ? mSearchResultsList.size() : 0;
	}

	@Override
	public SearchResultObject getItem(int position) {
		return mSearchResultsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position, since items have no id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			rowView = inflater.inflate(R.layout.search_result, null);
		}

		// bold the part of the value that matches the typed input
		String currentInput = getItem(position).getValue();
		// Case-insensitive lookup. The value "Cold" with the input "OLD" gives index 1.
		int matchingIndex = currentInput.toLowerCase().indexOf(
				mInputString.toLowerCase());
		// With no match the highlight starts at 0. For "Flu" with the input "ab", this bolds the
		// first two letters, "Fl".
		if (matchingIndex < 0) {
			matchingIndex = 0;
		}
		// Text is set only when the match ends within the value. "Cold" with input "old"
		// gives 3 + 1 = 4, which does not exceed 4, so the row text is set.
		if (mInputString.length() + matchingIndex <= currentInput.length()) {

			String inputString = currentInput.substring(matchingIndex,
					matchingIndex + mInputString.length());

			// "Cold" at index 1 with input length 3 becomes "C<b>old</b>", and the tail
			// substring(4, 4) is empty.
			String suggestString = currentInput.substring(0, matchingIndex)
					+ "<b>" + inputString
					+ "</b>"
					+ (matchingIndex < currentInput.length() - 1 ? currentInput
							.substring(matchingIndex + mInputString.length(),
									currentInput.length()) : "");

			TextView input = (TextView) rowView
					.findViewById(R.id.search_result_input);
			input.setText(Html.fromHtml(suggestString));

		}

		return rowView;
	}
	
	@Override
	public SearchResultsFilter getFilter() {
		// Created lazily, so callFiltering works only after getFilter has been called.
		if (mSearchResultFilter == null)
			mSearchResultFilter = new SearchResultsFilter();

		return mSearchResultFilter;
	}

	/**
	 * Calls performFiltering directly on the calling thread, which leaves publishResults out of
	 * this path.
	 */
	public void callFiltering (String inputKeyword) {
		this.mSearchResultFilter.performFiltering(inputKeyword);
	}

    private class SearchResultsFilter extends Filter {
    	@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// A null constraint produces empty results. Otherwise the whole list and its size are
			// returned unfiltered.
			if (constraint != null) {
			    results.values = mSearchResultsList;
			    results.count = mSearchResultsList.size();
			} 
			return results;
		}
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// A positive count refreshes the rows. Zero or null invalidates the list view.
			if (results != null && results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}	
}
