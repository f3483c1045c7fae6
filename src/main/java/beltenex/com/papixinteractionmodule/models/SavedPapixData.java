/*
 * Holds one saved item whose string fields start empty and whose content type starts as
 * conditions, and converts it to four forms: a flat JSON string, a JSON object with nested RxData,
 * Android ContentValues, and a Parcel. Each form uses its own key names, and toJsonObject also
 * drops userId and rxPharmacyData, so renaming a field in one form does not rename it in the
 * others. The header flag travels only through the Parcel. Equality uses itemId, secondaryInfo and
 * type, and newerThan orders two items by updateDate.
 */
package beltenex.com.papixinteractionmodule.models;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.welrafen.wbmdcommons.extensions.StringExtensions;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import beltenex.com.papixinteractionmodule.utils.ContentTypeUtil;

public class SavedPapixData implements Parcelable, Serializable {
    /**
     * Every string field starts empty rather than null, but setters and parcel reads can still
     * store null, which is why each serializer checks for it before writing.
     */
    private String id = "";
    private String summary = "";
    private int deleted = 0;
    private String itemId = "";
    private String secondaryInfo = "";
    private String thumbnailURLString = "";
    private String updateDate = "";
    private String createdDate = "";
    private String userId = "";
    private String title = "";
    /**
     * Defaults to conditions; type can still become null through setType or through a parcel that
     * carried -1.
     */
    private SavedPapixContentType type = SavedPapixContentType.conditions;
    private String rxData= "";
    private String rxPharmacyData= "";

    /**
     * Display-only flag: kept across Parcel round trips but left out of both JSON forms and
     * ContentValues.
     */
    private boolean mIsHeader;

    public SavedPapixData() {
    }

    /**
     * Writes every field except the header flag, replacing null with an empty string; deleted goes
     * in as the raw int. Keys mix styles (_id, item_id, CreatedDate), so readers must match them
     * exactly. A JSONException is only printed, and the object built so far is still returned.
     */
    public String toJsonString() {
        JSONObject buildingObject = new JSONObject();
        try {
            if(id != null) {
                buildingObject.put("_id", id);
            }
            else {
                buildingObject.put("_id", "");
            }

            if(summary != null) {
                buildingObject.put("summary", summary);
            }
            else {
                buildingObject.put("summary", "");
            }

            buildingObject.put("deleted", deleted);

            if(itemId != null) {
                buildingObject.put("item_id", itemId);
            }
            else {
                buildingObject.put("item_id", "");
            }

            if(secondaryInfo != null) {
                buildingObject.put("secondaryInfo", secondaryInfo);
            }
            else {
                buildingObject.put("secondaryInfo", "");
            }

            if(thumbnailURLString != null) {
                buildingObject.put("thumbnailURLString", thumbnailURLString);
            }
            else {
                buildingObject.put("thumbnailURLString", "");
            }

            if(title != null) {
                buildingObject.put("title", title);
            }
            else {
                buildingObject.put("title", "");
            }

            if(type != null) {
                buildingObject.put("type", type);
            }
            else {
                buildingObject.put("type", "");
            }

            if(createdDate != null) {
                buildingObject.put("CreatedDate", createdDate);
            }
            else {
                buildingObject.put("CreatedDate", "");
            }

            if(updateDate != null) {
                buildingObject.put("UpdateDate", updateDate);
            }
            else {
                buildingObject.put("UpdateDate", "");
            }

            if(userId != null) {
                buildingObject.put("UserId", userId);
            }
            else {
                buildingObject.put("UserId", "");
            }

            if(rxData != null) {
                buildingObject.put("rxData", rxData);
            }
            else {
                buildingObject.put("rxData", "");
            }

            if(rxPharmacyData != null) {
                buildingObject.put("rxPharmacyData", rxPharmacyData);
            }
            else {
                buildingObject.put("rxPharmacyData", "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buildingObject.toString();
    }

    /**
     * Builds the object form with a different key set: secondaryInfo goes under secondaryID, and
     * userId and rxPharmacyData are left out. Any exception, including rxData that is not valid
     * JSON, discards every field and returns an empty object.
     */
    public JSONObject toJsonObject() {
        JSONObject buildingObject = new JSONObject();
        try {
            if(type != null) {
                buildingObject.put("type", type);
            }
            else {
                buildingObject.put("type", "");
            }

            buildingObject.put("deleted", deleted);

            if(id != null) {
                buildingObject.put("_id", id);
            }
            else {
                buildingObject.put("_id", "");
            }

            if(itemId != null) {
                buildingObject.put("item_id", itemId);
            }
            else {
                buildingObject.put("item_id", "");
            }

            if(title != null) {
                buildingObject.put("title", title);
            }
            else {
                buildingObject.put("title", "");
            }

            if(summary != null) {
                buildingObject.put("summary", summary);
            }
            else {
                buildingObject.put("summary", "");
            }

            if(thumbnailURLString != null) {
                buildingObject.put("thumbnailURLString", thumbnailURLString);
            }
            else {
                buildingObject.put("thumbnailURLString", "");
            }

            if(secondaryInfo != null) {
                buildingObject.put("secondaryID", secondaryInfo);
            }
            else {
                buildingObject.put("secondaryID", "");
            }

            if(createdDate != null) {
                buildingObject.put("CreatedDate", createdDate);
            }
            else {
                buildingObject.put("CreatedDate", "");
            }

            if(updateDate != null) {
                buildingObject.put("UpdateDate", updateDate);
            }
            else {
                buildingObject.put("UpdateDate", "");
            }

            // rxData is parsed into a nested object under RxData. When
            // StringExtensions.isNullOrEmpty flags it, or it reads "null" in any letter case,
            // JSONObject.NULL is stored so the key still appears. Example: rxData of "NULL" gives
            // an RxData of null, while "{" throws and empties the whole result.
            if(!StringExtensions.isNullOrEmpty(rxData) && !rxData.equalsIgnoreCase("null")) {
                buildingObject.put("RxData", new JSONObject(rxData));
            }
            else {
                buildingObject.put("RxData", JSONObject.NULL);
            }

            return buildingObject;

        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Maps fields to column names that differ from the JSON keys (itemId, secondaryId,
     * thumbnailUrl); nulls become empty strings, and the header flag is not stored.
     */
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();

        if(id != null) {
            contentValues.put("id", id);
        }
        else {
            contentValues.put("id", "");
        }

        if(summary != null) {
            contentValues.put("summary", summary);
        }
        else {
            contentValues.put("summary", "");
        }

        contentValues.put("deleted", deleted);

        if(itemId != null) {
            contentValues.put("itemId", itemId);
        }
        else {
            contentValues.put("itemId", "");
        }

        if(secondaryInfo != null) {
            contentValues.put("secondaryId", secondaryInfo);
        }
        else {
            contentValues.put("secondaryId", "");
        }

        if(thumbnailURLString != null) {
            contentValues.put("thumbnailUrl", thumbnailURLString);
        }
        else {
            contentValues.put("thumbnailUrl", "");
        }

        if(updateDate != null) {
            contentValues.put("updateDate", updateDate);
        }
        else {
            contentValues.put("updateDate", "");
        }

        if(createdDate != null) {
            contentValues.put("createdDate", createdDate);
        }
        else {
            contentValues.put("createdDate", "");
        }

        if(userId != null) {
            contentValues.put("userId", userId);
        }
        else {
            contentValues.put("userId", "");
        }

        if(title != null) {
            contentValues.put("title", title);
        }
        else {
            contentValues.put("title", "");
        }

        if(type != null) {
            // The enum does not override toString, so this stores the constant name, e.g.
            // lhd_physician.
            contentValues.put("type", type.toString());
        }
        else {
            contentValues.put("type", "");
        }

        if(rxData != null) {
            contentValues.put("rxData", rxData);
        }
        else {
            contentValues.put("rxData", "");
        }

        if(rxPharmacyData != null) {
            contentValues.put("rxPharmacyData", rxPharmacyData);
        }
        else {
            contentValues.put("rxPharmacyData", "");
        }

        return contentValues;
    }

    /**
     * Compares updateDate values: -1 when this item is older than data and 1 when it is newer. It
     * returns 0 when the two are equal, when data is null, when either date is null, or when
     * either string fails to parse.
     */
    public int newerThan(SavedPapixData data) {
        if(data != null) {
            // A new formatter is made on each call, so no SimpleDateFormat, which keeps mutable
            // parse state, is shared between calls. The pattern has no zone, so both strings are
            // read in the default time zone. Milliseconds are required: a value that ends at the
            // seconds field fails to parse, and the method returns 0.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

            try {
                if(this.updateDate != null && data.updateDate != null) {
                    Date comparatorDate = dateFormat.parse(this.updateDate);
                    Date compareAgainstDate = dateFormat.parse(data.updateDate);

                    if (comparatorDate.before(compareAgainstDate)) {
                        //return -1 when less than
                        return -1;
                    }
                    if (comparatorDate.after(compareAgainstDate)) {
                        //return 1 when more than
                        return 1;
                    }
                }
            } catch (ParseException ignored) {
            }
        }
        //return 0 when equal
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSecondaryInfo() {
        return secondaryInfo;
    }

    public void setSecondaryInfo(String secondaryInfo) {
        this.secondaryInfo = secondaryInfo;
    }

    public String getThumbnailURLString() {
        return thumbnailURLString;
    }

    public void setThumbnailURLString(String thumbnailURLString) {
        this.thumbnailURLString = thumbnailURLString;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(SavedPapixContentType type) {
        this.type = type;
    }

    /**
     * Converts the raw type text through ContentTypeUtil.parseSavedContentType, and the result
     * replaces the current type.
     */
    public void setType(String contentType) {
        this.type = ContentTypeUtil.parseSavedContentType(contentType);
    }

    public SavedPapixContentType getType() {
        return type;
    }

    public String getRxData() {
	    return rxData;
    }

    public void setRxData(String rxData) {
	    this.rxData = rxData;
    }

    public String getRxPharmacyData() {
	    return rxPharmacyData;
    }

    public void setRxPharmacyData(String rxPharmacyData) {
	    this.rxPharmacyData = rxPharmacyData;
    }

    public boolean isHeader(){
        return mIsHeader;
    }

    public void setIsHeader(boolean isHeader){
        mIsHeader = isHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. rxPharmacyData is written before
     * rxData, and the constructor reads them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.summary);
        dest.writeInt(this.deleted);
        dest.writeString(this.itemId);
        dest.writeString(this.secondaryInfo);
        dest.writeString(this.thumbnailURLString);
        dest.writeString(this.updateDate);
        dest.writeString(this.createdDate);
        dest.writeString(this.userId);
        dest.writeString(this.title);
        // The type travels as its ordinal, with -1 for null, so reordering or inserting
        // SavedPapixContentType constants changes which type an existing parcel decodes to.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.rxPharmacyData);
        dest.writeString(this.rxData);
        dest.writeByte(this.mIsHeader ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields back in the order writeToParcel wrote them; any mismatch would shift every
     * later value into the wrong field.
     */
    protected SavedPapixData(Parcel in) {
        this.id = in.readString();
        this.summary = in.readString();
        this.deleted = in.readInt();
        this.itemId = in.readString();
        this.secondaryInfo = in.readString();
        this.thumbnailURLString = in.readString();
        this.updateDate = in.readString();
        this.createdDate = in.readString();
        this.userId = in.readString();
        this.title = in.readString();
        int tmpType = in.readInt();
        // An ordinal outside the enum's range would throw ArrayIndexOutOfBoundsException here.
        this.type = tmpType == -1 ? null : SavedPapixContentType.values()[tmpType];
        this.rxPharmacyData = in.readString();
        this.rxData = in.readString();
        this.mIsHeader = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor, and allocate
     * typed arrays of them.
     */
    public static final Parcelable.Creator<SavedPapixData> CREATOR = new Parcelable.Creator<SavedPapixData>() {
        @Override
    public SavedPapixData createFromParcel(Parcel source) {
            return new SavedPapixData(source);
        }

        @Override
    public SavedPapixData[] newArray(int size) {
            return new SavedPapixData[size];
        }
    };

    /**
     * Two items are equal when itemId, secondaryInfo and type all match, so _id, title, dates,
     * deleted and the header flag are ignored. Two copies of the same saved item with different
     * _id values therefore count as one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SavedPapixData that = (SavedPapixData) o;

        // A null itemId or secondaryInfo is equal only to a null one.
        if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) return false;
        if (secondaryInfo != null ? !secondaryInfo.equals(that.secondaryInfo) : that.secondaryInfo != null) return false;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        // A null string counts as 0; for example, a null itemId and a null secondaryInfo give 31 *
        // 0 + 0 = 0.
        int result = itemId != null ? itemId.hashCode() : 0;
        result = 31 * result + (secondaryInfo != null ? secondaryInfo.hashCode() : 0);
        return result;
    }
}
