/*
 * Holds the view state of a simple search screen: the current network status, a pending error
 * dialog and whether it is shown, the position of a removed adapter item, and a data-changed flag.
 * Callers read and set each value through accessors. initValues puts all five back to their
 * starting values.
 */
package com.welrafen.wbmddirectory.state;

public class SimpleSearchState {
    private ErrorDialog errorDialog;
    private boolean isErrorDialogShown = false;
    /**
     * -1 is both the initial value and the value initValues restores.
     */
    private int adapterItemRemoved = -1;
    private boolean isDataSetChanged = false;
    private NetworkStatus networkStatus = NetworkStatus.LOADING_MAIN;


    /**
     * Restores the same defaults as the field initializers, so a reused instance matches a fresh
     * one.
     */
    public void initValues() {
        this.isErrorDialogShown = false;
        this.adapterItemRemoved = -1;
        this.isDataSetChanged = false;
        this.errorDialog = null;
        this.networkStatus = NetworkStatus.LOADING_MAIN;
    }

    public NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(NetworkStatus status) {
        this.networkStatus = status;
    }

    public ErrorDialog getErrorDialog() {
        return errorDialog;
    }

    public void setErrorDialog(ErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public boolean isErrorDialogShown() {
        return isErrorDialogShown;
    }

    public void setErrorDialogShown(boolean errorDialogShown) {
        isErrorDialogShown = errorDialogShown;
    }

    public int getAdapterItemRemoved() {
        return adapterItemRemoved;
    }

    public void setAdapterItemRemoved(int adapterItemRemoved) {
        this.adapterItemRemoved = adapterItemRemoved;
    }

    public boolean isDataSetChanged() {
        return isDataSetChanged;
    }

    public void setDataSetChanged(boolean dataSetChanged) {
        isDataSetChanged = dataSetChanged;
    }

    public enum NetworkStatus {
        LOADING_MAIN,
        LOADING_PAGE,
        SUCCESS,
        EMPTY_RESULT,
        ERROR,
        ERROR_EMPTY_RESULT
    }

    /**
     * As a non-static inner class, each ErrorDialog needs an enclosing SimpleSearchState to be
     * constructed, for example state.new ErrorDialog(message, code).
     */
    public class ErrorDialog {
        private String message;
        private int dialogConstant;

        public ErrorDialog(String message, int dialogConstant) {
            this.message = message;
            this.dialogConstant = dialogConstant;
        }

        public String getMessage() {
            return message;
        }

        public int getDialogConstant() {
            return dialogConstant;
        }
    }
}
