/*
 * ButterKnife binding for the cart row holder. After the base binding binds the shared row views,
 * it finds the required foreground layout and stores it in viewForeground. unbind throws if called
 * twice, clears that field and unbinds the base last.
 */
package com.mirelor.mpos2.cart.cartlist;

import android.view.View;

import butterknife.ButterKnife$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.mirelor.mpos2.ui.CommonListItemViewHolder_ViewBinding;
import com.samsung.android.spaytouch.R;

public class CartListAdapter$CartItemViewHolder_ViewBinding extends CommonListItemViewHolder_ViewBinding {
   public CartListAdapter.CartItemViewHolder target3;

   public CartListAdapter$CartItemViewHolder_ViewBinding(CartListAdapter.CartItemViewHolder target, View source) {
      super(target, source);
      this.target3 = target;

      target.viewForeground = Utils.findRequiredView(source, R.id.lyt_foreground, Utils$1.indexOf(-98, ""));
   }

   @Override
   public void unbind() {
      CartListAdapter.CartItemViewHolder target = this.target3;
      if (target == null) {
         throw new IllegalStateException(ButterKnife$1.concat("", -69));
      }
      this.target3 = null;

      target.viewForeground = null;

      super.unbind();
   }
}
