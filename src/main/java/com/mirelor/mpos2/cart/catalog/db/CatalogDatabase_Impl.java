/*
 * Builds Room's plumbing for the catalog database. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, opens and validates four tables, and passes it to the configured
 * SQLite open helper factory. The invalidation tracker watches tables, and clearAllTables empties
 * four tables in one transaction. clearAllTables names its tables with the same calls that the
 * schema check passes to TableInfo.read. Statements, table and column names all come from static
 * helper calls rather than literals. The four DAO getters each build one implementation lazily per
 * database instance and hand it this object.
 */
package com.mirelor.mpos2.cart.catalog.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.dao.CategoryDao;
import app.dao.CategoryDaoImpl;
import app.dao.PageCategoryDaoImpl;
import app.dao.PageDao;
import app.dao.PageDaoImpl;
import app.dao.ProductCategoryDao;
import app.dao.ProductDao;
import app.dao.ProductDaoImpl;

import core.util.text.StringHelper;
import core.util.text.codec.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose four volatile fields cache DAO instances; each field stays null until
 * its getter first runs and is then written once while holding the instance lock.
 */
@SuppressWarnings("unchecked")
public final class CatalogDatabase_Impl extends CatalogDatabase {
  /**
   * Returned by getProductDao; volatile so a thread that reads it without the lock sees a fully
   * constructed instance.
   */
  public volatile ProductDao cartItemDao;

  /**
   * Cache for getCategoryDao, following the same volatile publish rule.
   */
  public volatile CategoryDao cartDao;

  /**
   * Cache for getPriceDao, following the same volatile publish rule.
   */
  public volatile ProductCategoryDao catalogDao;

  /**
   * Cache for getStockDao, following the same volatile publish rule.
   */
  public volatile PageDao catalogItemDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version Room compares with the stored one to choose between create,
    // migrate or destructive rebuild; the two strings passed after the delegate are the identity
    // hashes Room stores and checks on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(Constants$1.valueOf(1539, ""));
        _db.execSQL(ColorGenerator$1.lastIndexOf("", 925, 30));
        _db.execSQL(Utils$1.indexOf(4, ""));
        _db.execSQL(StringHelper.decode("", 88, 146));
        _db.execSQL(StringHelper.decode("", 117, 2));
        _db.execSQL(ViewCollections$1.substring("", 21));
        _db.execSQL(ViewCollections$1.substring("", 17));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs before a destructive rebuild; the four drop statements execute first, so every
        // registered callback sees the emptied database in onDestructiveMigration.
        _db.execSQL(ColorGenerator$1.lastIndexOf("", 68, 57));
        _db.execSQL(TextDrawable$2.split("", 2989, 47));
        _db.execSQL(StringDecryptor.decrypt(42, 2135, ""));
        _db.execSQL(ViewCollections$1.substring("", 6));
        // mCallbacks is null when no callbacks were added, so the null check guards every
        // notification loop in this delegate.
        if (CatalogDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CatalogDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) CatalogDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Only notifies callbacks; the tables were already built in createAllTables.
        if (CatalogDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CatalogDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) CatalogDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the tracker initialised before user callbacks run, so
        // observers or queries started from an onOpen callback find a ready database.
        CatalogDatabase_Impl.this.mDatabase = _db;
        CatalogDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (CatalogDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CatalogDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) CatalogDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Delegates to Room's utility that removes FTS synchronisation triggers before migrations
        // run.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked in turn, and the check returns at the first table whose expected
        // layout differs from what TableInfo.read finds in the file. Each Column takes, in order,
        // a name, a type affinity, a not-null flag, a primary-key position (0 for none, 1 for the
        // first key column), no default, and a created-from-entity marker.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(9);
        _columnsProducts.put(TextDrawable$2.split("", 6, 3), new TableInfo.Column(ViewCollections$1.substring("", 10), ViewCollections$1.substring("", 111), false, 1, null, 1));
        _columnsProducts.put(TextDrawable$2.split("", 4, 24), new TableInfo.Column(ViewCollections$1.substring("", 4), Utils$1.indexOf(4, ""), false, 0, null, 1));
        _columnsProducts.put(StringHelper.decode("", 16, 3), new TableInfo.Column(Utils$1.indexOf(47, ""), StringHelper.decode("", 80, 4), false, 0, null, 1));
        _columnsProducts.put(BuildConfig$1.equals(2257, 113, ""), new TableInfo.Column(ColorGenerator$1.lastIndexOf("", 131, 39), Constants$1.valueOf(29, ""), true, 0, null, 1));
        _columnsProducts.put(Utils$1.indexOf(4, ""), new TableInfo.Column(DebouncingOnClickListener$1.endsWith(92, 77, ""), TextDrawable$2.split("", 115, 4), false, 0, null, 1));
        _columnsProducts.put(ViewCollections$1.substring("", -13), new TableInfo.Column(Constants$1.valueOf(6, ""), BuildConfig$1.equals(77, 46, ""), false, 0, null, 1));
        _columnsProducts.put(Utils$1.indexOf(93, ""), new TableInfo.Column(ColorGenerator$1.lastIndexOf("", -10, 34), Constants$1.valueOf(144, ""), false, 0, null, 1));
        _columnsProducts.put(StringHelper.decode("", 22, 162), new TableInfo.Column(Utils$1.indexOf(127, ""), Utils$1.indexOf(-19, ""), false, 0, null, 1));
        _columnsProducts.put(Constants$1.valueOf(6, ""), new TableInfo.Column(TextDrawable$2.split("", -5, 60), TextDrawable$2.split("", 5, 22), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        // The expected layout pairs the column map with empty foreign-key and index sets, and is
        // compared with the existing one through TableInfo.equals.
        final TableInfo _infoProducts = new TableInfo(StringDecryptor.decrypt(100, -5, ""), _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, ButterKnife$1.concat("", 833));
        if (!_infoProducts.equals(_existingProducts)) {
          // The failure message places the expected and found layouts between two fixed text
          // pieces; Room raises it as an error and the database does not open.
          return new RoomOpenHelper.ValidationResult(false, Constants$1.valueOf(91, "") + _infoProducts + DebouncingOnClickListener$1.endsWith(-105, 5, "") + _existingProducts);
        }
        // Second table, checked only after the first matched; same column encoding.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(7);
        _columnsCategory.put(BuildConfig$1.equals(12, 107, ""), new TableInfo.Column(ColorGenerator$1.lastIndexOf("", 1125, 122), Constants$1.valueOf(1209, ""), false, 1, null, 1));
        _columnsCategory.put(ButterKnife$1.concat("", 139), new TableInfo.Column(StringHelper.decode("", 42, 1827), StringHelper.decode("", 104, 4), false, 0, null, 1));
        _columnsCategory.put(Utils$1.indexOf(-42, ""), new TableInfo.Column(ButterKnife$1.concat("", 5), ColorGenerator$1.lastIndexOf("", 4, 64), false, 0, null, 1));
        _columnsCategory.put(ButterKnife$1.concat("", 559), new TableInfo.Column(ButterKnife$1.concat("", 129), TextDrawable$2.split("", 36, 125), false, 0, null, 1));
        _columnsCategory.put(ColorGenerator$1.lastIndexOf("", 5, 33), new TableInfo.Column(StringHelper.decode("", 33, 6), ColorGenerator$1.lastIndexOf("", 931, 2), false, 0, null, 1));
        _columnsCategory.put(DebouncingOnClickListener$1.endsWith(-65, 36, ""), new TableInfo.Column(BuildConfig$1.equals(141, 121, ""), ButterKnife$1.concat("", 102), false, 0, null, 1));
        _columnsCategory.put(StringDecryptor.decrypt(54, 741, ""), new TableInfo.Column(StringHelper.decode("", 42, 49), DebouncingOnClickListener$1.endsWith(71, 9, ""), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo(Utils$1.indexOf(833, ""), _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, TextDrawable$2.split("", 104, 62));
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, ButterKnife$1.concat("", 11) + _infoCategory + ColorGenerator$1.lastIndexOf("", -11, 93) + _existingCategory);
        }
        // Third table, same procedure.
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(8);
        _columnsPage.put(TextDrawable$2.split("", -122, 53), new TableInfo.Column(StringHelper.decode("", 105, -57), ButterKnife$1.concat("", 73), false, 1, null, 1));
        _columnsPage.put(StringDecryptor.decrypt(94, 4, ""), new TableInfo.Column(DebouncingOnClickListener$1.endsWith(115, 21, ""), StringDecryptor.decrypt(43, 36, ""), false, 0, null, 1));
        _columnsPage.put(ButterKnife$1.concat("", 6), new TableInfo.Column(BuildConfig$1.equals(429, 30, ""), Constants$1.valueOf(95, ""), false, 0, null, 1));
        _columnsPage.put(TextDrawable$2.split("", 3, 37), new TableInfo.Column(StringDecryptor.decrypt(76, 4, ""), Utils$1.indexOf(897, ""), false, 0, null, 1));
        _columnsPage.put(ViewCollections$1.substring("", 6), new TableInfo.Column(Constants$1.valueOf(18, ""), Utils$1.indexOf(160, ""), false, 0, null, 1));
        _columnsPage.put(ButterKnife$1.concat("", 5), new TableInfo.Column(ColorGenerator$1.lastIndexOf("", 33, 51), StringHelper.decode("", 58, 1325), false, 0, null, 1));
        _columnsPage.put(ViewCollections$1.substring("", 6), new TableInfo.Column(Constants$1.valueOf(-73, ""), StringDecryptor.decrypt(39, 86, ""), false, 0, null, 1));
        _columnsPage.put(StringDecryptor.decrypt(82, 5, ""), new TableInfo.Column(TextDrawable$2.split("", 1653, 19), Utils$1.indexOf(120, ""), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPage = new TableInfo(ButterKnife$1.concat("", 5), _columnsPage, _foreignKeysPage, _indicesPage);
        final TableInfo _existingPage = TableInfo.read(_db, ViewCollections$1.substring("", 1813));
        if (!_infoPage.equals(_existingPage)) {
          return new RoomOpenHelper.ValidationResult(false, ViewCollections$1.substring("", 83) + _infoPage + BuildConfig$1.equals(-23, 94, "") + _existingPage);
        }
        // Fourth table; unlike the others it has not-null columns, a composite key and an index.
        final HashMap<String, TableInfo.Column> _columnsProductpage = new HashMap<String, TableInfo.Column>(2);
        // Both columns are not null and carry key positions 1 and 2, so the primary key is the
        // pair in that order.
        _columnsProductpage.put(ColorGenerator$1.lastIndexOf("", 46, 14), new TableInfo.Column(BuildConfig$1.equals(161, 109, ""), ViewCollections$1.substring("", 66), true, 1, null, 1));
        _columnsProductpage.put(ButterKnife$1.concat("", 3363), new TableInfo.Column(ViewCollections$1.substring("", -65), ViewCollections$1.substring("", -25), true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductpage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductpage = new HashSet<TableInfo.Index>(1);
        // One non-unique index over a single column, which must exist in the file for the check to
        // pass.
        _indicesProductpage.add(new TableInfo.Index(Utils$1.indexOf(531, ""), false, Arrays.asList(Utils$1.indexOf(649, ""))));
        final TableInfo _infoProductpage = new TableInfo(BuildConfig$1.equals(106, 2, ""), _columnsProductpage, _foreignKeysProductpage, _indicesProductpage);
        final TableInfo _existingProductpage = TableInfo.read(_db, DebouncingOnClickListener$1.endsWith(228, 39, ""));
        if (!_infoProductpage.equals(_existingProductpage)) {
          return new RoomOpenHelper.ValidationResult(false, DebouncingOnClickListener$1.endsWith(6, 121, "") + _infoProductpage + TextDrawable$2.split("", 65, 6) + _existingProductpage);
        }
        // Reached only after all four tables matched, letting the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, ColorGenerator$1.lastIndexOf("", 3, 4), BuildConfig$1.equals(33, 58, ""));
    // Builds the platform helper configuration from Room's configuration, keeping the same file
    // name and routing lifecycle events through the RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen in the builder creates the actual helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views, so observers are tied to the tables
    // named after them; a write to one notifies observers registered for it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, DebouncingOnClickListener$1.endsWith(58, 25, ""), BuildConfig$1.equals(329, 92, ""), ColorGenerator$1.lastIndexOf("", 30, 121), DebouncingOnClickListener$1.endsWith(86, 90, ""));
  }

  @Override
  public void clearAllTables() {
    // Deleting across several tables blocks, so Room refuses to run this on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction so the four deletes commit together or not at all.
      super.beginTransaction();
      // Table names come from the same calls the schema check passes to TableInfo.read, so
      // clearing and validation act on the same tables.
      _db.execSQL("DELETE FROM `" + ButterKnife$1.concat("", 833) + "`");
      _db.execSQL("DELETE FROM `" + TextDrawable$2.split("", 104, 62) + "`");
      _db.execSQL("DELETE FROM `" + ViewCollections$1.substring("", 1813) + "`");
      _db.execSQL("DELETE FROM `" + DebouncingOnClickListener$1.endsWith(228, 39, "") + "`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally releases the transaction even if a delete throws; without
      // setTransactionSuccessful it rolls back.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before VACUUM rewrites it,
      // and the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call ran nested inside
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProductDao getProductDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the recheck under the
    // lock means two threads racing on first use build only one ProductDaoImpl.
    if (cartItemDao != null) {
      return cartItemDao;
    } else {
      synchronized(this) {
        if(cartItemDao == null) {
          cartItemDao = new ProductDaoImpl(this);
        }
        return cartItemDao;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    // Same lazy pattern; every caller of this database gets the one CategoryDaoImpl built here.
    if (cartDao != null) {
      return cartDao;
    } else {
      synchronized(this) {
        if(cartDao == null) {
          cartDao = new CategoryDaoImpl(this);
        }
        return cartDao;
      }
    }
  }

  @Override
  public ProductCategoryDao getPriceDao() {
    // Same lazy pattern; the field is named catalogDao but holds the PageCategoryDaoImpl returned
    // as ProductCategoryDao.
    if (catalogDao != null) {
      return catalogDao;
    } else {
      synchronized(this) {
        if(catalogDao == null) {
          catalogDao = new PageCategoryDaoImpl(this);
        }
        return catalogDao;
      }
    }
  }

  @Override
  public PageDao getStockDao() {
    // Same lazy pattern; the field catalogItemDao holds the single PageDaoImpl returned as
    // PageDao.
    if (catalogItemDao != null) {
      return catalogItemDao;
    } else {
      synchronized(this) {
        if(catalogItemDao == null) {
          catalogItemDao = new PageDaoImpl(this);
        }
        return catalogItemDao;
      }
    }
  }
}
