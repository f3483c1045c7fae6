package com.beltenex.android.activity.healthtools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beltenex.android.db.ContentSQLHelper;
import com.beltenex.android.util.MemoryUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The content database (BelteNex.db in the app directory) as the content update leaves it on a
 * device, made from the rows in assets/BelteNex.sql.
 */
public final class ContentDatabase {

    private ContentDatabase() {
    }

    public static void install(Context context) throws Exception {
        File file = new File(MemoryUtil.getAppDirectoryPath(context) + ContentSQLHelper.DEFAULT_DATABASE_NAME);
        file.getParentFile().mkdirs();
        file.delete();
        ContentSQLHelper.clearDatabaseConnections();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
             BufferedReader in = new BufferedReader(new InputStreamReader(
                     context.getAssets().open("BelteNex.sql"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !line.startsWith("--")) {
                    db.execSQL(line);
                }
            }
        }
    }
}
