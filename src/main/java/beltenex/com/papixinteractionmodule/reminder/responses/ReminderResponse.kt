/*
 * Parcelable reminder query result, laid out as code, list size, each PillReminder through its own
 * writeToParcel, then status.
 */
package beltenex.com.papixinteractionmodule.reminder.responses

import android.os.Parcel
import android.os.Parcelable
import beltenex.com.papixinteractionmodule.reminder.transform.PillReminder

data class ReminderResponse(
    val code: Int,
    val data: List<PillReminder>,
    val status: String
) : Parcelable {
  /**
   * The read order must mirror writeToParcel below; a mismatch would misread every later field.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      mutableListOf<PillReminder>().apply {
        parcel.readInt().let {
          for (index in 0 until it) {
            PillReminder.CREATOR.createFromParcel(parcel).let { pillReminder ->
              add(pillReminder)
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
      data.forEach { pillReminder ->
        pillReminder.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(status)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android rebuilds the object through this companion, because it is named CREATOR.
   */
  companion object CREATOR : Parcelable.Creator<ReminderResponse> {
    override fun createFromParcel(parcel: Parcel): ReminderResponse {
      return ReminderResponse(parcel)
    }

    override fun newArray(size: Int): Array<ReminderResponse?> {
      return arrayOfNulls(size)
    }
  }
}
