/**
 * Thrift struct of the ad server's slot zero answer (as the Thrift compiler writes it, standard
 * scheme):
 *
 *   struct MMSlotZeroResponse {
 *     1: list<MMAdDownload> adDownloads
 *   }
 */
package com.prisadex.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The one field is written only when it is set, and read skips any field it does not know, so
 * sender and reader can each lack fields the other has.
 */
public class MMSlotZeroResponse implements TBase<MMSlotZeroResponse, MMSlotZeroResponse._Fields>, java.io.Serializable, Cloneable, Comparable<MMSlotZeroResponse> {
  private static final TStruct STRUCT_DESC = new TStruct("MMSlotZeroResponse");

  /**
   * read does not use this descriptor; it matches id 1 and the LIST type by value, so the two must
   * be changed together.
   */
  private static final TField AD_DOWNLOADS_FIELD_DESC = new TField("adDownloads", TType.LIST, (short)1);

  /**
   * Null is the unset state throughout: write leaves the field out, isSet reports false, and read
   * leaves the field null when the stream has no matching field.
   */
  public List<MMAdDownload> adDownloads;

  public enum _Fields implements TFieldIdEnum {
    AD_DOWNLOADS((short)1, "adDownloads");

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public static _Fields findByThriftId(int fieldId) {
      return fieldId == 1 ? AD_DOWNLOADS : null;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public MMSlotZeroResponse() {
  }

  public MMSlotZeroResponse(List<MMAdDownload> adDownloads) {
    this();
    this.adDownloads = adDownloads;
  }

  public MMSlotZeroResponse(MMSlotZeroResponse other) {
    if (other.isSetAdDownloads()) {
      // Each element is copied with its own copy constructor, so changing the copy's downloads
      // leaves the source untouched. An unset source leaves this copy unset.
      List<MMAdDownload> copy = new ArrayList<MMAdDownload>(other.adDownloads.size());
      for (MMAdDownload element : other.adDownloads) {
        copy.add(new MMAdDownload(element));
      }
      this.adDownloads = copy;
    }
  }

  public MMSlotZeroResponse deepCopy() {
    return new MMSlotZeroResponse(this);
  }

  public void clear() {
    this.adDownloads = null;
  }

  public int getAdDownloadsSize() {
    return (this.adDownloads == null) ? 0 : this.adDownloads.size();
  }

  public Iterator<MMAdDownload> getAdDownloadsIterator() {
    // An unset list yields a fresh empty iterator, so callers can loop without a null check.
    return (this.adDownloads == null) ? new ArrayList<MMAdDownload>().iterator() : this.adDownloads.iterator();
  }

  public void addToAdDownloads(MMAdDownload elem) {
    // The first add creates the list, which turns an unset field into a set one.
    if (this.adDownloads == null) {
      this.adDownloads = new ArrayList<MMAdDownload>();
    }
    this.adDownloads.add(elem);
  }

  public List<MMAdDownload> getAdDownloads() {
    return this.adDownloads;
  }

  public MMSlotZeroResponse setAdDownloads(List<MMAdDownload> adDownloads) {
    // Keeps the caller's list itself, so later changes to that list show here. Returns this for
    // chaining.
    this.adDownloads = adDownloads;
    return this;
  }

  public boolean isSetAdDownloads() {
    return this.adDownloads != null;
  }

  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    if (field == _Fields.AD_DOWNLOADS) {
      adDownloads = (List<MMAdDownload>) value;
    }
  }

  public Object getFieldValue(_Fields field) {
    if (field == _Fields.AD_DOWNLOADS) {
      return getAdDownloads();
    }
    throw new IllegalStateException();
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    // Null is rejected. Since there is only one field, any other value asks about adDownloads.
    if (field == null) throw new IllegalArgumentException();
    return isSetAdDownloads();
  }

  @Override
  public boolean equals(Object that) {
    // Two unset lists are equal, but an unset list and an empty one are not. Set lists must match
    // element by element, in order.
    return that instanceof MMSlotZeroResponse && Objects.equals(adDownloads, ((MMSlotZeroResponse) that).adDownloads);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(adDownloads);
  }

  public int compareTo(MMSlotZeroResponse other) {
    // Orders by list size alone, with an unset list counted as 0. Sizes 2 and 3 give a negative
    // result, and two different lists of size 3 give 0.
    return Integer.compare(getAdDownloadsSize(), other.getAdDownloadsSize());
  }

  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) break;
      // A field 1 of any other type falls to the skip branch, as unknown ids do, so the stream
      // stays aligned.
      if (field.id == 1 && field.type == TType.LIST) {
        TList list = iprot.readListBegin();
        // The size read from the stream sets the starting capacity, and the new list replaces any
        // earlier one instead of adding to it.
        adDownloads = new ArrayList<MMAdDownload>(list.size);
        for (int i = 0; i < list.size; ++i) {
          MMAdDownload element = new MMAdDownload();
          element.read(iprot);
          adDownloads.add(element);
        }
        iprot.readListEnd();
      } else {
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (adDownloads != null) {
      oprot.writeFieldBegin(AD_DOWNLOADS_FIELD_DESC);
      // The element type and count are written before the elements, which tells read how many
      // structs to read.
      oprot.writeListBegin(new TList(TType.STRUCT, adDownloads.size()));
      for (MMAdDownload element : adDownloads) {
        element.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    // The stop marker is written even when no field was, so an unset struct is written as just
    // that marker.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    return "MMSlotZeroResponse(adDownloads:" + adDownloads + ")";
  }
}
