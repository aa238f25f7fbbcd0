/*
 * Binds the cart screen's views to CartFragment's fields and routes their events to its handlers.
 * The constructor looks up each required view and casts it to its type. It registers a
 * page-selection listener on the pager and debounced click listeners on the charge button and the
 * cart icon. unbind reverses this: it clears the fragment's view fields and detaches every
 * listener it registered.
 */
package com.mirelor.mpos2.cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.text.strings.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.samsung.android.spaytouch.R;

public class CartFragment_ViewBinding implements Unbinder {
  public CartFragment target;

  public View viewPagerView;
  /**
   * Kept so unbind can remove exactly this listener from the pager.
   */
  public ViewPager.OnPageChangeListener pageChangeListener;

  public View chargeButtonView;

  /**
   * Only the click listener uses the cart icon, so it has no field on the target.
   */
  public View cartIconView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.cart_bottom_tabs, ViewCollections$1.substring("", 13), SmartTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab_view_pager, ViewCollections$1.substring("", 6));
    target.viewPager = Utils.castView(view, R.id.tab_view_pager, StringDecryptor.a(20, 6, ""), ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; scroll and scroll-state callbacks are left empty.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChanged(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    view = Utils.findRequiredView(source, R.id.charge_button, StringDecryptor.a(97, 323, ""));
    target.chargeButton = Utils.castView(view, R.id.charge_button, BuildConfig$1.equals(162, 9, ""), Button.class);
    chargeButtonView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap on charge does
    // not start checkout twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnChargeBtnClick();
      }
    });
    target.itemCountText = Utils.findRequiredViewAsType(source, R.id.cart_item_count_text, BuildConfig$1.equals(5, 13, ""), TextView.class);
    // The cart icon is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.cart_icon_layout, BuildConfig$1.equals(611, 36, ""));
    cartIconView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCartBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException(BuildConfig$1.equals(315, 101, ""));
    this.target = null;

    // The fragment's view fields are nulled, which is why CartFragment.updateItemCount checks
    // itemCountText for null.
    target.tabs = null;
    target.viewPager = null;
    target.chargeButton = null;
    target.itemCountText = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
    // Listeners are removed from the views so they no longer reach the fragment.
    chargeButtonView.setOnClickListener(null);
    chargeButtonView = null;
    cartIconView.setOnClickListener(null);
    cartIconView = null;
  }
}
