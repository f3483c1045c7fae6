/*
 * Runs a swipeable tour of full-screen images that ends on an email entry page. The next button or
 * a horizontal fling moves displayedView through positions 1 to 17. switchView maps each position
 * to a drawable in the single ImageView, and position 17 flips the SafeViewFlipper to its email
 * child. When LHL is unsupported, the tour jumps directly between 12 and 16. currentViewCnt is
 * stepped alongside displayedView and fires a last-page tracking event. Near the end the next
 * button turns into Done or is hidden, and the Done path saves the typed email into Settings
 * before finishing.
 */
package com.beltenex.android.activity.tour;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;

import java.util.Hashtable;

/**
 * Activity for the tour gallery.
 */
public class TakeTourMainActivity extends BaseActivity implements
View.OnClickListener, View.OnTouchListener,
		GestureDetector.OnGestureListener {
	/**
	 * A fling counts as a page turn only if it travels more than this many pixels horizontally;
	 * for example, a move from x=400 to x=250 covers 150 and qualifies.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	/**
	 * Minimum fling speed in pixels per second; onFling compares it with the absolute velocityX,
	 * so either direction can pass.
	 */
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * Last image position; displayedView goes one past it to 17 for the email page, and
	 * currentViewCnt reaching it triggers the last-page tracking event.
	 */
	private static final int MAX_VIEW_COUNT = 16;
	private GestureDetector gestureDetector;
	private SafeViewFlipper SafeViewFlipper;
	private EditText emailAddress;
	private Button doneButton;
	private Button nextButton;
	/**
	 * Used only for the last-page tracking event; it steps once per move, not by the LHL jumps, so
	 * it can differ from displayedView.
	 */
	int currentViewCnt;
	private ImageView tourView;
	private int displayedView = 1; // position of the tour page being shown
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.layout_take_tour);
        
        // Touches reaching the activity are fed to this detector by onTouchEvent, which then calls
        // back onFling for page turns.
        gestureDetector = new GestureDetector(this);
        tourView=findViewById(R.id.ImageView01);
        
        // Child 0 is kept in front for image pages; position 17 moves on to the next child, which
        // carries the email form.
        SafeViewFlipper = this.findViewById(R.id.view_detail);
	    SafeViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
	    SafeViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
	    SafeViewFlipper.setOnTouchListener(this);
        nextButton = findViewById(R.id.NextButton);
        nextButton.setOnClickListener(this);
        currentViewCnt=0;
        //Omniture
        Hashtable<String, Object> dic = new Hashtable<String, Object>();
        dic.put("pageName", "webmdandroid/tour");
        dic.put("prop5", "a-tour");
		dic.put("prop6", "a-tour");
		Tracking.getInstance(TakeTourMainActivity.this).OmnitureTracking(dic);	
    }
    public boolean onTouchEvent(MotionEvent me) {
        return gestureDetector.onTouchEvent(me);
    }
	/**
	 * onClick event implementation.
	 */
	public void onClick(View v) {
		// Reloaded on every click because a backward fling replaces these with the right-pushing
		// pair.
		SafeViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_in));
		SafeViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_out));
		if (v.equals(nextButton)) {
			// The label reads Done only on the last image page once an email is already saved, so
			// clicking it then skips the email page.
			if (nextButton.getText().toString().equalsIgnoreCase("Done")) {
				finish();
			} else {
				// Capped at MAX_VIEW_COUNT and reset to 0 right after the last-page event fires,
				// so the event can fire again on a later pass.
				if (currentViewCnt != MAX_VIEW_COUNT)
					++currentViewCnt;
				if (currentViewCnt == MAX_VIEW_COUNT) {
					//Omniture tracking
					Hashtable<String, Object> dic = new Hashtable<String, Object>();
			        dic.put("pageName", "webmdandroid/tour-last");
			        dic.put("prop5", "a-tour");
					dic.put("prop6", "a-tour-last");
					Tracking.getInstance(TakeTourMainActivity.this).OmnitureTracking(dic);
					currentViewCnt = 0;
                }
                // Returns the flipper to the image child before the next image is set;
                // switchView(17) then moves on to the email child.
                SafeViewFlipper.setDisplayedChild(0);
                displayedView++; 
                switchView(displayedView,true);
                // At 16 with a saved email the tour can end here; at 17 the email form's own
                // button takes over, so the next button is hidden.
                if(displayedView == MAX_VIEW_COUNT && !Settings.singleton(this).getSetting("email", "").equalsIgnoreCase("")) 
				{
				   nextButton.setText("Done");
				} else if( displayedView == 17 )
				{
					nextButton.setVisibility(View.GONE);
				}
                
			}
		} else if (v.equals(doneButton)) {
			// Only reachable after setAddEmailLayout has bound doneButton; before that doneButton
			// is null and the equals test is false.
			Settings.singleton(this).saveSetting("email", emailAddress.getText().toString());
			finish();
		}
	}
	/**
	 * Returning false leaves the touch unconsumed by this listener.
	 */
	public boolean onTouch(View arg0, MotionEvent event) {
		return false;
	}
	public boolean onDown(MotionEvent e) {
		return false;
	}
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A right-to-left swipe (start x greater than end x) moves forward one page, but it is
		// refused on the email page or while Done is showing, so a fling can't pass the end.
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {// Slide
																	// left
			if( displayedView == 17 ||	nextButton.getText().toString().equalsIgnoreCase("Done"))
				return false;
			SafeViewFlipper.setInAnimation(AnimationUtils.loadAnimation(
					TakeTourMainActivity.this, R.anim.push_left_in));
			SafeViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
					TakeTourMainActivity.this, R.anim.push_left_out));
			currentViewCnt++;
			Log.d("Tour",""+currentViewCnt);
			if (currentViewCnt == MAX_VIEW_COUNT) {
				//Omniture tracking
				Hashtable<String, Object> dic = new Hashtable<String, Object>();
		        dic.put("pageName", "webmdandroid/tour-last");
		        dic.put("prop5", "a-tour");
				dic.put("prop6", "a-tour-last");
				Tracking.getInstance(TakeTourMainActivity.this).OmnitureTracking(dic);
			}
			SafeViewFlipper.setDisplayedChild(0);
			displayedView++; 
			switchView(displayedView,true);
		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			
			// Nothing lies before the first page; leaving the email page also hides the keyboard
			// that setAddEmailLayout opened.
			if (displayedView == 1) {
				return false;
			} else  if( displayedView == 17) {
				InputMethodManager inputM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputM.hideSoftInputFromWindow(emailAddress.getWindowToken(),0);
			}
				
			// Restores the button that was hidden on the email page.
			nextButton.setVisibility(View.VISIBLE);
			SafeViewFlipper.setInAnimation(AnimationUtils.loadAnimation(
					TakeTourMainActivity.this, R.anim.push_right_in));
			SafeViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
					TakeTourMainActivity.this, R.anim.push_right_out));
			currentViewCnt--;
			
			// Leaving the email page flips back to the image child; from an image page the flipper
			// is simply kept on child 0.
			if (SafeViewFlipper.getDisplayedChild() == 1)
				SafeViewFlipper.showPrevious();
			else
				SafeViewFlipper.setDisplayedChild(0);
			
			// Pages 13 to 15 are skipped when LHL is not supported
			if(Util.isLHLSupported || (!Util.isLHLSupported && (displayedView!= 16 ) ))
			displayedView--;
			else
			displayedView -= 4 ;
			// false marks a backward move, which switchView needs to choose 12 rather than 16 if
			// it lands on 13 without LHL.
			switchView(displayedView,false);
		}
		// Runs after every fling, including ones that turned no page, and restores the Next label
		// in all other cases.
		if(displayedView == MAX_VIEW_COUNT && !Settings.singleton(this).getSetting("email", "").equalsIgnoreCase("")) 
		{
			nextButton.setText("Done");
		} else if( displayedView == 17 )
		{
			nextButton.setVisibility(View.GONE);
		}else {
			nextButton.setText("Next");
		}
		return false;
	}
	public void onLongPress(MotionEvent e) {
	}
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	public void onShowPress(MotionEvent e) {
	}
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	/**
	 * Shows the tour page at the given position.
	 * 
	 * @param id
	 *            page position
	 * @param direction
	 *            true when moving forward
	 */
	private void switchView(int id, boolean direction) {
		// Positions outside 1 to 17 match no case and leave the image unchanged.
		switch (id) {
		case 1:
			tourView.setImageResource(R.drawable.tour01);
			break;
		case 2:
			tourView.setImageResource(R.drawable.android_tour_01_start);
			break;
		case 3:
			tourView.setImageResource(R.drawable.tour03);
			break;
		case 4:
			tourView.setImageResource(R.drawable.tour04);
			break;
		case 5:
			tourView.setImageResource(R.drawable.tour05);
			break;
		case 6:
			tourView.setImageResource(R.drawable.tour06);
			break;
		case 7:
			tourView.setImageResource(R.drawable.android_tour_02_sharearticle);
			break;
		case 8:
			tourView.setImageResource(R.drawable.tour07);
			break;
		case 9:
			tourView.setImageResource(R.drawable.android_tour_03_drugs_treatments);
			break;
		case 10:
			tourView.setImageResource(R.drawable.android_tour_04_saved_drugstreatments);
			break;
		case 11:
			tourView.setImageResource(R.drawable.tour09);
			break;
		case 12:
			tourView.setImageResource(R.drawable.android_tour_05_saved_dialogue);
			break;
		case 13:
			if(Util.isLHLSupported)
			tourView.setImageResource(R.drawable.tour10);
			else {
				// Forward: 13 plus 3 gives 16 and the 16th image is shown, so the tour goes from
				// 12 straight to 16.
				if ( direction ) {
					displayedView+= 3;
					switchView(16,true);
				}else { 
					// Backward: steps down to 12 and shows that image instead.
					displayedView--;
					switchView(12,false);
				}
					
			}
			break;
		case 14:
			tourView.setImageResource(R.drawable.android_tour_07_sort);
			break;
		case 15:
			tourView.setImageResource(R.drawable.android_tour_08_googlemap);
			break;
		case 16:
			tourView.setImageResource(R.drawable.android_tour_09_alltools);
			break;
		case 17:
			setAddEmailLayout();
			SafeViewFlipper.showNext();
			break;
		}

	}
	/**
	 * Binds the email form each time position 17 is reached, focuses the field and asks for the
	 * soft keyboard; doneButton clicks go to onClick, which saves the email and finishes.
	 */
	private void setAddEmailLayout() {
		emailAddress = findViewById(R.id.addEmailEditText);
		emailAddress.requestFocus();
		InputMethodManager inputM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputM.showSoftInput(emailAddress, 0);
		doneButton = findViewById(R.id.rightImageButton);	
		doneButton.setOnClickListener(this);
		
	}	
}
