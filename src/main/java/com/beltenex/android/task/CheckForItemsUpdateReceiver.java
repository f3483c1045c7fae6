/*
 * Maps a broadcast's item-name extra to one of the badge flags kept by SharedPreferenceManager,
 * and stores the broadcast's boolean extra as that flag's new value.
 */
package com.beltenex.android.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltenex.android.util.SharedPreferenceManager;

public class CheckForItemsUpdateReceiver extends BroadcastReceiver {

	/**
	 * Extra keys under which a sender must put the item name and the flag value.
	 */
	public static String NEW_ITEM = "new_item_name";
	public static String NEW_ITEM_BOOL = "new_item_value";

	@Override
	public void onReceive(Context context, Intent intent) {
		String itemName = intent.getStringExtra(NEW_ITEM);
		// A missing flag extra reads as false, so a broadcast that carries only a name clears that
		// badge.
		boolean itemValue = intent.getBooleanExtra(NEW_ITEM_BOOL, false);

		// Null or empty names are ignored, and names that match none of the checks below change
		// nothing. Several names share one flag: the four lhd_ names set the doctors flag, news,
		// qa and webContent set the Q&A flag, and content and medication_reminders set the
		// medication-reminder flag.
		if (itemName != null && !itemName.isEmpty()) {
			if (itemName.equals("content")) {
				SharedPreferenceManager.setHasUserHaveNewMedicationReminders(context, itemValue);
			}

			if (itemName.equals("lhd_physician")) {
				SharedPreferenceManager.setUserHaveNewDoctors(context, itemValue);
			}

			if (itemName.equals("lhd_hospital")) {
				SharedPreferenceManager.setUserHaveNewDoctors(context, itemValue);
			}

			if (itemName.equals("lhd_pharmacy")) {
				SharedPreferenceManager.setUserHaveNewDoctors(context, itemValue);
			}

			if (itemName.equals("lhd_practice")) {
				SharedPreferenceManager.setUserHaveNewDoctors(context, itemValue);
			}

			if (itemName.equals("conditions")) {
				SharedPreferenceManager.setUserHaveNewConditions(context, itemValue);
			}

			if (itemName.equals("drugs")) {
				SharedPreferenceManager.setUserHaveNewDrugs(context, itemValue);
			}

			if (itemName.equals("news")) {
				SharedPreferenceManager.setUserHaveNewQa(context, itemValue);
			}

			if (itemName.equals("qa")) {
				SharedPreferenceManager.setUserHaveNewQa(context, itemValue);
			}

			if (itemName.equals("webContent")) {
				SharedPreferenceManager.setUserHaveNewQa(context, itemValue);
			}

			if (itemName.equals("medication_reminders")) {
				SharedPreferenceManager.setHasUserHaveNewMedicationReminders(context, itemValue);
			}

			// This case ignores the boolean extra and clears every badge.
			if (itemName.equals("delete_all_badges")) {
				SharedPreferenceManager.deleteAllBadges(context);
			}
		}
	}
}
