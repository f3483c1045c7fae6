package com.beltenex.adLibrary.adInterface;

/**
 * Error codes passed to
 * {@link com.beltenex.adLibrary.adInterface.IAppAdCallBack#onError(android.view.View, AdCallBackErrorCode, IAdModel) onError()}.
 **/

public enum AdCallBackErrorCode {
    /**
     * Only these two codes exist; callers should handle both.
     */
    REMOVE_AD,NOTIFY_DATA_SET_CHANGED
}
