/*
 * Renders body parts as a two-level list: parts that have details appear as header rows with their
 * own layout and cannot be clicked, others as normal rows, and any part with a non-zero parent id
 * is indented.
 */
package com.beltenex.android.activity.symptom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.model.BodyPart;

import java.util.List;

public class SymptomCheckerListAdapter extends ArrayAdapter<BodyPart> {

	private static final String TAG = "SymptomCheckerListAdapter";

	private Context context;
	private List<BodyPart> list;

	/**
	 * The caller's list becomes the backing list, so changes to it show after
	 * notifyDataSetChanged.
	 */
	public SymptomCheckerListAdapter(List<BodyPart> list, Context context) {
		super(context, 0, list);
		this.list = list;
		this.context = context;
	}
	
	@Override
	public BodyPart getItem(int position) {
		return list.get(position);
	}
	
	@Override
	public boolean isEnabled(int position) {
		return  !list.get(position).isHasDetails();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean isHeader = false;
		String title = "";
		BodyPart obj = getItem(position);
		if(obj instanceof BodyPart){
			BodyPart bodyPart = getItem(position);
			if(bodyPart.isHasDetails()){
				isHeader = true;
			}
			title = bodyPart.getLabel();
		}
		View row = null;
		// Headers and normal rows use different layouts and title ids; a fresh row is inflated on
		// each call, so the holder below is always new.
		if (isHeader) {
			row = ((Activity) context).getLayoutInflater().inflate(R.layout.single_textview_header_row, null, false);
		}else{
			row = ((Activity) context).getLayoutInflater().inflate(R.layout.single_textview_row, null, false);
		}

		ViewHolder viewHolder = (ViewHolder) row.getTag();
		if (viewHolder == null) {
			viewHolder = new ViewHolder();
		}
		viewHolder.position = position;
		if(isHeader){
			viewHolder.title = (TextView) row.findViewById(R.id.headerRowTitle);
		}else{
			viewHolder.title = (TextView) row.findViewById(R.id.rowTitle);
			viewHolder.title.setTextColor(context.getResources().getColor(R.color.list_title_color));
			viewHolder.title.setSingleLine(false);
		}
		// Child parts get 40 pixels of left padding, and top, right and bottom padding are set to
		// 0.
		if(obj.getParentId() != 0){
			row.setPadding(40, 0, 0, 0);			
		}
		viewHolder.title.setText(title);
		
		row.setTag(viewHolder);
		return row;

	}

	class ViewHolder {
		public TextView title;
		public ImageButton deleteButton;
		public int position;
	}
}
