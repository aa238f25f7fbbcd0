/*
 * Supplies a CatalogApi through one shared factory instance. get() takes no inputs and, on every
 * call, asks AppModule.provideConfig for the API and passes it through Preconditions.checkNotNull.
 */
package app.inject;

import com.amulyakhare.textdrawable.TextDrawable$2;

import app.api.service.CatalogApi;

import app.lazy.Factory;
import app.lazy.Preconditions;

public final class ServiceProviderFactory implements Factory<CatalogApi> {

    /**
     * The factory holds no state, so this single instance serves every caller.
     */
    public static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();

    public static ServiceProviderFactory getInstance() {
        return INSTANCE;
    }

    public static CatalogApi provideDataSource() {
        CatalogApi catalogApi = AppModule.provideConfig();
        Preconditions.checkNotNull(catalogApi, TextDrawable$2.split("", 92, 84));
        return catalogApi;
    }

    @Override
    public CatalogApi get() {
        return provideDataSource();
    }
}
