package com.mirelor.mpos2.cart.catalog.db;

import a.r.a_2;
import a.r.g_2;
import a.r.j;
import a.r.l;
import a.r.t.e_2;
import a.t.a.b_2;
import a.t.a.c_2;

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

@SuppressWarnings("unchecked")
public final class CatalogDatabase_Impl extends CatalogDatabase {
  public volatile ProductDao cartItemDao;

  public volatile CategoryDao cartDao;

  public volatile ProductCategoryDao catalogDao;

  public volatile PageDao catalogItemDao;

  @Override
  public c_2 a(a_2 configuration) {
    final l _openCallback = new l(configuration, new l.a_2(2) {
      @Override
      public void a(b_2 _db) {
        _db.execSQL(Constants$1.valueOf(1539, ""));
        _db.execSQL(ColorGenerator$1.lastIndexOf("", 925, 30));
        _db.execSQL(Utils$1.indexOf(4, ""));
        _db.execSQL(StringHelper.decode("", 88, 146));
        _db.execSQL(StringHelper.decode("", 117, 2));
        _db.execSQL(ViewCollections$1.substring("", 21));
        _db.execSQL(ViewCollections$1.substring("", 17));
      }

      @Override
      public void b(b_2 _db) {
        _db.execSQL(ColorGenerator$1.lastIndexOf("", 68, 57));
        _db.execSQL(TextDrawable$2.split("", 2989, 47));
        _db.execSQL(StringDecryptor.decrypt(42, 2135, ""));
        _db.execSQL(ViewCollections$1.substring("", 6));
        if (CatalogDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = CatalogDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((j.b_2) CatalogDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(b_2 _db) {
        if (CatalogDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = CatalogDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((j.b_2) CatalogDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(b_2 _db) {
        CatalogDatabase_Impl.this.a_4 = _db;
        CatalogDatabase_Impl.this.a(_db);
        if (CatalogDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = CatalogDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((j.b_2) CatalogDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(b_2 _db) {
      }

      @Override
      public void f(b_2 _db) {
        a.r.t.c_2.a(_db);
      }

      @Override
      public l.b_2 g(b_2 _db) {
        final HashMap<String, e_2.a_2> _columnsProducts = new HashMap<String, e_2.a_2>(9);
        _columnsProducts.put(TextDrawable$2.split("", 6, 3), new e_2.a_2(ViewCollections$1.substring("", 10), ViewCollections$1.substring("", 111), false, 1, null, 1));
        _columnsProducts.put(TextDrawable$2.split("", 4, 24), new e_2.a_2(ViewCollections$1.substring("", 4), Utils$1.indexOf(4, ""), false, 0, null, 1));
        _columnsProducts.put(StringHelper.decode("", 16, 3), new e_2.a_2(Utils$1.indexOf(47, ""), StringHelper.decode("", 80, 4), false, 0, null, 1));
        _columnsProducts.put(BuildConfig$1.equals(2257, 113, ""), new e_2.a_2(ColorGenerator$1.lastIndexOf("", 131, 39), Constants$1.valueOf(29, ""), true, 0, null, 1));
        _columnsProducts.put(Utils$1.indexOf(4, ""), new e_2.a_2(DebouncingOnClickListener$1.endsWith(92, 77, ""), TextDrawable$2.split("", 115, 4), false, 0, null, 1));
        _columnsProducts.put(ViewCollections$1.substring("", -13), new e_2.a_2(Constants$1.valueOf(6, ""), BuildConfig$1.equals(77, 46, ""), false, 0, null, 1));
        _columnsProducts.put(Utils$1.indexOf(93, ""), new e_2.a_2(ColorGenerator$1.lastIndexOf("", -10, 34), Constants$1.valueOf(144, ""), false, 0, null, 1));
        _columnsProducts.put(StringHelper.decode("", 22, 162), new e_2.a_2(Utils$1.indexOf(127, ""), Utils$1.indexOf(-19, ""), false, 0, null, 1));
        _columnsProducts.put(Constants$1.valueOf(6, ""), new e_2.a_2(TextDrawable$2.split("", -5, 60), TextDrawable$2.split("", 5, 22), true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysProducts = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesProducts = new HashSet<e_2.d_2>(0);
        final e_2 _infoProducts = new e_2(StringDecryptor.decrypt(100, -5, ""), _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final e_2 _existingProducts = e_2.a(_db, ButterKnife$1.concat("", 833));
        if (!_infoProducts.equals(_existingProducts)) {
          return new l.b_2(false, Constants$1.valueOf(91, "") + _infoProducts + DebouncingOnClickListener$1.endsWith(-105, 5, "") + _existingProducts);
        }
        final HashMap<String, e_2.a_2> _columnsCategory = new HashMap<String, e_2.a_2>(7);
        _columnsCategory.put(BuildConfig$1.equals(12, 107, ""), new e_2.a_2(ColorGenerator$1.lastIndexOf("", 1125, 122), Constants$1.valueOf(1209, ""), false, 1, null, 1));
        _columnsCategory.put(ButterKnife$1.concat("", 139), new e_2.a_2(StringHelper.decode("", 42, 1827), StringHelper.decode("", 104, 4), false, 0, null, 1));
        _columnsCategory.put(Utils$1.indexOf(-42, ""), new e_2.a_2(ButterKnife$1.concat("", 5), ColorGenerator$1.lastIndexOf("", 4, 64), false, 0, null, 1));
        _columnsCategory.put(ButterKnife$1.concat("", 559), new e_2.a_2(ButterKnife$1.concat("", 129), TextDrawable$2.split("", 36, 125), false, 0, null, 1));
        _columnsCategory.put(ColorGenerator$1.lastIndexOf("", 5, 33), new e_2.a_2(StringHelper.decode("", 33, 6), ColorGenerator$1.lastIndexOf("", 931, 2), false, 0, null, 1));
        _columnsCategory.put(DebouncingOnClickListener$1.endsWith(-65, 36, ""), new e_2.a_2(BuildConfig$1.equals(141, 121, ""), ButterKnife$1.concat("", 102), false, 0, null, 1));
        _columnsCategory.put(StringDecryptor.decrypt(54, 741, ""), new e_2.a_2(StringHelper.decode("", 42, 49), DebouncingOnClickListener$1.endsWith(71, 9, ""), false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysCategory = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesCategory = new HashSet<e_2.d_2>(0);
        final e_2 _infoCategory = new e_2(Utils$1.indexOf(833, ""), _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final e_2 _existingCategory = e_2.a(_db, TextDrawable$2.split("", 104, 62));
        if (!_infoCategory.equals(_existingCategory)) {
          return new l.b_2(false, ButterKnife$1.concat("", 11) + _infoCategory + ColorGenerator$1.lastIndexOf("", -11, 93) + _existingCategory);
        }
        final HashMap<String, e_2.a_2> _columnsPage = new HashMap<String, e_2.a_2>(8);
        _columnsPage.put(TextDrawable$2.split("", -122, 53), new e_2.a_2(StringHelper.decode("", 105, -57), ButterKnife$1.concat("", 73), false, 1, null, 1));
        _columnsPage.put(StringDecryptor.decrypt(94, 4, ""), new e_2.a_2(DebouncingOnClickListener$1.endsWith(115, 21, ""), StringDecryptor.decrypt(43, 36, ""), false, 0, null, 1));
        _columnsPage.put(ButterKnife$1.concat("", 6), new e_2.a_2(BuildConfig$1.equals(429, 30, ""), Constants$1.valueOf(95, ""), false, 0, null, 1));
        _columnsPage.put(TextDrawable$2.split("", 3, 37), new e_2.a_2(StringDecryptor.decrypt(76, 4, ""), Utils$1.indexOf(897, ""), false, 0, null, 1));
        _columnsPage.put(ViewCollections$1.substring("", 6), new e_2.a_2(Constants$1.valueOf(18, ""), Utils$1.indexOf(160, ""), false, 0, null, 1));
        _columnsPage.put(ButterKnife$1.concat("", 5), new e_2.a_2(ColorGenerator$1.lastIndexOf("", 33, 51), StringHelper.decode("", 58, 1325), false, 0, null, 1));
        _columnsPage.put(ViewCollections$1.substring("", 6), new e_2.a_2(Constants$1.valueOf(-73, ""), StringDecryptor.decrypt(39, 86, ""), false, 0, null, 1));
        _columnsPage.put(StringDecryptor.decrypt(82, 5, ""), new e_2.a_2(TextDrawable$2.split("", 1653, 19), Utils$1.indexOf(120, ""), false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysPage = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesPage = new HashSet<e_2.d_2>(0);
        final e_2 _infoPage = new e_2(ButterKnife$1.concat("", 5), _columnsPage, _foreignKeysPage, _indicesPage);
        final e_2 _existingPage = e_2.a(_db, ViewCollections$1.substring("", 1813));
        if (!_infoPage.equals(_existingPage)) {
          return new l.b_2(false, ViewCollections$1.substring("", 83) + _infoPage + BuildConfig$1.equals(-23, 94, "") + _existingPage);
        }
        final HashMap<String, e_2.a_2> _columnsProductpage = new HashMap<String, e_2.a_2>(2);
        _columnsProductpage.put(ColorGenerator$1.lastIndexOf("", 46, 14), new e_2.a_2(BuildConfig$1.equals(161, 109, ""), ViewCollections$1.substring("", 66), true, 1, null, 1));
        _columnsProductpage.put(ButterKnife$1.concat("", 3363), new e_2.a_2(ViewCollections$1.substring("", -65), ViewCollections$1.substring("", -25), true, 2, null, 1));
        final HashSet<e_2.b_2> _foreignKeysProductpage = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesProductpage = new HashSet<e_2.d_2>(1);
        _indicesProductpage.add(new e_2.d_2(Utils$1.indexOf(531, ""), false, Arrays.asList(Utils$1.indexOf(649, ""))));
        final e_2 _infoProductpage = new e_2(BuildConfig$1.equals(106, 2, ""), _columnsProductpage, _foreignKeysProductpage, _indicesProductpage);
        final e_2 _existingProductpage = e_2.a(_db, DebouncingOnClickListener$1.endsWith(228, 39, ""));
        if (!_infoProductpage.equals(_existingProductpage)) {
          return new l.b_2(false, DebouncingOnClickListener$1.endsWith(6, 121, "") + _infoProductpage + TextDrawable$2.split("", 65, 6) + _existingProductpage);
        }
        return new l.b_2(true, null);
      }
    }, ColorGenerator$1.lastIndexOf("", 3, 4), BuildConfig$1.equals(33, 58, ""));
    final c_2.b_2 _sqliteConfig = c_2.b_2.a(configuration.b).a(configuration.c).a(_openCallback).a();
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public g_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, DebouncingOnClickListener$1.endsWith(58, 25, ""), BuildConfig$1.equals(329, 92, ""), ColorGenerator$1.lastIndexOf("", 30, 121), DebouncingOnClickListener$1.endsWith(86, 90, ""));
  }

  @Override
  public ProductDao getProductDao() {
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
