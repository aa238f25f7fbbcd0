package com.mirelor.mpos2.cart.db;

import a.r.g_2;
import a.r.l;
import a.r.t.e_2;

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

	public volatile ItemDao cartItemDao;

	@Override
	public a.t.a.c_2 a(a.r.a_2 config) {
		l _openHelper = new l(config, new l.a_2(3) {
			@Override
			public void a(a.t.a.b_2 _db) {
				_db.execSQL(Constants$1.valueOf(1575, ""));
				_db.execSQL(BuildConfig$1.equals(-54, 83, ""));
				_db.execSQL(ViewCollections$1.substring("", 168));
			}

			@Override
			public void b(a.t.a.b_2 _db) {
				_db.execSQL(ViewCollections$1.substring("", 45));
				if (CartItemDatabase_Impl.this.h != null) {
					int _size = CartItemDatabase_Impl.this.h.size();
					for (int _i = 0; _i < _size; _i ++) {
						CartItemDatabase_Impl.this.h.get(_i).b(_db);
					}
				}
			}

			@Override
			public void c(a.t.a.b_2 _db) {
				if (CartItemDatabase_Impl.this.h != null) {
					int _size = CartItemDatabase_Impl.this.h.size();
					for (int _i = 0; _i < _size; _i ++) {
						CartItemDatabase_Impl.this.h.get(_i).a(_db);
					}
				}
			}

			@Override
			public void d(a.t.a.b_2 _db) {
				CartItemDatabase_Impl.this.a_4 = _db;
				CartItemDatabase_Impl.this.a(_db);
				if (CartItemDatabase_Impl.this.h != null) {
					int _size = CartItemDatabase_Impl.this.h.size();
					for (int _i = 0; _i < _size; _i ++) {
						CartItemDatabase_Impl.this.h.get(_i).c(_db);
					}
				}
			}

			@Override
			public void e(a.t.a.b_2 _db) {}

			@Override
			public void f(a.t.a.b_2 _db) {
				a.r.t.c_2.a(_db);
			}

			@Override
			public l.b_2 g(a.t.a.b_2 _db) {
				final HashMap<String, e_2.a_2> _columnsCartItems = new HashMap<String, e_2.a_2>(6);
				_columnsCartItems.put(ColorGenerator$1.lastIndexOf("", 16, 85), new e_2.a_2(Constants$1.valueOf(87, ""), Utils$1.indexOf(52, ""), true, 1, null, 1));
				_columnsCartItems.put(Utils$1.indexOf(115, ""), new e_2.a_2(BuildConfig$1.equals(315, 63, ""), BuildConfig$1.equals(265, 103, ""), true, 0, null, 1));
				_columnsCartItems.put(ViewCollections$1.substring("", 179), new e_2.a_2(Utils$1.indexOf(3, ""), ButterKnife$1.concat("", 27), true, 0, null, 1));
				_columnsCartItems.put(DebouncingOnClickListener$1.endsWith(14, 29, ""), new e_2.a_2(Constants$1.valueOf(133, ""), StringHelper.decode("", 94, 53), true, 0, null, 1));
				_columnsCartItems.put(ColorGenerator$1.lastIndexOf("", 94, 21), new e_2.a_2(BuildConfig$1.equals(1749, 120, ""), StringDecryptor.decode(125, -69, ""), false, 0, null, 1));
				_columnsCartItems.put(TextDrawable$2.split("", 3, 58), new e_2.a_2(ColorGenerator$1.lastIndexOf("", 2, 19), BuildConfig$1.equals(112, 78, ""), false, 0, null, 1));
				final HashSet<e_2.b_2> _foreignKeysCartItems = new HashSet<e_2.b_2>(0);
				final HashSet<e_2.d_2> _indicesCartItems = new HashSet<e_2.d_2>(0);
				final e_2 _infoCartItems = new e_2(TextDrawable$2.split("", 74, 100), _columnsCartItems, _foreignKeysCartItems, _indicesCartItems);
				final e_2 _existingCartItems = e_2.a(_db, StringDecryptor.decode(54, 6, ""));
				if (!_infoCartItems.equals(_existingCartItems)) {
					return new l.b_2(false, Utils$1.indexOf(-38, "") + _infoCartItems + ColorGenerator$1.lastIndexOf("", 77, 22) + _existingCartItems);
				}
				return new l.b_2(true, null);
			}
		}, DebouncingOnClickListener$1.endsWith(73, 8, ""), BuildConfig$1.equals(135, 71, ""));
		final a.t.a.c_2.b_2.a_2 _sqliteConfig = a.t.a.c_2.b_2.a(config.b);
		_sqliteConfig.a(config.c);
		_sqliteConfig.a(_openHelper);
		final a.t.a.c_2.b_2 _sqliteOpenDelegate = _sqliteConfig.a();
		return config.a.a(_sqliteOpenDelegate);
	}

	@Override
	public g_2 d() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new g_2(this, _shadowTablesMap, _viewTables, BuildConfig$1.equals(2, 58, ""));
	}

	@Override
	public ItemDao getCartItemDao() {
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
