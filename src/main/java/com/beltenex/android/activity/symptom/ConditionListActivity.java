/*
 * Shows a list of conditions fetched from the network, opens the one the user taps, and runs an ad
 * rotation timer. onCreate binds ConditionListAdapter to the shared list field and calls
 * loadContent, which starts GetNewsTask or, when offline, posts a network-error message to the
 * handler h. The task fetches XML in up to three attempts, parses it off the UI thread with a SAX
 * ConditionHandler, and hands a non-null result to onDownloadComplet, which refills list and
 * refreshes the adapter. Failures reach the UI only through h, whose dialog uses networkError to
 * retry or to show the offline screen.
 */
package com.beltenex.android.activity.symptom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.activity.condition.ConditionDetailsActivity;
import com.beltenex.android.base.BaseAdListActivity;
import com.beltenex.android.model.Condition;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Util;
import com.beltenex.android.util.XMLRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class ConditionListActivity extends BaseAdListActivity implements View.OnClickListener {

	protected static final int GET_NEXT_AD = 5;
	protected static final int START_TIMER = 6;

	protected static final String TAG = "ConditionListActivity";

	private ConditionListAdapter conditionListAdapter;
	List<Condition> list = new ArrayList<Condition>();
	private SafeViewFlipper no_connection_flipper;
	
	private RelativeLayout logoLayout;
	protected boolean mIsTimerStart;
	protected int rotate;
	/**
	 * Retrying reruns the whole loadContent flow; giving up hides the spinner and flips to the
	 * no-connection child at index 1.
	 */
	private INetworkError networkError = new INetworkError() {
		
		public void tryAgain() {
			loadContent();
		}
		
		public void showNetworkErrorScreen() {
			findViewById(R.id.progress).setVisibility(View.GONE);
			no_connection_flipper.setDisplayedChild(1);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_your_symptoms_older);
		
		no_connection_flipper = findViewById(R.id.No_Connection_View_Flipper);
		findViewById(R.id.footerLayout).setVisibility(View.GONE);
		findViewById(R.id.editBar).setVisibility(View.GONE);
		
		BelteNexMenu.setHeader(this, 13);		
		
		conditionListAdapter = new ConditionListAdapter(this);
		setListAdapter(conditionListAdapter);
		loadContent();
		
		// The list fills the width, is pinned to the top and ends above the ad layout.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.ABOVE, R.id.AdLayout);//align from above the add layout
		getListView().setLayoutParams(lp);
		
		logoLayout = findViewById(R.id.RelativeLogoLayout);
		logoLayout.setOnClickListener(this);
		
		initializeAds("600","1006","", "", "");
	}

	public void loadContent() {
		// The progress view is hidden only by onDownloadComplet or showNetworkErrorScreen.
		if (Util.isOnline(this)) {
			findViewById(R.id.progress).setVisibility(View.VISIBLE);
			GetNewsTask task = new GetNewsTask();
			task.execute("");
		} else {
			h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// mTimer reads this flag to request a new ad only while this screen is in the
			// foreground; onPause clears it.
			Util.isConditionListResume = true;
		} catch (Exception e) {
			Log.e("ConditionListActivity", "Unable to resume Ads " + e.toString());
		}
	}

	@Override
	public void onPause() {
		Util.isConditionListResume = false;
		super.onPause();
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Ids the base class handles take priority; 2 is the dialog opened from the logo.
		Dialog dialog = super.onCreateDialog(id,args);
		if (dialog != null) {
			return dialog;
		}
		switch (id) {
		case 2:
			try {
				LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				factory.inflate(R.layout.layout_dialog, null);
				return new BelteNexDialog.Builder(this).create("cnd-list");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return null;
		case R.id.SHOW_NETWORK_ERROR_DIALOG:
			return DialogUtil.createNetworkErrorDialog(this, networkError);
		}

		return null;
	}

	public class GetNewsTask extends AsyncTask<String, Void, List<Condition>> {

		public GetNewsTask() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(List<Condition> result) {
			// A null result means an error dialog was already requested through h, so the list
			// stays as it was.
			if (result != null) {
				onDownloadComplet(result);
			}
		}

		@Override
		protected List<Condition> doInBackground(String... arg0) {
			String content = null;
			List<Condition> condList = new ArrayList<Condition>();
			int i = 0;
			// A null body waits 2 seconds and retries; the wait also follows the last try, so
			// three null replies take about 6 seconds before the error dialog. An interrupt
			// returns the empty list, shown as the no-results row, while an IOException posts the
			// error and returns null.
			for (i = 0; i < 3; i++) {
				try {
					XMLRequestBuilder xmlBuilder = new XMLRequestBuilder(ConditionListActivity.this);
					content = xmlBuilder.getConditionsRequest();
					if (null != content)
						break;
					try {
						Thread.sleep(2000);
						continue;
					} catch (InterruptedException e) {
						return condList;
					}
				} catch (IOException e) {
					e.printStackTrace();
					h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
					return null;
				}
			}

			try {
				ConditionHandler conditionHandler = new ConditionHandler();
				if (null == content) {
					h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
					return null;
				}
				SAXParserFactory factory = SAXParserFactory.newInstance();
				try {
					// do not resolve external entities from downloaded content
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (Exception e) {
					// feature not supported by this parser
				}
				SAXParser parser = factory.newSAXParser();

				// getBytes converts the text back to bytes in the platform default charset.
				parser.parse(new ByteArrayInputStream(content.getBytes()), conditionHandler);

				return conditionHandler.getConditions();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
				return null;
			}

			// Reached after a SAX or parser-configuration error, so the user sees the no-results
			// row rather than the error dialog.
			return condList;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

	}

	public void onDownloadComplet(final List<Condition> result) {
		// list is the adapter's backing list, so it is refilled in place before
		// notifyDataSetChanged; posting to the UI thread lets this run from any thread.
		runOnUiThread(new Runnable() {

			public void run() {
				findViewById(R.id.progress).setVisibility(View.GONE);
				list.clear();
				list.addAll(result);
				// An empty result becomes one placeholder row, which onListItemClick recognises by
				// name, ignoring case, and does not open.
				if (list.size() == 0) {
					Condition c = new Condition();
					c.setName("No Results Found.");
					list.add(c);
				}
				conditionListAdapter.notifyDataSetChanged();
			}
		});

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Condition c = list.get(position);
		if (!c.getName().equalsIgnoreCase("No Results Found.")) {
			Intent i = new Intent(this, ConditionDetailsActivity.class);
			try {
				i.putExtra("topicId", Integer.toString(c.getTopicId()));
			} catch (Exception e) {
				// - is a catch all potentially there could be a null pointer
				// exception generated if the
				// topic id is not set
				Log.i(TAG, "Topic id is not set in condition");
			}
			i.putExtra("name", c.getName());
			i.putExtra("url", c.getUrl());
			i.putExtra("conditionId", c.getConditionId());
			i.putExtra("cui", c.getCui());
			i.putExtra("chronicId", c.getChronicId());
			i.putExtra("FromSymptomChecker", true);
			startActivity(i);
		}
	}

	public class ConditionListAdapter extends ArrayAdapter<Condition> {

		private static final String TAG = "ConditionListAdapter";
		private Context context;

		public ConditionListAdapter(Context context) {
			// Passing list makes it the backing list, so the adapter's count follows the
			// activity's list.
			super(context, 0, list);
			this.context = context;
		}

		@Override
		public Condition getItem(int position) {
			return list.get(position);
		}

		@Override
		public boolean isEnabled(int position) {
			return true;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String title = getItem(position).getName();
			// A new row is inflated each call rather than reusing convertView, so the tag lookup
			// finds no holder and a new one is made.
			View row = ((Activity) context).getLayoutInflater().inflate(R.layout.single_textview_row, null, false);

			ViewHolder viewHolder = (ViewHolder) row.getTag();
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
			}
			viewHolder.position = position;
			viewHolder.title = (TextView) row.findViewById(R.id.rowTitle);
			viewHolder.title.setText(title);
			viewHolder.title.setSingleLine(false);

			row.setTag(viewHolder);
			return row;

		}

		class ViewHolder {
			public TextView title;
			public ImageButton deleteButton;
			public int position;
		}
	}

	public static void startActivity(Context context) {
		Intent intent = new Intent(context, ConditionListActivity.class);
		((Activity) context).startActivity(intent);
	}

	public Handler h = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case START_TIMER:
				// mTimer sleeps, so it runs on its own thread.
				Thread thread = new Thread(mTimer);
				thread.start();
				break;
			case R.id.SHOW_NETWORK_ERROR_DIALOG:
				// The dialog is skipped once the activity is finishing, since the message can
				// arrive from the background task late.
				if (!isFinishing())
					showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
				break;
			}
		}
	};

	// waits for the rotation interval and then asks for the next ad
	Runnable mTimer = new Runnable() {
		public void run() {
			// The guard blocks a second run from this instance while one sleeps. The static
			// counter tracks pending timers: after rotate seconds (30 gives 30000 ms) a timer asks
			// for the next ad only if it is the only one pending and the screen is resumed.
			if (!mIsTimerStart) {
				mIsTimerStart = true;
				Util.adConditionListCounter++;
				try {
					Thread.sleep(rotate * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mIsTimerStart = false;
				if (Util.adConditionListCounter == 1 && Util.isConditionListResume) {
					h.sendEmptyMessage(GET_NEXT_AD);
				}
				Util.adConditionListCounter--;
			}
		}
	};

	@Override
	public void onClick(View v) {
		if(logoLayout.equals(v))
			showDialog(2);
	}

}
