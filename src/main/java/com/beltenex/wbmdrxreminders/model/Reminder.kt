/*
 * Holds one drug reminder's local fields on top of the inherited PapixContract sync fields. It can
 * be passed between Android components as a Parcel and turned into a JSON object. Parcel reading
 * and writing must stay in one order: inherited fields first, then id, the eight strings and the
 * two int flags. Equality defers to the parent class, so local fields are compared only through
 * isLocalReminderInfoSame.
 */
package com.beltenex.wbmdrxreminders.model

import android.os.Parcel
import android.os.Parcelable
import com.beltenex.wbmdrxreminders.db.DBConstants
import org.json.JSONObject

/**
 * Model class for Reminder
 */
class Reminder(var id: Long? = null,
               var drugName: String = "",
               var drugId: String = "",
               var dosage: String = "",
               var photo: String = "",
               var photoName: String = "",
               var monoId: String = "",
               var dosageUnit: String = "",
               var drugTag: String = "",
               var enabled: Int = DBConstants.ENABLED,
               var isActive: Int = DBConstants.ACTIVE) : PapixContract(), Parcelable {

    /**
     * The inherited part is read first into a temporary PapixContract, because writeToParcel
     * writes it before this class's fields.
     */
    constructor(parcel: Parcel) : this(parcel, PapixContract(parcel))

    // The PapixContract fields come first, as writeToParcel writes them, then this class's own.
    private constructor(parcel: Parcel, papi: PapixContract) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    ) {
        // The temporary object's fields are copied onto this instance, and GUID is then assigned
        // explicitly as well.
        copyPapiFields(papi)
        GUID = papi.GUID
    }

    fun isCustomDrug(): Boolean {
        // A reminder counts as custom when drugId is the empty string, which is also its default.
        return this.drugId == "";
    }

    /**
     * Both flags must equal their DBConstants values, so a disabled or inactive reminder returns
     * false.
     */
    fun isActiveAndEnabled() = this.isActive == DBConstants.ACTIVE && this.enabled == DBConstants.ENABLED

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Reminder) {
            return false
        }
        // Any other Reminder is judged by PapixContract's equals, so drug, dosage and photo fields
        // are not compared here.
        return super.equals(other)
    }

    /**
     * Returns true only when id, name, drugId, photo, photoName, monoId and both flags all match,
     * and either the tags or the dosages match. For example, two copies with empty drugTag and
     * dosage "5" pass through dosageMatch even though tagMatch is false.
     */
    fun isLocalReminderInfoSame(cmp: Reminder): Boolean {
        var result = false
        // A null id on either side fails the match, even when both ids are null.
        val idMatch = this.id != null && cmp.id != null && this.id == cmp.id
        val drugNameMatch = this.drugName != null && cmp.drugName != null && this.drugName.equals(cmp.drugName)
        val drugIdMatch = this.drugId != null && cmp.drugId != null && this.drugId.equals(cmp.drugId)
        val photoMatch = this.photo != null && cmp.photo != null && this.photo.equals(cmp.photo)
        val photoNameMatch = this.photoName != null && cmp.photoName != null && this.photoName.equals(cmp.photoName)
        val monoIdMatch = this.monoId != null && cmp.monoId != null && this.monoId.equals(cmp.monoId)
        val enabledMatch = this.enabled == cmp.enabled
        val activeMatch = this.isActive == cmp.isActive
        val dosageMatch = this.dosage != null && cmp.dosage != null && this.dosage.equals(cmp.dosage)
        // Empty tags never match, so two reminders without tags must match on dosage instead.
        val tagMatch = this.drugTag != null && cmp.drugTag != null && this.drugTag.isNotEmpty() && cmp.drugTag.isNotEmpty() && this.drugTag.equals(cmp.drugTag)
        val dosageFieldsMatch = this.dosage.isNotEmpty() && this.dosageUnit.isNotEmpty() && cmp.dosage.isNotEmpty() &&
                cmp.dosageUnit.isNotEmpty() && this.dosage.equals(cmp.dosage) && this.dosageUnit.equals(cmp.dosageUnit)

        if(idMatch && drugNameMatch && drugIdMatch && (tagMatch || dosageMatch) && (photoMatch) && (photoNameMatch) && (monoIdMatch) && (enabledMatch) && (activeMatch)) {
            result = true
        }
        return result

    }

    /***
     * Whether given reminder item has a dosage set
     */
    fun isDosageEmpty() = dosage.isEmpty()

    /***
     * Get dosage with unit
     */
    fun getDosageAmountWithUnit() = "$dosage $dosageUnit"

    /**
     * Inherited fields go first, and the order below must mirror the private Parcel constructor.
     * id uses writeValue so that null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(id)
        parcel.writeString(drugName)
        parcel.writeString(drugId)
        parcel.writeString(dosage)
        parcel.writeString(photo)
        parcel.writeString(photoName)
        parcel.writeString(monoId)
        parcel.writeString(dosageUnit)
        parcel.writeString(drugTag)
        parcel.writeInt(enabled)
        parcel.writeInt(isActive)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the sync payload: any null field is written as "", photo goes under "imageUrl", and
     * isActive under "reminderDeleted". id, dosageUnit, monoId, photoName and drugTag are not
     * included.
     */
    fun toJsonObject(): JSONObject {
        val modelObject = JSONObject()
        try {
            if(papixId != null) {
                modelObject.put("_id", papixId)
            } else {
                modelObject.put("_id", "")
            }
            modelObject.put("isDeleted", isDeleted)
            modelObject.put("version", version)
            if(createdDate != null) {
                modelObject.put("CreatedDate", createdDate)
            } else {
                modelObject.put("CreatedDate", "")
            }
            if(updateDate != null) {
                modelObject.put("UpdateDate", updateDate)
            } else {
                modelObject.put("UpdateDate", "")
            }
            if(userId != null) {
                modelObject.put("userId", userId)
            } else {
                modelObject.put("userId", "")
            }
            if(GUID != null) {
                modelObject.put("GUID", GUID)
            } else {
                modelObject.put("GUID", "")
            }

            if (this.drugId != null) {
                modelObject.put("drugId", drugId)
            } else {
                modelObject.put("drugId", "")
            }
            if (this.drugName != null) {
                modelObject.put("drugName", drugName)
            } else {
                modelObject.put("drugName", "")
            }
            if (this.dosage != null) {
                modelObject.put("dosage", dosage)
            } else {
                modelObject.put("dosage", "")
            }
            if (this.photo != null) {
                modelObject.put("imageUrl", photo)
            } else {
                modelObject.put("imageUrl", "")
            }
            modelObject.put("reminderEnabled", enabled)
            modelObject.put("reminderDeleted", isActive)

        } catch (ex: Exception) {
            // If any put fails, an empty object is returned instead of a partly filled one.
            return JSONObject()
        }
        return modelObject
    }

    /**
     * Android finds this CREATOR companion when it unparcels a Reminder, and it delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Reminder> {
        override fun createFromParcel(parcel: Parcel): Reminder {
            return Reminder(parcel)
        }

        override fun newArray(size: Int): Array<Reminder?> {
            return arrayOfNulls(size)
        }
    }
}
