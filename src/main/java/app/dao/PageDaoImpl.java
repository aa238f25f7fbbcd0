/*
 * Room implementation that writes Stock rows as eight bound values and reads them back. The
 * constructor builds one insertion adapter and two shared compiled statements. Each write runs in
 * its own transaction and releases its statement in finally. On the way in, nullable fields are
 * bound as SQL NULL, Money goes through IntegerMoneyConverter, Dates go through DateLongConverter
 * and Boolean is stored as 1 or 0. observeAll and findById undo the same mapping on the way out.
 * observeAll returns LiveData that refreshes when the table is invalidated, while findById runs
 * once, synchronously, on the caller's thread.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.cart.model.Stock;

import app.history.convert.DateLongConverter;
import app.history.convert.IntegerMoneyConverter;
import app.history.money.Money;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import c.a.a.a_2;
import c.a.a.b.b_2;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class PageDaoImpl implements PageDao {
  /**
   * Shared by every method to compile statements, open transactions and track invalidation.
   */
  public final RoomDatabase __db;

  /**
   * Binds placeholders 1 to 8 in the order id, name, code, unit, description, enabled, createdAt,
   * updatedAt. This order must match the insert statement returned by createQuery.
   */
  public final EntityInsertionAdapter<Stock> __insertionAdapterOfPage;

  /**
   * Compiled once and reused. updateNameById binds the name to placeholder 1 and the id to
   * placeholder 2.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateNameById;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPage = new EntityInsertionAdapter<Stock>(__db) {
      @Override
      public String createQuery() {
        return BuildConfig$1.equals(115, 51, "");
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Stock value) {
        // A null id is bound as SQL NULL instead of being unboxed, which would throw
        // NullPointerException.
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
        final Integer _tmp;
        // The converter returns a nullable Integer, and a null result is bound as NULL.
        _tmp = IntegerMoneyConverter.toInteger(value.getUnit());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final Integer _tmp_1;
        // Null stays NULL, true becomes 1 and false becomes 0, which is the encoding observeAll
        // and findById decode.
        if (value.getEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2;
        // Dates are stored as the Long the converter returns, and updatedAt below follows the same
        // rule.
        _tmp_2 = DateLongConverter.toLong(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = DateLongConverter.toLong(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfUpdateNameById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        TextDrawable$2.split("", -63, 10);
        return DebouncingOnClickListener$1.endsWith(34, 20, "");
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        ColorGenerator$1.lastIndexOf("", 38, 88);
        return DebouncingOnClickListener$1.endsWith(3, 32, "");
      }
    };
  }

  @Override
  public void insertAll(final Stock... pages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPage.insert(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNameById(final int pageid, final String name) {
    __db.assertNotSuspendingTransaction();
    // Both placeholders are rebound on every call, so values from an earlier call on this shared
    // statement never carry over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameById.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    // Example: updateNameById(7, "Shelf") binds "Shelf" at placeholder 1 and 7 at placeholder 2.
    // The affected-row count from executeUpdateDelete is discarded, so zero matches are not
    // reported.
    _stmt.bindLong(2, pageid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the update throws, so the cached statement is
      // free for the next caller.
      __preparedStmtOfUpdateNameById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Room rejects this blocking call if it comes from inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Committing here makes the delete stick; any exception skips this line, and endTransaction
      // then rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Stock>> observeAll() {
    a_2.a("", 73, 4);
    // This pooled query takes zero arguments and stays held by the LiveData until its callable is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(TextDrawable$2.split("", 6, 1), 0);
    // Room re-runs call() off the main thread whenever the watched table is invalidated and the
    // LiveData has an active observer.
    return __db.getInvalidationTracker().createLiveData(new String[]{ViewCollections$1.substring("", 3)}, false, new Callable<List<Stock>>() {
      @Override
      public List<Stock> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per run, and a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ViewCollections$1.substring("", 2205));
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ColorGenerator$1.lastIndexOf("", 4, 36));
          final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, a_2.a("", 59, 94));
          final int _cursorIndexOfUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Utils$1.indexOf(459, ""));
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ViewCollections$1.substring("", 2623));
          final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ButterKnife$1.concat("", 3));
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, TextDrawable$2.split("", 69, 38));
          final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ColorGenerator$1.lastIndexOf("", 161, 75));
          // Presized to the row count, so an empty table gives an empty list, not null.
          final List<Stock> _result = new ArrayList<Stock>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Stock _item;
            final Integer _tmpId;
            // The isNull checks keep NULL distinct from 0 for id, unit, active and both dates.
            // Name, code and description come straight from getString, which returns null for a
            // NULL column.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final Money _tmpUnit;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUnit);
            }
            // A null Integer is passed to the converter as is, so how a NULL unit becomes Money is
            // up to IntegerMoneyConverter.
            _tmpUnit = IntegerMoneyConverter.toMoney(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Boolean _tmpActive;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp_1 == null) {
              _tmpActive = null;
            } else {
              // Any nonzero value reads as true: a stored 2 gives true and 0 gives false, so
              // writing false and reading it back round-trips.
              _tmpActive = _tmp_1 != 0;
            }
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // Reverses the DateLongConverter.toLong mapping used by the insert adapter, and a NULL
            // column passes null to the converter.
            _tmpCreatedAt = DateLongConverter.toDate(_tmp_2);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateLongConverter.toDate(_tmp_3);
            // The constructor argument order matches the insert binding order, so adding a field
            // means changing both places together.
            _item = new Stock(_tmpId,_tmpName,_tmpCode,_tmpUnit,_tmpDescription,_tmpActive,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the callable is garbage-collected, since the LiveData may
        // re-run it many times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Stock findById(final int pageid) {
    ColorGenerator$1.lastIndexOf("", 4, 67);
    // This pooled query has one argument slot and is released in the finally below instead of
    // being held.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ViewCollections$1.substring("", 1681), 1);
    int _argIndex = 1;
    // Placeholder indices start at 1, and the page id fills the only one.
    _statement.bindLong(_argIndex, pageid);
    // Checked after binding but before the query runs, because the query runs synchronously on the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, TextDrawable$2.split("", 1715, 34));
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Constants$1.valueOf(-47, ""));
      final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, BuildConfig$1.equals(539, 13, ""));
      final int _cursorIndexOfUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, b_2.a(60, 6, ""));
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ColorGenerator$1.lastIndexOf("", 799, 49));
      final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, DebouncingOnClickListener$1.endsWith(3021, 113, ""));
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, DebouncingOnClickListener$1.endsWith(44, 117, ""));
      final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Utils$1.indexOf(-90, ""));
      final Stock _result;
      // Only the first row is mapped. Any further rows are ignored, and an empty result gives
      // null, so callers must handle a null return.
      if(_cursor.moveToFirst()) {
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
        final Money _tmpUnit;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUnit);
        }
        _tmpUnit = IntegerMoneyConverter.toMoney(_tmp);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Boolean _tmpActive;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_1 == null) {
          _tmpActive = null;
        } else {
          // Uses the same nonzero-is-true decoding as observeAll, so both reads agree on every
          // stored value.
          _tmpActive = _tmp_1 != 0;
        }
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateLongConverter.toDate(_tmp_2);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateLongConverter.toDate(_tmp_3);
        // Built with the same argument order as in observeAll and the insert binding.
        _result = new Stock(_tmpId,_tmpName,_tmpCode,_tmpUnit,_tmpDescription,_tmpActive,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed even when a column lookup or conversion
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
