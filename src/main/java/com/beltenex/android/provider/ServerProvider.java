/*
 * Posts login data on a background AsyncTask and reports the outcome through IServerCallBack.
 * postLoginData starts PostLoginDataTask. onPreExecute shows the dialog, and doInBackground posts
 * the data, saves cookies and header fields to Settings and parses the JSON reply into a
 * ServerMessage. onPostExecute passes the codes to the callback, sends a tracking call and
 * dismisses the dialog. The task's RESULT_CODE and RESPONSE_CODE fields carry state from the
 * background thread to onPostExecute.
 */
package com.beltenex.android.provider;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.GetUserInfoTask;
import com.beltenex.android.task.ServerMessage;
import com.beltenex.android.util.Tracking;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerProvider {

	/**
	 * The JVM creates the instance when the holder class is first used, which happens on the first
	 * getInstance call, and class initialization is thread-safe.
	 */
	private static class ServerProviderHolder {
		public static final ServerProvider instance = new ServerProvider();
	}

	public static ServerProvider getInstance() {
		return ServerProviderHolder.instance;
	}

	/**
	 * An inner class, so each task needs an enclosing ServerProvider; postLoginData uses the
	 * singleton.
	 */
	public class PostLoginDataTask extends AsyncTask<String, Void, String> {

		private final IServerCallBack serverCallBack;
		private final Context context;
		/**
		 * Both codes stay -1 until set. An IOException thrown before the response arrives leaves
		 * RESPONSE_CODE at -1.
		 */
		private int RESULT_CODE=-1;
		private int RESPONSE_CODE=-1;

		public PostLoginDataTask(Context cx, IServerCallBack serverCallBac) {
			super();
			serverCallBack = serverCallBac;
			context = cx;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Errors from showDialog are printed and swallowed, so the background post still runs.
			try {
				serverCallBack.showDialog();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String errorMsg = "";
			
			ServerMessage serverMessage = null;
			try {
				// params[0] is the url and params[1] the body, the order used by postLoginData's
				// execute(url, data).
				serverMessage = postLoginInfo(this.context, params[0], params[1]);
			} catch (IOException e) {
				e.printStackTrace();
				// Both error paths return "", so the callback gets empty data.
				RESULT_CODE = IServerCallBack.NETWORK_ERROR_CODE;
				return "";
			} catch (JSONException e) {
				e.printStackTrace();
				RESULT_CODE = IServerCallBack.UNKNOWN_ERROR_CODE;
				return "";
			}
			// A null message means the response body had no lines.
			if(serverMessage == null)
			{
				//something went wrong with the server data.
				RESULT_CODE = IServerCallBack.UNKNOWN_ERROR_CODE;
			}
			else if(serverMessage.getStatus().trim().equals("fail"))
			{
					// The server's msg text becomes the task result, which onPostExecute passes to
					// postResult.
					RESULT_CODE = IServerCallBack.FAILURE_CODE;
					errorMsg = serverMessage.getDataObj().getMessage();

			}
			else
			{
				
				// Any status other than the trimmed exact "fail" counts as success.
				RESULT_CODE = IServerCallBack.SUCCESS_CODE;
			}
			
			
			
			return errorMsg;
		}

		private ServerMessage postLoginInfo(Context context, String url, String data) throws IOException, JSONException {
			HttpsURLConnection con = null;
			HttpURLConnection httpcon = null;
			OutputStreamWriter wr = null;
			BufferedReader rd = null;
			ServerMessage serverMsg = null;
			try {

			    URLEncoder.encode( data, "UTF-8" );
			    // The resolved URL is the one opened, but the branch below tests the raw url
			    // argument.
			    URL sURL = new URL(DirectoryHosts.resolve(context, url));
			    if(url.startsWith("http"))
			    {
			    	httpcon = (HttpURLConnection) sURL.openConnection();
					httpcon .setRequestMethod("POST");
					httpcon .setDoOutput(true);

				    // Write Request to OutputStream; this opens the connection
				    wr = new OutputStreamWriter(httpcon.getOutputStream());
				    wr.write(data);
				    wr.flush();
	
				    // Get Response
				    httpcon.connect();
				    RESPONSE_CODE = httpcon .getResponseCode();
				    
				    // For error statuses such as 404, HttpURLConnection's getInputStream throws an
				    // IOException, which doInBackground reports as NETWORK_ERROR_CODE.
				    rd = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
				    
				    String cIsForCookie = "";
				    // Index 0 holds the status line, whose key is null. The loop stops at the
				    // first null key, so it must start at 1.
				    int i = 1;
				    
				    while(true)
				    {
				        String headerName  = httpcon.getHeaderFieldKey(i);
	
				        if (headerName == null) {
				            break;
				        }
				        // Looking for Set-Cookie in response header
				        if ("Set-Cookie".equalsIgnoreCase(headerName)) {
	
				            // Set Set-Cookie as a session.
	
				            String cookie = httpcon.getHeaderField(i);
	
				            if(cookie.startsWith("WBMD_MB9"))
				            {
				            	if(cookie.split("=").length >= 2)
	                          {
	                          // "WBMD_MB9=AbC; path=/" splits into "WBMD_MB9", "AbC; path" and
	                          // "/". Cutting the second piece at ';' gives "AbC", which is saved
	                          // as "abc".
	                          String  matchback = cookie.split("=")[1];
	                          if (matchback.contains(";")) {
	                             int mIndex = matchback.indexOf(";");
	                             matchback = matchback.substring(0, mIndex);
	                          }
	                          Settings.singleton(context).saveSetting("preference_reg_id", matchback.toLowerCase());
	                          }
				            }
				            else if(cookie.startsWith("WBMD_AUTH"))
				            { 
				             // The task gets the whole Set-Cookie value, attributes included.
				             GetUserInfoTask guiTask = new GetUserInfoTask(context); 
	                            String[] params = {cookie};
	                            guiTask.execute(params);
	                            
				            }
				            	
				            // This keeps each cookie up to and including its first ';', plus a
				            // space: "a=1; path=/" gives "a=1; ". A cookie with no ';' is kept
				            // whole, with a ';' added.
				            cIsForCookie = cIsForCookie.concat(cookie.indexOf(";") < 0 ? cookie + ";" : cookie.substring(0,
	
				                    cookie.indexOf(";") + 1));
				            cIsForCookie = cIsForCookie.concat(" ");
				        }

				        i++;
				    } 
				    
				    // This also runs when no Set-Cookie header came, and then passes an empty
				    // string.
				    Settings.singleton(context).saveLoginCookie(cIsForCookie);
					Map<String, List<String>> headerFields = httpcon.getHeaderFields();
	
				    Settings.singleton(context).saveLoginHeaderFields(headerFields); 
			    }
			    else
			    {    	   
			    // Same steps as the branch above, but without the WBMD_MB9 and WBMD_AUTH cases.
			    con = (HttpsURLConnection) sURL.openConnection();
			    con.setRequestMethod("POST");
			    con.setDoOutput(true);

			    // Write Request to OutputStream; this opens the connection
			    wr = new OutputStreamWriter(con.getOutputStream());
			    wr.write(data);
			    wr.flush();

			    // Get Response
			    con.connect();
			    RESPONSE_CODE = con.getResponseCode();
			    
			    rd = new BufferedReader(new InputStreamReader(con.getInputStream()));
			    
			    String cIsForCookie = "";
			    int i = 1;
			    
			    while(true)
			    {
			        String headerName  = con.getHeaderFieldKey(i);

			        if (headerName == null) {
			            break;
			        }
			        // Looking for Set-Cookie in response header
			        if ("Set-Cookie".equalsIgnoreCase(headerName)) {

			            // Set Set-Cookie as a session.

			            String cookie = con.getHeaderField(i);


			            cIsForCookie = cIsForCookie.concat(cookie.indexOf(";") < 0 ? cookie + ";" : cookie.substring(0,

			                    cookie.indexOf(";") + 1));
			            cIsForCookie = cIsForCookie.concat(" ");
			        }

			        i++;
			    } 
			    
			    Settings.singleton(context).saveLoginCookie(cIsForCookie);
				Map<String, List<String>> headerFields = con.getHeaderFields();

			    Settings.singleton(context).saveLoginHeaderFields(headerFields);
			    }
			    
			    
			    
			    String line;
			    // Each line is parsed as a whole JSON object and overwrites serverMsg, so the last
			    // line's result wins. A line that is not JSON throws JSONException, which becomes
			    // UNKNOWN_ERROR_CODE.
			    while ((line = rd.readLine()) != null) {
			        serverMsg = parseLoginResponse(line);
			    }
			    
			}finally{
			    // Runs on exceptions as well, closing the streams and disconnecting whichever
			    // connection was opened.
			    if(wr!=null) {
			        wr.close();
			    }
			    if(rd!=null) {
			        rd.close();
			    }
			    if(con!=null){
			        con.disconnect();
			    }
			    if(httpcon!=null){
			    	httpcon.disconnect();
			    }
			}
			return serverMsg;
		}

		private ServerMessage parseLoginResponse(String response) throws JSONException {
			ServerMessage serverMessage = new ServerMessage();
			
			// Needs a top-level "d" object with "__type", "stat" and "code", and on failure a
			// "data" object with "errors", "__type" and "msg". Any missing key throws
			// JSONException.
			JSONObject jsonResponse=new JSONObject(response);
			JSONObject dObject = jsonResponse.getJSONObject("d");
			serverMessage.setType(dObject.getString("__type"));
			serverMessage.setStatus(dObject.getString("stat"));
			serverMessage.setCode(dObject.getInt("code"));
			
			if(serverMessage.getStatus().equalsIgnoreCase("fail"))
			{
				{
					JSONObject dataObject = dObject.getJSONObject("data");
					ServerMessage.Data dataObj = serverMessage.getDataObj();
					dataObj.setError(dataObject.getString("errors"));
					dataObj.setType(dataObject.getString("__type"));
					dataObj.setMessage(dataObject.getString("msg"));
				}
			}
			
			return serverMessage;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			// The callback gets the result before the tracking call and the dialog dismissal.
			// result is empty unless the server reported a failure.
			serverCallBack.postResult(RESULT_CODE,RESPONSE_CODE, result);
			
			if(RESULT_CODE == IServerCallBack.SUCCESS_CODE) 
			{
				Hashtable<String, Object> dic = new Hashtable<String, Object>();
				dic.put("prop20", "beltenex.com/app-wbmd-registration/login-wbmd_reg-login-suc_wbmd");
				// The Context given to postLoginData must be an Activity, because it is cast here.
				Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic,null);
			}else{
				// Every code other than success, network and unknown errors included, sends the
				// error page name.
				Hashtable<String, Object> dic = new Hashtable<String, Object>();
				dic.put("prop20", "beltenex.com/app-wbmd-registration/login-wbmd_reg-login-error_wbmd");
				Tracking.getInstance((Activity)context).OmnitureTrackingAdHoc(dic,null);
				
			}
			serverCallBack.dismissDialog();
		}

	}

	private ServerProvider() {
	}

	/**
	 * Uses the url as given, without resolving it, and attaches the saved login cookie. The url
	 * must be https for the cast to hold, and the caller opens the connection.
	 */
	public HttpsURLConnection getHttpsURLConnection(Context context, String url) throws IOException {
		URL myURL = new URL(url);
		HttpsURLConnection myURLConnection = null;
		myURLConnection = (HttpsURLConnection) myURL.openConnection();
		String coo = Settings.singleton(context).getLoginCookie();
		myURLConnection.setRequestProperty( "Cookie",coo);
		return myURLConnection;

	}

	public void postLoginData(Context cx, String url, String data,
			IServerCallBack serverCallBack) {
		PostLoginDataTask postLoginTask = new PostLoginDataTask(cx, serverCallBack);
		// AsyncTask.execute must be called on the main thread, and each call makes a new task
		// because a task runs only once.
		postLoginTask.execute(url, data);

	}

}
