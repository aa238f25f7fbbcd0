/*
 * Provides one Room database instance for the whole process. It is built on the first getDatabase
 * call, with two schema migrations registered, and the item DAO comes from an abstract accessor
 * that the subclass implements. Each migration runs one SQL statement to move a stored database up
 * one version.
 */
package com.mirelor.mpos2.cart.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.app.Application;

import app.data.local.ItemDao;
import app.util.text.codec.StringDecryptor;

import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

public abstract class CartItemDatabase extends RoomDatabase {

	// Singleton instance.
	public static CartItemDatabase instance;

	/**
	 *    Schema migrations, one for each version step.
	 */
	public static final androidx.room.migration.Migration
			migration1To2 = new androidx.room.migration.Migration(1, 2) {
		@Override
		public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
			// Room calls this only when the stored database is at version 1 and a newer version is
			// requested. It runs the single statement that DebouncingOnClickListener$1.endsWith
			// returns.
			database.execSQL(DebouncingOnClickListener$1.endsWith(116, 30, ""));
		}
	};

	public static final androidx.room.migration.Migration
			migration2To3 = new androidx.room.migration.Migration(2, 3) {
		@Override
		public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
			database.execSQL(StringDecryptor.decode(86, 6, ""));
		}
	};

	/**
	 *    Returns the singleton instance of this Room database.
	 */
	public static CartItemDatabase getDatabase(Application application) {
		// Double-checked locking: the outer check skips the lock once the database exists, and the
		// inner check stops a thread that waited on the lock from building a second database.
		if (instance == null) {
			synchronized (CartItemDatabase.class) {
				if (instance == null) {
					// Create database here
					RoomDatabase.Builder<CartItemDatabase> builder =
							Room.databaseBuilder(application.getApplicationContext(), CartItemDatabase.class,
									Utils$1.indexOf(45, ""));
					// Both steps are registered, so a version 1 file is upgraded by running 1 to 2
					// and then 2 to 3 in order.
					builder.addMigrations(migration1To2);
					builder.addMigrations(migration2To3);
					instance = builder.build();
				}
			}
		}
		return instance;
	}

	/**
	 * @return The cart item DAO.
	 */
	public abstract ItemDao getCartItemDao();

}
