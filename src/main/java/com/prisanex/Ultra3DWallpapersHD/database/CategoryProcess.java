/*
 * Loads the Category table, with all columns and an empty condition string, as Category objects
 * built by CategoryInfoMapper through a new PrepareStatement.
 */
package com.prisanex.Ultra3DWallpapersHD.database;

import android.content.Context;

import com.prisanex.Ultra3DWallpapersHD.database.mapper.CategoryInfoMapper;
import com.prisanex.Ultra3DWallpapersHD.object.Category;

import java.util.ArrayList;

public class CategoryProcess {
    public static ArrayList<Category> getlsvCategory(Context context) {

        return new PrepareStatement(context).select(DBKeyConfig.TABLE_CATEGORY, "*", "", new CategoryInfoMapper());
    }
}
