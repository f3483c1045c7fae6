/*
 * Shows a web page whose address and title come from navigation arguments, with a cancelable
 * loading dialog that closes when the page finishes or the WebView reports 100 percent progress.
 * onCreateView stores the title, and onResume, which runs later, copies it into the activity's
 * toolbar text view. The action bar's home icon is switched to a close icon on creation and back
 * to an arrow on destroy.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welrafen.wbmddirectory.R;

public class WebViewFragment extends Fragment {

    View rootView;
    WebView webView;
    String url;
    ProgressDialog mLoadingDialog;
    TextView mToolbarTitle;
    String title;

    @Override
    public void onResume() {
        super.onResume();
        setUpToolbarTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView =
                inflater.inflate(R.layout.fragment_lhd_web_view, container, false);


        // The dialog is shown before the page load starts, so the client callbacks below have a
        // dialog to dismiss.
        showLoadingDialog();

        //get args
        WebViewFragmentArgs args = WebViewFragmentArgs.fromBundle(getArguments());

        // The argument value is used directly as the URL to load. Anything passed to setUrl
        // earlier is overwritten here.
        url = args.getDoctorProviderNameGUID();
        setTitle(args.getWebViewTitle());
        setUpActionBar(true);

        webView = rootView.findViewById(R.id.lhd_web_view);

        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        // Two callbacks can hide the dialog. hideLoadingDialog checks isShowing, so repeated calls
        // after the first dismissal do nothing.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url)  {
                hideLoadingDialog();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // onLoadResource fires once per loaded resource, so the dialog can close as soon
                // as progress reaches 100, even before onPageFinished.
                if(webView.getProgress() == 100) hideLoadingDialog();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Restores the back-arrow icon before the fragment goes away, so later screens do not
        // inherit the close icon.
        setUpActionBar(false);
        super.onDestroy();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void showLoadingDialog() {
        mLoadingDialog = ProgressDialog.show(getContext() , "" , "Loading..." , true);
        mLoadingDialog.setCancelable(true);
    }

    private void setUpActionBar(boolean isCloseIcon) {
        // Casts the host to AppCompatActivity, so hosting this fragment in any other activity type
        // throws ClassCastException.
        ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionbar != null) {
            if (isCloseIcon) {
                actionbar.setHomeAsUpIndicator(R.drawable.ic_close_x);
            } else {
                actionbar.setHomeAsUpIndicator(R.drawable.vector_back_arrow);
            }
        }
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void setUpToolbarTitle() {
        // Looks the view up on the activity, not in this fragment's layout. A null title clears
        // the text instead of leaving the previous screen's title.
        mToolbarTitle = getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);

        if (mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.VISIBLE);
            if (title != null) {
                mToolbarTitle.setText(title);
            } else {
                mToolbarTitle.setText("");
            }
        }
    }
}
