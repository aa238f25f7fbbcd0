package com.mirelor.mpos2;

import android.database.sqlite.SQLiteDatabase;

import com.mirelor.hivesdk3.database.DaoMaster;
import com.mirelor.hivesdk3.database.ReversalDao;
import com.mirelor.hivesdk3.database.ReversalDatabase;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * Test fixture: what ReversalDatabase.InitializeDatabase leaves, a greenDAO session over an
 * in-memory database, with the table that ReversalDao.createTable would create (its SQL is
 * hidden) built from the DAO's own table and column names, as greenDAO's statements use them.
 */
public final class ReversalStore {

    private ReversalStore() {
    }

    public static Database open() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        Property[] properties = {
                ReversalDao.Properties.M_Id,
                ReversalDao.Properties.M_ClientSequenceId,
                ReversalDao.Properties.M_TransactionTime,
                ReversalDao.Properties.M_OrderId,
                ReversalDao.Properties.M_Sent};
        StringBuilder sql = SqlUtils.appendColumn(new StringBuilder("CREATE TABLE "), ReversalDao.TABLENAME).append(" (");
        for (Property property : properties) {
            if (property.ordinal > 0) {
                sql.append(", ");
            }
            SqlUtils.appendColumn(sql, property.columnName).append(' ').append(sqlType(property.type));
            if (property.primaryKey) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            } else if (property.type.isPrimitive()) {
                sql.append(" NOT NULL");
            }
        }
        db.execSQL(sql.append(')').toString());
        ReversalDatabase.s_DaoSession = new DaoMaster(db).newSession();
        return db;
    }

    static String sqlType(Class<?> type) {
        return type == String.class ? "TEXT" : "INTEGER";
    }
}
