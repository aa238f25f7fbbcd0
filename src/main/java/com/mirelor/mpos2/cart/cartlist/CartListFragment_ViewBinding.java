/*
 * ButterKnife binding for CartListFragment. After the base binding runs, the constructor finds the
 * charge and clear buttons, casts them into the fragment's fields and gives each a debounced click
 * listener. These call onChargeClicked or onClearClicked. It then binds the recycler view, toolbar
 * title, empty-cart view, cart icon layout and coordinator layout. unbind throws if called twice,
 * nulls every bound field, removes both click listeners and unbinds the base binding last.
 */
package com.mirelor.mpos2.cart.cartlist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.base.BaseFullScreenFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class CartListFragment_ViewBinding extends BaseFullScreenFragment_ViewBinding {
   public CartListFragment target4;

   /**
    * Kept so unbind can remove the click listeners from the same views.
    */
   public View chargeView;
   public View clearView;

   public CartListFragment_ViewBinding(final CartListFragment target, View view) {
      super(target, view);
      this.target4 = target;

      View view1;
      view1 = Utils.findRequiredView(view, R.id.charge_button, DebouncingOnClickListener$1.endsWith(3, 32, ""));
      // castView throws if the charge_button view is not a Button.
      target.chargeButton = Utils.castView(view1, R.id.charge_button, TextDrawable$2.split("", 65, 38), Button.class);
      chargeView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onChargeClicked();
         }
      });
      target.cartRecyclerView = Utils.findRequiredViewAsType(view, R.id.cart_recycler, ViewCollections$1.substring("", 159), RecyclerView.class);
      target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, Utils$1.indexOf(86, ""), TextView.class);
      view1 = Utils.findRequiredView(view, R.id.toolbar_clear_button, ViewCollections$1.substring("", 124));
      target.clearButton = Utils.castView(view1, R.id.toolbar_clear_button, DebouncingOnClickListener$1.endsWith(91, 1, ""), TextView.class);
      clearView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClearClicked();
         }
      });
      // These views are used without a specific type, so they are found as plain Views; the call
      // still throws if the id is absent.
      target.emptyCartView = Utils.findRequiredView(view, R.id.cart_empty_list_view, ColorGenerator$1.lastIndexOf("", 6, 82));
      target.cartIconLayout = Utils.findRequiredView(view, R.id.cart_icon_layout, DebouncingOnClickListener$1.endsWith(735, 2, ""));
      target.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinator, Constants$1.valueOf(4, ""), CoordinatorLayout.class);
   }

   @Override
   public void unbind() {
      CartListFragment target4 = this.target4;
      // A null target means unbind has already run.
      if (target4 == null) {
         throw new IllegalStateException(ViewCollections$1.substring("", 325));
      }
      this.target4 = null;

      target4.chargeButton = null;
      target4.cartRecyclerView = null;
      target4.toolbarTitle = null;
      target4.clearButton = null;
      target4.emptyCartView = null;
      target4.cartIconLayout = null;
      target4.coordinatorLayout = null;

      // Listeners are cleared through the views held here, because the fragment's fields were
      // nulled above.
      chargeView.setOnClickListener(null);
      chargeView = null;
      clearView.setOnClickListener(null);
      clearView = null;

      super.unbind();
   }
}
