/*
 * Provides a LocaleProvider as a Dagger factory. get() reads the Application from its provider and
 * passes it to the static provideReader, which returns AppModule.provideManager's result after a
 * Preconditions.checkNotNull check.
 */
package app.di;

import android.app.Application;

import app.settings2.LocaleProvider;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class ReaderFactory implements Factory<LocaleProvider> {
    public final Provider<Application> applicationProvider;

    public ReaderFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LocaleProvider get() {
        return provideReader(applicationProvider.get());
    }

    public static ReaderFactory create(Provider<Application> applicationProvider) {
        return new ReaderFactory(applicationProvider);
    }

    /**
     * Neither this method's name nor AppModule.provideManager matches the LocaleProvider type that
     * is returned. The factory's generic type decides which binding this serves.
     */
    public static LocaleProvider provideReader(Application application) {
        LocaleProvider proxyResult = Preconditions.checkNotNull(AppModule.provideManager(application), ColorGenerator$1.lastIndexOf("", 5, 10));
        return (LocaleProvider) proxyResult;
    }
}
