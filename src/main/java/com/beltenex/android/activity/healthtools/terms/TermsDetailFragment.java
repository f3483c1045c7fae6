/*
 * Shows one medical term's definition in a WebView. A term id comes from the fragment arguments, a
 * parcelled MedicalTerm or saved state. updateFragmentWithId fetches the term on a background
 * task, and onMedicalTermReceived stores it, reports it to the host activity, sends a
 * page-tracking call and renders it as generated HTML. Being offline or getting an empty result
 * leads to a network-error dialog whose retry calls updateFragmentWithId again. A WebViewTimeout
 * is started in onPageStarted and cleared in onPageFinished, and it raises an error dialog when a
 * page load stalls.
 */
package com.beltenex.android.activity.healthtools.terms;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.saved.SavedMainActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.BaseHealthToolActivity;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.MedicalTerm;
import com.beltenex.android.task.GetMedicalTermforIdTask;
import com.beltenex.android.task.MedicalTermListener;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.Util;
import com.beltenex.android.util.WebViewTimeout;

import java.util.HashMap;

public class TermsDetailFragment extends BaseFragment implements MedicalTermListener{

    private View mView;
    private WebView mWebView;
    private WebViewTimeout mWebViewTimeout;
    /**
     * Id of the term last requested. It is saved in onSaveInstanceState so a recreated fragment
     * can fetch again if the term had not arrived, and it is reused by the no-network retry after
     * an empty result.
     */
    private int mTermId;

    private MedicalTerm mHealthTool;
    private AlertDialog mAlertDialog;
    /**
     * True from the moment a fetch starts until onMedicalTermReceived runs. While it is true,
     * onResume skips the tracking call, because the result handler sends it once the term is
     * known.
     */
    private boolean mCalledGetTerm = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.terms_detail_fragment, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must exist before any branch below, since loadHealthTool and the fetch callback
        // both use mWebView.
        initFragmentViews();

        // A restored fragment prefers the parcelled term and renders it without any network call;
        // only an id without a term triggers a new fetch. Bundle.getInt returns 0 for a missing
        // key, so 0 means no id.
        if(savedInstanceState != null) {
            int termId = savedInstanceState.getInt("com.beltenex.android.EXTRAS_TERM_ID");
            mHealthTool = (MedicalTerm) savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL");

            if(termId != 0 && mHealthTool == null) {
                updateFragmentWithId(termId);
            } else if(mHealthTool != null) {
                setHealthTool(mHealthTool);
                loadHealthTool(mHealthTool);
                sendOmniturePing();
            }
        } else {
            Bundle args = getArguments();
            if(args != null) {
                HealthTool healthTool = (HealthTool) args.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL");
                int termId = args.getInt("com.beltenex.android.EXTRAS_TERM_ID");
                // When the arguments carry only a term, its id is used. For example, a MedicalTerm
                // with id 42 and no explicit id leads to updateFragmentWithId(42); with neither,
                // nothing is loaded.
                if(termId == 0 && healthTool != null && healthTool instanceof MedicalTerm) {
                    termId = ((MedicalTerm)healthTool).getTermId();
                }

                if(termId != 0) {
                    updateFragmentWithId(termId);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the same setTimeout(false) call as onPageFinished, so a paused fragment is treated
        // like one whose page has finished loading.
        if(mWebViewTimeout != null)
        {
            mWebViewTimeout.setTimeout(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("com.beltenex.android.EXTRAS_TERM_ID", mTermId);
        if(mHealthTool != null) {
            outState.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", mHealthTool);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!mCalledGetTerm){
            sendOmniturePing();
        }
    }

    private Bundle getSavedInstanceState() {
        if(getActivity() instanceof GetSavedInstance) {
            return ((GetSavedInstance)getActivity()).getSavedInstanceState();
        }
        return null;
    }

    private void sendOmniturePing() {
        HealthToolTracking hTracking = HealthToolTracking.sharedTracking();

        // Tracking is sent only when the host activity reports no saved instance state, so
        // recreation does not count as a new page view. Hosts that do not implement
        // GetSavedInstance get it whenever a term is loaded. The term's name becomes the pageName
        // entry.
        if(getSavedInstanceState() == null) {
            if (mHealthTool != null) {
                //fire off omniture
                HashMap<String, String> overrideData = new HashMap<String, String>();
                String key = "pageName";
                String value = mHealthTool.getName();
                overrideData.put(key, value);
                hTracking.pageTrackingWithDictionary(overrideData, getActivity());
            }
        }
    }

    public void updateFragmentWithId(int termId) {
        mTermId = termId;
        // Check for network connection
        if(!Util.isOnline(getActivity())) {
            handleNoNetwork(termId);
        } else {
            mCalledGetTerm = true;
            GetMedicalTermforIdTask gmt = new GetMedicalTermforIdTask(this);
            // From Honeycomb on, AsyncTask.execute runs tasks one after another on a serial
            // executor, so the thread pool is used to keep this fetch from waiting behind other
            // tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                gmt.executeOnExecutor(GetMedicalTermforIdTask.THREAD_POOL_EXECUTOR,termId);
            } else {
                gmt.execute(termId);
            }
        }
    }

    public HealthTool getHealthTool() {
        return mHealthTool;
    }

    private void setHealthTool(MedicalTerm mt) {
        // The host activity is told about the current term when it is one of the two known types;
        // any other host only sees the value stored here.
        if(getActivity() instanceof BaseHealthToolActivity) {
            ((BaseHealthToolActivity) getActivity()).setCurrentHealthTool(mt);
        } else if(getActivity() instanceof SavedMainActivity) {
            ((SavedMainActivity) getActivity()).setCurrentHealthTool(mt);
        }
        mHealthTool = mt;
    }

    private void loadHealthTool(MedicalTerm mt) {
        String htmlString = getHTMLStringFromTerm(mt);
        // The generated page is loaded as inline data with empty base and history URLs, so it has
        // no origin to resolve relative links against.
        mWebView.loadDataWithBaseURL("",htmlString, "text/html", "UTF-8", "");
    }

    @Override
    public void onMedicalTermReceived(MedicalTerm term) {
        mCalledGetTerm = false;
        // A null or empty term is handled like a lost connection, and the dialog offers a retry
        // for the same mTermId.
        if(term == null || term.isEmpty()) {
            handleNoNetwork(mTermId);
        } else {
            // The term is stored before tracking so that sendOmniturePing can read its name for
            // the page name.
            setHealthTool(term);
            sendOmniturePing();
            loadHealthTool(term);
        }
    }

    private void initFragmentViews() {

        // The timeout callback shows an error dialog built around the WebView and the URL that
        // stalled, passing mFragmentEvent so the dialog can report back to the host.
        mWebViewTimeout = new WebViewTimeout(new WebViewTimeout.OnTimeOut() {
            @Override
            public void onTimeOut(WebView view, String URL) {
                AlertDialog ad = DialogUtil.createErrorDialog(getActivity(), TermsDetailFragment.this, view, URL, mFragmentEvent);
                ad.show();
            }
        }, 30000);

        mWebView = mView.findViewById(R.id.term_webview);
        mWebView.setWebViewClient(new WebViewClient() {
            @SuppressLint("NewApi")
            @Override
            public void onPageFinished(WebView view, String URL) {
                // Colour 0 is fully transparent, so the layout background shows through. Software
                // layering is applied from Honeycomb on.
                mWebView.setBackgroundColor(0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE,null);
                }
                mWebViewTimeout.setTimeout(false);
            }

            @Override
            public void onPageStarted(WebView view, String URL, Bitmap favicon)
            {
                super.onPageStarted(view, URL, favicon);
                // Each page start arms the timeout for that URL, and onPageFinished clears it.
                mWebViewTimeout.onPageStarted(getActivity(), view, URL);
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
                // A detached or finishing fragment shows no dialog. Otherwise the error page is
                // replaced via an empty loadUrl, and retry reloads the failing URL before
                // reporting the retry event to the host through mFragmentEvent.
                if(getActivity() != null && !getActivity().isFinishing() ) {
                    view.loadUrl("");
                    mAlertDialog = DialogUtil.createNetworkErrorDialog(getActivity(), new INetworkError() {
                        @Override
                        public void tryAgain() {
                            view.loadUrl(failingUrl);
                            mFragmentEvent.onFragmentEvent(TermsDetailFragment.this, 2340);
                        }

                        @Override
                        public void showNetworkErrorScreen() {
                            mFragmentEvent.onFragmentEvent(TermsDetailFragment.this, 34908);
                        }
                    });
                    mAlertDialog.show();
                }
            }
        });
        // Add the app's identifier to the web view's user agent
        Util.addUserAgent(mWebView, getActivity());

    }

    /**
     * Shared by the offline check and by empty results. Retry repeats the whole fetch with the
     * captured id, while the other choice hands control to the host for its network-error screen.
     */
    private void handleNoNetwork(final int termId) {
        AlertDialog networkDialog = DialogUtil.createNetworkErrorDialog(getActivity(), new INetworkError() {
            @Override
            public void tryAgain() {
                updateFragmentWithId(termId);
                mFragmentEvent.onFragmentEvent(TermsDetailFragment.this, 2340);
            }

            @Override
            public void showNetworkErrorScreen() {
                mFragmentEvent.onFragmentEvent(TermsDetailFragment.this, 34908);
            }
        });
        networkDialog.show();
    }

    private String getHTMLStringFromTerm(MedicalTerm mt) {
        String termHTML = "<html>"+ "<span style=\"display: block; margin-top: 20px; font-family:HelveticaNeue-CondBold, sans-serif;font-size:23px; color:#89a028;\">";
        // Name and definition are inserted as-is, so any markup inside the definition is rendered
        // as HTML rather than shown as text.
        termHTML = termHTML+mt.getName()+"</span>";
        termHTML=termHTML+"<hr noshade size=\"1px\" style=\"color:#b1b3b5;\" />";
        //inline style tag changes the paragraph font
        termHTML+="<span style=\"font-family:HelveticaNeue;font-size:12pt; color:#000000;\">";
        termHTML=termHTML+mt.getDefinition();
        termHTML+="</span><span style=\"font-family:HelveticaNeue;font-size:9pt; color:#000000;\"><br/><div id=\"source\"><p>Source: MedTerms.com</p></div></span>";
        return termHTML;
    }
}
