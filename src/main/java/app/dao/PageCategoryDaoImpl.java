package app.dao;

import a.r.c_2;
import a.r.j;
import a.r.m;
import a.r.q;
import a.t.a.f_2;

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
  public final j __db;

  public final c_2<CategoryLink> __insertionAdapterOfProductCategory;

  public final q __preparedStmtOfDeleteAll;

  public PageCategoryDaoImpl(final j __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductCategory = new c_2<CategoryLink>(__db) {
      @Override
      public String d() {
        return b_2.a(124, 1311, "");
      }

      @Override
      public void a(final f_2 stmt, final CategoryLink value) {
        stmt.bindLong(1, value.b());
        stmt.bindLong(2, value.a());
      }
    };
    this.__preparedStmtOfDeleteAll = new q(__db) {
      @Override
      public String d() {
        Utils$1.indexOf(87, "");
        return b_2.a(27, 124, "");
      }
    };
  }

  @Override
  public void insert(final CategoryLink... categories) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfProductCategory.a(categories);
      __db.m();
    } finally {
      __db.e();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.a();
      __db.m();
    } finally {
      __db.e();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }

  @Override
  public LiveData<List<CategoryLink>> getAll() {
    b_2.a(105, 23, "");
    final m _statement = m.b(TextDrawable$2.split("", 3717, 13), 0);
    return __db.g().a(new String[]{b_2.a(46, 665, "")}, false, new Callable<List<CategoryLink>>() {
      @Override
      public List<CategoryLink> call() throws Exception {
        final Cursor _cursor = a.r.t.c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCATEGORYID = a.r.t.b_2.a(_cursor, b_2.a(122, 279, ""));
          final int _cursorIndexOfPAGEID = a.r.t.b_2.a(_cursor, ViewCollections$1.substring("", -83));
          final List<CategoryLink> _result = new ArrayList<CategoryLink>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCATEGORYID);
            final int _tmpPageId;
            _tmpPageId = _cursor.getInt(_cursorIndexOfPAGEID);
            _result.add(new CategoryLink(_tmpCategoryId,_tmpPageId));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.c();
      }
    });
  }
}
