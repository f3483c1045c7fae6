/*
 * Holds a response code, a status and a list of PapiXContractMR items, writes them into a Parcel,
 * and rebuilds them through CREATOR. Both sides use the same order: code, status, item count, then
 * each item.
 */
package beltenex.com.papixinteractionmodule.reminder.responses

import android.os.Parcel
import android.os.Parcelable

import beltenex.com.papixinteractionmodule.reminder.transform.PapiXContractMR

open class PapiXResponse(val code: Int, val status: String, val data: List<PapiXContractMR>) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(code)
            writeString(status)
            // createFromParcel uses this count to know how many items to read back.
            writeInt(data.size)

            data.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<PapiXResponse> {
        override fun createFromParcel(source: Parcel): PapiXResponse =
            source.run {
                val newIntCode = readInt()
                val newStringStatus = readString()
                val integerSize = readInt()
                val newData: MutableList<PapiXContractMR?> = ArrayList(integerSize)

                // Counts down from the stored size, so a count of zero reads no items and gives an
                // empty list.
                var i = integerSize
                while (i != 0) {
                    val mr = readParcelable<PapiXContractMR>(PapiXResponse::class.java.classLoader)
                    newData.add(mr)
                    i--
                }

                // readParcelable returns nullable items, so the list is cast to the non-null
                // element type that the constructor expects.
                @Suppress("UNCHECKED_CAST")
                return@run PapiXResponse(newIntCode, newStringStatus!!, newData as List<PapiXContractMR>)
            }

        override fun newArray(size: Int): Array<PapiXResponse?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PapiXResponse> = Creator()
    }
}
