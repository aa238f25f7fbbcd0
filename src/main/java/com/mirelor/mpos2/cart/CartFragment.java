/*
 * Hosts the cart screen: a pager with calculator and catalog tabs, a charge button showing the
 * subtotal, and a cart icon with an item-count badge. It shares the activity-scoped CartViewModel
 * with its child tabs and subscribes in onCreate, so subtotal, item count and submit state flow
 * into the button and badge. onCreateView must bind views before setupTabs, because setupTabs uses
 * the bound pager and tab strip. onDestroyView resets the draft and detaches the adapter while the
 * views are still bound.
 */
package com.mirelor.mpos2.cart;

import androidx.lifecycle.ViewModelProviders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import app.core.ui.BaseScreenFragment;

import app.cart.CartViewModel;
import app.di.DialogFactory;
import app.history.money.Money;
import app.inject.TransactionPresenter;

import com.mirelor.mpos2.cart.calculator.CalculatorFragment;
import com.mirelor.mpos2.cart.cartlist.CartListFragment;
import com.mirelor.mpos2.cart.catalog_list.CatalogListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.samsung.android.spaytouch.R;

import java.text.NumberFormat;
import java.util.Locale;

public class CartFragment extends BaseScreenFragment {

    @BindView(R.id.cart_bottom_tabs) public SmartTabLayout tabs;
    @BindView(R.id.tab_view_pager) public ViewPager viewPager;
    @BindView(R.id.charge_button) public Button chargeButton;
    @BindView(R.id.cart_item_count_text) public TextView itemCountText;

    public Unbinder unbinder;
    public CartViewModel viewModel;

    /* ================ public API ================ */

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    /**
     * Called when the pager settles on a page, including after a swipe, so the tab strip follows
     * the pager's position.
     */
    @OnPageChange(value = R.id.tab_view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageChanged(int position) {
        DialogFactory.selectTab(tabs, position);
    }

    @OnClick(R.id.charge_button)
    public void OnChargeBtnClick() {
        // Checkout is left to the shared view model; this fragment only forwards the tap.
        viewModel.checkout();
    }

    @OnClick(R.id.cart_icon_layout)
    public void OnCartBtnClick() {
        // Clears focus from the pager's current page before the cart list is shown over it.
        viewPager.clearFocus();
        CartListFragment.show(this);
    }

    /**
     * Builds the pager adapter from the child fragment manager, so the tab fragments live inside
     * this fragment's lifecycle.
     */
    public final void setupTabs(Context context) {
        FragmentPagerItems.Creator items = FragmentPagerItems.with(context)
                .add(R.string.cart_tab_calculator, CalculatorFragment.class);

        items.add(R.string.cart_tab_catalog, CatalogListFragment.class);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(),
                items.create());
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);

        // Two tabs are always added here, so the strip is shown with position 0 selected; the
        // hidden branch covers an adapter with fewer than two pages.
        if (adapter.getCount() < 2) {
            tabs.setVisibility(View.GONE);
        } else {
            DialogFactory.selectTab(tabs, 0);
            tabs.setVisibility(View.VISIBLE);
        }
    }

    public final void updateChargeAmount(Money amount) {
        // A null subtotal is shown as Money.ZERO. The format is always US currency, so a value of
        // 12.5 renders as $12.50 inside the button's string template.
        String display = NumberFormat.getCurrencyInstance(Locale.US).format(Money.amountOf(null == amount ? Money.ZERO : amount));
        chargeButton.setText(getString(R.string.cart_charge_button_and_amount, display));
    }

    public final void setChargeEnabled(Boolean enabled) {
        // A null value disables the button, just as false does.
        chargeButton.setEnabled(Boolean.TRUE.equals(enabled));
    }

    public final void updateItemCount(Integer count) {
        // Returns early when the views are unbound, since unbind sets itemCountText to null.
        if (null == itemCountText) return;

        // INVISIBLE hides the badge but keeps its layout space.
        if (null == count) {
            itemCountText.setVisibility(View.INVISIBLE);
        } else {
            // Counts of 100 or more show the fixed maximum string, so the badge never shows more
            // than two digits; 99 still shows "99".
            if (count > 99) {
                itemCountText.setText(R.string.cart_maximum_count);
            } else {
                itemCountText.setText(String.valueOf(count));
            }

            itemCountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the fragment's own lifecycle. LiveData delivers values only once the fragment is
     * started, which is after onCreateView has bound the target views.
     */
    public final void observeViewModel() {
        // cart
        viewModel.getSubtotal().observe(this, this::updateChargeAmount);
        viewModel.getItemCount().observe(this, this::updateItemCount);
        viewModel.observeCanSubmit().observe(this, this::setChargeEnabled);
    }

    /* ================ lifecycle ================ */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so CalculatorFragment receives this same CartViewModel instance
        // and its draft changes reach this screen.
        viewModel = ViewModelProviders.of(requireActivity()).get(CartViewModel.class);

        // subscribe to viewModel events:
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_cart, container, false);
        // Views must be bound first; injection and setupTabs both run after this point.
        unbinder = ButterKnife.bind(this, rootView);
        TransactionPresenter.getComponent().inject(this);

        setupTabs(inflater.getContext());

        // Marks the start of the flow in the host activity, then sets the screen title.
        requireFlowActivity().onFlowStart();
        requireFlowActivity().setTitleRes(R.string.cart_title);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The draft is dropped whenever the cart view is torn down.
        viewModel.resetDraft();
        // The adapter is detached before unbind, because unbind sets viewPager to null.
        viewPager.setAdapter(null);
        unbinder.unbind();
    }
}
