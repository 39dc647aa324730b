/*
 * Reads one column of a cursor's current row by column name. When the cursor is null, the name is
 * null or empty, or the column is absent, it falls back to a default instead: an empty string,
 * false or zero.
 */
package com.prisanex.Ultra3DWallpapersHD.database;

import android.database.Cursor;

public class CursorParseUtility {

    /**
     * A SQL NULL value also yields the empty string; the cursor must already be positioned on a
     * row.
     */
    public static String getString(Cursor cursor, String columnname) {
        String temp = "";

        if (cursor != null && columnname != null
                && !columnname.equalsIgnoreCase("")
                && cursor.getColumnIndex(columnname) != -1) {

            temp = cursor.getString(cursor.getColumnIndex(columnname)) != null ? cursor
                    .getString(cursor.getColumnIndex(columnname)) : "";

        }

        return temp;
    }

    /**
     * Returns true only for the text 1; "0", "true" and NULL all give false.
     */
    public static boolean getBoolean(Cursor cursor, String columnname) {
        boolean temp = false;

        if (cursor != null && columnname != null
                && !columnname.equalsIgnoreCase("")
                && cursor.getColumnIndex(columnname) != -1) {

            temp = cursor.getString(cursor.getColumnIndex(columnname)) != null ? cursor
                    .getString(cursor.getColumnIndex(columnname)).equalsIgnoreCase(
                    "1") : false;

        }

        return temp;
    }

    /**
     * Returns 0 for an unusable cursor or column, so a missing column can't be told apart from a
     * stored zero.
     */
    public static double getDouble(Cursor cursor, String columnname) {
        double temp = 0;

        if (cursor != null && columnname != null
                && !columnname.equalsIgnoreCase("")
                && cursor.getColumnIndex(columnname) != -1) {

            temp = cursor.getColumnIndex(columnname) != -1 ? cursor
                    .getDouble(cursor.getColumnIndex(columnname)) : 0;

        }

        return temp;
    }

    public static int getInt(Cursor cursor, String columnname) {
        int temp = 0;

        if (cursor != null && columnname != null
                && !columnname.equalsIgnoreCase("")
                && cursor.getColumnIndex(columnname) != -1) {

            temp = cursor.getColumnIndex(columnname) != -1 ? cursor
                    .getInt(cursor.getColumnIndex(columnname)) : 0;

        }

        return temp;
    }

}
