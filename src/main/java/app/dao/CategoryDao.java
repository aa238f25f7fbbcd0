package app.dao;

import androidx.lifecycle.LiveData;

import app.core.client.catalog.db.entity.Product;

import java.util.List;

public interface CategoryDao {

    LiveData<List<Product>> getAll();

    void insert(Product... category);

    void deleteAll();
}
