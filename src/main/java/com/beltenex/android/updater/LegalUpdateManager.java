/*
 * Keeps the app's legal content in step with a server version. checkForUpdate downloads a version
 * file and reads the server legal and settings versions from its second line. When the stored
 * client version is lower, it calls performUpdate, which builds the zip URL from the server
 * version and starts DownloadUpdateTask. That task downloads the zip into the app directory and
 * unzips it, retrying on failure. On success, it saves the server versions as the new client
 * versions. The version fields are shared across these steps, so performUpdate and
 * markAllUpdatesCompleted rely on checkForUpdate having set them first.
 */
package com.beltenex.android.updater;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.beltenex.android.helper.ZipUtils;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.GetURLContentsListener;
import com.beltenex.android.task.GetURLContentsTask;
import com.beltenex.android.updater.model.Update;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

public class LegalUpdateManager implements Serializable {
    protected static final String TAG = "LegalUpdateManager";
    public double clientLegalVersion;
    private Context ctx;
    private OnUpdateListener onUpdateListener;
    /**
     * Settings version from the server line. It is saved as legalSettings once an update
     * completes.
     */
    private int serverLegalSettingVersion;
    public double serverLegalVersion;

    /**
     * Runs the download and unzip off the UI thread. failureCount counts attempts, and error is
     * set to 8 when unzipping or a non-network step fails.
     */
    public class DownloadUpdateTask extends AsyncTask<Update, Integer, Update> {
        int contetnLength = 0;
        int error = -1;
        int failureCount = 0;
        Update update;

        public DownloadUpdateTask() {
        }

        @Override
        protected Update doInBackground(Update... arg) {
            Log.d(LegalUpdateManager.TAG, "doInBackground  = ");
            this.update = arg[0];
            this.failureCount = 0;
            String link = arg[0].getUrl().trim();
            // Keeps the leading slash: ".../legal_js-3.zip" yields "/legal_js-3.zip". The path
            // joined later therefore has a doubled slash, which java.io.File normalizes to one.
            String fileName = link.substring(link.lastIndexOf("/"));
            Update result = connect(this.update, fileName);
            // connect raises failureCount before trying, so it is 1 after the first attempt, and
            // retries continue while it is at most 3. That makes four attempts in all, two seconds
            // apart.
            while (result == null && this.failureCount <= 3) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                result = connect(this.update, fileName);
            }
            return result;
        }

        private Update connect(Update update, String fileName) {
            try {
                this.failureCount++;
                HttpURLConnection http = (HttpURLConnection) new URL(update.getUrl()).openConnection();
                http.setReadTimeout(60000);
                InputStream myInput = http.getInputStream();
                this.contetnLength = http.getContentLength();
                byte[] data = new byte[4096];
                File dir = new File(MemoryUtil.getAppDirectoryPath(LegalUpdateManager.this.ctx));
                // Creates the app directory when it cannot be written to, before the file is
                // opened inside it.
                if (!dir.canWrite()) {
                    dir.mkdir();
                }
                File file = new File(dir.getPath() + "/" + fileName);
                FileOutputStream buffer = new FileOutputStream(file);
                while (true) {
                    int nRead = myInput.read(data, 0, data.length);
                    if (nRead == -1) {
                        break;
                    }
                    buffer.write(data, 0, nRead);
                }
                buffer.flush();
                try {
                    File dir2 = new File(MemoryUtil.getAppDirectoryPath(LegalUpdateManager.this.ctx));
                    if (!dir2.canWrite()) {
                        dir2.mkdir();
                    }
                    // Unzipping follows straight after the download. A failure here sets error 8
                    // and returns null, which leads to another attempt.
                    saveToFile(fileName, update, dir2.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                    this.error = 8;
                    update = null;
                    return update;
                }
                myInput.close();
            } catch (SocketException se) {
                se.printStackTrace();
                update = null;
            } catch (SocketTimeoutException ste) {
                ste.printStackTrace();
                update = null;
            } catch (UnknownHostException ue) {
                ue.printStackTrace();
                update = null;
            } catch (Exception e) {
                this.error = 8;
                e.printStackTrace();
                update = null;
            }
            return update;
        }

        /**
         * Unzips the downloaded file into the app directory, passing a fixed password argument and
         * the listener. The exception is logged and rethrown so that connect treats it as a failed
         * attempt.
         */
        public void saveToFile(String fileName, Update update, String path) throws Exception {
            try {
                File sdcard = new File(MemoryUtil.getAppDirectoryPath(LegalUpdateManager.this.ctx));
                if (!sdcard.canWrite()) {
                    sdcard.mkdir();
                }
                ZipUtils.unzip1(fileName, sdcard.getPath(), "ZIP_PASSWORD", LegalUpdateManager.this.onUpdateListener);
            } catch (Exception e) {
                Log.e(LegalUpdateManager.TAG, "saveToFile exception: " + e.toString());
                throw e;
            }
        }

        @Override
        protected void onPostExecute(Update result) {
            // Versions are recorded only after a successful download and unzip. A failure leaves
            // the old client version, so the next check tries again.
            if (result != null) {
                LegalUpdateManager.this.updateComplete();
            }
        }
    }

    public LegalUpdateManager(Context ctx) {
        this.ctx = ctx;
    }

    public void checkForUpdate(String versionString) {
        GetURLContentsTask get = new GetURLContentsTask();
        get.setGetURLContentsListener(new GetURLContentsListener() {
            public void onContentsDownloaded(String response) {
                try {
                    // Second line of the version file holds "legalVersion:legalSettingsVersion"
                    String legal = "";
                    // Example: "x\n3:2" gives serverLegalVersion 3.0 and serverLegalSettingVersion
                    // 2. A response without a second line or a colon ends in an exception that the
                    // empty catch absorbs, so no update starts.
                    String[] lines = response.split("\n");
                    if (lines.length > 1) {
                        Log.e(LegalUpdateManager.TAG, "onContentsDownloaded  lines[0] =" + lines[0]);
                        Log.e(LegalUpdateManager.TAG, "onContentsDownloaded  lines[1] =" + lines[1]);
                        legal = lines[1];
                    }
                    String[] versionAndType = legal.split(":");
                    Log.e(LegalUpdateManager.TAG, "legal = " + legal);
                    Log.e(LegalUpdateManager.TAG, "onContentsDownloaded  versionAndType[0] =" + versionAndType[0]);
                    Log.e(LegalUpdateManager.TAG, "onContentsDownloaded  versionAndType[1] =" + versionAndType[1]);
                    if (versionAndType.length > 0) {
                        LegalUpdateManager.this.serverLegalVersion = Double.valueOf(versionAndType[0]).doubleValue();
                        // The default "-1" makes any non-negative server version count as newer on
                        // a first run.
                        LegalUpdateManager.this.clientLegalVersion = Double.valueOf(Settings.singleton(LegalUpdateManager.this.ctx).getSetting("legalVersion", "-1")).doubleValue();
                        LegalUpdateManager.this.serverLegalSettingVersion = Integer.valueOf(versionAndType[1]).intValue();
                    }
                    Log.d(LegalUpdateManager.TAG, "clientVersion  = " + LegalUpdateManager.this.clientLegalVersion);
                    Log.d(LegalUpdateManager.TAG, "serverVersion  = " + LegalUpdateManager.this.serverLegalVersion);
                    Log.d(LegalUpdateManager.TAG, "serverVersion UpdateConstants.LEGAL_UPDATE_URL legal-" + ((int) LegalUpdateManager.this.serverLegalVersion) + ".zip");
                    if (LegalUpdateManager.this.clientLegalVersion < LegalUpdateManager.this.serverLegalVersion) {
                        LegalUpdateManager.this.performUpdate(true);
                    }
                } catch (Exception e) {
                }
            }

            public void setonError(int er) {
            }

            public void setContentsMaxProgress(int size) {
            }

            public void showContentsDownloadedProgress(int in) {
            }
        });
        // Nothing is fetched while offline, and no callback fires in that case.
        if (Util.isOnline(this.ctx)) {
            get.execute(new String[]{Settings.singleton(this.ctx).getSetting("version_url", "")});
        }
    }

    public void setOnUpdateListener(Context context) {
        this.onUpdateListener = this.onUpdateListener;
    }

    public void performUpdate(Boolean isPasswordProtected) {
        Log.d(TAG, "performUpdate  = ");
        Update update = new Update();
        // The version is truncated to an int for the file name, so 3.7 gives "legal_js-3.zip".
        update.setUrl(Settings.singleton(this.ctx).getSetting("legal_update_url", "") + "legal_js-" + ((int) this.serverLegalVersion) + ".zip");
        new DownloadUpdateTask().execute(new Update[]{update});
    }

    public void updateComplete() {
        markAllUpdatesCompleted();
    }

    public void markAllUpdatesCompleted() {
        // Stored as strings such as "3.0", which Double.valueOf reads back on the next check.
        Settings.singleton(this.ctx).saveSetting("legalVersion", "" + this.serverLegalVersion);
        Settings.singleton(this.ctx).saveSetting("legalSettings", "" + this.serverLegalSettingVersion);
    }
}
