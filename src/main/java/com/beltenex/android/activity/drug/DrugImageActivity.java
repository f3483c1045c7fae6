/*
 * Shows a drug's images one at a time in a flipper, with a row of dots marking the current image.
 * onCreate reads the "iurls" extra and starts one GetBmTask per URL. Each task downloads its
 * bitmap with retries, then appends a dot and an ImageView in the order the tasks complete. first
 * holds the index of the shown image and total the number added, and both are shared with the
 * fling handler. Horizontal flings below y = 120 move between images. Flings at or above that
 * height flip the outer SafeViewFlipper. onResume and onPause set the static
 * Util.isDrugImageResume flag, which the ad timer checks.
 */
package com.beltenex.android.activity.drug;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.listactivity.SearchListActivity;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows the images of a drug, one at a time, with a dot selector.
 *
 */
public class DrugImageActivity extends SearchListActivity {
    private GestureDetector gestureDetector;

    /**
     * The field has the same name as its type, so in onFling SafeViewFlipper means this outer
     * flipper, not the class.
     */
    private SafeViewFlipper SafeViewFlipper;

    private SafeViewFlipper imgHolder;

    private ArrayList<Bitmap> bmList;

    private ArrayList<ImageView> bmCnt;

    private String[] imgurls;

    /**
     * -1 means no image has arrived yet. Once images are added, valid indices run from 0 to total
     * - 1, and first indexes both bmCnt and imgHolder's children.
     */
    private int first = -1;
    private int total = 0;
    private String drugId;

    /**
     * h only acts on START_TIMER. Any other code, including GET_NEXT_AD, falls through to default
     * there.
     */
    protected static final int GET_NEXT_AD = 1;

    private static final int START_TIMER = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_drug_image);
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        gestureDetector = new GestureDetector(new MyGestureDector());

        bmList = new ArrayList<Bitmap>();
        bmCnt = new ArrayList<ImageView>();

        imgurls = bundle.getStringArray("iurls");

        drugId =  bundle.getString("drugId");
        SafeViewFlipper = findViewById(R.id.view_detail);

        searchTextView.setText("Drugs & Treatments");
        searchTextView.setTag(Integer.valueOf(2));

        imgHolder = findViewById(R.id.drugimage);

        TextView tv = findViewById(R.id.drugname);
        tv.setText(bundle.getCharSequence("name"));
        tv = findViewById(R.id.latin);
        tv.setText(bundle.getCharSequence("longtitle"));

        ImageView imageView = findViewById(R.id.hl_section);
        imageView.setImageResource(R.drawable.quickmeny_icon_3);

        // Each URL gets its own task, so one failing download does not stop the others.
        for(int i = 0; i < imgurls.length; i++) {
            new GetBmTask().execute(imgurls[i]);
        }

        this.initializeAds("601", "1006", "" ,"", drugId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This static flag is shared with mTimer, which only requests the next ad while this
        // screen is in the foreground.
        Util.isDrugImageResume = true;
    }

    @Override
    public void onPause() {
        Util.isDrugImageResume = false;
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    class MyGestureDector extends GestureDetector.SimpleOnGestureListener {
        private Animation slideLeftIn = AnimationUtils.loadAnimation(DrugImageActivity.this, R.anim.push_left_in);

        private Animation slideLeftOut = AnimationUtils.loadAnimation(DrugImageActivity.this, R.anim.push_left_out);

        private Animation slideRightIn = AnimationUtils.loadAnimation(DrugImageActivity.this, R.anim.push_right_in);

        private Animation slideRightOut = AnimationUtils.loadAnimation(DrugImageActivity.this, R.anim.push_right_out);

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling counts as leftward when the finger travels more than 120 px horizontally at
            // more than 200 px/s. For example, going from x = 400 to x = 250 is 150 px, so it
            // qualifies. Then e2's y value decides which flipper moves.
            if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
                if (e2.getY() > 120) {
                    // This stops at the last image. With total 3 and first 2, nothing happens. The
                    // dots change before showNext so the selected dot stays in step with the
                    // visible child.
                    if (first < total - 1) {
                        bmCnt.get(first).setImageResource(R.drawable.circle_notselected_2x);
                        bmCnt.get(++first).setImageResource(R.drawable.circle_selected_2x);

                        imgHolder.setInAnimation(slideLeftIn);
                        imgHolder.setOutAnimation(slideLeftOut);
                        imgHolder.showNext();
                    }
                } else {
                    SafeViewFlipper.setInAnimation(AnimationUtils.loadAnimation(DrugImageActivity.this, R.anim.push_left_in));
                    SafeViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(DrugImageActivity.this, R.anim.push_left_out));
                    SafeViewFlipper.showNext();
                    // A leftward fling in the top band moves the outer view forward, focuses the
                    // search box and asks for the soft keyboard implicitly.
                    searchEditText.requestFocus();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);

                }
            } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                if (e2.getY() > 120) {
                    // This stops at the first image. It is also false while first is still -1, so
                    // flings before any image arrives do nothing.
                    if (first > 0) {
                        bmCnt.get(first).setImageResource(R.drawable.circle_notselected_2x);
                        bmCnt.get(--first).setImageResource(R.drawable.circle_selected_2x);

                        imgHolder.setInAnimation(slideRightIn);
                        imgHolder.setOutAnimation(slideRightOut);
                        imgHolder.showPrevious();
                    }
                } else {
                    SafeViewFlipper.setInAnimation(AnimationUtils.loadAnimation(DrugImageActivity.this, R.anim.push_right_in));
                    SafeViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(DrugImageActivity.this, R.anim.push_right_out));
                    SafeViewFlipper.showPrevious();
                }
            }
            return true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if(this.searchListView.equals(parent)) {
            this.getDrugDetail(this.searchResult, position);
        }
    }

    private void getDrugDetail(Cursor c, int position) {
        if(null != c && c.moveToPosition(position)){
            String drugId = c.getString(c.getColumnIndex("drugId"));
            String name = c.getString(c.getColumnIndex("name"));
            String isTopSearch = c.getString(c.getColumnIndex("isTopSearch"));
            Intent intent = new Intent(this, DrugDetailsActivity.class);
            intent.putExtra("drugId", drugId);
            intent.putExtra("name", name);
            intent.putExtra("isTopSearch", isTopSearch);
            startActivity(intent);
        }
    }

    class GetBmTask extends AsyncTask<String, Integer, Bitmap> {
        /**
         * The counter belongs to each task. Up to 20 attempts are made, with a 2 s sleep after
         * each failure, so a URL that never loads sleeps 40 s in total before null is returned.
         */
        private int numOfTry = 0;

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap result = null;
            try{
                for(;numOfTry < 20;) {
                    result = connect(params[0]);

                    // A successful download leaves the loop right away without sleeping.
                    if(result != null)
                        break;
                    else numOfTry++;
                    //sleep for 2 secs
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // This runs even when result is null, so a failed URL still adds a dot and an empty
            // ImageView, and it counts toward total.
            final LinearLayout container = findViewById(R.id.imgselector);
            final ImageView dot = new ImageView(DrugImageActivity.this);
            bmCnt.add(dot);
            dot.setImageResource(R.drawable.circle_notselected_2x);
            runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    container.addView(dot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    bmList.add(result);
                    ImageView ni = new ImageView(DrugImageActivity.this);
                    ni.setImageBitmap(result);
                    imgHolder.addView(ni);
                    // Only the first image to complete sets first to 0 and selects its dot. The
                    // flipper shows its first child by default, so the dot and the image match.
                    if(first < 0) {
                        first++;
                        dot.setImageResource(R.drawable.circle_selected_2x);
                    }
                    // total is raised last. onFling uses it as the upper bound for navigation.
                    total++;
                }
            });
        }

        /**
         * Any exception gives null, and so does a stream BitmapFactory cannot decode. Either way
         * the caller retries. Each read waits at most 60 s.
         */
        private Bitmap connect(String url){
            Bitmap bmImg = null;
            try {
                URL curl = new URL(url);
                HttpURLConnection http = (HttpURLConnection)curl.openConnection();
                http.setReadTimeout(60000);
                InputStream myInput = http.getInputStream();
                bmImg =BitmapFactory.decodeStream(myInput);
                myInput.close();
            } catch (Exception e) {
                Log.e(this.getClass().getName(), e.getMessage(), e);
            }
            return bmImg;
        }
    }

    /**
     * This value is in seconds. mTimer multiplies it by 1000 to get its sleep time.
     */
    protected int rotate;

    /**
     * This stays true while mTimer sleeps, so a second run started in that window returns at once.
     */
    protected boolean mIsTimerStart;

    public Handler h = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case START_TIMER:
                    // Each START_TIMER starts a new thread, so the timer's sleep never blocks the
                    // UI thread.
                    Thread thread = new Thread(mTimer);
                    thread.start();
                    break;

                default:
                    break;
            }
        }
    };

    //ad rotation timer
    Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            //if thread start in screen
            if(!mIsTimerStart) {
                mIsTimerStart = true;
                // The counter is static and shared across instances. It goes up before the sleep
                // and down after the check, so it stays above 1 while another timer is also
                // sleeping.
                Util.adDrugImageCounter ++;
                //sleep, 1 sec * rotate
                try {
                    Thread.sleep(rotate * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mIsTimerStart = false;

                // The next ad is requested only when this timer is the only one counted and the
                // screen is in the foreground. The handler was created on the main thread, so the
                // message is handled there.
                if(Util.adDrugImageCounter == 1 && Util.isDrugImageResume) h.sendEmptyMessage(GET_NEXT_AD);
                Util.adDrugImageCounter --;
            }
        }
    };
}
