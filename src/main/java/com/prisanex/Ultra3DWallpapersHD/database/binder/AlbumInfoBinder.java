/*
 * Binds an Album's id, image and name, in that order, to the first three parameters of a prepared
 * SQLite statement.
 */
package com.prisanex.Ultra3DWallpapersHD.database.binder;

import android.database.sqlite.SQLiteStatement;

import com.prisanex.Ultra3DWallpapersHD.object.Album;

public class AlbumInfoBinder implements ParameterBinder{

	public void bind(SQLiteStatement bindStatement, Object object) {		
		Album album = (Album) object;
		// SQLite parameter indexes start at 1, so the placeholders must follow this order.
		bindStatement.bindString(1, album.getIdAlbum());
		bindStatement.bindString(2, album.getAlbumImage());
		bindStatement.bindString(3, album.getName());
	}
}
