package app.settings2;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import javax.inject.Singleton;

/**
 * Singleton to provide current app locale
 */
@Singleton
public class LocaleProvider {
    /**
     * Application context
     */
    public final Application application;

    /**
     * Constructs a locale provider with reference to application
     */
    public LocaleProvider(Application application) {
        this.application = application;
    }

    /**
     * Returns current locale configuration
     *
     * @return current locale configuration
     */
    public final Configuration getConfiguration() {
        return application.getResources().getConfiguration();
    }

    /**
     * Returns current locale preference
     *
     * @return current locale preference
     */
    public final Locale getLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getConfiguration().getLocales().get(0);
        } else {
            return getConfiguration().locale;
        }
    }

    /**
     * Returns current language code
     *
     * @return the language code
     */
    public String getLanguage2() {
        return getLocale().getLanguage();
    }
}
