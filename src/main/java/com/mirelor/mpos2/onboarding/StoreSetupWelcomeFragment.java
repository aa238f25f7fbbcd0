/*
 * Shows the opening screen of store setup: a body text with tappable links and a primary button
 * that asks PersonalSetupViewModel2 to open the personal setup route. The view model is obtained
 * in onCreate, views are bound in onCreateView and unbound in onDestroyView, and the screen is
 * tracked on each resume.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.di.Readiness;
import app.onboarding.PersonalSetupViewModel2;

import com.samsung.android.spaytouch.R;

public class StoreSetupWelcomeFragment extends Fragment implements Readiness {
    public PersonalSetupViewModel2 viewModel;
    public Unbinder unbinder;

    @BindView(R.id.base_primary_button) public Button btnStart;
    @BindView(R.id.welcome_store_body) public TextView welcomeStoreBodyTV;

    public static StoreSetupWelcomeFragment newInstance() {
        return new StoreSetupWelcomeFragment();
    }

    @Override
    public boolean isReady() {
        // Sets the host activity's result to 1 and reports this screen as not ready.
        requireActivity().setResult(1);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, not shared with the activity.
        viewModel = ViewModelProviders.of(this).get(PersonalSetupViewModel2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store_setup_welcome, container, false);
        // Binding must run before setupButtons and enableLinks, which use the bound views.
        unbinder = ButterKnife.bind(this, root);
        setupButtons();
        enableLinks();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreen();
    }

    @OnClick(R.id.base_primary_button)
    public void onNavStart() {
        viewModel.openPersonalSetupRoute();
    }

    public final void setupButtons() {
        btnStart.setText(R.string.continue_button);
    }

    public final void enableLinks() {
        // LinkMovementMethod lets link spans in the body text respond to taps.
        welcomeStoreBodyTV.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
