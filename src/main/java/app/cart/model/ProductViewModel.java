/*
 * Turns the controller's stock, product and category-link streams into the lists a screen shows,
 * and adds stock to the cart held by cartSource. filteredStocks is recomputed by filterStocks
 * whenever the stocks, the selected product, the links or the query change; the trigger supplies
 * its new value and the other inputs are read as they stand. searchResults does the same from
 * stocks and the query alone. baseCount, filled by loadBaseCount, is the reference that
 * getCountDelta subtracts from the live item count.
 */
package app.cart.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.cart.CartItem;
import app.cart.data.CartController;
import app.di.AppExecutors;
import app.inject.TransactionPresenter;
import c.c.d.b2.payment.PaymentViewModel;
import app.mapping.EntityMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ProductViewModel extends AndroidViewModel {

    @Inject
    public AppExecutors executors;
    @Inject
    public CartController controller;
    @Inject
    public PaymentViewModel cartSource;
    public final MutableLiveData<Product> selectedProduct = new MutableLiveData<>();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();

    public final MediatorLiveData<List<Stock>> filteredStocks = new MediatorLiveData<>();
    public final MediatorLiveData<List<Stock>> searchResults = new MediatorLiveData<>();
    /**
     * Written on the disk executor by loadBaseCount. It is null before that, and getCountDelta
     * then emits null.
     */
    public Integer baseCount;


    public ProductViewModel(Application application) {
        super(application);
        // Injection must come before observeFilters, which needs controller to reach the stream
        // sources.
        TransactionPresenter.getComponent().inject(this);
        observeFilters();
    }


    public void setCount(int count) {
        controller.setCartCount(count);
    }

    /**
     * A null product returns null, which filterStocks treats as no product filter. Otherwise the
     * result holds the product ids of links whose category id matches. It is empty when none
     * match, and then every stock is hidden. Example: product id 5 with links (5, 10) and (6, 11)
     * gives [10].
     */
    public final List<Integer> getProductStockIds(Product product, List<CategoryLink> groups) {
        if (product == null) {
            return null;
        }

        List<Integer> stockIds = new ArrayList<>();
        if (groups != null) {
            for (CategoryLink cg : groups) {
                if (cg.getCategoryId() == product.getId()) {
                    stockIds.add(cg.getProductId());
                }
            }
        }
        return stockIds;
    }

    /**
     * Runs on the main executor after addToCart's lookup. With no existing item, a new one mapped
     * from the stock is added. An existing item goes up by one, for example quantity 2 becomes 3.
     */
    public final void saveStock(Stock stock, CartItem e) {
        if (e == null) {
            cartSource.addItem(EntityMapper.toProductCategory(stock));
        } else {
            e.setQuantity(e.getQuantity() + 1);
            cartSource.updateItem(e);
        }
    }

    // hace búsqueda de texto
    public final List<Stock> filterStocks(List<Stock> stocks, Product selected, List<CategoryLink> groups, String query) {
        List<Stock> filtered = new ArrayList<>();
        if (stocks != null) {
            List<Integer> stockIds = getProductStockIds(selected, groups);
            // The query and the fields are lowercased with the same default locale, so matching
            // ignores case. A null or empty query lets every stock through that passes the product
            // check.
            String lowerQuery = (query == null) ? null : query.toLowerCase(Locale.getDefault());
            for (Stock s : stocks) {
                // Productos sin producto (selected == null) o asignados al producto
                boolean matchesProduct = (stockIds == null) || stockIds.contains(s.getId());
                if (matchesProduct) {
                    // Example: query "Ab" becomes "ab" and keeps a stock named "Cable". Code and
                    // the unit's text are checked only when the name misses.
                    boolean matchesSearch = (lowerQuery == null || lowerQuery.isEmpty()) || s.getName().toLowerCase(Locale.getDefault()).contains(lowerQuery) || s.getCode().toLowerCase(Locale.getDefault()).contains(lowerQuery) || s.getUnit().toString().toLowerCase(Locale.getDefault()).contains(lowerQuery);
                    if (matchesSearch) {
                        filtered.add(s);
                    }
                }
            }
        }
        return filtered;
    }

    public void selectCategory(Product product) {
        // A product without an id clears the selection, just as null does.
        if (product != null && product.getId() != null) {
            selectedProduct.setValue(product);
        } else {
            selectedProduct.setValue(null);
        }
    }

    public void addToCart(Stock stock) {
        // The item lookup runs on the disk executor, then saving moves to the main executor.
        executors.getDiskExecutor().execute(() -> {
            CartItem entity = cartSource.getItem(stock.getId());
            executors.getMainExecutor().execute(() -> saveStock(stock, entity));
        });
    }

    public final LiveData<Product> getSelectedProduct() {
        return selectedProduct;
    }

    public void setQuery(String query) {
        // Empty text is stored as null, so both mean no query to filterStocks.
        if (query == null || query.isEmpty()) {
            searchQuery.setValue(null);
        } else {
            searchQuery.setValue(query);
        }
    }

    public final LiveData<String> getQuery() {
        return searchQuery;
    }

    public final void observeFilters() {
        // The same controller and query instances are returned on every getter call. That lets
        // each source be added once, and a change to any single input refilters the whole list.
        filteredStocks.addSource(getStocks(), stocks -> filteredStocks.setValue(filterStocks(stocks, getSelectedProduct().getValue(), getCategoryLinks().getValue(), getQuery().getValue())));
        filteredStocks.addSource(getSelectedProduct(), selected -> filteredStocks.setValue(filterStocks(getStocks().getValue(), selected, getCategoryLinks().getValue(), getQuery().getValue())));
        filteredStocks.addSource(getCategoryLinks(), groups -> filteredStocks.setValue(filterStocks(getStocks().getValue(), getSelectedProduct().getValue(), groups, getQuery().getValue())));
        filteredStocks.addSource(getQuery(), query -> filteredStocks.setValue(filterStocks(getStocks().getValue(), getSelectedProduct().getValue(), getCategoryLinks().getValue(), query)));

        // searchResults passes null as the product, so only the text query narrows it.
        searchResults.addSource(getStocks(), stocks -> searchResults.setValue(filterStocks(stocks, null, getCategoryLinks().getValue(), getQuery().getValue())));
        searchResults.addSource(getQuery(), query -> searchResults.setValue(filterStocks(getStocks().getValue(), null, getCategoryLinks().getValue(), query)));
    }

    public LiveData<List<Stock>> getSearchResults() {
        return searchResults;
    }

    public LiveData<List<Stock>> getStocks() {
        return controller.getStocks();
    }

    public LiveData<String> getQueryLive() {
        return searchQuery;
    }

    public LiveData<Boolean> getStockListEmpty() {
        // Each call wraps the stock stream in a new mapped LiveData; an empty or null list maps to
        // true.
        return Transformations.map(getStocks(), list -> list == null || list.isEmpty());
    }

    public LiveData<Integer> getCountDelta() {
        // Emits null until both the item count and baseCount are known. For example, count 7 with
        // baseCount 4 gives 3.
        return Transformations.map(getCartCount(), count -> {
            if (count == null) {
                return null;
            }

            if (baseCount == null) {
                return null;
            }
            return count - baseCount;
        });
    }

    public LiveData<Integer> getCartCount() {
        return cartSource.observeItemCount();
    }

    public LiveData<List<Product>> getProducts() {
        return controller.getProducts();
    }

    public LiveData<Boolean> getLoading() {
        return controller.getLoading();
    }

    public LiveData<List<Stock>> getFilteredStocks() {
        return filteredStocks;
    }

    public final LiveData<List<CategoryLink>> getCategoryLinks() {
        return controller.getGroups();
    }

    public void loadBaseCount() {
        executors.getDiskExecutor().execute(() -> baseCount = cartSource.itemCount());
    }

    public void clearSearch() {
        // Clears the shown results and reloads catalogs; searchResults is filled again when the
        // stocks or the query next change.
        searchResults.setValue(null);
        controller.refresh();
    }
}
