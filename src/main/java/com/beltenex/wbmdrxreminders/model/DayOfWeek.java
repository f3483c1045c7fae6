/*
 * Holds one weekday row for a reminder time: its own id, the weekday number, an enabled flag
 * stored as an Integer, and the id of the owning time. It can be passed through Android Parcels.
 * Reading and writing must keep the same field order, and the boxed fields go through writeValue
 * and readValue so null survives the trip. isDaySame counts two days as the same only when every
 * field is present and equal on both.
 */
package com.beltenex.wbmdrxreminders.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A day of the week and whether it is enabled for a reminder time
 *
 */
public class DayOfWeek implements Parcelable {
	
	private Long id;
	private int dayOfWeek;
	/**
	 * The flag is read as 0 for off and any nonzero value for on, and new objects start at 0.
	 */
	private Integer isEnabled = 0;
	private Long timeId;

	public DayOfWeek() {
		id = null;
	}

	protected DayOfWeek(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.dayOfWeek = in.readInt();
		this.isEnabled = (Integer) in.readValue(Integer.class.getClassLoader());
		this.timeId = (Long) in.readValue(Long.class.getClassLoader());
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public int getDayOfWeek() {
		return dayOfWeek;
	}
	public void setDayOfWeek(int dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}
	public Integer getIsEnabled() {
		return isEnabled;
	}
	public void setIsEnabled(Integer isEnabled) { this.isEnabled = isEnabled; }

	public Long getTimeId() {
		return timeId;
	}

	public void setTimeId(Long timeId) {
		this.timeId = timeId;
	}

	public boolean isEnabledBool(){
		// isEnabled must not be null here, because unboxing a null Integer throws.
		return isEnabled != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeInt(this.dayOfWeek);
		dest.writeValue(isEnabled);
		dest.writeValue(timeId);
	}

	public static final Creator<DayOfWeek> CREATOR = new Creator<DayOfWeek>() {
		@Override
		public DayOfWeek createFromParcel(Parcel in) {
			return new DayOfWeek(in);
		}

		@Override
		public DayOfWeek[] newArray(int size) {
			return new DayOfWeek[size];
		}
	};

	public boolean isDaySame(DayOfWeek item) {
		boolean isSame = true;
		// For example, two objects with matching day, flag and time id still compare as different
		// if either id is null, and a dayOfWeek of -1 never matches.
		if(!(id != null && item.id != null && id.equals(item.id))){
			isSame = false;
		}
		if(!((dayOfWeek != -1) && (item.dayOfWeek != -1) && (dayOfWeek == item.dayOfWeek))){
			isSame = false;
		}
		if(!(isEnabled != null && item.isEnabled != null && (isEnabled.equals(item.isEnabled)))){
			isSame = false;
		}
		if(!(timeId != null && item.timeId != null && (timeId.equals(item.timeId)))){
			isSame = false;
		}
		return isSame;
	}


}
