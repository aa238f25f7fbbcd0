package app.dao;

import a.r.c_2;
import a.r.j;
import a.r.m;
import a.r.q;
import a.r.t.b_2;
import a.t.a.f_2;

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

  public final j __db;

  public final c_2<Cart> __insertionAdapterOfCart;

  public final q setFlagStatement;

  public final q deleteAllStatement;

  public final q deleteByIdStatement;

  public ProductDaoImpl(j __db) {
    this.__db = __db;
    // Adapter built with another query but never stored
    new c_2<Cart>(__db) {
      @Override
      public String d() {
        return BuildConfig$1.equals(104, 38, "");
      }

      @Override
      public void a(f_2 stmt, Cart value) {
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
    this.__insertionAdapterOfCart = new c_2<Cart>(__db) {
      @Override
      public String d() {
        return DebouncingOnClickListener$1.endsWith(148, 82, "");
      }

      @Override
      public void a(f_2 stmt, Cart value) {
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
    this.setFlagStatement = new q(__db) {
      @Override
      public String d() {
        StringHelper.decode("",
            33, 3);
        return StringHelper.decode("",
            116, 3);
      }
    };
    this.deleteAllStatement = new q(__db) {
      @Override
      public String d() {
        Utils$1.indexOf(4, "");
        return ButterKnife$1.concat("", 1443);
      }
    };
    this.deleteByIdStatement = new q(__db) {
      @Override
      public String d() {
        StringHelper.decode("", 58, 5);
        return BuildConfig$1.equals(42, 43,
            "");
      }
    };
  }

  @Override
  public void insert(final Cart cart) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfCart.a(cart);
      __db.m();
    } finally {
      __db.e();
    }
  }

  @Override
  public void updateDeleted(final int id, final boolean flag) {
    __db.b();
    final f_2 _stmt = setFlagStatement.a();
    int _argIndex = 1;
    int _tmp;
    _tmp = flag ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.c();
    try {
      _stmt.a();
      __db.m();
    } finally {
      __db.e();
      setFlagStatement.a(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final f_2 _stmt = deleteAllStatement.a();
    __db.c();
    try {
      _stmt.a();
      __db.m();
    } finally {
      __db.e();
      deleteAllStatement.a(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.b();
    final f_2 _stmt = deleteByIdStatement.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.c();
    try {
      _stmt.a();
      __db.m();
    } finally {
      __db.e();
      deleteByIdStatement.a(_stmt);
    }
  }

  @Override
  public LiveData<List<Cart>> getAll() {
    BuildConfig$1.equals(4, 1, "");
    final String _sql = TextDrawable$2.split("", 6, 53);
    final m
        _statement = m.b(_sql,
      0);
    return __db.g().a(new String[]{StringHelper.decode("", 31, 81)}, false, new Callable<List<Cart>>() {
      @Override
      public List<Cart> call() throws Exception {
        final Cursor _cursor = a.r.t.c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.a(_cursor, ButterKnife$1.concat("", 989));
          final int _cursorIndexOfName = b_2.a(_cursor, ColorGenerator$1.lastIndexOf("", 145, 71));
          final int _cursorIndexOfCode = b_2.a(_cursor, ButterKnife$1.concat("", 153));
          final int _cursorIndexOfCount = b_2.a(_cursor, BuildConfig$1.equals(-29, 104, ""));
          final int _cursorIndexOfFlag = b_2.a(_cursor, Utils$1.indexOf(89, ""));
          final int _cursorIndexOfStartDate = b_2.a(_cursor, Utils$1.indexOf(5, ""));
          final int _cursorIndexOfEndDate = b_2.a(_cursor, Constants$1.valueOf(209, ""));
          final int _cursorIndexOfPosition = b_2.a(_cursor, TextDrawable$2.split("", 13, 61));
          final int _cursorIndexOfSelected = b_2.a(_cursor, BuildConfig$1.equals(-40, 51, ""));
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
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _item.setSelected(_tmpSelected);
            _result.add(_item);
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

  @Override
  public List<Cart> loadAll() {
    BuildConfig$1.equals(12, 32, "");
    final String _sql = StringHelper.decode("", 96, -24);
    final m
        _statement = m.b(_sql,
      0);
    __db.b();
    final Cursor _cursor = a.r.t.c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, BuildConfig$1.equals(5, 115, ""));
      final int _cursorIndexOfName = b_2.a(_cursor, TextDrawable$2.split("", -25, 45));
      final int _cursorIndexOfCode = b_2.a(_cursor, TextDrawable$2.split("", -17, 61));
      final int _cursorIndexOfCount = b_2.a(_cursor, BuildConfig$1.equals(-36, 110, ""));
      final int _cursorIndexOfFlag = b_2.a(_cursor, StringHelper.decode("", 51, 3));
      final int _cursorIndexOfStartDate = b_2.a(_cursor, Utils$1.indexOf(1083, ""));
      final int _cursorIndexOfEndDate = b_2.a(_cursor, Constants$1.valueOf(4, ""));
      final int _cursorIndexOfPosition = b_2.a(_cursor, StringHelper.decode("", 19, 30));
      final int _cursorIndexOfSelected = b_2.a(_cursor, DebouncingOnClickListener$1.endsWith(343, 87, ""));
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
      _statement.c();
    }
  }
}
