/*
 * Base fragment for operations that can retry after a network failure. It holds a
 * CanShowNoNetworkDialog policy whose default answers true, a flag saying whether showing the
 * no-network dialog must be requested, and the AlertDialog returned by getAlertDialog. All of
 * these are set in the constructor and changed through the setters or by subclasses.
 */
package com.beltenex.android.base;

import android.app.AlertDialog;

public class RetryOpBaseFragment extends BaseFragment {
    public static final int REQUESTING_NETWORK_DIALOG_SHOW = 111;
    public static final int RETRYING_EVENT = 2340;
    public static final int NETWORK_FAILURE_ACCEPTED = 34908;

    protected CanShowNoNetworkDialog mCanShowNoNetworkDialog;
    protected boolean mMustRequestNoNetworkDialogShow;
    protected AlertDialog mAlertDialog;

    public RetryOpBaseFragment(){
        mCanShowNoNetworkDialog = new NullCanShowNoNetworkDialog();
        mMustRequestNoNetworkDialogShow =  false;
    }

    public void setShouldRequestNoNetworkShowing(boolean shouldShow){
        mMustRequestNoNetworkDialogShow = shouldShow;
    }

    public void setCanShowNoNetwork(CanShowNoNetworkDialog canShow){
        // A null policy restores the default, so this setter never leaves the field null.
        if(null != canShow){
            mCanShowNoNetworkDialog = canShow;
        } else {
            mCanShowNoNetworkDialog = new NullCanShowNoNetworkDialog();
        }
    }

    public AlertDialog getAlertDialog(){
        return mAlertDialog;
    }

    public interface CanShowNoNetworkDialog {
        public boolean canShowNoNetworkDialog();
    }

    private class NullCanShowNoNetworkDialog implements CanShowNoNetworkDialog {

        @Override
        public boolean canShowNoNetworkDialog() {
            return true;
        }
    }
}
