/*
 * Opens the app's database with the same create path as DaoMaster.OpenHelper. On a schema version
 * change it logs the old and new versions, drops both tables and recreates them empty, so stored
 * reversals and transactions do not survive an upgrade.
 */
package com.mirelor.hivesdk3.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.log.AppLog;
import app.util.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import org.greenrobot.greendao.database.Database;

public class MWOpenHelper extends DaoMaster.OpenHelper {

    public MWOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MWOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        AppLog.log(this, BuildConfig$1.equals(4, 55, "") + oldVersion + ColorGenerator$1.lastIndexOf("", 116, 19) + newVersion + StringDecryptor.decrypt(15, 2009, ""));

        // Drops with the if-exists flag set, then onCreate rebuilds both tables at the current
        // version.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
