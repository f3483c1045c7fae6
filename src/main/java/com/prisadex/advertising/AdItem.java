/*
 * Holds one ad's fixed data, read from an MMAdDownload by from, plus a mutable preloaded flag.
 * Equality and hashing use only the id, so AdBatch's sets treat two items with the same id as one
 * ad, whatever their URL or size. The content file path is derived from the id under the app's
 * cache folder, reached through AdManager's service, which must be initialized first.
 */
package com.prisadex.advertising;

import com.prisadex.thrift.MMAdDownload;

import java.io.File;

/**
 * One ad of a batch: its id, the URL of its content and its description. Two items are the same
 * ad when their ids are.
 */
public class AdItem {
    private final String id;
    private final String url;
    private final String description;
    private final int width;
    private final int height;
    /**
     * Neither from nor the constructor sets it, so it starts false until setPreloaded is called.
     */
    private boolean preloaded;

    AdItem(String id, String url, String description, int width, int height) {
        this.id = id;
        this.url = url;
        this.description = description;
        this.width = width;
        this.height = height;
    }

    static AdItem from(MMAdDownload download) {
        return new AdItem(download.getAdId(), download.getUrl(), download.getDescription(), download.getWidth(), download.getHeight());
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Whether its content was already on the device when the batch came. */
    public boolean isPreloaded() {
        return preloaded;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    /** Where its content is kept on the device. */
    public File getContentFile() {
        // Id 42 gives the file ad-42 in an ads folder of the cache directory. mService is read
        // directly, so AdManager.initialize must already have run.
        return new File(new File(AdManager.getInstance().mService.getContext().getCacheDir(), "ads"), "ad-" + id);
    }

    @Override
    public boolean equals(Object o) {
        // Only the id is compared; URL, description, size and the preloaded flag play no part.
        return o instanceof AdItem && id != null && id.equals(((AdItem) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
