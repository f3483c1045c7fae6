/*
 * Takes the login cookie as params[0], runs the GetUserEmailFromCookie lookup's doInBackground
 * directly on this task's worker thread, and saves the email to Settings back on the main thread.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.settings.Settings;

/**
 * After a legacy login, reads the signed-in user's profile with the login cookie (the same lookup
 * as GetUserEmailFromCookie) and stores the user's email.
 */
public class GetUserInfoTask extends AsyncTask<String, Void, String> {

	private final Context context;

	public GetUserInfoTask(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(String... params) {
		return new GetUserEmailFromCookie(context, params[0]).doInBackground();
	}

	@Override
	protected void onPostExecute(String email) {
		// A null email leaves any email already stored unchanged.
		if (email != null) {
			Settings.singleton(context).saveUserEmail(email);
		}
	}
}
