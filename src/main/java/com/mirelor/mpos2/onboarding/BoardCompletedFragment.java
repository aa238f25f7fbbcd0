/*
 * Shows a screen whose only button, labelled sign in, starts LoginActivity. A StoreSetupViewModel
 * is obtained in onCreate and asked to submit on every resume, so each return to this screen
 * submits again.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.content.Intent;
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

import app.di.Readiness;
import app.onboarding.StoreSetupViewModel;

import com.mirelor.mpos2.login.LoginActivity;
import com.samsung.android.spaytouch.R;

public class BoardCompletedFragment extends Fragment implements Readiness {

    public StoreSetupViewModel viewModel;

    public Unbinder unbinder;

    @BindView(R.id.base_primary_button) public Button btnNavNext;

    public static BoardCompletedFragment newInstance() {
        return new BoardCompletedFragment();
    }

    /**
     * Each query sets the host activity's result code to 1 and always reports not ready.
     */
    @Override
    public boolean isReady() {
        requireActivity().setResult(1);
        return false;
    }

    public final void setSignInLabel() {
        btnNavNext.setText(R.string.sign_in);
    }

    /**
     * Starts LoginActivity from the host activity; this method does not finish the host.
     */
    @OnClick(R.id.base_primary_button)
    public void onBtnContinueClick() {
        Intent loginIntent = new Intent(requireActivity(), LoginActivity.class);
        requireActivity().startActivity(loginIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(StoreSetupViewModel.class);
        onViewModelReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_board_completed, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setSignInLabel();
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
     * Runs on every resume, so submit can be called more than once over the fragment's life.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.submit();
    }
}
