/*
 * Sends params[1] as a UTF-8 JSON POST body to the address that DirectoryHosts.resolve makes of
 * params[0], and builds an HttpResponseObject from the reply on the worker thread. The listener's
 * application context goes to resolve, or null when the listener is not a Context. onPostExecute
 * always calls the listener on the main thread, passing null when an exception ended the request.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.model.HttpResponseObject;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the Walgreens service for a session (params: the service URL, the JSON request) and hands
 * its answer (status and JSON body, null when the service could not be reached) to the listener.
 */
public class GetWalgreensUrlTask extends AsyncTask<String, Void, HttpResponseObject> {

    private final OnUrlReceivedListener mListener;
    private final Context mContext;

    public GetWalgreensUrlTask(OnUrlReceivedListener listener) {
        mListener = listener;
        mContext = listener instanceof Context ? ((Context) listener).getApplicationContext() : null;
    }

    @Override
    protected HttpResponseObject doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(DirectoryHosts.resolve(mContext, params[0])).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and each read both give up after 30 seconds; a timeout is an exception
            // and so gives a null result.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json");
            byte[] body = params[1].getBytes("UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            HttpResponseObject response = new HttpResponseObject();
            response.setResponseCode(connection.getResponseCode());
            // A status of 400 or more keeps only the status line's message: the body is not read
            // and setResponseData is not called.
            if (connection.getResponseCode() >= 400) {
                response.setResponseErrorMsg(connection.getResponseMessage());
                return response;
            }
            // The whole body is gathered as bytes and decoded once, so a multi-byte UTF-8
            // character split across two 4096-byte reads stays intact.
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    data.write(buffer, 0, n);
                }
            }
            response.setResponseData(data.toString("UTF-8"));
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block disconnects on every path, including the early error return and
            // exceptions.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(HttpResponseObject response) {
        mListener.onUrlReceived(response);
    }
}
