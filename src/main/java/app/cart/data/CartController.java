/*
 * Keeps one cached copy of carts, products, stocks and category links. Network results flow into
 * the local repository, and only the repository's streams are republished. Each remote stream
 * feeds a repository replace method, and each repository stream feeds the matching mediator. The
 * stocks mediator also reacts to cart changes so it can request the first cart's products.
 * MediatorLiveData observes its sources only while it has an active observer, so nothing is copied
 * until something watches these streams.
 */
package app.cart.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.cart.model.Cart;
import app.cart.model.CategoryLink;
import app.cart.model.Product;
import app.cart.model.Stock;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class CartController {

    public final CatalogRemote remote;
    public final CartRepository repository;
    public final MediatorLiveData<List<Cart>> carts = new MediatorLiveData<>();
    public final MediatorLiveData<List<Product>> products = new MediatorLiveData<>();
    public final MediatorLiveData<List<Stock>> stocks = new MediatorLiveData<>();
    public final MediatorLiveData<List<CategoryLink>> groups = new MediatorLiveData<>();


    public CartController(CatalogRemote remote, CartRepository repository) {
        this.remote = remote;
        this.repository = repository;
        observeSources();
    }

    public static Cart firstCart(List<Cart> items) {
        return (items == null || items.isEmpty()) ? null : items.get(0);
    }

    /**
     * Runs from the constructor and ends by starting both catalog loads, so all wiring is in place
     * before the first response can arrive.
     */
    public final void observeSources() {
        // Sincronización de datos entre fuentes locales/remotas
        carts.addSource(remote.getCarts(), repository::replaceCarts);
        carts.addSource(repository.getCarts(), carts::setValue);

        products.addSource(remote.getProducts(), repository::replaceProducts);
        products.addSource(repository.getProducts(), products::setValue);

        // Stocks listen to the carts mediator rather than a table, so each new cart list can start
        // a remote product fetch through onCartsChanged.
        stocks.addSource(carts, this::onCartsChanged);
        stocks.addSource(remote.getStocks(), repository::replaceStocks);
        stocks.addSource(repository.getStocks(), stocks::setValue);

        groups.addSource(remote.getGroups(), repository::replaceGroups);
        groups.addSource(repository.getGroups(), groups::setValue);

        // Image lookups report back through this listener, and the repository writes the result as
        // a stock description.
        remote.setListener(repository::updateDescription);

        refresh();
    }

    public void refresh() {
        remote.loadCatalogs();
        remote.loadCategories();
    }

    public void setCartCount(int count) {
        // Reads the mediator's current value, which stays null until the carts mediator has been
        // observed and filled; with no cart nothing is requested.
        Cart cart = firstCart(carts.getValue());
        if (cart != null) {
            int cartId = cart.getId();
            remote.loadProductImage(cartId, count);
        }
    }

    public void onCartsChanged(List<Cart> cartItems) {
        Cart cart = firstCart(cartItems);
        if (cart != null) {
            // Only the first cart counts. A selected one has its products fetched, which refills
            // the remote stock and group streams, and false is then stored for it.
            if (cart.isSelected()) {
                remote.loadCatalogProducts(cart);
                repository.updateSelected(cart, false);
            } else {
                repository.getStocks();
            }
        } else {
            // With no carts the stock table is emptied, because replaceStocks deletes all rows and
            // inserts nothing for null.
            repository.replaceStocks(null);
        }
    }

    public LiveData<Boolean> getLoading() {
        return remote.getLoading();
    }

    public LiveData<List<Product>> getProducts() {
        return products;
    }

    public LiveData<List<CategoryLink>> getGroups() {
        return groups;
    }

    public LiveData<List<Stock>> getStocks() {
        return stocks;
    }
}
