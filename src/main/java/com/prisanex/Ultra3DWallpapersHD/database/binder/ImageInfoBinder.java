/*
 * Binds an ImageNew's id, name, album id and URL to parameters 1 to 4, so the SQL placeholders
 * must follow that order.
 */
package com.prisanex.Ultra3DWallpapersHD.database.binder;

import android.database.sqlite.SQLiteStatement;

import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

public class ImageInfoBinder implements ParameterBinder{

	public void bind(SQLiteStatement bindStatement, Object object) {
		ImageNew img = (ImageNew) object;
		bindStatement.bindString(1, img.getIdImage());
		bindStatement.bindString(2, img.getNameImage());
		bindStatement.bindString(3, img.getIdAlbum());
		bindStatement.bindString(4, img.getUrlImage());
	}

}
