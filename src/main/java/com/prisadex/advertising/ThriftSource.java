/*
 * Fetches a batch of ad descriptions encoded as binary Thrift, either over HTTP or from a local
 * file, and reports the outcome to AdManager through messages. retrieveAds runs SourceRunnable on
 * a new thread. retrieveFromServer builds the request URL from serverUrl plus buildQuery, while
 * retrieveFromFile treats serverUrl as a file path. Both feed processResponse, which deserializes
 * an MMSlotZeroResponse, starts an AdDownloader for each new AdItem, commits the AdBatch and posts
 * MESSAGE_ADS_UPDATED. Once willShutdown has set isShutdown, responses are still announced, but
 * they start no downloads and commit nothing.
 */
package com.prisadex.advertising;

import android.content.Context;
import android.os.PowerManager;
import android.util.DisplayMetrics;

import com.prisadex.analytics.BinaryResponseHandler;
import com.prisadex.thrift.MMAdDownload;
import com.prisadex.thrift.MMSlotZeroResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;

public class ThriftSource implements AdSource {
    /**
     * Server URL for the slot zero tag.
     */
    String serverUrl = "http://a.medialytics.com/ad";
    /**
     * Flags whether the service is shutdown or not.
     */
    private boolean isShutdown = false;
    PowerManager.WakeLock wakeLock;
    Context context;
    /**
     * Built once with this source and reused by every retrieveAds call, so several threads may run
     * it at the same time.
     */
    private Runnable retrieveTask = new SourceRunnable(this);

    public ThriftSource(Context context) {
        this.context = context;
    }

    /**
     * Builds the URL query parameter list.
     *
     * @return the query, or null if it fails to construct the query.
     */
    static String buildQuery() {
        String result = null;

        AdManager adManager = AdManager.getInstance();

        final String appId = adManager.mService.getApplicationId();
        final String appVersion = adManager.mService.getApplicationVersion();
        final String udid = DeviceUtil.hashUdid(DeviceUtil.getUdid());
        final DisplayMetrics metrics = new DisplayMetrics();
        DeviceUtil.getDisplay().getMetrics(metrics);
        // The same width-by-height string, for example "480x800", fills both AR and SR.
        final String viewport = (metrics.widthPixels + "x" + metrics.heightPixels);
        final double[] loc = DeviceUtil.getLocation();

        try {
            // Locale.US makes %f use a dot, so a latitude of 37.5 is sent as "37.500000" on any
            // device. appVersion and the device and version strings are URL-encoded, while appId
            // and the hashed udid are inserted as they are.
            result = String.format(Locale.US,
                    "?appID=%s&appv=%s&p=2&build=%s&AR=%s&SR=%s&udid=%s&" + "lat=%f&lon=%f&d=%s&v=%s",
                    new Object[]{
                            appId,
                            URLEncoder.encode(appVersion, "UTF-8"),
                            "2.2.9",
                            viewport,
                            viewport,
                            udid,
                            loc[0],
                            loc[1],
                            URLEncoder.encode(SdkInfo.ANDROID_DEVICE, "utf-8"),
                            URLEncoder.encode(SdkInfo.ANDROID_VERSION, "utf-8")
                    });

        } catch (UnsupportedEncodingException ex) {
            // After this failure the method returns null.
            SdkLog.debug("UTF-8 is not a supported encoding on this device: "
                    + ex.toString());
        }

        return result;
    }

    /**
     * Called when the ad server has returned a thrift object from the tag.
     *
     * @param result the byte[] returned from the tag from the server
     */
    final void processResponse(final byte[] result) {
        final AdManager adManager = AdManager.getInstance();
        TDeserializer deserializer = new TDeserializer(new TBinaryProtocol.Factory());

        MMSlotZeroResponse resp = new MMSlotZeroResponse();
        try {
            // A payload that fails to deserialize ends here with MESSAGE_ERROR and no
            // MESSAGE_ADS_UPDATED.
            deserializer.deserialize(resp, result);
        } catch (TException e) {
            adManager.sendMessage(AdManager.MESSAGE_ERROR, "Could not process thrift: " + e.toString());
            return;
        }

        SdkLog.info("Advertisements in response: " + resp.getAdDownloadsSize());

        final Iterator<MMAdDownload> it = resp.getAdDownloadsIterator();

        final AdBatch batch = new AdBatch();
        while (it.hasNext()) {
            final AdItem ad = AdItem.from(it.next());

            // After willShutdown, ads are neither downloaded nor stored, but the loop still walks
            // the whole response.
            if (!isShutdown) {
                // Only downloads the ads if no previous version exists.
                if (!batch.store.contains(ad)) {
                    final AdDownloader download = new AdDownloader(ad);
                    download.start();
                } else {
                	// Ads already in the batch skip the download and are marked preloaded, but
                	// they are still added to the store below.
                	ad.setPreloaded(true);
                }

                batch.store.add(ad);

                SdkLog.debug("Loaded advertisement: " + ad.getDescription());
            }
        }

        if (!isShutdown) {
            batch.commit();
        }

        // Sent even after shutdown and even when the response held no ads.
        adManager.sendMessage(AdManager.MESSAGE_ADS_UPDATED, null);
    }

    /**
     * Requests the ads from the ad server while holding a partial wake lock
     * and processes the returned response.
     *
     * @param source the source to retrieve the ads for
     */
    static void retrieveFromServer(ThriftSource source) {
        AdManager adManager = AdManager.getInstance();
        if (!DeviceUtil.isNetworkAvailable()) {
            SdkLog.info("No network connection. Cannot complete ad server request...");
            adManager.sendMessage(AdManager.MESSAGE_NO_NETWORK, null);
        } else {
            String url = source.serverUrl.concat(buildQuery());
            SdkLog.info("Ad Server URL: " + url);
            HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(url);
            BinaryResponseHandler handler = new BinaryResponseHandler();
            // A partial wake lock keeps the CPU running during the request while the screen is
            // off.
            source.wakeLock = ((PowerManager) source.context.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PrisadexUniversalSDK");
            try {
                source.wakeLock.acquire();
            } catch (SecurityException e) {
                SdkLog.warn("Unable to acquire the partial wake lock..." + e.toString());
            }
            try {
            byte[] result;
            try {
                result = client.execute(get, handler);
            } catch (ClientProtocolException e) {
                SdkLog.warn("Error processing ad server response: " + e.toString());
                result = null;
            } catch (IOException e) {
                SdkLog.warn("Error processing ad server response: " + e.toString());
                result = null;
            }
            // The client is shut down before parsing, because processResponse works only on the
            // byte array.
            client.getConnectionManager().shutdown();
            // A body of zero or one byte counts as empty and is reported as an update without
            // parsing.
            if (result != null && result.length > 1) {
                source.processResponse(result);
            } else {
                SdkLog.debug("Empty response returned from the ad server");
                adManager.sendMessage(AdManager.MESSAGE_ADS_UPDATED, null);
            }
            } finally {
                // Runs on every path, including unchecked exceptions from processResponse. It
                // checks isHeld because acquire may have failed.
                if (source.wakeLock != null && source.wakeLock.isHeld()) {
                    source.wakeLock.release();
                }
            }
        }
    }

    /**
     * Reads the ads from a local file named by the source and processes them.
     *
     * @param source the source to retrieve the ads for
     */
    static void retrieveFromFile(ThriftSource source) {
        AdManager adManager = AdManager.getInstance();
        // In this mode serverUrl holds a filesystem path, as set through setSource.
        File file = new File(source.serverUrl);
        if (file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                // The buffer is sized from the file length and filled by a single read call before
                // deserialization.
                byte[] result = new byte[(int) file.length()];
                stream.read(result);
                stream.close();
                source.processResponse(result);
            } catch (IOException e) {
                adManager.sendMessage(AdManager.MESSAGE_ERROR, "Error reading source: " + e.toString());
            }
        } else {
            adManager.sendMessage(AdManager.MESSAGE_ERROR, "DataSource does not exist: " + source.serverUrl);
        }
    }

    public String getSource() {
    	// Builds a fresh query on each call, so the location and device values reflect the current
    	// state.
    	return serverUrl + buildQuery();
    }

    public void pauseDownloads() {
        // TODO implement
    }

    public void resumeDownloads() {
        // TODO implement
    }

	@Override
	public void retrieveAds() {
		// Each call starts a new thread, so the request never runs on the caller's thread.
		new Thread(retrieveTask).start();
	}

	@Override
	public void setSource(String source) {
		serverUrl = source;
	}

	@Override
	public void willShutdown() {
		// Only stops later downloads and commits in processResponse; a request already running
		// still completes and posts its message.
		isShutdown = true;
	}


}
