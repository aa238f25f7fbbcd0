/*
 * Implements CategoryDao on top of Room for Product rows. Writes go through an insertion adapter
 * and a shared delete statement, and reads go through a LiveData query. Each write runs in its own
 * database transaction, which commits only if the statement completes without throwing. Reads turn
 * cursor rows back into Product objects, changing the integer flag into a Boolean and long values
 * into Date through DateLongConverter, the converter the insert path uses in the other direction.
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

import app.cart.model.Product;
import app.history.convert.DateLongConverter;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryDaoImpl implements CategoryDao {

  /**
   * Database that owns the connection, the transactions and the invalidation tracker that every
   * operation below relies on.
   */
  public final RoomDatabase __db;

  /**
   * Compiled insert statement for Product. Room reuses it across calls and binds one row at a
   * time.
   */
  public final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  /**
   * Reusable delete statement. Callers must acquire it and then release it so the compiled
   * statement can be handed out again.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Builds the statement holders once. Their SQL is compiled lazily by Room on first use, not
   * here.
   */
  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return ButterKnife$1.concat("",
            -17);
      }

      // Binds the seven placeholders by position, so this order must match the column order of the
      // insert SQL. Each nullable field binds SQL NULL instead of a value when it is null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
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
        // Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays null so
        // that NULL is bound below.
        _tmp = value.getFlag() == null ? null : (value.getFlag() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        // Dates are stored as longs. If the converter yields null, the column gets NULL.
        _tmp_1 = DateLongConverter.toLong(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateLongConverter.toLong(value.getEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getPosition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPosition());
        }
      }
    };
    // Shared statement used by deleteAll. It takes no parameters.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        ButterKnife$1.concat("", 1035);
        return ViewCollections$1.substring("",
            175);
      }
    };
  }

  /**
   * Inserts every given row in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back all of them. An empty array commits an empty
   * transaction.
   */
  @Override
  public void insert(final Product... category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released only after endTransaction, so it
   * is handed back even if execution throws.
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
   * Acquires the query once with zero bind arguments. The returned LiveData re-runs the Callable
   * whenever the table named in the array is invalidated, and each run opens and closes its own
   * cursor.
   */
  @Override
  public LiveData<List<Product>> getAll() {
    ButterKnife$1.concat("", 32);
    final String _sql = Utils$1.indexOf(6, "");
    final RoomSQLiteQuery
        _statement = RoomSQLiteQuery.acquire(_sql,
      0);
    return __db.getInvalidationTracker().createLiveData(new String[]{Constants$1.valueOf(3, "")}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // Runs outside a transaction, matching the false flag passed to createLiveData.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ViewCollections$1.substring("", 4));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, DebouncingOnClickListener$1.endsWith(615, 29, ""));
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, DebouncingOnClickListener$1.endsWith(605, 74, ""));
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, TextDrawable$2.split("", 161, 122));
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, BuildConfig$1.equals(2585, 95, ""));
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, Constants$1.valueOf(6, ""));
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, TextDrawable$2.split("", 3, 125));
          // Column indexes are looked up once per run, then every row is turned into a new
          // Product. An empty table yields an empty list, not null.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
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
            final Boolean _tmpFlag;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFlag);
            }
            // NULL maps to null, 0 maps to false, and any other value maps to true, for example 2
            // maps to true.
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
            final Product _item;
            _item = new Product(_tmpId, _tmpName, _tmpCode, _tmpFlag, _tmpStartDate, _tmpEndDate, _tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every re-run of call, so it is released only when this Callable is
      // finalized, not after each cursor.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
