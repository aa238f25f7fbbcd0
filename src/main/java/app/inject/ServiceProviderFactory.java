package app.inject;

import com.amulyakhare.textdrawable.TextDrawable$2;

import app.api.service.CatalogApi;

import app.lazy.b_2;
import app.lazy.d_2;

public final class ServiceProviderFactory implements b_2<CatalogApi> {

    public static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();

    public static ServiceProviderFactory getInstance() {
        return INSTANCE;
    }

    public static CatalogApi provideDataSource() {
        CatalogApi catalogApi = AppModule.provideConfig();
        d_2.a(catalogApi, TextDrawable$2.split("", 92, 84));
        return catalogApi;
    }

    @Override
    public CatalogApi get() {
        return provideDataSource();
    }
}
