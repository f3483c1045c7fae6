/*
 * Builds a form body of repeated key and value pairs for the item's kind and posts it with the
 * login cookie on the worker thread. On the main thread it then sets BelteNexMenu's shared saved
 * flag and menu on success and shows a toast either way. RemoveUserSelectionTask uses encode as
 * well.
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

import java.net.URLEncoder;

/**
 * Saves an item of the older screens to the signed-in user's saved items (the PAPI feed of its
 * kind: 0 articles, 1 conditions, 2 drugs, 3 first aid, 4 tools), with the login cookie. On
 * success the screen's menu offers to remove it.
 */
public class SaveUserSelectionTask extends AsyncTask<UserData, Void, Boolean> {

	private final Context context;
	private final int kind;

	public SaveUserSelectionTask(Context context, int kind) {
		this.context = context;
		this.kind = kind;
	}

	@Override
	protected Boolean doInBackground(UserData... params) {
		String cookie = Settings.singleton(context).getLoginCookie();
		if (params.length == 0 || params[0] == null || cookie == null || cookie.isEmpty()) {
			return false;
		}
		UserData ud = params[0];
		String url;
		// Every body starts by marking the item not deleted, and the pairs that follow are
		// appended with &.
		String body = "key=is_deleted&value=0";
		if (kind == 0 || kind == 4) {
			url = BelteNexEnvironment.getArticlesUrl();
			body += "&key=url&value=" + encode(ud.getLink()) + "&key=title&value=" + encode(ud.getTitle());
			// isTool is checked first, so an item flagged as both goes to the tools group.
			if (ud.isTool()) {
				body += "&datagroup=tools";
			} else if (ud.isSponsoredTool()) {
				body += "&datagroup=sponsoredtools";
			}
		} else {
			// Any kind other than 0, 1, 2 and 4 goes to the first aid feed.
			url = kind == 1 ? BelteNexEnvironment.getConditionsUrl()
					: kind == 2 ? BelteNexEnvironment.getDrugsUrl() : BelteNexEnvironment.getFirstAidUrl();
			// The type is appended as it is; only the item id goes through encode.
			body += "&targetobjtype=" + ud.getType() + "&targetobjid=" + encode(ud.getItemID());
			if (ud.getName() != null && !ud.getName().isEmpty()) {
				body += "&key=name&value=" + encode(ud.getName());
			}
		}
		HttpResponseObject response = HttpUtils.postHttpsUrlResponseWithCookies(url, cookie, body,
				"application/x-www-form-urlencoded");
		return response != null && response.getResponseCode() == 200;
	}

	@Override
	protected void onPostExecute(Boolean saved) {
		if (saved) {
			BelteNexMenu.isSaved = true;
			BelteNexMenu.editMenu(true);
		}
		Toast.makeText(context, saved ? "Saved" : "Could not save this item", Toast.LENGTH_SHORT).show();
	}

	static String encode(String value) {
		try {
			// Null is sent as an empty value. For example "a b&c" encodes as "a+b%26c", so spaces
			// and ampersands in a value cannot split the form.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
