/*
 * Shows a screen with two buttons: the secondary one, labelled call now, starts an intent carrying
 * the support phone URI, and the primary one, labelled sign in, starts LoginActivity. A
 * PersonalSetupViewModel is obtained in onCreate and used only for trackScreenView on each resume.
 * Clicks are wired by BoardFailedFragment_ViewBinding, which is created in onCreateView and
 * released in onDestroyView.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.content.Intent;
import android.net.Uri;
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
import butterknife.internal.DebouncingOnClickListener$1;

import app.di.Readiness;
import app.onboarding.PersonalSetupViewModel;

import com.mirelor.mpos2.login.LoginActivity;
import com.samsung.android.spaytouch.R;

public class BoardFailedFragment extends Fragment implements Readiness {

    public PersonalSetupViewModel viewModel;

    public Unbinder unbinder;
    @BindView(R.id.base_secondary_button) public Button btnNavPrevious;
    @BindView(R.id.base_primary_button) public Button btnNavNext;

    public static BoardFailedFragment newInstance() {
        return new BoardFailedFragment();
    }

    /**
     * Each query sets the host activity's result code to 1 and always reports not ready, like the
     * other boarding screens.
     */
    @Override
    public boolean isReady() {
        requireActivity().setResult(1);
        return false;
    }

    public final void setButtonLabels() {
        btnNavNext.setText(R.string.sign_in);
        btnNavPrevious.setText(R.string.call_now);
    }

    /**
     * Bound to the secondary button labelled call now. The intent data is the URI parsed from the
     * support_phone_number_call string.
     */
    @OnClick(R.id.base_secondary_button)
    public void onPreviousButtonClicked() {
        Intent phoneIntent = new Intent(DebouncingOnClickListener$1.endsWith(58, 89, ""));
        phoneIntent.setData(Uri.parse(getString(R.string.support_phone_number_call)));
        startActivity(phoneIntent);
    }

    @OnClick(R.id.base_primary_button)
    public void onStartButtonClicked() {
        Intent loginIntent = new Intent(requireContext(), LoginActivity.class);
        requireActivity().startActivity(loginIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(PersonalSetupViewModel.class);
        onViewModelReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_board_failed, container, false);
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
     * trackScreenView runs on every resume, including returns from the call or login screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreenView();
    }
}
