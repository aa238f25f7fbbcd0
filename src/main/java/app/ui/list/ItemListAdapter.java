/*
 * RecyclerView adapter that shows Stock entries as rows of the shared list_item_common layout.
 * Each row gets a title from the name, top-right text from the formatted unit, and an icon through
 * ProductImageBinder. A row tap passes its Stock to the registered ItemClickListener, and image
 * failures reach idCallback with the item's id. The adapter owns its list: setItems copies the
 * input, so later changes to the caller's list are not shown.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.model.Stock;
import app.di.DialogFactory;
import app.ui.image.ProductImageBinder;

import com.mirelor.mpos2.ui.CommonListItemViewHolder;
import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalog products as list rows with image, name and price. A tap adds the product to the cart.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    public interface ItemClickListener {
        void onItemClicked(Stock item);
    }

    public List<Stock> items = new ArrayList<>();
    public ItemClickListener itemClickListener;
    public ProductImageBinder.IdCallback idCallback;

    public void setItems(List<Stock> items) {
        // A null list becomes empty. Otherwise the list is copied and every row is redrawn.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public Stock getItem(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1), give null instead of
        // throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setItem(int position, Stock item) {
        // Unlike getItem, an out-of-range position throws IndexOutOfBoundsException. Only the one
        // row is rebound.
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Told the id of a product whose image could not be loaded.
     */
    public void setIdCallback(ProductImageBinder.IdCallback callback) {
        this.idCallback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_common, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Stock item = items.get(position);
        // idCallback is read at bind time, so rows bound before setIdCallback keep the old
        // callback until they are rebound.
        holder.bindItem(item, idCallback);
        // The listener field is read at click time, so a listener set after binding still works.
        // The item captured is the one bound at this position.
        holder.getRootView().setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(item);
            }
        });
    }

    public static class ItemViewHolder extends CommonListItemViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView, true, false);
        }

        public void bindItem(Stock item, ProductImageBinder.IdCallback callback) {
            setTitle(item.getName());
            setTopRightText(DialogFactory.formatAmount(item.getUnit()));
            // The item id is handed on so the callback can name the product whose image failed.
            ProductImageBinder.bindProductImageWithCallback(item.getDescription(), item.getName(),
                    getIconImg(), getIconLetterTv(), item.getId(), callback);
        }
    }
}
