/*
 * Lists the cart's items from a CartViewModel shared at activity scope and lets the user edit,
 * remove, clear or charge them. The items LiveData drives the adapter, the empty-state view and
 * the clear button; the can-submit LiveData drives the charge button. A tap selects the item in
 * the view model and opens the edit dialog. A left swipe removes the row from the adapter and then
 * deletes the item in the view model. Charging calls checkout and closes this screen.
 */
package com.mirelor.mpos2.cart.cartlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.cart.CartItem;
import app.cart.CartViewModel;
import app.ui.swipe.CartSwipeCallback;

import com.mirelor.mpos2.base.BaseFullScreenFragment;
import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The items in the cart. A tap edits an item, a swipe removes it; the cart can be cleared or
 * charged from here.
 */
public class CartListFragment extends BaseFullScreenFragment {

    @BindView(R.id.charge_button)
    public Button chargeButton;

    @BindView(R.id.cart_recycler)
    public RecyclerView cartRecyclerView;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.toolbar_clear_button)
    public TextView clearButton;

    @BindView(R.id.cart_empty_list_view)
    public View emptyCartView;

    @BindView(R.id.cart_icon_layout)
    public View cartIconLayout;

    @BindView(R.id.coordinator)
    public CoordinatorLayout coordinatorLayout;

    /**
     * Fetched with the activity as owner, so every fragment of the same activity sees the same
     * cart.
     */
    public CartViewModel viewModel;
    public CartListAdapter adapter;
    public Unbinder unbinder;

    public static void show(Fragment parent) {
        // The simple class name is the fragment manager tag.
        newInstance().show(parent.requireFragmentManager(), CartListFragment.class.getSimpleName());
    }

    public static CartListFragment newInstance() {
        return new CartListFragment();
    }

    @OnClick(R.id.charge_button)
    public void onChargeClicked() {
        // Checkout runs on the activity-scoped view model, so it outlives this screen once dismiss
        // closes it.
        viewModel.checkout();
        dismiss();
    }

    @OnClick(R.id.toolbar_clear_button)
    public void onClearClicked() {
        viewModel.clearCart();
    }

    public final void showItems(List<CartItem> items) {
        // A null list is shown as empty; the copy keeps the adapter from sharing the view model's
        // list.
        List<CartItem> list = items == null ? new ArrayList<>() : new ArrayList<>(items);
        adapter.setItems(list);
        boolean empty = list.isEmpty();
        // With no items the empty view shows, the list hides and clear is disabled; with one item
        // each of these flips.
        emptyCartView.setVisibility(empty ? View.VISIBLE : View.GONE);
        cartRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        clearButton.setEnabled(!empty);
    }

    public final void setChargeEnabled(Boolean enabled) {
        // A null value from the LiveData counts as false and disables charging.
        chargeButton.setEnabled(Boolean.TRUE.equals(enabled));
    }

    public final void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // NO_POSITION means the holder is no longer tied to an adapter row, so there is nothing to
        // remove.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The row leaves the adapter at once; the view model then deletes the same item, and the
        // items observer later delivers the updated list.
        CartItem item = adapter.removeItem(position);
        viewModel.deleteItem(item);
    }

    public final void onItemClicked(CartItem item) {
        viewModel.selectItem(item);
        // The item is selected before the dialog opens, so the selection is in place when the
        // dialog starts.
        CartItemEditDialogFragment.show(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView registers observers on it.
        viewModel = ViewModelProviders.of(requireActivity()).get(CartViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_cart_list, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        toolbarTitle.setText(R.string.cart_title);

        // The adapter starts empty; the items observer fills it.
        adapter = new CartListAdapter(new ArrayList<>());
        adapter.setItemClickListener(this::onItemClicked);
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        cartRecyclerView.setAdapter(adapter);
        // The swipe callback hands each swiped holder, its direction and its adapter position to
        // onItemSwiped.
        new ItemTouchHelper(new CartSwipeCallback(0, ItemTouchHelper.LEFT, this::onItemSwiped))
                .attachToRecyclerView(cartRecyclerView);

        // Observing with the view's lifecycle stops delivery when the view is destroyed and avoids
        // piling up observers when it is recreated.
        viewModel.getItems().observe(getViewLifecycleOwner(), this::showItems);
        viewModel.observeCanSubmit().observe(getViewLifecycleOwner(), this::setChargeEnabled);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
