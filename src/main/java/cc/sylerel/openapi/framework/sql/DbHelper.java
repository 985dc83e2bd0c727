/*
 * Stores remembered logins in the SQLite file dkm_user.db, in a table called user keyed by
 * user_id, one row per user. getInstance builds the helper from AkSDK's stored Application, so
 * AkSDK.initApplication must have run first. save writes one UserData row and replaces any row
 * with the same user id.
 */
package cc.sylerel.openapi.framework.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cc.sylerel.openapi.AkSDK;

/**
 * 免登录数据库：每个用户一行。
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String TABLE_USER = "user";

    private static DbHelper instance;

    private DbHelper(Context context) {
        // Version 1. onUpgrade is empty, so raising the version changes nothing in an existing
        // table.
        super(context, "dkm_user.db", null, 1);
    }

    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper(AkSDK.getInstance().getApplication());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // user_id is the primary key, which is what lets save replace a user's earlier row; all
        // columns are TEXT, user_type included.
        db.execSQL("CREATE TABLE " + TABLE_USER + " (user_id TEXT PRIMARY KEY, sdk_token TEXT,"
                + " user_type TEXT, user_name TEXT, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** 新增或替换该用户的记录 */
    public void save(UserData data) {
        ContentValues values = new ContentValues();
        values.put("user_id", data.userId);
        values.put("sdk_token", data.sdkToken);
        values.put("user_type", data.userType);
        values.put("user_name", data.userName);
        values.put("password", data.password);
        // CONFLICT_REPLACE deletes the row with the same user_id and inserts the new one, so
        // saving a user twice leaves one row with the latest values.
        getWritableDatabase().insertWithOnConflict(TABLE_USER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
