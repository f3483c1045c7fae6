/*
 * Factory helpers for the app's alert dialogs. Most of them only build the dialog and leave
 * calling show() to the caller. The exception is the private signed-out message, which the
 * sign-out confirmation shows directly. Button handlers send outcomes back through the given
 * callbacks: INetworkError, OnFragmentEvent, or the activity's badge and analytics methods.
 */
package com.beltenex.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.saved.activity.HomeSavedActivity;
import com.beltenex.android.activity.home.HomeActivity;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentEvent;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.RetryOpBaseFragment;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;

import beltenex.com.consumerauthentication.LogInManager;

public class DialogUtil {
	/**
	 * Despite its name, this only builds the dialog. Because it cannot be cancelled, Back does not
	 * close it, and the close button is the way out.
	 */
	public static AlertDialog showAlertDialog(String title, String message, final Context context){
		AlertDialog alertDialog = null;

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message)
		.setCancelable(false)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setPositiveButton(context.getString(R.string.btn_txt_close), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();

			}
		})
		.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// The dialog consumes Search and Menu key presses. Every other key returns false
				// so normal handling goes on.
				if (keyCode == KeyEvent.KEYCODE_SEARCH) { 
					return true; //Do nothing 
				} else if (keyCode == KeyEvent.KEYCODE_MENU) { 
					return true; //Do nothing 
				} 
				return false; // Propagate 
			}
		});
		// With a null title the dialog shows no title bar text.
		if(title != null){
			builder.setTitle(title);
		}

		alertDialog = builder.create();
		return alertDialog;
	}

	/**
	 * Both button labels are string resource ids. Passing −1 as negativeText leaves out the second
	 * button.
	 */
	public static AlertDialog showAlertDialog(String title, String message, final Context context, int positiveText, int negativeText){
		AlertDialog alertDialog = null;

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message)
		.setCancelable(false)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setPositiveButton(context.getString(positiveText), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		})
		.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_SEARCH) { 
					return true; //Do nothing 
				} else if (keyCode == KeyEvent.KEYCODE_MENU) { 
					return true; //Do nothing 
				} 
				return false; // Propagate 
			}
		});
		if(title != null){
			builder.setTitle(title);
		}
		if(negativeText != -1){
			builder.setNegativeButton(context.getString(negativeText), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
		}
		alertDialog = builder.create();
		return alertDialog;
	}

	/**
	 * OK opens the caller's network error screen, and Try again asks the caller to retry. Any
	 * exception during building is printed and null is returned, so callers must check for null.
	 */
	public static AlertDialog createNetworkErrorDialog(final Context context, final INetworkError networkError){
		AlertDialog alertDialog = null;
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(R.string.msg_network_error)
			.setCancelable(false)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setPositiveButton(context.getString(R.string.btn_txt_ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					networkError.showNetworkErrorScreen();
					dialog.cancel();
				}
			}).setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_SEARCH) { 
						return true; //Do nothing 
					} else if (keyCode == KeyEvent.KEYCODE_MENU) { 
						return true; //Do nothing 
					} 
					return false; // Propagate 
				}
			});

			// The dialog is dismissed before tryAgain runs, so a retry that opens a new dialog
			// does not stack on this one.
			builder.setNegativeButton(context.getString(R.string.btn_txt_try_again), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					networkError.tryAgain();
				}
			});
			alertDialog = builder.create();
		}catch(Exception e){
			e.printStackTrace();

		}
		return alertDialog;
	} 
	/**
	 * Builds, without showing, the dialog for a page that failed to load in a fragment's web view:
	 * Try again reloads the url in that view, OK gives up; the fragment event hears which.
	 */
	public static AlertDialog createErrorDialog(final Context context, final BaseFragment fragment, final WebView view,
			final String url, final OnFragmentEvent fragmentEvent) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(R.string.msg_network_error)
		.setCancelable(false)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setPositiveButton(context.getString(R.string.btn_txt_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				// The event is raised after cancel, with NETWORK_FAILURE_ACCEPTED.
				fragmentEvent.onFragmentEvent(fragment, RetryOpBaseFragment.NETWORK_FAILURE_ACCEPTED);
			}
		})
		.setNegativeButton(context.getString(R.string.btn_txt_try_again), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				// The url is reloaded in the same view before the fragment hears RETRYING_EVENT.
				view.loadUrl(url);
				fragmentEvent.onFragmentEvent(fragment, RetryOpBaseFragment.RETRYING_EVENT);
			}
		});
		return builder.create();
	}

	/**
	 * Builds an AndroidX dialog that asks for contacts access. OK just closes it. The settings
	 * button opens this app's system details page so the user can grant the permission there. Null
	 * comes back if building throws.
	 */
	public static androidx.appcompat.app.AlertDialog showPermissionDialog(Context context) {
		androidx.appcompat.app.AlertDialog alertDialog = null;
		try {
			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.LocationDialogStyle);
			builder.setTitle(context.getString(R.string.access_to_contacts)).setMessage(context.getString(R.string.allow_access_to_contacts))
					.setPositiveButton(context.getString(R.string.btn_txt_ok), (dialog, id) -> {
						dialog.cancel();
					})
					.setNegativeButton(context.getString(R.string.btn_text_settings), ((dialog, id) -> {
						Intent i = new Intent();
						i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						// fromParts with scheme "package" gives a "package:<name>" Uri, which the
						// details-settings action needs.
						i.setData(Uri.fromParts("package", context.getPackageName(), null));
						context.startActivity(i);
						dialog.cancel();
					}));
			alertDialog = builder.create();
			// Outside touches are ignored, so only the two buttons close the dialog.
			alertDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return alertDialog;
	}

	/**
	 * Builds the sign-out confirmation. Confirming logs out, shows the signed-out notice and
	 * deletes all badges. The bottom-nav badge is then refreshed only for HomeActivity or
	 * HomeSavedActivity.
	 */
	public static AlertDialog showSignOutAlert(final Activity activity){
		AlertDialog alert = null;
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(activity,R.style.AlertDialogCustom);
		builder.setMessage(activity.getResources().getString(R.string.sign_out_message))
				.setPositiveButton(activity.getResources().getString(R.string.left_nav_sign_out),
						new DialogInterface.OnClickListener() {
							public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
												@SuppressWarnings("unused") final int id) {
								LogInManager.logout(activity);
								// The notice is created and shown inside this method. The caller
								// of showSignOutAlert does not show it.
								showSignOutMessage(activity);
								SharedPreferenceManager.deleteAllBadges(activity);
								if(activity instanceof HomeActivity)
									((HomeActivity)activity).setBottomNavSavedIconBadge();
								else if (activity instanceof HomeSavedActivity)
									((HomeSavedActivity)activity).setBottomNavSavedIconBadge();
							}
						}).setNegativeButton(activity.getResources().getString(R.string.dialog_input_cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
												@SuppressWarnings("unused") final int id) {
								dialog.cancel();
							}
						});
		alert = builder.create();
		return alert;
	}
	/**
	 * Shows the signed-out notice at once. Its button sets the analytics module to the sign-out
	 * string before any ping is sent.
	 */
	private static void showSignOutMessage(final Context context){
		final AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AlertDialogCustom);
		builder.setMessage(context.getResources().getString(R.string.dialog_message_signed_out))
				.setTitle(context.getResources().getString(R.string.signed_out))
				.setPositiveButton(context.getResources().getString(R.string.btn_txt_got_it),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
												@SuppressWarnings("unused") final int id) {
								WBMDOmnitureManager.shared.setModule(context.getString(R.string.sign_out));
								// HomeSavedActivity sends a ping with no arguments. HomeActivity
								// passes the lower-cased settings and home strings. Any other
								// context gets only the module change.
								if(context instanceof HomeSavedActivity){
									((HomeSavedActivity)context).sendOmniturePing();
								}else if(context instanceof HomeActivity){
									((HomeActivity)context).sendOmniturePing(context.getString(R.string.settings).toLowerCase(), context.getString(R.string.home).toLowerCase());
								}
								dialog.cancel();
							}
						});
		builder.create().show();
	}

}
