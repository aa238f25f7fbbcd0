/*
 * Defines a Room database exposing four DAO accessors and hands out one shared instance per
 * process. The instance is built lazily on the first request, with a migration from schema version
 * 1 to 2 registered before the build.
 */
package com.mirelor.mpos2.cart.catalog.db;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.CategoryDao;
import app.dao.PageDao;
import app.dao.ProductCategoryDao;
import app.dao.ProductDao;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

public abstract class CatalogDatabase extends RoomDatabase {

    /**
     * Stays null until getInstance first runs; every later call returns this same object.
     */
    public static CatalogDatabase instance;

    public abstract ProductDao getProductDao();

    public abstract CategoryDao getCategoryDao();

    public abstract ProductCategoryDao getPriceDao();

    public abstract PageDao getStockDao();


    /**
     * Room runs these two statements, in order, when it opens a version 1 database under the
     * version 2 schema.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(ColorGenerator$1.lastIndexOf("", 841, 79));
            database.execSQL(ColorGenerator$1.lastIndexOf("", -5, 17));
        }
    };


    /**
     * Checks instance again inside the class lock, so threads racing on the first call build the
     * database only once.
     */
    public static CatalogDatabase getInstance(Application app) {
        Class<CatalogDatabase> clazz = CatalogDatabase.class;
        if (instance == null) {
            synchronized (clazz) {
                if (instance == null) {
                    // Passing the application context keeps the long-lived database from holding a
                    // shorter-lived context.
                    Builder<CatalogDatabase> b = Room.databaseBuilder(app.getApplicationContext(),
                            CatalogDatabase.class,
                            TextDrawable$2.split("", 5, 59));
                    // Registering the migration before build lets Room upgrade an existing version
                    // 1 file rather than failing to open it.
                    b.addMigrations(MIGRATION_1_2);
                    instance = b.build();
                }
            }
        }
        return instance;
    }
}
