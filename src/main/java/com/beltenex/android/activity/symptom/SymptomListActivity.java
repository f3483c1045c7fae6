/*
 * Shows the symptoms for the currently chosen body part: it downloads them in the background and
 * renders them in a list next to rotating ads. onCreate sets the header from the
 * "currentBodyPartLabel" setting and calls loadContent, which either starts GetNewsTask or posts a
 * network-error message to handler h. The task fetches XML with up to three attempts and parses it
 * with SymptomHandler. It then hands the list to onDownloadComplet, which stores it in symptomList
 * and installs a SymptomListAdapter. Tapping a symptom opens a follow-up screen with request code
 * YOUR_SYMPTOM, and result code 1 from it closes this screen too. Static flags in Util link the ad
 * timer to whether this screen is in front.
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
import com.beltenex.android.base.BaseAdListActivity;
import com.beltenex.android.model.Symptom;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;
import com.beltenex.android.util.XMLRequestBuilder;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class SymptomListActivity extends BaseAdListActivity implements View.OnClickListener, SymptomCheckerConstants {
    private static final String TAG = "SymptomListActivity";
    /**
     * Request code for the follow-up screens, checked in onActivityResult; it shares the value 2
     * with the logo dialog id, but the two are used in separate channels.
     */
    private final static int YOUR_SYMPTOM = 2;
    protected static final int GET_NEXT_AD = 4;
    protected static final int START_TIMER = 3;
    protected static final int HIDE_PROGRESS_BAR = 5;
    /**
     * Stops mTimer from starting a second sleep while one is already running for this activity.
     */
    protected boolean mIsTimerStart;
    /**
     * Assigned only in onDownloadComplet; the adapter and onListItemClick index into it, so it is
     * null until a download succeeds.
     */
    List<Symptom> symptomList;
    private ImageButton rightButton;
    private RelativeLayout logoLayout;
    private SafeViewFlipper no_connection_flipper;
    private View adView;
    /**
     * Ad rotation interval in seconds; mTimer multiplies it by 1000 for Thread.sleep.
     */
    private int rotate;
    /**
     * Built on the main thread with the activity, so its messages run on the UI thread; background
     * code posts here instead of touching views directly.
     */
    public Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_PROGRESS_BAR:
                    // The isFinishing guard keeps late messages from touching views or opening
                    // dialogs on a closing activity.
                    if (!isFinishing()) {
                        findViewById(R.id.progress).setVisibility(View.GONE);
                    }
                    break;
                case R.id.SHOW_NETWORK_ERROR_DIALOG:
                    if (!isFinishing()) {
                        findViewById(R.id.progress).setVisibility(View.GONE);
                        showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
                    }
                    break;
                case START_TIMER:
                    // The timer runs on its own thread because it blocks in sleep.
                    Thread t = new Thread(mTimer);
                    t.start();
                    break;
            }
        }
    };
    // Waits for the rotation interval, then asks for the next ad if this list is still shown
    Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            if (!mIsTimerStart) {
                mIsTimerStart = true;
                // The shared counter tracks how many timers are sleeping; the next ad is requested
                // only if this is the only one and the list is in front. Example: two overlapping
                // timers leave the counter at 2 when the first wakes, so that one sends nothing
                // and drops the count to 1.
                Util.adSymptomListCounter++;
                try {
                    Thread.sleep(rotate * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mIsTimerStart = false;
                if (Util.adSymptomListCounter == 1 && Util.isSymptomListResume) {
                    h.sendEmptyMessage(GET_NEXT_AD);
                }
                Util.adSymptomListCounter--;
            }
        }
    };
    /**
     * Handed to the network-error dialog: retry reruns loadContent, and the error screen switches
     * the flipper to its child 1.
     */
    public INetworkError networkError = new INetworkError() {
        @Override
        public void tryAgain() {
            loadContent();
        }

        @Override
        public void showNetworkErrorScreen() {
            no_connection_flipper.setDisplayedChild(1);
        }
    };
    private TextView headerTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom);
        BelteNexMenu.setHeader(this, 11);
        rightButton = findViewById(R.id.rightImageButton);
        rightButton.setOnClickListener(this);
        no_connection_flipper = findViewById(R.id.no_connection_flipper);
        headerTextView = findViewById(R.id.headerRowTitle);
        headerTextView.setText(Settings.singleton(this)
                .getSetting("currentBodyPartLabel", ""));
        loadContent();
        logoLayout = findViewById(R.id.RelativeLogoLayout);
        logoLayout.setOnClickListener(this);
        initializeAds("600", "1006", "", "", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Static flag read by mTimer, so ads stop rotating while this screen is paused.
        Util.isSymptomListResume = true;
        setRightButtonState();
        Hashtable<String, Object> args = new Hashtable<String, Object>();
        args.put("pageName", "webmdandroid/sc-main-" + Settings.singleton(this).getSetting("currentBodyPartLabel", ""));
        args.put("prop5", "a-sc");
        args.put("prop6", "a-sc2");
        Tracking.getInstance(this).OmnitureTracking(args);
    }

    @Override
    public void onPause() {
        Util.isSymptomListResume = false;
        super.onPause();
    }

    public void setRightButtonState() {
        // The session map holds symptoms per body part, filled elsewhere and cleared by the
        // settings screen when the profile changes; the button is shown and enabled only when the
        // map has at least one entry.
        Map<String, List<Symptom>> map = (Map<String, List<Symptom>>) CurrentSession.singleton().getSetting("bodyPartsWithSymptom", null);
        boolean result = false;
        if (map != null && map.size() > 0) {
            result = true;
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        rightButton.setEnabled(result);
    }

    public void loadContent() {
        // When offline, no download is tried; the handler hides the progress bar and shows the
        // error dialog.
        if (Util.isOnline(this)) {
            findViewById(R.id.progress).setVisibility(View.VISIBLE);
            GetNewsTask task = new GetNewsTask();
            // The argument is ignored by doInBackground.
            task.execute("");
        } else {
            h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
        }
    }

    private void setAdapter() {
        // Posts to the UI thread so the adapter is always attached there, whichever thread calls
        // this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SymptomListAdapter sa = new SymptomListAdapter(SymptomListActivity.this);
                setListAdapter(sa);
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        Dialog d = null;
        d = super.onCreateDialog(id, args);
        if (d != null) {
            return d;
        }
        switch (id) {
            case 2:
                try {
                    LayoutInflater inflater = (LayoutInflater) getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);
                    inflater.inflate(R.layout.layout_dialog, null);
                    // If building the logo dialog throws, the exception is printed and d stays
                    // null.
                    d = new BelteNexDialog.Builder(this).create("sc-list");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.SHOW_NETWORK_ERROR_DIALOG:
                d = DialogUtil.createNetworkErrorDialog(this, networkError);
                break;
        }
        return d;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The position indexes symptomList directly, matching the adapter, which is backed by the
        // same list.
        final Symptom symptom = symptomList.get(position);
        // Symptoms with qualifiers go through the question screen first; the rest go straight to
        // the user's symptom list.
        if (symptom.getSymptomQualifierList() != null && symptom.getSymptomQualifierList().size() > 0) {
            SymptomQuestionActivity.startActivity(this, YOUR_SYMPTOM, symptom);
        } else {
            YourSymptomListActivity.startActivityForResult(this, YOUR_SYMPTOM, symptom);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from a follow-up screen means that flow is done, so this list closes too and
        // back does not return to it.
        if (requestCode == YOUR_SYMPTOM && resultCode == 1) {
            finish();
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SymptomListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs on the UI thread from onPostExecute; the progress bar is hidden in both outcomes, and
     * null means every attempt or the parse failed.
     */
    public void onDownloadComplet(List<Symptom> result) {
        h.sendEmptyMessage(HIDE_PROGRESS_BAR);
        if (result == null) {
            h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
        } else {
            symptomList = result;
            setAdapter();
        }
    }

    @Override
    public void onClick(View v) {
        if (rightButton.equals(v)) {
            // A null symptom opens the list of symptoms already chosen, without adding a new one.
            YourSymptomListActivity.startActivityForResult(this, YOUR_SYMPTOM, null);
        } else if (logoLayout.equals(v)) {
            showDialog(2);
        }
    }

    /*--------------------------------------------------------------------------
     *   AsyncTask   
     * -------------------------------------------------------------------------*/
    public class GetNewsTask extends AsyncTask<String, Void, List<Symptom>> {
        @Override
        protected List<Symptom> doInBackground(String... arg0) {
            // Makes up to three requests and stops at the first non-null reply. Example: null,
            // null, then content leaves numOfTry at 2 and parsing proceeds.
            int numOfTry = 0;
            try {
                String content = null;
                while (numOfTry < 3) {
                    XMLRequestBuilder communicator = new XMLRequestBuilder(SymptomListActivity.this);
                    content = communicator.getSymptomsRequest();
                    if (content != null) {
                        break;
                    }
                    numOfTry++;
                }
                SymptomHandler handler;
                handler = new SymptomHandler();
                if (content != null) {
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    SAXParser parser;
                    // If the parser rejects these features, a fresh default factory is used so
                    // parsing can still go ahead.
                    try {
                        // keep external entities out of the downloaded XML
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        parser = factory.newSAXParser();
                    } catch (Exception unsupported) {
                        factory = SAXParserFactory.newInstance();
                        parser = factory.newSAXParser();
                    }
                    // getBytes uses the platform default charset to turn the reply back into bytes
                    // for the parser.
                    parser.parse(new ByteArrayInputStream(content.getBytes()), handler);
                    return handler.getSymptomList();
                }
            } catch (Exception e) {
                // Any network or parse exception ends in a null result, which onDownloadComplet
                // reports as a network error.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(List<Symptom> result) {
            onDownloadComplet(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /*--------------------------------------------------------------------------
     *   Adapter for the symptom list
     * -------------------------------------------------------------------------*/
    class SymptomListAdapter extends ArrayAdapter<Symptom> {

        @SuppressWarnings("unused")
        private static final String TAG = "SymptomListAdapter";

        private Context context;

        class ViewHolder {
            public int position;
            public TextView title;
            public ImageButton deleteButton;
        }

        public SymptomListAdapter(Context context) {
            // The adapter is backed by the outer symptomList, and getItem reads the same field.
            super(context, 0, symptomList);
            this.context = context;
        }

        @Override
        public Symptom getItem(int position) {
            return symptomList.get(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            String title = "";

            Object obj = getItem(position);
            if (obj instanceof Symptom) {
                Symptom symptom = (Symptom) obj;
                title = symptom.getSymptomName();
            }
            // Each call inflates a fresh row, so getTag on it returns null and a new holder is
            // made every time.
            view = ((Activity) context).getLayoutInflater().inflate(R.layout.single_textview_row, null, false);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }

            viewHolder.position = position;
            viewHolder.title = (TextView) view.findViewById(R.id.rowTitle);
            // Multi-line titles let long symptom names wrap instead of being cut off.
            viewHolder.title.setSingleLine(false);
            viewHolder.title.setText(title);

            view.setTag(viewHolder);
            return view;
        }

    }

}
