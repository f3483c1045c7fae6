/*
 * Wraps one entry of a physician list: a view-type string plus at most one of four payload kinds,
 * one per constructor, or none. equals compares entries by the profile id of whichever payload the
 * other entry carries, and hashCode uses the directory-physician id when that payload is present.
 * Only the view type crosses a Parcel, so an entry restored from a Parcel has no payload.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysician;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PhysicianProfileResponse;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;

public class PhysicianListItemViewHolder implements Parcelable {
    private String mViewType;
    private LHDirectoryPhysician mLHDirectoryPhysician;
    private PhysicianProfileResponse mPhysician;
    private Provider mSearchResponsePhysician;
    private Response mSearchResponse;


    /**
     * Each payload constructor sets the view type and one payload and leaves the other three null;
     * the view-type-only constructor leaves all four null.
     */
    public PhysicianListItemViewHolder(String viewType, LHDirectoryPhysician lhDirectoryPhysician) {
        this.mViewType = viewType;
        this.mLHDirectoryPhysician = lhDirectoryPhysician;
    }

    public PhysicianListItemViewHolder(String viewType, PhysicianProfileResponse physician) {
        this.mViewType = viewType;
        this.mPhysician = physician;
    }

    public PhysicianListItemViewHolder(String viewType, Provider physician) {
        this.mViewType = viewType;
        this.mSearchResponsePhysician = physician;
    }

    public PhysicianListItemViewHolder(String viewType, Response physician) {
        this.mViewType = viewType;
        this.mSearchResponse = physician;
    }

    public PhysicianListItemViewHolder(String viewType) {
        this.mViewType = viewType;
    }

    /**
     * Reads back only the view type that writeToParcel wrote; the reads must stay in the same
     * order as the writes.
     */
    protected PhysicianListItemViewHolder(Parcel in) {
        mViewType = in.readString();
    }

    /**
     * Android rebuilds entries from a Parcel through this creator, which calls the protected
     * Parcel constructor.
     */
    public static final Creator<PhysicianListItemViewHolder> CREATOR = new Creator<PhysicianListItemViewHolder>() {
        @Override
        public PhysicianListItemViewHolder createFromParcel(Parcel in) {
            return new PhysicianListItemViewHolder(in);
        }

        @Override
        public PhysicianListItemViewHolder[] newArray(int size) {
            return new PhysicianListItemViewHolder[size];
        }
    };

    public String getViewType() {
        return this.mViewType;
    }

    public void setViewType(String viewType) {
        this.mViewType = viewType;
    }

    public LHDirectoryPhysician getLHDirectoryPhysician() {
        return this.mLHDirectoryPhysician;
    }

    public PhysicianProfileResponse getPhysician() {
        return this.mPhysician;
    }

    public Provider getSearchResponsePhysician() {
        return this.mSearchResponsePhysician;
    }

    public Response getSearchResponsePhysician_v2() {
        return this.mSearchResponse;
    }

    /**
     * "AD" items never compare equal, even to themselves. Otherwise the payload that other holds
     * picks the id compared, and an item not holding the same kind is unequal.
     */
    @Override
    public boolean equals(Object other){
        if (other == null) return false;
        if (other.getClass() != this.getClass()) return false;

        PhysicianListItemViewHolder otherItem = (PhysicianListItemViewHolder) other;
        if (otherItem.getViewType().equalsIgnoreCase("AD")) {
            return false;
        } else if (otherItem.mPhysician != null) {
            // These chains need non-null data, profile and id on both sides; a payload without
            // them throws a NullPointerException here.
            return this.mPhysician != null && this.mPhysician.getData().getProfile().getId().equals(otherItem.getPhysician().getData().getProfile().getId());
        } else if (otherItem.mSearchResponsePhysician != null) {
            return this.mSearchResponsePhysician != null && this.mSearchResponsePhysician.profile().getId().equals(otherItem.getSearchResponsePhysician().profile().getId());
        } else if (otherItem.mSearchResponse != null) {
            return this.mSearchResponse != null && this.mSearchResponse.getId().equals(otherItem.getSearchResponsePhysician_v2().getId());
        } else if (otherItem.mLHDirectoryPhysician == null) {
            // The other entry holds no payload at all, so only the same instance is equal.
            return this == otherItem;
        } else {
            return this.mLHDirectoryPhysician != null && this.mLHDirectoryPhysician.getProfile().getId().equals(otherItem.getLHDirectoryPhysician().getProfile().getId());
        }
    }

    @Override
    public int hashCode() {
        // Hashes by the directory-physician profile id when that payload is present and by
        // identity otherwise.
        return this.mLHDirectoryPhysician == null ? super.hashCode() : this.mLHDirectoryPhysician.getProfile().getId().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the view type; no payload object is parcelled.
        dest.writeString(mViewType);
    }
}
