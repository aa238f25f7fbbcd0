/*
 * Repository over the item DAO. Reads run on the caller's thread, or through LiveData for
 * getItems. refresh, insert, update and delete are queued on the disk executor and return at once.
 */
package app.items.repository;

import androidx.lifecycle.LiveData;

import app.di.AppExecutors;
import app.cart.CartItem;
import app.data.local.ItemDao;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class ItemRepository
{
    private final AppExecutors executor;

    private final ItemDao dataSource;


    public ItemRepository(ItemDao dataSource, AppExecutors executor)
    {
        this.executor = executor;
        this.dataSource = dataSource;
    }


    public LiveData<List<CartItem>> getItems()
    {
        return dataSource.observeAll();
    }


    public List<CartItem> loadAll()
    {
        // Runs on the calling thread, unlike the write methods.
        return dataSource.loadAll();
    }


    public CartItem getItem(int id)
    {
        return dataSource.findById(id);
    }


    public void refresh()
    {
        // refresh only queues deleteAll; it reloads nothing.
        executor.getDiskExecutor().execute(dataSource::deleteAll);
    }


    public void insert(CartItem item)
    {
        executor.getDiskExecutor().execute(() -> dataSource.insert(item));
    }


    public void update(CartItem item)
    {
        executor.getDiskExecutor().execute(() -> dataSource.update(item));
    }


    public void delete(CartItem item)
    {
        executor.getDiskExecutor().execute(() -> dataSource.delete(item));
    }
}
