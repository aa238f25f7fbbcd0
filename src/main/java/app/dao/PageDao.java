/*
 * Contract for storing Stock rows keyed by an integer page id, offering both one-shot and LiveData
 * reads.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.cart.model.Stock;

import java.util.List;

public interface PageDao {
    void updateNameById(int pageid, String name);

    void deleteAll();

    void insertAll(Stock... pages);

    LiveData<List<Stock>> observeAll();

    Stock findById(int pageid);
}
