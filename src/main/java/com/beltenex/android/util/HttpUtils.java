/*
 * Routes HTTP GET and POST calls from static methods to one replaceable HttpUtilsMethods object.
 * Tests or other code can swap it through setImplementation and restore the default with
 * resetImplementation, and every caller in the process shares whichever object was set last. The
 * default implementation rewrites each URL through DirectoryHosts.resolve, opens an
 * HttpURLConnection with fixed timeouts, sends a Cookie header when one is given, and reads the
 * body into a String or an HttpResponseObject. Errors raised while connecting or reading are
 * caught and logged, and callers get null or a partly filled HttpResponseObject instead of an
 * exception.
 */
package com.beltenex.android.util;

import android.util.Log;

import com.beltenex.android.model.HttpRequestObject;
import com.beltenex.android.model.HttpResponseObject;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import org.apache.commons.io.IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.FileEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Static facade over a swappable HttpUtilsMethods. Every static call goes to the current
 * implementation, so setImplementation affects all callers until resetImplementation. The
 * production one reaches the fixed hosts the older screens name through DirectoryHosts (the
 * stand-in server while the environment is LOCAL).
 */
public class HttpUtils {
    /**
     * Tag for the Trace calls; getStringFromUrl logs under the class name instead.
     */
    private final static String TAG = "HttpUtils";
    /**
     * Current target of every static method below; it starts as the production implementation and
     * is replaced as a whole by setImplementation.
     */
    private static HttpUtilsMethods implementation = new ProductionHttpUtils();

    /**
     * Contract that the static facade delegates to. sendHttpRequest and getNewHttpClient have no
     * static wrapper here, so they are reached only through an implementation object.
     */
    public interface HttpUtilsMethods {
        String getStringFromUrl(String urlString);

        HttpResponseObject getHttpsUrlResponseWithCookies(String httpUrl, String cookies);

        /**
         * The production version returns a connection that is already connected, leaving reading
         * and disconnecting to the caller.
         */
        HttpURLConnection getHttpsConnectionWithCookies(String httpUrl, String cookies);

        HttpResponseObject postHttpsUrlResponseWithCookies(String httpUrl, String cookies, String requestBody, String requestBodyContentType);

        HttpResponseObject sendHttpRequest(HttpRequestObject requestObj);

        HttpClient getNewHttpClient();
    }

    /**
     * The production implementation returns the whole body with a newline after every line, or
     * null on any error.
     */
    public static String getStringFromUrl(String urlString) {
        return implementation.getStringFromUrl(urlString);
    }

    /**
     * Affects every later static call in the process; passing null makes those calls throw
     * NullPointerException.
     */
    public static void setImplementation(HttpUtilsMethods implementation) {
        HttpUtils.implementation = implementation;
    }

    /**
     * ProductionHttpUtils has no fields, so a fresh instance fully restores the default behaviour.
     */
    public static void resetImplementation() {
        implementation = new ProductionHttpUtils();
    }

    public static HttpResponseObject getHttpsUrlResponseWithCookies(String httpUrl, String cookies) {
        return implementation.getHttpsUrlResponseWithCookies(httpUrl, cookies);
    }

    /**
     * The caller owns the returned connection and must read from it and disconnect it; null means
     * setup or connecting failed.
     */
    public static HttpURLConnection getHttpsConnectionWithCookies(String httpUrl, String cookies) {
        return implementation.getHttpsConnectionWithCookies(httpUrl, cookies);
    }

    /**
     * requestBody is written unchanged, with requestBodyContentType as the Content-Type header.
     */
    public static HttpResponseObject postHttpsUrlResponseWithCookies(String httpUrl, String cookies, String requestBody, String requestBodyContentType) {
        return implementation.postHttpsUrlResponseWithCookies(httpUrl, cookies, requestBody, requestBodyContentType);
    }

    /**
     * Uses HttpURLConnection for the string and cookie calls and Apache HttpClient types in
     * sendHttpRequest.
     */
    private static class ProductionHttpUtils implements HttpUtilsMethods {
        public String getStringFromUrl(String urlString) {
            // This call sits outside the try, so anything resolve throws reaches the caller
            // instead of becoming null.
            urlString = DirectoryHosts.resolve(urlString);
            try {
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Only a 60-second read timeout is set; connecting uses the platform default.
                urlConnection.setReadTimeout(60 * 1000);

                // getInputStream throws for error statuses such as 404, which lands in the catch
                // and yields null; the body is decoded with the platform default charset.
                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuilder body = new StringBuilder();
                // readLine strips line endings, so each line gets a single '\n' back; a body
                // "a\r\nb" comes out as "a\nb\n".
                for (String line; (line = in.readLine()) != null; ) {
                    body.append(line).append('\n');
                }
                in.close();
                return body.toString();
            } catch (Exception ex) {
                // Any failure, including a malformed URL or an HTTP error status, is logged and
                // reported as null.
                Log.e(HttpUtils.class.getName(), ex.getMessage(), ex);
                return null;
            }
        }

        public HttpResponseObject getHttpsUrlResponseWithCookies(String httpUrl, String cookies) {
            httpUrl = DirectoryHosts.resolve(httpUrl);
            HttpResponseObject responseObj = new HttpResponseObject();
            try {

                URL url;
                HttpURLConnection urlCconnection;
                // The prefix check is case-sensitive, and both branches build the same URL; the
                // object is used only through the HttpURLConnection API, so the cast affects
                // nothing but its declared type.
                if (httpUrl.startsWith("https")) {
                    url = new URL(httpUrl);
                    urlCconnection = (HttpsURLConnection) url.openConnection();
                } else {
                    url = new URL(httpUrl);
                    urlCconnection = (HttpURLConnection) url.openConnection();
                }

                // A null or empty cookie string sends no Cookie header at all.
                if (cookies != null && !cookies.equalsIgnoreCase("")) {
                    urlCconnection.setRequestProperty("Cookie", cookies);
                }
                // Allows 30 seconds for connecting and 30 seconds for each read.
                urlCconnection.setConnectTimeout(30000);
                urlCconnection.setReadTimeout(30000);
                urlCconnection.connect();

                // The code is stored before getInputStream, so on a 4xx or 5xx status the returned
                // object still carries it even though reading the body throws.
                int responseCode = urlCconnection.getResponseCode();
                responseObj.setResponseCode(responseCode);
                InputStream in = urlCconnection.getInputStream();

                // Each Set-Cookie header becomes one name/value pair, and attributes after the
                // first ';' are dropped.
                Map<String, List<String>> headerFields = urlCconnection.getHeaderFields();

                if (headerFields != null) {
                    List<String> cookiesHeader = headerFields.get("Set-Cookie");

                    if (cookiesHeader != null) {
                        HashMap<String, String> cookieMap = new HashMap<String, String>();
                        for (String cookie : cookiesHeader) {
                            // A cookie without attributes has no ";"
                            int end = cookie.indexOf(";");
                            if (end < 0) {
                                end = cookie.length();
                            }
                            // Example: "sid=ab=c; Path=/" gives end 8, key "sid" up to the first
                            // '=', and value "ab=c". A header with no '=' makes substring(0, -1)
                            // throw, which sends the whole request into the catch before any data
                            // is read.
                            String key = cookie.substring(0, cookie.indexOf("="));
                            String val = cookie.substring(cookie.indexOf("=") + 1, end);
                            // A repeated cookie name keeps its last value, and the HashMap keeps
                            // no header order.
                            cookieMap.put(key, val);
                        }

                        responseObj.setResponseCookies(cookieMap);
                    }
                }

                // The body is decoded as UTF-8 whatever charset the server declares.
                responseObj.setResponseData(IOUtils.toString(in, "UTF-8"));
                in.close();
                urlCconnection.disconnect();
            } catch (Exception ex) {
                // After a failure the returned object may hold a response code and cookies but no
                // data, or nothing at all if connecting failed.
                ex.printStackTrace();
                Trace.w(TAG, "Failed to get");
            }
            return responseObj;
        }

        public HttpResponseObject postHttpsUrlResponseWithCookies(String httpUrl, String cookies,
                                                                  String requestBody,
                                                                  String requestBodyContentType) {
            // As in the GET call, resolve runs outside the try, so anything it throws reaches the
            // caller.
            httpUrl = DirectoryHosts.resolve(httpUrl);
            HttpResponseObject responseObj = new HttpResponseObject();
            try {
                // A null requestBody throws here and is caught before any connection is opened.
                URLEncoder.encode(requestBody, "UTF-8");
                URL url = new URL(httpUrl);
                HttpURLConnection urlCconnection = (HttpURLConnection) url.openConnection();
                // The request method and every header must be set before getOutputStream opens the
                // connection; setting a header after that throws IllegalStateException.
                urlCconnection.setRequestMethod("POST");

                if (cookies != null && !cookies.equalsIgnoreCase("")) {
                    urlCconnection.setRequestProperty("Cookie", cookies);
                }

                urlCconnection.setDoOutput(true);
                urlCconnection.setDoInput(true);
                urlCconnection.setUseCaches(false);
                urlCconnection.setAllowUserInteraction(false);
                urlCconnection.setRequestProperty("Content-Type", requestBodyContentType);
                urlCconnection.setConnectTimeout(30000);
                urlCconnection.setReadTimeout(30000);
                // The length is counted in the platform default charset, the same one the writer
                // below encodes with, so the header matches the bytes sent; "é" counts as 2 bytes
                // in UTF-8.
                String contentLength = Integer.toString(requestBody.getBytes().length);
                Trace.d(TAG, "contentLength::" + contentLength);
                urlCconnection.setRequestProperty("Content-Length", contentLength);
                urlCconnection.setRequestProperty("Content-Language", "en-US");

                // Getting the output stream and writing the body sends the request, so the later
                // connect() finds the connection already open and is ignored.
                OutputStreamWriter writer = new OutputStreamWriter(urlCconnection.getOutputStream());
                writer.write(requestBody);
                writer.flush();
                writer.close();

                urlCconnection.connect();
                // The code is stored before getInputStream, which throws on error statuses, so a
                // failed POST still reports its status.
                int responseCode = urlCconnection.getResponseCode();
                responseObj.setResponseCode(responseCode);
                InputStream in = urlCconnection.getInputStream();
                responseObj.setResponseData(IOUtils.toString(in, "UTF-8"));
                in.close();
                urlCconnection.disconnect();
                return responseObj;
            } catch (Exception ex) {
                ex.printStackTrace();
                Trace.w(TAG, "Failed to post");
            }
            // The object is the same one on both paths; a failure leaves whatever fields were set
            // before it.
            return responseObj;
        }

        /**
         * Throws an unchecked NotImplementedException on every call.
         */
        public HttpClient getNewHttpClient() {
            throw new NotImplementedException("Use Retrofit");
        }

        /**
         * Returns null only for a null request; otherwise it returns an HttpResponseObject whose
         * fields show how far the request got. Only GET or POST, matched case-insensitively after
         * trimming, with a non-blank URL sends anything; other requests return an empty object.
         */
        public HttpResponseObject sendHttpRequest(HttpRequestObject requestObj) {
            Trace.d(TAG, "*********************sendHttpRequest-START***********************");
            if (requestObj != null) {
                HttpResponseObject responseObj = new HttpResponseObject();
                BufferedReader reader = null;
                try {
                    HttpParams httpParameters = new BasicHttpParams();
                    int timeoutConnection = 30 * 1000;
                    HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                    int timeoutSocket = 30 * 1000;
                    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

                    // In this implementation this call throws, so the method goes straight to the
                    // catch-all Exception handler and stores that exception's message as the
                    // error.
                    HttpClient httpclient = getNewHttpClient();
                    HttpPost httppost;
                    HttpGet httpGet;
                    HttpResponse response = null;
                    HttpEntity entity = null;
                    Trace.d(TAG, "Request URL>>" + requestObj.getUrl());
                    // The URL is used exactly as given, without DirectoryHosts.resolve, and a GET
                    // sends no body.
                    if (requestObj.getUrl() != null && !requestObj.getUrl().trim().equals("") &&
                            requestObj.getRequestMethod() != null &&
                            requestObj.getRequestMethod().trim().equalsIgnoreCase("GET")) {
                        httpGet = new HttpGet(requestObj.getUrl());
                        response = httpclient.execute(httpGet);
                        entity = response.getEntity();
                    } else if (requestObj.getUrl() != null && !requestObj.getUrl().trim().equals("") &&
                            requestObj.getRequestMethod() != null &&
                            requestObj.getRequestMethod().trim().equalsIgnoreCase("POST")) {
                        httppost = new HttpPost(requestObj.getUrl());
                        // Form fields are sent only when a field list is given and no file path
                        // is; if both are set, or neither, the POST goes out with no entity.
                        if (requestObj.getRequestBody() != null && requestObj.getRequestBodyFilePath() == null) {
                            Trace.d(TAG, "Request body>>" + requestObj.getRequestBody().toString());
                            HttpEntity enty = null;
                            // Fields are URL-encoded as UTF-8 name=value pairs joined by '&'; for
                            // example q="a b" and n="1" become q=a+b&n=1.
                            enty = new UrlEncodedFormEntity(requestObj.getRequestBody(), "UTF-8");
                            httppost.setEntity(enty);
                            for (int i = 0; i < requestObj.getRequestBody().size(); i++) {
                                // Every element must be a BasicNameValuePair; any other type
                                // throws ClassCastException into the catch-all before the request
                                // runs.
                                BasicNameValuePair nameValue = (BasicNameValuePair) requestObj.getRequestBody().get(i);
                                // Fields with null values are left out of the log only; they stay
                                // in the entity.
                                if (nameValue.getValue() != null) {
                                    Trace.d(TAG, nameValue.getName() + "-->" + nameValue.getValue());
                                }
                            }
                        } else if (requestObj.getRequestBody() == null &&
                                requestObj.getRequestBodyFilePath() != null) {
                            // The file is read line by line only to log it; a read failure is
                            // logged and the upload still goes ahead.
                            File file = new File(requestObj.getRequestBodyFilePath());
                            try {
                                BufferedReader in = new BufferedReader(new FileReader(file));
                                String line;
                                Trace.d(TAG, "*************FILE_START**********");
                                while ((line = in.readLine()) != null) {
                                    Trace.d(TAG, line);
                                }
                                Trace.d(TAG, "*************FILE-END**********");
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Logs the file size in bytes, which is 0 if the file does not exist.
                            Trace.d(TAG, "requestObj.httpBodyFilePath>>" + file.length());
                            FileEntity httpBodyFileEntity = null;
                            try {
                                httpBodyFileEntity = new FileEntity(file, "UTF-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // If building the entity failed, null is set here and the POST is sent
                            // without a body.
                            httppost.setEntity(httpBodyFileEntity);
                        }
                        response = httpclient.execute(httppost);
                        entity = response.getEntity();
                    }
                    // Nothing is read unless a request was executed and returned an entity.
                    if (response != null && entity != null) {
                        // getContentType returns a Header, so the stored type is the full header
                        // text such as "Content-Type: text/html"; a response with no such header
                        // throws NullPointerException into the catch-all.
                        responseObj.setResponseType(entity.getContentType().toString());
                        StatusLine statusLine = response.getStatusLine();
                        int statuscode = statusLine.getStatusCode();
                        responseObj.setResponseCode(statuscode);
                        // Only status 200 has its body read; any other status, 201 or 204
                        // included, stores the status line as the error and leaves the data unset.
                        if (statuscode == 200) {
                            reader = new BufferedReader(new InputStreamReader(entity.getContent()));
                        } else {
                            responseObj.setResponseErrorMsg(statusLine.toString());
                        }

                        String line;
                        if (reader != null) {
                            StringBuffer response1 = new StringBuffer();
                            WeakReference<StringBuffer> stringBuffer = new WeakReference<StringBuffer>(response1);
                            // Lines are joined with no separator, so a body of "a\nb" is stored as
                            // "ab".
                            while ((line = reader.readLine()) != null) {
                                WeakReference<String> webSource = new WeakReference<String>(line);
                                response1.append(line);
                                webSource.clear();
                            }
                            Trace.d(TAG, "RESPONSE DATA>>" + response1.toString());
                            responseObj.setResponseData(response1.toString());
                            stringBuffer.clear();
                            try {
                                System.gc();
                            } catch (Exception ioe) {
                                ioe.printStackTrace();
                            }
                        }
                    }
                } catch (MalformedURLException ex) {
                    // Each handler below records the exception message as the error; the specific
                    // types are handled the same way as the catch-all.
                    Trace.d(TAG, "sendHttpRequest::" + ex.getMessage());
                    ex.printStackTrace();
                    responseObj.setResponseErrorMsg(ex.getMessage());
                } catch (HttpResponseException ex) {
                    Trace.d(TAG, "sendHttpRequest::" + ex.getMessage());
                    ex.printStackTrace();
                    responseObj.setResponseErrorMsg(ex.getMessage());
                } catch (SSLException ex) {
                    Trace.d(TAG, "sendHttpRequest::" + ex.getMessage());
                    ex.printStackTrace();
                    responseObj.setResponseErrorMsg(ex.getMessage());
                } catch (IOException ex) {
                    Trace.d(TAG, "sendHttpRequest::" + ex.getMessage());
                    ex.printStackTrace();
                    responseObj.setResponseErrorMsg(ex.getMessage());
                } catch (Exception ex) {
                    Trace.d(TAG, "sendHttpRequest::" + ex.getMessage());
                    ex.printStackTrace();
                    responseObj.setResponseErrorMsg(ex.getMessage());
                } finally {
                    // The reader exists only after a 200 response. Closing it here also covers
                    // exceptions thrown mid-read, and a close failure overwrites any earlier error
                    // message.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            responseObj.setResponseErrorMsg(e.getMessage());
                            Trace.d(TAG, "responseObj.responseErrorMsg>>" + responseObj.getResponseErrorMsg());
                        }
                    }
                }
                Trace.d(TAG, "*********************sendHttpRequest-END***********************");
                return responseObj;
            }
            // Reached only when requestObj is null.
            return null;
        }

        /**
         * Sets up the connection like getHttpsUrlResponseWithCookies but returns it connected
         * instead of reading it. Any failure yields null.
         */
        public HttpURLConnection getHttpsConnectionWithCookies(String httpUrl, String cookies) {
            httpUrl = DirectoryHosts.resolve(httpUrl);
            try {
                URL url;
                HttpURLConnection urlCconnection;
                if (httpUrl.startsWith("https")) {
                    url = new URL(httpUrl);
                    urlCconnection = (HttpsURLConnection) url.openConnection();
                } else {
                    url = new URL(httpUrl);
                    urlCconnection = (HttpURLConnection) url.openConnection();
                }

                if (cookies != null && !cookies.equalsIgnoreCase("")) {
                    urlCconnection.setRequestProperty("Cookie", cookies);
                }
                urlCconnection.setConnectTimeout(30000);
                urlCconnection.setReadTimeout(30000);
                urlCconnection.connect();

                return urlCconnection;
            } catch (Exception ex) {
                ex.printStackTrace();
                Trace.w(TAG, "Failed to get");
            }
            return null;
        }
    }

    /**
     * Socket factory backed by a TLS context that validates server certificates
     * against the given trust store.
     */
    private static class MySSLSocketFactory extends SSLSocketFactory {
        /**
         * Field initialisers run before the constructor body, so the context already exists when
         * init is called below.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        /**
         * super(truststore) sets up the parent's own TLS handling, but the two overrides below
         * create their sockets from sslContext instead.
         */
        public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(truststore);
            // No key managers means no client certificate is offered, and a null SecureRandom
            // selects the default source.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
    }
}
