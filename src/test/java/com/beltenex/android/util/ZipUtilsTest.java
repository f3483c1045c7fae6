/*
 * Writes a one-entry ZIP of 20000 random bytes and saves only its first half as update.zip in a
 * temporary folder. It then checks that both unzip helpers throw IOException on that file rather
 * than returning quietly.
 */
package com.beltenex.android.util;

import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Unzipping the downloaded content archives, by this ZipUtils and by its twin in helper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZipUtilsTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anArchiveCutShortFailsTheUnzip() throws Exception {
        byte[] content = new byte[20000];
        // A fixed seed gives the same bytes on each run, and random bytes barely compress, so the
        // entry's data fills most of the archive and the cut lands inside it.
        new Random(1).nextBytes(content);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("BelteNex.db"));
            out.write(content);
        }
        File dir = folder.getRoot();
        // Keeping half the bytes loses the rest of the entry's data and the central directory at
        // the end of the archive.
        Files.write(new File(dir, "update.zip").toPath(), Arrays.copyOf(zip.toByteArray(), zip.size() / 2));
        assertThrows(IOException.class, () -> ZipUtils.unzip("update.zip", dir.getPath(), null, null, 1));
        assertThrows(IOException.class,
                () -> com.beltenex.android.helper.ZipUtils.unzip("update.zip", dir.getPath(), null, null, 1));
    }
}
