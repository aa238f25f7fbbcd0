/*
 * Shows history search results in a RecyclerView backed by a FlexibleAdapter with sticky headers.
 * The adapter is built whenever TransactionHistoryPresenter delivers an ItemListEvent, and an
 * ItemsRefreshedEvent opens HistoryDetailsFragment. The presenter is created with the view,
 * registered in onStart and unregistered in onStop. A toolbar inflated from a ViewStub replaces
 * the activity toolbar, and its back button pops the back stack.
 */
package com.mirelor.mpos2.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.ui.BaseScreenFragment;
import app.history.HistoryDetailsFragment;
import app.history.TransactionHistoryPresenter;
import app.history.TransactionScreen;

import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistorySearchListFragment
        extends BaseScreenFragment implements FlexibleAdapter.EndlessScrollListener
{

    public Unbinder unbinder;

    @BindView(R.id.history_recycler)
    public RecyclerView m_Recycler;

    @BindView(R.id.history_recycler_container)
    public FrameLayout m_RecyclerLayout;

    @BindView(R.id.history_list_empty_title)
    public View m_EmptyTitle;

    @BindView(R.id.history_list_empty_text)
    public View m_EmptyText;

    /**
     * Created in onCreateView; onStart and onStop use it.
     */
    public TransactionHistoryPresenter presenter;


    /**
     * An ItemsRefreshedEvent leads straight to the details screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDetailsFragment(TransactionHistoryPresenter.ItemsRefreshedEvent event)
    {
        requireFlowActivity().navigateTo(new HistoryDetailsFragment());
    }


    /**
     * Hides the empty-state texts and shows the list container. Each event builds a new adapter
     * and layout manager from its items, replacing any earlier list rather than appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceiveList(TransactionHistoryPresenter.ItemListEvent event)
    {
        setEmptyVisibility(View.GONE);
        m_RecyclerLayout.setVisibility(View.VISIBLE);

        FlexibleAdapter transactionHistoryAdapter = new FlexibleAdapter<>(event.getItems());

        m_Recycler.setAdapter(transactionHistoryAdapter);

        m_Recycler.setLayoutManager(new SmoothScrollLinearLayoutManager(requireContext()));
        // Tells RecyclerView that item changes do not resize it.
        m_Recycler.setHasFixedSize(true);

        // Section headers are shown from the start and stick to the top while scrolling.
        transactionHistoryAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);
    }


    /**
     * Both endless-scroll callbacks do nothing, so reaching the end of the list loads no further
     * items from here.
     */
    @Override
    public void noMoreLoad(int newItemsSize)
    {
    }


    @Override
    public void onLoadMore(int lastPosition, int currentPage)
    {
    }


    /**
     * The empty-state title and text always share one visibility.
     */
    public final void setEmptyVisibility(int visibility)
    {
        m_EmptyTitle.setVisibility(visibility);
        m_EmptyText.setVisibility(visibility);
    }


    public final void setupToolbar(View view)
    {
        requireFlowActivity().hideToolbar();

        ViewStub stub = view.findViewById(R.id.lock_toolbar_stub);

        View toolbar = stub.inflate();

        TextView title = toolbar.findViewById(R.id.toolbar_title);

        title.setText(R.string.history_search_list_title);

        View backButton = toolbar.findViewById(R.id.toolbar_back_button);


        // The back button returns to the search screen by popping the back stack.
        backButton.setOnClickListener(v -> goBack());
    }


    public void goBack()
    {
        requireFragmentManager().popBackStack();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_search_history_list,
                container, false);

        unbinder = ButterKnife.bind(this, view);

        TransactionScreen.getComponent().inject(this);

        presenter = new TransactionHistoryPresenter();

        setHasOptionsMenu(true);

        // Passes the configured stepIndex to the inherited onItemSelected2.
        onItemSelected2(appConfig.stepIndex);

        // Runs after binding because it needs the inflated view's ViewStub.
        setupToolbar(view);

        return view;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        unbinder.unbind();
    }


    @Override
    public void onStart()
    {
        super.onStart();

        presenter.register();
    }


    @Override
    public void onStop()
    {
        super.onStop();

        presenter.unregister();
    }
}
