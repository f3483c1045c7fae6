/*
 * Turns a JSON array of coupon records into RxCoupon objects. parseRxCouponRemoteData walks the
 * array and hands each element to parseRxCouponData, which reads the flat fields and the nested
 * DATA string into one RxCoupon. An element that throws JSONException is skipped after its stack
 * trace is printed, so the remaining elements are still parsed.
 */
package beltenex.com.papixinteractionmodule.parsers

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import beltenex.com.papixinteractionmodule.constants.RxCouponConstants
import beltenex.com.papixinteractionmodule.models.RxCoupon
import beltenex.com.papixinteractionmodule.models.RxCouponData

class RxCouponDataParser {

  /**
   * Returns an empty list for a null or empty array. For example, [obj, 5, {}] yields one coupon:
   * 5 throws in getJSONObject, and {} makes parseRxCouponData return null, which let skips.
   */
  fun parseRxCouponRemoteData(jsonArray: JSONArray?): List<RxCoupon> {
    val rxCoupons: MutableList<RxCoupon> = mutableListOf()

    if (jsonArray != null && jsonArray.length() > 0) {
      val dataArrayLength = jsonArray.length()
      for (i in 0 until dataArrayLength) {
        try {
          val rxCouponDataObject = jsonArray.getJSONObject(i)

          val rxCoupon: RxCoupon? = parseRxCouponData(rxCouponDataObject)
          rxCoupon?.let {
            rxCoupons.add(it)
          }
        } catch (e: JSONException) {
          e.printStackTrace()
        }
      }
    }
    return rxCoupons
  }

  /**
   * Returns null for a null or key-less object. Missing keys fall back to optString/optInt
   * defaults instead of throwing.
   */
  fun parseRxCouponData(dataObject: JSONObject?): RxCoupon? {
    if (dataObject != null && dataObject.length() > 0) {
      val papixID = dataObject.optString(RxCouponConstants.PAPIX_ID)
      val version = dataObject.optInt(RxCouponConstants.VERSION)
      val vendor = dataObject.optString(RxCouponConstants.VENDOR)
      val ndcId = dataObject.optString(RxCouponConstants.NDC_ID)
      val rxPharm = dataObject.optString(RxCouponConstants.RX_PHARM_ID)
      val price = dataObject.optString(RxCouponConstants.PRICE)
      val isDeleted = dataObject.optInt(RxCouponConstants.IS_DELETED)

      // DATA is read as a string, not an object, and RxCouponData.deserialize builds the nested
      // payload from it.
      val rxCouponDataObject = dataObject.optString(RxCouponConstants.DATA)
      val rxCouponData = RxCouponData.deserialize(rxCouponDataObject)

      // These three keys are looked up by literal names, not through RxCouponConstants.
      val userId = dataObject.optString("UserId")
      val dateUpdated = dataObject.optString("UpdateDate")
      val dateCreated = dataObject.optString("CreatedDate")

      return RxCoupon(
          null,
          papixId = papixID,
          version = version,
          vendor = vendor,
          ndcId = ndcId,
          rxPharmId = rxPharm,
          price = price,
          isDeleted = isDeleted,
          data = rxCouponData,
          userId = userId,
          updateDate = dateUpdated,
          createdDate = dateCreated
      )
    }
    return null
  }

  companion object {
    private const val TAG = "RxCouponDataParser"
  }
}
