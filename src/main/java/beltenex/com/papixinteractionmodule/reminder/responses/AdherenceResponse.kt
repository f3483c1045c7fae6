/*
 * Holds an adherence query result and makes it Parcelable by hand. writeToParcel writes the code,
 * then the list size and each element, then the status. The Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package beltenex.com.papixinteractionmodule.reminder.responses

import android.os.Parcel
import android.os.Parcelable
import beltenex.com.papixinteractionmodule.reminder.transform.PillReminderAdherence

data class AdherenceResponse(
    val code: Int,
    val data: List<PillReminderAdherence>,
    val status: String
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      mutableListOf<PillReminderAdherence>().apply {
        // The count read here tells the loop how many elements to rebuild; an empty list was
        // written as just 0.
        parcel.readInt().let {
          for (index in 0 until it) {
            PillReminderAdherence.CREATOR.createFromParcel(parcel).let { pillReminderAdherence ->
              add(pillReminderAdherence)
            }
          }
        }
      },
      parcel.readString()!!
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(code)
    data.size.let {
      parcel.writeInt(it)
      data.forEach { pillReminderAdherence ->
        pillReminderAdherence.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(status)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AdherenceResponse> {
    override fun createFromParcel(parcel: Parcel): AdherenceResponse {
      return AdherenceResponse(parcel)
    }

    override fun newArray(size: Int): Array<AdherenceResponse?> {
      return arrayOfNulls(size)
    }
  }
}
