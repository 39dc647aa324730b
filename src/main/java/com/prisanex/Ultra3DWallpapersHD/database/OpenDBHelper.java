/*
 * Opens the app's SQLite database, first seeding it from the same-named asset file when that file
 * is missing on the device; a failed copy is only logged.
 */
package com.prisanex.Ultra3DWallpapersHD.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.prisanex.Ultra3DWallpapersHD.config.DatabaseConfig;
import com.prisanex.Ultra3DWallpapersHD.utility.SmartLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OpenDBHelper extends SQLiteOpenHelper {

    private static final String TAG = "OpenDBHelper";

    private Context context = null;
    private DatabaseConfig dbConfig = null;

    public OpenDBHelper(Context context, DatabaseConfig dbConfig) {
        super(context, dbConfig.getDatabaseName(), null, dbConfig.getDatabaseVersion());

        this.context = context;
        this.dbConfig = dbConfig;

        // Opening creates the databases directory and an empty file, and FileOutputStream needs
        // that directory before it can write the copy; closing releases the file before the copy
        // overwrites it.
        if (!isDatabaseExist()) {
            this.getReadableDatabase();
            this.close();

            try {
                copyDatabase();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * onCreate is empty, so a version change runs no schema step and keeps the file as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    private void copyDatabase() throws IOException {
        SmartLog.log(TAG, "Copy database into application directory");

        InputStream input = context.getAssets().open(dbConfig.getDatabaseName());
        OutputStream output = new FileOutputStream(context.getDatabasePath(dbConfig.getDatabaseName()));

        byte[] buffer = new byte[1024];

        int length;
        // read returns -1 at the end of the asset, which ends the loop; each pass writes only the
        // bytes actually read.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }

        output.flush();
        output.close();
        input.close();
    }

    /**
     * A failing exists() check counts as absent, which triggers the copy.
     */
    private boolean isDatabaseExist() {
        Boolean check = false;
        File file = context.getDatabasePath(dbConfig.getDatabaseName());
        try {
            check = file.exists();
        } catch (Exception e) {
            // do nothing
        }

        return check;
    }

}
