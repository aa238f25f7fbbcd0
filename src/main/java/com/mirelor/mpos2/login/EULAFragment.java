/*
 * Terms screen that subclasses fill through setupContent, which runs at the end of onCreateView
 * after binding and button labelling. Agreeing goes OnAgreeClick, then onAcceptClicked, then
 * onEulaAccepted, which by default pops this screen; a subclass can override either of the last
 * two steps. Closing exits the app through the flow activity.
 */
package com.mirelor.mpos2.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.core.ui.BaseFragmentActivity;
import app.core.ui.BaseScreenFragment;

import com.samsung.android.spaytouch.R;

/**
 * Terms the merchant has to agree to. Agreeing hands over to onAcceptClicked; closing declines
 * and leaves the app.
 */
public abstract class EULAFragment extends BaseScreenFragment {
    @BindView(R.id.base_primary_button)
    public Button m_PrimaryButton;

    @BindView(R.id.base_secondary_button)
    public Button m_SecondaryButton;

    public Unbinder unbinder;

    /**
     * Fills the screen and prepares what accepting needs; runs once the views are bound.
     */
    public abstract void setupContent();

    public void onAcceptClicked() {
        // By default accepting needs no extra step and goes straight to onEulaAccepted.
        onEulaAccepted();
    }

    public void onEulaAccepted() {
        // The default acceptance removes this screen from the back stack.
        popBackStack();
    }

    public BaseFragmentActivity getBaseActivity() {
        // Hands subclasses the same flow activity the fragment itself uses.
        return requireFlowActivity();
    }

    @OnClick(R.id.base_primary_button)
    public void OnAgreeClick() {
        onAcceptClicked();
    }

    @OnClick(R.id.base_secondary_button)
    public void OnCloseClick(Button button) {
        // Closing does not return to an earlier screen; it ends the app through the flow activity.
        requireFlowActivity().exitApp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.eula_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Both buttons are shown and labelled here, before setupContent runs.
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_PrimaryButton.setText(R.string.agree_button);
        m_SecondaryButton.setVisibility(View.VISIBLE);
        m_SecondaryButton.setText(R.string.close);

        setupContent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the buttons bound in onCreateView.
        unbinder.unbind();
    }
}
