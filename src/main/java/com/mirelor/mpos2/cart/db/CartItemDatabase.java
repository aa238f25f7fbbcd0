package com.mirelor.mpos2.cart.db;

import a.r.i;
import a.r.j;

import android.app.Application;

import app.data.local.ItemDao;
import app.util.text.codec.StringDecryptor;

import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

public abstract class CartItemDatabase extends j {

	// Singleton instance.
	public static CartItemDatabase instance;

	/**
	 *    Schema migrations, one for each version step.
	 */
	public static final a.r.s.a_2
			migration1To2 = new a.r.s.a_2(1, 2) {
		@Override
		public void a(a.t.a.b_2 database) {
			database.execSQL(DebouncingOnClickListener$1.endsWith(116, 30, ""));
		}
	};

	public static final a.r.s.a_2
			migration2To3 = new a.r.s.a_2(2, 3) {
		@Override
		public void a(a.t.a.b_2 database) {
			database.execSQL(StringDecryptor.decode(86, 6, ""));
		}
	};

	/**
	 *    Returns the singleton instance of this Room database.
	 */
	public static CartItemDatabase getDatabase(Application application) {
		if (instance == null) {
			synchronized (CartItemDatabase.class) {
				if (instance == null) {
					// Create database here
					j.a_2<CartItemDatabase> builder =
							i.a(application.getApplicationContext(), CartItemDatabase.class,
									Utils$1.indexOf(45, ""));
					builder.a(migration1To2);
					builder.a(migration2To3);
					instance = builder.a();
				}
			}
		}
		return instance;
	}

	/**
	 * @return The cart item DAO.
	 */
	public abstract ItemDao getCartItemDao();

}
