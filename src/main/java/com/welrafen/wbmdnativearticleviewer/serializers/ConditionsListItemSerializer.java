/*
 * Converts a list of ConditionsListItem objects to and from a byte array using standard Java
 * object serialization, so the bytes from serialize can be passed to deserialize to rebuild the
 * list.
 */
package com.welrafen.wbmdnativearticleviewer.serializers;

import com.welrafen.wbmdnativearticleviewer.model.ConditionsListItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Helper class to turn a <code>List</code> of <code>ConditionsListItem</code>
 * objects to/from <code>byte[]</code>.
 */
public class ConditionsListItemSerializer {

    /**
     * Serialize list to byte array.
     */
    public static byte[] serialize(final List<ConditionsListItem> list) {
        byte[] bytes = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The list and every item in it must be Serializable; otherwise writeObject throws,
            // the empty catch skips the next line, and the method returns null.
            new ObjectOutputStream(baos).writeObject(list);
            bytes = baos.toByteArray();
        } catch (Exception e) {
        }
        return bytes;
    }

    /**
     * Deserialize list from byte array.
     */
    @SuppressWarnings("unchecked")
    public static List<ConditionsListItem> deserialize(final byte[] bytes) {
        List<ConditionsListItem> list = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            // A null or unreadable array throws here; the exception is printed and null is
            // returned.
            list = (List<ConditionsListItem>) new ObjectInputStream(bais).readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
