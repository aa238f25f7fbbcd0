/*
 * Shows a screen with two buttons: the primary one, labelled call us, asks DialogFactory to
 * contact support, and the secondary one, labelled close, performs a back press on the host
 * activity. A WelcomeViewModel is obtained in onCreate, and its submit runs on every resume. The
 * click wiring comes from BoardDelayedFragment_ViewBinding, which ButterKnife.bind creates in
 * onCreateView and which is released in onDestroyView.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.di.DialogFactory;
import app.di.Readiness;
import app.onboarding.WelcomeViewModel;

import com.samsung.android.spaytouch.R;

public class BoardDelayedFragment extends Fragment implements Readiness {

    public WelcomeViewModel viewModel;

    public Unbinder unbinder;
    @BindView(R.id.base_secondary_button) public Button btnNavClose;
    @BindView(R.id.base_primary_button) public Button btnNavCallUs;

    public static BoardDelayedFragment newInstance() {
        return new BoardDelayedFragment();
    }

    /**
     * Each query sets the host activity's result code to 1 and always reports not ready.
     */
    @Override
    public boolean isReady() {
        requireActivity().setResult(1);
        return false;
    }

    public final void setButtonLabels() {
        btnNavClose.setText(getString(R.string.close));
        btnNavCallUs.setText(R.string.call_us);
    }

    /**
     * Despite its name, this handler is bound to the primary button, which setButtonLabels labels
     * call us.
     */
    @OnClick(R.id.base_primary_button)
    public void onPreviousButtonClicked() {
        DialogFactory.callSupport(requireContext());
    }

    @OnClick(R.id.base_secondary_button)
    public void onBtnClose() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(WelcomeViewModel.class);
        onViewModelReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_board_delayed, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setButtonLabels();
        return rootView;
    }

    public final void onViewModelReady() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs on every resume, not only the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.submit();
    }
}
