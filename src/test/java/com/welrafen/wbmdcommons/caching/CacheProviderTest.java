/*
 * Checks CacheProvider's expiry and size-cap rules against the files it writes, one per entry, in
 * a directory under the app's files dir. setUp only builds the provider; each test calls
 * initialize with the directory and a byte cap before putting anything. entry builds an entry with
 * a key, a zero-filled payload of the given size and an expiry time in epoch milliseconds.
 */
package com.welrafen.wbmdcommons.caching;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;

// A plain Application: these rules do not need the app's start.
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class CacheProviderTest {

    private File mDirectory;
    private CacheProvider mCache;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        mDirectory = new File(context.getFilesDir(), "BelteNexCache");
        mCache = new CacheProvider(context);
    }

    private static CacheProvider.Entry entry(String key, int size, long expireTime) {
        CacheProvider.Entry entry = new CacheProvider.Entry();
        entry.key = key;
        entry.data = new byte[size];
        entry.ExpireTime = expireTime;
        return entry;
    }

    @Test
    public void anExpiredEntryIsNeverReturnedAndGoesWhenAskedTo() {
        // The 2 MiB cap is far above the six bytes stored, so only expiry is being tested.
        mCache.initialize(mDirectory, 2 * 1024 * 1024);
        long now = System.currentTimeMillis();
        mCache.put(entry("live", 3, now + 60_000));
        mCache.put(entry("stale", 3, now - 1));

        assertArrayEquals(new byte[3], mCache.get("live", true).data);
        // With false, an expired entry reads as null but its file stays, as the count of two
        // shows.
        assertNull(mCache.get("stale", false));
        assertEquals(2, mDirectory.listFiles().length);
        // With true, the expired entry is also deleted, leaving only the live entry's file.
        assertNull(mCache.get("stale", true));
        assertEquals(1, mDirectory.listFiles().length);
    }

    @Test
    public void theOldestEntriesMakeRoomPastTheSizeCap() {
        // 250 bytes holds two 100-byte payloads but not three, so the third put has to evict one.
        mCache.initialize(mDirectory, 250);
        long later = System.currentTimeMillis() + 60_000;
        mCache.put(entry("first", 100, later));
        for (File file : mDirectory.listFiles()) {
            // Backdating the first file by ten seconds makes it the oldest by modification time,
            // even if all three puts land within the same clock tick.
            file.setLastModified(file.lastModified() - 10_000);
        }
        mCache.put(entry("second", 100, later));
        mCache.put(entry("third", 100, later));

        assertNull(mCache.get("first", false));
        assertNotNull(mCache.get("second", false));
        assertNotNull(mCache.get("third", false));
    }
}
