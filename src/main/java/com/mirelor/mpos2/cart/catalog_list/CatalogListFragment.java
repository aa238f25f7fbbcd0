/*
 * Shows the catalog of stock items from a ProductViewModel shared at activity scope, with a
 * category spinner, pull-to-refresh and a button that opens a search dialog. onCreate gets the
 * view model and subscribes to four LiveData streams, and onCreateView builds the adapters and
 * listeners that send category choices, refreshes and cart actions back to it. Loading, empty and
 * result emissions switch a ViewFlipper between a loading child (0), the list (1) and an empty
 * layout (2). Listeners and observers share two flags: refreshing keeps a filled list on screen
 * during a swipe refresh, and filterApplied makes the next list emission patch rows instead of
 * replacing them.
 */
package com.mirelor.mpos2.cart.catalog_list;

import androidx.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cart.model.Product;
import app.cart.model.ProductViewModel;
import app.cart.model.Stock;
import app.ui.list.CategorySpinnerAdapter;
import app.ui.list.ItemListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.samsung.android.spaytouch.R;

import java.util.List;

public class CatalogListFragment extends Fragment {

    @BindView(R.id.view_flipper_catalog) public ViewFlipper catalogViewFlipper;
    @BindView(R.id.catalog_list) public RecyclerView catalogRecyclerView;
    @BindView(R.id.category_filter) public Spinner categoryFilter;
    @BindView(R.id.catalog_empty_layout) public LinearLayout catalogEmptyLayout;
    @BindView(R.id.swipe_container) public SwipeRefreshLayout swipeRefreshLayout;
    public Unbinder binder;
    public ProductViewModel catalogViewModel;
    public ItemListAdapter productAdapter;
    public CategorySpinnerAdapter categoryAdapter;

    public boolean filterApplied = false;
    public boolean refreshing = false;

    /**
     * Static accessor used by the anonymous spinner listener in onCreateView.
     */
    public static CategorySpinnerAdapter getCategoryAdapter(CatalogListFragment catalogListFragment) {
        return catalogListFragment.categoryAdapter;
    }

    /**
     * Sets the flag and returns the value it was given.
     */
    public static boolean setFilterApplied(CatalogListFragment catalogListFragment, boolean filterApplied) {
        catalogListFragment.filterApplied = filterApplied;
        return filterApplied;
    }

    public static ProductViewModel getCatalogViewModel(CatalogListFragment catalogListFragment) {
        return catalogListFragment.catalogViewModel;
    }

    /**
     * A null value matches neither branch and changes nothing. When true, the loading child is
     * skipped only while a swipe refresh runs over a non-empty adapter; for example refreshing
     * true with 12 rows keeps the list and its refresh spinner, but refreshing true with 0 rows
     * shows the loading child.
     */
    public final void updateListState(Boolean loading) {
        if (Boolean.FALSE.equals(loading)) {
            refreshing = false;
            swipeRefreshLayout.setRefreshing(false);
            catalogViewFlipper.setDisplayedChild(1);
        } else if (Boolean.TRUE.equals(loading) && !(refreshing && productAdapter.getItemCount() != 0)) {
            catalogViewFlipper.setDisplayedChild(0);
        }
    }

    /**
     * The refresh indicator is cleared even when the value is null; only a non-null value switches
     * the flipper.
     */
    public final void showResultState(Boolean empty) {
        swipeRefreshLayout.setRefreshing(false);
        if (empty == null) return;

        catalogViewFlipper.setDisplayedChild(empty ? 2 : 1);
    }

    public final void submitProducts(List<Stock> products) {
        swipeRefreshLayout.setRefreshing(false);
        if (products == null) return;

        // After a category change or refresh the list is replaced wholesale; after an id callback
        // only differing rows are swapped.
        if (!filterApplied) {
            productAdapter.setItems(products);
        } else {
            updateChangedProducts(products);
        }
    }

    // Replaces only the rows whose description differs from the new list.
    public final void updateChangedProducts(List<Stock> products) {
        // Rows are paired by index up to the new list's size, and a position whose current item is
        // null is left as it is.
        for (int i = 0; i < products.size(); i++) {
            Stock oldStock = productAdapter.getItem(i);
            if (oldStock != null && !oldStock.getDescription().equals(products.get(i).getDescription())) {
                productAdapter.setItem(i, products.get(i));
            }
        }
    }

    public final void submitCategories(List<Product> categories) {
        // Null emissions are ignored, so the spinner keeps its previous categories.
        if (categories == null) return;

        categoryAdapter.setCategories(categories);
    }

    @OnClick(R.id.search_catalog)
    public void clickSearch() {
        // The search screen opens as a dialog over this fragment, tagged with
        // SearchCatalogListFragment.TAG.
        DialogFragment searchDialog = SearchCatalogListFragment.newInstance();
        FragmentTransaction ft = requireFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        searchDialog.show(ft, SearchCatalogListFragment.TAG);
    }

    public final void observeViewModel() {
        // Observers use the fragment lifecycle, and LiveData delivers only once the owner is
        // started, which comes after onCreateView has bound the views.
        catalogViewModel.getLoading().observe(this, this::updateListState);
        catalogViewModel.getStockListEmpty().observe(this, this::showResultState);
        catalogViewModel.getFilteredStocks().observe(this, this::submitProducts);
        catalogViewModel.getProducts().observe(this, this::submitCategories);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so SearchCatalogListFragment receives this same instance and its
        // cart and query changes reach this list.
        catalogViewModel = ViewModelProviders.of(requireActivity()).get(ProductViewModel.class);

        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_cart_catalog_list, container, false);
        binder = ButterKnife.bind(this, view);

        catalogRecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        catalogRecyclerView.setHasFixedSize(true);
        productAdapter = new ItemListAdapter();
        catalogRecyclerView.setAdapter(productAdapter);
        productAdapter.setItemClickListener(product -> catalogViewModel.addToCart(product));
        // After setCount, filterApplied makes the next filtered-stock emission update changed rows
        // only.
        productAdapter.setIdCallback(productId -> {
            catalogViewModel.setCount(productId);
            filterApplied = true;
        });

        categoryAdapter = new CategorySpinnerAdapter(inflater.getContext(), R.layout.catalog_spinner_item);
        categoryAdapter.setDropDownViewResource(R.layout.catalog_spinner_dropdown_item);
        categoryFilter.setAdapter(categoryAdapter);
        categoryFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a category clears filterApplied so the next result replaces the whole
                // list.
                getCatalogViewModel(CatalogListFragment.this).selectCategory(getCategoryAdapter(CatalogListFragment.this).getCategory(position));
                setFilterApplied(CatalogListFragment.this, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                getCatalogViewModel(CatalogListFragment.this).selectCategory(null);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // refreshing stops updateListState from hiding a filled list, and filterApplied is
            // reset so the refreshed result replaces the rows.
            refreshing = true;
            filterApplied = false;
            catalogViewModel.clearSearch();
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.text_highlight);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapters are detached before unbind, because unbind sets these view fields to null.
        catalogRecyclerView.setAdapter(null);
        categoryFilter.setAdapter(null);
        binder.unbind();
    }
}
