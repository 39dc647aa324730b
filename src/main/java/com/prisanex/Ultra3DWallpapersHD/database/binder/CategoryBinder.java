/*
 * Binds a Category's id, image and name to parameters 1 to 3. Image comes before name, so the
 * statement's column order must match.
 */
package com.prisanex.Ultra3DWallpapersHD.database.binder;

import android.database.sqlite.SQLiteStatement;

import com.prisanex.Ultra3DWallpapersHD.object.Category;

public class CategoryBinder implements ParameterBinder{

	public void bind(SQLiteStatement bindStatement, Object object) {
		 Category categories=(Category) object;
		 bindStatement.bindString(1, categories.getIdCategory());
		 bindStatement.bindString(2, categories.getCategoryImage());
		 bindStatement.bindString(3, categories.getNameCategory());
	}
}
