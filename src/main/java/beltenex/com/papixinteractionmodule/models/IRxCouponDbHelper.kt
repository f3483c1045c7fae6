/*
 * Storage contract for RxCoupon records: listing all or active ones, lookup by ndcId, rxPharmId
 * and price, and create, update and delete.
 */
package beltenex.com.papixinteractionmodule.models

interface IRxCouponDbHelper {
    fun get(): List<RxCoupon>
    fun get(ndcId: String, rxPharmId: String, price: String): RxCoupon?
    fun getActiveData(): List<RxCoupon>
    fun create(rxCouponData: RxCoupon, addTimeStamp: Boolean): RxCoupon
    fun update(rxCouponData: RxCoupon, addTimeStamp: Boolean, delete: Boolean): Int
    fun delete(rxCouponData: RxCoupon): Int
}
