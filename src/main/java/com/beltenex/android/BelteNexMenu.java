/*
 * Shared static helper for the activities' menus. It builds the options menu and handles its
 * items: home, share, open in browser, copy link, tour, settings and save/remove. Save and remove
 * either run a background save or remove task at once, or first send the user to sign in or sign
 * up; `onResult` finishes the pending action when that screen returns. Several static fields carry
 * state between calls: `savingActivity` (set through `setHeader` or `setHeaderActivity`) picks
 * what is saved and which tracking names are used, `menuId` tells `onCreateContextMenu` which
 * context menu to build, and `articleUd` keeps the last article selection so it can be replayed
 * after sign-in.
 */
package com.beltenex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltenex.android.activity.article.ArticleActivity;
import com.beltenex.android.activity.condition.ConditionDetailsActivity;
import com.beltenex.android.activity.email.EmailActivity;
import com.beltenex.android.activity.firstaid.FirstAidDetailsActivity;
import com.beltenex.android.activity.info.InformationActivity;
import com.beltenex.android.activity.pin.SignInWPinActivity;
import com.beltenex.android.activity.signin.SignInActivity;
import com.beltenex.android.activity.webreg.SignUpActivity;
import com.beltenex.android.activity.tour.TakeTourMainActivity;
import com.beltenex.android.savedinfo.UserData;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.RemoveUserSelectionTask;
import com.beltenex.android.task.SaveUserSelectionTask;
import com.beltenex.android.util.Tracking;

import java.util.Hashtable;

/**
 * Every member is static, so the fields below are shared by every activity that calls in. Wherever
 * a passed Context is cast to Activity, the caller must hand in an Activity.
 */
public class BelteNexMenu {
	
	//Menus
	public final static int MENU_CURRENT_LOCATION = 1;
	/**
	 * These item ids are put on menu items here and matched in the `onOptionsItemSelected`
	 * switches. They only need to differ from each other, so `MENU_SAVE` being 9 while tour and
	 * settings are 7 and 8 has no effect on behaviour.
	 */
	public final static int MENU_ENTER_LOCATION = 2;
	public final static int MENU_CANCEL = 3;
	public final static int MENU_HOME = 4;
	public final static int MENU_SHARE = 5;
	public final static int MENU_OPEN = 6;
	public final static int MENU_SAVE = 9;
	public final static int MENU_TOUR = 7;
	public final static int MENU_SETTINGS = 8;
	public final static int MENU_COPY = 10;
	public final static int MENU_EMAIL_ME = 11;
	public final static int MENU_EMAIL_A_FRIEND = 12;
	public final static int MENU_REMOVE = 13;
	public final static int MENU_SIGNIN = 14;
	public final static int MENU_COPY_LINK = 15;

	
	//Activities
	public final static int ACTIVITY_SYMPTOM_CHECKER = 1;
	/**
	 * These codes are passed to `setHeader` and stored in `savingActivity`. Conditions details
	 * (21), first aid details (41), drugs and treatments (3) and articles (6) are the values that
	 * select a save or remove target and a tracking page name.
	 */
	public final static int ACTIVITY_CONDITIONS = 2;
	public final static int ACTIVITY_DRUGS_AND_TREATMENTS = 3;
	public final static int ACTIVITY_FIRST_AID_INFORAMTION = 4;
	public final static int ACTIVITY_LOCAL_HEALTH_LISTINGS = 5;
	public final static int ACTIVITY_ARTICLES = 6;
	public final static int ACTIVITY_SYMPTOM_LIST = 11;
	public final static int ACTIVITY_YOUR_SYMPTOM_LIST = 12;
	public final static int ACTIVITY_CONDITIONS_LIST = 13;
	public final static int ACTIVITY_CONDITIONS_DETAILS = 21;
	public final static int ACTIVITY_FIRSTAID_DETAILS = 41;
	
	/**
	 * Stays -1 until `setHeader` or `setHeaderActivity` runs. With -1, no save or remove branch
	 * matches and the one-argument `getP20Value` returns an empty string. The current value is
	 * also passed into each saved `UserData`.
	 */
	public static int savingActivity = -1;
	
	/**
	 * Values for `menuId`. An options item stores one of them before a context menu opens, and
	 * `onCreateContextMenu` switches on it to choose the menu resource.
	 */
	public static final int SHARE = 1;;
	public static final int OPEN = 2;
	public static final int SAVE = 3;
	public static final int REMOVE = 4; 
	/**
	 * Request codes for the sign-in and sign-up screens. `onResult` compares the returned code
	 * against them to know whether a save or a remove was waiting on the sign-in.
	 */
	private final static int IS_SIGNED_IN_FOR_SAVE = 1000;
	private final static int IS_SIGNED_IN_FOR_REMOVE = 100001;
	
	/**
	 * Prefix of every `prop20` tracking value built in this class.
	 */
	private static final String _pageName = "beltenex.com/app-wbmd/";
	/**
	 * Rebuilt by the nine-argument `onOptionsItemSelected` on every call, for any item. After
	 * sign-in, `onResult` reads its link, title, ids and tool flags to repeat an article or tool
	 * save or remove.
	 */
	private static UserData articleUd = null;
	
	/**
	 * Last button passed with `disable` true to `disableTabButton` or `disableToggleButton`.
	 * Re-enabling a button does not clear this field.
	 */
	private static ToggleButton enabledButton = null;
	
	public static boolean isSaved = false;
	/**
	 * Starts at `SHARE` (1), so a context menu opened before any options item is chosen builds the
	 * share menu.
	 */
	public static int menuId = 1;
	
	/**
	 * The last menu built by `onCreateOptionsMenu`. It is kept so `editMenu` can later swap the
	 * save/remove item without the menu being rebuilt.
	 */
	private static Menu _menu = null;
	/**
	 * Set by `displayAccountRequiredAlert` and read later by that dialog's button listeners and by
	 * the two helpers that take a Context.
	 */
	private static Context _context = null;
	
	/**
	 * Builds the menu from the flags and always returns true so the menu is shown. With `showAll`
	 * false, only Tour and Settings appear. With `showAll` true but `showHome` false, the three
	 * location items appear. Otherwise the menu holds Home, Share, Open in Browser, an optional
	 * save/remove item and Copy Link.
	 */
	public static boolean onCreateOptionsMenu(Context context,Menu menu , boolean showAll, boolean showHome, boolean isSaved, boolean isSignedIn, boolean showSaveOption){
		_menu = menu;
		// Clearing first means a second call with the same menu rebuilds it, rather than adding a
		// second copy of every item.
		_menu.clear();
		//Set the Menu Items
		if(showAll){
			if(showHome){
				_menu.add(0, MENU_HOME, 0, "Home").setIcon(R.drawable.ic_menu_home);	
				_menu.add(0, MENU_SHARE, 0, "Share").setIcon(android.R.drawable.ic_menu_share);
				_menu.add(0, MENU_OPEN, 0, "Open in Browser").setIcon(R.drawable.ic_menu_open_browser);
				// The save/remove item is the only one placed in group 1, so `editMenu` can drop
				// it with `removeGroup(1)` and leave the other items alone.
				if(showSaveOption){
					// A signed-out user sees the combined label; only the item id differs with
					// `isSaved`. For example, `isSignedIn` false and `isSaved` true gives
					// `MENU_REMOVE` labelled "Save/Remove This". A signed-in user gets the
					// specific label instead.
					if(!isSignedIn){
						if(isSaved){
							_menu.add(1, MENU_REMOVE, 0, "Save/Remove This").setIcon(R.drawable.save_remove);	
						}else{
							_menu.add(1, MENU_SAVE, 0, "Save/Remove This").setIcon(R.drawable.save_remove);	
						}
					}else{
						if(isSaved){
							_menu.add(1, MENU_REMOVE, 0, "Remove This").setIcon(R.drawable.save_remove);	
						}else{
							_menu.add(1, MENU_SAVE, 0, "Save This").setIcon(R.drawable.save_remove);	
						}
					}
				}
				_menu.add(0, MENU_COPY_LINK, 0, "Copy Link").setIcon(R.drawable.ic_menu_copy_image);
			}else{
				_menu.add(0, MENU_CURRENT_LOCATION, 0, "Use Current Location");
				_menu.add(0, MENU_ENTER_LOCATION, 0, "Enter a Location");
				_menu.add(0, MENU_CANCEL, 0, "Cancel");
			}
		}else{
			_menu.add(0, MENU_TOUR, 0, "Tour").setIcon(android.R.drawable.ic_menu_search);
			_menu.add(0, MENU_SETTINGS, 0, "Settings").setIcon(R.drawable.ic_menu_preferences);	
		}
		return true;
	}
	/**
	 * Swaps the group 1 item for "Remove This" when `saved` is true, or "Save This" when false.
	 * Does nothing until `onCreateOptionsMenu` has stored a menu.
	 */
	public static void editMenu(boolean saved){
		if(_menu != null){
			_menu.removeGroup(1);
			if(saved){
				_menu.add(1, MENU_REMOVE, 0, "Remove This").setIcon(R.drawable.save_remove);	
			}else{
				_menu.add(1, MENU_SAVE, 0, "Save This").setIcon(R.drawable.save_remove);	
			}
		}
	}
	
	/**
	 * In this overload only Home starts an activity. Share, Open and Save record `menuId` and open
	 * the window's context menu panel, which is then built from that value. Location, Cancel, Tour
	 * and Settings are consumed with no action. Any other id returns false.
	 */
	public static boolean onOptionsItemSelected(Context context,MenuItem item){
		Intent intent;
		boolean result = false;
		switch(item.getItemId()){
		case MENU_CURRENT_LOCATION:
			result = true;
			break;
			
		case MENU_ENTER_LOCATION:
			result = true;
			break;
			
		case MENU_CANCEL:
			result = true;
			break;
			
		case MENU_HOME:
			//Go to the Home Screen.
			intent = new Intent(context,BelteNexMainActivity.class);
			// `FLAG_ACTIVITY_CLEAR_TOP`: if the main activity is already in the task, the
			// activities above it are finished and it comes forward, instead of a new copy being
			// stacked on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
			result = true;
			break;
			
		case MENU_SHARE:
			menuId = SHARE;
			((Activity)context).getWindow().openPanel(Window.FEATURE_CONTEXT_MENU, null);
			result = true;
			break;
			
		case MENU_OPEN:
			menuId = OPEN;
			((Activity)context).getWindow().openPanel(Window.FEATURE_CONTEXT_MENU, null);
			result = true;
			break;
			
		case MENU_TOUR:
			result = true;
			break;
			
		case MENU_SETTINGS:
			result = true;
			break;
			
		case MENU_SAVE:
			//Save Menu Item Selected.
			menuId = SAVE;
			((Activity)context).getWindow().openPanel(Window.FEATURE_CONTEXT_MENU, null);
			result = true;
			break;
			
		}
		return result;
	}
	
	/**
	 * This overload takes a view to anchor the share context menu and a link for open and copy.
	 * Saving here chooses one of three paths: prompt to create an account, sign in first, or save
	 * right away based on `savingActivity`.
	 */
	public static boolean onOptionsItemSelected(Context context,MenuItem item,View view, String link){
		Intent intent;
		boolean result = false;
		
		switch(item.getItemId()){
		case MENU_CURRENT_LOCATION:
			result = true;
			break;
			
		case MENU_ENTER_LOCATION:
			result = true;
			break;
			
		case MENU_CANCEL:
			result = true;
			break;
			
		case MENU_HOME:
			//Go to the Home Screen.
			intent = new Intent(context,BelteNexMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
			result = true;
			break;
			
		case MENU_SHARE:
			// Registering makes the activity the view's context menu creator, so `openContextMenu`
			// can build a menu for it. `menuId` is set first so the menu contents match Share.
			menuId = SHARE;
			((Activity)context).registerForContextMenu(view);
			((Activity)context).openContextMenu(view);
			result = true;
			break;
			
		case MENU_OPEN:
			menuId = OPEN;
			if(link != null){
				String httpurl;
				if(link.startsWith("http://") || link.startsWith("https://")){
					httpurl = forceMobile(link);
				}else{
					httpurl = "http://" + forceMobile(link);
				}
				Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(httpurl));
				context.startActivity(in);
			}
			result = true;
			break;
			
		case MENU_TOUR:
			intent = new Intent(context,TakeTourMainActivity.class);
			context.startActivity(intent);
			result = true;
			break;
			
		case MENU_SETTINGS:
			intent = new Intent(context, InformationActivity.class);
			context.startActivity(intent);
			result = true;
			break;
			
		case MENU_SAVE:
			//Save Menu Item Selected.
			menuId = SAVE;
			// With no saved username, the account-required dialog is shown after a tracking event,
			// unless `Settings.isUserUnderAge()` is true. An under-age user with no username skips
			// the dialog and goes on to the logged-in check.
			String userName = Settings.singleton(context).getSetting("username","");
			if((userName == null || userName.equalsIgnoreCase("")) && !Settings.isUserUnderAge()){
				Hashtable<String,Object> dic = new Hashtable<String,Object>();
	            dic.put("prop20",getP20Value("sv-rm"));
	            dic.put("prop32","save/remove this");
				Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
				displayAccountRequiredAlert(context);
			}else{
				// A user with an account who is not logged in goes to the PIN screen if a PIN is
				// stored, and to the full sign-in screen otherwise. Both carry
				// `IS_SIGNED_IN_FOR_SAVE`, so `onResult` can do the save once sign-in returns
				// `RESULT_OK`. The `prop20` and `prop32` extras give that screen its tracking
				// values.
				if(!Settings.isLoggedIn()){
					String pin = Settings.singleton(context).getSetting("pin","");
					if(!pin.equalsIgnoreCase("")){
						Intent in = new Intent(context,SignInWPinActivity.class);
						in.putExtra("prop20",getP20Value("sv-rm"));
						in.putExtra("prop32","save/remove this");
						in.putExtra("RequestCode",IS_SIGNED_IN_FOR_SAVE);
						((Activity)context).startActivityForResult(in,IS_SIGNED_IN_FOR_SAVE);
					}else{
						Intent in = new Intent(context,SignInActivity.class);
						in.putExtra("prop20",getP20Value("sv-rm"));
						in.putExtra("prop32","save/remove this");
						in.putExtra("RequestCode",IS_SIGNED_IN_FOR_SAVE);
						((Activity)context).startActivityForResult(in,IS_SIGNED_IN_FOR_SAVE);
					}
				}else{
					// When logged in, `savingActivity` picks which save helper runs; each helper
					// reads its ids from the current activity's intent. Any other value, including
					// articles (6) and -1, saves nothing here. Articles are saved through the
					// nine-argument overload.
					if(getSavingActivity() == ACTIVITY_CONDITIONS_DETAILS){
						//Record Omniture for Condition
						Hashtable<String,Object> dic = new Hashtable<String,Object>();
			            dic.put("prop20",getP20Value("sav"));
			            dic.put("prop32","save this");
						Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
						saveCondition(context);
					}else{
						if(getSavingActivity() == ACTIVITY_FIRSTAID_DETAILS){
							//Record Omniture for First Aid
							Hashtable<String,Object> dic = new Hashtable<String,Object>();
				            dic.put("prop20",getP20Value("sav"));
				            dic.put("prop32","save this");
							Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
							saveFirstAid(context);
						}else{
							if(getSavingActivity() == ACTIVITY_DRUGS_AND_TREATMENTS){
								//Record Omniture for Drug
								Hashtable<String,Object> dic = new Hashtable<String,Object>();
					            dic.put("prop20",getP20Value("sav"));
					            dic.put("prop32","save this");
								Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
								saveDrug(context);
							}
						}
					}
				}
			}
			result = true;
			break;
			
		// Remove skips the username check and only tests whether the user is logged in. It uses
		// `IS_SIGNED_IN_FOR_REMOVE`, so a successful sign-in leads `onResult` to the remove
		// branch.
		case MENU_REMOVE:
			menuId = REMOVE;
			if(!Settings.isLoggedIn()){//Make sure user is not Logged In.
				String pin = Settings.singleton(context).getSetting("pin","");
				if(!pin.equalsIgnoreCase("")){//User has a PIN set
					Intent in = new Intent(context,SignInWPinActivity.class);
					in.putExtra("prop20",getP20Value("sv-rm"));
					in.putExtra("prop32","save/remove this");
					in.putExtra("RequestCode",IS_SIGNED_IN_FOR_REMOVE);
					((Activity)context).startActivityForResult(in,IS_SIGNED_IN_FOR_REMOVE);
				}else{
					Intent in = new Intent(context,SignInActivity.class);
					in.putExtra("prop20",getP20Value("sv-rm"));
					in.putExtra("prop32","save/remove this");
					in.putExtra("RequestCode",IS_SIGNED_IN_FOR_REMOVE);
					((Activity)context).startActivityForResult(in,IS_SIGNED_IN_FOR_REMOVE);
				}
			}else{
				// Same choice as for saving, keyed on `savingActivity`, but each branch records a
				// "rem" tracking event and calls the matching remove helper.
				if(getSavingActivity() == ACTIVITY_CONDITIONS_DETAILS){
					//Record Omniture for Condition
					Hashtable<String,Object> dic = new Hashtable<String,Object>();
		            dic.put("prop20",getP20Value("rem"));
		            dic.put("prop32","remove this");
					Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
					removeCondition(context);
				}else{
					if(getSavingActivity() == ACTIVITY_FIRSTAID_DETAILS){
						//Record Omniture for First Aid
						Hashtable<String,Object> dic = new Hashtable<String,Object>();
			            dic.put("prop20",getP20Value("rem"));
			            dic.put("prop32","remove this");
						Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
						removeFirstAid(context);
					}else{
						if(getSavingActivity() == ACTIVITY_DRUGS_AND_TREATMENTS){
							//Record Omniture for Drug
							Hashtable<String,Object> dic = new Hashtable<String,Object>();
				            dic.put("prop20",getP20Value("rem"));
				            dic.put("prop32","remove this");
							Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
							removeDrug(context);
						}
					}
				}
			}
			break;
			
		// Puts the raw link, without the `forceMobile` parameters, on the clipboard through the
		// text-only `android.text.ClipboardManager`.
		case MENU_COPY_LINK:
			
		    ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		    clipboard.setText(link);
			result = true;
			break;
			
		}
		return result;
	}
	
    /**
     * Builds the menu tracking name from `savingActivity`. For example, `savingActivity` 21 with
     * button "sav" gives "beltenex.com/app-wbmd/cnd-details_wbmd-menu_sav". Values other than 21,
     * 41, 3 and 6 return an empty string.
     */
    private static String getP20Value(String button){
    	String p20 = "";
    	if(getSavingActivity() == ACTIVITY_CONDITIONS_DETAILS){
    		p20 = _pageName +"cnd-details"+"_wbmd-menu_"+button;
    	}else if(getSavingActivity() == ACTIVITY_FIRSTAID_DETAILS){
    		p20 = _pageName +"fa-details"+"_wbmd-menu_"+button;
    	}else if(getSavingActivity() == ACTIVITY_DRUGS_AND_TREATMENTS){
    		p20 = _pageName +"dt-details"+"_wbmd-menu_"+button;
    	}else if(getSavingActivity() == ACTIVITY_ARTICLES){
    		p20 = _pageName +"art-details"+"_wbmd-menu_"+button;
    	}
    	return p20;
    }
    /**
     * Stores the context in `_context` because the button listeners run after this method returns,
     * and the two Context-taking helpers read that field. Both buttons start their screen for
     * result with `IS_SIGNED_IN_FOR_SAVE`, so finishing sign-in or sign-up with `RESULT_OK` lets
     * `onResult` complete the save. An impression is tracked just before the dialog is shown.
     */
    private static void displayAccountRequiredAlert(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		_context = context;
		builder.setTitle("Account Required");
		builder.setMessage("To start saving drugs, conditions, first aid topics, & articles you must create a BelteNex account.\n\nIf you've registered on our website BelteNex.com, that works here too!");
		
		builder.setPositiveButton("Sign in",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent in = new Intent(_context,SignInActivity.class);
						in.putExtra("prop20",getP20Value(_context, "login_wbmd"));
						in.putExtra("prop32","sign in");
						in.putExtra("RequestCode",IS_SIGNED_IN_FOR_SAVE);
						
						((Activity)_context).startActivityForResult(in,IS_SIGNED_IN_FOR_SAVE);
					}

					
				});
		
		builder.setNegativeButton("Sign Up",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which){
						Intent intent = new Intent(_context, SignUpActivity.class);
						// The "Class" extra tells the sign-up screen which content type the save
						// came from, as chosen by `getClassName`.
						intent.putExtra("Class", getClassName(_context));
						intent.putExtra("prop20", getP20Value(_context,"new_wbmd"));
						intent.putExtra("prop32", "sign up");
						intent.putExtra("RequestCode",IS_SIGNED_IN_FOR_SAVE);
						
						((Activity) _context).startActivityForResult(intent,IS_SIGNED_IN_FOR_SAVE);
					}
				});
		AlertDialog alert = builder.create();
		Hashtable<String, Object> dic = new Hashtable<String, Object>();
		dic.put("prop20", getP20Value(_context,"login-imp"));
		Tracking.getInstance((Activity) _context).OmnitureTrackingAdHoc(dic,null);
		alert.show();
	}
    /**
     * Chooses the tag from the type of the stored `_context`, not the argument: "cond-s" for
     * conditions details, "fa-s" for first aid details, an empty string for an article, and
     * "drug-s" for any other activity.
     */
    private static String getClassName(Context context){
		String className = "";
		if(_context instanceof ConditionDetailsActivity){
			className = "cond-s";
		}else if(_context instanceof FirstAidDetailsActivity){
			className = "fa-s";
		}else if(!(_context instanceof ArticleActivity)){
			className = "drug-s";
		}
		return className;
	}
	/**
	 * Like `getClassName`, this decides by the type of `_context`, and it falls back to
	 * "dt-details" for any other activity, so it never returns an empty string. For example, an
	 * `ArticleActivity` with end "new_wbmd" gives
	 * "beltenex.com/app-wbmd/art-details_reg-new_wbmd".
	 */
	private static String getP20Value(Context context, String end) {
		String p20;
		if (_context instanceof ConditionDetailsActivity) {
			p20 = _pageName + "cnd-details" + "_reg-"+ end;
		} else if (_context instanceof ArticleActivity) {
			p20 = _pageName + "art-details" + "_reg-"+ end;	
		} else if (_context instanceof FirstAidDetailsActivity) {
			p20 = _pageName + "fa-details" + "_reg-"+ end;
		} else {
			p20 = _pageName + "dt-details" + "_reg-"+ end;
		}
		return p20;
	}

	/**
	 * This overload is for articles and tools. It records the selection in `articleUd` before the
	 * switch, so a later `onResult` can repeat the save or remove. The tool flags choose between
	 * the article and tool helpers. `isTool` is tested first, so when both flags are true the item
	 * is saved as tool type 0.
	 */
	public static boolean onOptionsItemSelected(Context context,MenuItem item,View view, String link, String title, String instanceId,String appId,boolean isTool,boolean isSponsoredTool){
		Intent intent;
		boolean result = false;
		articleUd = new UserData(appId, null, null, instanceId, link, title, -1, context);
		articleUd.setTool(isTool);
		articleUd.setSponsoredTool(isSponsoredTool);
		switch(item.getItemId()){
			
		case MENU_HOME:
			//Go to the Home Screen.
			intent = new Intent(context,BelteNexMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
			result = true;
			break;
			
		case MENU_SHARE:
			menuId = SHARE;
			view.performLongClick();
			((Activity)context).registerForContextMenu(view);
			((Activity)context).openContextMenu(view);
			result = true;
			break;
			
		case MENU_OPEN:
			menuId = OPEN;
			if(link != null){
				String httpurl;
				if(link.startsWith("http://") || link.startsWith("https://")){
					httpurl = forceMobile(link);
				}else{
					httpurl = "http://" + forceMobile(link);
				}
				Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(httpurl));
				context.startActivity(in);
			}
			result = true;
			break;
			
		case MENU_SAVE:
			//Save Menu Item Selected.
			menuId = SAVE;
			String userName = Settings.singleton(context).getSetting("username","");
			if((userName == null || userName.equalsIgnoreCase("")) && !Settings.isUserUnderAge()){
				Hashtable<String, Object> dic = new Hashtable<String, Object>();
				// The account prompt uses a fixed article tracking name here rather than
				// `getP20Value`, so the prompt is tracked the same way whatever `savingActivity`
				// holds.
				dic.put("prop20", "beltenex.com/app-wbmd/art-details_wbmd-menu_sv-rm");
				dic.put("prop32", "save/remove this");
				Tracking.getInstance((Activity) context).OmnitureTrackingAdHoc(dic, null);
				displayAccountRequiredAlert(context);
			}else{
				if(!Settings.isLoggedIn()){
					String pin = Settings.singleton(context).getSetting("pin","");
					if(!pin.equalsIgnoreCase("")){
						Intent in = new Intent(context,SignInWPinActivity.class);
						in.putExtra("prop20",getP20Value("sv-rm"));
						in.putExtra("prop32","save/remove this");
						in.putExtra("RequestCode",IS_SIGNED_IN_FOR_SAVE);
						((Activity)context).startActivityForResult(in,IS_SIGNED_IN_FOR_SAVE);
					}else{
						Intent in = new Intent(context,SignInActivity.class);
						in.putExtra("prop20",getP20Value("sv-rm"));
						in.putExtra("prop32","save/remove this");
						in.putExtra("RequestCode",IS_SIGNED_IN_FOR_SAVE);
						((Activity)context).startActivityForResult(in,IS_SIGNED_IN_FOR_SAVE);
					}
				}else{
					// The type argument to `saveTool` selects the `UserData` flags: 0 builds a
					// plain tool and 1 builds a sponsored tool. Items with neither flag are saved
					// as articles.
					if(isTool){
						Hashtable<String,Object> dic = new Hashtable<String,Object>();
			            dic.put("prop20",getP20Value("sav"));
			            dic.put("prop32","save this");
						Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
						saveTool(context,link, title,0);
					}else if(isSponsoredTool){
						Hashtable<String,Object> dic = new Hashtable<String,Object>();
			            dic.put("prop20",getP20Value("sav"));
			            dic.put("prop32","save this");
						Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
						saveTool(context,link, title,1);
					}else{
						Hashtable<String,Object> dic = new Hashtable<String,Object>();
			            dic.put("prop20",getP20Value("sav"));
			            dic.put("prop32","save this");
						Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
						saveArticle(context,link, title);
					}
				}
			}
			result = true;
			break;
			
		case MENU_REMOVE:
			menuId = REMOVE;
			if(!Settings.isLoggedIn()){//Make sure user is not Logged In
				String pin = Settings.singleton(context).getSetting("pin","");
				if(!pin.equalsIgnoreCase("")){//User has a PIN set
					Intent in = new Intent(context,SignInWPinActivity.class);
					in.putExtra("prop20",getP20Value("sv-rm"));
					in.putExtra("prop32","save/remove this");
					in.putExtra("RequestCode",IS_SIGNED_IN_FOR_REMOVE);
					((Activity)context).startActivityForResult(in,IS_SIGNED_IN_FOR_REMOVE);
				}else{
					Intent in = new Intent(context,SignInActivity.class);
					in.putExtra("prop20",getP20Value("sv-rm"));
					in.putExtra("prop32","save/remove this");
					in.putExtra("RequestCode",IS_SIGNED_IN_FOR_REMOVE);
					((Activity)context).startActivityForResult(in,IS_SIGNED_IN_FOR_REMOVE);
				}
			}else{
				// Both kinds of tool go to `removeTool`; only items with neither flag use
				// `removeArticle`. Both helpers build `UserData` from the same ids.
				if(isTool || isSponsoredTool){
					Hashtable<String,Object> dic = new Hashtable<String,Object>();
		            dic.put("prop20",getP20Value("rem"));
		            dic.put("prop32","remove this");
					Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
					removeTool(context, link, title, instanceId,appId);
				}else{
					Hashtable<String,Object> dic = new Hashtable<String,Object>();
		            dic.put("prop20",getP20Value("rem"));
		            dic.put("prop32","remove this");
					Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic, null);
					removeArticle(context, link, title, instanceId,appId);
				}
			}
			result = true;
			break;
		}
		return result;
	}
	
	/**
	 * Reads the "conditionId" and "name" extras from the intent that launched the current
	 * activity, so those extras must be present. It saves through task type 1, and
	 * `savingActivity` goes into the record.
	 */
	private static void saveCondition(Context context) {
		String id = ((Activity)context).getIntent().getExtras().getString("conditionId");
		String name = ((Activity)context).getIntent().getExtras().getString("name");
		UserData ud = new UserData(id, savingActivity, "condition", name, context);
		SaveUserSelectionTask sust = new SaveUserSelectionTask(context, 1);
		sust.execute(ud);
	}
	/**
	 * The remove record uses app id "conditions", kind "condition", the item's "conditionId" and
	 * its "instanceId" extra. Task type 1 with "details_page" matches the save side.
	 */
	private static void removeCondition(Context context){
		String itemID = ((Activity)context).getIntent().getExtras().getString("conditionId");
		String appID = "conditions";
		String instanceID = ((Activity)context).getIntent().getExtras().getString("instanceId");
		UserData ud = new UserData(appID,"condition",itemID,instanceID,null, null, -1, context);
		RemoveUserSelectionTask sust = new RemoveUserSelectionTask(context,1,"details_page");
		sust.execute(ud);
	}
	/**
	 * First aid items use the "link" extra as their id and task type 3.
	 */
	private static void saveFirstAid(Context context){
		String id = ((Activity)context).getIntent().getExtras().getString("link");
		String name = ((Activity)context).getIntent().getExtras().getString("name");
		UserData ud = new UserData(id,savingActivity,"firstAid",name,context);
		SaveUserSelectionTask sust = new SaveUserSelectionTask(context,3);
		sust.execute(ud);
	}
	private static void removeFirstAid(Context context){
		String itemID = ((Activity)context).getIntent().getExtras().getString("link");
		String appID = "first_aid";
		String instanceID = ((Activity)context).getIntent().getExtras().getString("instanceId");
		UserData ud = new UserData(appID,"firstAid",itemID,instanceID,null, null, -1, context);
		RemoveUserSelectionTask sust = new RemoveUserSelectionTask(context,3,"details_page");
		sust.execute(ud);
	}
	/**
	 * Drugs are keyed by the "drugId" extra and use task type 2.
	 */
	private static void saveDrug(Context context){
		String id = ((Activity)context).getIntent().getExtras().getString("drugId");
		String name = ((Activity)context).getIntent().getExtras().getString("name");
		UserData ud = new UserData(id,savingActivity,"drug",name,context);
		SaveUserSelectionTask sust = new SaveUserSelectionTask(context,2);
		sust.execute(ud);
	}
	private static void removeDrug(Context context){
		String itemID = ((Activity)context).getIntent().getExtras().getString("drugId");
		String appID = "drug_cabinet";
		// This reads the lower-case "instanceid" key, while the condition and first aid removes
		// read "instanceId". Callers must put the extra under this exact spelling.
		String instanceID = ((Activity)context).getIntent().getExtras().getString("instanceid");
		UserData ud = new UserData(appID,"drug",itemID,instanceID,null, null, -1, context);
		RemoveUserSelectionTask sust = new RemoveUserSelectionTask(context,2,"details_page");
		sust.execute(ud);
	}
	/**
	 * The two false flags mark the record as neither a tool nor a sponsored tool. Articles use
	 * task type 0.
	 */
	private static void saveArticle(Context context, String link, String title){
		UserData ud = new UserData(link,title,savingActivity,context,false,false);
		SaveUserSelectionTask sust = new SaveUserSelectionTask(context,0);
		sust.execute(ud);
	}
	private static void removeArticle(Context context,String link,String title,String instanceId,String appID){
		UserData ud = new UserData(appID,null,null,instanceId,link, title, -1, context);
		RemoveUserSelectionTask sust = new RemoveUserSelectionTask(context,0,"details_page");
		sust.execute(ud);
	}
	/**
	 * Both tool kinds use task type 4; only the flags in `UserData` tell them apart. Type 0 sets
	 * the tool flag, and any other value sets the sponsored flag.
	 */
	private static void saveTool(Context context,String link, String title,int type){
		UserData ud;
		if(type == 0){
			ud = new UserData(link, title, savingActivity, context, true,false);
		}else{
			ud = new UserData(link, title, savingActivity, context, false,true);
		}
		
		SaveUserSelectionTask sust = new SaveUserSelectionTask(context,4);
		sust.execute(ud);
	}
	private static void removeTool(Context context,String link,String title,String instanceId,String appID){
		UserData ud = new UserData(appID,null,null,instanceId,link, title, -1, context);
		RemoveUserSelectionTask sust = new RemoveUserSelectionTask(context,4,"details_page");
		sust.execute(ud);
	}
	
	/**
	 * Adds the mobile query parameters unless "ecd=mbl" already appears anywhere in the URL, so
	 * calling it twice changes nothing. "?" is used when there is no query yet, and "&" otherwise.
	 * For example, "example.com/a?x=1" becomes
	 * "example.com/a?x=1&ecd=mbl_refapp_nosp_0_android&force-mobile=1".
	 */
	public static String forceMobile(String url){
		StringBuffer results = new StringBuffer(url);
		try{
			if (url.indexOf("ecd=mbl")== -1){
				if(url.indexOf("?")== -1){
					results.append("?");
				}else{
					results.append("&");
				}
				results.append("ecd=mbl_refapp_nosp_0_android&force-mobile=1");
			}
		}catch(Exception e){
		}
		return results.toString();
	}

	/**
	 * Builds an `ACTION_SEND` intent and lets the user choose an app. An empty email leaves out
	 * the recipient, so the user types one in, as "email a friend" does. `email` and `url` must
	 * not be null, because both are called on. The body is written as HTML and turned into styled
	 * text by `Html.fromHtml`, so each `<br>` becomes a line break.
	 */
	public static void launchGmail(String email,Context context, String url,String name){
		//Sends an email without using the gmail classes
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		
		if(!email.equals("")){
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {email});
		}
		
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "BelteNex Link Sent by a Friend" + " > "+name);
						
		//ADD the url. Check to see if it has http or not.
		String sharedUrl = url;
		if(!sharedUrl.startsWith("http://") && !sharedUrl.startsWith("https://")){
			sharedUrl = "http://"+sharedUrl;
		}
		
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml("BelteNex Link Sent By a Friend Using BelteNex Android." +
				"<br>--------------------------------------------------<br>About: " +name+"<br>" 
				+sharedUrl+"<br>"
				+"==============================<br>"
				+"BelteNex Available on Google Play<br>"
				+"<a href=\"http://market.android.com/details?id=com.beltenex.android" +"\">Click Here</a><br>"
				+"==============================<br>"
				+"BelteNex is committed to your privacy. For more information please visit-" +"<br>"
				+"http://www.privacy-policy.example/policies/about-privacy-policy" +"<br>"
				+"BelteNex's Address:" +"<br>"
				+"BelteNex Inc., c/o BelteNex Office of Privacy, 100 Example Street, Suite 1, Sampletown, ST 00000" +"<br>"
				+"BelteNex provides this \"Email a Friend\" service as a convenience for you to send and receive links to content on our site. It is not intended to encourage or promote SPAM in any way. Your email address will only be used for the sole purpose of facilitating this email communication and will not be used for any other purpose. BelteNex does not validate the authenticity of the sender's email address or identity." +"<br>"
				+"\ufffd 2012 BelteNex, Inc. All rights reserved." +"<br>"
				+"BelteNex does not provide medical advice, diagnosis or treatment."));
		context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));		
	}
	/**
	 * "Email me" sends to the address stored under "emailxml" when there is one. Otherwise it
	 * opens `EmailActivity` with request code 1111, and `onResult` sends the email once an address
	 * has been saved. The method returns true for every id, including ones it does not handle.
	 */
	public static boolean onContextItemSelected(Context context,MenuItem item,String url,String name){
		
		switch(item.getItemId()){
		case R.id.menu_item_email_me:
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			if(sp.contains("emailxml") && !sp.getString("emailxml", "").equals("")){
				launchGmail(sp.getString("emailxml", ""),context,url,name);
			}else{
				Intent setting = new Intent((Activity)context, EmailActivity.class);
				setting.putExtra("issub", true);
				((Activity)context).startActivityForResult(setting,1111);
			}
			break;
			
		case R.id.menu_item_email_a_friend:
			launchGmail("",context,url,name);
			break;
			
		}
		return true;
	}
	
	/**
	 * Builds the context menu that matches the last options choice. `SHARE` and `OPEN` inflate
	 * their own menu resources. `REMOVE`, and `SAVE` since it has no case, leave the menu empty.
	 */
	public static void onCreateContextMenu(Context context,ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
		switch(menuId){
		case REMOVE:
			break;
		case SHARE:
			menu.setHeaderTitle("Share");
			((Activity)context).closeContextMenu();
			MenuInflater inflater = ((Activity)context).getMenuInflater();
			inflater.inflate(R.menu.share_context_menu, menu);
			break;
		
		case OPEN:
			menu.setHeaderTitle("Complete action using");
			inflater = ((Activity)context).getMenuInflater();
			inflater.inflate(R.menu.open_context_menu, menu);
			break;
		}
	}

	/**
	 * Private reader of `savingActivity`, used by every save, remove and tracking branch.
	 */
	private static int getSavingActivity(){
		return savingActivity;
	}
	/**
	 * Changes only the save target, without looking up or touching any header views.
	 */
	public static void setHeaderActivity(int activity){
		savingActivity = activity;
	}
	/**
	 * Requires the activity layout to contain the left button, right button and header text view.
	 * It records `activity` before styling, so saving works even for codes that have no case
	 * below, such as drugs (3) or articles (6). The two detail cases keep the title text already
	 * shown.
	 */
	public static void setHeader(Context context, int activity){
		ImageButton leftButton = ((Activity)context).findViewById(R.id.leftImageButton);
		ImageButton rightButton = ((Activity)context).findViewById(R.id.rightImageButton);
		TextView headerTextView = ((Activity)context).findViewById(R.id.headerTextView);
		setHeaderActivity(activity);
		switch(activity){
		case ACTIVITY_SYMPTOM_CHECKER:
			leftButton.setBackgroundResource(R.drawable.icon_symptom_checker);
			rightButton.setImageResource(R.drawable.btn_settings);
			headerTextView.setText(context.getString(R.string.title_text_symptom_checker));
			break;
			
		case ACTIVITY_CONDITIONS:
			leftButton.setBackgroundResource(R.drawable.icon_conditions);
			rightButton.setImageResource(R.drawable.search_button);
			headerTextView.setText(context.getString(R.string.title_text_conditions));
			break;
			
		case ACTIVITY_FIRST_AID_INFORAMTION:
			leftButton.setBackgroundResource(R.drawable.icon_firstaid);
			rightButton.setImageResource(R.drawable.search_button);
			headerTextView.setText(context.getString(R.string.title_text_first_aid));
			break;
			
		case ACTIVITY_SYMPTOM_LIST:
			leftButton.setBackgroundResource(R.drawable.icon_symptom_checker);
			rightButton.setImageResource(R.drawable.btn_play);
			headerTextView.setText(context.getString(R.string.title_text_symptom));
			break;
		
		case ACTIVITY_YOUR_SYMPTOM_LIST:
			leftButton.setBackgroundResource(R.drawable.icon_symptom_checker);
			rightButton.setImageResource(R.drawable.btn_add);
			headerTextView.setText(context.getString(R.string.title_text_your_symptoms));
			break;
			
		case ACTIVITY_CONDITIONS_LIST:
			leftButton.setBackgroundResource(R.drawable.icon_symptom_checker);
			// Only this case hides the right button, and no other case makes it visible again. A
			// reused header must reset visibility itself.
			rightButton.setVisibility(View.GONE);
			headerTextView.setText(context.getString(R.string.title_text_conditions));
			break;
		case ACTIVITY_CONDITIONS_DETAILS:
			leftButton.setBackgroundResource(R.drawable.icon_conditions);
			rightButton.setImageResource(R.drawable.search_button);
			break;
			
		case ACTIVITY_FIRSTAID_DETAILS:
			leftButton.setBackgroundResource(R.drawable.icon_firstaid);
			rightButton.setImageResource(R.drawable.search_button);
			break;
		}
	}
	
	/**
	 * Disabling marks `button` as the selected tab: it is remembered in `enabledButton`, given the
	 * on text colour and stops taking taps. Enabling it unchecks it and restores the off colour.
	 */
	public static void disableTabButton(Context context,ToggleButton button, boolean disable){
		if(disable){
			enabledButton = button;
			button.setTextColor(context.getResources().getColor(R.color.tab_on_text_color));
			button.setEnabled(false);
		}else{
			button.setChecked(false);
			button.setTextColor(context.getResources().getColor(R.color.tab_off_text_color));
			button.setEnabled(true);
		}
	}
	/**
	 * Same as `disableTabButton`, but the text colour is left unchanged.
	 */
	public static void disableToggleButton(Context context,ToggleButton button, boolean disable){
		if(disable){
			enabledButton = button;
			button.setEnabled(false);
		}else{
			button.setChecked(false);
			button.setEnabled(true);
		}
	}
	public static ToggleButton getEnabledButton(){
		return enabledButton;
	}

	/**
	 * Meant to be called from the activity's result handling, with the same URL and name used for
	 * sharing. Code 1111 sends the email whenever an address is now stored, whatever the result
	 * code. The save and remove codes repeat the pending action only on `RESULT_OK`. Articles and
	 * tools are rebuilt from `articleUd`, and nothing happens if it is null.
	 */
	public static void onResult(int requestCode,int resultCode,Context context,String url,String name){
		if(requestCode == 1111){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			String em = sp.getString("emailxml", "");
			if(!em.equals("")){
				launchGmail(em,context,url,name);
			}
		}else if(requestCode == IS_SIGNED_IN_FOR_SAVE && resultCode == Activity.RESULT_OK){
			if(getSavingActivity() == ACTIVITY_CONDITIONS_DETAILS){
				saveCondition(context);
			}else if(getSavingActivity() == ACTIVITY_FIRSTAID_DETAILS){
				saveFirstAid(context);
			}else if(getSavingActivity() == ACTIVITY_DRUGS_AND_TREATMENTS){
				saveDrug(context);
			}else if(getSavingActivity() == ACTIVITY_ARTICLES){
				if(articleUd != null){
					if(articleUd.isTool()){
						saveTool(context, articleUd.getLink(), articleUd.getTitle(),0);
					}else if(articleUd.isSponsoredTool()){
						saveTool(context, articleUd.getLink(), articleUd.getTitle(),1);
					}else{
						saveArticle(context, articleUd.getLink(), articleUd.getTitle());
					}
				}
			}
		}else if(requestCode == IS_SIGNED_IN_FOR_REMOVE && resultCode == Activity.RESULT_OK){
			if(getSavingActivity() == ACTIVITY_CONDITIONS_DETAILS){
				removeCondition(context);
			}else if(getSavingActivity() == ACTIVITY_FIRSTAID_DETAILS){
				removeFirstAid(context);
			}else if(getSavingActivity() == ACTIVITY_DRUGS_AND_TREATMENTS){
				removeDrug(context);
			}else if(getSavingActivity() == ACTIVITY_ARTICLES){
				if(articleUd != null){
					if(articleUd.isSponsoredTool() || articleUd.isTool()){
						removeTool(context, articleUd.getLink(), articleUd.getTitle(), articleUd.getInstanceId(),articleUd.getAppID());
					}else{
						removeArticle(context, articleUd.getLink(), articleUd.getTitle(), articleUd.getInstanceId(),articleUd.getAppID());
					}
				}
			}
		}else{
			// Every other result, including a sign-in that was cancelled, lands here. If the user
			// is now logged in, the menu item is reset to "Save This".
			if(Settings.isLoggedIn()){
				editMenu(false);
			}
		}
	}

}
