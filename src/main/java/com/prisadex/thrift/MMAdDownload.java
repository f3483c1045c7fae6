/**
 * Thrift struct of the slot zero ad response (as the Thrift compiler writes it, standard scheme):
 *
 *   struct MMAdDownload {
 *     1: string adId,
 *     2: string url,
 *     3: string description,
 *     4: i32 width,
 *     5: i32 height
 *   }
 */
package com.prisadex.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.util.BitSet;
import java.util.Objects;

public class MMAdDownload implements TBase<MMAdDownload, MMAdDownload._Fields>, java.io.Serializable, Cloneable, Comparable<MMAdDownload> {
  /**
   * Struct name that write sends at the start of the struct.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MMAdDownload");

  /**
   * Each descriptor pairs a field name with its wire type and id. read matches incoming fields on
   * these ids 1 to 5 and write sends these descriptors, so the ids must agree with the other
   * side's schema.
   */
  private static final TField AD_ID_FIELD_DESC = new TField("adId", TType.STRING, (short)1);
  private static final TField URL_FIELD_DESC = new TField("url", TType.STRING, (short)2);
  private static final TField DESCRIPTION_FIELD_DESC = new TField("description", TType.STRING, (short)3);
  private static final TField WIDTH_FIELD_DESC = new TField("width", TType.I32, (short)4);
  private static final TField HEIGHT_FIELD_DESC = new TField("height", TType.I32, (short)5);

  /**
   * The strings use null to mean unset; the two ints cannot, so their set state lives in
   * __isset_bit_vector.
   */
  public String adId;
  public String url;
  public String description;
  public int width;
  public int height;

  /**
   * Bit positions in __isset_bit_vector: bit 0 tracks width and bit 1 height.
   */
  private static final int __WIDTH_ISSET_ID = 0;
  private static final int __HEIGHT_ISSET_ID = 1;
  /**
   * Without these bits, a width of 0 read from the wire and a width never set would look the same.
   */
  private BitSet __isset_bit_vector = new BitSet(2);

  /**
   * Maps each field id to its name for the generic TBase accessors such as getFieldValue and
   * isSet.
   */
  public enum _Fields implements TFieldIdEnum {
    AD_ID((short)1, "adId"),
    URL((short)2, "url"),
    DESCRIPTION((short)3, "description"),
    WIDTH((short)4, "width"),
    HEIGHT((short)5, "height");

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Searches the five constants in order; an unknown id gives null.
     */
    public static _Fields findByThriftId(int fieldId) {
      for (_Fields field : values()) {
        if (field._thriftId == fieldId) return field;
      }
      return null;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public MMAdDownload() {
  }

  /**
   * The ints go through setWidth and setHeight so their bits are set; assigning the fields
   * directly would leave them unset, and write would leave them out.
   */
  public MMAdDownload(String adId, String url, String description, int width, int height) {
    this();
    this.adId = adId;
    this.url = url;
    this.description = description;
    setWidth(width);
    setHeight(height);
  }

  /**
   * Copying the bits with clear and or keeps this instance's own BitSet instead of sharing the
   * other's, so later set calls on one do not affect the other.
   */
  public MMAdDownload(MMAdDownload other) {
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.adId = other.adId;
    this.url = other.url;
    this.description = other.description;
    this.width = other.width;
    this.height = other.height;
  }

  /**
   * Same as the copy constructor; every field is a String or an int, so nothing more needs
   * copying.
   */
  public MMAdDownload deepCopy() {
    return new MMAdDownload(this);
  }

  /**
   * Resets to the state of a new instance: null strings, and ints that are zero and unset.
   */
  public void clear() {
    this.adId = null;
    this.url = null;
    this.description = null;
    setWidthIsSet(false);
    this.width = 0;
    setHeightIsSet(false);
    this.height = 0;
  }

  public String getAdId() { return this.adId; }
  public MMAdDownload setAdId(String adId) { this.adId = adId; return this; }
  /**
   * Set means non-null, so setAdId(null) makes the id unset.
   */
  public boolean isSetAdId() { return this.adId != null; }

  public String getUrl() { return this.url; }
  public MMAdDownload setUrl(String url) { this.url = url; return this; }
  public boolean isSetUrl() { return this.url != null; }

  public String getDescription() { return this.description; }
  public MMAdDownload setDescription(String description) { this.description = description; return this; }
  public boolean isSetDescription() { return this.description != null; }

  public int getWidth() { return this.width; }
  /**
   * Returns this so calls can be chained, as in new MMAdDownload().setAdId("a").setWidth(300), and
   * marks width as set.
   */
  public MMAdDownload setWidth(int width) { this.width = width; setWidthIsSet(true); return this; }
  public boolean isSetWidth() { return __isset_bit_vector.get(__WIDTH_ISSET_ID); }
  /**
   * Passing false marks width unset without touching its value.
   */
  public void setWidthIsSet(boolean value) { __isset_bit_vector.set(__WIDTH_ISSET_ID, value); }

  public int getHeight() { return this.height; }
  public MMAdDownload setHeight(int height) { this.height = height; setHeightIsSet(true); return this; }
  public boolean isSetHeight() { return __isset_bit_vector.get(__HEIGHT_ISSET_ID); }
  public void setHeightIsSet(boolean value) { __isset_bit_vector.set(__HEIGHT_ISSET_ID, value); }

  /**
   * Values are cast to the field's type. A null width or height only clears the set bit and leaves
   * the old number in place.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case AD_ID: adId = (String) value; break;
    case URL: url = (String) value; break;
    case DESCRIPTION: description = (String) value; break;
    case WIDTH: if (value == null) setWidthIsSet(false); else setWidth((Integer) value); break;
    case HEIGHT: if (value == null) setHeightIsSet(false); else setHeight((Integer) value); break;
    }
  }

  /**
   * Width and height come back boxed even when unset, giving the current number, which is 0 for a
   * new instance.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AD_ID: return getAdId();
    case URL: return getUrl();
    case DESCRIPTION: return getDescription();
    case WIDTH: return getWidth();
    case HEIGHT: return getHeight();
    }
    // Reached only if a _Fields constant had no case above.
    throw new IllegalStateException();
  }

  /**
   * An unknown id gives null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch.
    if (field == null) throw new IllegalArgumentException();
    switch (field) {
    case AD_ID: return isSetAdId();
    case URL: return isSetUrl();
    case DESCRIPTION: return isSetDescription();
    case WIDTH: return isSetWidth();
    case HEIGHT: return isSetHeight();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Compares all five values and ignores the set bits, so an unset width of 0 equals a set width
    // of 0.
    if (!(that instanceof MMAdDownload)) return false;
    MMAdDownload other = (MMAdDownload) that;
    return Objects.equals(adId, other.adId) && Objects.equals(url, other.url)
        && Objects.equals(description, other.description) && width == other.width && height == other.height;
  }

  @Override
  public int hashCode() {
    // Hashes the same five values that equals compares, keeping the two consistent.
    return Objects.hash(adId, url, description, width, height);
  }

  public int compareTo(MMAdDownload other) {
    // Orders by adId, then by url. String.valueOf turns a null into the text "null", so a missing
    // id compared with "abc" compares "null" with "abc" and sorts after it.
    int c = org.apache.thrift.TBaseHelper.compareTo(String.valueOf(adId), String.valueOf(other.adId));
    return c != 0 ? c : org.apache.thrift.TBaseHelper.compareTo(String.valueOf(url), String.valueOf(other.url));
  }

  /**
   * Reads fields in any order until the STOP marker. Each known id is stored only when its wire
   * type matches; otherwise its value is skipped so that parsing stays aligned with the next
   * field.
   */
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) break;
      switch (field.id) {
        case 1:
          if (field.type == TType.STRING) adId = iprot.readString(); else TProtocolUtil.skip(iprot, field.type);
          break;
        case 2:
          if (field.type == TType.STRING) url = iprot.readString(); else TProtocolUtil.skip(iprot, field.type);
          break;
        case 3:
          if (field.type == TType.STRING) description = iprot.readString(); else TProtocolUtil.skip(iprot, field.type);
          break;
        case 4:
          // setWidth is used rather than assigning the field so that the width read from the wire
          // counts as set.
          if (field.type == TType.I32) setWidth(iprot.readI32()); else TProtocolUtil.skip(iprot, field.type);
          break;
        case 5:
          if (field.type == TType.I32) setHeight(iprot.readI32()); else TProtocolUtil.skip(iprot, field.type);
          break;
        // Ids this struct does not define are skipped rather than failing the read.
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      // readFieldEnd follows every field, whether stored or skipped, as the protocol requires.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  /**
   * Writes only the set fields: null strings and unset ints are left out, so a reader keeps its
   * own default for them.
   */
  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (adId != null) {
      oprot.writeFieldBegin(AD_ID_FIELD_DESC);
      oprot.writeString(adId);
      oprot.writeFieldEnd();
    }
    if (url != null) {
      oprot.writeFieldBegin(URL_FIELD_DESC);
      oprot.writeString(url);
      oprot.writeFieldEnd();
    }
    if (description != null) {
      oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
      oprot.writeString(description);
      oprot.writeFieldEnd();
    }
    if (isSetWidth()) {
      oprot.writeFieldBegin(WIDTH_FIELD_DESC);
      oprot.writeI32(width);
      oprot.writeFieldEnd();
    }
    if (isSetHeight()) {
      oprot.writeFieldBegin(HEIGHT_FIELD_DESC);
      oprot.writeI32(height);
      oprot.writeFieldEnd();
    }
    // The STOP marker ends the field list, and read's loop depends on it to finish.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    // Prints width and height even when they are unset.
    return "MMAdDownload(adId:" + adId + ", url:" + url + ", description:" + description
        + ", width:" + width + ", height:" + height + ")";
  }
}
