/*
 * Reads, adds and removes bookmarked images in the Bookmark table, each call opening its own
 * PrepareStatement on the given context.
 */
package com.prisanex.Ultra3DWallpapersHD.database;

import android.content.Context;

import com.prisanex.Ultra3DWallpapersHD.database.binder.BookmarkBinder;
import com.prisanex.Ultra3DWallpapersHD.database.mapper.BookmarkMapper;
import com.prisanex.Ultra3DWallpapersHD.object.ImageBookmark;

import java.util.ArrayList;

public class BookmarkProcess {

    /**
     * Two positional values fill the table's columns in their declared order, as BookmarkBinder
     * binds them; OR IGNORE makes SQLite skip a row that breaks a uniqueness constraint instead of
     * failing.
     */
    private static String STRING_SQL_INSERT_INTO_BOOKMARK = "INSERT OR IGNORE INTO " + DBKeyConfig.TABLE_BOOKMARK
            + " VALUES (?,?)";

    public static ArrayList<ImageBookmark> getListBookmark(Context context) {
        return new PrepareStatement(context).select(DBKeyConfig.TABLE_BOOKMARK, "*", "", new BookmarkMapper());
    }

    public static boolean insertBookmark(Context context, ImageBookmark object) {
        return new PrepareStatement(context).insert(STRING_SQL_INSERT_INTO_BOOKMARK, object, new BookmarkBinder());
    }


    /**
     * Removes only rows that match both the id and the URL; each value is quoted after escaping,
     * so an id O'Neil becomes 'O''Neil'.
     */
    public static boolean deleteBookmark(Context context, String id, String url) {
        return new PrepareStatement(context).query("Delete from " + DBKeyConfig.TABLE_BOOKMARK + " where " + DBKeyConfig.COL_ID_BOOKMARK + "='" + escape(id)
                + "'and " + DBKeyConfig.COL_URL_IMAGE_BOOKMARK + "='" + escape(url) + "'", null);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
