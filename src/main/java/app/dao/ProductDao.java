/*
 * Declares Cart table operations: observe or load every row, insert one row, update a flag by id,
 * and delete all rows or one row by id.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.cart.model.Cart;

import java.util.List;

public interface ProductDao {

    LiveData<List<Cart>> getAll();

    void updateDeleted(int id, boolean flag);

    void insert(Cart cart);

    void deleteAll();

    void deleteById(int id);

    List<Cart> loadAll();
}
