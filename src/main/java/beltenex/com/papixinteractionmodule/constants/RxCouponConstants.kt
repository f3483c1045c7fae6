/*
 * Column names and the CREATE TABLE statement for a SQLite coupon table, kept as companion
 * constants so schema creation and queries share identical spellings.
 */
package beltenex.com.papixinteractionmodule.constants

class RxCouponConstants {
    companion object {
        val DATABASE_NAME = "PapixRxCoupon.db"
        val rxCouponTableName = "RxCoupons"
        val ID = "id"
        val PAPIX_ID: String = "papixId"
        val VERSION = "version"
        val VENDOR = "vendor"
        val NDC_ID = "ndcId"
        val RX_PHARM_ID = "rxPharmId"
        val PRICE = "price"
        val IS_DELETED = "isDeleted"
        val DATA = "data"
        val USER_ID = "userId"
        val UPDATE_DATE = "updateDate"
        val CREATED_DATE = "createdDate"
        /**
         * Built from the column constants above so the schema always matches them; id
         * autoincrements as primary key, and isDeleted is an INTEGER because SQLite has no boolean
         * type.
         */
        val RX_COUPON_SQL_CREATE = ("CREATE TABLE "
                + rxCouponTableName + "(" +
                ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                PAPIX_ID + " TEXT, " +
                VERSION + " INTEGER, " +
                VENDOR + " TEXT, " +
                NDC_ID + " VARCHAR(20), " +
                RX_PHARM_ID + " VARCHAR(10), " +
                PRICE + " TEXT, " +
                IS_DELETED + " INTEGER, " +
                DATA + " TEXT," +
                USER_ID + " TEXT, " +
                UPDATE_DATE + " TEXT, " +
                CREATED_DATE + " TEXT)")
        val SINGLE_CARE = "single_care"
        val VERSION_NUMBER = 1
    }
}
