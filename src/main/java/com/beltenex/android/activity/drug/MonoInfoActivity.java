/*
 * Shows one section of a drug's information: the HTML in the "detailinfo" extra loads into a
 * WebView, and the "section" extra becomes the title. The drug name and id are kept in a Drug
 * object, and the options and context menus use them to build the drug's page address. An
 * ad-rotation timer is also set up: a START_TIMER message starts a thread that sleeps rotate
 * seconds and then posts GET_NEXT_AD. It posts only when it is the last pending timer and the
 * screen is resumed, which it checks through shared Util fields that onResume and onPause update.
 */
package com.beltenex.android.activity.drug;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.db.WebMDSQLHelper;
import com.beltenex.android.listactivity.SearchListActivity;
import com.beltenex.android.model.Drug;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.Util;

import java.net.URLEncoder;

/**
 * Displays one section of a drug's information in a WebView.
 */
public class MonoInfoActivity extends SearchListActivity
{
    protected static final int START_TIMER = 2;
    protected static final int GET_NEXT_AD = 1;
    /**
     * Seconds the timer thread sleeps before asking for the next ad; 0 means no wait.
     */
    protected int rotate;
    /**
     * While true, a new run of mTimer on this activity does nothing, so one timer per activity
     * sleeps at a time.
     */
    protected boolean mIsTimerStart;

    private Drug detailHolder;
    private String drugId;
    private View adView;

    /**
     * Created as a field, so it binds to the thread building the activity; START_TIMER is the only
     * code acted on, and all others, GET_NEXT_AD included, fall to default.
     */
    public Handler h = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case START_TIMER:
            {
                Thread t = new Thread(mTimer);
                t.start();
                break;
            }
            default:
                break;
            }
        }

    };
    Runnable mTimer = new Runnable()
    {

	public void run()
	{
	    if (!mIsTimerStart)
	    {
		mIsTimerStart = true;
		// Util.adDrugMonoCounter counts sleeping timers across activities, with a rise here and a
		// drop after waking.
		Util.adDrugMonoCounter++;

		try
		{
		    Thread.sleep(rotate * 1000);
		}
		catch (InterruptedException e)
		{
		    e.printStackTrace();
		}
		mIsTimerStart = false;

		// Only the last timer to wake posts, and only if the screen is resumed; e.g. two timers
		// asleep give 2, so the first to wake sends nothing and drops it to 1, then the second
		// sees 1 and sends.
		if ((Util.adDrugMonoCounter == 1) && Util.isDrugMonoResume)
		{
		    h.sendEmptyMessage(GET_NEXT_AD);

		}
		Util.adDrugMonoCounter--;
	    }
	}

    };
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.layout_monoinfo);
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();

        // The extras bundle must be present; detailinfo is handed straight to loadData as HTML.
        String detailInfo = b.getString("detailinfo");
        String name = b.getString("section");
        searchTextView.setText(name);
        searchTextView.setTag(2);
        ((ImageView) findViewById(R.id.hl_section)).setImageResource(R.drawable.quickmeny_icon_3);

        WebView category = findViewById(R.id.category);
        category.loadData(detailInfo, "text/html", "utf-8");
        registerForContextMenu(category);
        adView = findViewById(R.id.AdLayout);

        detailHolder = new Drug();

        String name1 = b.getString("name");
        drugId = b.getString("drugId");
        registerForContextMenu(adView);
        // A missing name is kept as an empty string, so URLEncoder.encode in the menu handlers
        // gets a string.
        detailHolder.setName(name1 == null ? "" : name1);
        detailHolder.setDrugId(drugId);

        runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Hides the logo, redraws it and shows it again 100 ms later.
                logoLayout.setVisibility(View.INVISIBLE);
                logoLayout.invalidate();
                logoLayout.forceLayout();
                logoLayout.postDelayed(new Runnable()
                {

                    public void run()
                    {
                        logoLayout.setVisibility(View.VISIBLE);
                        logoLayout.invalidate();
                        logoLayout.forceLayout();

                    }
                }, 100);
            }
        });

	// Starts ads for this drug, using its id.
	initializeAds("601", "1006", "", "", drugId);

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Read by timer threads to decide whether to post GET_NEXT_AD.
        Util.isDrugMonoResume = true;
    }

    @Override
    public void onPause()
    {
        Util.isDrugMonoResume = false;
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        boolean isSignedIn = false;
        if (Settings.isLoggedIn())
        {
            isSignedIn = true;
        }

        boolean isSaved = false;
        // Whether the drug is already saved sets the menu's saved state.
        if (WebMDSQLHelper.isDrugSaved(this, drugId))
        {
            isSaved = true;
        }
        return BelteNexMenu.onCreateOptionsMenu(this, menu, true, true, isSaved, isSignedIn, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The drug id and URL-encoded name each appear twice in the address: once in the path and
        // once in the query.
        return BelteNexMenu.onOptionsItemSelected(this, item, adView, String.format(
                "http://www.drug-reference.example/drugs/drug-%s-%s.aspx?drugid=%s&drugname=%s&source=2",
                detailHolder.getDrugId(), URLEncoder.encode(detailHolder.getName()),
                detailHolder.getDrugId(), URLEncoder.encode(detailHolder.getName())));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        BelteNexMenu.onCreateContextMenu(this, menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        return BelteNexMenu.onContextItemSelected(this, item, String.format(
                "http://www.drug-reference.example/drugs/drug-%s-%s.aspx?drugid=%s&drugname=%s&source=2",
                detailHolder.getDrugId(), URLEncoder.encode(detailHolder.getName()),
                detailHolder.getDrugId(), URLEncoder.encode(detailHolder.getName())),
                detailHolder.getName());
    }
}
