/*
 * Turns one cursor row into an ImageNew holding its image id, album id and image URL.
 */
package com.prisanex.Ultra3DWallpapersHD.database.mapper;

import android.database.Cursor;

import com.prisanex.Ultra3DWallpapersHD.database.CursorParseUtility;
import com.prisanex.Ultra3DWallpapersHD.database.DBKeyConfig;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

public class ImageInfoMapper implements RowMapper<ImageNew>{

	@Override
	public ImageNew mapRow(Cursor cursor, int flag) {
		ImageNew img = new ImageNew();
		// The id comes from COL_ID, and the album link uses COL_ID_ALBUM, which differs from the
		// album mapper's COL_IDALBUM.
		img.setIdImage(CursorParseUtility.getString(cursor, DBKeyConfig.COL_ID));
		img.setIdAlbum(CursorParseUtility.getString(cursor, DBKeyConfig.COL_ID_ALBUM));
		img.setUrlImage(CursorParseUtility.getString(cursor, DBKeyConfig.COL_URL_IMAGE));
		return img;
	}

}
