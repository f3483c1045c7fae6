/*
 * Converts two kinds of hash maps, String to String and String to Attribution, to and from byte
 * arrays using Java object serialization. Each serialize method pairs with the deserialize method
 * that has the same suffix, and the plain pair differs from the Extra pair only in the value type.
 */
package com.welrafen.wbmdnativearticleviewer.serializers;

import com.welrafen.wbmdnativearticleviewer.model.Attribution;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Helper class to be able to serialize sponsorship info.
 */
public class ConditionsSponsorshipSerializer {

    /**
     * Serialize map to byte array.
     */
    public static byte[] serializeSymCheck(HashMap<String, String> map) {
        byte[] bytes = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // If any key or value cannot be serialized, writeObject throws and the method returns
            // null without logging anything.
            new ObjectOutputStream(baos).writeObject(map);
            bytes = baos.toByteArray();
        } catch (Exception e) {
        }
        return bytes;
    }

    /**
     * Deserialize map from byte array.
     */
	@SuppressWarnings("unchecked")
    public static HashMap<String, String> deserializeSymCheck(byte[] bytes) {
        HashMap<String, String> map = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            // A null or unreadable array is logged and yields null, so callers must check the
            // result before using it.
            map = (HashMap<String, String>) new ObjectInputStream(bais).readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

	/**
	 * Serialize map to byte array.
	 */
	public static byte[] serializeSymCheckExtra(HashMap<String, Attribution> map) {
		byte[] bytes = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Every Attribution value must be Serializable, or this call throws and the method
			// returns null.
			new ObjectOutputStream(baos).writeObject(map);
			bytes = baos.toByteArray();
		} catch (Exception e) {
		}
		return bytes;
	}

	/**
	 * Deserialize map from byte array.
	 */
	@SuppressWarnings("unchecked")
	public static HashMap<String, Attribution> deserializeSymCheckExtra(byte[] bytes) {
		HashMap<String, Attribution> map = null;
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			// As in the plain variant, any read failure is printed and leaves null as the return
			// value.
			map = (HashMap<String, Attribution>) new ObjectInputStream(bais).readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

}
