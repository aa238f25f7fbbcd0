/*
 * RecyclerView adapter for cart items, keeping the list it is given by reference. Each item is
 * rendered through CartItemViewHolder, which shows the name, formatted price, quantity and product
 * image. A row click resolves the holder's current position to an item and passes it to an
 * optional ItemClickListener. addItem and removeItem change the list in place and send the
 * matching insert or remove notification.
 */
package com.mirelor.mpos2.cart.cartlist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.di.DialogFactory;
import app.history.money.Money;
import app.ui.image.ProductImageBinder;
import app.cart.CartItem;
import app.model.enums.TransactionType;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirelor.mpos2.ui.CommonListItemViewHolder;
import com.samsung.android.spaytouch.R;

import java.util.Collections;
import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.CartItemViewHolder> {

   /**
    * Starts as an immutable empty list, which rejects add and remove. addItem and removeItem need
    * a mutable list set through setItems.
    */
   public List<CartItem> items = Collections.emptyList();
   public ItemClickListener itemClickListener;

   public CartListAdapter() {
      this(null);
   }

   public CartListAdapter(List<CartItem> items) {
      setItems(items);
   }

   public void addItem(CartItem item, int position) {
      items.add(position, item);
      notifyItemInserted(position);
   }

   public final void onItemClick(CartItemViewHolder holder) {
      // Read at click time rather than captured at bind, so the position stays right after inserts
      // and removals. NO_POSITION means the holder is being removed or not yet laid out.
      final int position = holder.getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
         return;
      }

      final CartItem item = items.get(position);
      if (item == null) {
         return;
      }

      if (itemClickListener != null) {
         itemClickListener.onItemClicked(item);
      }
   }

   @Override
   public void onBindViewHolder(CartItemViewHolder holder, int position) {
      CartItem item = items.get(position);
      holder.bindItem(item);
      // Replaced on every bind because holders are recycled across positions.
      holder.getRootView().setOnClickListener((view) -> onItemClick(holder));
   }

   public void setItemClickListener(ItemClickListener listener) {
      this.itemClickListener = listener;
   }

   public void setItems(List<CartItem> items) {
      // Null becomes the empty list, so getItemCount never sees null; a non-null list is stored as
      // given, not copied.
      this.items = (items != null) ? items : Collections.emptyList();
      notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   @Override
   public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      final View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.list_cart_item, parent, false);

      return new CartItemViewHolder(view);
   }

   public CartItem removeItem(int position) {
      final CartItem item = items.remove(position);
      notifyItemRemoved(position);
      return item;
   }

   public interface ItemClickListener {
      void onItemClicked(CartItem item);
   }

   public static class CartItemViewHolder extends CommonListItemViewHolder {

      @BindView(R.id.lyt_foreground)
      public View viewForeground;

      public CartItemViewHolder(View itemView) {
         super(itemView, true, true);
         ButterKnife.bind(this, itemView);
      }

      public void bindItem(CartItem item) {
         String name = item.getName();
         if (TextUtils.isEmpty(name)) {
            // A null or empty name falls back to the untitled string, which is also what the image
            // binder receives.
            name = getResources().getString(R.string.untitled);
         }

         setTitle(name);

         final String priceString = DialogFactory.formatMoney(Money.amountOf(item.getPrice()), TransactionType.Purchase);
         setTopRightText(priceString);

         // The quantity is both the plural selector and the format argument.
         final String countString = getResources().getQuantityString(R.plurals.item_count_and_count, item.getQuantity(), item.getQuantity());
         setBottomRightText(countString);

         ProductImageBinder.bindProductImage(item.getNote(), name, getIconImg(), getIconLetterTv());
      }
   }
}
