/*
 * Turns an RxCoupon into a ContentValues row keyed by the RxCouponConstants column names,
 * serializing its data object into a single column. The caller chooses whether both date columns
 * get one fresh timestamp or keep the coupon's own dates.
 */
package beltenex.com.papixinteractionmodule.utils

import android.content.ContentValues
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants
import beltenex.com.papixinteractionmodule.models.RxCoupon

class RxCouponContentValuesGenerator{

    fun buildContentValues(rxCouponData: RxCoupon, addTimeStamp: Boolean) : ContentValues {
        val cv = ContentValues()
        // When papixId is null the key is left out entirely rather than stored as null.
        if (rxCouponData.papixId != null) {
            cv.put(RxCouponConstants.PAPIX_ID, rxCouponData.papixId)
        }
        cv.put(RxCouponConstants.VERSION, rxCouponData.version)
        cv.put(RxCouponConstants.VENDOR, rxCouponData.vendor)
        cv.put(RxCouponConstants.NDC_ID, rxCouponData.ndcId)
        cv.put(RxCouponConstants.RX_PHARM_ID, rxCouponData.rxPharmId)
        cv.put(RxCouponConstants.PRICE, rxCouponData.price)
        cv.put(RxCouponConstants.IS_DELETED, rxCouponData.isDeleted)
        cv.put(RxCouponConstants.DATA, rxCouponData.data.serialize())
        cv.put(RxCouponConstants.USER_ID, rxCouponData.userId)
        // One string fills both columns, so a stamped row has equal update and created dates.
        if (addTimeStamp) {
            val date = DataConverter.currentDateToString()
            cv.put(RxCouponConstants.UPDATE_DATE, date)
            cv.put(RxCouponConstants.CREATED_DATE, date)
        } else {
            cv.put(RxCouponConstants.UPDATE_DATE, rxCouponData.updateDate)
            cv.put(RxCouponConstants.CREATED_DATE, rxCouponData.createdDate)
        }
        return cv
    }
}
