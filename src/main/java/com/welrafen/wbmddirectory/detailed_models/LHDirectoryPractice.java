/*
 * Represents a practice with its profile, locations, specialties, insurances and associate count,
 * and makes it Parcelable so it can pass through an Android Parcel. The parcel form carries only
 * numberOfAssociates: writeToParcel writes that single int and the Parcel constructor reads it
 * back, leaving profile and the lists null on the rebuilt object.
 */
package com.welrafen.wbmddirectory.detailed_models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LHDirectoryPractice extends LHDirectoryBaseClass implements Parcelable {

    private LHDirectoryPracticeProfile profile;
    private List<LHDirectoryPracticeLocation> practiceLocations;
    private List<LHDirectorySpecialty> specialties;
    private List<LHDirectoryInsuranceProfile> insurances;
    private int numberOfAssociates;

    public LHDirectoryPracticeProfile getProfile() {
        return profile;
    }

    public void setProfile(LHDirectoryPracticeProfile profile) {
        this.profile = profile;
    }

    public List<LHDirectoryPracticeLocation> getPracticeLocations() {
        return practiceLocations;
    }

    public void setPracticeLocations(List<LHDirectoryPracticeLocation> practiceLocations) {
        this.practiceLocations = practiceLocations;
    }

    public List<LHDirectorySpecialty> getSpecialties() {
        return specialties;
    }

    public void setSpecialties(List<LHDirectorySpecialty> specialties) {
        this.specialties = specialties;
    }

    public List<LHDirectoryInsuranceProfile> getInsurances() {
        return insurances;
    }

    public void setInsurances(List<LHDirectoryInsuranceProfile> insurances) {
        this.insurances = insurances;
    }

    public int getNumberOfAssociates() {
        return numberOfAssociates;
    }

    public void setNumberOfAssociates(int numberOfAssociates) {
        this.numberOfAssociates = numberOfAssociates;
    }

    /**
     * Leaves every field at its default: null references and zero associates.
     */
    public LHDirectoryPractice() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Adding a field means adding a
     * matching read and write in the same position.
     */
    protected LHDirectoryPractice(Parcel in) {
        numberOfAssociates = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<LHDirectoryPractice> CREATOR = new Creator<LHDirectoryPractice>() {
        @Override
        public LHDirectoryPractice createFromParcel(Parcel in) {
            return new LHDirectoryPractice(in);
        }

        @Override
        public LHDirectoryPractice[] newArray(int size) {
            return new LHDirectoryPractice[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numberOfAssociates);
    }
}
