/*
 * Wraps seven Day values, one per weekday, so a pharmacy's weekly hours can pass between Android
 * components as a Parcelable. Writing and reading depend only on position in the parcel, so the
 * write order and the constructor argument order must stay in step.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import android.os.Parcel
import android.os.Parcelable

data class PharmacyHours(

         val sunday: Day,

         val monday: Day,

         val tuesday: Day,

         val wednesday: Day,

         val thursday: Day,

         val friday: Day,

         val saturday: Day) : Parcelable {
        /**
         * Writes the days Sunday through Saturday with no count or marker between them. The
         * parcel's layout is just the seven Day layouts in a row.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                sunday.writeToParcel(parcel, flags)
                monday.writeToParcel(parcel, flags)
                tuesday.writeToParcel(parcel, flags)
                wednesday.writeToParcel(parcel, flags)
                thursday.writeToParcel(parcel, flags)
                friday.writeToParcel(parcel, flags)
                saturday.writeToParcel(parcel, flags)
        }

        /**
         * Zero means the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PharmacyHours> {
                        // Reads the days back in the same Sunday-to-Saturday order that
                        // writeToParcel used. Each Day.CREATOR call consumes exactly one Day from
                        // the parcel. Swapping any two lines here or in writeToParcel would
                        // silently shift every later day.
                        override fun createFromParcel(parcel: Parcel): PharmacyHours {
                                return PharmacyHours(
                                    Day.CREATOR.createFromParcel(parcel),
                                    Day.CREATOR.createFromParcel(parcel),
                                    Day.CREATOR.createFromParcel(parcel),
                                    Day.CREATOR.createFromParcel(parcel),
                                    Day.CREATOR.createFromParcel(parcel),
                                    Day.CREATOR.createFromParcel(parcel),
                                    Day.CREATOR.createFromParcel(parcel))
                        }

                        override fun newArray(size: Int): Array<PharmacyHours?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
