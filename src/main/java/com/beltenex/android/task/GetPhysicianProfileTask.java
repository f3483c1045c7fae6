/*
 * Fetches one physician's profile on a background thread and passes the resulting listings to a
 * listener on the main thread. All constructors chain to the five-argument one, which keeps a
 * dialog supplied by the caller or creates a "Loading..." one, shows it immediately, and defaults
 * the data source to PhysicianModel. doInBackground builds the request URL from the provider ID
 * and delegates both the network call and the parsing to the PhysicianMethods implementation, so
 * callers can substitute their own. onPostExecute dismisses the dialog and forwards the result.
 */
package com.beltenex.android.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Physician;
import com.beltenex.android.model.PhysicianMethods;
import com.beltenex.android.model.PhysicianModel;

import java.util.ArrayList;

/**
 * Task to get {@link Physician} data.
 */
public class GetPhysicianProfileTask extends AsyncTask<Void, Void, ArrayList<BaseListing>> {

    // Hold data
    private Physician mData;

    /**
     * Either supplied by the caller or created in the constructor; nulled after dismissal.
     */
    private ProgressDialog mDialog;

    /**
     * May be null, in which case the result is discarded.
     */
    private OnBaseListingSearchListener mListener;

    /**
     * Does the actual fetch and parse; never null after construction because a null argument is
     * replaced by PhysicianModel.
     */
    private PhysicianMethods mImplementation;

    /**
     * Initializes GetPhysicianProfileTask. Will display progress dialog during background processing.
     *
     * @param context The context to use for the progress dialog.
     * @param data The physician data.
     * @param listener The listener waiting for the physician data.
     */
    public GetPhysicianProfileTask(Context context, Physician data, OnBaseListingSearchListener listener) {
        // A null dialog makes the full constructor create its own.
        this(context, data, listener, null);
    }

    /**
     * Initializes GetPhysicianProfileTask. Will display progress dialog during background processing.
     *
     * @param context The context to use for the progress dialog.
     * @param data The physician data.
     * @param listener The listener waiting for the physician data.
     * @param dialog The dialog used during loading.
     */
    public GetPhysicianProfileTask(Context context, Physician data, OnBaseListingSearchListener listener, ProgressDialog dialog) {
        // A null implementation makes the full constructor fall back to PhysicianModel.
        this(context, data, listener, dialog, null);
    }

    /**
     * Initializes GetPhysicianProfileTask. Will display progress dialog during background processing.
     *
     * @param context The context to use for the progress dialog.
     * @param data The physician data.
     * @param listener The listener waiting for the physician data.
     * @param dialog The dialog used during loading.
     * @param implementation The model implementation.
     */
    public GetPhysicianProfileTask(Context context, Physician data, OnBaseListingSearchListener listener, ProgressDialog dialog, PhysicianMethods implementation) {
        mData = data;
        mListener = listener;

        // A caller's dialog is used as given, so its message is left unchanged; only a dialog
        // created here gets "Loading...".
        ProgressDialog d = dialog;
        if (dialog == null) {
            d = new ProgressDialog(context);
            d.setMessage("Loading...");
        }

        PhysicianMethods imp = (implementation == null) ? new PhysicianModel() : implementation;

        mDialog = d;
        // Shown during construction, so constructors must run on the UI thread.
        mDialog.show();

        mImplementation = imp;
    }

    @Override
    public ArrayList<BaseListing> doInBackground(Void... voids) {

        String url = "http://provider-directory.example/pdWebService/" +
                "pdwebservices.asmx/" +
                "ProviderProfile?acct=YOUR_ACCOUNT_ID";
        url = getUrlRequestString(url);

        // The shape of the result, including what it returns on failure, is decided entirely by
        // the implementation.
        return mImplementation.getPhysicianProfiles(url);
    }

    @Override
    public void onPostExecute(ArrayList<BaseListing> result) {
        super.onPostExecute(result);

        if (mDialog != null) {
            try {
                // Dismissal of a dialog whose window is gone throws IllegalArgumentException; it
                // is ignored so the listener still runs.
                mDialog.dismiss();

            } catch (IllegalArgumentException ignored) {
            } finally {
                mDialog = null;
            }
        }

        if (mListener != null) {
            mListener.onBaseListingSearchCompleted(result);
        }
    }

    /**
     * Gets the string to be used when contacting the service.
     *
     * @param uri The current URL.
     * @return The new URL string with needed parameters filled.
     */
    private String getUrlRequestString(String uri) {

        if (mData != null && mData.getProviderId() != null) {
            // With provider ID 42 this appends "&pass=&user=&providerID=42&customAttributes=" to
            // the base URL; without an ID the base URL is sent unchanged.
            uri += "&pass=&user=&providerID=" + mData.getProviderId() + "&customAttributes=";
        }

        return uri;
    }
}
