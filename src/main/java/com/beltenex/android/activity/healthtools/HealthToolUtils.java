/*
 * Static helpers around a HealthTool: two ways to build a share chooser, opening or copying its
 * URL, a network check, a cached app version, saving or removing a favourite, and a sign-in
 * prompt. Saving runs in an AsyncTask. The item is saved through FavoritesDataManager, or posted
 * by saveFirstAid for a first aid topic, and the instance id returned is stored in the local
 * saved-data tables. The outcome code then reaches the listener on the main thread, while an item
 * already saved locally is handed to DeleteSavedHealthToolTask instead. The only shared state is
 * mAppVersion, which getAppVersion returns only after getSoftwareVersion has run.
 */
package com.beltenex.android.activity.healthtools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.activity.webreg.legal.LegalShortNoticeActivity;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.HttpResponseObject;
import com.beltenex.android.model.RelatedArticle;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.DeleteSavedHealthToolTask;
import com.beltenex.android.task.OnSavedHealthToolRemovedListener;
import com.beltenex.android.task.OnSavedHealthToolSavedListener;
import com.beltenex.android.util.HttpUtils;
import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HealthToolUtils {
	
	/**
	 * Filled only by getSoftwareVersion; it is null until then, which getAppVersion reports as an
	 * empty string.
	 */
	private static String mAppVersion;

	/**
	 * Shares a health tool by defaulting to share with mail.
	 */
	public static void shareItem(Context activity, HealthTool healthTool){
		// A null tool starts nothing.
		if (healthTool != null) {
			String emailSubject = "Check out this CareMate Link > " + healthTool.getName();
			String friendMsg = "Your friend has sent this link using <b>CareMate for Android</b>.";
			String name =  healthTool.getName();
			String url = healthTool.getRemoteUrl();
			String footer = "==============================</p><p><br><span style=\"font-size:7.0pt\">CareMate is committed to your privacy. For more information please visit-<br><u><a href=\"http://www.caremate.example/policies/about-privacy-policy\" target=\"_blank\">http://www.caremate.example/policies/about-privacy-policy</a></u><br><br>CareMate's Address:<br>CareMate Inc., c/o CareMate Office of Privacy, 100 Example Street, Suite 200, Springfield, ST 00000<br><br>CareMate provides this &quot;Email a Friend&quot; service as a convenience for you to send and receive links to content on our site. It is not intended to encourage or promote SPAM in any way. Your email address will only be used for the sole purpose of facilitating this email communication and will not be used for any other purpose. CareMate does not validate the authenticity of the sender's email address or identity.<br><br>&#0169; 2015 CareMate, Inc. All rights reserved.<br>CareMate does not provide medical advice, diagnosis or treatment.</span>";

			// The HTML body names the tool, links its remote URL, adds the download link and the
			// footer, and is converted to styled text for the mail intent.
			Spanned b1 = Html.fromHtml("<p>" + friendMsg + "<br><br><b>" + name + "</b><br><u><a href=\"" + url + "\" target=\"_blank\">" + url
					+ "</a></u></p><p><br><b>Download CareMate for Android</b><br><a href=\"http://play.google.com/store/apps/details?id=com.beltenex.android\" target=\"_blank\">http://play.google.com/store/apps/details?id=com.beltenex.android</a><br><br><br>"+footer+"</p>");

			activity.getResources();
			Intent emailIntent = new Intent();
			emailIntent.setAction(Intent.ACTION_SEND);

			emailIntent.putExtra(Intent.EXTRA_TEXT, b1);
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
			// message/rfc822 aims the chooser's base intent at mail handlers; the plain-text query
			// below finds the other apps.
			emailIntent.setType("message/rfc822");

			PackageManager pm = activity.getPackageManager();
			
			// This intent is only used to query which apps accept plain text; it is never started.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);         
			sendIntent.setType("text/plain");
			

	        // Chooser built around the email intent; other apps are added as initial intents
	        Intent openInChooser = Intent.createChooser(emailIntent, "Share " + healthTool.getName() + " via");         

	        // Every plain-text handler is examined, but only packages whose names contain one of
	        // four substrings are used; any other handler gets no entry of its own.
	        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
	        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();        
	        for (int i = 0; i < resInfo.size(); i++) {
	            // Extract the label and repackage it in a LabeledIntent
	            ResolveInfo ri = resInfo.get(i);
	            String packageName = ri.activityInfo.packageName;
	            if(packageName.contains("android.email")) {
	                // The mail intent is pinned to this package rather than getting an extra
	                // entry; when several packages match, the last one found is kept.
	                emailIntent.setPackage(packageName);
	            } else if(packageName.contains("twitter") || packageName.contains("mms") || packageName.contains("android.talk")) {
	                Intent intent = new Intent();
	                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
	                intent.setAction(Intent.ACTION_SEND);
	                intent.setType("text/plain");
	                if(packageName.contains("twitter")) {
	                    // All three branches send the same text: the tool name, a space and the
	                    // remote URL, so "Ankle Sprain" with URL "u" gives "Ankle Sprain u".
	                    intent.putExtra(Intent.EXTRA_TEXT, healthTool.getName() + " " + healthTool.getRemoteUrl());
	                } else if(packageName.contains("mms")) {
	                    intent.putExtra(Intent.EXTRA_TEXT, healthTool.getName() + " " + healthTool.getRemoteUrl());
	                } else if(packageName.contains("android.talk")) {
	                    intent.putExtra(Intent.EXTRA_TEXT, healthTool.getName() + " " + healthTool.getRemoteUrl());
	                }
	                // LabeledIntent carries the handler's own label and icon, so the extra entry
	                // shows up as that app in the chooser.
	                intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
	            }
	        }

	        // convert intentList to array
	        LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);

	        // EXTRA_INITIAL_INTENTS places these entries at the front of the chooser's list.
	        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
	        activity.startActivity(openInChooser);             			
		}         
	}

	/**
	 * Unlike shareItem, this builds an entry for every plain-text handler and returns the chooser
	 * for the caller to start; item must not be null, since its name is read first.
	 */
	public static Intent getShareChooserIntent(final Context context, final HealthTool item) {
		String emailSubject = "Check out this CareMate Link > " + item.getName();
		String friendMsg = "Your friend has sent this link using <b>CareMate for Android</b>.";
		String name =  item.getName();
		String url = item.getRemoteUrl();
		String footer = "==============================</p><p><br><span style=\"font-size:7.0pt\">CareMate is committed to your privacy. For more information please visit-<br><u><a href=\"http://www.caremate.example/policies/about-privacy-policy\" target=\"_blank\">http://www.caremate.example/policies/about-privacy-policy</a></u><br><br>CareMate's Address:<br>CareMate Inc., c/o CareMate Office of Privacy, 100 Example Street, Suite 200, Springfield, ST 00000<br><br>CareMate provides this &quot;Email a Friend&quot; service as a convenience for you to send and receive links to content on our site. It is not intended to encourage or promote SPAM in any way. Your email address will only be used for the sole purpose of facilitating this email communication and will not be used for any other purpose. CareMate does not validate the authenticity of the sender's email address or identity.<br><br>&#0169; 2015 CareMate, Inc. All rights reserved.<br>CareMate does not provide medical advice, diagnosis or treatment.</span>";

		Spanned b1 = Html.fromHtml("<p>" + friendMsg + "<br><br><b>" + name + "</b><br><u><a href=\"" + url + "\" target=\"_blank\">" + url
				+ "</a></u></p><p><br><b>Download CareMate for Android</b><br><a href=\"http://play.google.com/store/apps/details?id=com.beltenex.android\" target=\"_blank\">http://play.google.com/store/apps/details?id=com.beltenex.android</a><br><br><br>"+footer+"</p>");

		PackageManager packageManager = context.getPackageManager();

		Intent alwaysAsk = new Intent(Intent.ACTION_SEND);
		alwaysAsk.setType("text/plain");					
		alwaysAsk.putExtra(Intent.EXTRA_TEXT, b1);
		alwaysAsk.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
		// This replaces the text/plain type set above, so the chooser's base intent is typed
		// message/rfc822.
		alwaysAsk.setType("message/rfc822");
		Intent chooser = Intent.createChooser(alwaysAsk, "share");

		Intent sendIntent = new Intent(Intent.ACTION_SEND);         
		sendIntent.setType("text/plain");
		
		// Each handler gets an entry with its component and package set, so the chooser can list
		// it even though the base intent is typed for mail.
		List<ResolveInfo> resInfo = packageManager.queryIntentActivities(sendIntent, 0);
		List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();        
		for (int i = 0; i < resInfo.size(); i++) {
			// Extract the label and repackage it in a LabeledIntent
			ResolveInfo ri = resInfo.get(i);
			String packageName = ri.activityInfo.packageName;
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// Filter by packages
			intent.setPackage(packageName);
			
			// Handlers matching none of these substrings get the tool name and its URL, with the
			// subject.
			if(packageName.contains("twitter") || packageName.contains("mms")) {
				// These get only the name and URL, with no subject, for example "Ankle Sprain u".
				intent.putExtra(Intent.EXTRA_TEXT, name + " " + url);
			} else if(packageName.contains("android.talk")) {
				// Packages containing "android.talk" get the full HTML body and the subject, typed
				// as mail.
				intent.putExtra(Intent.EXTRA_TEXT, b1);
				intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
				intent.setType("message/rfc822");
			} else {
				intent.putExtra(Intent.EXTRA_TEXT, name + " " + url);
				intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
			}
			intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(packageManager), ri.icon));
		}

		// convert intentList to array
		LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);

		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

		return chooser;
	}
		
	/**
	 * Open a link in the default browser.
	 */
	public static void openInBrowser(Context activity, HealthTool healthTool){
		if(healthTool != null) {
			String url = getUrl(healthTool);
			if(url != null) {
				// The URL gains an http scheme if it lacks one and then the mobile parameters,
				// before ACTION_VIEW hands it to whichever app handles it.
				url = forceMobile(url);
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(i);
			}
		}
	}


	/**
	 * Appends one fixed parameter string, preceded by "?" when the URL has no query yet and by "&"
	 * when it has one, so "/p" gains "?" and "/p?x=1" gains "&". A URL that already contains the
	 * checked string is returned unchanged, so a second call adds nothing.
	 */
	public static String forceMobile(String url) {
		StringBuffer stringBuffer = new StringBuffer(url);
		try {
			//make sure that this is not added multiple times
			if(url.indexOf("ecd=mbl") == -1) {
				if(url.indexOf("?") == -1) {
					stringBuffer.append("?");
				}
				else {
					stringBuffer.append("&");
				}
				stringBuffer.append("ecd=mbl_refapp_nosp_0_android&force-mobile=1");
			}
		} catch (Exception e) {	e.printStackTrace(); }

		return stringBuffer.toString();
	}

	/**
	 * Copy the health tool link.
	 */
	public static void copyLink(Context activity, HealthTool healthTool){
		if(healthTool != null) {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newUri(activity.getContentResolver(), "Note", Uri.parse(getUrl(healthTool)));
			clipboard.setPrimaryClip(clip);
		}
	}

	/**
	 * Get a health tool's URL, prefixed with "http://" if it has no scheme.
	 */
	private static String getUrl(HealthTool healthTool){
		String url = healthTool.getRemoteUrl();
		if(!url.startsWith("http")){
			url = "http://" + url;
		}
		return url;
	}

	/**
	 * Check if the device has an active or connecting network.
	 */
	public static boolean isOnline(Context context) {
		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// No active network gives null, which counts as offline; a network that is still
			// connecting counts as online.
			boolean isOnline = (networkInfo != null && networkInfo.isConnectedOrConnecting());
			return isOnline;
		}else{
			return false;
		}		
	}

	/**
	 * Return the software version name (e.g. 1.0) .
	 */
	public static String getSoftwareVersion(Context context){
		try {
			// On success the name is also cached for getAppVersion; on any exception the stack
			// trace is printed and null is returned, leaving the cache as it was.
			String common_version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			setAppVersion(common_version);
			return common_version;			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static void setAppVersion(String appVersion) {
		HealthToolUtils.mAppVersion = appVersion;
	}

	public static String getAppVersion() {
		String version = "";
		// A null or empty cache gives "", so callers never receive null.
		if (StringExtensions.isNotEmpty(HealthToolUtils.mAppVersion)) {
			version = HealthToolUtils.mAppVersion;
		}
		return version;
	}

	/**
	 * Removes the health tool from the user's saved items when it is saved, else saves it (a
	 * condition, drug, first aid topic or article); the listener hears 0 on success, 401 when the
	 * sign-in has expired, 4000 on another failure. The section names the screen it was asked from.
	 */
	public static void saveRemoveItem(final Context context, final HealthTool tool, final OnSavedHealthToolSavedListener savedListener,
			OnSavedHealthToolRemovedListener removedListener, String section) {
		// A null tool returns at once, and neither listener hears anything.
		if (tool == null) {
			return;
		}
		// a first aid topic is saved when its link has an instance id in the saved first aid table
		boolean saved = tool instanceof FirstAid
				? !BelteNexSavedDataSQLHelper.getInstanceIdForFirstAidWithId(context, ((FirstAid) tool).getLink()).isEmpty()
				: BelteNexSavedDataSQLHelper.isHealthToolSaved(context, tool);
		// An item that is already saved is removed by DeleteSavedHealthToolTask, which reports to
		// removedListener; the save path below never uses that listener.
		if (saved) {
			new DeleteSavedHealthToolTask(context, removedListener, tool).execute();
			return;
		}
		// The save runs off the main thread; doInBackground returns one of
		// DeleteSavedHealthToolTask's result codes and onPostExecute passes it on.
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				String result;
				if (tool instanceof RelatedArticle) {
					result = FavoritesDataManager.saveArticle(context, (RelatedArticle) tool);
				} else if (tool instanceof Condition) {
					// Conditions and drugs go through the generic favourites call with a type
					// string and their id, while first aid goes through saveFirstAid and articles
					// through saveArticle; any other HealthTool gives FAILURE with no network
					// call.
					result = FavoritesDataManager.saveHealthTool(context, "conditon", ((Condition) tool).getConditionId(), tool.getName());
				} else if (tool instanceof Drug) {
					result = FavoritesDataManager.saveHealthTool(context, "drug", ((Drug) tool).getDrugId(), tool.getName());
				} else if (tool instanceof FirstAid) {
					result = saveFirstAid(context, (FirstAid) tool);
				} else {
					result = FavoritesDataManager.FAILURE;
				}
				// The sign-in failure is checked first, so it is reported as REAUTH_FAILURE rather
				// than folded into the other failures; a null or empty result counts as
				// OTHER_FAILURE.
				if (FavoritesDataManager.AUTH_FAILURE.equals(result)) {
					return DeleteSavedHealthToolTask.REAUTH_FAILURE;
				}
				if (FavoritesDataManager.FAILURE.equals(result) || StringExtensions.isNullOrEmpty(result)) {
					return DeleteSavedHealthToolTask.OTHER_FAILURE;
				}
				// On success the result is the server's instance id, stored with the item locally.
				// Only the four known types reach this point, since any other type returned
				// FAILURE above, so the RelatedArticle casts in the last branches only meet
				// articles.
				if (tool instanceof Condition) {
					BelteNexSavedDataSQLHelper.addCondition(context, ((Condition) tool).getConditionId(), result, tool.getName());
				} else if (tool instanceof Drug) {
					BelteNexSavedDataSQLHelper.addDrug(context, ((Drug) tool).getDrugId(), result, tool.getName());
				} else if (tool instanceof FirstAid) {
					BelteNexSavedDataSQLHelper.addFirstAid(context, ((FirstAid) tool).getLink(), result, tool.getName());
				} else if (((RelatedArticle) tool).getType() == RelatedArticleType.ARTICLE_TYPE_NONE) {
					BelteNexSavedDataSQLHelper.addArticle(context, tool.getName(), tool.getRemoteUrl(), result);
				} else {
					// Articles typed ARTICLE_TYPE_NONE go to the article table; any other type
					// goes to the tool table with flag 1 for a sponsored tool and 0 otherwise.
					BelteNexSavedDataSQLHelper.addTool(context, tool.getName(), tool.getRemoteUrl(), result,
							((RelatedArticle) tool).getType() == RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL ? 1 : 0);
				}
				return DeleteSavedHealthToolTask.SUCCESS;
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (savedListener != null) {
					// This runs on the main thread; the listener gets the result code and the
					// tool's name.
					savedListener.onHealthToolSaved(result, tool.getName());
				}
			}
		}.execute();
	}

	/**
	 * Saves a first aid topic to the first aid feed, in the form the older first aid page sends
	 * (its link as the target, its name); gives its new instance id, or FavoritesDataManager's
	 * AUTH_FAILURE or FAILURE.
	 */
	private static String saveFirstAid(Context context, FirstAid firstAid) {
		// Without a stored login cookie no request is made and FAILURE is returned.
		String cookie = Settings.singleton(context).getLoginCookie();
		if (cookie == null || cookie.isEmpty()) {
			return FavoritesDataManager.FAILURE;
		}
		try {
			// The link and the name are both URL-encoded as UTF-8, so characters such as & or =
			// cannot split the form fields; a link "a&b" is sent as "a%26b".
			String body = "key=is_deleted&value=0&targetobjtype=firstAid&targetobjid=" + URLEncoder.encode(firstAid.getLink(), "UTF-8")
					+ "&key=name&value=" + URLEncoder.encode(firstAid.getName(), "UTF-8");
			HttpResponseObject response = HttpUtils.postHttpsUrlResponseWithCookies(BelteNexEnvironment.getFirstAidUrl(), cookie,
					body, "application/x-www-form-urlencoded");
			// 401 is checked before the generic test, so an expired sign-in is reported apart from
			// other errors.
			if (response != null && response.getResponseCode() == 401) {
				return FavoritesDataManager.AUTH_FAILURE;
			}
			if (response == null || response.getResponseCode() != 200 || response.getResponseData() == null) {
				return FavoritesDataManager.FAILURE;
			}
			JSONObject answer = new JSONObject(response.getResponseData());
			// Only StatusCode 1 counts as success and returns Data.instanceid. A missing
			// instanceid gives "", which saveRemoveItem treats as a failure, and a missing Data
			// object throws JSONException, caught below as FAILURE.
			return answer.optInt("StatusCode") == 1 ? answer.getJSONObject("Data").optString("instanceid") : FavoritesDataManager.FAILURE;
		} catch (JSONException | UnsupportedEncodingException e) {
			return FavoritesDataManager.FAILURE;
		}
	}

	/**
	 * Tells a user with no account that saving needs one, offering the web sign-in or, for a new
	 * account, the sign-up notice; their result comes back with request code 1008, which the
	 * settings screen reads as signed in.
	 */
	public static void displayAccountRequiredAlert(final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Account Required");
		builder.setMessage("To start saving drugs, conditions, first aid topics, & articles you must create a HealthPortal account.\n\nIf you've registered on our website healthportal.example, that works here too!");
		builder.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.startActivityForResult(new Intent(activity, SignInActivity.class), 1008);
			}
		});
		builder.setNegativeButton("Sign Up", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.startActivityForResult(new Intent(activity, LegalShortNoticeActivity.class), 1008);
			}
		});
		// The dialog has no cancel button, so dismissing it starts neither activity.
		builder.show();
	}
}
