/*
 * Reads the Comment table into Comment objects and inserts new comments, each call going through a
 * fresh PrepareStatement on the given context.
 */
package com.prisanex.Ultra3DWallpapersHD.database;

import android.content.Context;

import com.prisanex.Ultra3DWallpapersHD.database.binder.CommentBinder;
import com.prisanex.Ultra3DWallpapersHD.database.mapper.CommentMapper;
import com.prisanex.Ultra3DWallpapersHD.object.Comment;

import java.util.ArrayList;

public class CommentProcess {

    /**
     * Four unnamed values fill the table's columns in their declared order, as CommentBinder binds
     * them; OR IGNORE skips a row that conflicts with a uniqueness constraint.
     */
    private static String STRING_SQL_INSERT_INTO_COMMENT = "INSERT OR IGNORE INTO " + DBKeyConfig.TABLE_COMMENT
            + " VALUES (?, ?, ?, ?)";

    public static ArrayList<Comment> getLsvComment(Context context) {

        return new PrepareStatement(context).select(DBKeyConfig.TABLE_COMMENT, "*", "", new CommentMapper());
    }


    public static boolean insertComment(Context context, Comment object) {
        return new PrepareStatement(context).insert(STRING_SQL_INSERT_INTO_COMMENT, object, new CommentBinder());
    }

}
