/*
 * Finds the directory the app keeps its files in and reports the free space of a directory,
 * through a swappable MemoryUtilMethods that setImplementation replaces and
 * setImplementationDefault restores. The chosen directory is saved in Settings under
 * app_directory_path, so the search runs only until it first succeeds and later calls return the
 * saved string. Free space comes from StatFs, in megabytes.
 */
package com.beltenex.android.util;

import android.content.Context;
import android.os.StatFs;

import com.beltenex.android.settings.Settings;

import java.io.File;

public class MemoryUtil {

    private static final String MNT_MEDIA_NOOK_COLOR = "/mnt/media";
    private static final String APP_DIRECTORY = "/Beltenex/";
    private static MemoryUtilMethods implementation = new MemoryUtilProd();

    public interface MemoryUtilMethods {
        float megabytesAvailable(File dir);
        String getAppDirectoryPath(Context context);
    }


    public static String getAppDirectoryPath(Context context)
    {
        return implementation.getAppDirectoryPath(context);
    }

    public static float megabytesAvailable(File dir) {
        return implementation.megabytesAvailable(dir);
    }

    public static void setImplementation(MemoryUtilMethods implementationSetting) {
        implementation = implementationSetting;
    }

    public static void setImplementationDefault() {
        implementation = new MemoryUtilProd();
    }

    private static class MemoryUtilProd implements MemoryUtilMethods {

        public float megabytesAvailable(File dir) {
            StatFs stat = new StatFs(dir.getPath());

            // The block product is computed as a long and then stored as a float; for example,
            // 4096-byte blocks times 262144 free blocks is 1073741824 bytes, which is 1024.0 MB.
            float bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            float megs = bytesAvailable / (1024.f * 1024.f);

            Trace.i("ExtractLocalZip", Float.valueOf(megs).toString());

            return megs;
        }


        public String getAppDirectoryPath(Context context)
        {
            String rootPath = Settings.singleton(context).getSetting("app_directory_path", "");
            // A stored "null" string is treated the same as having no setting.
            if ((rootPath.equals("")) || (rootPath.equalsIgnoreCase("null"))) {

                File localDirectory = context.getFilesDir();
                // Internal storage is tried first and the /mnt/media path second. Null means
                // neither gave a readable, writable directory, and nothing is saved, so the next
                // call searches again.
                if ((localDirectory != null) && (isMemoryAvailable(localDirectory.toString()))) {
                    rootPath = localDirectory + MemoryUtil.APP_DIRECTORY;
                    Settings.singleton(context).saveSetting("app_directory_path", rootPath);
                    return rootPath;
                }
                else if (isMemoryAvailable(MemoryUtil.MNT_MEDIA_NOOK_COLOR)) {
                    rootPath = MemoryUtil.MNT_MEDIA_NOOK_COLOR + MemoryUtil.APP_DIRECTORY;
                    Settings.singleton(context).saveSetting("app_directory_path", rootPath);
                    return rootPath;
                }
                else {
                    return null;
                }
            }
            else {
                return rootPath;
            }
        }
    }

    private static boolean isMemoryAvailable(String path) {

        // Creates path plus /Beltenex/ if it is missing, ignoring mkdir's result, which creates no
        // parent directories; the directory counts as usable only if it can be both read and
        // written.
        File test = new File(path + MemoryUtil.APP_DIRECTORY);
        test.mkdir();
        return test.canRead() && test.canWrite();
    }

}
