/*
 * Runs a full-screen product search against the same activity-scoped ProductViewModel as the
 * catalog list. Each change or submit of the search text goes to setQuery, and the view model
 * sends back the query, which sets the search icon and field text, and the matching stock, which
 * replaces the list. A click on a row adds that product to the cart, and a positive count delta
 * shows one reused "added to cart" toast. Closing hides the keyboard and sets the query to null
 * before the base class closes the screen.
 */
package com.mirelor.mpos2.cart.catalog_list;

import androidx.lifecycle.ViewModelProviders;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.di.InputViews;
import app.di.KeyboardUtils;
import app.cart.model.ProductViewModel;
import app.cart.model.Stock;
import app.ui.list.ItemListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.mirelor.mpos2.base.BaseFullScreenFragment;
import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.List;

public class SearchCatalogListFragment extends BaseFullScreenFragment {

    /**
     * Also used by CatalogListFragment as the tag when showing this dialog.
     */
    public static final String TAG = SearchCatalogListFragment.class.getCanonicalName();
    @BindView(R.id.catalog_list) public RecyclerView catalogRecyclerView;
    @BindView(R.id.toolbar_title) public TextView toolbarTitle;
    @BindView(R.id.toolbar_clear_button) public TextView toolbarClear;
    @BindView(R.id.search_filter) public SearchView searchFilter;
    public Unbinder binder;
    public ProductViewModel catalogViewModel;
    public ItemListAdapter productAdapter;
    public Toast addedToast;

    public static ProductViewModel getCatalogViewModel(SearchCatalogListFragment searchCatalogListFragment) {
        return searchCatalogListFragment.catalogViewModel;
    }

    public static SearchCatalogListFragment newInstance() {
        return new SearchCatalogListFragment();
    }

    public final void updateSearchQuery(String query) {
        // The icon is chosen before the null check, so both null and "" get the disabled icon,
        // while only a non-null query, "" included, is written back to the field.
        boolean empty = query == null || query.isEmpty();
        InputViews.setSearchIconRes(searchFilter, empty ? R.drawable.ic_search_disabled : R.drawable.ic_search_enabled);
        if (query == null) return;
        InputViews.setSearchQuery(query, searchFilter);
    }

    public final void submitProducts(List<Stock> stockList) {
        // Null results are ignored; otherwise the whole list is replaced.
        if (stockList == null) return;
        productAdapter.setItems(stockList);
    }

    public final void setupToolbar() {
        toolbarTitle.setText(R.string.catalog_product_search);
        toolbarClear.setVisibility(View.GONE);
    }

    public final void observeViewModel() {
        // Called before the observers are registered, each time onCreate runs.
        catalogViewModel.loadBaseCount();
        catalogViewModel.getQueryLive().observe(this, this::updateSearchQuery);
        catalogViewModel.getSearchResults().observe(this, this::submitProducts);
        catalogViewModel.getCountDelta().observe(this, this::showAddedToast);
    }

    @OnFocusChange(R.id.search_filter)
    public void onSearchFilterFocusChange(boolean hasFocus) {
        // Losing focus hides the keyboard.
        if (!hasFocus) KeyboardUtils.hideKeyboard(searchFilter);
    }

    @Override
    public void onClickClose() {
        KeyboardUtils.hideKeyboard(searchFilter);
        // Resets the shared query before the base class closes the screen.
        catalogViewModel.setQuery(null);
        super.onClickClose();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catalogViewModel = ViewModelProviders.of(requireActivity()).get(ProductViewModel.class);
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_catalog_list, container, false);
        binder = ButterKnife.bind(this, view);

        setupToolbar();

        catalogRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(inflater.getContext()));
        catalogRecyclerView.setHasFixedSize(true);
        // Starts the list at the top.
        if (catalogRecyclerView.getLayoutManager() != null) {
            catalogRecyclerView.getLayoutManager().scrollToPosition(0);
        }
        productAdapter = new ItemListAdapter();
        catalogRecyclerView.setAdapter(productAdapter);
        productAdapter.setItemClickListener(product -> catalogViewModel.addToCart(product));

        InputViews.setSearchTextColorRes(searchFilter, R.color.text_highlight);
        // Focus is cleared before the keyboard is requested for the search field.
        searchFilter.clearFocus();
        KeyboardUtils.showKeyboard(searchFilter);
        searchFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Both callbacks make the list visible and forward the text; returning true marks
                // the event handled, and submit also hides the keyboard.
                catalogRecyclerView.setVisibility(View.VISIBLE);
                getCatalogViewModel(SearchCatalogListFragment.this).setQuery(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                catalogRecyclerView.setVisibility(View.VISIBLE);
                getCatalogViewModel(SearchCatalogListFragment.this).setQuery(newText);
                KeyboardUtils.hideKeyboard(searchFilter);
                return true;
            }
        });
        return view;
    }

    public final void showAddedToast(Integer deltaCount) {
        // Null, zero and negative deltas show nothing; for example a delta of 1 shows the toast.
        if (deltaCount == null) return;
        if (deltaCount > 0) getAddedToast().show();
    }

    /**
     * The toast is built once and kept in addedToast, so each positive delta shows the same
     * instance; the lint warning about a toast not shown on creation is suppressed here.
     */
    @SuppressLint("ShowToast")
    public final Toast getAddedToast() {
        if (addedToast == null) {
            addedToast = Toast.makeText(requireContext(), R.string.added_to_cart, Toast.LENGTH_SHORT);
        }
        return addedToast;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before unbind, since unbind sets catalogRecyclerView to null.
        catalogRecyclerView.setAdapter(null);
        binder.unbind();
    }
}
