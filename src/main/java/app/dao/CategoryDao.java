/*
 * Declares the Product table operations: observe every row, bulk-insert rows, and clear the table.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.cart.model.Product;

import java.util.List;

public interface CategoryDao {

    LiveData<List<Product>> getAll();

    void insert(Product... category);

    void deleteAll();
}
