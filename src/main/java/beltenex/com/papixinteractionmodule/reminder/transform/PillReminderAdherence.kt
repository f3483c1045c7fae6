/*
 * Converts a local Adherence record into its PapiX form. The secondary constructor copies the
 * schedule GUID, turns the action date into a string and remaps the status code. It then copies
 * the sync metadata into the inherited PapiXContractMR fields. Parceling carries only
 * scheduleGuid, date and status, in matching write and read order.
 */
package beltenex.com.papixinteractionmodule.reminder.transform

import android.os.Parcel
import android.os.Parcelable
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.model.Adherence

data class PillReminderAdherence(
        var scheduleGuid: String = "",
        var date: String = "",
        var status: Int = DBConstants.STATUS_NO_ACTION_PAPIX)
    : PapiXContractMR(), Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PillReminderAdherence> = object : Parcelable.Creator<PillReminderAdherence> {
            // Reads positionally in the order writeToParcel writes: two strings, then the status
            // int.
            override fun createFromParcel(parcel: Parcel): PillReminderAdherence {
                return PillReminderAdherence(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<PillReminderAdherence?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(adherence: Adherence): this(
            scheduleGuid = adherence.scheduleGuid,
            date = adherence.actionDate.toString()
        )
    {
        // Local status 0 is skipped, 1 is taken; anything else maps to no action
        status = when (adherence.status) {
            0 -> DBConstants.STATUS_SKIPPED_PAPIX
            1 -> DBConstants.STATUS_TAKEN_PAPIX
            else -> DBConstants.STATUS_NO_ACTION_PAPIX
        }
        // The inherited metadata is not part of the primary constructor, so it is assigned in the
        // body after delegation.
        GUID = adherence.GUID
        _id = adherence.papixId
        isDeleted = adherence.isDeleted
        version = adherence.version
        UpdateDate = adherence.updateDate
        CreatedDate = adherence.createdDate
        UserId = adherence.userId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(scheduleGuid)
        out.writeString(date)
        out.writeInt(status)
    }
}
