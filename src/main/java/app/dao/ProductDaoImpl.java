/*
 * Implements ProductDao on top of Room for Cart rows. Inserts go through an insertion adapter.
 * Updates and deletes use three shared statements, each acquired, bound, executed inside its own
 * transaction and released in a finally block. Two read paths map rows the same way: getAll
 * returns LiveData that re-queries when the table changes, and loadAll runs once on the calling
 * thread. The selected column is not a constructor argument of Cart, so both readers set it on the
 * object after building it.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.cart.model.Cart;
import app.history.convert.DateLongConverter;
import app.util.text.StringHelper;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductDaoImpl implements ProductDao {

  /**
   * Database providing transactions, the invalidation tracker and the statement pool used by every
   * method.
   */
  public final RoomDatabase __db;

  /**
   * Compiled insert statement used by insert. It binds nine columns per Cart.
   */
  public final EntityInsertionAdapter<Cart> __insertionAdapterOfCart;

  /**
   * Two-parameter update statement used by updateDeleted: the flag comes first, then the id.
   */
  public final SharedSQLiteStatement setFlagStatement;

  /**
   * Parameterless delete statement used by deleteAll.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * One-parameter delete statement used by deleteById. It takes the id.
   */
  public final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Creates the adapter and statement holders. Room compiles their SQL when they are first used.
   */
  public ProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter built with another query but never stored
    new EntityInsertionAdapter<Cart>(__db) {
      @Override
      public String createQuery() {
        return BuildConfig$1.equals(104, 38, "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cart value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getCount());
        final Integer _tmp;
        _tmp = value.getFlag() == null ? null : (value.getFlag() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateLongConverter.toLong(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateLongConverter.toLong(value.getEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getPosition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPosition());
        }
        int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
      }
    };
    this.__insertionAdapterOfCart = new EntityInsertionAdapter<Cart>(__db) {
      @Override
      public String createQuery() {
        return DebouncingOnClickListener$1.endsWith(148, 82, "");
      }

      // Positions 1 to 9 must follow the column order of the insert SQL. The count is a primitive,
      // so it is bound without a null check, and selected always binds 1 or 0, never NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Cart value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getCount());
        final Integer _tmp;
        // Nullable Boolean flag: true becomes 1, false becomes 0, and null binds NULL.
        _tmp = value.getFlag() == null ? null : (value.getFlag() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        // Start and end dates become longs through DateLongConverter. A null result binds NULL.
        _tmp_1 = DateLongConverter.toLong(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateLongConverter.toLong(value.getEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getPosition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPosition());
        }
        int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
      }
    };
    // Its SQL comes from the second decode call. The first call's result is not kept.
    this.setFlagStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringHelper.decode("",
            33, 3);
        return StringHelper.decode("",
            116, 3);
      }
    };
    // Its SQL comes from the concat call. The indexOf result is not kept.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        Utils$1.indexOf(4, "");
        return ButterKnife$1.concat("", 1443);
      }
    };
    // Its SQL comes from the equals call. The decode result is not kept.
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringHelper.decode("", 58, 5);
        return BuildConfig$1.equals(42, 43,
            "");
      }
    };
  }

  /**
   * Inserts a single Cart in its own transaction. If the adapter throws, nothing is committed.
   */
  @Override
  public void insert(final Cart cart) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCart.insert(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the flag as 1 or 0 at position 1 and the id at position 2 before the transaction starts.
   * For example, updateDeleted(7, true) binds 1 and then 7. Rows with no matching id are simply
   * not changed.
   */
  @Override
  public void updateDeleted(final int id, final boolean flag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setFlagStatement.acquire();
    int _argIndex = 1;
    int _tmp;
    _tmp = flag ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      setFlagStatement.release(_stmt);
    }
  }

  /**
   * Runs the delete inside a transaction. The statement is released after endTransaction, even on
   * failure.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Binds the id at position 1. An id that matches no row runs without error and changes nothing.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Acquires the query once with zero arguments. The LiveData re-runs the Callable whenever the
   * table named in the array is invalidated, and each run maps a fresh cursor.
   */
  @Override
  public LiveData<List<Cart>> getAll() {
    BuildConfig$1.equals(4, 1, "");
    final String _sql = TextDrawable$2.split("", 6, 53);
    final RoomSQLiteQuery
        _statement = RoomSQLiteQuery.acquire(_sql,
      0);
    return __db.getInvalidationTracker().createLiveData(new String[]{StringHelper.decode("", 31, 81)}, false, new Callable<List<Cart>>() {
      @Override
      public List<Cart> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is looked up by name. If one is missing from the result,
          // getColumnIndexOrThrow throws and the LiveData computation fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ButterKnife$1.concat("", 989));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, ColorGenerator$1.lastIndexOf("", 145, 71));
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, ButterKnife$1.concat("", 153));
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, BuildConfig$1.equals(-29, 104, ""));
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, Utils$1.indexOf(89, ""));
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, Utils$1.indexOf(5, ""));
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, Constants$1.valueOf(209, ""));
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, TextDrawable$2.split("", 13, 61));
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, BuildConfig$1.equals(-40, 51, ""));
          // The list is sized to the row count. An empty result gives an empty list.
          final List<Cart> _result = new ArrayList<Cart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpCount;
            // Count is read as a primitive int with no NULL check, unlike id, flag, dates and
            // position, which become null for NULL.
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Boolean _tmpFlag;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFlag);
            }
            // NULL gives null, 0 gives false, and any nonzero value gives true.
            _tmpFlag = _tmp == null ? null : _tmp != 0;
            final Date _tmpStartDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DateLongConverter.toDate(_tmp_1);
            final Date _tmpEndDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = DateLongConverter.toDate(_tmp_2);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Cart _item;
            // Cart is built from eight columns first. Selected is then applied through the setter,
            // with 0 meaning false and anything else meaning true.
            _item = new Cart(_tmpId, _tmpName, _tmpCode, _tmpCount, _tmpFlag, _tmpStartDate, _tmpEndDate, _tmpPosition);
            final boolean _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _item.setSelected(_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query outlives each cursor because re-runs share it, so it is released only when the
      // Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous version of getAll that blocks the calling thread and returns a plain list. Because
   * the query is used only once, it is released in the finally block together with the cursor.
   */
  @Override
  public List<Cart> loadAll() {
    BuildConfig$1.equals(12, 32, "");
    final String _sql = StringHelper.decode("", 96, -24);
    final RoomSQLiteQuery
        _statement = RoomSQLiteQuery.acquire(_sql,
      0);
    // Checked after the query is acquired but before any cursor is opened, so a failure here
    // leaves the acquired query unreleased.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, BuildConfig$1.equals(5, 115, ""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, TextDrawable$2.split("", -25, 45));
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, TextDrawable$2.split("", -17, 61));
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, BuildConfig$1.equals(-36, 110, ""));
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringHelper.decode("", 51, 3));
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, Utils$1.indexOf(1083, ""));
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, Constants$1.valueOf(4, ""));
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, StringHelper.decode("", 19, 30));
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, DebouncingOnClickListener$1.endsWith(343, 87, ""));
      final List<Cart> _result = new ArrayList<Cart>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final Boolean _tmpFlag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFlag);
        }
        _tmpFlag = _tmp == null ? null : _tmp != 0;
        final Date _tmpStartDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = DateLongConverter.toDate(_tmp_1);
        final Date _tmpEndDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _tmpEndDate = DateLongConverter.toDate(_tmp_2);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Cart _item;
        _item = new Cart(_tmpId, _tmpName, _tmpCode, _tmpCount, _tmpFlag, _tmpStartDate, _tmpEndDate, _tmpPosition);
        final boolean _tmpSelected;
        // Same mapping as getAll: 0 gives false and any nonzero value gives true.
        if (_cursor.getInt(_cursorIndexOfSelected) != 0) {
          _tmpSelected = true;
        } else {
          _tmpSelected = false;
        }
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
