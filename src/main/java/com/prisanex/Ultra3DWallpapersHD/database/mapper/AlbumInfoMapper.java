/*
 * Turns one cursor row into an Album, reading the id, name and image URL columns named in
 * DBKeyConfig through CursorParseUtility.
 */
package com.prisanex.Ultra3DWallpapersHD.database.mapper;

import android.database.Cursor;

import com.prisanex.Ultra3DWallpapersHD.database.CursorParseUtility;
import com.prisanex.Ultra3DWallpapersHD.database.DBKeyConfig;
import com.prisanex.Ultra3DWallpapersHD.object.Album;

public class AlbumInfoMapper implements RowMapper<Album>{
	@Override
	public Album mapRow(Cursor cursor, int flag) {
		Album album = new Album();
		album.setIdAlbum(CursorParseUtility.getString(cursor, DBKeyConfig.COL_IDALBUM));
		album.setName(CursorParseUtility.getString(cursor, DBKeyConfig.COL_NAMEALBUM));
		// The album image comes from the COL_IMAGE_URL column, so queries must return it under
		// that name.
		album.setAlbumImage(CursorParseUtility.getString(cursor, DBKeyConfig.COL_IMAGE_URL));
		return album;
	}
}
