/*
 * Implements CartItemDatabase by building the SQLite open helper, the invalidation tracker, the
 * table-clearing routine and a lazily created ItemDao. createOpenHelper wraps a RoomOpenHelper
 * delegate at schema version 3 and passes it to the factory from the configuration. The delegate's
 * callbacks create, drop, validate and open the tables. The table that validation reads and
 * clearAllTables empties is named by the same StringDecryptor.decode(54, 6, "") call.
 */
package com.mirelor.mpos2.cart.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import app.data.local.ItemDao;
import app.data.local.ItemDaoImpl;
import app.util.text.StringHelper;
import app.util.text.codec.StringDecryptor;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class CartItemDatabase_Impl
		extends CartItemDatabase {

	/**
	 * Declared volatile so that a DAO assigned inside the lock in getCartItemDao is visible to
	 * threads that read it without locking.
	 */
	public volatile ItemDao cartItemDao;

	@Override
	public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
		// Room compares the version 3 with the stored version to choose between onCreate,
		// migration or destructive recreation. The two strings passed after the delegate are the
		// identity hashes that Room checks against the value stored in the file.
		RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
			@Override
			public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// Runs when the file is first created and executes three statements in this order.
				_db.execSQL(Constants$1.valueOf(1575, ""));
				_db.execSQL(BuildConfig$1.equals(-54, 83, ""));
				_db.execSQL(ViewCollections$1.substring("", 168));
			}

			@Override
			public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// After its one statement runs, each registered callback is told about the
				// destructive migration.
				_db.execSQL(ViewCollections$1.substring("", 45));
				// mCallbacks may be null, so it is checked before iterating; the same guard
				// appears in onCreate and onOpen.
				if (CartItemDatabase_Impl.this.mCallbacks != null) {
					int _size = CartItemDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i ++) {
						CartItemDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				if (CartItemDatabase_Impl.this.mCallbacks != null) {
					int _size = CartItemDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i ++) {
						CartItemDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// The database is stored and invalidation tracking is started before the callbacks
				// run, so onOpen callbacks see a live, tracked connection.
				CartItemDatabase_Impl.this.mDatabase = _db;
				CartItemDatabase_Impl.this.internalInitInvalidationTracker(_db);
				if (CartItemDatabase_Impl.this.mCallbacks != null) {
					int _size = CartItemDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i ++) {
						CartItemDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {}

			@Override
			public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// Room drops full-text sync triggers before migrating. onPostMigrate has nothing
				// to restore.
				androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// Describes the expected table with six columns, each giving name, type, not-null
				// flag, primary-key position, no default, and origin 1. Only the first column has
				// position 1, so it alone forms the primary key. The last two columns pass false,
				// so they may hold null.
				final HashMap<String, TableInfo.Column> _columnsCartItems = new HashMap<String, TableInfo.Column>(6);
				_columnsCartItems.put(ColorGenerator$1.lastIndexOf("", 16, 85), new TableInfo.Column(Constants$1.valueOf(87, ""), Utils$1.indexOf(52, ""), true, 1, null, 1));
				_columnsCartItems.put(Utils$1.indexOf(115, ""), new TableInfo.Column(BuildConfig$1.equals(315, 63, ""), BuildConfig$1.equals(265, 103, ""), true, 0, null, 1));
				_columnsCartItems.put(ViewCollections$1.substring("", 179), new TableInfo.Column(Utils$1.indexOf(3, ""), ButterKnife$1.concat("", 27), true, 0, null, 1));
				_columnsCartItems.put(DebouncingOnClickListener$1.endsWith(14, 29, ""), new TableInfo.Column(Constants$1.valueOf(133, ""), StringHelper.decode("", 94, 53), true, 0, null, 1));
				_columnsCartItems.put(ColorGenerator$1.lastIndexOf("", 94, 21), new TableInfo.Column(BuildConfig$1.equals(1749, 120, ""), StringDecryptor.decode(125, -69, ""), false, 0, null, 1));
				_columnsCartItems.put(TextDrawable$2.split("", 3, 58), new TableInfo.Column(ColorGenerator$1.lastIndexOf("", 2, 19), BuildConfig$1.equals(112, 78, ""), false, 0, null, 1));
				// No foreign keys or indices are expected, so any found on the stored table makes
				// equals fail.
				final HashSet<TableInfo.ForeignKey> _foreignKeysCartItems = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesCartItems = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoCartItems = new TableInfo(TextDrawable$2.split("", 74, 100), _columnsCartItems, _foreignKeysCartItems, _indicesCartItems);
				final TableInfo _existingCartItems = TableInfo.read(_db, StringDecryptor.decode(54, 6, ""));
				// On a mismatch Room gets false and a message that joins the expected and found
				// descriptions, and it refuses to open the database.
				if (!_infoCartItems.equals(_existingCartItems)) {
					return new RoomOpenHelper.ValidationResult(false, Utils$1.indexOf(-38, "") + _infoCartItems + ColorGenerator$1.lastIndexOf("", 77, 22) + _existingCartItems);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, DebouncingOnClickListener$1.endsWith(73, 8, ""), BuildConfig$1.equals(135, 71, ""));
		// Registers the RoomOpenHelper as the SQLite callback under the configured name, and the
		// configured factory then builds the real helper.
		final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
		_sqliteConfig.name(config.name);
		_sqliteConfig.callback(_openHelper);
		final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteOpenDelegate = _sqliteConfig.build();
		return config.sqliteOpenHelperFactory.create(_sqliteOpenDelegate);
	}

	@Override
	public InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Tracks the single table name returned by BuildConfig$1.equals, with no shadow tables or
		// views.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, BuildConfig$1.equals(2, 58, ""));
	}

	@Override
	public void clearAllTables() {
		// Throws on the main thread, because the delete, checkpoint and VACUUM below run
		// synchronously.
		super.assertNotMainThread();
		final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			// Every row is deleted inside a transaction, so a failure leaves the table as it was.
			_db.execSQL("DELETE FROM `" + StringDecryptor.decode(54, 6, "") + "`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// Once the transaction ends, a full WAL checkpoint is forced. VACUUM runs only when no
			// outer transaction is still open, since SQLite rejects VACUUM inside one.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public ItemDao getCartItemDao() {
		// Fast path without a lock. The synchronized block repeats the null check, so concurrent
		// first calls create only one ItemDaoImpl.
		if (cartItemDao != null) {
			return cartItemDao;
		} else {
			synchronized(this) {
				if(cartItemDao == null) {
					cartItemDao = new ItemDaoImpl(this);
				}
				return cartItemDao;
			}
		}
	}
}
