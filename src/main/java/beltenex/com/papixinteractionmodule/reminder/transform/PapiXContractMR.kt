/*
 * Carries a PapixContract's base fields through an Android Parcel. writeToParcel writes seven
 * fields in a fixed order. Creator.createFromParcel reads them back in that same order into the
 * primary constructor, so adding or reordering a field means changing both together. The secondary
 * constructor copies a PapixContract, mapping papixId to _id.
 */
package beltenex.com.papixinteractionmodule.reminder.transform

import android.os.Parcel
import android.os.Parcelable

import com.beltenex.wbmdrxreminders.model.PapixContract

open class PapiXContractMR(
    var _id: String = "",
    var isDeleted: Int = 0,
    var version: Int = 0,
    var UpdateDate: String = "",
    var CreatedDate: String = "",
    var UserId: String? = null,
    var GUID: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeInt(isDeleted)
        out.writeInt(version)
        out.writeString(UpdateDate)
        out.writeString(CreatedDate)
        out.writeString(UserId)
        out.writeString(GUID)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PapiXContractMR> = Creator()
    }

    class Creator : Parcelable.Creator<PapiXContractMR>{

        /**
         * The !! on four strings throws if null was written for them, and only UserId is read as
         * nullable.
         */
        override fun createFromParcel(parcel: Parcel): PapiXContractMR {
            return PapiXContractMR(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls for Parcel to fill when it reads typed arrays.
         */
        override fun newArray(size: Int): Array<PapiXContractMR?> {
            return arrayOfNulls<PapiXContractMR>(size)
        }
    }

    constructor(contract: PapixContract) : this(
        contract.papixId,
        contract.isDeleted,
        contract.version,
        contract.updateDate,
        contract.createdDate,
        contract.userId,
        contract.GUID
    )
}
