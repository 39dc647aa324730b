/*
 * Generic contract for building one object of type E from a cursor row.
 */
package com.prisanex.Ultra3DWallpapersHD.database.mapper;

import android.database.Cursor;

public interface RowMapper<E> {
	public E mapRow(Cursor cur, int rowNum);
}
