/*
 * Binds a bookmark's image id and image to parameters 1 and 2 of a prepared SQLite statement.
 */
package com.prisanex.Ultra3DWallpapersHD.database.binder;

import android.database.sqlite.SQLiteStatement;

import com.prisanex.Ultra3DWallpapersHD.object.ImageBookmark;

public class BookmarkBinder implements ParameterBinder{

	@Override
	public void bind(SQLiteStatement bindStatement, Object object) {
		// The cast throws ClassCastException if the object is not an ImageBookmark.
		ImageBookmark imb= (ImageBookmark) object;
		bindStatement.bindString(1, imb.getIdImage());
		bindStatement.bindString(2, imb.getImageBookmark());
	}

}
