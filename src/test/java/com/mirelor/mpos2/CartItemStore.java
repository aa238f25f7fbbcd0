package com.mirelor.mpos2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomMasterTable;

import app.data.local.ItemDaoImpl;

import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.mirelor.mpos2.cart.db.CartItemDatabase;

import java.io.File;

/**
 * Test fixture: the cart item database file as CartItemDatabase_Impl's createAllTables would leave
 * it (its SQL is hidden), built from the names the program itself has: the file name of
 * CartItemDatabase.getDatabase, the table and column names ItemDaoImpl shares with the _Impl (its
 * tracker table and its schema columns, with the _Impl's key and not-null flags and the entity's
 * types), Room's own room_master_table with the _Impl's identity hash, and the last schema version,
 * so that Room opens the file instead of creating it.
 */
public final class CartItemStore {

    private static final String[] TYPES = {"INTEGER", "INTEGER", "TEXT", "INTEGER", "INTEGER", "TEXT"};

    private static final boolean[] NOT_NULL = {true, true, true, true, false, false};

    private CartItemStore() {
    }

    public static void create(Context context) {
        close();
        File file = context.getDatabasePath(Utils$1.indexOf(45, ""));
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(ItemDaoImpl.TABLE).append("` (");
        for (int i = 0; i < ItemDaoImpl.COLUMNS.length; i++) {
            sql.append(i == 0 ? "" : ", ").append('`').append(ItemDaoImpl.COLUMNS[i]).append("` ").append(TYPES[i]);
            sql.append(i == 0 ? " PRIMARY KEY AUTOINCREMENT" : "").append(NOT_NULL[i] ? " NOT NULL" : "");
        }
        db.execSQL(sql.append(')').toString());
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(DebouncingOnClickListener$1.endsWith(73, 8, "")));
        db.setVersion(CartItemDatabase.migration2To3.endVersion);
        db.close();
    }

    public static void close() {
        if (CartItemDatabase.instance != null) {
            CartItemDatabase.instance.getOpenHelper().close();
            CartItemDatabase.instance = null;
        }
    }
}
