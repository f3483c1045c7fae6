/*
 * Links the app's stored settings, content database and app directory to the shared update
 * library. runUpdater reads the installed app version and the stored content and legal versions,
 * runs the remote version check on a background thread, saves any driver value the response
 * carries, and then notifies a listener on the main thread. setup builds the library's data
 * objects from anonymous callbacks that read and write Settings, so the library keeps its
 * counters, dates and versions through them. shouldUseLocalContent chooses between bundled and
 * downloaded content.
 */
package com.beltenex.android.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.beltenex.android.db.ContentSQLHelper;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.walgreens.scanner.DecodeAsyncTask;
import com.beltenex.update_process.UpdateProcess;
import com.beltenex.update_process.app.AppData;
import com.beltenex.update_process.content.ContentData;
import com.beltenex.update_process.data_persistence.SaveData;
import com.beltenex.update_process.date.GetSaveDate;
import com.beltenex.update_process.file_update.data.FileCheck;
import com.beltenex.update_process.legal.LegalData;
import com.beltenex.update_process.rate.RateData;
import com.beltenex.update_process.remote.RemoteVersionData;
import com.beltenex.update_process.server.LiveServer;
import com.beltenex.update_process.session_updater.SessionData;
import com.beltenex.update_process.share.ShareData;
import com.beltenex.update_process.ui.UI;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

public class Updater {

    /**
     * Settings key checked by shouldUseLocalContent, where the default "0" counts as no recorded
     * version.
     */
    private static final String VERSION_PREF = "versionPref";
    /**
     * Projections used by isDatabaseValid; each aliases id as _id, the column name that Android
     * cursor adapters expect.
     */
    protected static final String[] drugsTableColumns = new String[]{"id as _id", "name", "drugId", "isTopSearch"};
    private static final String[] conditionTableColumns = new String[]{"id as _id", "name", "chronicId", "conditionId", "cui", "url", "topicId"};
    private static final String[] faTableColumns = new String[]{"id as _id", "name", "topicID", "link", "url"};

    /**
     * Shared by every runUpdater call and overwritten by each one, so a task that finishes after a
     * later call notifies the later listener.
     */
    private static OnUpdateProcessCompleteListener mListener = null;

    /**
     * Returns at once; the version check and its callback run asynchronously.
     */
    public static void runUpdater(final Context context, OnUpdateProcessCompleteListener listener) {
        mListener = listener;
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Throws NameNotFoundException if the package lookup fails; the catch below
                    // then skips the whole check, but onPostExecute still runs.
                    int appVersion = getAppVersion(context);
                    int contentVersion = getContentVersion(context);
                    int legalVersion = getLegalVersion(context);
                    new LiveServer();
                    // The version URL is resolved through DirectoryHosts and sent with the three
                    // local versions; the result may be null.
                    RemoteVersionData rvd = UpdateProcess.getInstance().runUpdateProcess(DirectoryHosts.resolve(context, BelteNexEnvironment.getVersionUrl()), appVersion, contentVersion, legalVersion);
                    if (rvd != null) {
                        String walgreensDriverValue = rvd.getWalgreensDriver();
                        // A null driver value leaves the previously saved setting unchanged.
                        if (walgreensDriverValue != null) {
                            Settings.singleton(context).saveWalgreensDriverSetting(walgreensDriverValue);
                        }
                    }

                } catch (Exception e) {
                    // Every failure is swallowed, so the listener is notified whether or not the
                    // check succeeded.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Reads the static field when the task finishes, not the listener passed to this
                // call.
                if (mListener != null) {
                    mListener.onUpdateProcessComplete();
                }
            }
        };

        // From Honeycomb on, plain execute runs tasks one at a time, so an explicit pool executor
        // lets this task run beside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(DecodeAsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            task.execute(new Void[0]);
        }
    }

    public static boolean shouldUseLocalContent(Context context) {
        // The second check runs only when a version is recorded, so the content provider is not
        // queried when the preference is still "0".
        return Settings.singleton(context).getSetting(VERSION_PREF, "0").equals("0") || !isDatabaseValid(context);
    }

    /**
     * The rate and share callbacks capture the application context, while the others capture this
     * activity.
     */
    public static void setup(final Activity activity) {
        AppData appData = getAppData(activity);
        ContentData contentData = getContentData(activity);
        LegalData legalData = getLegalData(activity);
        RateData rateData = getRateData(activity.getApplicationContext());
        ShareData shareData = getShareData(activity.getApplicationContext());

        UpdateProcess.getInstance().setup(activity, appData, contentData, legalData, rateData, shareData, new UI() {
            @Override
            public void displayDialog(Dialog dialog) {
                // Dialogs are not shown on a finishing activity, and any exception from show is
                // logged and swallowed.
                if (!activity.isFinishing()) {
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        Log.e("Updater", "Updater encountered an exception");
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Session counters for the share prompt, mapped onto the share-specific Settings values.
     */
    private static ShareData getShareData(final Context context) {
        return new ShareData(new SessionData() {

            @Override
            public int getUpdatesRun() {
                return Settings.singleton(context).getShareCount();
            }

            @Override
            public int getSessionsSinceLastUpdate() {
                return Settings.singleton(context).getSessionsSinceLastShare();
            }

            @Override
            public int getRequiredSessionsToUpdate(int RunNumber) {
                // Runs 1 through 5 need 10 sessions and later runs need 50, so RunNumber 5 gives
                // 10 and RunNumber 6 gives 50.
                return RunNumber <= 5 ? 10 : 50;
            }

            @Override
            public void saveSessionsUntilNextUpdate(int sessionsUntilNextUpdate) {
                Settings.singleton(context).saveSessionsUntilNextShare(sessionsUntilNextUpdate);
            }

            @Override
            public void resetSessionsSinceLastUpdate() {
                Settings.singleton(context).saveSessionsSinceLastShare(0);
            }

            @Override
            public void saveUpdatesRun(int updatesRun) {
                Settings.singleton(context).saveShareCount(updatesRun);
            }

        }, "BelteNex", "market://details?id=com.beltenex.android");
    }

    private static RateData getRateData(final Context context) {
        return new RateData(new SessionData() {

            @Override
            public int getUpdatesRun() {
                return Settings.singleton(context).getRateCount();
            }

            @Override
            public int getSessionsSinceLastUpdate() {
                return Settings.singleton(context).getSessionsSinceLastRate();
            }

            @Override
            public int getRequiredSessionsToUpdate(int RunNumber) {
                // The threshold is 5 sessions up to run 5 and 50 after that, so RunNumber 5 gives
                // 5 and RunNumber 6 gives 50.
                return RunNumber > 5 ? 50 : 5;
            }

            @Override
            public void resetSessionsSinceLastUpdate() {
                Settings.singleton(context).saveSessionsSinceLastRate(0);
            }

            @Override
            public void saveSessionsUntilNextUpdate(int sessionsUntilNextUpdate) {
                Settings.singleton(context).saveSessionsUntilNextRate(sessionsUntilNextUpdate);
            }

            @Override
            public void saveUpdatesRun(int updatesRun) {
                Settings.singleton(context).saveRateCount(updatesRun);
            }

        }, "BelteNex", "market://details?id=com.beltenex.android");
    }

    /**
     * Records when the optional update pop-up was last shown, in milliseconds since the epoch in
     * UTC.
     */
    private static AppData getAppData(final Context context) {
        return new AppData(new GetSaveDate() {

            @Override
            public void saveDate(long millisecondsSince1970utc) {
                Settings.singleton(context).saveLastOptionalUpdatePopUp(millisecondsSince1970utc);
            }

            @Override
            public long getLastDateInMillisecondsSince1970utc() {
                return Settings.singleton(context).getLastOptionalUpdate();
            }
        }, "market://details?id=com.beltenex.android");
    }

    private static ContentData getContentData(final Context context) {
        // The app directory is passed for both directory arguments, and the content version is
        // saved as a string that getContentVersion parses back.
        return new ContentData(MemoryUtil.getAppDirectoryPath(context), MemoryUtil.getAppDirectoryPath(context), new SaveData() {

            @Override
            public void saveData(int version) {
                Settings.singleton(context).saveContentVersion("" + version);
            }
        }, ContentSQLHelper.getDatabaseLock(), new Runnable() {

            @Override
            public void run() {
                ContentSQLHelper.clearDatabaseConnections();
            }
        }, new FileCheck() {

            // Counts rows in the database file under the given directory, not in the live content
            // provider.
            @Override
            public boolean areFilesValid(String directory) {
                boolean filesAreValid = false;

                String databaseLocation = directory + "/BelteNex.db";

                int drugCount = ContentSQLHelper.getTableCount(databaseLocation, "Drugs");
                // Each later table is counted only if the one before has rows. For example, Drugs
                // 10 and Conditions 0 gives false without counting FirstAid.
                if (drugCount > 0) {
                    int conditionsCount = ContentSQLHelper.getTableCount(databaseLocation, "Conditions");
                    if (conditionsCount > 0) {
                        int firstAidCount = ContentSQLHelper.getTableCount(databaseLocation, "FirstAid");
                        if (firstAidCount > 0) {
                            filesAreValid = true;
                        }
                    }
                }

                return filesAreValid;
            }

        });
    }

    private static LegalData getLegalData(final Context context) {
        return new LegalData(MemoryUtil.getAppDirectoryPath(context), MemoryUtil.getAppDirectoryPath(context), new SaveData() {

            @Override
            public void saveData(int version) {
                Settings.singleton(context).saveLegalVersion("" + version);
            }
        }, "file://" + MemoryUtil.getAppDirectoryPath(context) + "/legalcombined.html", "BelteNex");
    }

    /**
     * Returns 0 when no parseable content version is stored.
     */
    private static int getContentVersion(Context ctx) {
        String possibleVersion = Settings.singleton(ctx).getContentVersion();
        return tryParseString(possibleVersion);
    }

    /**
     * Returns the installed versionCode of this package.
     */
    private static int getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return pInfo.versionCode;
    }

    /**
     * Returns 0 for null or non-numeric text, because parseInt throws NumberFormatException for
     * both. So "12" gives 12 and "abc" gives 0.
     */
    private static int tryParseString(String string) {
        int version = 0;
        try {
            version = Integer.parseInt(string);
        } catch (NumberFormatException nfe) {
        }
        return version;
    }

    private static int getLegalVersion(Context ctx) {
        String possibleVersion = Settings.singleton(ctx).getLegalVersion();
        return tryParseString(possibleVersion);
    }

    /**
     * Queries common conditions, top-search drugs and common first-aid topics in that order. The
     * result is true only if each query returns a non-null cursor with at least one row, and false
     * on any empty result or exception.
     */
    private static boolean isDatabaseValid(Context ctx) {
        ContentResolver cr = ctx.getContentResolver();
        Cursor cursor = null;

        try {
            cursor = cr.query(Condition.Conditions.CONTENT_URI, conditionTableColumns, "isCommon = ?", new String[]{String.valueOf(1)}, "name COLLATE NOCASE ASC;");
            if (cursor != null && cursor.getCount() > 0) {

                // Each cursor is closed before its variable is reused for the next query.
                cursor.close();
                cursor = cr.query(Drug.Drugs.CONTENT_URI, drugsTableColumns, "isTopSearch=?", new String[]{"1"}, "name COLLATE NOCASE ASC;");
                if (cursor != null && cursor.getCount() > 0) {

                    cursor.close();
                    cursor = cr.query(FirstAid.FirstAids.CONTENT_URI, faTableColumns, "isCommon = ?", new String[]{String.valueOf(1)}, "name COLLATE NOCASE ASC;");
                    if (cursor != null && cursor.getCount() > 0) {

                        // Closed before returning, so the finally block sees it closed and skips
                        // it.
                        cursor.close();
                        return true;
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closes the cursor still open when a query came back empty or an exception was
            // thrown.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return false;
    }
}
