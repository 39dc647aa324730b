/*
 * Reads images from the Image table, either all of them or only those of one album or category,
 * and inserts images through ImageInfoBinder. Filter values are quote-escaped before they go into
 * the condition string, and ImageInfoMapper turns the rows into ImageNew objects.
 */
package com.prisanex.Ultra3DWallpapersHD.database;

import android.content.Context;

import com.prisanex.Ultra3DWallpapersHD.database.binder.ImageInfoBinder;
import com.prisanex.Ultra3DWallpapersHD.database.mapper.ImageInfoMapper;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

import java.util.ArrayList;

public class ImageNewProcess {

    /**
     * Four placeholders for the four columns ImageInfoBinder binds, in its order; IdCategory is
     * left empty.
     */
    private static String STRING_SQL_INSERT_INTO_IMAGE = "INSERT OR IGNORE INTO " + DBKeyConfig.TABLE_IMAGE
            + " (" + DBKeyConfig.COL_ID + ", NameImage, " + DBKeyConfig.COL_IDALBUM + ", " + DBKeyConfig.COL_URL_IMAGE
            + ") VALUES (?,?,?,?)";


    public static ArrayList<ImageNew> getGrvNewImage(Context context) {

        return new PrepareStatement(context).select(DBKeyConfig.TABLE_IMAGE, "*", "", new ImageInfoMapper());
    }

    /**
     * Builds the condition from DBKeyConfig's album column; for example, id 7 gives IdAlbum='7'.
     */
    public static ArrayList<ImageNew> getlsvImagebyIdAlbum(Context context, String IdAblum) {
        return new PrepareStatement(context).select(DBKeyConfig.TABLE_IMAGE, "*", DBKeyConfig.COL_ID_ALBUM + "='" + escape(IdAblum) + "'", new ImageInfoMapper());

    }

    /**
     * Works the same as the album lookup, but on IdCategory.
     */
    public static ArrayList<ImageNew> getlsvImagebyIdCategory(Context context, String IdCategory) {

        return new PrepareStatement(context).select(DBKeyConfig.TABLE_IMAGE, "*", DBKeyConfig.COL_ID_CATEGORY + "='" + escape(IdCategory) + "'", new ImageInfoMapper());

    }

    /**
     * INSERT OR IGNORE leaves an existing row untouched when the new one conflicts with a
     * uniqueness constraint.
     */
    public static boolean insertImage(Context context, ImageNew object) {
        return new PrepareStatement(context).insert(STRING_SQL_INSERT_INTO_IMAGE, object, new ImageInfoBinder());
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
