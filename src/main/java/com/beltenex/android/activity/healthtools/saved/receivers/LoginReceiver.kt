/*
 * Handles a login broadcast by parsing the JSON array in the intent's extra_login_data extra and
 * storing it through the saved-items manager, then telling the callback the user is logged in.
 * Malformed JSON is replaced by an empty array, so storing and the callback still run.
 */
package com.beltenex.android.activity.healthtools.saved.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.welrafen.wbmdcommons.logging.Trace
import com.beltenex.android.activity.healthtools.saved.callbacks.ILoginCallback
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager

import org.json.JSONArray
import org.json.JSONException

/**
 * BroadcastReceiver for login.
 */
class LoginReceiver(loginCallback: ILoginCallback, private val mContext: Context) : BroadcastReceiver() {
    companion object {
        private val mInstance : LoginReceiver? = null
    }

    /**
     * Public and mutable, so the listener that gets onLoggedIn can be swapped after construction.
     */
    var mCallback : ILoginCallback = loginCallback

    override fun onReceive(context: Context, intent: Intent) {
        val data : JSONArray = try {
            JSONArray(intent.getStringExtra("extra_login_data"))
        } catch (e : JSONException) {
            JSONArray()
        }

        Trace.d("saved:", "login receiver onReceive - data length = " + data.length() + " context is " + mContext);
        // Runs before the callback and uses the broadcast's context, while the callback gets the
        // constructor's context.
        SavedPapixManager.getInstance().saveRemoteDataToLocalDb(context, data)
        mCallback.onLoggedIn(mContext, intent)
    }
}
