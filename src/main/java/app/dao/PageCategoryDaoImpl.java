/*
 * Room data access for CategoryLink rows, each holding two integer ids. The constructor builds an
 * insertion adapter and a shared delete statement, both tied to the given database. insert and
 * deleteAll each run in their own transaction, which commits only if the statement completes.
 * getAll returns LiveData that re-runs its query whenever Room's invalidation tracker reports a
 * change to the watched table.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.cart.model.CategoryLink;

import butterknife.ViewCollections$1;
import butterknife.internal.Utils$1;

import c.a.a.b.b_2;

import com.amulyakhare.textdrawable.TextDrawable$2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PageCategoryDaoImpl implements ProductCategoryDao {
  /**
   * Shared by every method to compile statements, open transactions and track table changes.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CategoryLink> __insertionAdapterOfProductCategory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PageCategoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Reused across insert calls. bind fills the two placeholders for each entity, so the binding
    // order must match the column order of the insert statement.
    this.__insertionAdapterOfProductCategory = new EntityInsertionAdapter<CategoryLink>(__db) {
      @Override
      public String createQuery() {
        return b_2.a(124, 1311, "");
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CategoryLink value) {
        stmt.bindLong(1, value.b());
        stmt.bindLong(2, value.a());
      }
    };
    // One compiled statement is reused across calls, so acquire and release must stay paired to
    // let the cached statement be handed out again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        Utils$1.indexOf(87, "");
        return b_2.a(27, 124, "");
      }
    };
  }

  @Override
  public void insert(final CategoryLink... categories) {
    // Room rejects this blocking call if it comes from inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductCategory.insert(categories);
      // Without this mark, endTransaction rolls back, so a failure on any element undoes the whole
      // batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the next call can reuse the
      // compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CategoryLink>> getAll() {
    b_2.a(105, 23, "");
    // This pooled query takes zero arguments. It stays held for the LiveData's lifetime and goes
    // back to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(TextDrawable$2.split("", 3717, 13), 0);
    // false runs the query outside a transaction. Room re-runs call() off the main thread each
    // time the tracked table changes while the LiveData has an active observer.
    return __db.getInvalidationTracker().createLiveData(new String[]{b_2.a(46, 665, "")}, false, new Callable<List<CategoryLink>>() {
      @Override
      public List<CategoryLink> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCATEGORYID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, b_2.a(122, 279, ""));
          final int _cursorIndexOfPAGEID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ViewCollections$1.substring("", -83));
          final List<CategoryLink> _result = new ArrayList<CategoryLink>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpCategoryId;
            // No isNull check is made here, so a NULL in either column reads as 0.
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCATEGORYID);
            final int _tmpPageId;
            _tmpPageId = _cursor.getInt(_cursorIndexOfPAGEID);
            _result.add(new CategoryLink(_tmpCategoryId,_tmpPageId));
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when getColumnIndexOrThrow throws for a
          // missing column.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
