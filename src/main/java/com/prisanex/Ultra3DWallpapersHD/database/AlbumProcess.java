/*
 * Loads the Album table, with all columns and an empty condition string, into Album objects mapped
 * by AlbumInfoMapper through a fresh PrepareStatement on each call.
 */
package com.prisanex.Ultra3DWallpapersHD.database;

import android.content.Context;

import com.prisanex.Ultra3DWallpapersHD.database.mapper.AlbumInfoMapper;
import com.prisanex.Ultra3DWallpapersHD.object.Album;

import java.util.ArrayList;

public class AlbumProcess {

    public static ArrayList<Album> getListAlbum(Context context) {
        return new PrepareStatement(context).select(DBKeyConfig.TABLE_ALBUM, "*", "", new AlbumInfoMapper());
    }
}
