/*
 * Posts the item's encoded instance id as a form to the delete url plus an app id, with the login
 * cookie, on the worker thread. The boolean result drives onPostExecute on the main thread, which
 * updates BelteNexMenu's shared saved flag and menu on success and shows a toast either way.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.HttpResponseObject;
import com.beltenex.android.savedinfo.UserData;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.HttpUtils;

/**
 * Removes a saved item of the older screens (kinds as for SaveUserSelectionTask) by its instance
 * id, from the PAPI feed named by its app id, with the login cookie. The page says where the
 * removal was asked from (a details page, the saved list of one kind or of all). On success the
 * screen's menu offers to save it again.
 */
public class RemoveUserSelectionTask extends AsyncTask<UserData, Void, Boolean> {

	private final Context context;
	private final int kind;
	private final String page;

	public RemoveUserSelectionTask(Context context, int kind, String page) {
		this.context = context;
		this.kind = kind;
		this.page = page;
	}

	@Override
	protected Boolean doInBackground(UserData... params) {
		String cookie = Settings.singleton(context).getLoginCookie();
		// With no item or no login cookie the task returns false without sending any request, so
		// the user sees the failure toast.
		if (params.length == 0 || params[0] == null || cookie == null || cookie.isEmpty()) {
			return false;
		}
		UserData ud = params[0];
		// A missing app id falls back by kind: 1 conditions, 2 drug_cabinet, 3 first_aid, any
		// other kind bookmark. Kind 2 therefore posts to the delete url plus drug_cabinet.
		String appId = ud.getAppID() != null ? ud.getAppID() : kind == 1 ? "conditions"
				: kind == 2 ? "drug_cabinet" : kind == 3 ? "first_aid" : "bookmark";
		HttpResponseObject response = HttpUtils.postHttpsUrlResponseWithCookies(
				BelteNexEnvironment.getDeleteUrl() + appId, cookie,
				"ids=" + SaveUserSelectionTask.encode(ud.getInstanceId()), "application/x-www-form-urlencoded");
		// Only status 200 counts as removed; a null response or any other status is a failure.
		return response != null && response.getResponseCode() == 200;
	}

	@Override
	protected void onPostExecute(Boolean removed) {
		if (removed) {
			BelteNexMenu.isSaved = false;
			BelteNexMenu.editMenu(false);
		}
		Toast.makeText(context, removed ? "Removed" : "Could not remove this item", Toast.LENGTH_SHORT).show();
	}
}
