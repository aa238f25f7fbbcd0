/*
 * Room data access for cart items kept in one table. The table and column names are built once
 * from helper calls into static constants. COLUMNS fixes their order, which every statement and
 * bindItem follow as parameter positions 1 to 6. Each write wraps its statement in a transaction
 * that commits only if the statement returns without an exception. Reads map rows to CartItem
 * through readItems, turning the stored integer price back into Money. observeAll re-runs its
 * query whenever Room reports that the table changed.
 */
package app.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.cart.CartItem;
import app.history.convert.IntegerMoneyConverter;
import app.history.money.Money;

import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ItemDaoImpl implements ItemDao {
  /**
   * Names are computed at class load and reused, and all SQL here quotes them in backticks.
   */
  public static final String TABLE = BuildConfig$1.equals(2, 58, "");

  public static final String ITEM_ID = Constants$1.valueOf(87, "");

  public static final String QUANTITY = BuildConfig$1.equals(315, 63, "");

  public static final String NAME = Utils$1.indexOf(3, "");

  public static final String PRICE = Constants$1.valueOf(133, "");

  public static final String LIMIT = BuildConfig$1.equals(1749, 120, "");

  public static final String NOTE = ColorGenerator$1.lastIndexOf("", 2, 19);

  /**
   * Order matters: index 0 is the id and maps to parameter 1, running through the note at
   * parameter 6.
   */
  public static final String[] COLUMNS = {ITEM_ID, QUANTITY, NAME, PRICE, LIMIT, NOTE};

  /**
   * The adapters and the shared statement are built once per DAO and reused for every call.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CartItem> __insertionAdapterOfCartItem;

  public final EntityDeletionOrUpdateAdapter<CartItem> __deletionAdapterOfCartItem;

  public final EntityDeletionOrUpdateAdapter<CartItem> __updateAdapterOfCartItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ItemDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartItem = new EntityInsertionAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // columns(",") lists the six names to match the six placeholders. nullif sends an id of 0
        // as NULL, and OR REPLACE overwrites any row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `" + TABLE + "` (" + columns(",") + ") VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CartItem value) {
        bindItem(stmt, value);
      }
    };
    this.__deletionAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only, so the item's other fields are ignored.
        return "DELETE FROM `" + TABLE + "` WHERE `" + ITEM_ID + "` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CartItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // For columns a and b, columns(" = ?,") plus the trailing " = ?" gives `a` = ?,`b` = ?.
        // The SET clause therefore takes parameters 1 to 6 and the WHERE id takes 7. OR ABORT
        // makes a constraint failure throw.
        return "UPDATE OR ABORT `" + TABLE + "` SET " + columns(" = ?,") + " = ? WHERE `" + ITEM_ID + "` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CartItem value) {
        bindItem(stmt, value);
        // Position 7 is the WHERE id; the same id is also written to itself in the SET clause at
        // position 1.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `" + TABLE + "`";
      }
    };
  }

  /**
   * Joins backquoted names with the separator only between them: with "," and names a, b, c the
   * result is `a`,`b`,`c`.
   */
  public static String columns(final String separator) {
    final StringBuilder _sql = new StringBuilder();
    for (int _i = 0; _i < COLUMNS.length; _i++) {
      _sql.append(_i == 0 ? "" : separator).append('`').append(COLUMNS[_i]).append('`');
    }
    return _sql.toString();
  }

  /**
   * Positions follow COLUMNS. Name, limit and note are bound as NULL when missing. The price is
   * first turned into an Integer, and a null result is also bound as NULL.
   */
  public static void bindItem(final SupportSQLiteStatement stmt, final CartItem value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getQuantity());
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    final Integer _tmp;
    _tmp = IntegerMoneyConverter.toInteger(value.getPrice());
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp);
    }
    if (value.getLimit() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getLimit());
    }
    if (value.getNote() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getNote());
    }
  }

  @Override
  public void insert(final CartItem item) {
    // Fails fast if called inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartItem.insert(item);
      // Without this mark, endTransaction rolls the write back. An exception from insert skips the
      // mark and so undoes the statement.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CartItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; if no row matches, nothing is deleted.
      __deletionAdapterOfCartItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CartItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws before the success mark, so the finally block
      // rolls back.
      __updateAdapterOfCartItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so later
    // calls can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CartItem>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `" + TABLE + "`", 0);
    // The query is acquired once and run again each time the invalidation tracker reports a change
    // to TABLE. false means it does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{TABLE}, false, new Callable<List<CartItem>>() {
      @Override
      public List<CartItem> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          return readItems(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CartItem> loadAll() {
    // Runs on the calling thread and returns a snapshot. The cursor and the statement are freed in
    // finally even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `" + TABLE + "`", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      return readItems(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CartItem findById(final int id) {
    // There is one parameter, bound at index 1 to the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `" + TABLE + "` WHERE `" + ITEM_ID + "` = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final List<CartItem> _items = readItems(_cursor);
      // No match gives null; if several rows share the id, only the first is returned.
      return _items.isEmpty() ? null : _items.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<CartItem> readItems(final Cursor _cursor) {
    // Column positions are looked up by name once per cursor, and a missing column throws before
    // any row is read.
    final int _cursorIndexOfItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ITEM_ID);
    final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, QUANTITY);
    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, NAME);
    final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, PRICE);
    final int _cursorIndexOfLimit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, LIMIT);
    final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, NOTE);
    // Capacity is set to the row count, so the list does not grow while filling.
    final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final int _tmpItemId;
      _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
      final int _tmpQuantity;
      _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final Money _tmpPrice;
      final Integer _tmp;
      // Price and limit keep SQL NULL as a null Integer, so toMoney receives null for a missing
      // price.
      if (_cursor.isNull(_cursorIndexOfPrice)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfPrice);
      }
      _tmpPrice = IntegerMoneyConverter.toMoney(_tmp);
      final Integer _tmpLimit;
      if (_cursor.isNull(_cursorIndexOfLimit)) {
        _tmpLimit = null;
      } else {
        _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
      }
      final String _tmpNote;
      _tmpNote = _cursor.getString(_cursorIndexOfNote);
      // The constructor takes id, name, price, quantity, limit and note, an order that differs
      // from the column order.
      _result.add(new CartItem(_tmpItemId,_tmpName,_tmpPrice,_tmpQuantity,_tmpLimit,_tmpNote));
    }
    return _result;
  }
}
