/*
 * Shows an identity-confirmation prompt whose single button, labelled verify info, opens the
 * personal route through the QuizViewModel, but only when a boolean flag in the arguments is set.
 * Without that flag the fragment opens the welcome route and creates no view. In that case
 * onDestroyView and onResume return early instead of touching the unset unbinder or tracking a
 * screen.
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
import butterknife.internal.Constants$1;
import com.amulyakhare.textdrawable.BuildConfig$1;

import app.di.Readiness;
import app.onboarding.QuizViewModel;

import com.samsung.android.spaytouch.R;

public class ConfirmIdentityFragment extends Fragment implements Readiness {

    public QuizViewModel viewModel;

    public Unbinder unbinder;
    @BindView(R.id.base_primary_button) public Button btnPrevious;

    /**
     * False when there are no arguments or the flag is absent; this class sets it only in
     * onCreate.
     */
    public boolean showContent;

    public static ConfirmIdentityFragment newInstance() {
        return new ConfirmIdentityFragment();
    }

    /**
     * Unlike the boarding screens, this opens the personal route and reports ready.
     */
    @Override
    public boolean isReady() {
        viewModel.openPersonalRoute();
        return true;
    }

    public final void setVerifyLabel() {
        btnPrevious.setText(R.string.verify_info);
        btnPrevious.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.base_primary_button)
    public void btnPreviousOnClick() {
        viewModel.openPersonalRoute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(QuizViewModel.class);

        Bundle args = getArguments();
        if(args != null) {
            showContent = args.getBoolean(BuildConfig$1.equals(513, 58, ""), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null gives the fragment no view, so nothing is bound and unbinder stays null.
        if(!showContent) {
            viewModel.openWelcomeRoute();
            return null;
        }
        View rootView = inflater.inflate(R.layout.fragment_confirm_identity, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setVerifyLabel();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(!showContent)return;
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!showContent)return;
        viewModel.trackScreen();
    }
}
