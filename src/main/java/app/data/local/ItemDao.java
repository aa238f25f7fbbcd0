/*
 * Storage contract for CartItem rows: one observable list, plus blocking load, lookup by id,
 * insert, update, delete and clear.
 */
package app.data.local;

import androidx.lifecycle.LiveData;

import app.cart.CartItem;

import java.util.List;

public interface ItemDao {

    LiveData<List<CartItem>> observeAll();

    List<CartItem> loadAll();

    CartItem findById(int id);

    void insert(CartItem item);

    void update(CartItem item);

    void delete(CartItem item);

    void deleteAll();
}
