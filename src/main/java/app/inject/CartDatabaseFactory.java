package app.inject;

import android.app.Application;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.cart.db.CartItemDatabase;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class CartDatabaseFactory implements Factory<CartItemDatabase> {

    public final Provider<Application> applicationProvider;

    public CartDatabaseFactory(final Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static CartDatabaseFactory create(final Provider<Application> applicationProvider) {
        return new CartDatabaseFactory(applicationProvider);
    }

    public static CartItemDatabase provideCartDatabase(final Application application) {
        return Preconditions.checkNotNull(AppModule.provideCartDatabase(application), TextDrawable$2.split("", 1995, 41));
    }

    @Override
    public CartItemDatabase get() {
        return provideCartDatabase(applicationProvider.get());
    }
}
