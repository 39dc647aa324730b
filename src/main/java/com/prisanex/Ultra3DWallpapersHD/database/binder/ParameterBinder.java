/*
 * Contract for copying one model object's fields into the parameters of a prepared statement.
 */
package com.prisanex.Ultra3DWallpapersHD.database.binder;

import android.database.sqlite.SQLiteStatement;

public interface ParameterBinder {
	public void bind(SQLiteStatement bindStatement, Object object);
}
