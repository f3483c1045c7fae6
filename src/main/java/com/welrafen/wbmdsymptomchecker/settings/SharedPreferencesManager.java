package com.welrafen.wbmdsymptomchecker.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;

/**
 * SharedPreferencesManager
 * 
 * 
 */
public class SharedPreferencesManager {

	/**
	 * Everything lives in the default shared preferences. User settings use fixed sc_user_ keys,
	 * and the UI flags use the constants below.
	 */
	private static final String TAG = SharedPreferencesManager.class.getSimpleName();

	public final static String SYMPTOM_CHECKER_BODY_TOOL_TIP = "symptom_checker_body_tool_tip";

	public static final String SYMPTOM_CHECKER_GEAR_ICON_ANIMATION = "symptom_checker_gear_icon_animation";

	public final static String SYMPTOM_CHECKER_GEAR_TOOL_TIP = "symptom_checker_gear_tool_tip";

	public final static String SYMPTOM_CHECKER_DIALOG_TO_SHOW = "symptom_checker_dialog_first_time";

	public static final String SHOULD_DISPLAY_SC_BODY = "should_display_sc_body";

	/**
	 * save user settings to shared preferences
	 *
	 * @param context
	 * @param symptomCheckerUserSettings
	 */
	public static void saveUserSettings(Context context,
			SymptomCheckerUsersSettings symptomCheckerUserSettings) {
		try {
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
			// A null settings object throws here and is only logged, so nothing is saved.
			editor.putInt("sc_user_age", symptomCheckerUserSettings.getAge());
			editor.putString("sc_user_gender",
					symptomCheckerUserSettings.getGender());
			// The pregnancy key is written only for a non-null value and removed otherwise, so its
			// presence later tells null apart from false.
			if (symptomCheckerUserSettings.isPregnant() != null) {
				editor.putBoolean("sc_user_ispregnant",
						symptomCheckerUserSettings.isPregnant());
			} else {
				editor.remove("sc_user_ispregnant");
			}
			editor.putBoolean("sc_user_has_seen_match_strength",
					symptomCheckerUserSettings.isMatchStrengthViewed());
			editor.apply();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * get user settings from the shared preferences
	 * 
	 * @param context
	 */
	public static SymptomCheckerUsersSettings getUserSettings(Context context) {
		try {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			if (sharedPreferences != null) {
				// The pregnancy flag is only passed on when it has been stored
				if (sharedPreferences.contains("sc_user_ispregnant")) {
					// Missing values default to an empty gender and an age of -1.
					SymptomCheckerUsersSettings symptomCheckerUsersSettings = new SymptomCheckerUsersSettings(sharedPreferences.getString(
							"sc_user_gender", ""), sharedPreferences.getInt(
							"sc_user_age", -1), sharedPreferences.getBoolean(
							"sc_user_ispregnant", false));
					// Without a stored flag, the model keeps its own default for match strength.
					if (sharedPreferences.contains("sc_user_has_seen_match_strength")) {
						symptomCheckerUsersSettings.setIsMatchStrengthViewed(sharedPreferences.getBoolean(
								"sc_user_has_seen_match_strength", false));
					}
					return symptomCheckerUsersSettings;
				} else {
					// With no stored pregnancy flag, the two-argument constructor is used and that
					// value is left to the model.
					SymptomCheckerUsersSettings symptomCheckerUsersSettings = new SymptomCheckerUsersSettings(sharedPreferences.getString(
							"sc_user_gender", ""), sharedPreferences.getInt("sc_user_age",
							-1));
					if (sharedPreferences.contains("sc_user_has_seen_match_strength")) {
						symptomCheckerUsersSettings.setIsMatchStrengthViewed(sharedPreferences.getBoolean(
								"sc_user_has_seen_match_strength", false));
					}
					return symptomCheckerUsersSettings;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		// Null is returned only when reading preferences throws or none are available.
		return null;
	}

	/**
	 * clear the is pregnant flag
	 * 
	 * @param context
	 */
	public static void clearIsUserPregnant(Context context) {
		try {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			if (sharedPreferences.contains("sc_user_ispregnant")) {
				editor.remove("sc_user_ispregnant");
			}
			// Applied even when nothing was removed. The write is asynchronous.
			editor.apply();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * clears user settings
	 *
	 * @param context
	 */
	public static void clearUserSettings(Context context) {
		try {
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
			editor.remove("sc_user_gender");
			editor.remove("sc_user_age");
			editor.remove("sc_user_ispregnant");
			editor.remove("sc_user_has_seen_match_strength");

			editor.apply();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * checks if the dialog is to be shown
	 * @param context
	 * @return  
	 */
	public static boolean isSymptomCheckerDialogToBeShown(Context context) {
		// An absent key reads as true, so the dialog shows until it is explicitly set to false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SYMPTOM_CHECKER_DIALOG_TO_SHOW, true); // Default true
	}

	/**
	 * set dialog is to be shown
	 * @param context
	 * @param show
	 */
	public static void setSymptomCheckerDialogToBeShown(Context context, boolean show) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(SYMPTOM_CHECKER_DIALOG_TO_SHOW, show);
		// commit writes synchronously on the calling thread, unlike the apply used by the user
		// settings methods.
		editor.commit();
	}

	/**
	 * checks if the tool tip is to be shown
	 * @param context
	 * @return
	 */
	public static boolean isGearToolTipToBeShown(Context context) {
		// Defaults to true until a value has been stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SYMPTOM_CHECKER_GEAR_TOOL_TIP, true); // default true
	}

	/**
	 * set tool tip to be shown
	 * @param context
	 * @param show
	 */
	public static void setGearToolTipToBeShown(Context context, boolean show) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(SYMPTOM_CHECKER_GEAR_TOOL_TIP, show);
		editor.commit();
	}
	
	/**
	 * checks if the body tool tip is to be shown
	 * @param context
	 * @return boolean
	 */
	public static boolean isBodyToolTipToBeShown(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SYMPTOM_CHECKER_BODY_TOOL_TIP, true); // Setting to default true
	}

	/**
	 * Sets whether the body tool tip is to be shown
	 * @param context
	 * @param show
	 */
	public static void setBodyToolTipToBeShown(Context context, boolean show) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(SYMPTOM_CHECKER_BODY_TOOL_TIP, show);
		editor.commit();
	}

	/**
	 * Gets the number of times the gear icon animation was viewed
	 * Zero by default
	 * @param context
	 * @return int
	 */
	public static int isGearIconAnimationTooltipToBeShown(Context context) {
		// Returns the stored view count, not a flag. It is 0 when nothing has been stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(SYMPTOM_CHECKER_GEAR_ICON_ANIMATION, 0);
	}

	/**
	 * Adds the given value to the number of times gear icon animation was viewed
	 * @param context
	 * @param value
	 */
	public static void setGearIconAnimationTooltipToBeShown(Context context, int value) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		// Adds to the stored count instead of replacing it. For example, a count of 2 and a value
		// of 1 store 3.
		int vals = preferences.getInt(SYMPTOM_CHECKER_GEAR_ICON_ANIMATION, 0);
		editor.putInt(SYMPTOM_CHECKER_GEAR_ICON_ANIMATION, vals + value);
		editor.apply();
	}
}
