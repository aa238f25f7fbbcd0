package app.inject;

import app.data.local.ItemDao;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.mirelor.mpos2.cart.db.CartItemDatabase;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class CartDaoFactory implements Factory<ItemDao> {

    public final Provider<CartItemDatabase> databaseProvider;

    public CartDaoFactory(final Provider<CartItemDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static CartDaoFactory create(final Provider<CartItemDatabase> databaseProvider) {
        return new CartDaoFactory(databaseProvider);
    }

    public static ItemDao provideCartDao(final CartItemDatabase database) {
        return Preconditions.checkNotNull(AppModule.provideCartDao(database), BuildConfig$1.equals(5, 23, ""));
    }

    @Override
    public ItemDao get() {
        return provideCartDao(databaseProvider.get());
    }
}
