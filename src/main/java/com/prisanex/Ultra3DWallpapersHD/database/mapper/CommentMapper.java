/*
 * Turns one cursor row into a Comment holding the user name, creation date and content.
 */
package com.prisanex.Ultra3DWallpapersHD.database.mapper;

import android.database.Cursor;

import com.prisanex.Ultra3DWallpapersHD.database.CursorParseUtility;
import com.prisanex.Ultra3DWallpapersHD.database.DBKeyConfig;
import com.prisanex.Ultra3DWallpapersHD.object.Comment;

public class CommentMapper implements RowMapper<Comment>{
	@Override
	public Comment mapRow(Cursor cursor, int flag ) {
		// The comment's name comes from the COL_USERNAME column, and only these three columns are
		// read.
		Comment cm= new Comment();		cm.setNameComment(CursorParseUtility.getString(cursor, DBKeyConfig.COL_USERNAME));
		cm.setCreateDate(CursorParseUtility.getString(cursor, DBKeyConfig.COL_CREATEDATE));
		cm.setContent(CursorParseUtility.getString(cursor, DBKeyConfig.COL_CONTENT));
		return cm;
	}

}
