/*
 * Supplies the name, version and on-device location of the app's bundled SQLite database;
 * OpenDBHelper reads the name and version when opening it, and the path methods build the file
 * location from the package name.
 */
package com.prisanex.Ultra3DWallpapersHD.config;

import android.annotation.SuppressLint;

import com.prisanex.Ultra3DWallpapersHD.PacketUtility;

@SuppressLint("SdCardPath")
public final class DatabaseConfig {

    private static String DB_NAME = "ViewImage.sqlite";
    private static int DB_VERSION = 3;

    private static DatabaseConfig instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static DatabaseConfig getInstance() {
        if (instance == null)
            instance = new DatabaseConfig();
        return instance;
    }

    public int getDatabaseVersion() {
        return DB_VERSION;
    }

    public String getDatabaseName() {
        return DB_NAME;
    }

    public String getDatabasePath() {
        return "/data/data/" + new PacketUtility().getPacketName() + "/databases/";
    }

    public String getDatabaseFullPath() {
        // Directory plus file name, e.g. /data/data/<package>/databases/ViewImage.sqlite; the
        // asset copy writes to the context's own database path instead.
        return getDatabasePath() + DB_NAME;
    }

}
