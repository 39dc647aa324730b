/*
 * Turns one cursor row into a Category, reading its id, name and image URL columns through the
 * names in DBKeyConfig.
 */
package com.prisanex.Ultra3DWallpapersHD.database.mapper;

import android.database.Cursor;

import com.prisanex.Ultra3DWallpapersHD.database.CursorParseUtility;
import com.prisanex.Ultra3DWallpapersHD.database.DBKeyConfig;
import com.prisanex.Ultra3DWallpapersHD.object.Category;

public class CategoryInfoMapper implements RowMapper<Category>{

	public Category mapRow(Cursor cursor, int flag) {
		Category category = new Category();
		category.setIdCategory(CursorParseUtility.getString(cursor, DBKeyConfig.COL_IDCATEGORY));
		category.setNameCategory(CursorParseUtility.getString(cursor, DBKeyConfig.COL_NAMECATEGORY));
		// The image comes from COL_URL_IMAGE_CATEGORY, which is a different column name from the
		// album mapper's COL_IMAGE_URL.
		category.setCategoryImage(CursorParseUtility.getString(cursor, DBKeyConfig.COL_URL_IMAGE_CATEGORY));
		return category;
	}

}
