/*
 * Base for the prescription refill and transfer screens. A subclass calls
 * loadWalgreensWebviewWithData with scanned or typed prescription data; that call stores the
 * request in fields, shows the spinner and asks GetWalgreensUrlTask for a session. The task calls
 * back onUrlReceived on this activity, which reads the token and landing URL, builds the post body
 * from the stored fields and opens WalgreensWebViewActivity, then runs the subclass hook and
 * finishes. A missing response or a JSON error in that callback ends in an error dialog whose OK
 * button closes the activity. The two tracking methods push section, sub-section and page name to
 * the shared tracker.
 */
package com.beltenex.android.activity.healthtools.walgreens;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.android.R;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.HttpResponseObject;
import com.beltenex.android.task.GetWalgreensUrlTask;
import com.beltenex.android.task.OnUrlReceivedListener;
import com.beltenex.android.util.HealthToolTracking;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WalgreensBaseActivity extends BaseActionBarActivity implements OnUrlReceivedListener    
{
    public static final int INVALID_PRESCRIPTION = 5230;
    
    /**
     * Request state written by loadWalgreensWebviewWithData and read later by onUrlReceived, so
     * the load call has to come before the response it belongs to.
     */
    private WalgreensType mType;
    private String mWalgreensData;
    private RefillType mFillType;
    protected String mPageName = "";
    protected String mSection = "";
    protected String mSubSection = "";
    /**
     * Assigned by subclasses; while it is null, showSpinner and hideSpinner do nothing.
     */
    protected ProgressBar mProgressBar;
    
    public enum RefillType
    {
        MANUAL, SCAN
    }
    
    public enum WalgreensType 
    {
        REFILL, TRANSFER
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        configureActionBar();
    }
    
    private void configureActionBar()
    {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setIcon(R.drawable.beltenex_icon);
        // standard navigation mode
        getSupportActionBar().setNavigationMode(0);
    }
    
    public void loadWalgreensWebviewWithData(WalgreensType type, String walgreensData, RefillType fillType)
    {
        mType = type;
        mWalgreensData = walgreensData;
        mFillType = fillType;
        
        showSpinner();
        
        String url = BelteNexEnvironment.getWalgreensUrl();
        
        try 
        {
            // Body of the session request, sent as a JSON string together with the environment
            // URL.
            JSONObject obj = new JSONObject();
            obj.put("apiKey", "YOUR_WALGREENS_API_KEY");
            obj.put("transaction", "refillByScan");
            obj.put("affId", "beltenex");
            obj.put("devinf", "Android," + android.os.Build.VERSION.RELEASE);
            obj.put("view", "mweb5UrlJSON");
            obj.put("act", "mweb5Url");
            
            // The task gets the URL as the first parameter and the JSON body as the second.
            String[] params = {url, obj.toString()};
            GetWalgreensUrlTask gwt = new GetWalgreensUrlTask(this);
            
            // On HONEYCOMB and later, the pool executor keeps this request from queuing behind
            // other AsyncTasks.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
            	gwt.executeOnExecutor(GetWalgreensUrlTask.THREAD_POOL_EXECUTOR, params);
            }
            else
            {
            	gwt.execute(params);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    public void showSpinner() 
    {
        if(mProgressBar != null)
        {
            mProgressBar.setVisibility(View.VISIBLE);
            // The parent container is shown and hidden along with the bar, so whatever wraps it
            // follows the spinner.
            View parent = (View) mProgressBar.getParent();
            if(parent != null)
            {
                parent.setVisibility(View.VISIBLE);
            }
        }
    }
    
    public void hideSpinner()
    {
        if(mProgressBar != null)
        {
            mProgressBar.setVisibility(View.GONE);
            View parent = (View) mProgressBar.getParent();
            if(parent != null)
            {
                parent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUrlReceived(HttpResponseObject obj)
    {
        // A null response or a null body skips straight to the error dialog at the end.
        if(obj != null && obj.getResponseData() != null)
        {
            try 
            {
                JSONObject jObject = new JSONObject(obj.getResponseData());
                if(jObject != null)
                {
                    Map<String, String> mapObj = new HashMap<String, String>();
                    mapObj.put("affId", "beltenex");
                    
                    // The stored type selects the action, the app id and the key that carries the
                    // prescription data: TRANSFER sends it as rxImg, REFILL as rxNo, and a null
                    // type adds none of these three.
                    if(mType == WalgreensType.TRANSFER)
                    {
                        mapObj.put("act", "transferRxHome");
                        mapObj.put("appId", "transferByScan");
                        mapObj.put("rxImg", mWalgreensData);
                    }
                    else if(mType == WalgreensType.REFILL)
                    {
                        mapObj.put("act", "chkExpRx");
                        mapObj.put("appId", "refillByScan");
                        mapObj.put("rxNo", mWalgreensData);
                    }
                    
                    // getString throws JSONException when there is no token, which leads to the
                    // error dialog.
                    mapObj.put("token", jObject.getString("token"));
                    String callbackUrl = BelteNexEnvironment.getWalgreensAuthCallback();
                    mapObj.put("appCallBackScheme", callbackUrl);
                    mapObj.put("appCallBackAction", "callBackAction");
                    mapObj.put("devinf", "Android," + android.os.Build.VERSION.RELEASE);

                    // Fallback version, used only if the package lookup fails.
                    String versionName = "4.0";
                    try {
                        versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    mapObj.put("appver", versionName);

                    JSONObject mapJson = new JSONObject(mapObj);
                    
                    byte[] postData = EncodingUtils.getBytes(mapJson.toString(), "BASE64");
                    
                    Intent intent = new Intent(this, WalgreensWebViewActivity.class);
                    intent.putExtra("Url", (String)jObject.get("landingUrl"));
                    intent.putExtra("PostData", postData);
                    // The title defaults to the transfer text and changes only for REFILL, so a
                    // null type also gets the transfer title.
                    String title = "Transfer to Walgreens";
                    if(mType == WalgreensType.REFILL)
                    {
                        title = "Refill to Walgreens";
                    }
                    intent.putExtra("Title", title);
                    
                    // ManualRefill is added only for MANUAL; for SCAN or null the extra is absent.
                    if (mFillType != null && mFillType == RefillType.MANUAL)
                    {
                        intent.putExtra("ManualRefill", true);
                    }
                    
                    intent.putExtra("com.beltenex.android.EXTRAS_ISTRANSFER", (mType == WalgreensType.TRANSFER));
                    
                    // The web view starts, then the subclass hook runs, then this activity
                    // finishes so it is not left under the web view; the return skips the error
                    // dialog.
                    startActivity(intent);
                    onStartingWalgreensWebView();
                    finish();
                    
                    return;
                }
            } 
            catch (JSONException e) 
            {
                e.printStackTrace();
                
                hideSpinner();
            }
        }
        
        // Reached when the response is missing or after a JSON error.
        showErrorDialog();
    }
    
    public abstract void onStartingWalgreensWebView();

    private void showErrorDialog()
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // setCancelable(false) stops back presses from dismissing the dialog, so OK is the way
            // out, and OK also finishes the activity.
            builder.setMessage("Something has gone wrong on our end. Please try again soon.").setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() 
                    {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) 
                        {
                            dialog.cancel();
                            finish();
                        }
                    }).setOnKeyListener(new DialogInterface.OnKeyListener() 
                    {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
                        {
                            // Consumes SEARCH and MENU key events while the dialog is up; other
                            // keys get default handling.
                            if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_MENU)
                            {
                                return true;
                            }
                            else
                            {
                                return false;
                            }
                        }
                    });
            AlertDialog alert = null;
            builder.setTitle("I'm Sorry");
            alert = builder.create();
            alert.show();
        }
        catch (Exception ex) 
        {
            // A failure to build or show the dialog is only logged.
            ex.printStackTrace();
            Trace.i("WalgreensBaseActivity", "Failed to show error dialog");
        }
    }
    
    protected void trackWebPage(String pPageName)
    {
        HealthToolTracking tracker = HealthToolTracking.sharedTracking();
        
        if (mSection != null && !mSection.isEmpty())
        {
            tracker.setCurrentSection(mSection);
        }
        
        // When both section and sub-section are set, the sub-section is applied last and stays
        // current.
        if (mSubSection != null && !mSubSection.isEmpty())
        {
            tracker.setCurrentSection(mSubSection);
        }
        
        // A page ping is sent only for a non-empty name; the section may still be set without one.
        if (pPageName != null && !pPageName.isEmpty())
        {
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("pageName", pPageName);
            tracker.pageTrackingWithDictionary(data, this);
        }
    }
    
    /**
     * Same steps as trackWebPage, but the page name comes from mPageName, which the subclass sets.
     */
    protected void trackPage()
    {
        HealthToolTracking tracker = HealthToolTracking.sharedTracking();
        
        if (mSection != null && !mSection.isEmpty())
        {
            tracker.setCurrentSection(mSection);
        }
        
        if (mSubSection != null && !mSubSection.isEmpty())
        {
            tracker.setCurrentSection(mSubSection);
        }
        
        if (mPageName != null && !mPageName.isEmpty())
        {
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("pageName", mPageName);
            tracker.pageTrackingWithDictionary(data, this);
        }
    }

}
