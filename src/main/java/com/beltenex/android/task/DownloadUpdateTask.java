/*
 * Downloads and unpacks an update on a background thread. It resolves args[0] through
 * DirectoryHosts and streams the body into a file inside args[1], named after the URL's last path
 * segment. It then unzips that file with UpdateConstants.PASSWORD and passes the listener along.
 * Any exception on the way makes doInBackground return false, and onPostExecute reports the
 * outcome on the main thread.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.helper.ZipUtils;
import com.beltenex.android.updater.OnUpdateListener;
import com.beltenex.android.updater.UpdateConstants;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update zip (args[0]) into a folder (args[1]) and unzips it there; then tells the
 * listener the update named args[2] is available, or that the download failed.
 */
public class DownloadUpdateTask extends AsyncTask<String, Integer, Boolean> {

	private final Context context;
	private OnUpdateListener onUpdateListener;
	private String updateName;

	public DownloadUpdateTask(Context context) {
		this.context = context;
	}

	public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
		this.onUpdateListener = onUpdateListener;
	}

	@Override
	protected Boolean doInBackground(String... args) {
		// The name is read before the try block, so it is known even if the download fails. It
		// defaults to "" when only two arguments are given.
		updateName = args.length > 2 ? args[2] : "";
		try {
			String url = args[0];
			// For example, ".../update/content.zip" gives "content.zip".
			String fileName = url.substring(url.lastIndexOf('/') + 1);
			File dir = new File(args[1]);
			// mkdirs also creates missing parent folders, and a folder that already exists is
			// fine.
			dir.mkdirs();
			HttpURLConnection http = (HttpURLConnection) new URL(DirectoryHosts.resolve(context, url)).openConnection();
			http.setReadTimeout(60000);
			// Both streams are closed before the unzip starts, so the zip file is complete on disk
			// when it is read.
			try (InputStream in = http.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
				byte[] data = new byte[4096];
				// Writes only the count bytes actually read, so the final, shorter chunk is not
				// padded.
				for (int count; (count = in.read(data)) != -1; ) {
					out.write(data, 0, count);
				}
			}
			ZipUtils.unzip1(fileName, dir.getPath(), UpdateConstants.PASSWORD, onUpdateListener);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean downloaded) {
		if (onUpdateListener != null) {
			if (downloaded) {
				onUpdateListener.onUpdateAvailable(updateName);
			} else {
				// Every failure, including a failed unzip, is reported as onNetworkError(0).
				onUpdateListener.onNetworkError(0);
			}
		}
	}
}
