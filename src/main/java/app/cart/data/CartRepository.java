/*
 * Writes lists received from the network into local DAO tables and exposes those tables as
 * LiveData. Every write runs as a task on the disk executor, so callers on the main thread return
 * at once and the DAO streams emit the new contents later. Products, groups and stocks are
 * replaced wholesale, while carts are merged against the stored rows.
 */
package app.cart.data;

import androidx.lifecycle.LiveData;

import app.cart.model.Cart;
import app.cart.model.CategoryLink;
import app.cart.model.Product;
import app.cart.model.Stock;
import app.dao.CategoryDao;
import app.dao.PageDao;
import app.dao.ProductCategoryDao;
import app.dao.ProductDao;
import app.di.AppExecutors;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class CartRepository {
    public final AppExecutors executors;
    public final ProductDao cartDao;
    public final CategoryDao productDao;
    public final PageDao stockDao;
    public final ProductCategoryDao groupDao;


    public CartRepository(AppExecutors executors, ProductDao cartDao, CategoryDao productDao, PageDao stockDao, ProductCategoryDao groupDao) {
        this.executors = executors;
        this.cartDao = cartDao;
        this.productDao = productDao;
        this.stockDao = stockDao;
        this.groupDao = groupDao;
    }

    // Conserva los existentes con la misma cantidad, inserta el resto y borra los que ya no llegan
    public final void mergeCarts(final List<Cart> oldItems, final List<Cart> newItems) {
        // oldItems must be mutable, because each matched row is removed so that only unmatched
        // rows are left for the delete loop. The break right after remove ends the inner loop
        // before its iterator could throw ConcurrentModificationException. Example: stored ids 1
        // (count 2) and 2, incoming ids 1 (count 2) and 3. Id 1 goes to updateDeleted, id 3 is
        // inserted and id 2 is deleted. A matched id whose count changed or is zero is inserted
        // again instead.
        for (Cart newItem : newItems) {
            boolean found = false;
            for (Cart oldItem : oldItems) {
                if (newItem.getId().equals(oldItem.getId())) {
                    oldItems.remove(oldItem);
                    if (newItem.getCount() == oldItem.getCount() && newItem.getCount() != 0) {
                        found = true;
                        cartDao.updateDeleted(oldItem.getId(), false);
                    }
                    break;
                }
            }
            if (!found) {
                cartDao.insert(newItem);
            }
        }
        for (Cart oldItem : oldItems) {
            cartDao.deleteById(oldItem.getId());
        }
    }

    public LiveData<List<Cart>> getCarts() {
        return cartDao.getAll();
    }

    public LiveData<List<Product>> getProducts() {
        return productDao.getAll();
    }

    public LiveData<List<Stock>> getStocks() {
        return stockDao.observeAll();
    }

    public LiveData<List<CategoryLink>> getGroups() {
        return groupDao.getAll();
    }

    public void updateDescription(int id, String description) {
        executors.getDiskExecutor().execute(() -> {
            Stock stock = stockDao.findById(id);
            // description must not be null, since equals is called on it. The write is skipped
            // when the stock row is missing or already holds the same text.
            if (stock != null && !description.equals(stock.getDescription())) {
                stockDao.updateNameById(id, description);
            }
        });
    }

    public void updateSelected(Cart cart, boolean selected) {
        executors.getDiskExecutor().execute(() -> cartDao.updateDeleted(cart.getId(), selected));
    }

    public void replaceCarts(final List<Cart> cartItems) {
        executors.getDiskExecutor().execute(() -> {
            // Stored rows are loaded inside the same disk task, so the merge compares against the
            // table as it is when the task runs.
            List<Cart> oldItems = cartDao.loadAll();
            // A null or empty list clears every cart row instead of merging.
            if (cartItems == null || cartItems.isEmpty()) {
                cartDao.deleteAll();
            } else {
                mergeCarts(oldItems, cartItems);
            }
        });
    }

    public void replaceProducts(final List<Product> productItems) {
        executors.getDiskExecutor().execute(() -> {
            // Deleting first means a null or empty list leaves the table empty; replaceGroups and
            // replaceStocks follow the same order.
            productDao.deleteAll();
            if (productItems != null && !productItems.isEmpty()) {
                productDao.insert(productItems.toArray(new Product[0]));
            }
        });
    }

    public void replaceGroups(final List<CategoryLink> itemsCategoryItems) {
        executors.getDiskExecutor().execute(() -> {
            groupDao.deleteAll();
            if (itemsCategoryItems != null && !itemsCategoryItems.isEmpty()) {
                groupDao.insert(itemsCategoryItems.toArray(new CategoryLink[0]));
            }
        });
    }

    public void replaceStocks(final List<Stock> stockItems) {
        executors.getDiskExecutor().execute(() -> {
            stockDao.deleteAll();
            if (stockItems != null && !stockItems.isEmpty()) {
                stockDao.insertAll(stockItems.toArray(new Stock[0]));
            }
        });
    }
}
