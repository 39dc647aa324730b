/*
 * Turns one cursor row into an ImageBookmark holding its id and image URL, the read side of the
 * bookmark binder.
 */
package com.prisanex.Ultra3DWallpapersHD.database.mapper;

import android.database.Cursor;

import com.prisanex.Ultra3DWallpapersHD.database.CursorParseUtility;
import com.prisanex.Ultra3DWallpapersHD.database.DBKeyConfig;
import com.prisanex.Ultra3DWallpapersHD.object.ImageBookmark;

public class BookmarkMapper implements RowMapper<ImageBookmark>{

	@Override
	public ImageBookmark mapRow(Cursor cursor, int flag) {
		ImageBookmark im=new ImageBookmark();
		// The bookmark id column fills the image id, which BookmarkFragment later passes on as
		// idImg.
		im.setIdImage(CursorParseUtility.getString(cursor, DBKeyConfig.COL_ID_BOOKMARK));
		im.setImageBookmark(CursorParseUtility.getString(cursor, DBKeyConfig.COL_URL_IMAGE_BOOKMARK));
		return im;
	}

}
