/*
 * Declares the CategoryLink table operations: bulk insert, observe every row, and clear the table.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.cart.model.CategoryLink;

import java.util.List;

public interface ProductCategoryDao {

    void insert(CategoryLink... products);

    LiveData<List<CategoryLink>> getAll();

    void deleteAll();
}
