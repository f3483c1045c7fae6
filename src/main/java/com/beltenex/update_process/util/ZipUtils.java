package com.beltenex.update_process.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips the downloaded update archives.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Writes every entry of zipFile below destinationDirectory (created when missing). An entry
     * that would land outside it, or a read error, stops the unzip, is logged and is thrown to the
     * caller.
     */
    public static void unzip(String zipFile, String destinationDirectory) throws IOException {
        File destination = new File(destinationDirectory);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            String base = destination.getCanonicalPath() + File.separator;
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(destination, entry.getName());
                if (!file.getCanonicalPath().startsWith(base)) {
                    throw new IOException("Zip entry is outside of the destination folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    zip.transferTo(out);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }
}
