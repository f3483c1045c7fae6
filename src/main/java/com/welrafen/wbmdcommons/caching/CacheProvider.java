/*
 * Stores each entry in its own file, named from the key's hash code and written as a UTF key, an
 * 8-byte expiry, a 4-byte length and the data. get reads a file back and rejects it when it is
 * unreadable, was written for another key, or has expired. put writes one file, then trims the
 * directory by deleting the least recently modified files. initialize must run first; until then
 * every call is a no-op or a miss.
 */
package com.welrafen.wbmdcommons.caching;

import android.content.Context;

import com.welrafen.wbmdcommons.logging.Trace;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A file cache: one file per key in the cache directory, holding the key, the expiry time (ms
 * since 1970) and the data.
 */
public class CacheProvider implements ICacheProvider {

    private static final String TAG = "CacheProvider";

    /**
     * One cached value. ExpireTime is in milliseconds since 1970; the entry is gone after it.
     */
    public static class Entry {
        public String key;
        public byte[] data;
        public long ExpireTime;

        public boolean hasExpired() {
            return ExpireTime < System.currentTimeMillis();
        }
    }

    private File mDirectory;
    private long mMaxSize;

    /**
     * The cache lives where initialize puts it; the context is not needed for that.
     */
    public CacheProvider(Context context) {
    }

    /**
     * Like the other public methods, this one locks the instance, so calls on one provider never
     * overlap. A directory that cannot be created is only logged, after which reads miss and
     * writes fail.
     */
    @Override
    public synchronized void initialize(File cacheDirectory, int maxSizeBytes) {
        mDirectory = cacheDirectory;
        mMaxSize = maxSizeBytes;
        if (!mDirectory.isDirectory() && !mDirectory.mkdirs()) {
            Trace.e(TAG, "cannot create " + mDirectory);
        }
    }

    @Override
    public synchronized Entry get(String key, boolean removeIfExpired) {
        File file = fileFor(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        Entry entry = new Entry();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            entry.key = in.readUTF();
            entry.ExpireTime = in.readLong();
            // The stored length sizes the buffer, and readFully demands exactly that many bytes,
            // so a truncated file throws and is deleted below.
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
        } catch (IOException e) {
            Trace.e(TAG, "unreadable entry " + key + ": " + e.getMessage());
            file.delete();
            return null;
        }
        // Another key with the same hash code may own this file; its entry is not returned, and
        // the file is kept.
        if (!entry.key.equals(key)) {
            return null;
        }
        // An expiry equal to the current millisecond still counts as valid, as in hasExpired; an
        // expired file is kept unless removeIfExpired is set.
        if (entry.ExpireTime < System.currentTimeMillis()) {
            if (removeIfExpired) {
                file.delete();
            }
            return null;
        }
        return entry;
    }

    @Override
    public synchronized void put(Entry entry) {
        File file = fileFor(entry.key);
        if (file == null) {
            return;
        }
        // Null data is stored as a zero-length array, so get later returns an empty array rather
        // than null.
        byte[] data = entry.data != null ? entry.data : new byte[0];
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeUTF(entry.key);
            out.writeLong(entry.ExpireTime);
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException e) {
            Trace.e(TAG, "cannot write entry " + entry.key + ": " + e.getMessage());
            // Deleting here ensures no partially written entry stays behind.
            file.delete();
            return;
        }
        trimToSize();
    }

    @Override
    public synchronized void removeKey(String key) {
        File file = fileFor(key);
        if (file != null) {
            file.delete();
        }
    }

    @Override
    public synchronized void clear() {
        File[] files = mDirectory != null ? mDirectory.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileFor(String key) {
        if (mDirectory == null || key == null) {
            Trace.e(TAG, "used before initialize or without a key");
            return null;
        }
        // Example: a key whose hashCode is 255 maps to the file entryff.
        return new File(mDirectory, "entry" + Integer.toHexString(key.hashCode()));
    }

    /**
     * Deletes the oldest files until the directory holds at most the maximum size.
     */
    private void trimToSize() {
        File[] files = mDirectory.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        // The oldest files go first, and the loop stops once the total fits. With files of 40, 30
        // and 50 bytes, oldest first, and a maximum of 100, only the 40-byte file goes, leaving
        // 80.
        for (int i = 0; i < files.length && total > mMaxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
