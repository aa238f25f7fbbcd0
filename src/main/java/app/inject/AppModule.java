package app.inject;

import android.app.Application;

import app.di.AppExecutors;
import app.di.NavigationState;
import app.history.model.EventBusFactory;
import app.settings2.SettingsStore;
import app.dao.CategoryDao;
import app.dao.PageDao;
import app.dao.ProductCategoryDao;
import app.dao.ProductDao;
import app.cart.data.CartRepository;
import app.cart.data.CatalogRemote;
import app.cart.data.CartController;
import app.data.local.ItemDao;
import app.items.repository.ItemRepository;
import app.api.service.CatalogApi;
import app.api.client.ServiceRegistry;

import c.c.d.b2.payment.PaymentViewModel;

import com.mirelor.mpos2.cart.catalog.db.CatalogDatabase;
import com.mirelor.mpos2.cart.db.CartItemDatabase;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class AppModule {

    @Provides
    public static ItemRepository provideCartRepository(final ItemDao dao, final AppExecutors appExecutors) {
        return new ItemRepository(
                dao,
                appExecutors
        );
    }

    @Provides
    public static ItemDao provideCartDao(@Named("cart_item_db") final CartItemDatabase database) {
        return database.getCartItemDao();
    }

    @Provides
    public static CartController provideProductRepository(final CatalogRemote remote, final CartRepository repository) {
        return new CartController(remote, repository);
    }

    @Provides
    public static CatalogRemote provideProductSource(final CatalogApi config) {
        return new CatalogRemote(config);
    }

    @Provides
    public static CartRepository provideCatalogRepository(final AppExecutors executors,
                                                             final ProductDao productDao,
                                                             final CategoryDao categoryDao,
                                                             final PageDao tagDao,
                                                             final ProductCategoryDao dao) {
        return new CartRepository(
                executors,
                productDao,
                categoryDao,
                tagDao,
                dao
        );
    }

    @Provides
    public static PageDao provideCatalogStockDao(@Named("catalog_db") final CatalogDatabase db) {
        return db.getStockDao();
    }

    @Provides
    public static ProductCategoryDao provideCatalogTagDao(@Named("catalog_db") final CatalogDatabase db) {
        return db.getPriceDao();
    }

    @Provides
    public static CategoryDao provideCatalogItemDao(@Named("catalog_db") final CatalogDatabase db) {
        return db.getCategoryDao();
    }

    @Provides
    public static ProductDao provideCatalogDao(@Named("catalog_db") final CatalogDatabase db) {
        return db.getProductDao();
    }

    @Provides
    public static FlowNavigator provideFlow(final CatalogDao transactions, final NavigationState navigation, final SettingsStore settings) {
        return new FlowNavigator(transactions, navigation, settings);
    }

    @Provides
    public static PaymentViewModel provideTransactionController(final CatalogDao transactions, final FlowNavigator viewModelFactory, final TaskSubmitter taskRunner, final AppExecutors executors, final SettingsStore settings) {
        return new PaymentViewModel(transactions, viewModelFactory, taskRunner, executors, settings);
    }

    @Provides
    public static TaskSubmitter provideTaskRunner(final ExecutorService executor) {
        return new TaskSubmitter(executor);
    }

    @Provides
    public static ServiceController provideNavigator(final Application application, @Named("UI") final EventBus eventBus) {
        return new ServiceController(application, eventBus);
    }

    @Provides
    public static CatalogDao provideTransactions(final ItemRepository repository, final SettingsStore settings) {
        return new CatalogDao(repository, settings);
    }

    @Provides
    @Named("cart_item_db")
    public static CartItemDatabase provideCartDatabase(Application application) {
        return CartItemDatabase.getDatabase(application);
    }

    @Provides
    @Named("Task")
    public static EventBus provideTaskBus() {
        return EventBusFactory.create();
    }

    @Provides
    @Named("UI")
    public static EventBus provideUiBus() {
        return EventBusFactory.create();
    }

    @Provides
    public static CatalogApi provideConfig() {
        return ServiceRegistry.getCatalogApi();
    }


    @Provides
    @Named("catalog_db")
    public static CatalogDatabase provideCatalogDatabase(Application application) {
        return CatalogDatabase.getInstance(application);
    }

}
