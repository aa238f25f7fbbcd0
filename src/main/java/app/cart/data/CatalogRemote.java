/*
 * Fetches catalog data with Retrofit and publishes the mapped results on MutableLiveData streams
 * that CartController copies into local storage. Each load method enqueues a call. On a successful
 * HTTP status it maps the envelope payload and sets the matching stream; failures are logged and
 * leave the streams unchanged. The loads that set loading to true set it back to false in both
 * callbacks. Image lookups instead report through the single DescriptionListener given to
 * setListener.
 */
package app.cart.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.Envelope;
import app.api.service.CatalogApi;
import app.cart.model.Cart;
import app.cart.model.CategoryLink;
import app.cart.model.Product;
import app.cart.model.Stock;
import app.core.ui.ImageLoader;
import app.log.AppLog;
import app.mapping.EntityMapper;
import app.model.GroupRecord;
import app.model.MerchantRecord;

import butterknife.ButterKnife$1;

import java.util.List;

import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class CatalogRemote {

    public final CatalogApi api;
    public final MutableLiveData<List<Cart>> carts = new MutableLiveData<>();
    public final MutableLiveData<List<Product>> products = new MutableLiveData<>();
    public final MutableLiveData<List<Stock>> stocks = new MutableLiveData<>();
    public final MutableLiveData<List<CategoryLink>> groups = new MutableLiveData<>();
    /**
     * Set to true when a catalog, category or product load starts and to false when that call
     * completes; loadProductImage never touches it.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Null until setListener is called; image results that arrive while it is unset are dropped.
     */
    public DescriptionListener listener;

    public CatalogRemote(CatalogApi api) {
        this.api = api;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<List<Stock>> getStocks() {
        return stocks;
    }

    public LiveData<List<Cart>> getCarts() {
        return carts;
    }

    public LiveData<List<Product>> getProducts() {
        return products;
    }

    public LiveData<List<CategoryLink>> getGroups() {
        return groups;
    }

    public void setListener(DescriptionListener listener) {
        this.listener = listener;
    }

    public void loadCatalogs() {
        // setValue must run on the main thread. Retrofit on Android delivers enqueue callbacks
        // there, so the callbacks below can call it as well.
        loading.setValue(true);
        api.getCatalogs().enqueue(new Callback<Envelope<List<MerchantRecord>>>() {
            @Override
            public void onResponse(Call<Envelope<List<MerchantRecord>>> call, Response<Envelope<List<MerchantRecord>>> response) {
                if (response.isSuccessful()) {
                    Envelope<List<MerchantRecord>> body = response.body();
                    // A missing body passes null to the mapper. An unsuccessful status skips the
                    // mapping and keeps the previous carts value.
                    List<MerchantRecord> payload = ((body != null) ? body.getPayload() : null);
                    carts.setValue(EntityMapper.toVersionedItems(payload));
                }
                loading.setValue(false);
            }

            @Override
            public void onFailure(Call<Envelope<List<MerchantRecord>>> call, Throwable t) {
                AppLog.error(this, t.getMessage(), t);
                loading.setValue(false);
            }
        });
    }

    public void loadCategories() {
        loading.setValue(true);
        api.getCategories().enqueue(new Callback<Envelope<List<GroupRecord>>>() {
            @Override
            public void onResponse(Call<Envelope<List<GroupRecord>>> call, Response<Envelope<List<GroupRecord>>> response) {
                if (response.isSuccessful()) {
                    Envelope<List<GroupRecord>> body = response.body();
                    List<GroupRecord> payload = ((body != null) ? body.getPayload() : null);
                    // Group records become the products stream, in the same way loadCatalogs fills
                    // carts.
                    products.setValue(EntityMapper.toItems(payload));
                }
                loading.setValue(false);
            }

            @Override
            public void onFailure(Call<Envelope<List<GroupRecord>>> call, Throwable t) {
                AppLog.error(this, t.getMessage(), t);
                loading.setValue(false);
            }
        });
    }

    /**
     * The count argument reaches the listener as its id, with the loaded url as the description.
     * Through CartController this means CartRepository.updateDescription writes the url into the
     * stock whose id equals count.
     */
    public void loadProductImage(int id, int count) {
        buildProductImageCall(id, count).enqueue(new Callback<Envelope<String>>() {
            @Override
            public void onResponse(Call<Envelope<String>> call, Response<Envelope<String>> response) {
                if (response.isSuccessful()) {
                    Envelope<String> envelope = response.body();
                    final String url = (envelope == null) ? null : envelope.getPayload();
                    // The url is reported only after ImageLoader loads it successfully; a load
                    // error is just logged together with the url.
                    ImageLoader.loadWithCallback(url, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            if (listener != null) {
                                listener.onDescriptionChanged(count, url);
                            }
                        }

                        @Override
                        public void onError() {
                            AppLog.error(this, ButterKnife$1.concat("", 58) + url);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Envelope<String>> call, Throwable t) {
                AppLog.error(this, t.getMessage(), t);
            }
        });
    }

    public final Call<Envelope<String>> buildProductImageCall(int id, int count) {
        return api.getProductImageUrl(id, count);
    }

    public void loadCatalogProducts(Cart cart) {
        loading.setValue(true);
        buildCatalogProductsCall(cart).enqueue(new Callback<Envelope<List<app.model.Product>>>() {
            @Override
            public void onResponse(Call<Envelope<List<app.model.Product>>> call, Response<Envelope<List<app.model.Product>>> response) {
                if (response.isSuccessful()) {
                    Envelope<List<app.model.Product>> envelope = response.body();
                    List<app.model.Product> stockItems = (envelope == null) ? null : envelope.getPayload();
                    // One response fills two streams: priced stock items, and category links
                    // derived from the same product list.
                    stocks.setValue(EntityMapper.toPricedItems(stockItems));
                    groups.setValue(EntityMapper.toCategoryLinks(stockItems));
                }
                loading.setValue(false);
            }

            @Override
            public void onFailure(Call<Envelope<List<app.model.Product>>> call, Throwable t) {
                AppLog.error(this, t.getMessage(), t);
                loading.setValue(false);
            }
        });
    }

    /**
     * Uses only the cart's id, so the cart passed in must not be null.
     */
    public Call<Envelope<List<app.model.Product>>> buildCatalogProductsCall(Cart cart) {
        return api.getCatalogProducts(cart.getId());
    }


    // Interfaz para la actualización de descripciones en el repositorio
    public interface DescriptionListener {
        /**
         * CartController connects this to CartRepository.updateDescription; loadProductImage calls
         * it from the image success callback.
         */
        void onDescriptionChanged(int id, String description);
    }
}
