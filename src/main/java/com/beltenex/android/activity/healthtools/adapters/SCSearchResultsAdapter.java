/*
 * Feeds a sticky-header search list that mixes body-part rows with symptom rows and highlights the
 * typed query inside symptom names. The list and the query change only through add, setNewList and
 * clear, which run on the UI thread of the Activity context and then notify observers. getView
 * styles each row according to whether the item has a body part id. getHeaderId and getHeaderView
 * group rows under headers built from that id and the body part label. The nested filter returns
 * the current list unchanged and only triggers a refresh.
 */
package com.beltenex.android.activity.healthtools.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.model.Symptom;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SCSearchResultsAdapter extends BaseAdapter implements Filterable, StickyListHeadersAdapter {
	private ArrayList<Symptom> mSearchResultsList = new ArrayList<Symptom>();
	private Context mContext;
	private SearchResultsFilter mSearchResultFilter;
	/**
	 * The query stored by setNewList. getView lowercases it for symptom rows, so it must be set
	 * before any symptom row is drawn.
	 */
	private String mInputString;

	public SCSearchResultsAdapter(Context context) {
		mContext = context;		
	}
	
	/**
	 * Posts the append to the UI thread. The context must be an Activity for the cast to succeed.
	 */
	public void add(final ArrayList<Symptom> newList) {       
	    ((Activity)mContext).runOnUiThread(new Runnable() {
	        
	        @Override
	        public void run() {        
	            mSearchResultsList.addAll(newList);
	            notifyDataSetChanged();
	        }
	    });
	}
	
	/**
	 * Clears the list, sets the query and refills in a single UI-thread step, so rows and query
	 * always change together.
	 */
	public void setNewList(final String input, final List<Symptom> newList) {       
	    ((Activity)mContext).runOnUiThread(new Runnable() {
	        
	        @Override
	        public void run() {        
	            mSearchResultsList.clear();
	            mInputString = input;
	            mSearchResultsList.addAll(newList);
	            notifyDataSetChanged();
	        }
	    });
	}

	/**
	 * Empties the list on the UI thread and notifies observers, leaving the stored query in place.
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
	public Symptom getItem(int position) {
		return mSearchResultsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id because the items carry no stable id here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			// Inflates with no parent, and the view is reused after that whenever the list passes
			// one back.
			rowView = inflater.inflate(R.layout.search_result, null);
		}

		// items without a body part id are body part rows
		if(getItem(position).getBodyPartId()==null){
			// Body-part rows get their own background colour and show only the plain label,
			// without any highlighting.
			rowView.setBackgroundColor(Color.parseColor("#D9EEF6"));
			TextView input = (TextView) rowView
					.findViewById(R.id.search_result_input);
			input.setText(getItem(position).getBodyPartLabel());
		}else{
			// Each branch sets the background explicitly, because a recycled row may still have
			// the other colour.
			rowView.setBackgroundColor(Color.parseColor("#EFEFEF"));
			String currentInput = getItem(position).getSymptomName();
			// Case-insensitive search. For "Back pain" with the input "PAIN", the index is 5.
			int matchingIndex = currentInput.toLowerCase().indexOf(
					mInputString.toLowerCase());
			if (matchingIndex != -1) {

				String inputString = currentInput.substring(matchingIndex,
						matchingIndex + mInputString.length());

				// The result is "Back <b>pain</b>" followed by substring(9, 9), which is empty.
				// The matched text keeps the case of the symptom name.
				String suggestString = currentInput.substring(0, matchingIndex)
						+ "<b>" + inputString
						+ "</b>"
						+ (matchingIndex < currentInput.length() - 1 ? currentInput
								.substring(matchingIndex + mInputString.length(),
										currentInput.length()) : "");

				TextView input = (TextView) rowView
						.findViewById(R.id.search_result_input);
				input.setText(Html.fromHtml(suggestString));
			} else {
				TextView input = (TextView) rowView
						.findViewById(R.id.search_result_input);
				input.setText(currentInput);
			}
		}

		return rowView;
	}
	
	@Override
	public SearchResultsFilter getFilter() {
		if (mSearchResultFilter == null)
			mSearchResultFilter = new SearchResultsFilter();

		return mSearchResultFilter;
	}

	public void callFiltering (String inputKeyword) {
		// Runs on the caller's thread, and only after getFilter has created the filter.
		this.mSearchResultFilter.performFiltering(inputKeyword);
	}

    private class SearchResultsFilter extends Filter {
    	@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// A null constraint yields empty results. Otherwise the unfiltered current list and
			// its size are returned.
			if (constraint != null) {
			    results.values = mSearchResultsList;
			    results.count = mSearchResultsList.size();
			} 
			return results;
		}
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Results with items refresh the rows. An empty or null result invalidates the list
			// view.
			if (results != null && results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// The holder is stored in the view's tag, so recycled header views skip the findViewById
		// lookup.
		HeaderViewHolder holder;
		 if (convertView == null) {
		        holder = new HeaderViewHolder();
		        convertView = LayoutInflater.from(mContext).inflate(
		                R.layout.list_item_header, parent, false);
		        holder.text = (TextView) convertView.findViewById(R.id.header);
		        convertView.setTag(holder);
		    } else {
		        holder = (HeaderViewHolder) convertView.getTag();
		    }
		 // The header text comes from the label of the item at this position. The item that starts
		 // each header group therefore decides the label that is shown.
		 String headerText = mSearchResultsList.get(position).getBodyPartLabel();
		
		 holder.text.setText(headerText);
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {		
		// Items with the same parsed id share one header. The body part id must be a decimal
		// string that fits in a long, or parseLong throws NumberFormatException. Body-part rows,
		// whose id is null, share a header id of their own.
		String bodyPartId = mSearchResultsList.get(position).getBodyPartId();
		if (bodyPartId == null) {
			return Long.MIN_VALUE;
		}
		return Long.parseLong(bodyPartId);
	}
    /**
     * Caches the header's TextView for each recycled header view.
     */
    class HeaderViewHolder {
	    TextView text;
	}	
}
