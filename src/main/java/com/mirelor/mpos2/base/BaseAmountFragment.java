package com.mirelor.mpos2.base;

import android.os.Bundle;
import android.view.View;

import app.core.ui.BaseScreenFragment;
import app.core.ui.FragmentFactory;
import app.history.money.TransactionAction;
import app.inject.CatalogDao;
import app.inject.FlowNavigator;
import app.mpos.di.core.BaseAmountPresenter;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Amount entry. The presenter in eventController keeps the amount; once it is saved the flow
 * moves to the screen that follows the amount.
 */
public abstract class BaseAmountFragment extends BaseScreenFragment {
    @Inject
    public FlowNavigator fieldPresenter;
    @Inject
    public CatalogDao amountPresenter;

    public BaseAmountPresenter eventController;

    public BigDecimal currentAmount = BigDecimal.ZERO;

    public int toolbarOffset = 0;

    /**
     * Keeps the content clear of the activity toolbar by the height in the given dimension.
     */
    public void applyToolbarOffset(int dimenId) {
        toolbarOffset = getResources().getDimensionPixelSize(dimenId);
        View view = getView();
        if (view != null) {
            applyOffset(view);
        }
    }

    public final void applyOffset(View view) {
        view.setPadding(view.getPaddingLeft(), toolbarOffset, view.getPaddingRight(), view.getPaddingBottom());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAmountSaved(BaseAmountPresenter.AmountSavedEvent event) {
        requireFlowActivity().navigateTo(FragmentFactory.createFragment(fieldPresenter.nextScreen(TransactionAction.AMOUNT)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyOffset(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        eventController.register();
    }

    @Override
    public void onStop() {
        eventController.unregister();
        super.onStop();
    }
}
