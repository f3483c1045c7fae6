/*
 * Parcelable schedule query result, laid out as code, list size, each PillReminderSchedule, then
 * status. The constructor and writeToParcel must keep that order in step.
 */
package beltenex.com.papixinteractionmodule.reminder.responses

import android.os.Parcel
import android.os.Parcelable
import beltenex.com.papixinteractionmodule.reminder.transform.PillReminderSchedule
import kotlinx.parcelize.parcelableCreator

data class ScheduleResponse(
    val code: Int,
    val data: List<PillReminderSchedule>,
    val status: String
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      mutableListOf<PillReminderSchedule>().apply {
        parcel.readInt().let {
          for (index in 0 until it) {
            // parcelableCreator from kotlinx.parcelize obtains the Creator for
            // PillReminderSchedule by type, instead of naming its CREATOR directly as the other
            // responses do.
            parcelableCreator<PillReminderSchedule>().createFromParcel(parcel).let { pillReminderSchedule ->
              add(pillReminderSchedule)
            }
          }
        }
      },
      parcel.readString()!!
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(code)
    // The size is written before the elements so the constructor knows how many to read back.
    data.size.let {
      parcel.writeInt(it)
      data.forEach { pillReminderSchedule ->
        pillReminderSchedule.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(status)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ScheduleResponse> {
    override fun createFromParcel(parcel: Parcel): ScheduleResponse {
      return ScheduleResponse(parcel)
    }

    override fun newArray(size: Int): Array<ScheduleResponse?> {
      return arrayOfNulls(size)
    }
  }
}
