package com.prisanex.Ultra3DWallpapersHD.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.prisanex.Ultra3DWallpapersHD.config.DatabaseConfig;
import com.prisanex.Ultra3DWallpapersHD.database.binder.ParameterBinder;
import com.prisanex.Ultra3DWallpapersHD.database.mapper.RowMapper;
import com.prisanex.Ultra3DWallpapersHD.utility.SmartLog;

import java.util.ArrayList;

/**
 * Runs one statement on the bundled database and closes it again.
 */
public class PrepareStatement {

    private static final String TAG = "PrepareStatement";

    private OpenDBHelper helper;

    public PrepareStatement(Context context) {
        helper = new OpenDBHelper(context, DatabaseConfig.getInstance());
    }

    /**
     * Maps every row of the table that matches where; an empty where selects all of them.
     */
    public <E> ArrayList<E> select(String table, String columns, String where, RowMapper<E> mapper) {
        ArrayList<E> list = new ArrayList<E>();
        String sql = "SELECT " + columns + " FROM " + table + ("".equals(where) ? "" : " WHERE " + where);
        try {
            Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
            while (cursor.moveToNext()) {
                list.add(mapper.mapRow(cursor, cursor.getPosition()));
            }
            cursor.close();
        } catch (SQLException e) {
            SmartLog.log(TAG, e.getMessage());
        } finally {
            helper.close();
        }
        return list;
    }

    /**
     * True when the statement, bound by the binder from object, inserted a row.
     */
    public boolean insert(String sql, Object object, ParameterBinder binder) {
        try {
            SQLiteStatement statement = helper.getWritableDatabase().compileStatement(sql);
            binder.bind(statement, object);
            long rowId = statement.executeInsert();
            statement.close();
            return rowId != -1;
        } catch (SQLException e) {
            SmartLog.log(TAG, e.getMessage());
            return false;
        } finally {
            helper.close();
        }
    }

    /**
     * True when the statement ran; bindArgs may be null when it has no placeholders.
     */
    public boolean query(String sql, Object[] bindArgs) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL(sql, bindArgs == null ? new Object[0] : bindArgs);
            return true;
        } catch (SQLException e) {
            SmartLog.log(TAG, e.getMessage());
            return false;
        } finally {
            helper.close();
        }
    }
}
