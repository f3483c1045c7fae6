/*
 * Sends one HttpRequestObject over a blocking HttpURLConnection and folds every outcome into a
 * HttpResponseObject, so callers check its fields instead of catching exceptions. The request must
 * pass three checks in order: connectivity, then a non-blank url, then the connection itself. Each
 * failed check sets a message taken from the app's string resources. The body is read as UTF-8
 * only for statuses below 400, and the connection is disconnected on every path once it has been
 * opened.
 */
package com.welrafen.wbmddirectory.http;

import android.content.Context;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.util.DirectoryHosts;
import com.welrafen.wbmdcommons.utils.NetworkStatus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends the directory's HttpRequestObjects through HttpURLConnection.
 */
public class HttpUtils {

    /**
     * Applies separately to connecting and to each read, so one call can block for well over 30
     * seconds in total.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    /**
     * Returns null only for a null request. Otherwise the response carries the status code and
     * body, or an error message when offline, when the url is missing, when the server answers an
     * error status or when the connection fails.
     */
    public static HttpResponseObject sendHttpRequest(HttpRequestObject request, Context context, boolean isAnonymous) {
        if (request == null) {
            return null;
        }
        HttpResponseObject response = new HttpResponseObject();
        // Checked before the url, so a device that is offline reports the no-internet message even
        // when the request itself is also bad.
        if (!NetworkStatus.isOnline(context)) {
            response.setResponseErrorMsg(context.getString(R.string.no_internet_error));
            return response;
        }
        // A url made only of spaces counts as missing, so no connection is opened for it.
        if (request.getUrl() == null || request.getUrl().trim().isEmpty()) {
            response.setResponseErrorMsg(context.getString(R.string.general_error));
            return response;
        }
        HttpURLConnection connection = null;
        try {
            // The url goes through DirectoryHosts.resolve before it is opened. The server is first
            // contacted at getResponseCode, not at this line.
            connection = (HttpURLConnection) new URL(DirectoryHosts.resolve(context, request.getUrl())).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // An unknown method name makes setRequestMethod throw, and the catch below turns that
            // into the connection error.
            connection.setRequestMethod(request.getRequestMethod() != null ? request.getRequestMethod().trim() : "GET");
            for (Map.Entry<String, String> header : request.getHeadersMap().entrySet()) {
                // Headers with a null value are left out rather than sent empty.
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            response.setResponseCode(code);
            // Any status of 400 or more returns with the code set and no body read.
            if (code >= 400) {
                response.setResponseErrorMsg(context.getString(R.string.connection_error_message));
                return response;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the body in 4 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Decodes the body as UTF-8 whatever charset the server declares.
                response.setResponseData(out.toString(StandardCharsets.UTF_8.name()));
            }
        } catch (Exception e) {
            // Any exception, from a malformed url to a timeout in the middle of the body, ends
            // here with the same message. A status code already stored is kept.
            response.setResponseErrorMsg(context.getString(R.string.connection_error_message));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }
}
