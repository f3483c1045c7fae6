package com.beltenex.adLibrary.adInterface;

import android.view.View;

import java.util.List;

/**
 * An interface for adCallBack it should be implemented in your application.
 * 
 * @see IAdHandler, IAdModel, AdType, AdCallBackErrorCode
 */
public interface IAppAdCallBack {

	/**
	 * Called when you get an ad view and can add it to your view. 
	 * @param viewList
	 *            A {@link List} of {@link View} for the ad.
	 * @param adModel
	 *            A {@link IAdModel IAdModel} that you can use to identify
	 *            the ad type and ad descriptor.
	 * @see IAdModel
	 */

	public void onAdAvailable(List<View> viewList, IAdModel adModel);

	/**
	 * Called when an ad is closed.
	 * @param adView
	 *            The {@link View} of the ad.
	 * 
	 * @param adModel
	 *            A {@link IAdModel IAdModel} that you can use to identify
	 *            the ad type and ad descriptor.
	 * @see IAdModel ,IAdHandler
	 */

	public void onAdClosed(View adView, IAdModel adModel);

	/**
	 * Called when an error occurs. Check {@link AdCallBackErrorCode} for more
	 * details.
	 * @param adView
	 *            {@link View} from where error was triggered.
	 * 
	 * @param errorCode
	 *            An {@link AdCallBackErrorCode} to identify what the error
	 *            represents.
	 * @param adModel
	 *            A {@link IAdModel IAdModel} that you can use to identify
	 *            the ad type and ad descriptor.
	 * @see IAdModel
	 * @see AdCallBackErrorCode
	 */
	public void onError(View adView, AdCallBackErrorCode errorCode,
			IAdModel adModel);

}
