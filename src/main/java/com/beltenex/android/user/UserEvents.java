/*
 * Resets local account state on sign-out and refreshes saved data on sign-in, working through the
 * shared settings singleton and the SavedModel static helpers.
 */
package com.beltenex.android.user;

import android.app.Activity;
import android.content.Context;

import com.beltenex.android.model.SavedModel;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.settings.Settings;

import java.util.HashMap;
import java.util.Map;

public final class UserEvents {

	/**
	 * Blanks the registration id, age, gender and email, and nulls the login cookie and PIN. It
	 * clears the re-auth flag and wipes saved data and task flags. The logout analytics action is
	 * sent only when the key is non-null, and the key itself is never sent.
	 */
	public static void signOut(Activity currentActivity, String mOmnitureKey){
		Settings settings = Settings.singleton(currentActivity);
		settings.saveSetting("preference_reg_id", "");
		settings.saveSetting("user_age", "");
		settings.saveSetting("user_gender", "");
		settings.saveLoginCookie(null);
		settings.savePin(null);
		settings.saveIsReauthRequired(false);
		settings.saveUserEmail("");

		SavedModel.clearSavedData(currentActivity);
		SavedModel.resetTaskFlags();

		if (mOmnitureKey != null) {

			Map<String, String> omniContextData = new HashMap<String, String>();
			// The analytics module is the simple class name of the calling activity.
			omniContextData.put("wapp.mmodule", currentActivity.getLocalClassName());

			// Omniture
			OmnitureSender.sendAction("logout", omniContextData);
		}

	}
	
	/**
	 * Saved data is cleared before it is updated, so the refresh starts from an empty store.
	 */
	public static void signIn(Context context){
		SavedModel.clearSavedData(context);
		SavedModel.updateSavedData(context);
	}
}
