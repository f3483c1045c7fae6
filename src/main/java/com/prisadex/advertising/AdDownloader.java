/*
 * Runs as a thread named after the ad's id and streams the ad's URL into its content file. It does
 * nothing when the item has no URL, and stops with a warning if the folder cannot be created.
 * Success and failure are only logged, so nothing is reported back to whoever started the thread.
 */
package com.prisadex.advertising;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one ad's content to the device on its own thread.
 */
class AdDownloader extends Thread {

    private final AdItem item;

    AdDownloader(AdItem item) {
        super("AdDownloader-" + item.getId());
        this.item = item;
    }

    @Override
    public void run() {
        if (item.getUrl() == null) {
            return;
        }
        File file = item.getContentFile();
        File parent = file.getParentFile();
        // mkdirs runs only when the folder is absent, and its false result stops the download only
        // then, so an existing folder is simply reused.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            SdkLog.warn("Cannot create " + parent);
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(item.getUrl()).openConnection();
            // try-with-resources closes both streams even when a read or write throws, before the
            // finally block disconnects.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks and writes only the count actually read each time, since a
                // chunk, usually the last one, can be shorter than the buffer.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            SdkLog.debug("Downloaded advertisement: " + item.getDescription());
        } catch (IOException e) {
            SdkLog.warn("Error downloading advertisement " + item.getId() + ": " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
