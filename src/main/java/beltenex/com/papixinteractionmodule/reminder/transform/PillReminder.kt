/*
 * Combines a local Reminder and its RefillReminder into one flat pill-reminder record. The
 * secondary constructor copies and normalizes their fields. toJsonObject serializes the record
 * together with the sync metadata inherited from PapiXContractMR. The Parcelable pair writes and
 * reads the thirteen primary-constructor properties, positionally and in the same order.
 */
package beltenex.com.papixinteractionmodule.reminder.transform

import android.os.Parcel
import android.os.Parcelable
import com.beltenex.wbmdrxreminders.model.RefillReminder
import com.beltenex.wbmdrxreminders.model.Reminder
import com.beltenex.wbmdrxreminders.util.Util
import org.json.JSONObject

/**
 * Every property has an empty-string or zero default, so the class can also be created with no
 * arguments; flags are kept as Int, like the source models' fields.
 */
data class PillReminder(
        var drugName: String = "",
        var drugId: String = "",
        var dosage: String = "",
        var imageUrl: String = "",
        var reminderEnabled: Int = 0,
        var reminderDeleted: Int = 0,
        var pillCountStarting: Int = 0,
        var pillCountPerBottle: Int = 0,
        var pillCountPerDose: Int = 0,
        var refillReminderAtPillCount: Int = 0,
        var refillDate: String = "",
        var refillReminderActive: Int = 0,
        var monoId: String = ""
): PapiXContractMR(), Parcelable {

    @Suppress("unused") // Used by Parcelable
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PillReminder> = object : Parcelable.Creator<PillReminder> {
            override fun createFromParcel(parcel: Parcel): PillReminder {
                // Arguments are passed positionally in exactly the order writeToParcel writes
                // them, so refillDate (a string) sits between refillReminderAtPillCount and
                // refillReminderActive. readString()!! throws if a null string comes back.
                return PillReminder(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                        parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PillReminder?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(reminder: Reminder, refillReminder: RefillReminder): this(
            drugName = reminder.drugName,
            dosage = reminder.dosage,
            imageUrl = if (reminder.photo.startsWith("http")) reminder.photo else "",

            reminderEnabled = reminder.enabled,
            reminderDeleted = Util.convertBooleanToInt(!Util.convertIntToBoolean(reminder.isActive)),

            pillCountStarting = refillReminder.pillsRemaining,
            pillCountPerBottle = refillReminder.pillsPerBottle,
            pillCountPerDose = refillReminder.pillsTakenPerDose,
            refillReminderAtPillCount = refillReminder.sendReminderAt,
            refillReminderActive = refillReminder.refillReminderIsSet,
            refillDate = refillReminder.lastRefillDate ?: ""
    ){
        // Removes every "FDB_" occurrence, e.g. "FDB_12345" becomes "12345".
        drugId = reminder.drugId.replace("FDB_", "")

        // The inherited sync fields are not primary-constructor parameters, so they can only be
        // assigned here in the body.
        monoId = reminder.monoId
        GUID = reminder.GUID
        _id = reminder.papixId
        isDeleted = reminder.isDeleted
        version = reminder.version
        UpdateDate = reminder.updateDate
        CreatedDate = reminder.createdDate
        UserId = reminder.userId
    }

    /**
     * If any put throws, the catch falls through to return a new empty JSONObject rather than the
     * partly filled one.
     */
    fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()

        try {
            jsonObject.put("_id", _id)
            jsonObject.put("isDeleted", isDeleted)
            jsonObject.put("version", version)
            jsonObject.put("CreatedDate", CreatedDate)
            jsonObject.put("UpdateDate", UpdateDate)
            jsonObject.put("monoId", monoId)

            // A null UserId is sent as an empty string, so the key is always present.
            if (UserId != null) jsonObject.put("UserId", UserId) else jsonObject.put("UserId", "")

            jsonObject.put("drugName", drugName)
            jsonObject.put("drugId", drugId)
            jsonObject.put("dosage", dosage)

            jsonObject.put("GUID", GUID)

            // The http-prefix check is repeated because imageUrl is a var and may have changed
            // after construction.
            if (imageUrl.startsWith("http")) jsonObject.put("imageUrl", imageUrl) else jsonObject.put("imageUrl", "")

            jsonObject.put("reminderEnabled", reminderEnabled)
            jsonObject.put("reminderDeleted", reminderDeleted)

            jsonObject.put("pillCountStarting", pillCountStarting)
            jsonObject.put("pillCountPerBottle", pillCountPerBottle)
            jsonObject.put("pillCountPerDose", pillCountPerDose)
            jsonObject.put("refillReminderAtPillCount", refillReminderAtPillCount)
            jsonObject.put("refillReminderActive", refillReminderActive)
            jsonObject.put("refillDate", refillDate)

            return jsonObject
        } catch (e: Exception) {
        }
        return JSONObject()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the thirteen constructor properties are written; a new field must be added here and in
     * createFromParcel at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drugName)
        out.writeString(drugId)
        out.writeString(dosage)
        out.writeString(imageUrl)
        out.writeInt(reminderEnabled)
        out.writeInt(reminderDeleted)
        out.writeInt(pillCountStarting)
        out.writeInt(pillCountPerBottle)
        out.writeInt(pillCountPerDose)
        out.writeInt(refillReminderAtPillCount)
        out.writeString(refillDate)
        out.writeInt(refillReminderActive)
        out.writeString(monoId)
    }
}
