/*
 * Binds a Comment's image, name, creation date and content to parameters 1 to 4 of a prepared
 * statement.
 */
package com.prisanex.Ultra3DWallpapersHD.database.binder;

import android.database.sqlite.SQLiteStatement;

import com.prisanex.Ultra3DWallpapersHD.object.Comment;

public class CommentBinder implements ParameterBinder{

	@Override
	public void bind(SQLiteStatement bindStatement, Object object) {
		Comment cm=(Comment) object;
		// Android's bindString throws on a null value, so each of these four fields must be set.
		bindStatement.bindString(1, cm.getCommentImage());
		bindStatement.bindString(2, cm.getNameComment());
		bindStatement.bindString(3, cm.getCreateDate());
		bindStatement.bindString(4, cm.getContent());
	}

}
